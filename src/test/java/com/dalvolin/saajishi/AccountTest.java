/*
 * Robolectric tests that drive the login, password, home and vehicle screens end to end, then
 * check toasts, dialogs, started activities and the backend's replies. Replies arrive
 * asynchronously, so most checks poll with `until`, which advances the main looper in 50ms steps
 * and lets real time pass in between. An activity that another screen starts is built from the
 * intent returned by nextStarted, so it receives the extras the app put in. The package-visible
 * static helpers find dialogs, read and type text, tap by visible text and run started services.
 */
package com.dalvolin.saajishi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;
import com.dalvolin.saajishi.modules.car.ui.UpdateCarNoActivity;
import com.dalvolin.saajishi.modules.car.ui.UpdateCarParkingActivity;
import com.dalvolin.saajishi.modules.car.ui.UpdateCarTypeActivity;
import com.dalvolin.saajishi.modules.login.ui.ForgetPwdActivity;
import com.dalvolin.saajishi.modules.login.ui.LoginActivity;
import com.dalvolin.saajishi.modules.login.ui.ModifyPwdActivity;
import com.dalvolin.saajishi.modules.main.ui.MainActivity;
import com.dalvolin.saajishi.service.DownloadAPKService;
import com.dalvolin.saajishi.view.dialog.DownloadApkDialog;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The account and home jobs through the app's screens against the backend stand-in; the helpers serve SettingsTest too. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest extends AppTestBase {
    static {
        // Runs once when the class loads, so the property is set before any test in it starts.
        System.setProperty("java.vm.name", "Dalvik");
    }

    @Test
    public void aNewerVersionShowsTheUpdateDialogAndDownloads() throws Exception {
        // Set before the login screen is built, because the update dialog is expected to appear
        // from that screen's start-up.
        operator("version?version=9.9.9&describe=fixes");
        Robolectric.buildActivity(LoginActivity.class).setup();
        assertTrue(until(() -> "版本更新".equals(dialogText(R.id.dialog_title)), 10));
        assertEquals("fixes", dialogText(R.id.dialog_message));
        dialog().findViewById(R.id.btn_ok).performClick(); // 立即下载
        Activity download = Robolectric.buildActivity(DownloadApkDialog.class, nextStarted(DownloadApkDialog.class)).setup().get();
        // Robolectric only records started services, so the download runs only when runService
        // builds and starts the service here.
        runService(DownloadAPKService.class);
        assertTrue(until(() -> text(download, R.id.dialog_download_apk_tv).equals("下载完成，请点击安装"), 15));
    }

    @Test
    public void resetPasswordWithTheIssuedCodeAndAWrongOne() throws Exception {
        Activity forget = Robolectric.buildActivity(ForgetPwdActivity.class).setup().get();
        type(forget, R.id.tv_phone_number, DRIVER);
        String code = sendCode(forget);
        // A wrong code goes first: resetWith submits "1", and the expected toast shows that it was
        // refused.
        resetWith(forget, "1");
        assertTrue(until(() -> "验证码失效，请重新获取".equals(ShadowToast.getTextOfLatestToast()), 10));
        // System.out is swapped for a buffer only during the correct reset, and it is restored in
        // finally even if an assertion fails, so later tests print normally.
        ByteArrayOutputStream requests = new ByteArrayOutputStream(); // the stand-in prints each request it takes
        PrintStream out = System.out;
        System.setOut(new PrintStream(requests, true));
        try {
            resetWith(forget, code);
            assertTrue(until(() -> started(LoginActivity.class), 10));
            // Checks that the phone, the issued code and the new password 778899 all went out
            // together in one reset request.
            assertTrue(until(() -> requests.toString().contains("reset-password?phone=" + DRIVER + "&code=" + code + " password=778899 "), 10));
        } finally {
            System.setOut(out);
        }
        assertEquals("密码重置成功", ShadowToast.getTextOfLatestToast());
        // Logging in with the new password shows that the reset took effect on the backend.
        assertTrue(logIn(DRIVER, "778899"));
    }

    @Test
    public void changePasswordAndAFailedCheckLeavesNoProgressDialog() throws Exception {
        assertTrue(logIn(DRIVER, "123456"));
        Activity modify = Robolectric.buildActivity(ModifyPwdActivity.class).setup().get();
        // Pressing confirm with every field empty must fail on the code check and must not leave a
        // progress dialog showing.
        modify.findViewById(R.id.confirm_modify).performClick();
        assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());
        assertNull("no progress dialog after a failed check", dialog());
        type(modify, R.id.verification_code, sendCode(modify));
        type(modify, R.id.et_pwd1, "665544");
        type(modify, R.id.et_pwd2, "665544");
        // `until` with a condition that never holds is simply a one-second wait that keeps the
        // looper running.
        until(() -> false, 1); // lets the button's debounce pass
        modify.findViewById(R.id.confirm_modify).performClick();
        assertTrue(until(() -> started(LoginActivity.class), 10));
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theHomeScreenForEachRole() throws Exception {
        MainActivity driver = home(DRIVER);
        // A driver gets no tab bar and a single page, while an admin gets tabs and two pages in
        // the order asserted.
        assertEquals(View.GONE, driver.findViewById(R.id.tab_layout).getVisibility());
        assertEquals("执行任务", pages(driver));
        // The status header fills in asynchronously after login, so the test polls it for the
        // bound plate.
        assertTrue(until(() -> text(driver, R.id.main_head_text_status).contains("沪A12345"), 10));
        MainActivity admin = home(ADMIN);
        assertEquals(View.VISIBLE, admin.findViewById(R.id.tab_layout).getVisibility());
        assertEquals("派遣任务,执行任务", pages(admin));
    }

    @Test
    public void goOfflineAndOnlineAgain() throws Exception {
        MainActivity main = home(DRIVER);
        assertTrue(until(() -> text(main, R.id.main_head_text_status).contains("沪A12345"), 10));
        Dialog vehicle = vehicleDialog(main);
        // The button label reflects the current state: one label while online and another while
        // offline, and each click switches the state.
        assertEquals("下线暂停", text(vehicle, R.id.bt_get_out));
        vehicle.findViewById(R.id.bt_get_out).performClick();
        assertTrue(until(() -> text(main, R.id.main_head_text_status).contains("点击上线"), 10));
        vehicle = vehicleDialog(main);
        assertEquals("上线接单", text(vehicle, R.id.bt_get_out));
        vehicle.findViewById(R.id.bt_get_out).performClick();
        assertTrue(until(() -> text(main, R.id.main_head_text_status).contains("沪A12345"), 10));
        // After going online again, the backend's login info must report work status 2.
        assertTrue(get("/user/login-info").contains("\"workStatus\":2"));
    }

    @Test
    public void bindAnotherPlate() throws Exception {
        Dialog vehicle = offlineVehicleDialog();
        // `open` asserts that the row is enabled, which offlineVehicleDialog arranges by taking
        // the driver offline first.
        Activity plates = open(vehicle, R.id.ll_car_no, UpdateCarNoActivity.class);
        tapText(plates.getWindow().getDecorView(), "沪D45678");
        // Confirms the rebind in the dialog that the plate tap opened.
        tapText(dialog().getWindow().getDecorView(), "是");
        assertTrue(until(() -> text(vehicle, R.id.tv_car_no).equals("沪D45678"), 10));
    }

    @Test
    public void chooseTheCarType() throws Exception {
        Dialog vehicle = offlineVehicleDialog();
        Activity types = open(vehicle, R.id.ll_car_model, UpdateCarTypeActivity.class);
        tapText(types.getWindow().getDecorView(), "轻型救援车");
        types.findViewById(R.id.bt_confirm).performClick();
        assertTrue(until(() -> text(vehicle, R.id.tv_car_type).equals("轻型救援车"), 10));
    }

    @Test
    public void chooseTheParkingSpot() throws Exception {
        Dialog vehicle = offlineVehicleDialog();
        Activity spots = open(vehicle, R.id.ll_parking_spot_address, UpdateCarParkingActivity.class);
        tapText(spots.getWindow().getDecorView(), "徐汇区-徐汇驻车点");
        spots.findViewById(R.id.bt_confirm).performClick();
        assertTrue(until(() -> text(vehicle, R.id.tv_parking_spot_address).equals("徐汇驻车点"), 10));
    }

    /**
     * Logs in with the shared test password and builds the home screen; callers still have to wait
     * for its asynchronous content.
     */
    MainActivity home(String phone) throws Exception {
        assertTrue(logIn(phone, "123456"));
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static Dialog vehicleDialog(MainActivity main) throws Exception {
        // Waits until the header shows any non-blank text before clicking it.
        assertTrue(until(() -> text(main, R.id.main_head_text_status).trim().length() > 0, 10));
        main.findViewById(R.id.main_head_text_status).performClick();
        return dialog();
    }

    /** The vehicle dialog with its rows editable: the driver goes offline first. */
    private Dialog offlineVehicleDialog() throws Exception {
        MainActivity main = home(DRIVER);
        assertTrue(until(() -> text(main, R.id.main_head_text_status).contains("沪A12345"), 10));
        vehicleDialog(main).findViewById(R.id.bt_get_out).performClick();
        assertTrue(until(() -> text(main, R.id.main_head_text_status).contains("点击上线"), 10));
        return vehicleDialog(main);
    }

    /**
     * Taps a dialog row after asserting it is enabled, then builds the activity the tap started
     * from that activity's own intent.
     */
    private Activity open(Dialog dialog, int row, Class<? extends Activity> screen) {
        assertTrue(dialog.findViewById(row).isEnabled());
        dialog.findViewById(row).performClick();
        return Robolectric.buildActivity(screen, nextStarted(screen)).setup().get();
    }

    private String sendCode(Activity screen) throws Exception {
        screen.findViewById(R.id.tv_count_down).performClick();
        assertTrue(until(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("已发送至尾号"), 10));
        // Reads the driver's latest SMS through the operator call and keeps only the digits of its
        // content field. The regex runs over the whole reply, so if no content field matches, the
        // reply comes back unchanged. The driver's number is always used, whatever screen is
        // passed.
        return operator("sms?phone=" + DRIVER).replaceAll(".*\"content\":\"(\\d+)\".*", "$1");
    }

    /**
     * Presses complete once after entering the code, and again after both password fields hold
     * 778899.
     */
    private static void resetWith(Activity forget, String code) {
        type(forget, R.id.verification_code, code);
        forget.findViewById(R.id.bt_complete).performClick();
        type(forget, R.id.et_pwd1, "778899");
        type(forget, R.id.et_pwd2, "778899");
        forget.findViewById(R.id.bt_complete).performClick();
    }

    private static String pages(Activity main) {
        ViewPager pager = main.findViewById(R.id.viewpager);
        StringBuilder s = new StringBuilder();
        // Joins the page titles with commas; for example, two pages give "派遣任务,执行任务".
        for (int i = 0; i < pager.getAdapter().getCount(); i++) s.append(i > 0 ? "," : "").append(pager.getAdapter().getPageTitle(i));
        return s.toString();
    }

    /** True when the service was started (the started services before it are passed over). */
    static boolean peekService(Class<? extends Service> service) {
        android.app.Application app = RuntimeEnvironment.getApplication();
        // peek only looks at the head of the started-service queue, and the loop's update step
        // removes it. Non-matching services are therefore consumed, while a match stays queued for
        // runService to take.
        for (Intent i; (i = shadowOf(app).peekNextStartedService()) != null; shadowOf(app).getNextStartedService()) {
            if (i.getComponent().getClassName().equals(service.getName())) return true;
        }
        return false;
    }

    /** Runs the started service as the phone would (an IntentService works on its own thread). */
    static void runService(Class<? extends Service> service) {
        assertTrue(peekService(service));
        // create followed by startCommand(0, 1) runs the service's start path with flags 0 and
        // start id 1, using the intent just taken from the queue.
        Robolectric.buildService(service, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()).create().startCommand(0, 1);
    }

    static Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        // A latest dialog that has been dismissed counts as no dialog, so callers get null rather
        // than a stale one.
        return d != null && d.isShowing() ? d : null;
    }

    static String dialogText(int id) {
        Dialog d = dialog();
        // Returns null when no dialog is showing or it lacks that view; otherwise the view is cast
        // to TextView.
        return d == null || d.findViewById(id) == null ? null : ((TextView) d.findViewById(id)).getText().toString();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    /**
     * Sets the text directly, without any key events.
     */
    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** Taps the shown text as a finger would: the nearest view around it that handles clicks. */
    static void tapText(View root, String text) throws Exception {
        View[] found = new View[1];
        // The one-element array carries the found view out of the lambda, because the lambda can
        // only capture effectively final locals.
        assertTrue("no text " + text, until(() -> (found[0] = find(root, text)) != null, 10));
        View v = found[0];
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        // Walks up from the text to the first ancestor with a click listener; if none has one, the
        // topmost view reached is clicked.
        v.performClick();
        // The one-second wait lets the click's follow-up work run on the looper.
        until(() -> false, 1);
    }

    private static View find(View v, String text) {
        // Hidden subtrees are skipped, so a view that is not shown is never matched.
        if (!v.isShown()) return null;
        // Depth-first search in child order, where the first match wins.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), text);
            if (f != null) return f;
        }
        return null;
    }

    /** Runs the main looper, frames included, until the condition holds; false after that many seconds. */
    static boolean until(BooleanSupplier condition, int seconds) throws InterruptedException {
        // The deadline is measured in wall-clock time. Each round idles the looper for 50ms of
        // simulated time, checks the condition, then sleeps 20ms of real time so background
        // threads can post results. Because the check comes after idling, even a condition that is
        // already true costs one step.
        long end = System.currentTimeMillis() + seconds * 1000L;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) return true;
            Thread.sleep(20);
        }
        return false;
    }
}
