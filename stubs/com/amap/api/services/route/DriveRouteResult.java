// Stand-in for AMap's DriveRouteResult: the start, the end and the path found between them.
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

import java.util.Collections;
import java.util.List;

public class DriveRouteResult {
    private final LatLonPoint startPos, targetPos;
    private final List<DrivePath> paths;

    DriveRouteResult(LatLonPoint startPos, LatLonPoint targetPos, DrivePath path) {
        this.startPos = startPos;
        this.targetPos = targetPos;
        paths = Collections.singletonList(path);
    }

    public LatLonPoint getStartPos() { return startPos; }

    public LatLonPoint getTargetPos() { return targetPos; }

    public List<DrivePath> getPaths() { return paths; }
}
