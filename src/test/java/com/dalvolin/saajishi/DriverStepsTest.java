/*
 * Robolectric tests that walk an accepted rescue task through its later screens: setting out after
 * a call, arriving and terminating from the map, changing the destination through the place
 * search, and uploading pictures for a photo step. Each test logs in and opens the home list
 * through DriverTasksTest's static helpers. It then builds the real activities and checks two
 * things: the Intent the app starts next, and the task or order as the backend reports it through
 * stored(). Rows are wiped and permissions granted before each test, and rows are wiped again
 * after it, so tasks 2001 and 2002 come only from the backend at login. Taps in dialogs go through
 * tapInDialog, which polls with run until a showing dialog holds the button.
 */
package com.dalvolin.saajishi;

import static com.dalvolin.saajishi.DriverTasksTest.find;
import static com.dalvolin.saajishi.DriverTasksTest.row;
import static com.dalvolin.saajishi.DriverTasksTest.run;
import static com.dalvolin.saajishi.DriverTasksTest.stored;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import com.dalvolin.saajishi.core.app.MyApplication;
import com.dalvolin.saajishi.greendao.bean.dbImageTemplate;
import com.dalvolin.saajishi.greendao.db.CurrentTaskDaoOpe;
import com.dalvolin.saajishi.greendao.db.ImageTemplateDaoOpe;
import com.dalvolin.saajishi.modules.main.ui.MainActivity;
import com.dalvolin.saajishi.modules.map.PoiSearchActivity;
import com.dalvolin.saajishi.modules.register.ui.RegisterCarMileageActivity;
import com.dalvolin.saajishi.modules.task.ui.CompletionFeedbackActivity;
import com.dalvolin.saajishi.modules.task.ui.MapActivity;
import com.dalvolin.saajishi.modules.task.ui.PicTemplateActivity;
import com.dalvolin.saajishi.modules.task.ui.ReadySetOutActivity;
import com.dalvolin.saajishi.tools.oss.api.ClientOSSMgr;
import com.luck.picture.lib.PictureSelector;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The steps of an accepted task: setting out, the map's arrival and termination, the destination change, photos. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h3000dp")
public class DriverStepsTest extends AppTestBase {
    static {
        // The static block runs once when the class loads, before the runner builds any activity,
        // so code that reads java.vm.name sees the Android VM's name.
        System.setProperty("java.vm.name", "Dalvik");
    }

    @Before
    public void thePhoneAllows() throws Exception {
        // Uses the same setup as DriverTasksTest, so tests in both classes start from an empty
        // database with the same permissions and content providers.
        DriverTasksTest.thePhoneAllows(app);
    }

    @After
    public void leaveNoRows() {
        // Rows written by the screens or by the task list would otherwise still be there when the
        // next test logs in.
        DriverTasksTest.freshData();
    }

    @Test
    public void settingOutWithAndWithoutMonthStartMileage() throws Exception {
        // The activity is built with the Intent the list itself started, so it gets exactly the
        // extras that a tap on the row passes.
        ReadySetOutActivity ready = Robolectric.buildActivity(ReadySetOutActivity.class, openTask2002()).setup().get();
        View out = ready.findViewById(R.id.bt_out);
        // The set-out button is hidden until a call has been made.
        assertTrue("出发 shows only after a call", out.getVisibility() != View.VISIBLE);
        ready.findViewById(R.id.bt_dial_phone).performClick();
        // Choosing the owner in the call dialog counts as the call, and the set-out button then
        // becomes visible.
        tapInDialog(R.id.tv_owner);
        assertEquals(View.VISIBLE, out.getVisibility());
        out.performClick();
        // With no month-start mileage registered yet, the first tap sends the driver to the
        // mileage screen instead of moving the task on.
        assertNotNull(DriverTasksTest.awaitStarted(this, RegisterCarMileageActivity.class));
        // The mileage is registered straight on the backend under the logged-in session, so the
        // next tap finds it and does not open the mileage screen again.
        post("/car/add-month-mileage", "{\"carNo\":\"沪A12345\",\"odographMileage\":\"12345\",\"photoUrl\":\"\"}");
        out.performClick();
        // The second tap opens the photo step for node 2, and the locally stored task status
        // becomes 3.
        assertEquals(2, DriverTasksTest.awaitStarted(this, PicTemplateActivity.class).getIntExtra("nodeStatus", 0));
        assertEquals(3, CurrentTaskDaoOpe.queryCurrentStatus(2002L));
    }

