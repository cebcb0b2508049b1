/*
 * Robolectric tests that log in as the station admin and drive the dispatch list, the new-order
 * alert, auto-confirm, technician assignment and the rejection screen. Outcomes are verified by
 * fetching the backend's stored state as JSON through the operator call, and field and last pick
 * records out of its named arrays. Rows are found by their visible text after forcing a tall
 * layout, so the list creates views for as many rows as fit. Several tests change orders through
 * operator calls before a screen loads, and waits go through the base class's await.
 */
package com.dalvolin.saajishi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.dalvolin.saajishi.core.eventbus.AdminNewOrderEvent;
import com.dalvolin.saajishi.core.utils.EventBusUtils;
import com.dalvolin.saajishi.core.utils.SPUtil;
import com.dalvolin.saajishi.modules.main.adapter.ServiceProviderAdapter;
import com.dalvolin.saajishi.modules.main.bean.ServiceAdminOrderBean;
import com.dalvolin.saajishi.modules.main.ui.MainActivity;
import com.dalvolin.saajishi.modules.notice.ui.AutomaticOrderAdminActivity;
import com.dalvolin.saajishi.modules.notice.ui.NewOrderAdminActivity;
import com.dalvolin.saajishi.modules.task.ui.AssigningTasksActivity;
import com.dalvolin.saajishi.modules.task.ui.ServiceRejectOrderActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The service-station admin's jobs: the dispatch list, the new-order alert, auto-confirm, assigning and rejecting. */
@RunWith(RobolectricTestRunner.class)
public class AdminOrdersTest extends AppTestBase {

    @Test
    public void theListAcceptsRefusesDispatchesToItselfAndRestores() throws Exception {
        // Sets order 1001's bridge type to a percent-encoded value before the list loads; the row
        // must then show the asserted text and the receipt-time view.
        operator("update-order?orderId=1001&bridgeType=%E8%BD%A6%E4%B8%BB%E8%87%AA%E8%B4%B9");
        RecyclerView list = adminList();
        assertEquals("车主自费", text(row(list, "SAA20240001"), R.id.tv_bridge_type));
        assertEquals(View.VISIBLE, row(list, "SAA20240001").findViewById(R.id.js_receipt_time).getVisibility());

        row(list, "SAA20240003").findViewById(R.id.bt_order_receive_clidk).performClick();
        // Accepting order 1003 from its row must move its stored status to 3.
        assertTrue(await(() -> field("orders", "orderId", 1003, "orderStatus").equals("3"), 10));

        // Creates a new order and posts the reload event so the list fetches again; the new row's
        // order number is "SAA" followed by the new id.
        long refused = newOrder();
        EventBusUtils.post(new AdminNewOrderEvent(1, "reload"));
        assertTrue(await(() -> row(list, "SAA" + refused) != null, 10));
        row(list, "SAA" + refused).findViewById(R.id.bt_order_refuse_click).performClick();
        // The refuse button opens a confirmation dialog, and tap climbs from the matched text to a
        // clickable ancestor.
        tap(withText(dialog(), "拒接"));
        assertTrue(await(() -> field("orders", "orderId", refused, "orderStatus").equals("7"), 10));

        get("/car/binding-car?carId=24");
        get("/car/car-work-status?type=2");
        // With car 24 bound and its work status set by the two calls above, the location stored
        // here is expected on user 12 after self-dispatch.
        SPUtil.putFloat("lat", 31.22f);
        SPUtil.putFloat("lng", 121.48f);
        EventBusUtils.post(new AdminNewOrderEvent(1, "reload"));
        // Reads the adapter's list instead of the views, and waits until order 1004 is flagged as
        // set out.
        assertTrue(await(() -> ((ServiceProviderAdapter) list.getAdapter()).list.stream().anyMatch(o -> o.getOrderId() == 1004 && o.isCarSetOut()), 10));
        row(list, "SAA20240004").findViewById(R.id.tv_assigning_task_self_click).performClick();
        assertTrue(await(() -> field("orders", "orderId", 1004, "orderStatus").equals("8"), 10));
        // The location saved in preferences must have been stored on user 12.
        assertEquals("31.22", field("users", "id", 12, "lat"));
        assertEquals("121.48", field("users", "id", 12, "lng"));

        // Clearing the bridge type and then restoring dispatch through the confirmation dialog
        // must give status 19, the restored label, an empty bridge type and a hidden receipt time.
        operator("update-order?orderId=1001&bridgeType=");
        row(list, "SAA20240001").findViewById(R.id.fl_recovery_dispatch).performClick();
        dialog().findViewById(R.id.btn_ok).performClick();
        assertTrue(await(() -> field("orders", "orderId", 1001, "orderStatus").equals("19")
                && "恢复未派".equals(text(row(list, "SAA20240001"), R.id.tv_status)), 10));
        assertEquals("", text(row(list, "SAA20240001"), R.id.tv_bridge_type));
        assertEquals(View.GONE, row(list, "SAA20240001").findViewById(R.id.js_receipt_time).getVisibility());
    }

