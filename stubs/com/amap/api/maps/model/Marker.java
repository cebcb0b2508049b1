// Stand-in for AMap's Marker: a marker kept by the AMap stand-in, with title, snippet and an info window shown in the MapView.
package com.amap.api.maps.model;

import com.amap.api.maps.AMap;

public class Marker {
    private final AMap map;
    private final LatLng position;
    final BitmapDescriptor icon;
    private String title, snippet;

    public Marker(AMap map, MarkerOptions options) {
        this.map = map;
        position = options.position;
        icon = options.icon;
    }

    public LatLng getPosition() { return position; }

    public String getTitle() { return title; }

    public void setTitle(String title) { this.title = title; }

    public String getSnippet() { return snippet; }

    public void setSnippet(String snippet) { this.snippet = snippet; }

    public void showInfoWindow() { map.showInfoWindow(this, true); }

    public void hideInfoWindow() { map.showInfoWindow(this, false); }

    public void remove() {
        hideInfoWindow();
        map.getMapScreenMarkers().remove(this);
    }
}
