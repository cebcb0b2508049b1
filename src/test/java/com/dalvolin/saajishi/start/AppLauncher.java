package com.dalvolin.saajishi.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start: plays the phone's part for the app under Robolectric and no more. Not a test; StartMain runs it.
 * It installs the app fresh, or with the last run's data (--keep), writes the server setting (HTTP_URL) before the
 * app starts, launches the launcher activity or the one named, then reads actions one a line (README, "Start").
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp-xhdpi", shadows = AppLauncher.Microphone.class)
public class AppLauncher {
    static final String PKG = "com.dalvolin.saajishi";
    static final Path SAVED = Paths.get(System.getProperty("start.data", "target/start-data"));
    /** The phone's external storage (the app's photos, recordings and logs): kept in place, so that the paths the app stores stay good. */
    static final Path SDCARD = SAVED.resolveSibling(SAVED.getFileName() + "-sdcard").toAbsolutePath();
    /** The SharedPreferences file and key that SPUtil and DeveloperOptionsActivity use for the server. */
    static final String PREFS = "config", SERVER_KEY = "HTTP_URL";

    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final List<Intent> startedBy = new ArrayList<>();
    private final java.util.Map<String, org.robolectric.android.controller.ServiceController<? extends android.app.Service>> services = new java.util.HashMap<>();
    private final java.util.Set<ActivityController<? extends Activity>> stopped = new java.util.HashSet<>();
    private Application app;
    private static volatile Throwable crash;
    private android.location.Location fix; // where the phone's GPS puts it
    private long fixedAt;
    private android.net.NetworkInfo network; // the phone's connection, kept while it is off
    private static volatile boolean offline;
    private static final java.util.Set<java.net.SocketImpl> sockets = java.util.Collections.synchronizedSet(java.util.Collections.newSetFromMap(new java.util.WeakHashMap<>()));
    private java.lang.reflect.Method shutdownInput, shutdownOutput;
    private Activity anyActivity; // any activity's shadow reads the app's started intents
    private Intent outside; // the intent that brought one of the phone's own apps (the dialer, a browser) in front, till Back
    private boolean outsideForResult;
    private int toastsShown; // the toasts printed so far: each is printed once, after the action that showed it
    private final java.util.Set<android.app.Notification> postedSeen = java.util.Collections.newSetFromMap(new java.util.IdentityHashMap<>());
    private int latestNotification = -1; // the id of the notification printed last

    /** The app called System.exit: the phone ends its process. */
    static class ProcessEnded extends SecurityException { }

