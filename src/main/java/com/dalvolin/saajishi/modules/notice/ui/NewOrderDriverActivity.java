/*
 * Shows a newly assigned task, loaded from the local task store by the id passed in the intent,
 * and gives the driver a timed choice to accept or refuse it. onCreate binds the views and starts
 * a one-second Timer whose background ticks are posted to mHandler. initData then registers for
 * EventBus events, loads the dbCurrentTask and fills the views through onNewOrderData. Accepting
 * posts a DriverAcceptOrderEvent and closes the screen, while refusing hands off to
 * DriverRejectOrderActivity. The screen also closes on a matching cancel event, on a refuse event
 * with typeId 1, or when a tick sees the stored receipt time at zero, and onDestroy unregisters
 * and cancels the timer.
 */
package com.dalvolin.saajishi.modules.notice.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvolin.saajishi.R;
import com.dalvolin.saajishi.core.eventbus.CancelTaskEvent;
import com.dalvolin.saajishi.core.eventbus.DriverAcceptOrderEvent;
import com.dalvolin.saajishi.core.eventbus.RefuseTaskEvent;
import com.dalvolin.saajishi.core.utils.EventBusUtils;
import com.dalvolin.saajishi.core.utils.JSONUtils;
import com.dalvolin.saajishi.core.utils.StringUtils;
import com.dalvolin.saajishi.greendao.bean.dbCurrentTask;
import com.dalvolin.saajishi.greendao.db.CurrentTaskDaoOpe;
import com.dalvolin.saajishi.modules.task.ui.DriverRejectOrderActivity;
import com.dalvolin.saajishi.receiver.JPushNotification;
import com.dalvolin.saajishi.tools.log.LogUtil;
import com.dalvolin.saajishi.tools.play.MusicPlayerUtils;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 新的订单
 */
public class NewOrderDriverActivity extends Activity {
    /**
     * Message code the timer task sends and mHandler checks; the two must match for a tick to be
     * handled.
     */
    public static final int CURRENT_TASK_COUNT_DOWN = 10001;  //超时倒计时
    private static final String TAG = "NewOrderDriverActivity";
    private TextView tvPaymentMethods;//支付方式
    private TextView tvOrderType;//订单类型
    private TextView tvReceiptTime;//接单超时倒计时
    private TextView tvServiceProvider;//服务商
    private TextView tvCaseType;//报案类型
    private TextView tvOrderTaskNumber;//订单任务号
    private TextView tvCaseNo;//报案号
    private TextView tvBookTime;//预约时间
    private TextView tvRecourseAddress;//出发地
    private TextView tvDestinationAddress;//目的地
    private TextView tvMileage;//行驶里程
    private ImageView ivVipType;//VIP 标记
    private TextView tvDesFactoryName;//目的地 厂名
    private Timer mTimer;
    private TimerTask mTimerTask;
    /**
     * Read from the "taskId" extra, or 0 when the extra is absent; it is compared with cancel
     * events and sent in the accept event.
     */
    private long mTaskId;      //任务id
    /**
     * Stays null when the intent is missing, and the first tick then finishes the screen.
     */
    private dbCurrentTask dbCurrentTask;

    /**
     * If CurrentTaskDaoOpe.queryTaskId returns null for this id, initData closes the screen at
     * once.
     */
    public static void startActivity(Context context, long taskId) {
        Intent intent = new Intent(context, NewOrderDriverActivity.class);
        intent.putExtra("taskId", taskId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_order);
        LogUtil.d(TAG, "--NewOrderDriverActivity-----");
        // Views must be bound before initData, since onNewOrderData writes into them straight
        // away.
        initView();
        initData();
    }

