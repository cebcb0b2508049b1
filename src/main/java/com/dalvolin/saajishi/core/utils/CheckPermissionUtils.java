package com.dalvolin.saajishi.core.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class CheckPermissionUtils {
    /** What the app needs below Android 10: location, storage, camera, microphone and phone. */
    private static final String[] PERMISSIONS = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.CALL_PHONE};

    public static String[] checkPermission(Activity activity) {
        return checkPermission(activity, PERMISSIONS);
    }

    /**
     * @return the permissions of the list not yet granted (empty when all are granted)
     */
    public static String[] checkPermission(Activity activity, String[] permissions) {
        List<String> refused = new ArrayList<>();
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(activity, p) != PackageManager.PERMISSION_GRANTED) refused.add(p);
        }
        return refused.toArray(new String[0]);
    }
}
