// Stand-in for AMap's RegeocodeResult: wraps the address found by reverse geocoding.
package com.amap.api.services.geocoder;

public class RegeocodeResult {
    private final RegeocodeAddress address;

    RegeocodeResult(RegeocodeAddress address) { this.address = address; }

    public RegeocodeAddress getRegeocodeAddress() { return address; }
}
