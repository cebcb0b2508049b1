/*
 * Opens the AMap driving navigation page from a start POI to an end POI, with no waypoints, using
 * the application context rather than an activity. The callback ignores every navigation event
 * except arrival. On arrival it reads two app config entries from the local config store. If
 * either value parses to a positive integer, it closes the navigation page.
 */
package com.dalvolin.saajishi.modules.map;

import android.text.TextUtils;
import android.view.View;

import com.amap.api.maps.model.Poi;
import com.amap.api.navi.AmapNaviPage;
import com.amap.api.navi.AmapNaviParams;
import com.amap.api.navi.AmapNaviType;
import com.amap.api.navi.AmapPageType;
import com.amap.api.navi.INaviInfoCallback;
import com.amap.api.navi.model.AMapNaviLocation;
import com.dalvolin.saajishi.core.app.MyApplication;
import com.dalvolin.saajishi.core.constants.Constants;
import com.dalvolin.saajishi.greendao.bean.dbAppConfig;
import com.dalvolin.saajishi.greendao.db.AppConfigDaoOpe;
import com.dalvolin.saajishi.tools.log.LogUtil;

/**
 * 导航跳界面工具
 */
public class NavigationTool {

    private static final String TAG = "NavigationTool";

    public static void StartNavigateActivity(Poi start, Poi end) {
        // The null second argument means no waypoints. Both POIs are passed to the SDK as given.
        AmapNaviParams amapNaviParams = new AmapNaviParams(start, null, end, AmapNaviType.DRIVER,AmapPageType.NAVI);
        // 使用内置语音播报
        amapNaviParams.setUseInnerVoice(true);
        // The application context is used, so callers need no activity reference to start
        // navigation.
        AmapNaviPage.getInstance().showRouteActivity(MyApplication.getContext(), amapNaviParams, new INaviInfoCallback() {
            @Override
            public void onInitNaviFailure() {

            }

            @Override
            public void onGetNavigationText(String s) {

            }

            @Override
            public void onLocationChange(AMapNaviLocation aMapNaviLocation) {

            }

            @Override
            public void onArriveDestination(boolean b) {
                // Each of the two config checks runs on its own, so when both are enabled
                // exitRouteActivity is called twice.
                LogUtil.d(TAG, "--- onArriveDestination--- :" + b);
                //是否自动确认接车点结束导航
                dbAppConfig dbAutoConfirmRescueAddress = AppConfigDaoOpe.queryAppConfig(Constants.APP_AUTO_CONFIRM_RESCUE_ADDRESS);
                if (dbAutoConfirmRescueAddress != null) {
                    String admin = dbAutoConfirmRescueAddress.getConfigValue();
                    // Integer.parseInt throws NumberFormatException for a non-numeric value. For
                    // example, "1" exits the page, while "0" or "-1" keeps it open.
                    if (!TextUtils.isEmpty(admin) && Integer.parseInt(admin) > 0) {
                        AmapNaviPage.getInstance().exitRouteActivity();
                    }
                }

                //是否自动确认目的地结束导航
                dbAppConfig dbAutoConfirmDesAddress = AppConfigDaoOpe.queryAppConfig(Constants.APP_AUTO_CONFIRM_DES_ADDRESS);
                // This check runs even if the rescue-address check above already exited the page.
                if (dbAutoConfirmDesAddress!=null) {
                    String admin = dbAutoConfirmDesAddress.getConfigValue();
                    if (!TextUtils.isEmpty(admin) && Integer.parseInt(admin) > 0) {
                        AmapNaviPage.getInstance().exitRouteActivity();
                    }
                }

            }

            @Override
            public void onArrivedWayPoint(int i) {

            }

            @Override
            public void onStartNavi(int i) {

            }

            @Override
            public void onCalculateRouteSuccess(int[] ints) {

            }

            @Override
            public void onCalculateRouteFailure(int i) {

            }

            @Override
            public void onNaviDirectionChanged(int i) {

            }

            @Override
            public void onDayAndNightModeChanged(int i) {

            }

            @Override
            public void onBroadcastModeChanged(int i) {

            }

            @Override
            public void onScaleAutoChanged(boolean b) {

            }

            @Override
            public void onReCalculateRoute(int i) {

            }

            @Override
            public void onExitPage(int i) {

            }

            @Override
            public void onStrategyChanged(int i) {

            }

            @Override
            public View getCustomNaviView() {
                // No custom views are supplied, so this and the next two getters return null.
                return null;
            }

            @Override
            public View getCustomMiddleView() {
                return null;
            }

            @Override
            public View getCustomNaviBottomView() {
                return null;
            }

            @Override
            public void onMapTypeChanged(int i) {

            }

            @Override
            public void onStopSpeaking() {

            }
        });
    }
}
