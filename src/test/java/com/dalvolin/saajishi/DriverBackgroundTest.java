/*
 * Tests work the driver's app does outside direct taps: a location heartbeat that logs out once
 * the session is dropped, a geofence entry broadcast that opens the photo step for its task, and a
 * node saved while offline that reaches the server once the network returns. It reuses
 * DriverCompletionTest's static openTask, build and awaitStarted, and the base class's operator
 * and get, to set up and read server state. network changes the shadowed active network and then
 * broadcasts the change.
 */
package com.dalvolin.saajishi;

import static com.dalvolin.saajishi.DriverCompletionTest.awaitStarted;
import static com.dalvolin.saajishi.DriverCompletionTest.build;
import static com.dalvolin.saajishi.DriverCompletionTest.openTask;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import com.amap.api.fence.GeoFence;
import com.dalvolin.saajishi.greendao.db.CurrentTaskDaoOpe;
import com.dalvolin.saajishi.modules.login.ui.LoginActivity;
import com.dalvolin.saajishi.modules.main.ui.MainActivity;
import com.dalvolin.saajishi.modules.task.ui.MapActivity;
import com.dalvolin.saajishi.modules.task.ui.PicTemplateActivity;
import com.dalvolin.saajishi.tools.location.GPSLocationService;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;

/** What runs behind the driver's screens: the heartbeat, the set-out fence, offline nodes sent on reconnect. */
@RunWith(RobolectricTestRunner.class)
public class DriverBackgroundTest extends AppTestBase {
    static {
        // Set in a static initializer, so it holds when the class loads, before any of its tests
        // run.
        System.setProperty("java.vm.name", "Dalvik"); // the heartbeat's Retrofit replies on the main thread, as on the phone
    }

    @Test
    public void aFailedHeartbeatLogsOut() throws Exception {
        GPSLocationService.getInstance().destroyLocation(); // the singleton outlives the last test's application
        assertTrue(logIn(DRIVER, "123456"));
        Robolectric.buildActivity(MainActivity.class).setup();
        // Waits up to 10 s until the home screen's task list has stored task 2002 in the local
        // database.
        assertTrue(await(() -> CurrentTaskDaoOpe.queryTaskId(2002L) != null, 10));
        operator("drop-session?phone=" + DRIVER);
        // idleFor moves the looper clock forward 40 s and runs whatever falls due, so delayed
        // location and heartbeat work run without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(40)); // the next fix, and its heartbeat
        // awaitStarted asserts on its own, so the test fails if the login screen has not started
        // within 10 s.
        awaitStarted(this, LoginActivity.class);
    }

    @Test
    public void aFenceInOpensTheSetOutTask() throws Exception {
        // Turns automatic arrival off for order 1002 first, so the autoArrive flag checked at the
        // end must come from the fence entry, not from the order.
        operator("update-order?orderId=1002&arriveAutomatically=0");
        assertTrue(logIn(DRIVER, "123456"));
        get("/task/update-rescue?taskId=2002&nodeStatus=2");
        Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(await(() -> CurrentTaskDaoOpe.queryTaskId(2002L) != null, 10));
        // The extras carry STATUS_IN and the task id 2002 as text in the custom id. setPackage
        // limits delivery to this app.
        Intent in = new Intent("com.location.apis.geofencedemo.broadcast").setPackage(app.getPackageName())
                .putExtra(GeoFence.BUNDLE_KEY_FENCESTATUS, GeoFence.STATUS_IN).putExtra(GeoFence.BUNDLE_KEY_FENCEID, "1")
                .putExtra(GeoFence.BUNDLE_KEY_CUSTOMID, "2002");
        app.sendBroadcast(in); // as the fence client sends it when the phone enters the task's outset fence
        Intent step = awaitStarted(this, PicTemplateActivity.class);
        // The step opens for the task named in the broadcast's custom id.
        assertEquals(2002L, step.getLongExtra("taskId", 0));
        assertTrue(CurrentTaskDaoOpe.queryTaskId(2002L).getAutoArrive());
    }

    @Test
    public void anOfflineNodeIsSentOnReconnect() throws Exception {
        openTask(this, DRIVER, 2002);
        // Offline before the step is submitted, so the node change cannot go to the server at
        // once.
        network(false);
        build(PicTemplateActivity.class, new Intent().putExtra("taskId", 2002L).putExtra("nodeStatus", 2).putExtra("title", "出发拍照"))
                .findViewById(R.id.bt_next_step).performClick();
        build(MapActivity.class, awaitStarted(this, MapActivity.class));
        // The server still shows node status 1, so the node was held back while offline.
        assertTrue(get("/task/task-info?taskId=2002").contains("\"nodeStatus\":1"));
        // Back online. The loop then polls the server for up to 10 s until the node status reads
        // 2.
        network(true);
        assertTrue(await(() -> {
            try {
                return get("/task/task-info?taskId=2002").contains("\"nodeStatus\":2");
            } catch (Exception e) {
                // BooleanSupplier cannot throw checked exceptions, so get's exception is rethrown
                // unchecked.
                throw new RuntimeException(e);
            }
        }, 10));
    }

    /**
     * Sets a Wi-Fi NetworkInfo, connected or disconnected, as the active network, then sends
     * CONNECTIVITY_ACTION. The state is set first so that receivers reading the active network see
     * the new value.
     */
    private void network(boolean connected) {
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(connected ? NetworkInfo.DetailedState.CONNECTED
                : NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, connected ? NetworkInfo.State.CONNECTED
                : NetworkInfo.State.DISCONNECTED));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    }
}
