// Stand-in for AMap's DistanceItem: the distance in metres from one origin (numbered from 1) to the destination.
package com.amap.api.services.route;

public class DistanceItem {
    private final int originId;
    private final float distance;

    DistanceItem(int originId, float distance) {
        this.originId = originId;
        this.distance = distance;
    }

    public int getOriginId() { return originId; }

    public float getDistance() { return distance; }
}
