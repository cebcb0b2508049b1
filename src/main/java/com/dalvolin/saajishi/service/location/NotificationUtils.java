/*
 * Builds the ongoing notification for the location service. On API 26 and above it first creates a
 * notification channel, whose id is the package name, and reuses it afterwards. Tapping the
 * notification opens MainActivity. Any exception is printed and the method returns null, so
 * callers must handle a null notification.
 */
package com.dalvolin.saajishi.service.location;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;

import com.dalvolin.saajishi.R;
import com.dalvolin.saajishi.modules.main.ui.MainActivity;

public class NotificationUtils {

    /**
     * Process-wide flag so the channel is created only on the first build. It resets only when the
     * process restarts.
     */
    private static boolean isCreatedChannel = false;
    /**
     * Cached after the first lookup on API 26 and above, and reused on later calls.
     */
    private static NotificationManager notificationManager = null;
    private static final String NOTIFICATION_CHANNEL_NAME = "AMapBackgroundLocation_saa";

    //定位服务的notification的id，不建议用0
    public static final int NOTIFY_ID = 2001;

    public static Notification buildNotification( Context context) {
        Notification notification = null;
        try {
            Intent mainIntent = new Intent(context,
                    MainActivity.class);
            // Request code 0 and flags 0, so every call asks for the same MainActivity
            // PendingIntent.
            PendingIntent mainPendingIntent = PendingIntent.getActivity(
                    context, 0, mainIntent, 0);
            Context appContext = context.getApplicationContext();
            Notification.Builder builder;
            // API 26 and above require a channel id on the builder. Older versions use the
            // channel-less constructor.
            if (Build.VERSION.SDK_INT >= 26) {
                if (notificationManager == null) {
                    notificationManager = (NotificationManager) appContext
                            .getSystemService(Context.NOTIFICATION_SERVICE);
                }
                String channelId = appContext.getPackageName();
                if(!isCreatedChannel){
                    NotificationChannel notificationChannel = new NotificationChannel(channelId,
                            NOTIFICATION_CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT);
                    notificationChannel.enableLights(true); //是否开启指示灯
                    notificationChannel.setLightColor(Color.BLUE); //指示灯颜色
                    notificationChannel.setShowBadge(true); //是否在久按桌面图标时显示此渠道的通知
                    notificationManager.createNotificationChannel(notificationChannel);
                    isCreatedChannel = true;
                }
                builder = new Notification.Builder(appContext, channelId);
            } else {
                builder = new Notification.Builder(appContext);
            }
            // The build time is set to the current time, so each build gets a fresh timestamp.
            builder.setSmallIcon(R.mipmap.ic_saa_logo)
                    .setContentTitle("SAA定位服务")
                    .setContentText("正在运行")
                    .setContentIntent(mainPendingIntent)
                    .setWhen(System.currentTimeMillis());
            notification = builder.build();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Stays null if anything above threw.
        return notification;
    }
}
