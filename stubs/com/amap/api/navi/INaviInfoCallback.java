// Stand-in for AMap's INaviInfoCallback: what the navigation page tells the app (the navigation stand-in calls onLocationChange and onArriveDestination).
package com.amap.api.navi;

import android.view.View;

import com.amap.api.navi.model.AMapNaviLocation;

public interface INaviInfoCallback {
    void onInitNaviFailure();

    void onGetNavigationText(String text);

    void onLocationChange(AMapNaviLocation location);

    void onArriveDestination(boolean emulated);

    void onArrivedWayPoint(int index);

    void onStartNavi(int type);

    void onCalculateRouteSuccess(int[] routeIds);

    void onCalculateRouteFailure(int errorCode);

    void onNaviDirectionChanged(int direction);

    void onDayAndNightModeChanged(int mode);

    void onBroadcastModeChanged(int mode);

    void onScaleAutoChanged(boolean auto);

    void onReCalculateRoute(int type);

    void onExitPage(int type);

    void onStrategyChanged(int strategy);

    View getCustomNaviView();

    View getCustomMiddleView();

    View getCustomNaviBottomView();

    void onMapTypeChanged(int type);

    void onStopSpeaking();
}
