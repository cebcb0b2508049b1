// Stand-in for AMap's GeoFenceClient: keeps the round fences added, follows the device fix (AMapLocationClient stand-in) while any exist, and sends the PendingIntent from createPendingIntent with the fence id, custom id and status when a fix enters (or, if asked, leaves) a fence, or once when location fails.
package com.amap.api.fence;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.DPoint;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public class GeoFenceClient {
    /**
     * Only entering and leaving are checked here, so STATUS_STAYED is never sent; AMap's client
     * also offers a stayed trigger (GEOFENCE_STAYED), which this stub does not have.
     */
    public static final int GEOFENCE_IN = 1, GEOFENCE_OUT = 2;
    private static final AtomicInteger NEXT_ID = new AtomicInteger();

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<GeoFence> fences = new CopyOnWriteArrayList<>();
    private final AMapLocationClient locator;
    private PendingIntent pending;
    private GeoFenceListener listener;
    private int action = GEOFENCE_IN;
    private boolean watching, failed;

    public GeoFenceClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        locator = new AMapLocationClient(this.context);
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setNeedAddress(false);
        locator.setLocationOption(option);
        locator.setLocationListener(this::check);
    }

    public PendingIntent createPendingIntent(String action) {
        Intent intent = new Intent(action).setPackage(context.getPackageName());
        return pending = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
    }

    public void setActivateAction(int action) { this.action = action; }

    public void setGeoFenceListener(GeoFenceListener listener) { this.listener = listener; }

    public void addGeoFence(DPoint center, float radius, String customId) {
        GeoFence fence = new GeoFence();
        fence.fenceId = String.valueOf(NEXT_ID.incrementAndGet());
        fence.setCustomId(customId);
        fence.setCenter(center);
        fence.radius = radius;
        fence.setMaxDis2Center(radius);
        boolean valid = center != null && radius > 0;
        if (valid) fences.add(fence);
        main.post(() -> {
            if (valid && !watching) {
                watching = true;
                locator.startLocation();
            }
            if (listener != null) listener.onGeoFenceCreateFinished(valid ? Collections.singletonList(fence) : null, valid ? 0 : 1, customId);
        });
    }

    public void removeGeoFence() {
        fences.clear();
        stop();
    }

    public boolean removeGeoFence(GeoFence fence) {
        boolean removed = fences.remove(fence);
        if (fences.isEmpty()) stop();
        return removed;
    }

    private void stop() {
        main.post(() -> {
            if (!fences.isEmpty()) return;
            watching = false;
            locator.stopLocation();
        });
    }

    private void check(AMapLocation fix) {
        if (fix.getErrorCode() != 0) {
            if (!failed) send(null, GeoFence.STATUS_LOCFAIL);
            failed = true;
            return;
        }
        failed = false;
        LatLng here = new LatLng(fix.getLatitude(), fix.getLongitude());
        for (GeoFence fence : fences) {
            LatLng center = new LatLng(fence.getCenter().getLatitude(), fence.getCenter().getLongitude());
            boolean inside = AMapUtils.calculateLineDistance(center, here) <= fence.radius;
            int status = inside ? GeoFence.STATUS_IN : fence.status == GeoFence.STATUS_IN ? GeoFence.STATUS_OUT : fence.status;
            if (status == fence.status) continue;
            fence.status = status;
            if ((action & (inside ? GEOFENCE_IN : GEOFENCE_OUT)) != 0) send(fence, status);
        }
    }

    private void send(GeoFence fence, int status) {
        if (pending == null) return;
        Bundle extras = new Bundle();
        extras.putInt(GeoFence.BUNDLE_KEY_FENCESTATUS, status);
        if (fence != null) {
            extras.putString(GeoFence.BUNDLE_KEY_FENCEID, fence.fenceId);
            extras.putString(GeoFence.BUNDLE_KEY_CUSTOMID, fence.getCustomId());
        }
        try {
            pending.send(context, 0, new Intent().putExtras(extras));
        } catch (PendingIntent.CanceledException e) {
            pending = null;
        }
    }
}
