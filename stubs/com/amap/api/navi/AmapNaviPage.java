// Stand-in for AMap's AmapNaviPage (the navigation screen): shows, draws and speaks nothing; while a route is "shown" it follows the device fix (AMapLocationClient stand-in, every second), passes each fix to the callback and reports arrival once within 50 m of the end POI.
package com.amap.api.navi;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.model.AMapNaviLocation;

public class AmapNaviPage {
    private static final AmapNaviPage INSTANCE = new AmapNaviPage();
    private static final float ARRIVAL_METRES = 50;
    private AMapLocationClient locator;
    private INaviInfoCallback callback;
    private LatLng end;

    public static AmapNaviPage getInstance() { return INSTANCE; }

    public void showRouteActivity(Context context, AmapNaviParams params, INaviInfoCallback callback) {
        exitRouteActivity();
        this.callback = callback;
        end = params.end == null ? null : params.end.getCoordinate();
        locator = new AMapLocationClient(context);
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setInterval(1000);
        option.setNeedAddress(false);
        locator.setLocationOption(option);
        locator.setLocationListener(this::onFix);
        locator.startLocation();
    }

    public void exitRouteActivity() {
        if (locator != null) locator.onDestroy();
        locator = null;
        callback = null;
    }

    private void onFix(AMapLocation fix) {
        INaviInfoCallback listener = callback;
        if (listener == null || fix.getErrorCode() != 0) return;
        listener.onLocationChange(new AMapNaviLocation(fix));
        if (end != null && AMapUtils.calculateLineDistance(end, new LatLng(fix.getLatitude(), fix.getLongitude())) <= ARRIVAL_METRES) {
            if (locator != null) locator.stopLocation();
            listener.onArriveDestination(false);
        }
    }
}
