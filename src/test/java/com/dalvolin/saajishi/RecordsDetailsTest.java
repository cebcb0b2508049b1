/*
 * Robolectric tests for the screens around a task, not its steps: order details with their tabs,
 * paged history, the drawer's mileage and fuel records, the monthly account, notices, the web and
 * video viewers, and the details menu. Many tests log in through AppTestBase and compare what a
 * screen shows with what the backend returns through get or operator. details() builds the details
 * screen in two stages so the task info arrives before the tabs are made. fromDrawer opens the
 * home screen and stores it in main for later drawer taps. photo() and touch() drive the picker
 * and real touches, and after-test waits use AppTestBase's await.
 */
package com.dalvolin.saajishi;

import static com.dalvolin.saajishi.AdminOrdersTest.first;
import static com.dalvolin.saajishi.AdminOrdersTest.row;
import static com.dalvolin.saajishi.AdminOrdersTest.tap;
import static com.dalvolin.saajishi.AdminOrdersTest.text;
import static com.dalvolin.saajishi.AdminOrdersTest.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.dalvolin.saajishi.core.constants.Constants;
import com.dalvolin.saajishi.core.utils.SPUtil;
import com.dalvolin.saajishi.greendao.db.AppConfigDaoOpe;
import com.dalvolin.saajishi.modules.common.ui.SettingsActivity;
import com.dalvolin.saajishi.modules.common.ui.VideoActivity;
import com.dalvolin.saajishi.modules.common.ui.WebViewActivity;
import com.dalvolin.saajishi.modules.details.ui.CountOffFragment;
import com.dalvolin.saajishi.modules.details.ui.DetailsFragment;
import com.dalvolin.saajishi.modules.details.ui.HistoryOrderActivity;
import com.dalvolin.saajishi.modules.details.ui.OrderDetailsActivity;
import com.dalvolin.saajishi.modules.details.ui.TemplateFragment;
import com.dalvolin.saajishi.modules.main.ui.MainActivity;
import com.dalvolin.saajishi.modules.notice.ui.CompletedRemindActivity;
import com.dalvolin.saajishi.modules.notice.ui.CompletionAuditActivity;
import com.dalvolin.saajishi.modules.notice.ui.NoticeListActivity;
import com.dalvolin.saajishi.modules.notice.ui.SystemNoticeActivity;
import com.dalvolin.saajishi.modules.register.ui.AddOilFeeRecordActivity;
import com.dalvolin.saajishi.modules.register.ui.MonthlyAccountActivity;
import com.dalvolin.saajishi.modules.register.ui.RegisterCarMileageActivity;
import com.dalvolin.saajishi.tools.oss.api.ClientOSSMgr;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonParser;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Order details, history, the driver's records, notices, the viewers and customer service. */
@RunWith(RobolectricTestRunner.class)
public class RecordsDetailsTest extends AppTestBase {
    /**
     * Set by fromDrawer, so a test can tap the same drawer again after its screen is done.
     */
    private MainActivity main;

