// Stand-in for AMap's CircleOptions: centre, radius and colours of a circle the map keeps (and does not draw).
package com.amap.api.maps.model;

public class CircleOptions {
    LatLng center;
    double radius;
    float strokeWidth;
    int strokeColor, fillColor;

    public CircleOptions center(LatLng center) {
        this.center = center;
        return this;
    }

    public CircleOptions radius(double metres) {
        radius = metres;
        return this;
    }

    public CircleOptions strokeWidth(float width) {
        strokeWidth = width;
        return this;
    }

    public CircleOptions strokeColor(int color) {
        strokeColor = color;
        return this;
    }

    public CircleOptions fillColor(int color) {
        fillColor = color;
        return this;
    }
}