    @Test
    public void run() throws Exception {
        Path data = RuntimeEnvironment.getTempDirectory().createIfNotExists(PKG + "-dataDir");
        boolean keep = Boolean.getBoolean("start.keep") && Files.isDirectory(SAVED);
        if (keep) copyTree(SAVED, data);
        else delete(SDCARD);
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageDirectory(Files.createDirectories(SDCARD));
        org.robolectric.shadows.ShadowEnvironment.setExternalStoragePublicDirectory(SDCARD); // the app's external folders
        String server = System.getProperty("start.server");
        if (server != null) writeServer(data.resolve("shared_prefs/" + PREFS + ".xml"), server);
        app = RuntimeEnvironment.getApplication();
        // The phone draws its windows' frames, and view animations (a refresh spinner, a drawer) move on as they draw.
        org.robolectric.shadows.ShadowView.setUseRealDrawTraversals(true);
        org.robolectric.shadows.ShadowView.setUseRealViewAnimations(true);
        if (keep && Files.exists(data.resolve("granted"))) shadowOf(app).grantPermissions(Files.readAllLines(data.resolve("granted")).toArray(new String[0]));
        // The phone installs the app's content providers as it starts the app.
        for (android.content.pm.ProviderInfo p : app.getPackageManager().getPackageInfo(PKG, android.content.pm.PackageManager.GET_PROVIDERS).providers) {
            if (app.getContentResolver().acquireContentProviderClient(p.authority) == null) {
                Robolectric.setupContentProvider(Class.forName(p.name).asSubclass(android.content.ContentProvider.class), p.authority);
            }
        }
        // The phone plays the app's sounds (each lasts half a second).
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(500, 0));
        android.content.pm.ResolveInfo camera = new android.content.pm.ResolveInfo();
        camera.activityInfo = new android.content.pm.ActivityInfo();
        camera.activityInfo.packageName = "com.android.camera";
        camera.activityInfo.name = "com.android.camera.Camera";
        camera.activityInfo.applicationInfo = new android.content.pm.ApplicationInfo();
        camera.activityInfo.applicationInfo.packageName = camera.activityInfo.packageName;
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE), camera);
        if (System.getProperty("start.location") != null) moveTo(System.getProperty("start.location")); // the phone's GPS has a fix
        // The phone's connection: while it is off, the app's sockets fail to connect (through any proxy it is given),
        // and those open (a kept-alive connection, a call under way) are cut as it goes off: as a lost network resets
        // them, each read ends and each write fails once, so that a client drops the connection and connects anew.
        java.lang.reflect.Method platform = java.net.SocketImpl.class.getDeclaredMethod("createPlatformSocketImpl", boolean.class);
        shutdownInput = java.net.SocketImpl.class.getDeclaredMethod("shutdownInput");
        shutdownOutput = java.net.SocketImpl.class.getDeclaredMethod("shutdownOutput");
        platform.setAccessible(true);
        shutdownInput.setAccessible(true);
        shutdownOutput.setAccessible(true);
        java.net.Socket.setSocketImplFactory(() -> {
            try {
                java.net.SocketImpl socket = (java.net.SocketImpl) platform.invoke(null, false);
                sockets.add(socket);
                return socket;
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        });
        network = ((android.net.ConnectivityManager) app.getSystemService(android.content.Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        java.net.ProxySelector direct = java.net.ProxySelector.getDefault();
        java.net.ProxySelector.setDefault(new java.net.ProxySelector() {
            @Override
            public List<java.net.Proxy> select(java.net.URI uri) {
                return offline ? java.util.Collections.singletonList(new java.net.Proxy(java.net.Proxy.Type.HTTP, new java.net.InetSocketAddress("127.0.0.1", 1)))
                        : direct.select(uri);
            }

            @Override
            public void connectFailed(java.net.URI uri, java.net.SocketAddress address, java.io.IOException e) {
                if (!offline) direct.connectFailed(uri, address, e);
            }
        });
        String name = System.getProperty("start.activity");
        Intent intent = name == null ? app.getPackageManager().getLaunchIntentForPackage(PKG)
                : new Intent().setComponent(new ComponentName(PKG, name.startsWith(".") ? PKG + name : name));
        String[] extras = System.getProperty("start.extras", "").split("\u0001");
        for (int i = 0; i + 2 < extras.length; i += 3) putExtra(intent, extras[i], extras[i + 1], extras[i + 2]);
        System.setSecurityManager(new SecurityManager() { // the app may end its own process (System.exit): the run ends
            @Override
            public void checkPermission(java.security.Permission permission) { }

            @Override
            public void checkExit(int status) {
                throw new ProcessEnded();
            }
        });
        // An exception that the app leaves uncaught (on any thread, or through RxJava's error handler) closes it.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crash = crash == null ? e : crash);
        Thread.currentThread().setUncaughtExceptionHandler(Thread.getDefaultUncaughtExceptionHandler());
        String script = System.getProperty("start.script");
        try (BufferedReader in = new BufferedReader(script == null ? new InputStreamReader(System.in) : new FileReader(script))) {
            launch(intent, false);
            settle(1000);
            System.out.println("== start");
            for (String line = null; crash == null; ) {
                print();
                do line = in.readLine(); while (line != null && (line.trim().isEmpty() || line.startsWith("#")));
                if (line == null) break;
                System.out.println("== " + line.trim());
                try {
                    act(line.trim());
                } catch (ProcessEnded e) {
                    throw e;
                } catch (Throwable e) {
                    String first = java.util.Arrays.stream(e.getStackTrace()).map(StackTraceElement::getClassName).filter(c -> !c.matches("(java|jdk|sun)\\..*")).findFirst().orElse("");
                    if (!first.startsWith(AppLauncher.class.getName())) throw e; // the app's own: a crash
                    System.out.println("! " + (e instanceof IllegalArgumentException ? e.getMessage() : e)); // the start's answer: no such view, say
                }
            }
        } catch (Throwable e) {
            crash = e;
        }
        System.setSecurityManager(null);
        boolean ended = false;
        for (Throwable e = crash; e != null && !ended; e = e.getCause()) ended = e instanceof ProcessEnded;
        if (ended) {
            System.out.println("(the app ended its process)");
            crash = null;
        } else if (crash != null) {
            System.out.println("crash: " + crash);
            for (Throwable e = crash; e != null; e = e.getCause()) {
                StackTraceElement at = java.util.Arrays.stream(e.getStackTrace()).filter(f -> f.getClassName().startsWith(PKG + ".") && !f.getClassName().startsWith(PKG + ".start")).findFirst().orElse(null);
                if (at != null) {
                    System.out.println("  at " + at);
                    break;
                }
            }
        } else {
            for (int i = stack.size() - 1; i >= 0; i--) close(stack.get(i));
        }
        save();
        if (crash != null) throw new AssertionError("the app crashed", crash); // the run ends with a non-zero status
    }

    /** Saves the app's data for the next run (--keep). */
    private void save() throws Exception {
        delete(SAVED);
        List<String> granted = new ArrayList<>();
        for (String permission : app.getPackageManager().getPackageInfo(PKG, android.content.pm.PackageManager.GET_PERMISSIONS).requestedPermissions) {
            if (app.checkSelfPermission(permission) == android.content.pm.PackageManager.PERMISSION_GRANTED) granted.add(permission);
        }
        Files.write(app.getDataDir().toPath().resolve("granted"), granted);
        copyTree(app.getDataDir().toPath(), SAVED);
    }

    private void act(String line) throws Exception {
        String[] w = line.split("\\s+", 3);
        if (outside != null && w[0].matches("type|tap|draw|scroll|refresh")) {
            throw new IllegalArgumentException("the phone shows another app (" + outside.getAction() + "): back returns to the app");
        }
        switch (w[0]) {
            case "type":
                ((TextView) find(w[1], 0)).setText(w.length > 2 ? w[2] : "");
                break;
            case "tap":
                String target = line.substring(4).trim();
                View v = target.startsWith("\"") ? findText(target.replace("\"", "")) : find(w[1], w.length > 2 ? Integer.parseInt(w[2]) : 0);
                reach(v, target);
                int[] at = new int[2];
                v.getLocationOnScreen(at);
                touch(new float[] {at[0] + v.getWidth() / 2f}, new float[] {at[1] + v.getHeight() / 2f});
                break;
            case "draw": // a finger's stroke across the view (without an id, across the middle of the screen)
                View pad = w.length > 1 ? find(w[1], 0) : windows().get(0);
                if (w.length > 1) reach(pad, w[1]);
                int[] corner = new int[2];
                pad.getLocationOnScreen(corner);
                float[] xs = new float[24], ys = new float[24];
                for (int i = 0; i < xs.length; i++) {
                    xs[i] = corner[0] + pad.getWidth() * (0.15f + 0.7f * i / (xs.length - 1));
                    ys[i] = corner[1] + pad.getHeight() * (0.5f + 0.2f * (float) Math.sin(i * Math.PI / 4));
                }
                touch(xs, ys);
                break;
            case "back":
                if (outside != null) { // the user leaves the other app: the app's activity restarts (with its result, if asked) and resumes
                    ActivityController<? extends Activity> behind = stack.get(stack.size() - 1);
                    stopped.remove(behind);
                    behind.restart();
                    if (outsideForResult) shadowOf(behind.get()).receiveResult(outside, Activity.RESULT_CANCELED, null);
                    outside = null;
                    behind.resume();
                    break;
                }
                // the key goes to the top-most window that takes keys (a dialog, a focusable popup, the activity)
                for (View window : windows()) {
                    if ((((WindowManager.LayoutParams) window.getLayoutParams()).flags & WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE) != 0) continue;
                    for (int action : new int[] {android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.ACTION_UP}) {
                        window.dispatchKeyEvent(new android.view.KeyEvent(action, android.view.KeyEvent.KEYCODE_BACK));
                    }
                    break;
                }
                break;
            case "scroll": // a finger swipes the list up until its end shows (and once more there: a list loads more)
            case "refresh": // a finger pulls the refresh layout down
                View list = find(w[1], 0);
                reach(list, w[1]);
                boolean down = w[0].equals("refresh");
                int[] box = new int[2];
                list.getLocationOnScreen(box);
                float[] along = new float[12], across = new float[12];
                for (int i = 0; i < along.length; i++) {
                    across[i] = box[0] + list.getWidth() / 2f;
                    float f = 0.15f + 0.7f * i / (along.length - 1);
                    along[i] = box[1] + list.getHeight() * (down ? f : 1 - f);
                }
                int swipes = 0;
                do {
                    touch(across, along);
                    settle(300);
                } while (!down && list.canScrollVertically(1) && ++swipes < 50);
                break;
            case "network": // the phone loses or regains its connection
                offline = "off".equals(w[1]);
                if (offline) synchronized (sockets) {
                    for (java.net.SocketImpl socket : sockets) {
                        for (java.lang.reflect.Method shutdown : new java.lang.reflect.Method[] {shutdownInput, shutdownOutput}) {
                            try {
                                shutdown.invoke(socket);
                            } catch (java.lang.reflect.InvocationTargetException closedOrUnconnected) { }
                        }
                    }
                    sockets.clear();
                }
                shadowOf((android.net.ConnectivityManager) app.getSystemService(android.content.Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(offline ? null : network);
                app.sendBroadcast(new Intent(android.net.ConnectivityManager.CONNECTIVITY_ACTION).putExtra(android.net.ConnectivityManager.EXTRA_NO_CONNECTIVITY, offline));
                break;
            case "location":
                moveTo(w[1]);
                break;
            case "wait":
                settle((long) (Double.parseDouble(w[1]) * 1000));
                return;
            case "shot":
                shot(w[1]);
                break;
            case "notification": // a finger taps it on the notification shade (without an id, the latest)
                tapNotification(w.length > 1 ? Integer.parseInt(w[1]) : latestNotification);
                break;
            default:
                throw new IllegalArgumentException("actions: type ID TEXT | tap ID [INDEX] | tap \"TEXT\" | draw [ID] | scroll ID | refresh ID | network off|on | location LAT,LNG | back | wait SECONDS | shot FILE.png | notification [N]");
        }
        settle(300);
    }

    /** Runs the main looper for the given time, in real time so that network replies arrive, and follows the app's intents. */
    private void settle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        do {
            if (fix != null && android.os.SystemClock.uptimeMillis() - fixedAt >= 1000) gps();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            follow();
            Thread.sleep(50);
        } while (System.currentTimeMillis() < end && crash == null);
        shadowOf(Looper.getMainLooper()).idle();
        follow();
    }

    private void follow() {
        for (boolean changed = true; changed; ) {
            changed = false;
            for (int i = stack.size() - 1; i >= 0; i--) {
                Activity a = stack.get(i).get();
                if (a.isFinishing() || a.isDestroyed()) {
                    int code = shadowOf(a).getResultCode();
                    Intent result = shadowOf(a).getResultIntent();
                    Intent request = startedBy.get(i);
                    close(stack.remove(i));
                    startedBy.remove(i);
                    if (i > 0 && i == stack.size() && request != null) shadowOf(stack.get(i - 1).get()).receiveResult(request, code, result);
                    if (!stack.isEmpty() && i == stack.size() && stopped.remove(stack.get(i - 1))) stack.get(i - 1).restart().resume();
                    changed = true;
                }
            }
            for (Intent service; (service = shadowOf(app).getNextStartedService()) != null; changed = true) startService(service);
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                org.robolectric.shadows.ShadowActivity.IntentForResult asked = shadowOf(anyActivity).getNextStartedActivityForResult();
                launch(next, asked != null && asked.requestCode >= 0);
                changed = true;
            }
            for (List<android.widget.Toast> toasts = shadowOf(app).getShownToasts(); toastsShown < toasts.size(); toastsShown++) {
                System.out.println("toast: " + org.robolectric.util.ReflectionHelpers.getField(org.robolectric.shadow.api.Shadow.extract(toasts.get(toastsShown)), "text"));
            }
            for (android.service.notification.StatusBarNotification n : notifications()) {
                if (!postedSeen.add(n.getNotification())) continue;
                android.os.Bundle text = n.getNotification().extras;
                System.out.println("notification " + (latestNotification = n.getId()) + ": " + text.getCharSequence(android.app.Notification.EXTRA_TITLE)
                        + " — " + text.getCharSequence(android.app.Notification.EXTRA_TEXT));
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @SuppressWarnings("unchecked")
    private void launch(Intent intent, boolean forResult) {
        if ("android.content.pm.action.REQUEST_PERMISSIONS".equals(intent.getAction())) { // the user taps Allow
            String[] names = intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
            shadowOf(app).grantPermissions(names);
            Intent answer = new Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                    .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[names.length]);
            shadowOf(top()).receiveResult(intent, Activity.RESULT_OK, answer);
            System.out.println("(permission allowed) " + String.join(", ", names));
            return;
        }
        if (android.provider.MediaStore.ACTION_IMAGE_CAPTURE.equals(intent.getAction())) { // the camera app takes a picture
            Bitmap picture = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
            picture.eraseColor(0xFF607D8B);
            try (java.io.OutputStream out = app.getContentResolver().openOutputStream(intent.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT))) {
                picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
            } catch (Exception e) {
                System.out.println("! camera: " + e);
                return;
            }
            shadowOf(top()).receiveResult(intent, Activity.RESULT_OK, new Intent());
            System.out.println("(camera) took a picture");
            return;
        }
        ComponentName c = intent.getComponent() != null ? intent.getComponent() : intent.resolveActivity(app.getPackageManager());
        Class<? extends Activity> cls;
        try {
            cls = c == null ? null : (Class<? extends Activity>) Class.forName(c.getClassName());
        } catch (ClassNotFoundException e) {
            cls = null;
        }
        if (cls == null) { // the phone's own app comes in front: the app's activity is paused and stopped till Back
            stopTop();
            if (outside == null) {
                outside = intent;
                outsideForResult = forResult;
            }
            return;
        }
        outside = null; // the app's activity comes in front of the other app
        // As Android's task: the manifest's launchMode and the intent's flags pick a running instance or a new one.
        int flags = intent.getFlags(), mode;
        try {
            mode = app.getPackageManager().getActivityInfo(c, 0).launchMode;
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            mode = android.content.pm.ActivityInfo.LAUNCH_MULTIPLE;
        }
        boolean singleTask = mode >= android.content.pm.ActivityInfo.LAUNCH_SINGLE_TASK;
        boolean singleTop = singleTask || mode == android.content.pm.ActivityInfo.LAUNCH_SINGLE_TOP || (flags & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0;
        if ((flags & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0 && (flags & Intent.FLAG_ACTIVITY_NEW_TASK) != 0) {
            while (!stack.isEmpty()) finishTop();
        }
        int at = stack.size() - 1;
        while (at >= 0 && stack.get(at).get().getClass() != cls) at--;
        if (at >= 0 && (singleTask || (flags & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0)) {
            while (stack.size() > at + 1) finishTop();
            if (!singleTop) finishTop(); // a standard activity under CLEAR_TOP is started anew
        }
        if (!stack.isEmpty() && singleTop && stack.get(stack.size() - 1).get().getClass() == cls) {
            ActivityController<? extends Activity> running = stack.get(stack.size() - 1);
            if (stopped.remove(running)) running.newIntent(intent).restart().resume();
            else running.pause().newIntent(intent).resume();
            return;
        }
        stopTop();
        ActivityController<? extends Activity> started = Robolectric.buildActivity(cls, intent);
        anyActivity = started.get();
        stack.add(started.setup());
        startedBy.add(forResult ? intent : null); // the one below gets a result only when it asked for one
    }

    /** The notifications on the shade, oldest first. */
    private static List<android.service.notification.StatusBarNotification> notifications() {
        List<android.service.notification.StatusBarNotification> posted = new ArrayList<>(java.util.Arrays.asList(shadowOf((android.app.NotificationManager)
                RuntimeEnvironment.getApplication().getSystemService(android.content.Context.NOTIFICATION_SERVICE)).getActiveNotifications()));
        posted.sort(java.util.Comparator.comparingLong(android.service.notification.StatusBarNotification::getPostTime));
        return posted;
    }

    /** A tap on the shade (not drawn): the notification's content intent goes out, and an auto-cancel one goes away. */
    private void tapNotification(int id) throws Exception {
        for (android.service.notification.StatusBarNotification n : notifications()) {
            if (n.getId() != id) continue;
            if (n.getNotification().contentIntent != null) n.getNotification().contentIntent.send();
            if ((n.getNotification().flags & android.app.Notification.FLAG_AUTO_CANCEL) != 0) {
                ((android.app.NotificationManager) app.getSystemService(android.content.Context.NOTIFICATION_SERVICE)).cancel(n.getTag(), id);
            }
            return;
        }
        throw new IllegalArgumentException("no notification " + id + " on the shade");
    }

    /** The top activity goes behind another window (the app's next activity, or another app): paused and stopped, once. */
    private void stopTop() {
        if (!stack.isEmpty() && !stopped.contains(stack.get(stack.size() - 1))) stopped.add(stack.get(stack.size() - 1).pause().stop());
    }

    /** Ends the top activity (as finish() does), handing its result to the one below. */
    private void finishTop() {
        ActivityController<? extends Activity> c = stack.get(stack.size() - 1);
        if (!c.get().isFinishing()) c.get().finish();
        int code = shadowOf(c.get()).getResultCode();
        Intent result = shadowOf(c.get()).getResultIntent(), request = startedBy.remove(stack.size() - 1);
        close(stack.remove(stack.size() - 1));
        if (!stack.isEmpty() && request != null) shadowOf(stack.get(stack.size() - 1).get()).receiveResult(request, code, result);
    }

    /** Moves the phone to LAT,LNG: its GPS reports a fix there at once, and again each second, each with its own time. */
    private void moveTo(String latLng) {
        fix = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
        fix.setLatitude(Double.parseDouble(latLng.split(",")[0]));
        fix.setLongitude(Double.parseDouble(latLng.split(",")[1]));
        gps();
    }

    private void gps() {
        fixedAt = android.os.SystemClock.uptimeMillis();
        android.location.Location now = new android.location.Location(fix);
        now.setTime(System.currentTimeMillis());
        now.setElapsedRealtimeNanos(android.os.SystemClock.elapsedRealtimeNanos());
        shadowOf((android.location.LocationManager) app.getSystemService(android.content.Context.LOCATION_SERVICE)).simulateLocation(now);
    }

    /** The phone runs the services that the app starts, one instance each. */
    private void startService(Intent intent) {
        try {
            String name = intent.getComponent().getClassName();
            if (!services.containsKey(name)) {
                org.robolectric.android.controller.ServiceController<? extends android.app.Service> c =
                        Robolectric.buildService(Class.forName(name).asSubclass(android.app.Service.class), intent);
                // The line is idle; as a phone does, it tells a call-state listener no number (empty, not null).
                org.robolectric.util.ReflectionHelpers.setField(shadowOf((android.telephony.TelephonyManager)
                        c.get().getSystemService(android.content.Context.TELEPHONY_SERVICE)), "incomingPhoneNumber", "");
                services.put(name, c.create());
            }
            services.get(name).withIntent(intent).startCommand(0, services.size());
        } catch (Exception e) {
            System.out.println("! service " + intent + ": " + e);
        }
    }

    private void close(ActivityController<? extends Activity> c) {
        try {
            Activity a = c.get();
            if (!a.isDestroyed()) {
                if (!stopped.remove(c)) c.pause().stop();
                android.os.IBinder token = a.getWindow().getAttributes().token, window = a.getWindow().getDecorView().getWindowToken();
                c.destroy();
                // As the phone, it removes the windows that the activity left showing (its dialogs and popups).
                for (android.os.IBinder t : new android.os.IBinder[] {window, token}) {
                    if (t != null) android.view.WindowManagerGlobal.getInstance().closeAll(t, a.getClass().getName(), "Activity");
                }
            }
        } catch (RuntimeException e) {
            System.out.println("! closing: " + e);
        }
    }

    private Activity top() {
        if (stack.isEmpty()) throw new IllegalStateException("no activity is running");
        return stack.get(stack.size() - 1).get();
    }

    /**
     * The windows on the screen, top-most first: the top activity's window, its dialogs and popups, and app-wide
     * windows (an overlay). Windows of the activities behind it are hidden, as the phone's window manager hides them.
     * As on the phone, the activity's own window lies under its dialogs, a sub-window (a popup) just above its parent
     * window, and system windows above the app's.
     */
    private List<View> windows() {
        List<View> z = new ArrayList<>(); // bottom first
        java.util.Set<android.os.IBinder> shown = new java.util.HashSet<>();
        shown.add(top().getWindow().getAttributes().token);
        for (View w : android.view.inspector.WindowInspector.getGlobalWindowViews()) {
            WindowManager.LayoutParams lp = (WindowManager.LayoutParams) w.getLayoutParams();
            if (lp.token != null && !shown.contains(lp.token) || !w.isAttachedToWindow() || w.getVisibility() != View.VISIBLE) continue;
            shown.add(w.getWindowToken());
            int index = z.size();
            if (lp.type < WindowManager.LayoutParams.FIRST_SYSTEM_WINDOW) {
                while (index > 0 && layer(z.get(index - 1)) > layer(w)) index--;
            }
            if (lp.type >= WindowManager.LayoutParams.FIRST_SUB_WINDOW && lp.type <= WindowManager.LayoutParams.LAST_SUB_WINDOW) {
                for (int i = 0; i < z.size(); i++) if (z.get(i).getWindowToken() == lp.token) index = i + 1;
                while (index < z.size() && ((WindowManager.LayoutParams) z.get(index).getLayoutParams()).token == lp.token) index++;
            }
            z.add(index, w);
        }
        java.util.Collections.reverse(z);
        return z;
    }

    private static int layer(View window) {
        int type = ((WindowManager.LayoutParams) window.getLayoutParams()).type;
        return type >= WindowManager.LayoutParams.FIRST_SYSTEM_WINDOW ? 3 : type == WindowManager.LayoutParams.TYPE_BASE_APPLICATION ? 1 : 2;
    }

    /** What the window is: its dialog, popup or activity. */
    private String windowName(View window) {
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.getWindow().getDecorView() == window) return "dialog: " + d.getClass().getSimpleName();
        if (window == top().getWindow().getDecorView()) return "activity: " + top().getClass().getSimpleName();
        try { // a popup's window is the PopupWindow's own inner view
            java.lang.reflect.Field outer = window.getClass().getDeclaredField("this$0");
            outer.setAccessible(true);
            return "popup: " + outer.get(window).getClass().getSimpleName();
        } catch (ReflectiveOperationException e) {
            return "window: " + ((WindowManager.LayoutParams) window.getLayoutParams()).getTitle();
        }
    }

    /** The window that a finger at that point of the screen touches: the top-most one under it, or a modal one above it. */
    private View windowAt(float x, float y) {
        for (View w : windows()) {
            int flags = ((WindowManager.LayoutParams) w.getLayoutParams()).flags;
            if ((flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE) != 0) continue;
            if (contains(w, x, y) || (flags & (WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)) == 0) return w;
        }
        return null;
    }

    private static boolean contains(View v, float x, float y) {
        int[] at = new int[2];
        v.getLocationOnScreen(at);
        return x >= at[0] && y >= at[1] && x < at[0] + v.getWidth() && y < at[1] + v.getHeight();
    }

    /** A finger can press the view only where it shows on the screen, on top, and enabled; else the start says why. */
    private void reach(View v, String name) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        android.graphics.Rect shown = new android.graphics.Rect();
        if (v.getWidth() == 0 || v.getHeight() == 0) throw new IllegalArgumentException(name + " is zero-sized: a finger can't touch it");
        if (!v.getGlobalVisibleRect(shown) || !shown.contains(at[0] + v.getWidth() / 2, at[1] + v.getHeight() / 2)) {
            throw new IllegalArgumentException(name + " is off the screen: a finger can't touch it");
        }
        v.getLocationOnScreen(at);
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        View window = windowAt(x, y), hit = window == null ? null : under(window, x, y);
        if (window != v.getRootView()) throw new IllegalArgumentException(name + " is covered by the " + windowName(window) + ": the tap does nothing");
        if (hit == null) return;
        boolean related = false;
        for (View up = v; up != null && !related; up = up.getParent() instanceof View ? (View) up.getParent() : null) related = up == hit;
        for (View up = hit; up != null && !related; up = up.getParent() instanceof View ? (View) up.getParent() : null) related = up == v;
        if (!related) throw new IllegalArgumentException(name + " is covered by " + (hit.getId() == View.NO_ID ? hit.getClass().getSimpleName() : idName(hit)) + ": the tap does nothing");
        if (!hit.isEnabled()) throw new IllegalArgumentException(name + " is disabled: the tap does nothing");
    }

    /** The top-most view at that point of the screen that takes a tap (a clickable one), as the window's touch finds it. */
    private static View under(View v, float x, float y) {
        if (v.getVisibility() != View.VISIBLE || !contains(v, x, y)) return null;
        if (v instanceof ViewGroup) {
            for (int i = ((ViewGroup) v).getChildCount() - 1; i >= 0; i--) {
                View hit = under(((ViewGroup) v).getChildAt(i), x, y);
                if (hit != null) return hit;
            }
        }
        return v.isClickable() || v.isLongClickable() ? v : null;
    }

    /** A finger's touch through those points of the screen (one point: a tap): one window takes the whole gesture. */
    private void touch(float[] xs, float[] ys) {
        View target = windowAt(xs[0], ys[0]);
        if (target == null) return;
        int[] origin = new int[2];
        target.getLocationOnScreen(origin);
        float x = xs[0] - origin[0], y = ys[0] - origin[1];
        long down = android.os.SystemClock.uptimeMillis();
        for (int i = 0; i <= xs.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i < xs.length ? MotionEvent.ACTION_MOVE : MotionEvent.ACTION_UP;
            int p = Math.min(i, xs.length - 1);
            MotionEvent event = MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(), action, xs[p] - xs[0] + x, ys[p] - ys[0] + y, 0);
            event.setSource(android.view.InputDevice.SOURCE_TOUCHSCREEN);
            target.dispatchTouchEvent(event);
            event.recycle();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(action == MotionEvent.ACTION_UP ? 0 : 20));
        }
    }

    /** The view with that id name, in the top-most window that shows one. */
    private View find(String idName, int index) {
        for (View window : windows()) {
            List<View> found = new ArrayList<>();
            collect(window, v -> v.getId() != View.NO_ID && idName.equals(idName(v)), found);
            if (found.size() > index) return found.get(index);
        }
        for (View window : windows()) if (exists(window, v -> v.getId() != View.NO_ID && idName.equals(idName(v)))) {
            throw new IllegalArgumentException(idName + " is hidden: a finger can't touch it");
        }
        throw new IllegalArgumentException("no visible view " + idName + (index > 0 ? " #" + index : ""));
    }

    private View findText(String text) {
        for (View window : windows()) {
            List<View> found = new ArrayList<>();
            collect(window, v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()), found);
            if (!found.isEmpty()) return found.get(0);
        }
        throw new IllegalArgumentException("no visible text \"" + text + "\"");
    }

    private static boolean exists(View v, java.util.function.Predicate<View> match) {
        if (match.test(v)) return true;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (exists(((ViewGroup) v).getChildAt(i), match)) return true;
        return false;
    }

    /** A page of a ViewPager other than the current one: the phone shows only the current page. */
    private static boolean otherPage(View v) {
        if (!(v.getParent() instanceof androidx.viewpager.widget.ViewPager) || ((androidx.viewpager.widget.ViewPager.LayoutParams) v.getLayoutParams()).isDecor) return false;
        androidx.viewpager.widget.ViewPager pager = (androidx.viewpager.widget.ViewPager) v.getParent();
        return v.getLeft() - pager.getPaddingLeft() != pager.getScrollX();
    }

    private static void collect(View v, java.util.function.Predicate<View> match, List<View> found) {
        if (!v.isShown() || otherPage(v)) return;
        if (match.test(v)) found.add(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), match, found);
    }

    private static String idName(View v) {
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return null;
        }
    }

    private void print() {
        if (stack.isEmpty()) {
            System.out.println("(no activity)");
            return;
        }
        if (outside != null) {
            System.out.println("(outside the app) " + outside.getAction() + (outside.getData() != null ? " " + outside.getData() : "") + ": back returns to the app");
            return;
        }
        draw(); // a frame, as the screen would draw it (lists such as the drawer's fill in as they draw)
        shadowOf(Looper.getMainLooper()).idle();
        for (View window : windows()) { // top-most first
            System.out.println(windowName(window));
            describe(window, "  ");
        }
    }

    private static void describe(View v, String indent) {
        if (!v.isShown() || otherPage(v)) return;
        String id = v.getId() == View.NO_ID ? null : idName(v);
        if (v instanceof RecyclerView || v instanceof AbsListView) {
            ViewGroup list = (ViewGroup) v;
            System.out.println(indent + (id == null ? "list" : id) + ": " + list.getChildCount() + " rows shown");
            for (int i = 0; i < list.getChildCount(); i++) {
                StringBuilder row = new StringBuilder();
                List<View> texts = new ArrayList<>();
                collect(list.getChildAt(i), t -> t instanceof TextView && ((TextView) t).getText().length() > 0, texts);
                for (View t : texts) row.append(row.length() > 0 ? " | " : "").append(idName(t)).append('=').append(((TextView) t).getText());
                System.out.println(indent + "  [" + i + "] " + row);
            }
            return;
        }
        if (v instanceof TextView) {
            CharSequence text = ((TextView) v).getText();
            String check = v instanceof CompoundButton ? (((CompoundButton) v).isChecked() ? "[x] " : "[ ] ") : "";
            if (id != null || text.length() > 0) System.out.println(indent + (id == null ? "-" : id) + ": " + check + text);
        } else if (v instanceof ImageView && id != null && v.hasOnClickListeners()) {
            System.out.println(indent + id + ": (image button)");
        }
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) describe(((ViewGroup) v).getChildAt(i), indent);
    }

    /** The screen: each window drawn where it lies, bottom first, with the dim that a dialog asks for behind it. */
    private Bitmap draw() {
        android.util.DisplayMetrics screen = app.getResources().getDisplayMetrics();
        Bitmap bitmap = Bitmap.createBitmap(screen.widthPixels, screen.heightPixels, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        List<View> windows = windows();
        for (int i = windows.size() - 1; i >= 0; i--) {
            View w = windows.get(i);
            WindowManager.LayoutParams lp = (WindowManager.LayoutParams) w.getLayoutParams();
            if ((lp.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) canvas.drawColor(Math.round(lp.dimAmount * 255) << 24);
            int[] at = new int[2];
            w.getLocationOnScreen(at);
            canvas.save();
            canvas.translate(at[0], at[1]);
            w.draw(canvas);
            canvas.restore();
        }
        return bitmap;
    }

    private void shot(String file) throws Exception {
        Bitmap bitmap = draw();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved " + file);
    }

    /** The phone's microphone: a recorder writes what it hears (silence) to its output file, as long as the time recorded. */
    @org.robolectric.annotation.Implements(android.media.MediaRecorder.class)
    public static class Microphone extends org.robolectric.shadows.ShadowMediaRecorder {
        private long started;

        @Override
        @org.robolectric.annotation.Implementation
        protected void start() {
            super.start();
            started = android.os.SystemClock.uptimeMillis();
        }

        @Override
        @org.robolectric.annotation.Implementation
        protected void stop() {
            super.stop();
            long millis = android.os.SystemClock.uptimeMillis() - started;
            boolean amr = getAudioEncoder() == android.media.MediaRecorder.AudioEncoder.AMR_NB;
            try (java.io.OutputStream out = getOutputPath() != null ? new FileOutputStream(getOutputPath()) : new FileOutputStream(getOutputFileDescriptor())) {
                if (amr) { // AMR-NB at 12.2 kbit/s: a 32-byte frame every 20 ms
                    out.write("#!AMR\n".getBytes("US-ASCII"));
                    byte[] frame = new byte[32];
                    frame[0] = 0x3C;
                    for (long t = 0; t < millis; t += 20) out.write(frame);
                } else { // other encoders: the bit rate set (AAC's default 128 kbit/s)
                    int bitRate = getAudioEncodingBitRate() > 0 ? getAudioEncodingBitRate() : 128000;
                    out.write(new byte[(int) (millis * bitRate / 8000)]);
                }
            } catch (java.io.IOException e) {
                throw new RuntimeException(e);
            }
        }
    }

    private static void putExtra(Intent intent, String flag, String key, String value) {
        switch (flag) {
            case "--ei": intent.putExtra(key, Integer.parseInt(value)); break;
            case "--el": intent.putExtra(key, Long.parseLong(value)); break;
            case "--ez": intent.putExtra(key, Boolean.parseBoolean(value)); break;
            default: intent.putExtra(key, value);
        }
    }

    /** Sets the server key in the app's preferences file, keeping its other entries. */
    private static void writeServer(Path prefs, String url) throws Exception {
        String xml = Files.exists(prefs) ? new String(Files.readAllBytes(prefs), "UTF-8")
                : "<?xml version='1.0' encoding='utf-8' standalone='yes' ?>\n<map>\n</map>\n";
        xml = xml.replaceAll("\\s*<string name=\"" + SERVER_KEY + "\">[^<]*</string>", "");
        String entry = "    <string name=\"" + SERVER_KEY + "\">" + url.replace("&", "&amp;").replace("<", "&lt;") + "</string>\n";
        xml = xml.contains("<map />") ? xml.replace("<map />", "<map>\n" + entry + "</map>") : xml.replace("</map>", entry + "</map>");
        Files.createDirectories(prefs.getParent());
        Files.write(prefs, xml.getBytes("UTF-8"));
    }

    private static void delete(Path tree) throws Exception {
        if (Files.isDirectory(tree)) try (Stream<Path> old = Files.walk(tree)) {
            old.sorted(java.util.Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
        }
    }

    private static void copyTree(Path from, Path to) throws Exception {
        if (!Files.isDirectory(from)) return;
        try (Stream<Path> paths = Files.walk(from)) {
            for (Path p : (Iterable<Path>) paths::iterator) {
                Path target = to.resolve(from.relativize(p).toString());
                if (Files.isDirectory(p)) Files.createDirectories(target);
                else Files.copy(p, target, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }
}
