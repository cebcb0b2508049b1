/*
 * Reports whether the user lets this app post notifications and opens the system page where that
 * can be changed, with the intent chosen by platform level.
 */
package com.dalvolin.saajishi.core.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

public class CheckNotificationUtil {

    public static boolean isNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /**
     * Opens the app's notification settings (the app details page before Android 8).
     */
    public static void gotoNotificationSetting(Activity activity) {
        Intent intent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // EXTRA_APP_PACKAGE tells the notification settings page which app to show; that page
            // exists only from Android 8 on.
            intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                    .putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
        } else {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", activity.getPackageName(), null));
        }
        // No NEW_TASK flag is set, which is why this method takes an activity rather than any
        // context.
        activity.startActivity(intent);
    }
}
