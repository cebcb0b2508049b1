package com.dalvolin.saajishi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.CheckBox;
import android.widget.EditText;
import backend.BackendServer;
import com.dalvolin.saajishi.core.app.MyApplication;
import com.dalvolin.saajishi.core.constants.Constants;
import com.dalvolin.saajishi.core.utils.EventBusUtils;
import com.dalvolin.saajishi.core.utils.SPUtil;
import com.dalvolin.saajishi.greendao.DbManager;
import com.dalvolin.saajishi.modules.login.ui.LoginActivity;
import com.dalvolin.saajishi.modules.main.ui.MainActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Scanner;
import java.util.function.BooleanSupplier;
import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** What the tests that run the app against the backend stand-in share: the server in-process, login, waiting, the operator. */
public abstract class AppTestBase {
    protected static final String DRIVER = "13800000001";
    protected static final String ADMIN = "13800000002";
    protected static final String TECHNICIAN = "13800000003";
    protected final Application app = RuntimeEnvironment.getApplication();
    protected BackendServer server;

    @Before
    public void startServer() throws Exception {
        freshProcess(app);
        server = BackendServer.start(0);
        SPUtil.putString(Constants.HTTP_URL, server.url());
    }

    @After
    public void stopServer() {
        EventBusUtils.unregister(this);
        server.stop();
    }

    /**
     * Robolectric keeps static fields from one test to the next, where a phone starts a new process: the database
     * session and EventBus (with the subscribers of earlier tests' screens) start anew.
     */
    static void freshProcess(Application app) {
        ReflectionHelpers.setStaticField(DbManager.class, "mDaoMaster", null);
        ReflectionHelpers.setStaticField(MyApplication.class, "mDaoSession", DbManager.getDaoSession(app));
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
    }

    /** Logs in through the login screen; true when it opens the home screen. */
    protected boolean logIn(String phone, String password) throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_user)).setText(phone);
        ((EditText) login.findViewById(R.id.et_pwd)).setText(password);
        ((CheckBox) login.findViewById(R.id.checkBox)).setChecked(true);
        login.findViewById(R.id.bt_login).performClick();
        return await(() -> started(MainActivity.class), 10);
    }

    /** True when the activity was started since the last look (the started intents before it are passed over). */
    protected boolean started(Class<? extends Activity> activity) {
        return nextStarted(activity) != null;
    }

    /** The next started intent for that activity, or null. */
    protected Intent nextStarted(Class<? extends Activity> activity) {
        for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(activity.getName())) return i;
        }
        return null;
    }

    /** Runs the main looper until the condition holds; false after that many seconds. */
    protected static boolean await(BooleanSupplier condition, int seconds) throws InterruptedException {
        long end = System.currentTimeMillis() + seconds * 1000L;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return true;
            Thread.sleep(50);
        }
        return false;
    }

    /**
     * The picker (camera or album) hands the screen a picture for its request: a JPEG of that colour, the original as
     * a content Uri (as from Android 10, read through the resolver) with the compressed copy's path beside it.
     */
    protected void pickerReturnsPicture(Activity screen, Intent request, int colour, boolean compressed) throws Exception {
        File picture = File.createTempFile("pic", ".jpg");
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(colour);
        try (OutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Uri original = Uri.parse("content://media/external/images/media/" + picture.getName().hashCode());
        shadowOf(app.getContentResolver()).registerInputStreamSupplier(MediaStore.setRequireOriginal(original), () -> {
            try {
                return new FileInputStream(picture);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        });
        LocalMedia media = new LocalMedia();
        media.setPath(original.toString());
        media.setCompressPath(picture.getPath());
        media.setCompressed(compressed);
        shadowOf(screen).receiveResult(request, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
    }

    protected String operator(String request) throws Exception {
        return get("/operator/" + request);
    }

    /** A GET on the backend with the current session. */
    protected String get(String path) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + path).openConnection();
        c.setRequestProperty("sessionId", SPUtil.getString(Constants.LOGIN_SESSION_ID));
        try (InputStream in = c.getInputStream()) {
            return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
    }
}
