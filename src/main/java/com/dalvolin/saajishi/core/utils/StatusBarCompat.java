/*
 * Gives the status bar an opaque color: it drops the translucent flag, lets the window draw the
 * bar's background and clears the layout flags that put content under the bar.
 */
package com.dalvolin.saajishi.core.utils;

import android.app.Activity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class StatusBarCompat {
    /**
     * Status bar in the given color, with the content laid out below it again.
     */
    public static void compat(Activity activity, int statusColor) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decor = window.getDecorView();
        // Only the two layout flags are masked out, so other bits, such as a light status bar, are
        // kept.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                & ~(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE));
        window.setStatusBarColor(statusColor);
    }
}
