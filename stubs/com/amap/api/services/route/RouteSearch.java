// Stand-in for AMap's RouteSearch: with no road data, a driving route is the straight legs start -> passed-by points -> end (any mode; there are no ferries to avoid), delivered on the main thread with code 1000 (1901 without both ends).
package com.amap.api.services.route;

import android.content.Context;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.Places;

import java.util.ArrayList;
import java.util.List;

public class RouteSearch {
    public static final int DrivingDefault = 0, DRIVING_SINGLE_DEFAULT = 0;

    public interface OnRouteSearchListener {
        void onBusRouteSearched(BusRouteResult result, int code);

        void onDriveRouteSearched(DriveRouteResult result, int code);

        void onWalkRouteSearched(WalkRouteResult result, int code);

        void onRideRouteSearched(RideRouteResult result, int code);
    }

    public static class FromAndTo {
        final LatLonPoint from, to;

        public FromAndTo(LatLonPoint from, LatLonPoint to) {
            this.from = from;
            this.to = to;
        }
    }

    public static class DriveRouteQuery {
        final FromAndTo fromAndTo;
        final List<LatLonPoint> passedBy;
        private boolean useFerry = true;

        /**
         * Mode, avoid polygons and avoid road are dropped, so the straight legs may cross areas
         * that AMap's route would go round.
         */
        public DriveRouteQuery(FromAndTo fromAndTo, int mode, List<LatLonPoint> passedBy, List<List<LatLonPoint>> avoidPolygons, String avoidRoad) {
            this.fromAndTo = fromAndTo;
            this.passedBy = passedBy;
        }

        public boolean isUseFerry() { return useFerry; }

        public void setUseFerry(boolean useFerry) { this.useFerry = useFerry; }
    }

    private OnRouteSearchListener listener;

    public RouteSearch(Context context) { }

    public void setRouteSearchListener(OnRouteSearchListener listener) { this.listener = listener; }

    public void calculateDriveRouteAsyn(DriveRouteQuery query) {
        Places.post(() -> {
            if (listener == null) return;
            FromAndTo ends = query.fromAndTo;
            if (ends == null || ends.from == null || ends.to == null) {
                listener.onDriveRouteSearched(null, Places.INVALID_PARAMETER);
                return;
            }
            List<LatLonPoint> line = new ArrayList<>();
            line.add(ends.from);
            if (query.passedBy != null) line.addAll(query.passedBy);
            line.add(ends.to);
            listener.onDriveRouteSearched(new DriveRouteResult(ends.from, ends.to, new DrivePath(line)), Places.OK);
        });
    }
}
