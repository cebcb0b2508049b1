/*
 * Tests the app's login, session handling, server address setting, push delivery, notifications
 * and OSS upload against the BackendServer that AppTestBase starts on a free port before each
 * test. Tests drive the app through its own screens and use the base class's operator and get
 * calls to change server state or read it back with the stored session id. Once a test registers
 * itself on EventBus, onEvent collects every posted event into the events list and first searches
 * it. The base class unregisters the test after each one, so events never outlive their test.
 */
package com.dalvolin.saajishi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import com.dalvolin.saajishi.core.constants.Constants;
import com.dalvolin.saajishi.core.eventbus.AdminCancelOrderEvent;
import com.dalvolin.saajishi.core.eventbus.AdminNewOrderEvent;
import com.dalvolin.saajishi.core.eventbus.CancelTaskEvent;
import com.dalvolin.saajishi.core.eventbus.DriverMessageEvent;
import com.dalvolin.saajishi.core.eventbus.HomeMessageEvent;
import com.dalvolin.saajishi.core.eventbus.ReviseTaskEvent;
import com.dalvolin.saajishi.core.eventbus.UpdatePayCompleteEvent;
import com.dalvolin.saajishi.core.utils.EventBusUtils;
import com.dalvolin.saajishi.core.utils.SPUtil;
import com.dalvolin.saajishi.greendao.bean.dbImageTemplate;
import com.dalvolin.saajishi.greendao.db.ImageTemplateDaoOpe;
import com.dalvolin.saajishi.modules.login.ui.LoginActivity;
import com.dalvolin.saajishi.modules.main.ui.MainActivity;
import com.dalvolin.saajishi.modules.task.ui.PicTemplateActivity;
import com.dalvolin.saajishi.tools.cache.UserLoginDataUtils;
import com.dalvolin.saajishi.tools.oss.api.ClientOSSMgr;
import com.dalvolin.saajishi.tools.oss.api.OssPicUploadApi;
import java.io.File;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The app's own calls through the backend stand-in: login, the session, the server setting, push delivery, OSS uploads. */
@RunWith(RobolectricTestRunner.class)
public class BackendCallsTest extends AppTestBase {
    /**
     * Every event delivered to onEvent while the test is registered, in arrival order. JUnit
     * builds a new test instance for each method, so each test starts with an empty list.
     */
    private final List<Object> events = new ArrayList<>();