    @Test
    public void arrivingMovesOnByTemplateGroupsAndCancellingWithoutFeeTerminates() throws Exception {
        openTask2002();
        // On the first arrival, task 2002 still has photo templates for group 3, so the app opens
        // that photo step with nodeStatus 3.
        arrive();
        assertEquals(3, DriverTasksTest.awaitStarted(this, PicTemplateActivity.class).getIntExtra("nodeStatus", 0));
        // Without photos for the site (group 3) or loading (group 4), a task with no destination goes to 完工反馈.
        for (dbImageTemplate t : ImageTemplateDaoOpe.whereQuery(2002L, 3)) MyApplication.getDaoSession().getDbImageTemplateDao().delete(t);
        // The second arrival follows the deletion of the group 3 templates, so the app opens the
        // completion feedback screen instead.
        arrive();
        assertNotNull(DriverTasksTest.awaitStarted(this, CompletionFeedbackActivity.class));
        // The map is built afresh with the same extras, so its head menu is the one checked and no
        // earlier instance is reused.
        MapActivity map = map2002();
        map.findViewById(R.id.main_head_iv_mode).performClick();
        Dialog menu = ShadowDialog.getLatestDialog();
        // The menu's rows appear only once the looper has run, so the test polls for the terminate
        // row rather than looking it up at once.
        assertTrue(run(() -> find(menu.getWindow().getDecorView(), "救援终止") != null, 5));
        // The click goes to the list row that holds the text, because row() climbs from the
        // TextView up to the RecyclerView's child.
        row(find(menu.getWindow().getDecorView(), "救援终止")).performClick();
        tapInDialog(R.id.btn_cancel); // 取消无费
        // Cancelling without a fee returns to the home screen. The toast and the backend's
        // taskStatus of 5 show that the termination reached the server.
        assertNotNull(DriverTasksTest.awaitStarted(this, MainActivity.class));
        assertEquals("取消成功", ShadowToast.getTextOfLatestToast());
        assertEquals(5, stored(this, "tasks", 2002).get("taskStatus").getAsInt());
    }

    @Test
    public void aDestinationChangeWithinTheDistanceIsAgreedAndBeyondItWaitsForReview() throws Exception {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(31.2304);
        fix.setLongitude(121.4737);
        fix.setTime(System.currentTimeMillis());
        // The simulated GPS fix, stamped with the current time, gives the search screen a location
        // to work from.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        // The home screen's locating singleton outlives a test's application: this test's one locates anew.
        org.robolectric.util.ReflectionHelpers.setStaticField(com.dalvolin.saajishi.tools.location.GPSLocationService.class, "mLocationMgr", null);
        // Logging in loads APP_CHANGE_MILE into the local config, which the destination screen
        // compares against the distance.
        DriverTasksTest.home(this, DRIVER);
        // 上汽大众嘉定4S店 is about 50 km from the destination (over APP_CHANGE_MILE, 10 km): the centre reviews it.
        for (int i = 0; i < 2; i++) {
            pick("嘉定");
            // A place beyond the limit asks for confirmation first, so each far pick needs the OK
            // tap before it is sent.
            tapInDialog(R.id.btn_ok);
            assertNotNull(DriverTasksTest.awaitStarted(this, MapActivity.class));
        }
        // After both far picks the order's end address on the backend is still the old one,
        // because the change waits for review.
        assertEquals("上海市浦东新区川沙路800号", stored(this, "orders", 1001).get("endAddress").getAsString());
        // 上汽大众浦东4S店 is the destination itself: agreed at once.
        pick("浦东4S");
        assertNotNull(DriverTasksTest.awaitStarted(this, MapActivity.class));
        assertTrue(stored(this, "orders", 1001).get("endAddress").getAsString().contains("上汽大众浦东4S店"));
        // The history holds each place picked once.
        assertEquals(2, searchScreen().<RecyclerView>findViewById(R.id.recyclerView).getAdapter().getItemCount());
    }

