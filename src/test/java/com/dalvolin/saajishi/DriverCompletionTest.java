/*
 * Tests the driver's and technician's task screens from completion onward: a recording, the
 * electronic work order with the customer's signature, completion feedback, a termination request,
 * cash payment, order completion with and without return, and return feedback. Each test first
 * calls openTask, which logs in, opens the home list and taps the task's row so that the order and
 * photo templates are stored locally. Screens are built with build, and screens they start are
 * picked up with awaitStarted. A child screen's result goes back to its caller through
 * receiveResult, and server state is read back through get or operator.
 */
package com.dalvolin.saajishi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.king.signature.GridPaintActivity;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.dalvolin.saajishi.core.eventbus.HomeMessageEvent;
import com.dalvolin.saajishi.core.utils.EventBusUtils;
import com.dalvolin.saajishi.greendao.db.CurrentTaskDaoOpe;
import com.dalvolin.saajishi.greendao.db.ImageTemplateDaoOpe;
import com.dalvolin.saajishi.greendao.db.OrderTaskInfoDaoOpe;
import com.dalvolin.saajishi.modules.main.ui.MainActivity;
import com.dalvolin.saajishi.modules.task.bean.RecordFile;
import com.dalvolin.saajishi.modules.task.ui.CompletionFeedbackActivity;
import com.dalvolin.saajishi.modules.task.ui.OrderCompleteActivity;
import com.dalvolin.saajishi.modules.task.ui.OrderTerminateActivity;
import com.dalvolin.saajishi.modules.task.ui.PaymentCompletedActivity;
import com.dalvolin.saajishi.modules.task.ui.ReceivableSetActivity;
import com.dalvolin.saajishi.modules.task.ui.RecorderActivity;
import com.dalvolin.saajishi.modules.task.ui.ReturnFeedbackActivity;
import com.dalvolin.saajishi.modules.workorder.activity.ElectronicWorkOrderActivity;
import com.dalvolin.saajishi.tools.oss.api.ClientOSSMgr;
import com.dalvolin.saajishi.tools.recorder.MediaRecorderMgr;
import com.dalvolin.saajishi.view.dialog.RecordSaveDialog;
import com.qw.soul.permission.InitProvider;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The driver's task from completion on: feedback, termination, payment, order complete, return. */
@RunWith(RobolectricTestRunner.class)
public class DriverCompletionTest extends AppTestBase {
    /**
     * The latest HomeMessageEvent passed to onHome. It is only set in
     * returnFeedbackCompletesTheTask, the one test that registers on EventBus.
     */
    private HomeMessageEvent home;

    @Test
    public void aRecordingIsSavedAndListed() throws Exception {
        // The OSS client is static, so it is cleared and built again for this test's application
        // before the recording is uploaded.
        ReflectionHelpers.setStaticField(ClientOSSMgr.class, "mOssService", null);
        ClientOSSMgr.initOSS();
        openTask(DRIVER, 2002);
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        Activity recorder = build(RecorderActivity.class, new Intent().putExtra("taskId", 2002L).putExtra("nodeStatus", 3));
        recorder.findViewById(R.id.bt_start_record).performClick();
        // mRecordFile is read by reflection to learn where the recorder writes, so the test can
        // put audio bytes at that path.
        RecordFile recording = ReflectionHelpers.getField(MediaRecorderMgr.getInstance(), "mRecordFile");
        Files.write(new File(recording.getPath()).toPath(), new byte[] {'#', '!', 'A', 'M', 'R', '\n', 1, 2, 3}); // what the microphone gives
        Thread.sleep(6100); // a recording keeps over 5 s
        // Runs whatever was posted to the main looper during the real wait before the stop button
        // is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        recorder.findViewById(R.id.bt_stop_record).performClick();
        // The save dialog is an activity, built from the intent the recorder started.
        Activity save = build(RecordSaveDialog.class, awaitStarted(RecordSaveDialog.class));
        type(save, R.id.et_other_fee_describe, "车主确认拖车");
        save.findViewById(R.id.tv_order_save_click).performClick();
        // The save screen's result code and intent are handed to the recorder by hand, because the
        // two screens were built separately.
        shadowOf(recorder).receiveResult(new Intent(app, RecordSaveDialog.class), shadowOf(save).getResultCode(), shadowOf(save).getResultIntent());
        RecyclerView list = recorder.findViewById(R.id.recycler_view);
        assertTrue(await(() -> list.getAdapter().getItemCount() == 2, 15)); // the recording and the list's footer
        // The description typed in the dialog must be stored on the server with the record for
        // task 2002.
        assertTrue(get("/node-record/list?taskId=2002").contains("车主确认拖车"));
    }

