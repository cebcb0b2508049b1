/*
 * Reads this app's version, label and Android ID through the application context. It also resolves
 * storage folders, checks the SIM state and builds intents for the settings page and for phone
 * calls.
 */
package com.dalvolin.saajishi.core.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.dalvolin.saajishi.core.app.MyApplication;
import com.dalvolin.saajishi.service.MyPhoneStateService;

import java.io.File;

public class AppUtil {

    /**
     * Returns null if the package manager cannot find this app's own package; both version getters
     * turn that null into "".
     */
    private static PackageInfo packageInfo() {
        Context c = MyApplication.getContext();
        try {
            return c.getPackageManager().getPackageInfo(c.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static String getVersionName() {
        PackageInfo info = packageInfo();
        return info == null ? "" : info.versionName;
    }

    public static String getVersionCode() {
        PackageInfo info = packageInfo();
        // The int versionCode is turned into text, e.g. 42 becomes "42".
        return info == null ? "" : String.valueOf(info.versionCode);
    }

    public static String getAppName() {
        Context c = MyApplication.getContext();
        // loadLabel returns a CharSequence, which String.valueOf turns into plain text.
        return String.valueOf(c.getApplicationInfo().loadLabel(c.getPackageManager()));
    }

    @SuppressLint("HardwareIds")
    public static String getAndroidId() {
        return Settings.Secure.getString(MyApplication.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * Absolute path of the app's external files folder of the given type (internal files folder
     * when no external storage is mounted).
     */
    public static String getExternalFilesDir(Context context, String type) {
        File dir = context.getExternalFilesDir(type);
        // Without mounted external storage the path falls back under the internal files folder,
        // e.g. files/Pictures for type "Pictures".
        if (dir == null) dir = new File(context.getFilesDir(), type);
        return dir.getAbsolutePath();
    }

    public static boolean isHasSimCard(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (tm == null) return false;
        int state = tm.getSimState();
        // Any state other than absent or unknown counts as a card, so a locked or not-yet-ready
        // SIM also returns true.
        return state != TelephonyManager.SIM_STATE_ABSENT && state != TelephonyManager.SIM_STATE_UNKNOWN;
    }

    /** Opens the system settings page of this app (permissions etc.). */
    public static void toSelfSetting(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        // NEW_TASK lets a non-activity context, such as the application or a service, start the
        // settings screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Calls the number (dials it when CALL_PHONE is not granted). The task id and number go to
     * MyPhoneStateService, which ties the call's state changes to that task.
     */
    public static void CallPhone(Activity activity, Context context, long taskId, String phone) {
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showToastCenter("联系号码为空");
            return;
        }
        // An activity is preferred; otherwise the plain context starts both the service and the
        // call.
        Context c = activity != null ? activity : context;
        // The service is started before the call intent is sent, so it has received the task id
        // and number before the call begins.
        c.startService(new Intent(c, MyPhoneStateService.class)
                .putExtra("taskId", taskId).putExtra("phoneNumber", phone));
        boolean granted = ContextCompat.checkSelfPermission(c, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED;
        // ACTION_CALL places the call at once and needs CALL_PHONE; ACTION_DIAL only opens the
        // dialer with the number filled in.
        Intent call = new Intent(granted ? Intent.ACTION_CALL : Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        // Starting an activity from a non-activity context needs NEW_TASK, so the flag is added
        // only when no activity was given.
        if (activity == null) call.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        c.startActivity(call);
    }
}
