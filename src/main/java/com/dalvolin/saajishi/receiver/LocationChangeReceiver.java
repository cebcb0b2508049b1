/*
 * Broadcast receiver that relays background location updates to a listener supplied at
 * construction. Callers attach an instance with registerLocationReceiver and detach it with
 * unregisterLocationReceiver. Each broadcast carrying LocationConstants.ACTION_LOCATION_BACKGROUND
 * first shows its result text as a toast, then passes its AMapLocation extra to the listener.
 */
package com.dalvolin.saajishi.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;

import com.amap.api.location.AMapLocation;
import com.dalvolin.saajishi.core.utils.ToastUtils;
import com.dalvolin.saajishi.service.location.LocationConstants;

/**
 * 定位变化广播接收
 */
public class LocationChangeReceiver extends BroadcastReceiver {

    private static final String TAG = "LocationChangeReceiver";

    /**
     * Static, so every instance shares it; it is rebuilt on each register call and set to null on
     * unregister, so it reflects only the latest registration.
     */
    private static IntentFilter intentFilter = null;

    private LocationReceiverListener listener = null;

    public interface LocationReceiverListener {
        void onLocationChangeReceiver(AMapLocation aMapLocation);
    }


    public LocationChangeReceiver(LocationReceiverListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action != null && action.equals(LocationConstants.ACTION_LOCATION_BACKGROUND)) {
            Bundle bundle = intent.getExtras();
            // Without extras or a listener the broadcast is dropped silently; a missing location
            // parcel still reaches the listener as null.
            if (bundle != null && listener != null) {
                AMapLocation aMapLocation = bundle.getParcelable("location");
                String str = bundle.getString("result");
                ToastUtils.showToast(str);
                listener.onLocationChangeReceiver(aMapLocation);
            }
        }
    }


    /**
     * 注册定位广播接收
     */
    public static void registerLocationReceiver(Context context, LocationChangeReceiver receiver) {
        if (receiver != null) {
            intentFilter = new IntentFilter();
            intentFilter.addAction(LocationConstants.ACTION_LOCATION_BACKGROUND);
            // From Android 13 on, the receiver is registered as not exported, so other apps'
            // broadcasts do not reach it; older versions use the two-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                context.registerReceiver(receiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                context.registerReceiver(receiver, intentFilter);
            }
        }
    }


    /**
     * 注销定位广播接收
     */
    public static void unregisterLocationReceiver(Context context, LocationChangeReceiver receiver) {
        if (receiver != null) {
            // Context.unregisterReceiver throws IllegalArgumentException if this receiver is not
            // currently registered.
            context.unregisterReceiver(receiver);
            intentFilter = null;
        }
    }
}
