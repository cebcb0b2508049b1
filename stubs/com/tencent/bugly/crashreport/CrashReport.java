// Stand-in for Tencent Bugly (com.tencent.bugly.crashreport): plain no-op. The served 4.1.9.3 loads under
// Robolectric, but its crash handler looks up Bugly's server and ends the JVM on any uncaught background exception.
package com.tencent.bugly.crashreport;

import android.content.Context;

public class CrashReport {
    public static void initCrashReport(Context context, String appId, boolean isDebug) {
    }
}