    @Test
    public void theNewOrderAlertAcceptsAndTimesOut() throws Exception {
        adminList();
        // Loading the admin list starts the new-order alert, and the test builds the alert from
        // that intent.
        Intent alert = nextStarted(NewOrderAdminActivity.class);
        assertNotNull(alert);
        Activity accept = Robolectric.buildActivity(NewOrderAdminActivity.class, alert).setup().get();
        accept.findViewById(R.id.tv_order_receive_clidk).performClick();
        // Accepting finishes the alert immediately, before the backend replies, so the stored
        // status is awaited afterwards.
        assertTrue(accept.isFinishing());
        assertTrue(await(() -> field("orders", "orderId", 1003, "orderStatus").equals("3"), 10));

        ServiceAdminOrderBean bean = (ServiceAdminOrderBean) alert.getSerializableExtra("ServiceAdminOrderBean");
        // Reusing the alert's bean with an estimated receipt time of 1 gives a second alert that
        // must finish by itself within five seconds and show the timeout text.
        bean.setEstimatedTimeOfReceipt(1);
        Activity late = Robolectric.buildActivity(NewOrderAdminActivity.class, withBean(NewOrderAdminActivity.class, bean)).setup().get();
        assertTrue(await(late::isFinishing, 5));
        assertEquals("订单超时未接收", text(late.getWindow().getDecorView(), R.id.receipt_time));
    }

    @Test
    public void autoConfirmPostsTheOrderAndShowsAnErrorReply() throws Exception {
        // needConfirm=true on order 1004 makes loading the list start the auto-confirm screen.
        // That screen must finish on its own within eight seconds and leave the flag false.
        operator("update-order?orderId=1004&needConfirm=true");
        adminList();
        Intent confirm = nextStarted(AutomaticOrderAdminActivity.class);
        assertNotNull(confirm);
        Activity screen = Robolectric.buildActivity(AutomaticOrderAdminActivity.class, confirm).setup().get();
        assertTrue(await(screen::isFinishing, 8));
        assertEquals("false", field("orders", "orderId", 1004, "needConfirm"));

        ServiceAdminOrderBean unknown = (ServiceAdminOrderBean) confirm.getSerializableExtra("ServiceAdminOrderBean");
        // Uses an order id the backend does not hold: the error reply shows as a toast, and the
        // screen stays open.
        unknown.setOrderId(99999);
        Activity failing = Robolectric.buildActivity(AutomaticOrderAdminActivity.class, withBean(AutomaticOrderAdminActivity.class, unknown)).setup().get();
        assertTrue(await(() -> "订单不存在".equals(ShadowToast.getTextOfLatestToast()), 8));
        // Waits three more seconds to show that the screen does not finish; its button countdown
        // then reads 1 s.
        await(() -> false, 3);
        assertFalse(failing.isFinishing());
        assertEquals("我知道了(1 s)", text(failing.getWindow().getDecorView(), R.id.bt_commit));
    }