    @Test
    public void aPhotoStepUploadsAPictureAndMovesOn() throws Exception {
        // Clearing the static OSS service makes initOSS build a new one for this test, instead of
        // reusing one left by an earlier test.
        org.robolectric.util.ReflectionHelpers.setStaticField(ClientOSSMgr.class, "mOssService", null);
        ClientOSSMgr.initOSS();
        openTask2002();
        // The photo screen is opened straight at nodeStatus 3 with its title. The templates it
        // lists were stored by openTask2002.
        PicTemplateActivity photos = Robolectric.buildActivity(PicTemplateActivity.class, new Intent(app, PicTemplateActivity.class)
                .putExtra("taskId", 2002L).putExtra("nodeStatus", 3).putExtra("title", "到达救援地")).setup().get();
        // The template rows fill in asynchronously, so the test waits until the frame-number row
        // is drawn.
        assertTrue(run(() -> find(photos, "车架号") != null, 5));
        // The camera path ends without a watermark question; the album path below asks one.
        shoot(photos, "故障车全景", R.id.popup_photo_btn_camera);
        // An album picture may carry its own watermark: the driver is asked.
        shoot(photos, "车架号", R.id.popup_photo_btn_gallery);
        // The question is recognised by both a cancel button and its text, so another dialog that
        // merely has a cancel button is not taken for it.
        assertTrue(run(() -> dialogWith(R.id.btn_cancel) != null && find(dialogWith(R.id.btn_cancel).getWindow().getDecorView(), "自带水印") != null, 5));
        tapInDialog(R.id.btn_cancel); // 已有水印
        // Uploads finish in the background, so the backend's picture list is polled for up to 20 s
        // until it holds items 102 and 103. An exception while fetching counts as "not yet", and
        // the poll goes on.
        assertTrue(run(() -> {
            try {
                String pictures = get("/task/get-all-pic?taskId=2002");
                return pictures.contains("\"templateItemId\":102") && pictures.contains("\"templateItemId\":103");
            } catch (Exception e) {
                return false;
            }
        }, 20));
        // With both pictures uploaded, the next step opens completion feedback, because task 2002
        // has no destination.
        photos.findViewById(R.id.bt_next_step).performClick();
        // No destination: no towing mileage.
        assertEquals(View.GONE, DriverCompletionTest.build(CompletionFeedbackActivity.class,
                DriverTasksTest.awaitStarted(this, CompletionFeedbackActivity.class)).findViewById(R.id.rl_trailer).getVisibility());
        // The backend's node stays at 3, the nodeStatus this photo step was opened with.
        assertEquals(3, stored(this, "tasks", 2002).get("nodeStatus").getAsInt());
    }

    /** Opens the accepted task 2002 from the list, which stores its details and photo templates. */
    private Intent openTask2002() throws Exception {
        // The list loads before this returns, so the row with task 2002's order number can be
        // waited on.
        MainActivity main = DriverTasksTest.home(this, DRIVER);
        assertTrue(run(() -> find(main, "SAA20240002") != null, 5));
        // Tapping the row routes to the set-out screen, and the returned Intent carries the extras
        // that the screen needs.
        row(find(main, "SAA20240002")).performClick();
        return DriverTasksTest.awaitStarted(this, ReadySetOutActivity.class);
    }

