// Stand-in for AMap's LatLonPoint: a coordinate in search queries and results.
package com.amap.api.services.core;

public class LatLonPoint {
    private double latitude, longitude;

    public LatLonPoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() { return latitude; }

    public double getLongitude() { return longitude; }
}