    @Test
    public void anAssignedTechnicianGetsTheTask() throws Exception {
        RecyclerView list = adminList();
        row(list, "SAA20240004").findViewById(R.id.tv_assigning_task_click).performClick();
        Intent assign = nextStarted(AssigningTasksActivity.class);
        assertNotNull(assign);
        Activity screen = Robolectric.buildActivity(AssigningTasksActivity.class, assign).setup().get();
        RecyclerView technicians = screen.findViewById(R.id.recycler_view);
        // Technician rows load asynchronously and are matched by name plus plate.
        assertTrue(await(() -> row(technicians, "王师傅 (沪C34567)") != null, 10));
        row(technicians, "王师傅 (沪C34567)").findViewById(R.id.rl_assigning_task).performClick();
        dialog().findViewById(R.id.btn_ok).performClick();
        assertTrue(await(screen::isFinishing, 10));
        assertEquals("8", field("orders", "orderId", 1004, "orderStatus"));
        // last returns the final element of the tasks array, which is the most recently added task
        // record.
        JsonObject task = last("tasks");
        assertEquals(1004, task.get("orderId").getAsLong());
        assertEquals(13, task.get("technicianId").getAsLong());
        assertEquals(1, task.get("taskStatus").getAsLong());
    }

    @Test
    public void rejectingNeedsRemarksWhereTheReasonAsksForThem() throws Exception {
        assertTrue(logIn(ADMIN, "123456"));
        // The screen is built directly with taskId 0 and orderId 1004, without going through the
        // list.
        Intent intent = new Intent(app, ServiceRejectOrderActivity.class).putExtra("taskId", 0L).putExtra("orderId", 1004L);
        Activity screen = Robolectric.buildActivity(ServiceRejectOrderActivity.class, intent).setup().get();
        // Waits for the reasons to load before picking one.
        assertTrue(await(() -> !((ServiceRejectOrderActivity) screen).getList().isEmpty(), 10));
        pickReason(screen, "其他原因");
        screen.findViewById(R.id.bt_commit).performClick();
        // A reason that needs remarks is refused locally when the remarks are empty, and the order
        // stays at status 3.
        assertEquals("提交失败！请确保提交内容完成", ShadowToast.getTextOfLatestToast());
        assertEquals("3", field("orders", "orderId", 1004, "orderStatus"));

        pickReason(screen, "距离太远");
        screen.findViewById(R.id.bt_commit).performClick();
        assertTrue(await(screen::isFinishing, 10));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals("7", field("orders", "orderId", 1004, "orderStatus"));

        long other = newOrder();
        Activity second = Robolectric.buildActivity(ServiceRejectOrderActivity.class,
                new Intent(app, ServiceRejectOrderActivity.class).putExtra("taskId", 0L).putExtra("orderId", other)).setup().get();
        assertTrue(await(() -> !((ServiceRejectOrderActivity) second).getList().isEmpty(), 10));
        pickReason(second, "其他原因");
        ((EditText) second.findViewById(R.id.et_des)).setText("轮胎不符");
        // With remarks filled in, the same reason is accepted, and the remarks are stored on the
        // order under _reason.
        second.findViewById(R.id.bt_commit).performClick();
        assertTrue(await(second::isFinishing, 10));
        assertEquals("7", field("orders", "orderId", other, "orderStatus"));
        assertEquals("轮胎不符", field("orders", "orderId", other, "_reason"));
    }

