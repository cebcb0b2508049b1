/*
 * Builds short toasts on the application context and shows them at once on the main thread, or
 * posts them there from other threads. Null or empty messages show nothing.
 */
package com.dalvolin.saajishi.core.utils;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import com.dalvolin.saajishi.core.app.MyApplication;

/**
 * Short toasts with the app context, shown on the main thread from any thread.
 */
public class ToastUtils {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void showToast(String msg) {
        show(msg, false);
    }

    public static void showToastCenter(String msg) {
        show(msg, true);
    }

    private static void show(final String msg, final boolean center) {
        if (TextUtils.isEmpty(msg)) return;
        // The toast is created inside the runnable, so Toast.makeText always runs on the main
        // looper.
        Runnable r = () -> {
            Toast toast = Toast.makeText(MyApplication.getContext(), msg, Toast.LENGTH_SHORT);
            if (center) toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        };
        // On the main thread the toast shows at once; from any other thread it is queued on the
        // main looper.
        if (Looper.myLooper() == Looper.getMainLooper()) r.run();
        else MAIN.post(r);
    }
}
