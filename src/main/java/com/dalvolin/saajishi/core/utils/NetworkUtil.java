/*
 * Answers whether an active network is connected, using the given context or the application
 * context.
 */
package com.dalvolin.saajishi.core.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.dalvolin.saajishi.core.app.MyApplication;

public class NetworkUtil {

    public static boolean checkNetworkAvailable(Context context) {
        Context c = context != null ? context : MyApplication.getContext();
        // The system service is taken from the application context, even when the caller passes an
        // activity.
        ConnectivityManager cm = (ConnectivityManager) c.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) return false;
        NetworkInfo info = cm.getActiveNetworkInfo();
        // With no active network, e.g. in airplane mode, the result is false.
        return info != null && info.isConnected();
    }

    public static boolean isNetworkConnected() {
        return checkNetworkAvailable(MyApplication.getContext());
    }
}