    /** Logs the admin in and returns the dispatch list once it shows the station's orders. */
    private RecyclerView adminList() throws Exception {
        // Waits for the first RecyclerView whose adapter is a ServiceProviderAdapter and that
        // holds at least five items.
        assertTrue(logIn(ADMIN, "123456"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView[] list = new RecyclerView[1];
        assertTrue(await(() -> (list[0] = (RecyclerView) first(main.getWindow().getDecorView(),
                v -> v instanceof RecyclerView && ((RecyclerView) v).getAdapter() instanceof ServiceProviderAdapter)) != null
                && list[0].getAdapter().getItemCount() >= 5, 10));
        return list[0];
    }

    private void pickReason(Activity screen, String reason) {
        screen.findViewById(R.id.tv_reject_reason).performClick();
        // The reason picker is a popup window, and its content view is searched for the list of
        // reasons.
        View popup = shadowOf(app).getLatestPopupWindow().getContentView();
        tap(row(popup.findViewById(R.id.recycler_view), reason));
    }

    private long newOrder() throws Exception {
        // Returns the id found under content.orderId in the operator reply.
        return JsonParser.parseString(operator("new-order")).getAsJsonObject().getAsJsonObject("content").get("orderId").getAsLong();
    }

    private static Intent withBean(Class<? extends Activity> screen, ServiceAdminOrderBean bean) {
        // The bean goes in as a Serializable extra under the key the screens read from their
        // started intent.
        return new Intent(org.robolectric.RuntimeEnvironment.getApplication(), screen).putExtra("ServiceAdminOrderBean", bean);
    }

    /** A field of a stored record, as text ("" when the record or field is missing). */
    private String field(String list, String key, long id, String name) {
        try {
            for (JsonElement e : state().getAsJsonArray(list)) {
                JsonObject o = e.getAsJsonObject();
                // Ids are compared as longs. The value is read as text with a trailing ".0"
                // removed, so a number stored as 3.0 reads as "3".
                if (o.has(key) && o.get(key).getAsLong() == id) return o.has(name) ? o.get(name).getAsString().replaceAll("\\.0$", "") : "";
            }
            return "";
        } catch (Exception e) {
            // Checked exceptions from the state fetch are rethrown unchecked, so field can be
            // called inside lambdas that cannot throw them.
            throw new RuntimeException(e);
        }
    }

    private JsonObject last(String list) throws Exception {
        List<JsonElement> all = new ArrayList<>();
        state().getAsJsonArray(list).forEach(all::add);
        // Throws when the array is empty, because the index becomes -1.
        return all.get(all.size() - 1).getAsJsonObject();
    }

    private JsonObject state() throws Exception {
        // The whole stored state is fetched again on every call.
        return JsonParser.parseString(operator("state")).getAsJsonObject().getAsJsonObject("content");
    }

    private static View dialog() {
        // Unlike AccountTest.dialog, this returns the latest dialog's decor view whether or not
        // the dialog is showing, and it throws if no dialog was ever shown.
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** The list row that shows that text, with the list laid out as on a tall screen; null when none does. */
    static View row(View list, String text) {
        // Forces a 1080 by 20000 pixel layout so the list binds views for as many rows as fit
        // before the search; rows outside the laid-out area would have no child view.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        ViewGroup group = (ViewGroup) list;
        // Only direct children are returned, so the caller gets the whole row even when the text
        // sits deep inside it.
        for (int i = 0; i < group.getChildCount(); i++) if (withText(group.getChildAt(i), text) != null) return group.getChildAt(i);
        return null;
    }

    static String text(View root, int id) {
        TextView v = root == null ? null : root.findViewById(id);
        // Returns null when the root is null or lacks that view.
        return v == null ? null : v.getText().toString();
    }

    static View withText(View root, String text) {
        return first(root, v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()));
    }

    /** Taps the view, or the nearest ancestor that handles taps. */
    static void tap(View v) {
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        // Climbs by isClickable, whereas AccountTest.tapText climbs by click listeners.
        v.performClick();
    }

    static View first(View root, Predicate<View> test) {
        // Pre-order depth-first search: the root is tested before its children, so a matching
        // parent wins over a matching child.
        if (test.test(root)) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = first(((ViewGroup) root).getChildAt(i), test);
                if (found != null) return found;
            }
        }
        return null;
    }
}
