// Stand-in for AMap's AMapNaviLocation: a device fix as the navigation stand-in reports it.
package com.amap.api.navi.model;

import android.location.Location;

public class AMapNaviLocation {
    private final float bearing, speed;
    private final long time;

    public AMapNaviLocation(Location fix) {
        bearing = fix.getBearing();
        speed = fix.getSpeed();
        time = fix.getTime();
    }

    public float getBearing() { return bearing; }

    public float getSpeed() { return speed; }

    public Long getTime() { return time; }
}
