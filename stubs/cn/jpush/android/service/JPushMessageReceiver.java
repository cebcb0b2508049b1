// Stand-in for JPush's JPushMessageReceiver: the base class whose callbacks the push stand-in (JPushInterface) calls.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;

public abstract class JPushMessageReceiver extends BroadcastReceiver {
    /** The extra of a tapped notification's broadcast: its msgId, title, content and extras. */
    public static final String OPENED = "cn.jpush.android.NOTIFICATION_OPENED";

    /** A tapped notification's content intent comes here as a broadcast; the stand-in calls the other callbacks directly. */
    @Override
    public void onReceive(Context context, Intent intent) {
        String[] m = intent.getStringArrayExtra(OPENED);
        if (m == null) return;
        NotificationMessage message = new NotificationMessage();
        message.msgId = m[0];
        message.notificationTitle = m[1];
        message.notificationContent = m[2];
        message.notificationExtras = m[3];
        onNotifyMessageOpened(context, message);
    }

    public void onMessage(Context context, CustomMessage message) {
    }

    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageDismiss(Context context, NotificationMessage message) {
    }

    public void onMultiActionClicked(Context context, Intent intent) {
    }

    public void onRegister(Context context, String registrationId) {
    }

    public void onConnected(Context context, boolean isConnected) {
    }

    public void onCommandResult(Context context, CmdMessage message) {
    }

    public void onTagOperatorResult(Context context, JPushMessage message) {
    }

    public void onCheckTagOperatorResult(Context context, JPushMessage message) {
    }

    public void onAliasOperatorResult(Context context, JPushMessage message) {
    }

    public void onMobileNumberOperatorResult(Context context, JPushMessage message) {
    }
}