    @Test
    public void theWorkOrderIsReadAndSavedWithTheCustomersSignature() throws Exception {
        ReflectionHelpers.setStaticField(ClientOSSMgr.class, "mOssService", null);
        ClientOSSMgr.initOSS();
        openTask(DRIVER, 2002);
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // This screen takes the capitalised keys TaskId, NodeStatus and TaskStatus, unlike the
        // lower-case keys the other screens here read.
        Activity order = build(ElectronicWorkOrderActivity.class, new Intent().putExtra("TaskId", 2002L).putExtra("NodeStatus", 3).putExtra("TaskStatus", 9));
        // Waits up to 5 s for case number PA0002, which shows the order's report was loaded from
        // the server.
        assertTrue(await(() -> ((TextView) order.findViewById(R.id.tv_case_no)).getText().toString().equals("PA0002"), 5));
        // These choices are later read back in the saved report.
        order.findViewById(R.id.cb_day).performClick();
        order.findViewById(R.id.radio_bt_no).performClick();
        ((CheckBox) order.findViewById(R.id.check_box_protocol)).setChecked(true);
        // The first tap opens the signing pad. The second tap, made after the pad's result has
        // been delivered, sends the report.
        order.findViewById(R.id.bt_signature).performClick();
        Intent pad = awaitStarted(GridPaintActivity.class);
        // A blank 40 by 20 PNG is returned under the path extra, as the pad returns a drawn
        // signature.
        File signature = File.createTempFile("sign", ".png");
        try (FileOutputStream out = new FileOutputStream(signature)) {
            Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(order).receiveResult(pad, Activity.RESULT_OK, new Intent().putExtra("path", signature.getPath()));
        order.findViewById(R.id.bt_signature).performClick();
        // First the local task must be marked as report uploaded. The server check after it allows
        // 15 s for the signature to appear as an http URL.
        assertTrue(await(() -> CurrentTaskDaoOpe.queryTaskId(2002L).getReportUploaded(), 10));
        assertTrue(await(() -> {
            try {
                return get("/task/get-digit-report?taskId=2002").contains("\"customerSign\":\"http");
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }, 15));
        // The environments value is stored as a JSON array inside a string.
        assertTrue(get("/task/get-digit-report?taskId=2002").contains("\"environments\":\"[1,0,0,0]\""));
        assertTrue(get("/task/current-task").contains("\"reportUploaded\":true")); // a list reload keeps the report sent
    }

    @Test
    public void completionRefusesAMissingArriveMileageAndThenReachesOrderComplete() throws Exception {
        openTask(DRIVER, 2002);
        Activity feedback = build(CompletionFeedbackActivity.class, new Intent().putExtra("taskId", 2002L)
                .putExtra("nodeStatus", 1).putExtra("isDestination", true).putExtra("title", "完工反馈"));
        // The first tap, with the arrival mileage empty, must be refused with a toast.
        feedback.findViewById(R.id.bt_rescue_complete).performClick();
        assertEquals("请填写到达里程", ShadowToast.getTextOfLatestToast());
        // A lone dot is not a number, and the toast it gets differs from the one for an empty
        // field.
        type(feedback, R.id.et_arrivals_mileage, ".");
        feedback.findViewById(R.id.bt_rescue_complete).performClick();
        assertEquals("不能添加小于 0 到达里程", ShadowToast.getTextOfLatestToast());
        // Valid arrival and trailer mileages let the feedback go through and start
        // OrderCompleteActivity.
        type(feedback, R.id.et_arrivals_mileage, "12.5");
        type(feedback, R.id.et_trailer_mileage, "20");
        feedback.findViewById(R.id.bt_rescue_complete).performClick();
        Intent complete = awaitStarted(OrderCompleteActivity.class);
        // The server keeps the arrival mileage as the number 12.5 typed above.
        assertTrue(get("/task/get-complete-info?taskId=2002").contains("\"arriveMileage\":12.5"));
        assertTrue(get("/task/get-digit-report?taskId=2002").contains("\"publicNo\":9002"));
        // The order complete screen built from the started intent must show its title in the head
        // bar.
        assertEquals("订单完成", title(build(OrderCompleteActivity.class, complete)));
    }

    @Test
    public void aTerminationRequestGoesHome() throws Exception {
        // Task 2006 is opened from TECHNICIAN's task list.
        openTask(TECHNICIAN, 2006);
        Activity terminate = build(OrderTerminateActivity.class, new Intent().putExtra("taskId", 2006L).putExtra("type", 3));
        terminate.findViewById(R.id.tv_terminate_reason).performClick();
        // Tapping the reason field opens a popup, and its centre confirm button accepts a reason
        // before the submit.
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.bt_confirm_center).performClick();
        terminate.findViewById(R.id.bt_terminate_submit).performClick();
        // After the termination submit comes the completion feedback screen, where an arrival
        // mileage is still needed before the app goes home.
        Activity feedback = build(CompletionFeedbackActivity.class, awaitStarted(CompletionFeedbackActivity.class));
        type(feedback, R.id.et_arrivals_mileage, "8");
        feedback.findViewById(R.id.bt_rescue_complete).performClick();
        awaitStarted(MainActivity.class);
        // The operator's state dump must show the termination lock set by the request.
        assertTrue(operator("state").contains("\"terminationLock\":true"));
    }

    @Test
    public void cashPaymentReachesPaymentCompleted() throws Exception {
        openTask(DRIVER, 2002);
        // Order 1002 and task 2002 with payMode 1. The pay mode label checked at the end must read
        // the cash text.
        Activity pay = build(ReceivableSetActivity.class, new Intent().putExtra("orderId", 1002L).putExtra("taskId", 2002L).putExtra("payMode", 1));
        // Waits up to 10 s until the company name has loaded, before an amount is typed.
        assertTrue(await(() -> ((TextView) pay.findViewById(R.id.tv_company)).getText().length() > 0, 10));
        type(pay, R.id.et_amount, "150");
        pay.findViewById(R.id.bt_commit).performClick();
        // The commit opens a confirmation dialog, and dialogButton finds its button by the text it
        // shows.
        dialogButton("确定").performClick();
        Activity done = build(PaymentCompletedActivity.class, awaitStarted(PaymentCompletedActivity.class));
        assertEquals("收款完成", title(done));
        assertEquals("现金", ((TextView) done.findViewById(R.id.tv_pay_mode)).getText().toString());
        // The server's collected amount for task 2002 must include the 150 typed.
        assertTrue(get("/task/driver-collected?taskId=2002").contains("150"));
    }

    @Test
    public void noReturnCompletesTheTask() throws Exception {
        openTask(DRIVER, 2002);
        Activity complete = build(OrderCompleteActivity.class, new Intent().putExtra("taskId", 2002L).putExtra("title", "订单完成"));
        // The new-task button ends the task without a return and goes back home.
        complete.findViewById(R.id.bt_new_task).performClick();
        awaitStarted(MainActivity.class);
        // The stored task must hold current status 12 after it is completed without a return.
        assertEquals(12, (int) CurrentTaskDaoOpe.queryTaskId(2002L).getCurrentStatus());
        // The task must be gone from the server's current task list.
        assertFalse(get("/task/current-task").contains("\"taskId\":2002"));
    }

    @Test
    public void theCountdownAsksOnceWhenTheServerRefuses() throws Exception {
        openTask(DRIVER, 2002);
        get("/task/no-return?taskId=2002"); // the task has already ended on the server
        // The server has already ended this task, so the screen's automatic step is refused.
        Activity complete = build(OrderCompleteActivity.class, new Intent().putExtra("taskId", 2002L).putExtra("title", "订单完成"));
        // Sets countDown to 1 by reflection, so the countdown ends inside the 4 s wait below
        // instead of running its full count.
        ReflectionHelpers.setField(complete, "countDown", 1);
        // Counts the toasts shown so far, so the test can prove exactly one more appears.
        int shown = ShadowToast.shownToastCount();
        // The condition never holds, so this only runs the main looper for 4 s and returns false.
        await(() -> false, 4);
        assertEquals("任务已结束", ShadowToast.getTextOfLatestToast());
        // Exactly one new toast means the refusal is shown once and not repeated while the screen
        // stays open.
        assertEquals(shown + 1, ShadowToast.shownToastCount());
    }

    @Test
    public void returnFeedbackCompletesTheTask() throws Exception {
        openTask(DRIVER, 2002);
        // Registers so that onHome records the event the feedback sends home.
        EventBusUtils.register(this);
        Activity feedback = build(ReturnFeedbackActivity.class, new Intent().putExtra("taskId", 2002L));
        // Two of the return fee fields. Their values are not checked afterwards.
        type(feedback, R.id.et_cast_4, "15");
        type(feedback, R.id.et_cast_3, "30");
        feedback.findViewById(R.id.bt_commit).performClick();
        awaitStarted(MainActivity.class);
        // The home event posted after the submit must carry typeId 2.
        assertEquals(2, home.typeId);
        // The server must report node status 11 for the task after the return feedback.
        assertTrue(get("/task/task-info?taskId=2002").contains("\"nodeStatus\":11"));
        assertFalse(get("/task/current-task").contains("\"taskId\":2002"));
    }

    @Subscribe
    public void onHome(HomeMessageEvent event) {
        // Keeps only the latest event, so a later post replaces an earlier one.
        home = event;
    }

    private void openTask(String phone, long taskId) throws Exception {
        openTask(this, phone, taskId);
    }

    /** Logs in, opens home and taps the task's row: the app fetches its order and photo templates and opens its step. */
    static void openTask(AppTestBase test, String phone, long taskId) throws Exception {
        Robolectric.setupContentProvider(InitProvider.class); // as the phone installs it: permission requests find the top screen
        assertTrue(test.logIn(phone, "123456"));
        // Builds the home screen and takes its task list for the row lookup.
        RecyclerView list = Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.recyclerView_list_app);
        // row returns null until the task is in the local database and its row has been laid out,
        // so the await polls for both.
        assertTrue(await(() -> row(list, taskId) != null, 10));
        row(list, taskId).performClick();
        // Tapping the row must bring both the order info and the photo templates for the task into
        // the local database.
        assertTrue(await(() -> OrderTaskInfoDaoOpe.INSTANCE.queryTaskId(taskId) != null && ImageTemplateDaoOpe.isTaskExists(taskId), 10));
    }

