// Stand-in for JPush's JPushInterface: polls the backend stand-in for the alias's pushes and hands them to the app's receiver.
package cn.jpush.android.api;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import cn.jpush.android.data.JPushLocalNotification;
import cn.jpush.android.service.JPushMessageReceiver;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Random;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * With no push service here, after init + setAlias a background thread polls the backend stand-in (the server the app's
 * HTTP_URL setting names) every second for the messages queued for the alias and hands each, on the main thread, to the
 * JPushMessageReceiver subclasses the manifest declares, as the push service would: custom messages to onMessage,
 * notifications to the notification bar and onNotifyMessageArrived; a tap on one reaches onNotifyMessageOpened.
 */
public class JPushInterface {
    private static final String TAG = "JPushInterface";
    private static Context context;
    private static volatile String alias;
    private static volatile boolean stopped;
    private static ScheduledExecutorService poller;
    private static int notificationId = 1000;

    interface Call {
        void on(JPushMessageReceiver receiver);
    }

    /**
     * The debug flag is ignored here, while JPush uses it to switch its debug logging on or off.
     */
    public static void setDebugMode(boolean debug) {
    }

    /**
     * This only keeps the application context, while JPush's init also starts its push service and
     * registers the device with its server.
     */
    public static void init(Context c) {
        context = c.getApplicationContext();
    }

    /**
     * Here the id is a random hex string made on the first call and kept in the jpush preferences,
     * with no server involved. JPush's id is assigned by its server and is empty until
     * registration succeeds.
     */
    public static String getRegistrationID(Context c) {
        SharedPreferences p = c.getSharedPreferences("jpush", Context.MODE_PRIVATE);
        String id = p.getString("registrationId", null);
        if (id == null) p.edit().putString("registrationId", id = Long.toHexString(new Random().nextLong())).apply();
        return id;
    }

    public static boolean isPushStopped(Context c) {
        return stopped;
    }

    public static void resumePush(Context c) {
        stopped = false;
    }

    /** Binds the alias; the result (0, or 6002 when the push server can't be reached) goes to onAliasOperatorResult. */
    public static void setAlias(Context c, int sequence, String a) {
        init(c);
        alias = a;
        synchronized (JPushInterface.class) {
            if (poller == null) {
                poller = Executors.newSingleThreadScheduledExecutor(r -> {
                    Thread t = new Thread(r, "jpush-poll");
                    t.setDaemon(true);
                    return t;
                });
                poller.scheduleWithFixedDelay(JPushInterface::poll, 1, 1, TimeUnit.SECONDS);
            }
        }
        poller.execute(() -> {
            JPushMessage result = new JPushMessage(sequence, a, poll() ? 0 : 6002);
            deliver(r -> r.onAliasOperatorResult(context, result));
        });
    }

    /** Fetches and hands on the messages queued for the alias; false if the server can't be reached. */
    private static boolean poll() {
        try {
            String server = context.getSharedPreferences("config", Context.MODE_PRIVATE).getString("HTTP_URL", "").replaceAll("/+$", "");
            if (alias == null || stopped || server.isEmpty()) return false;
            HttpURLConnection c = (HttpURLConnection) new URL(server + "/push/poll?alias=" + URLEncoder.encode(alias, "UTF-8")).openConnection();
            c.setConnectTimeout(5000);
            c.setReadTimeout(5000);
            JSONArray list = new JSONObject(read(c.getInputStream())).optJSONArray("content");
            for (int i = 0; list != null && i < list.length(); i++) {
                JSONObject m = list.getJSONObject(i);
                if ("notification".equals(m.optString("kind"))) {
                    NotificationMessage n = new NotificationMessage();
                    n.msgId = m.optString("msgId");
                    n.notificationTitle = m.optString("title");
                    n.notificationContent = m.optString("message");
                    n.notificationExtras = m.optString("extra");
                    show(context, ++notificationId, n);
                    deliver(r -> r.onNotifyMessageArrived(context, n));
                } else {
                    CustomMessage cm = new CustomMessage();
                    cm.messageId = m.optString("msgId");
                    cm.title = m.optString("title");
                    cm.message = m.optString("message");
                    cm.extra = m.optString("extra");
                    deliver(r -> r.onMessage(context, cm));
                }
            }
            return true;
        } catch (Throwable e) {
            Log.w(TAG, "poll: " + e);
            return false;
        }
    }

    private static String read(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        in.close();
        return out.toString("UTF-8");
    }

    private static void deliver(Call call) {
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                ActivityInfo[] receivers = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_RECEIVERS).receivers;
                for (int i = 0; receivers != null && i < receivers.length; i++) {
                    Class<?> k = Class.forName(receivers[i].name, true, context.getClassLoader());
                    if (JPushMessageReceiver.class.isAssignableFrom(k)) call.on((JPushMessageReceiver) k.newInstance());
                }
            } catch (Exception e) {
                Log.w(TAG, "deliver: " + e);
            }
        });
    }

    /** Posts the notification; tapping it broadcasts the message to the receivers' manifest filter (JPushMessageReceiver.onReceive). */
    private static void show(Context c, int id, NotificationMessage n) {
        NotificationManager nm = (NotificationManager) c.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder b;
        if (Build.VERSION.SDK_INT >= 26) {
            nm.createNotificationChannel(new NotificationChannel("jpush", "推送通知", NotificationManager.IMPORTANCE_DEFAULT));
            b = new Notification.Builder(c, "jpush");
        } else b = new Notification.Builder(c);
        Intent tap = new Intent("cn.jpush.android.intent.RECEIVER_MESSAGE").addCategory(c.getPackageName()).setPackage(c.getPackageName())
                .putExtra(JPushMessageReceiver.OPENED, new String[] {n.msgId, n.notificationTitle, n.notificationContent, n.notificationExtras});
        b.setContentIntent(PendingIntent.getBroadcast(c, id, tap, PendingIntent.FLAG_IMMUTABLE));
        nm.notify(id, b.setSmallIcon(android.R.drawable.stat_notify_chat).setContentTitle(n.notificationTitle).setContentText(n.notificationContent).setAutoCancel(true).build());
    }

    /**
     * The notification is posted at once and without a msgId, while JPush shows a local
     * notification at the broadcast time set on it.
     */
    public static void addLocalNotification(Context c, JPushLocalNotification notification) {
        NotificationMessage n = new NotificationMessage();
        n.notificationTitle = notification.getTitle();
        n.notificationContent = notification.getContent();
        show(c, ++notificationId, n);
    }

    public static void clearAllNotifications(Context c) {
        ((NotificationManager) c.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
    }

    public static void clearNotificationById(Context c, int id) {
        ((NotificationManager) c.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(id);
    }
}
