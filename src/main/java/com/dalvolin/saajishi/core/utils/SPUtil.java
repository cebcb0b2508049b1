/*
 * Reads and writes typed values in one private preferences file, using the application context
 * unless a caller passes one. Strings are written with commit, which waits for the disk; floats,
 * ints, longs and booleans use apply, which returns at once.
 */
package com.dalvolin.saajishi.core.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.dalvolin.saajishi.core.app.MyApplication;

/**
 * The app's SharedPreferences file "config". Missing strings read as "", numbers as 0.
 */
public class SPUtil {
    private static final String NAME = "config";

    private static SharedPreferences sp(Context context) {
        // A null context falls back to the application context; only the boolean methods let a
        // caller pass one.
        return (context != null ? context : MyApplication.getContext()).getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static String getString(String key) {
        return getString(key, "");
    }

    public static String getString(String key, String def) {
        return sp(null).getString(key, def);
    }

    /** On disk when it returns: DeveloperOptionsActivity ends the process right after saving HTTP_URL. */
    public static void putString(String key, String value) {
        sp(null).edit().putString(key, value).commit();
    }

    public static float getFloat(String key) {
        return sp(null).getFloat(key, 0f);
    }

    public static void putFloat(String key, float value) {
        // apply writes to disk in the background, but a read made right after it already sees the
        // new value from memory.
        sp(null).edit().putFloat(key, value).apply();
    }

    /**
     * Unlike getString and getFloat, the int getter takes the caller's default instead of a fixed
     * one.
     */
    public static int getInt(String key, int def) {
        return sp(null).getInt(key, def);
    }

    public static void putInt(String key, int value) {
        sp(null).edit().putInt(key, value).apply();
    }

    public static void putLong(String key, long value) {
        sp(null).edit().putLong(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean def) {
        return sp(context).getBoolean(key, def);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        // The boolean is read back through getBoolean with the same key; a missing key gives the
        // caller's default.
        sp(context).edit().putBoolean(key, value).apply();
    }
}