    /**
     * Measures and lays out the list at 1080 by 1920 on each call, since a RecyclerView only
     * creates its child views during layout. It then matches each row's shown order number against
     * the stored task's order number. Only rows laid out on that screen are searched.
     */
    private static View row(RecyclerView list, long taskId) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // With no stored task there is no order number to match.
        if (CurrentTaskDaoOpe.queryTaskId(taskId) == null) return null;
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView number = list.getChildAt(i).findViewById(R.id.tv_order_taskNumber);
            if (number != null && number.getText().toString().equals(CurrentTaskDaoOpe.queryTaskId(taskId).getOrderNumber())) return list.getChildAt(i);
        }
        return null;
    }

    /**
     * setClass points the intent at the requested screen, so a caller can pass either a started
     * intent or a bare one with extras.
     */
    static <T extends Activity> T build(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).setup().get();
    }

    private Intent awaitStarted(Class<? extends Activity> type) throws Exception {
        return awaitStarted(this, type);
    }

    static Intent awaitStarted(AppTestBase test, Class<? extends Activity> type) throws Exception {
        Intent[] found = new Intent[1];
        // The simple class name is the failure message, naming the screen that did not start
        // within 10 s.
        assertTrue(type.getSimpleName(), await(() -> (found[0] = test.nextStarted(type)) != null, 10));
        return found[0];
    }

    /** Types into the field once the screen has settled (ButterKnife takes one click per looper turn). */
    private static void type(Activity screen, int id, String text) {
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private static String title(Activity screen) {
        // The title is the text of the shared head bar view.
        return ((TextView) screen.findViewById(R.id.main_head_text_status)).getText().toString();
    }

    /** The latest dialog's button that shows that text. */
    private static View dialogButton(String text) {
        // Checks only the OK and cancel buttons of the latest dialog, in that order. If neither
        // shows the text, an AssertionError names it.
        for (int id : new int[] {R.id.btn_ok, R.id.btn_cancel}) {
            TextView button = ShadowDialog.getLatestDialog().findViewById(id);
            if (button.getText().toString().equals(text)) return button;
        }
        throw new AssertionError(text);
    }
}
