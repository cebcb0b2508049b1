/*
 * Tests for the driver's task list, the new-task alert, the router that opens a task at its
 * current step, and rejecting a task. Also static helpers that DriverStepsTest imports: freshData,
 * thePhoneAllows, home, awaitStarted, stored, run, find and row. The helpers take the AppTestBase
 * instance because they need its login, operator calls and started-activity queue. run is the
 * waiting primitive behind most assertions: it advances the paused main looper and sleeps so
 * background network work can finish. find and row locate views by visible text, and row lifts a
 * match up to its list row so clicks reach the row.
 */
package com.dalvolin.saajishi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import com.dalvolin.saajishi.core.constants.Constants;
import com.dalvolin.saajishi.core.utils.EventBusUtils;
import com.dalvolin.saajishi.greendao.bean.dbCurrentTask;
import com.dalvolin.saajishi.greendao.db.AppConfigDaoOpe;
import com.dalvolin.saajishi.greendao.db.CurrentTaskDaoOpe;
import com.dalvolin.saajishi.modules.main.ui.MainActivity;
import com.dalvolin.saajishi.modules.notice.ui.NewOrderDriverActivity;
import com.dalvolin.saajishi.modules.task.ui.DriverRejectOrderActivity;
import com.dalvolin.saajishi.modules.task.ui.PicTemplateActivity;
import com.dalvolin.saajishi.modules.task.ui.ReadySetOutActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.SubscriberExceptionEvent;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The driver's task list, the new-task alert, accepting (the router) and rejecting. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h3000dp")
public class DriverTasksTest extends AppTestBase {
    /**
     * Holds the last exception EventBus reported from any subscriber. Only the list test registers
     * this object, so in other tests it stays null.
     */
    private Throwable thrown;

    static {
        // The static block runs once when the class loads, before any activity is built, so code
        // that reads java.vm.name sees the Android VM's name.
        System.setProperty("java.vm.name", "Dalvik");
    }

    @Before
    public void thePhoneAllows() throws Exception {
        thePhoneAllows(app);
    }

    @After
    public void leaveNoRows() {
        freshData();
    }

    /** The app's database session and the push poller are process-wide: each test starts (and leaves) them as a fresh install. */
    static void freshData() {
        // Clearing the push library's static alias makes the next login set it up again, as on a
        // fresh install.
        org.robolectric.util.ReflectionHelpers.setStaticField(cn.jpush.android.api.JPushInterface.class, "alias", null);
        // Every DAO's rows are deleted, so no task, template or config from an earlier test is
        // left.
        for (org.greenrobot.greendao.AbstractDao<?, ?> dao : com.dalvolin.saajishi.core.app.MyApplication.getDaoSession().getAllDaos()) dao.deleteAll();
        // Clearing the session drops the entities greenDAO has cached, so later queries read the
        // emptied tables and not cached objects.
        com.dalvolin.saajishi.core.app.MyApplication.getDaoSession().clear();
    }

