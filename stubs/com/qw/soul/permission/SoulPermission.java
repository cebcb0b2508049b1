// Stand-in for SoulPermission (com.qw.soul.permission): checks a permission, asks for it through Android's own
// runtime-permission request from the top activity (via a headless fragment), and answers the listener.
package com.qw.soul.permission;

import android.app.Activity;
import android.app.Application;
import android.app.Fragment;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import com.qw.soul.permission.bean.Permission;
import com.qw.soul.permission.callbcak.CheckRequestPermissionListener;

import java.lang.ref.WeakReference;

public class SoulPermission implements Application.ActivityLifecycleCallbacks {
    private static final SoulPermission INSTANCE = new SoulPermission();
    private Application app;
    private WeakReference<Activity> top = new WeakReference<>(null);

    public static SoulPermission getInstance() { return INSTANCE; }

    void init(Application application) {
        if (app != null) return;
        app = application;
        application.registerActivityLifecycleCallbacks(this);
    }

    public void checkAndRequestPermission(String permission, CheckRequestPermissionListener listener) {
        Activity activity = top.get();
        Context context = activity != null ? activity : app;
        if (context != null && context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
            listener.onPermissionOk(new Permission(permission, PackageManager.PERMISSION_GRANTED, false));
        } else if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            listener.onPermissionDenied(new Permission(permission, PackageManager.PERMISSION_DENIED, false));
        } else {
            RequestFragment fragment = new RequestFragment();
            fragment.permission = permission;
            fragment.listener = listener;
            activity.getFragmentManager().beginTransaction().add(fragment, "soul_permission").commitAllowingStateLoss();
        }
    }

    /** Opens this app's page in the system settings, where the user can grant what was denied. */
    public void goApplicationSettings() {
        Context context = top.get() != null ? top.get() : app;
        if (context == null) return;
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
        }
    }

    /** Asks for one permission on behalf of its activity and hands the answer to the listener. */
    public static class RequestFragment extends Fragment {
        String permission;
        CheckRequestPermissionListener listener;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Re-created by the system after process death: nobody is waiting for this answer any more.
            if (listener == null) getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            else requestPermissions(new String[]{permission}, 1);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            boolean granted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
            Permission p = new Permission(permission, granted ? PackageManager.PERMISSION_GRANTED
                    : PackageManager.PERMISSION_DENIED, !granted && shouldShowRequestPermissionRationale(permission));
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (granted) listener.onPermissionOk(p);
            else listener.onPermissionDenied(p);
        }
    }

    @Override public void onActivityCreated(Activity a, Bundle b) { top = new WeakReference<>(a); }
    @Override public void onActivityStarted(Activity a) { }
    @Override public void onActivityResumed(Activity a) { top = new WeakReference<>(a); }
    @Override public void onActivityPaused(Activity a) { }
    @Override public void onActivityStopped(Activity a) { }
    @Override public void onActivitySaveInstanceState(Activity a, Bundle b) { }
    @Override public void onActivityDestroyed(Activity a) { if (top.get() == a) top.clear(); }
}
