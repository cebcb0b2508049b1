// Stand-in for AMap's DistanceSearch: the straight-line distance from each origin to the destination (driving type too: there is no road data), delivered on the main thread with code 1000 (1901, and no items, without a destination).
package com.amap.api.services.route;

import android.content.Context;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.Places;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DistanceSearch {
    public static final int TYPE_DRIVING_DISTANCE = 1;

    public interface OnDistanceSearchListener {
        void onDistanceSearched(DistanceResult result, int code);
    }

    public static class DistanceQuery {
        private int type = TYPE_DRIVING_DISTANCE;
        private List<LatLonPoint> origins = new ArrayList<>();
        private LatLonPoint destination;

        public int getType() { return type; }

        /**
         * The type set here is only handed back by getType; calculateRouteDistanceAsyn never reads
         * it, unlike AMap's search, where the type chooses between straight-line and driving
         * distance.
         */
        public void setType(int type) { this.type = type; }

        public List<LatLonPoint> getOrigins() { return origins; }

        public void setOrigins(List<LatLonPoint> origins) { this.origins = new ArrayList<>(origins); }

        public void addOrigins(LatLonPoint... points) { Collections.addAll(origins, points); }

        public LatLonPoint getDestination() { return destination; }

        public void setDestination(LatLonPoint destination) { this.destination = destination; }
    }

    private OnDistanceSearchListener listener;

    public DistanceSearch(Context context) { }

    public void setDistanceSearchListener(OnDistanceSearchListener listener) { this.listener = listener; }

    public void calculateRouteDistanceAsyn(DistanceQuery query) {
        Places.post(() -> {
            if (listener == null) return;
            List<DistanceItem> items = new ArrayList<>();
            LatLonPoint to = query.getDestination();
            for (int i = 0; to != null && i < query.getOrigins().size(); i++) {
                LatLonPoint from = query.getOrigins().get(i);
                if (from != null) items.add(new DistanceItem(i + 1, Places.distance(from, to)));
            }
            listener.onDistanceSearched(new DistanceResult(items, query), to == null ? Places.INVALID_PARAMETER : Places.OK);
        });
    }
}
