// Stand-in for Xiaomi push (com.xiaomi.mipush.sdk): this build never registers with Xiaomi's push service, so
// there is no registration id (the real client also answers null before registering).
package com.xiaomi.mipush.sdk;

import android.content.Context;

public class MiPushClient {
    public static String getRegId(Context context) { return null; }
}
