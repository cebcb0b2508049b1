// Stand-in for EasyFloat 1.3.x (com.lzf.easyfloat): one app-wide float window (a system overlay that stays while
// the app is in the background), dragged by touch, sticking to a side when let go. Without the overlay permission
// show() opens the system page that grants it.
package com.lzf.easyfloat;

import android.app.Activity;
import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.lzf.easyfloat.enums.ShowPattern;
import com.lzf.easyfloat.enums.SidePattern;
import com.lzf.easyfloat.permission.PermissionUtils;

public class EasyFloat {
    private static Application application;
    private static boolean debug;
    private static WindowManager windowManager;
    private static View floatView;

    public static void init(Application app, boolean isDebug) {
        application = app;
        debug = isDebug;
    }

    public static Builder with(Activity activity) { return new Builder(activity); }

    public static void dismissAppFloat() {
        if (floatView == null) return;
        windowManager.removeViewImmediate(floatView);
        floatView = null;
        if (debug) Log.d("EasyFloat", "app float dismissed");
    }

    public static class Builder {
        private final Activity activity;
        private ShowPattern showPattern = ShowPattern.ALL_TIME;
        private SidePattern sidePattern;
        private int layoutId;

        Builder(Activity activity) { this.activity = activity; }

        public Builder setShowPattern(ShowPattern pattern) { showPattern = pattern; return this; }

        public Builder setSidePattern(SidePattern pattern) { sidePattern = pattern; return this; }

        public Builder setLayout(int layout) { layoutId = layout; return this; }

        /**
         * Lacking the overlay permission, this stub opens the settings page and stops; EasyFloat
         * waits for the user's answer and then shows the float.
         */
        public void show() {
            Context context = application != null ? application : activity.getApplicationContext();
            if (!PermissionUtils.checkPermission(context)) {
                try {
                    activity.startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                            Uri.parse("package:" + activity.getPackageName())));
                } catch (ActivityNotFoundException ignored) {
                }
                return;
            }
            // Showing again replaces the current float; EasyFloat keeps floats by tag and refuses
            // a second one whose tag is already in use.
            dismissAppFloat();
            windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            // ShowPattern.ALL_TIME: an application overlay outlives the activity and shows over other apps too.
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.WRAP_CONTENT, Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                    ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
            lp.gravity = Gravity.START | Gravity.TOP;
            lp.y = context.getResources().getDisplayMetrics().heightPixels / 2;
            View view = LayoutInflater.from(context).inflate(layoutId, null);
            float[] last = new float[2];
            view.setOnTouchListener((v, e) -> {
                if (e.getActionMasked() == MotionEvent.ACTION_MOVE) {
                    // Drags are not kept inside the screen, unlike EasyFloat.
                    lp.x += (int) (e.getRawX() - last[0]);
                    lp.y += (int) (e.getRawY() - last[1]);
                } else if (e.getActionMasked() == MotionEvent.ACTION_UP && sidePattern == SidePattern.RESULT_SIDE) {
                    int width = v.getResources().getDisplayMetrics().widthPixels;
                    // Snaps to the side at once, where EasyFloat animates the move.
                    lp.x = lp.x + v.getWidth() / 2 < width / 2 ? 0 : width - v.getWidth();
                }
                last[0] = e.getRawX();
                last[1] = e.getRawY();
                if (v.isAttachedToWindow()) windowManager.updateViewLayout(v, lp);
                return true;
            });
            windowManager.addView(view, lp);
            floatView = view;
            if (debug) Log.d("EasyFloat", "app float shown, " + showPattern);
        }
    }
}
