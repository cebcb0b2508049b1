/*
 * Broadcast receiver that reports connectivity changes to a listener as a single connected or
 * disconnected flag. Instances are registered for ConnectivityManager.CONNECTIVITY_ACTION through
 * registerNetworkChangeReceiver and removed through unregisterNetworkChangeReceiver. Each delivery
 * re-reads the active network from ConnectivityManager instead of reading the intent's extras.
 */
package com.dalvolin.saajishi.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.dalvolin.saajishi.tools.log.LogUtil;

/**
 * 网络状态改变广播接收
 */
public class NetworkChangeReceiver extends BroadcastReceiver {

    private static final String TAG = "NetworkChangeReceiver";

    /**
     * Static filter shared by all instances, recreated on each registration and cleared on
     * unregistration.
     */
    private static IntentFilter intentFilter = null;

    private NetworkChangeReceiverListener listener = null;

    public interface NetworkChangeReceiverListener {
        void onNetworkChangeReceiver(boolean isConnect);
    }


    public NetworkChangeReceiver(NetworkChangeReceiverListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (listener != null) {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            // Having no active network counts as disconnected, as does an active network that
            // reports itself unavailable; only an available active network yields true.
            if (networkInfo != null && networkInfo.isAvailable()) {
                //有网
                listener.onNetworkChangeReceiver(true);
            } else {
                //没网
                listener.onNetworkChangeReceiver(false);
            }
        }
    }


    /**
     * 注册网络状态广播接收
     */
    public static void registerNetworkChangeReceiver(Context context, NetworkChangeReceiver receiver) {
        if (receiver != null) {
            intentFilter = new IntentFilter();
            intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            context.registerReceiver(receiver, intentFilter);
        }
    }


    /**
     * 注销网络状态广播接收
     */
    public static void unregisterNetworkChangeReceiver(Context context, NetworkChangeReceiver receiver) {
        if (receiver != null) {
            // The framework throws IllegalArgumentException here if this receiver was never
            // registered or was already removed.
            context.unregisterReceiver(receiver);
            intentFilter = null;
            LogUtil.d(TAG,"unregisterNetworkChangeReceiver");
        }
    }
}
