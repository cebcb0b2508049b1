/*
 * Starts an asynchronous driving-distance calculation between two points, with the result
 * delivered to the caller's listener.
 */
package com.dalvolin.saajishi.tools.map;

import android.content.Context;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DistanceSearch;

public  class DistanceUtils {
    Context mContext;
    DistanceSearch distanceSearch ;
    public DistanceUtils(Context context) {
        this.mContext = context;
    }

    /**
     * Each call builds a new DistanceSearch and replaces the field, so the query has one origin
     * and one destination, and the listener passed in this call receives its result.
     */
    public void init(LatLonPoint latLonPointStart ,LatLonPoint latLonPointEnd , DistanceSearch.OnDistanceSearchListener onDistanceSearchListener) {
        distanceSearch = new DistanceSearch(mContext);
        distanceSearch.setDistanceSearchListener(onDistanceSearchListener);
        DistanceSearch.DistanceQuery query = new DistanceSearch.DistanceQuery();
        query.addOrigins(latLonPointStart);
        query.setDestination(latLonPointEnd);
        query.setType(DistanceSearch.TYPE_DRIVING_DISTANCE);
        distanceSearch.calculateRouteDistanceAsyn(query);
    }

}