    static void thePhoneAllows(android.app.Application app) throws Exception {
        // Clears rows first, so the setup also covers tests that run without a preceding @After.
        freshData();
        // The app's content providers (SoulPermission's among them) run as on the phone.
        for (android.content.pm.ProviderInfo p : app.getPackageManager().getPackageInfo(app.getPackageName(), android.content.pm.PackageManager.GET_PROVIDERS).providers) {
            // Only providers that cannot already be resolved are set up, which avoids registering
            // an authority twice.
            if (app.getContentResolver().acquireContentProviderClient(p.authority) == null) {
                Robolectric.setupContentProvider(Class.forName(p.name).asSubclass(android.content.ContentProvider.class), p.authority);
            }
        }
        // The permissions cover calling, the camera, storage and location, so the screens do not
        // stop at a runtime permission request.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @Test
    public void theListShowsANewTaskAndTimesAnUnacceptedOneOut() throws Exception {
        MainActivity main = home(this, DRIVER);
        // Registering lets onThrown receive any exception that another subscriber throws.
        EventBusUtils.register(this);
        // Logging in with a new task waiting starts the new-task alert.
        assertNotNull(nextStarted(NewOrderDriverActivity.class));
        assertTrue(run(() -> find(main, "SAA20240001") != null, 5));
        dbCurrentTask task = CurrentTaskDaoOpe.queryTaskId(2001L);
        // The window is shrunk to 2 and saved, so the list's countdown runs out within the 10 s
        // poll below.
        task.setEstimatedTimeOfReceipt(2);
        CurrentTaskDaoOpe.updateTask(task);
        // A timed-out task leaves both the database and the list, while task 2002 stays listed.
        assertTrue(run(() -> CurrentTaskDaoOpe.queryTaskId(2001L) == null && find(main, "SAA20240001") == null, 10));
        assertNotNull(find(main, "SAA20240002"));
        assertNull(thrown); // the countdown walks the rows left after the time-out
    }

    @Subscribe
    public void onThrown(SubscriberExceptionEvent event) {
        // SubscriberExceptionEvent carries the throwable of a failing subscriber, which EventBus
        // otherwise only logs.
        thrown = event.throwable;
    }

    @Test
    public void aWindowOfZeroFromTheServerCountsAsFiveMinutes() throws Exception {
        operator("update-order?orderId=1001&estimatedTimeOfReceipt=0"); // task 2001 was dispatched a minute ago
        home(this, DRIVER);
        // Zero is replaced by five minutes. Read in seconds, 300 less the minute since dispatch
        // leaves about 240, which is above 200.
        assertTrue(CurrentTaskDaoOpe.queryTaskId(2001L).getEstimatedTimeOfReceipt() > 200);
    }

    @Test
    public void theAlertRejectsAndAccepts() throws Exception {
        home(this, DRIVER);
        // The alert is built from the Intent the app started at login, so it shows task 2001 of
        // order 1001.
        NewOrderDriverActivity alert = open(this, NewOrderDriverActivity.class);
        alert.findViewById(R.id.tv_order_refuse_click).performClick();
        Intent reject = nextStarted(DriverRejectOrderActivity.class);
        assertEquals(2001, reject.getLongExtra("taskId", 0));
        assertEquals(1001, reject.getLongExtra("orderId", 0));
        // Accepting closes the alert and opens set-out for task 2001, and the backend then reports
        // node 1.
        alert.findViewById(R.id.tv_order_receive_clidk).performClick();
        assertTrue(alert.isFinishing());
        assertEquals(2001, awaitStarted(this, ReadySetOutActivity.class).getLongExtra("taskId", 0));
        assertEquals(1, stored(this, "tasks", 2001).get("nodeStatus").getAsInt());
    }

    @Test
    public void openingATaskOpensTheScreenForItsStep() throws Exception {
        // The technician's task is at the rescue site (server node 3): the router opens that photo step.
        MainActivity main = home(this, TECHNICIAN);
        assertTrue(run(() -> find(main, "SAA20240006") != null, 5));
        // The router reads the task's current node and opens the matching screen; here that is the
        // photo step at node 3.
        row(find(main, "SAA20240006")).performClick();
        Intent photos = awaitStarted(this, PicTemplateActivity.class);
        assertEquals(2006, photos.getLongExtra("taskId", 0));
        assertEquals(3, photos.getIntExtra("nodeStatus", 0));
    }

    @Test
    public void rejectSendsTheReasonAndAnEmptyFreeTextIsRefused() throws Exception {
        home(this, DRIVER);
        Intent intent = new Intent(app, DriverRejectOrderActivity.class).putExtra("taskId", 2001L).putExtra("orderId", 1001L);
        DriverRejectOrderActivity reject = Robolectric.buildActivity(DriverRejectOrderActivity.class, intent).setup().get();
        // The fourth reason needs free text, so committing with the box empty only shows the
        // toast.
        reject.findViewById(R.id.radio_bt_4).performClick();
        reject.findViewById(R.id.bt_commit).performClick();
        assertEquals("内容为空", ShadowToast.getTextOfLatestToast());
        ((EditText) reject.findViewById(R.id.et_other)).setText("路上堵车");
        reject.findViewById(R.id.bt_commit).performClick();
        // The screen closes once the backend has accepted the rejection, which takes a network
        // round trip.
        assertTrue(run(reject::isFinishing, 10));
        assertEquals(8, stored(this, "tasks", 2001).get("taskStatus").getAsInt());
        // The typed reason is checked where the backend reports it, on task 2001's financial
        // count.
        assertTrue(get("/service-financial/financial-count-info?taskId=2001").contains("\"exceptionDescriptionText\":\"路上堵车\""));
    }

    // What the driver's flow tests share.

    /** Logs in and opens the home screen; returns once the task list has loaded. */
    static MainActivity home(AppTestBase test, String phone) throws Exception {
        // Every role in these tests logs in with the same password.
        assertTrue(test.logIn(phone, "123456"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The home screen fetches the list in the background, so the test waits until the database
        // holds at least one task.
        assertTrue(run(() -> !CurrentTaskDaoOpe.queryAllTask().isEmpty(), 10));
        assertTrue(run(() -> AppConfigDaoOpe.queryAppConfig(Constants.APP_CHANGE_MILE) != null, 10)); // the car info is in
        return main;
    }

    /** Builds the activity that the app started last (passing over others). */
    static <T extends Activity> T open(AppTestBase test, Class<T> activity) throws Exception {
        // awaitStarted skips started Intents for other classes, so the activity is built with the
        // Intent that was meant for it.
        return Robolectric.buildActivity(activity, awaitStarted(test, activity)).setup().get();
    }

    static Intent awaitStarted(AppTestBase test, Class<? extends Activity> activity) throws Exception {
        // A one-slot array carries the Intent out of the lambda, which can only capture
        // effectively final locals.
        Intent[] intent = new Intent[1];
        // The class name is the assertion message, so a timeout names the screen that never
        // opened.
        assertTrue(activity.getSimpleName(), run(() -> (intent[0] = test.nextStarted(activity)) != null, 10));
        return intent[0];
    }

    /** The task or order (list "tasks" or "orders") as the backend stores it. */
    static JsonObject stored(AppTestBase test, String list, long id) {
        try {
            // The backend's state is fetched fresh on each call, and the named list is read from
            // its "content" object.
            for (JsonElement t : JsonParser.parseString(test.operator("state")).getAsJsonObject().getAsJsonObject("content").getAsJsonArray(list)) {
                // Tasks are matched on taskId and orders on orderId. The first element with the id
                // is returned.
                if (t.getAsJsonObject().get(list.equals("tasks") ? "taskId" : "orderId").getAsLong() == id) return t.getAsJsonObject();
            }
        } catch (Exception e) {
            // Parsing or network errors become an AssertionError, so callers need no throws
            // clause. A missing id returns null.
            throw new AssertionError(e);
        }
        return null;
    }

    /** Like await, but lets the looper's clock move on, so that layouts and delayed posts run. */
    static boolean run(BooleanSupplier condition, int seconds) throws InterruptedException {
        // The deadline uses wall-clock time, because the looper's clock is moved on separately
        // below.
        long end = System.currentTimeMillis() + seconds * 1000L;
        while (System.currentTimeMillis() < end) {
            // Advancing the paused main looper by 50 ms runs posted and delayed work, for example
            // layouts and countdown ticks.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) return true;
            // The sleep gives background threads, such as HTTP calls, real time to finish. Each
            // round lasts at least 50 ms of wall time.
            Thread.sleep(50);
        }
        // On timeout it returns false; run(() -> false, n) is used simply to let n seconds pass.
        return false;
    }

    static View find(Activity activity, String text) {
        return find(activity.getWindow().getDecorView(), text);
    }

    static View find(View view, String text) {
        // Matching is by substring, and the first TextView found depth-first in child order wins.
        // An EditText is a TextView, so its text can match too.
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The list row that holds the view. */
    static View row(View view) {
        while (!(view.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) view = (View) view.getParent();
        // The returned view is the direct child of the RecyclerView, the row the list holds for
        // that position.
        return view;
    }
}
