// Stand-in for AMap's DrivePath: a driving path as straight legs through its points, its length in metres and its time in seconds at an assumed 40 km/h average.
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.Places;

import java.util.List;

public class DrivePath {
    private static final float METRES_PER_SECOND = 40000f / 3600;
    private final List<LatLonPoint> polyline;
    private float distance;

    DrivePath(List<LatLonPoint> polyline) {
        this.polyline = polyline;
        for (int i = 1; i < polyline.size(); i++) distance += Places.distance(polyline.get(i - 1), polyline.get(i));
    }

    public float getDistance() { return distance; }

    public long getDuration() { return Math.round(distance / METRES_PER_SECOND); }

    public List<LatLonPoint> getPolyline() { return polyline; }
}
