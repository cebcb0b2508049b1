// Stand-in for AMap's BitmapDescriptor: names the drawable a marker would show.
package com.amap.api.maps.model;

public final class BitmapDescriptor {
    final int resourceId;

    BitmapDescriptor(int resourceId) { this.resourceId = resourceId; }
}
