/*
 * Starts an asynchronous driving route search between a start and an end point, reporting the
 * result to the caller's listener.
 */
package com.dalvolin.saajishi.tools.map;

import android.content.Context;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.RouteSearch;

public class DriveRouteQueryTools {

    private final Context mContext;
    RouteSearch mRouteSearch = null;

    public DriveRouteQueryTools(Context mContext) {
        this.mContext = mContext;
    }

    public void init(LatLonPoint mStartPoint, LatLonPoint mEndPoint, RouteSearch.OnRouteSearchListener onRouteSearchListener) {
        // The RouteSearch is created on the first call and reused; the listener is replaced on
        // each call, so results go to the most recently set listener.
        if (mRouteSearch == null) {
            mRouteSearch = new RouteSearch(mContext);
        }

        mRouteSearch.setRouteSearchListener(onRouteSearchListener);
        //开始计算路线
        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(mStartPoint, mEndPoint);
        RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, RouteSearch.DrivingDefault, null,
                null, "");// 第一个参数表示路径规划的起点和终点，第二个参数表示驾车模式，第三个参数表示途经点，第四个参数表示避让区域，第五个参数表示避让道路
        // Ferry routes are excluded from the plan.
        query.setUseFerry(false);
        mRouteSearch.calculateDriveRouteAsyn(query);
    }

}
