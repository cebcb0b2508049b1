// Stand-in for AMap's BitmapDescriptorFactory: a marker icon from a drawable resource id (nothing is decoded; nothing is drawn).
package com.amap.api.maps.model;

public class BitmapDescriptorFactory {
    public static BitmapDescriptor fromResource(int resourceId) { return new BitmapDescriptor(resourceId); }
}
