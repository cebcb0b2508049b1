// Stand-in for AMap's AMapLocationClient: reports the newest fix Android's LocationManager holds (GPS/network), with the address of the nearest known place, or AMap's error 12 (no permission / location off) or 13 (no fix), to the listener on the main thread, once or every interval.
package com.amap.api.location;

import android.Manifest;
import android.app.Notification;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.Places;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

public class AMapLocationClient {
    private final Context context;
    private final LocationManager manager;
    private final Handler main = new Handler(Looper.getMainLooper());
    /**
     * Fixes delivered here are ignored, because the updates are requested only to keep
     * getLastKnownLocation current. report reads that value on its own timer, so a reported fix
     * can be up to one interval old, unlike AMap, which works out its own position.
     */
    private final LocationListener keepFresh = fix -> { };
    private final Runnable tick = this::report;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private boolean running;

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        manager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
    }

    public void setLocationOption(AMapLocationClientOption option) { this.option = option; }

    public void setLocationListener(AMapLocationListener listener) { this.listener = listener; }

    public void startLocation() {
        stopLocation();
        running = true;
        for (String provider : providers()) {
            try {
                manager.requestLocationUpdates(provider, option.interval, 0, keepFresh, Looper.getMainLooper());
            } catch (SecurityException e) {
                break;
            }
        }
        main.post(tick);
    }

    public void stopLocation() {
        running = false;
        main.removeCallbacks(tick);
        manager.removeUpdates(keepFresh);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    // The app passes no notification; there is no background limit to lift here.
    public void enableBackgroundLocation(int notificationId, Notification notification) { }

    private List<String> providers() {
        List<String> list = new ArrayList<>(manager.getProviders(true));
        list.remove(LocationManager.PASSIVE_PROVIDER);
        return list;
    }

    private void report() {
        if (!running) return;
        if (option.onceLocation) stopLocation(); else main.postDelayed(tick, option.interval);
        if (listener != null) listener.onLocationChanged(locate());
    }

    private AMapLocation locate() {
        if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return new AMapLocation(12, "缺少定位权限");
        }
        List<String> providers = providers();
        if (providers.isEmpty()) return new AMapLocation(12, "定位服务没有开启");
        Location best = null;
        for (String provider : providers) {
            Location fix = manager.getLastKnownLocation(provider);
            if (fix != null && (best == null || fix.getTime() > best.getTime())) best = fix;
        }
        if (best == null) return new AMapLocation(13, "没有GPS、WIFI或基站定位结果");
        AMapLocation location = new AMapLocation(best);
        PoiItem place = option.needAddress ? Places.nearest(new LatLonPoint(best.getLatitude(), best.getLongitude())) : null;
        if (place != null) {
            location.city = place.getCityName();
            location.address = Places.address(place);
        }
        return location;
    }
}
