// Stand-in for AMap's Poi: a named point handed to the navigation stand-in.
package com.amap.api.maps.model;

public class Poi {
    private final String name;
    private final LatLng coordinate;

    public Poi(String name, LatLng coordinate, String poiId) {
        this.name = name;
        this.coordinate = coordinate;
    }

    public LatLng getCoordinate() { return coordinate; }
}