    @Test
    public void loginSucceedsAndOpensTheHomeScreen() throws Exception {
        assertTrue(logIn(DRIVER, "123456"));
        assertTrue(SPUtil.getBoolean(app, Constants.LOGIN_STATUS, false));
        // A non-empty session id is what get later sends as the sessionId header.
        assertFalse(SPUtil.getString(Constants.LOGIN_SESSION_ID).isEmpty());
        // The stored login data must carry role type 1, the value the server returns for DRIVER.
        assertEquals(1, UserLoginDataUtils.getLoginData(app).getRoleType());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() throws Exception {
        // 654321 is not DRIVER's password, so logIn's 10 s wait for the home screen runs out and
        // it returns false.
        assertFalse(logIn(DRIVER, "654321"));
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        // Default false: only a stored true would fail this check.
        assertFalse(SPUtil.getBoolean(app, Constants.LOGIN_STATUS, false));
        // A failed login as someone else keeps the last user's stored tasks.
        SPUtil.putString(Constants.LOGIN_PHONE, DRIVER);
        dbImageTemplate kept = new dbImageTemplate();
        kept.setTaskId(2001L);
        ImageTemplateDaoOpe.insertData(List.of(kept));
        assertFalse(logIn(ADMIN, "654321"));
        // The row for task 2001, stored while LOGIN_PHONE named DRIVER, must still be there after
        // ADMIN's login fails.
        assertEquals(1, ImageTemplateDaoOpe.queryImageTemplate(2001L).size());
    }

    @Test
    public void aDroppedSessionLogsTheUserOut() throws Exception {
        assertTrue(logIn(DRIVER, "123456"));
        // Asks the server's operator endpoint to drop DRIVER's session. The home screen built next
        // must then end on the login screen with the login flag and the session id cleared.
        operator("drop-session?phone=" + DRIVER);
        Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(await(() -> started(LoginActivity.class), 10));
        // The default here is true, so a missing key would fail the check and only a stored false
        // passes.
        assertFalse(SPUtil.getBoolean(app, Constants.LOGIN_STATUS, true));
        assertEquals("", SPUtil.getString(Constants.LOGIN_SESSION_ID));
    }

    @Test
    public void theServerSettingReceivesEveryRequestTheVersionCheckIncluded() throws Exception {
        // Port 0 takes a free port. This socket receives the app's requests so the test can read
        // the raw request line.
        try (ServerSocket other = new ServerSocket(0)) {
            // After 10 s without a request, accept throws SocketTimeoutException and the test
            // fails instead of hanging.
            other.setSoTimeout(10000);
            // Replaces the address startServer stored, so the login screen's requests come to this
            // socket.
            SPUtil.putString(Constants.HTTP_URL, "http://127.0.0.1:" + other.getLocalPort());
            Robolectric.buildActivity(LoginActivity.class).setup();
            String requestLine;
            do { // the push stand-in of an earlier test may poll here too
                try (Socket s = other.accept()) {
                    // Only the first line is read (method, path and protocol), and the connection
                    // is closed without a reply.
                    requestLine = new Scanner(s.getInputStream()).nextLine();
                }
            } while (requestLine.startsWith("GET /push/poll"));
            // The first request that is not a poll must be the version check, which shows that it
            // too uses the configured address.
            assertEquals("POST /admin/Api/Version/checkVersion HTTP/1.1", requestLine);
        }
    }

    @Test
    public void pushMessagesReachTheReceiversEvents() throws Exception {
        assertTrue(logIn(DRIVER, "123456"));
        Robolectric.buildActivity(MainActivity.class).setup();
        // A photo step screen for task 2002 is open so that push handling can finish it. The wait
        // below checks step.isFinishing().
        PicTemplateActivity step = Robolectric.buildActivity(PicTemplateActivity.class, new Intent().putExtra("taskId", 2002L)).setup().get();
        // From here on, onEvent records every event posted on the bus.
        EventBusUtils.register(this);
        int[] types = {1, 2, 3, 4, 5, 6, 9, 15};
        // Each type goes out as its own push for task 2002. %7B%7D is the URL-encoded form of {},
        // an empty JSON object as content.
        for (int type : types) operator("push?phone=" + DRIVER + "&jnType=" + type + "&jnId=2002&jnContent=%7B%7D&message=m");
        // Waits up to 15 s for all of these: DriverMessageEvent with typeId 3 and with 2,
        // HomeMessageEvent with typeId 15, any instance of the four other event classes, and the
        // step screen finishing. Which push produced which event is not checked.
        assertTrue(await(() -> first(DriverMessageEvent.class, 3) != null && first(ReviseTaskEvent.class, -1) != null
                && first(UpdatePayCompleteEvent.class, -1) != null && first(CancelTaskEvent.class, -1) != null
                && first(AdminNewOrderEvent.class, -1) != null && first(AdminCancelOrderEvent.class, -1) != null
                && first(DriverMessageEvent.class, 2) != null
                && first(HomeMessageEvent.class, 15) != null && step.isFinishing(), 15));
    }

    @Test
    public void aTappedNotificationOpensTheHomeScreenWithItsText() throws Exception {
        assertTrue(logIn(DRIVER, "123456"));
        Robolectric.buildActivity(MainActivity.class).setup();
        // The operator sends DRIVER a notification push with title t and content c.
        operator("notify?phone=" + DRIVER + "&title=t&content=c");
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // A one-element array lets the lambda keep the notification it found, because a lambda
        // cannot assign a local variable.
        Notification[] shown = new Notification[1];
        assertTrue(await(() -> (shown[0] = shadowOf(manager).getAllNotifications().stream()
                .filter(n -> "t".equals(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TITLE)))).findFirst().orElse(null)) != null, 10));
        // send fires the notification's PendingIntent just as a tap does.
        shown[0].contentIntent.send(); // the user taps it
        Intent[] opened = new Intent[1];
        assertTrue(await(() -> (opened[0] = nextStarted(MainActivity.class)) != null, 10));
        // The notification's content reaches the home screen as the cn.jpush.android.ALERT extra.
        assertEquals("c", opened[0].getStringExtra("cn.jpush.android.ALERT"));
    }

    @Test
    public void anUploadedPictureReachesTheServerThroughItsCallback() throws Exception {
        // The OSS client is static and built once per process: build it again for this test's application.
        org.robolectric.util.ReflectionHelpers.setStaticField(ClientOSSMgr.class, "mOssService", null);
        // initOSS runs after the field is cleared, so the client is built again. The await below
        // then waits up to 5 s for getOSS to return it.
        ClientOSSMgr.initOSS();
        assertTrue(logIn(DRIVER, "123456"));
        assertTrue(await(() -> ClientOSSMgr.getOSS() != null, 5));
        File jpeg = File.createTempFile("pic", ".jpg");
        // 0xFF 0xD8 and 0xFF 0xD9 are the JPEG start and end markers. The file looks like a JPEG,
        // and the three bytes between carry no picture.
        Files.write(jpeg.toPath(), new byte[] {(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9});
        // Task 2002, order 1002, template item 31 and node status 3 say where the picture belongs.
        // Item 31 is what the server's listing must show afterwards.
        dbImageTemplate template = new dbImageTemplate();
        template.setTaskId(2002);
        template.setOrderId(1002);
        template.setTemplateItemId(31);
        template.setNodeStatus(3);
        template.setLocalImg(jpeg.getPath());
        String[] result = new String[1];
        // The object is not kept: the await on result[0] shows that constructing it starts the
        // upload. The listener stores "ok" with the URL, or "failed" with the message.
        new OssPicUploadApi(template, true, new OssPicUploadApi.PicUploadListener() {
            @Override public void onPicUploadProgress(long currentSize, long totalSize) { }
            @Override public void onPicUploadSuccess(String picUrl) { result[0] = "ok " + picUrl; }
            @Override public void onPicUploadFailure(String failMsg) { result[0] = "failed " + failMsg; }
        });
        assertTrue(await(() -> result[0] != null, 15));
        // The message argument shows the failure text when the upload reported failure.
        assertTrue(result[0], result[0].startsWith("ok "));
        String pictures = get("/task/get-all-pic?taskId=2002");
        // The server's picture list for task 2002 must hold item 31, which shows the upload's
        // callback reached the server.
        assertTrue(pictures, pictures.contains("\"templateItemId\":31"));
    }

    /**
     * Subscribes to Object, so with EventBus's default event inheritance every posted event
     * arrives here.
     */
    @Subscribe
    public void onEvent(Object event) {
        events.add(event);
    }

    /**
     * Returns the first recorded event of that class. With eventType below 0, any instance
     * matches. Otherwise only a DriverMessageEvent or HomeMessageEvent with that typeId matches,
     * so other classes never match a non-negative eventType. For example,
     * first(DriverMessageEvent.class, 3) passes over an event with typeId 2.
     */
    private Object first(Class<?> type, int eventType) {
        for (Object e : events) {
            if (!type.isInstance(e)) continue;
            if (eventType < 0) return e;
            if (e instanceof DriverMessageEvent && ((DriverMessageEvent) e).typeId == eventType) return e;
            if (e instanceof HomeMessageEvent && ((HomeMessageEvent) e).typeId == eventType) return e;
        }
        return null;
    }
}