    @Test
    public void detailsShowEachTabForTheDriverAndTheAdminAndDeleteAPicture() throws Exception {
        assertTrue(logIn(DRIVER, "123456"));
        // The OSS callback attaches picture pic1 to task 2002's template item 102, which gives the
        // details screen a picture to delete. This post sends no session header.
        post("/callback/oss", "{\"url\":\"http://h/oss/b/pic1.jpg\",\"fileType\":1,\"content\":\"{\\\"taskId\\\":2002,\\\"templateItemId\\\":102}\"}");
        // Task status 9 with no destination is the driver's view of task 2002.
        FragmentActivity details = details(2002, 1002, 9, 0);
        assertTrue(await(() -> "SAA20240002".equals(text(fragment(details, DetailsFragment.class), R.id.tv_order_number)), 10));
        View pictures = fragment(details, TemplateFragment.class);
        View[] delete = new View[1];
        // The delete icon is searched for inside the row that holds the template's text, and it
        // must be visible.
        assertTrue(await(() -> (delete[0] = first(row(pictures.findViewById(R.id.recyclerView_list_app), "故障车全景"),
                v -> v.getId() == R.id.iv_delete_image && v.getVisibility() == View.VISIBLE)) != null, 10));
        delete[0].performClick();
        // Deleting asks for confirmation, and the dialog's 删除 button is the one tapped.
        tap(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "删除"));
        assertTrue(await(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()), 10));
        // The backend's picture list for task 2002 is empty again, so the deletion reached the
        // server.
        assertEquals("[]", JsonParser.parseString(get("/task/get-all-pic?taskId=2002")).getAsJsonObject().get("content").toString());

        // Task 2005 is opened with a destination, and its second tab shows the mileage.
        FragmentActivity done = details(2005, 1005, 3, 1);
        ((com.google.android.material.tabs.TabLayout) done.findViewById(R.id.tab_order_base)).getTabAt(1).select();
        assertTrue(await(() -> "12.5 km".equals(text(fragment(done, CountOffFragment.class), R.id.tv_arrivals_mileage)), 10));

        // Logging in again as the admin in the same test switches the role for the next details
        // screen.
        assertTrue(logIn(ADMIN, "123456"));
        FragmentActivity admin = details(2006, 1006, 2, 1);
        // Shows the technician's name and phone, as the admin's details tab formats them.
        assertTrue(await(() -> "王师傅 (13800000003)".equals(text(fragment(admin, DetailsFragment.class), R.id.tv_js_name)), 10));
    }

    @Test
    public void historyComesInPagesOfTenAndLoadsMore() throws Exception {
        // Eleven orders are created and each one is cancelled at once.
        for (int i = 0; i < 11; i++) {
            long id = JsonParser.parseString(operator("new-order")).getAsJsonObject().getAsJsonObject("content").get("orderId").getAsLong();
            operator("cancel?orderId=" + id);
        }
        assertTrue(logIn(ADMIN, "123456"));
        Activity history = Robolectric.buildActivity(HistoryOrderActivity.class).setup().get();
        RecyclerView list = history.findViewById(R.id.recyclerView_list_app);
        // The header's mode button is tapped before the list is checked. The list must then report
        // 11 items.
        history.findViewById(R.id.main_head_tv_mode).performClick();
        assertTrue(await(() -> list.getAdapter().getItemCount() == 11, 10));
        // A fixed size and layout give the RecyclerView bounds, so it can take touches and scroll.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1500, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1500);
        long t = SystemClock.uptimeMillis();
        // A drag starts near the bottom at y 1400 and moves up in 100 px steps to 0, with event
        // times rising by the distance moved.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 500, 1400, 0));
        for (int y = 1300; y >= 0; y -= 100) list.dispatchTouchEvent(MotionEvent.obtain(t, t + 1400 - y, MotionEvent.ACTION_MOVE, 500, y, 0));
        // Scrolling 2000 px twenty times forces the list to its end, whatever the row height.
        for (int i = 0; i < 20; i++) list.scrollBy(0, 2000);
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 3000, MotionEvent.ACTION_UP, 500, 0, 0));
        // After the drag and scroll, the adapter reports 13 items.
        assertTrue(await(() -> list.getAdapter().getItemCount() == 13, 10));
    }

    @Test
    public void mileageIsRegisteredOnceAMonth() throws Exception {
        // Clearing the static OSS service makes initOSS build a new one for this test.
        ReflectionHelpers.setStaticField(ClientOSSMgr.class, "mOssService", null);
        ClientOSSMgr.initOSS();
        assertTrue(logIn(DRIVER, "123456"));
        Intent open = fromDrawer(R.id.group_item_bom_mileage_registration, RegisterCarMileageActivity.class);
        Activity register = Robolectric.buildActivity(RegisterCarMileageActivity.class, open).setup().get();
        // The photo is taken through the screen's own picker, so it is in place before the reading
        // is committed.
        photo(register, R.id.rl_add_photo);
        ((EditText) register.findViewById(R.id.et_code_table_mileage)).setText("86420");
        // Commit is tapped up to ten times, with two seconds each, until the success toast
        // appears. The assertion below fails if it never does.
        for (int i = 0; i < 10 && !"登记成功".equals(ShadowToast.getTextOfLatestToast()); i++) {
            register.findViewById(R.id.bt_commit).performClick();
            await(() -> "登记成功".equals(ShadowToast.getTextOfLatestToast()), 2);
        }
        assertEquals("登记成功", ShadowToast.getTextOfLatestToast());
        // The backend's state shows the reading 86420 as registered.
        assertTrue(operator("state").contains("\"_odographMileage\":\"86420\""));
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.group_item_bom_mileage_registration, 0);
        // A second registration in the same month stops at a dialog saying the mileage is already
        // registered.
        assertTrue(await(() -> ShadowDialog.getLatestDialog() != null
                && withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "月初里程已登记过了") != null, 10));
    }

    @Test
    public void anOilRecordNeedsBothPhotos() throws Exception {
        ReflectionHelpers.setStaticField(ClientOSSMgr.class, "mOssService", null);
        ClientOSSMgr.initOSS();
        assertTrue(logIn(DRIVER, "123456"));
        // The stored address is set before the location row is tapped.
        SPUtil.putString("address", "上海市浦东新区张江路100号");
        Activity oil = Robolectric.buildActivity(AddOilFeeRecordActivity.class, fromDrawer(R.id.group_item_cost_statistics, AddOilFeeRecordActivity.class)).setup().get();
        oil.findViewById(R.id.ll_location).performClick();
        ((EditText) oil.findViewById(R.id.et_addOilTotal)).setText("296.45");
        ((EditText) oil.findViewById(R.id.et_add_oil_amount)).setText("38.5");
        // A real touch reaches whichever view lies at the centre of the price row, rather than
        // calling a click handler directly.
        touch(oil.findViewById(R.id.ll_price));
        ((EditText) oil.findViewById(R.id.et_the_meter_reading)).setText("86500");
        // The third payment choice shows up below in the backend state as 现金加油.
        oil.findViewById(R.id.radio_bt_3).performClick();
        photo(oil, R.id.act_oil_fee_register_image_photo_1);
        oil.findViewById(R.id.bt_upload_1).performClick();
        // Three seconds pass so the first upload can finish before registering.
        await(() -> false, 3);
        oil.findViewById(R.id.bt_register).performClick();
        // With only the first photo uploaded, registering is refused with a toast naming the
        // missing odometer photo.
        assertEquals("码表照片未上传", ShadowToast.getTextOfLatestToast());

        photo(oil, R.id.act_oil_fee_register_image_photo_2);
        oil.findViewById(R.id.bt_upload_2).performClick();
        await(() -> false, 3);
        oil.findViewById(R.id.bt_register).performClick();
        // With both photos uploaded, the screen closes once the record is accepted.
        assertTrue(await(oil::isFinishing, 10));
        assertEquals("登记成功", ShadowToast.getTextOfLatestToast());
        String state = operator("state");
        // The odometer, payment type and total all reach the backend as text.
        assertTrue(state, state.contains("\"odometerMileage\":\"86500\"") && state.contains("\"addOilStatus\":\"现金加油\"")
                && state.contains("\"addOilTotal\":\"296.45\""));
    }

    @Test
    public void monthlyAccountShowsTheMonthsFigures() throws Exception {
        assertTrue(logIn(DRIVER, "123456"));
        Activity month = Robolectric.buildActivity(MonthlyAccountActivity.class).setup().get();
        // The figures load in the background, so the test waits until the order count is filled
        // in.
        assertTrue(await(() -> !text(month.getWindow().getDecorView(), R.id.item_monthly_account_tv_orders).isEmpty(), 10));
        String figures = JsonParser.parseString(get("/expense/month-count")).getAsJsonObject().getAsJsonObject("content").toString();
        // The rescue count on screen must equal successCount in the backend's month-count
        // response.
        assertTrue(figures, figures.contains("\"successCount\":" + text(month.getWindow().getDecorView(), R.id.item_monthly_account_tv_the_rescue_singular)));
        // The safe-driving figure is compared with a fixed value of 12.
        assertEquals("12", text(month.getWindow().getDecorView(), R.id.item_monthly_account_tv_safe_good));
    }

    @Test
    public void theNoticeListOpensItsThreeKinds() throws Exception {
        // The notice list needs no login.
        Activity notices = Robolectric.buildActivity(NoticeListActivity.class).setup().get();
        View list = notices.findViewById(R.id.rv);
        String[] titles = {"系统通知", "补传照片", "完工提醒"};
        // The titles and the screens they open are paired by index.
        Class<?>[] kinds = {SystemNoticeActivity.class, CompletionAuditActivity.class, CompletedRemindActivity.class};
        for (int i = 0; i < 3; i++) {
            row(list, titles[i]).performClick();
            // Only an Intent for the expected class counts, and the title is the failure message.
            Intent intent = nextStarted(kinds[i].asSubclass(Activity.class));
            assertNotNull(titles[i], intent);
            // Each notice screen is also built with that Intent, so one that fails to start throws
            // here.
            Robolectric.buildActivity(kinds[i].asSubclass(Activity.class), intent).setup();
        }
    }

    @Test
    public void theViewersOpenWithTheirExtras() throws Exception {
        assertTrue(logIn(DRIVER, "123456"));
        Activity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // The privacy row opens the web viewer.
        settings.findViewById(R.id.rl_user_privacy).performClick();
        Intent page = nextStarted(WebViewActivity.class);
        Activity web = Robolectric.buildActivity(WebViewActivity.class, page).setup().get();
        assertEquals("Acme救援用户协议", text(web.getWindow().getDecorView(), R.id.main_head_text_status));
        // The WebView is looked up inside the web_view container, which may wrap it.
        android.webkit.WebView inner = (android.webkit.WebView) first(web.findViewById(R.id.web_view), v -> v instanceof android.webkit.WebView);
        // The shadow records the last URL loaded, so the check passes without any network access.
        assertEquals("http://ssr.acme.example/#/AppMsg", shadowOf(inner).getLastLoadedUrl());

        String clip = server.url() + "/oss/b/clip.mp4";
        // ShadowMediaPlayer needs media info registered for a data source before a player may use
        // it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(clip), new ShadowMediaPlayer.MediaInfo());
        Intent video = new Intent(app, VideoActivity.class).putExtra("video_url", clip);
        Activity player = Robolectric.buildActivity(VideoActivity.class, video).setup().get();
        // The player's private mUrl field is read, because that is where the clip URL given in the
        // extra ends up.
        assertEquals(clip, ReflectionHelpers.getField(player.findViewById(R.id.player), "mUrl"));
    }

    @Test
    public void customerServiceOpensFromATasksMenu() throws Exception {
        assertTrue(logIn(DRIVER, "123456"));
        FragmentActivity details = details(2002, 1002, 9, 0);
        assertTrue(await(() -> "SAA20240002".equals(text(fragment(details, DetailsFragment.class), R.id.tv_order_number)), 10));
        details.findViewById(R.id.main_head_iv_mode).performClick();
        // The service row in the details menu only shows a toast saying online service is
        // unavailable.
        tap(row(ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewById(R.id.recycler_view), "在线客服"));
        assertEquals("在线客服暂不可用", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void dialingBeforeTheOrderHasArrivedDoesNothing() throws Exception {
        FragmentActivity details = details(2002, 1002, 9, 0); // no login: the order is never fetched
        details.findViewById(R.id.main_head_iv_mode).performClick();
        tap(row(ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewById(R.id.recycler_view), "拨打电话"));
        // Calling with no order loaded neither starts a call nor closes the screen.
        assertFalse(details.isFinishing());
    }

    /** Opens the order details as its callers do, with the task info arriving before the tabs are made. */
    private FragmentActivity details(long taskId, long orderId, int taskStatus, int haveDestination) throws Exception {
        Bundle b = new Bundle();
        b.putLong("taskId", taskId);
        b.putLong("orderId", orderId);
        b.putString("typeName", "拖车");
        b.putInt("position", 0);
        b.putInt("taskStatus", taskStatus);
        b.putInt("haveDestination", haveDestination);
        // Only onCreate runs here, so the task info requested at creation can arrive before the
        // later lifecycle steps.
        ActivityController<OrderDetailsActivity> c = Robolectric.buildActivity(OrderDetailsActivity.class, new Intent(app, OrderDetailsActivity.class).putExtras(b)).create();
        // Two seconds pass so the task info can come back before start and resume make the tabs.
        await(() -> false, 2);
        c.start().resume().visible();
        await(() -> false, 2);
        return c.get();
    }

    /** Opens the home screen and picks that drawer item; the screen it starts. */
    private Intent fromDrawer(int item, Class<? extends Activity> screen) throws Exception {
        // The home screen is kept in main so the test can open the drawer again afterwards.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(await(() -> AppConfigDaoOpe.queryAppConfig(Constants.APP_CHANGE_MILE) != null, 10)); // the car info is in
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
        Intent[] open = new Intent[1];
        // A one-slot array carries the Intent out of the lambda. Only an Intent for the given
        // screen counts.
        assertTrue(await(() -> (open[0] = nextStarted(screen)) != null, 10));
        return open[0];
    }

    private static View fragment(FragmentActivity activity, Class<? extends Fragment> type) {
        // The first fragment of the type supplies the root view; if there is none, the result is
        // null.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return f.getView();
        return null;
    }

    /** Takes a photo through the screen's picker: the picker's camera returns a grey picture. */
    private void photo(Activity screen, int slot) throws Exception {
        // Tapping the slot opens the photo popup, and its camera button is tapped next.
        screen.findViewById(slot).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.popup_photo_btn_camera).performClick();
        // The camera request is read from the queue of activities started for a result, then
        // answered with a grey picture.
        Intent camera = shadowOf(screen).getNextStartedActivityForResult().intent;
        pickerReturnsPicture(screen, camera, 0xFF888888, true);
        // Three seconds pass so the picture can be handled before the caller goes on.
        await(() -> false, 3);
    }

    /** A finger's tap at the middle of the view: it reaches whatever view there takes it. */
    private static void touch(View v) {
        int[] at = new int[2];
        // Window coordinates are used because the events go to the root view, which hit-tests them
        // down to the view beneath.
        v.getLocationInWindow(at);
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        v.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // The DOWN and UP events are 50 ms apart and at the same point, which makes a tap and not
        // a drag.
        v.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Idling the main looper runs the handlers that the touch posted.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private String post(String path, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        c.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
        // getInputStream throws an IOException when the status is an error, so a failed callback
        // fails the test here.
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }
}