    private void initView() {
        tvPaymentMethods = findViewById(R.id.tv_payment_methods);  //支付方式
        tvOrderType = findViewById(R.id.tv_order_type);            //订单类型
        tvReceiptTime = findViewById(R.id.receipt_time);         //接单超时倒计时
        tvServiceProvider = findViewById(R.id.tv_service_provider); //服务商
        tvCaseType = findViewById(R.id.tv_case_type);           //报案类型
        tvOrderTaskNumber = findViewById(R.id.tv_order_task_number); //订单任务号
        tvCaseNo = findViewById(R.id.tv_case_no);                 //报案号
        tvBookTime = findViewById(R.id.tv_book_time);             //预约时间
        tvRecourseAddress = findViewById(R.id.tv_recourse_address);   //出发地
        tvDestinationAddress = findViewById(R.id.tv_destination_address); //目的地
        tvMileage = findViewById(R.id.tv_mileage);                 //行驶里程
        ivVipType = findViewById(R.id.iv_vip_type);                 //vip 标记
        tvDesFactoryName = findViewById(R.id.tv_des_factory_name);   //厂名
        // The Timer runs on its own thread, so the task only posts a message; label updates and
        // finish happen in mHandler.
        mTimerTask = new TimerTask() {
            @Override
            public void run() {
                Message msg = Message.obtain();
                msg.what = CURRENT_TASK_COUNT_DOWN;
                if (mHandler != null) mHandler.sendMessage(msg);
            }
        };

        mTimer = new Timer();
        // First tick after one second, then one per second until destroyTimer cancels it. By the
        // time the handler runs a tick, initData has already run on the same thread, so a null
        // dbCurrentTask there means loading failed.
        mTimer.schedule(mTimerTask, 1000, 1000);

        // Accept posts type 1 with this task id for a subscriber elsewhere, then closes without
        // waiting for any result.
        findViewById(R.id.tv_order_receive_clidk).setOnClickListener(v -> {     //接单
            //更新任务状态
            EventBusUtils.post(new DriverAcceptOrderEvent(1, mTaskId));
            finish();
        });

        findViewById(R.id.tv_order_refuse_click).setOnClickListener(v -> {     //拒单
            // Refuse stops the ringtone first; this screen stays open and closes later when a
            // RefuseTaskEvent with typeId 1 arrives.
            MusicPlayerUtils.getInstance().stopPlay();
            DriverRejectOrderActivity.startActivity(this, dbCurrentTask.getTaskId(), dbCurrentTask.getOrderId());
        });
    }

