// Stand-in for AMap's Polyline: a line kept in the map's overlay list until removed.
package com.amap.api.maps.model;

import java.util.List;

public class Polyline {
    private final List<?> owner;
    final PolylineOptions options;

    public Polyline(List<?> owner, PolylineOptions options) {
        this.owner = owner;
        this.options = options;
    }

    public void remove() { owner.remove(this); }
}
