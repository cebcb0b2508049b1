// Stand-in for Tencent X5's QbSdk (com.tencent.smtt.sdk): no X5 core is fetched (the served one calls Tencent's
// servers at start-up); the system WebView is used, so init reports at once that X5 is off.
package com.tencent.smtt.sdk;

import android.content.Context;

public class QbSdk {
    public interface PreInitCallback {
        void onViewInitFinished(boolean isX5);

        void onCoreInitFinished();
    }

    public static void initX5Environment(Context context, PreInitCallback callback) {
        if (callback == null) return;
        callback.onCoreInitFinished();
        callback.onViewInitFinished(false);
    }
}
