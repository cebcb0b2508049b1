// Stand-in for AMap's GeocodeResult: the (address-to-point) result type of the geocoding listener; the app never geocodes forward.
package com.amap.api.services.geocoder;

public class GeocodeResult {
}