    private MapActivity map2002() {
        // Every call builds a new map screen for task 2002 at node 2, so arrive() can be repeated
        // within one test.
        return Robolectric.buildActivity(MapActivity.class, new Intent(app, MapActivity.class)
                .putExtra("taskId", 2002L).putExtra("nodeStatus", 2).putExtra("title", "救援地")).setup().get();
    }

    private void arrive() throws Exception {
        // The arrival button asks for confirmation, and the arrival is sent only after the OK tap.
        map2002().findViewById(R.id.bt_arrive_rescue_or_destination).performClick();
        tapInDialog(R.id.btn_ok);
    }

    private PoiSearchActivity searchScreen() {
        // SwitchType 2 with TaskId 2001 opens the screen as the destination change for task 2001,
        // the one the checks on order 1001 rely on.
        return Robolectric.buildActivity(PoiSearchActivity.class, new Intent(app, PoiSearchActivity.class)
                .putExtra("SwitchType", 2).putExtra("TaskId", 2001L).putExtra("Title", "修改目的地址")).setup().get();
    }

    /** Searches 上汽 on a new destination screen for task 2001 (each place once in the list), picks a place and confirms it. */
    private void pick(String place) throws Exception {
        // Each pick uses a new search screen, so results from an earlier screen never match.
        PoiSearchActivity search = searchScreen();
        ((EditText) search.findViewById(R.id.et_search_text)).setText("上汽");
        RecyclerView list = search.findViewById(R.id.recyclerView);
        // The test waits for exactly two results, both stores, because the click below looks one
        // of them up by text.
        assertTrue(run(() -> list.getAdapter().getItemCount() == 2 && find(list, "浦东4S") != null && find(list, "嘉定") != null, 10));
        row(find(list, place)).performClick();
        // Confirming sends the picked place. For a far place the caller still taps OK in the
        // dialog that follows.
        search.findViewById(R.id.bt_determine_location).performClick();
    }

    /** Takes a picture for the row through the picker's camera or album; the picture comes back as PictureSelector hands it. */
    private void shoot(PicTemplateActivity photos, String row, int source) throws Exception {
        run(() -> false, 2); // the picker takes no second tap within 0.8 s
        // The add-image control is looked up inside the row found by its text, so the picture goes
        // to that template item.
        row(find(photos, row)).findViewById(R.id.click_add_image).performClick();
        // The popup offers camera or album, and source is the button id to tap.
        tapInDialog(source);
        // The picker started for a result, so its request Intent is read from the activity's
        // started-for-result queue.
        Intent request = shadowOf(photos).getNextStartedActivityForResult().intent;
        // The request is answered with a plain picture in the given colour, which goes back to the
        // photo screen as the picker's result.
        pickerReturnsPicture(photos, request, 0xFF607D8B, false);
    }

    private static void tapInDialog(int id) throws Exception {
        // Fails with an assertion error if no showing dialog holds the view within 5 s.
        assertTrue(run(() -> dialogWith(id) != null, 5));
        dialogWith(id).findViewById(id).performClick();
    }

    /** The newest dialog on screen that has the view. */
    private static Dialog dialogWith(int id) {
        java.util.List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Shown dialogs are searched from the newest. Ones already dismissed stay in Robolectric's
        // list, so isShowing filters them out.
        for (int i = shown.size() - 1; i >= 0; i--) if (shown.get(i).isShowing() && shown.get(i).findViewById(id) != null) return shown.get(i);
        return null;
    }

    private void post(String path, String json) throws Exception {
        // Sends JSON straight to the test server under the app's stored session id. Only the 200
        // status is checked, and the body is never read.
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        c.setRequestProperty("sessionId", com.dalvolin.saajishi.core.utils.SPUtil.getString(com.dalvolin.saajishi.core.constants.Constants.LOGIN_SESSION_ID));
        c.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
        assertEquals(200, c.getResponseCode());
    }
}
