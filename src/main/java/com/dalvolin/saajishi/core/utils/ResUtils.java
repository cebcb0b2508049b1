/*
 * Resolves colors and formatted strings through the application context, so callers do not need a
 * context of their own.
 */
package com.dalvolin.saajishi.core.utils;

import androidx.core.content.ContextCompat;

import com.dalvolin.saajishi.core.app.MyApplication;

public class ResUtils {

    public static int getColor(int resId) {
        return ContextCompat.getColor(MyApplication.getContext(), resId);
    }

    public static String getString(int resId, Object... args) {
        return MyApplication.getContext().getString(resId, args);
    }
}
