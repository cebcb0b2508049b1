/*
 * Static helpers over the JPush SDK: one posts a local notification with the given title and text,
 * and the others clear this app's notifications, either all of them or one by id, using the
 * application context.
 */
package com.dalvolin.saajishi.receiver;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.data.JPushLocalNotification;

import com.dalvolin.saajishi.core.app.MyApplication;

public class JPushNotification {

    /**
     * 弹出通知栏
     */
    public static void showNotification(Context context, String title, String content){
        JPushLocalNotification ln = new JPushLocalNotification();
        ln.setContent(content);
        ln.setTitle(title);
        JPushInterface.addLocalNotification(context,ln);
    }

    /**
     * 清除当前通知栏所有的通知
     */
    public static void clearAllNotifications() {
        JPushInterface.clearAllNotifications(MyApplication.getContext());
    }


    /**
     * 清除指定通知栏的通知
     */
    public static void clearAllNotifications(int id) {
        // Clears only the notification whose id matches, even though the method shares its name
        // with the clear-all version.
        JPushInterface.clearNotificationById(MyApplication.getContext(), id);
    }


}
