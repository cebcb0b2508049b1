// Stand-in for AMap's MyLocationStyle: the look of the my-location dot (nothing is drawn).
package com.amap.api.maps.model;

public class MyLocationStyle {
    float strokeWidth;

    public MyLocationStyle strokeWidth(float width) {
        strokeWidth = width;
        return this;
    }
}