    private void initData() {
        // Registration comes before the intent checks, so the unregister in onDestroy has a
        // matching registration even when the screen finishes early.
        EventBusUtils.register(this);
        Intent intent = getIntent();
        if (intent == null) return;
        this.mTaskId = intent.getLongExtra("taskId", 0);
        dbCurrentTask = CurrentTaskDaoOpe.queryTaskId(mTaskId);
        // No stored task for this id: close without filling the views.
        if (dbCurrentTask == null) {
            finish();
            return;
        }
        onNewOrderData(dbCurrentTask);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void CancelTaskEvent(CancelTaskEvent event) {
        // The payload is cast to String before typeId is checked, so every CancelTaskEvent must
        // carry a String or null in data, or the cast throws ClassCastException.
        String orderJson = (String) event.data;
        if (event.typeId == 1) {
            JSONObject jsonObject = JSONUtils.toJSONObject(orderJson);
            if (jsonObject != null) {
                // The int read from "jnId" is widened to long and compared with mTaskId; cancels
                // for other tasks are ignored.
                long jnId = JSONUtils.getInt(jsonObject, "jnId");
                if (jnId == mTaskId) {
                    LogUtil.i(TAG, "onCancelTaskEvent:  取消订单: " + jnId);
                    finish();
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RefuseTaskEvent(RefuseTaskEvent event) {
        // No task id is compared here; typeId 1 alone closes the screen.
        if (event.typeId == 1) finish();
    }

    /**
     * Created while the activity is constructed on the main thread, so the field is already set
     * when initView starts the timer, and every tick runs on that thread.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == CURRENT_TASK_COUNT_DOWN) {
                if (dbCurrentTask == null) {
                    finish();
                    return false;
                }
                // The countdown applies only while nodeStatus is 0; other statuses leave the label
                // untouched.
                if (dbCurrentTask.getNodeStatus() == 0) {
                    long st = dbCurrentTask.getEstimatedTimeOfReceipt();  //预计接单时间
                    // The label shows the stored estimate minus one second, e.g. a stored 30 is
                    // formatted as 29.
                    if (st > 0) {
                        st = st - 1;
                        tvReceiptTime.setText(StringUtils.getTimeFromSecond(st));
                    } else if (st == 0) {
                        JPushNotification.showNotification(NewOrderDriverActivity.this, "订单超时", "您有一条新订单被撤回");
                        MusicPlayerUtils.getInstance().startPlay(R.raw.jn_return_task);
                        CurrentTaskDaoOpe.deleteOrder(dbCurrentTask.getTaskId());
                        finish();
                    }
                }
            }
            // Returning false lets the Handler's own handleMessage run as well, which adds nothing
            // since it is not overridden.
            return false;
        }
    });

    /**
     * 设置新订单数据信息
     */
    private void onNewOrderData(dbCurrentTask order) {
        // A view whose source field is null or empty keeps the text from the layout; only the
        // mileage and factory-name rows are hidden.
        LogUtil.d(TAG, "nodeStatus: " + order.getNodeStatus());
        String caseType = order.getCaseType();      //报案类型
        String orderType = order.getTypeName();     //订单类型
        String customerName = order.getCustomerName();   //客户名称
        String outSite = order.getOutsetAddress();   //出发地
        String endSite = order.getEndAddress();      //目的地
        String bookTime = order.getBookTime();       //预约时间
        float estimatedTrailerMileage = order.getEstimatedTrailerMileage();   //预估托车里程
        String orderTaskNumber = order.getOrderNumber(); //订单任务号
        String caseNo = order.getCaseNo();           //报案号

        String vipType = order.getVipType();
        // The VIP icon is only ever made visible here; an empty vipType leaves the layout's own
        // visibility.
        if (!TextUtils.isEmpty(vipType))
            ivVipType.setVisibility(View.VISIBLE);  //显示vip

        int i = order.getFeeStandard();    //费用标准 0:签单   1:收现 其他:无
        switch (i) {
            case 0:
                tvPaymentMethods.setText("签单");
                break;  //支付方式: 签单
            case 1:
                tvPaymentMethods.setText("收现");//支付方式: 收现
                break;
            default:
                tvPaymentMethods.setText("无");   //支付方式: 无
                break;
        }

        if (!TextUtils.isEmpty(orderType)) {
            tvOrderType.setText(orderType);     //订单类型
        }
        if (!TextUtils.isEmpty(orderTaskNumber)) {
            tvOrderTaskNumber.setText(orderTaskNumber);  //订单任务号
        }
        if (!TextUtils.isEmpty(caseNo)) {  //报案号不为空时
            tvCaseNo.setText(caseNo);
        }
        if (!TextUtils.isEmpty(bookTime)) {
            // bookTime must hold a decimal millisecond count, since Long.parseLong throws
            // NumberFormatException on anything else.
            long times = Long.parseLong(bookTime);
            String time = StringUtils.getDateFromMileSecond(times);//预约时间
            tvBookTime.setText(time);
        }
        if (!TextUtils.isEmpty(customerName)) {
            tvServiceProvider.setText(customerName);         //服务商
        }
        if (!TextUtils.isEmpty(caseType)) {
            tvCaseType.setText(caseType);                   //报案类型
        }
        if (!TextUtils.isEmpty(outSite)) {
            tvRecourseAddress.setText(outSite);              //出发地
        }
        if (!TextUtils.isEmpty(endSite)) {
            tvDestinationAddress.setText(endSite);             //目的地
        }
        // For example, 12.5 renders as "12.5KM"; zero or a negative value hides the row.
        if (estimatedTrailerMileage > 0) {
            tvMileage.setText(String.format("%sKM", estimatedTrailerMileage)); //预估托车里程
        } else {
            tvMileage.setVisibility(View.GONE);
        }

        String desFactoryName = order.getDesFactoryName(); // 目的地厂名
        int haveDestination = order.getHaveDestination(); // 是否存在目的地

        // The factory name is shown, as "厂名: name", only when haveDestination is 1 and the name is
        // non-empty; every other case hides it.
        if (haveDestination == 1) {
            if (!TextUtils.isEmpty(desFactoryName)) {
                tvDesFactoryName.setVisibility(View.VISIBLE);
                tvDesFactoryName.setText(String.format("厂名: %s", desFactoryName));
            } else tvDesFactoryName.setVisibility(View.GONE);
        } else {
            tvDesFactoryName.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        // Pairs with the register call in initData.
        EventBusUtils.unregister(this);
        destroyTimer();
        LogUtil.d(TAG, "onDestroy");
        super.onDestroy();
    }

    /**
     * Cancels both the timer and the task and clears the fields, so a second call does nothing; it
     * is public and may also run before onDestroy.
     */
    public void destroyTimer() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        if (mTimerTask != null) {
            mTimerTask.cancel();
            mTimerTask = null;
        }
    }
}
