/*
 * Shows one incoming service order, passed in as a serializable bean, and counts down the seconds
 * left to accept it. A Timer thread fires once a second and posts a message to a main-thread
 * Handler. The Handler decrements the remaining time, updates the label, and finishes the screen
 * when the count reaches zero. Accepting, or confirming a rejection, posts an EventBus event
 * carrying 1 and the order id, then closes the screen. onDestroy cancels the timer so no further
 * ticks are sent.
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
import com.dalvolin.saajishi.core.eventbus.ServiceAcceptOrderEvent;
import com.dalvolin.saajishi.core.eventbus.ServiceRejectOrderEvent;
import com.dalvolin.saajishi.core.utils.EventBusUtils;
import com.dalvolin.saajishi.core.utils.StringUtils;
import com.dalvolin.saajishi.modules.main.bean.ServiceAdminOrderBean;
import com.dalvolin.saajishi.view.popupwindow.WarningPopup;

import java.text.MessageFormat;
import java.util.Timer;
import java.util.TimerTask;

public class NewOrderAdminActivity extends Activity {
    /**
     * Message code for the one-second tick. The TimerTask sends it and the Handler matches on it.
     */
    public static final int CURRENT_TASK_COUNT_DOWN = 10001;
    long orderId;
    private String typeName, customerName, caseType, caseNo, orderNumber, bookTime, rescueAddress, desAddress;
    private float estimateArriveMiles;
    /**
     * Seconds left to accept the order. Only the Handler changes it, and always on the main
     * thread.
     */
    private long estimatedTimeOfReceipt;
    private int mHaveDestination;//1有，0，没有
    private String mDesFactoryName;
    private int feeStandard;
    private String mVipType;
    private TimerTask mTimerTask;
    private Timer mTimer;
    private TextView tvReceiptTime;

    /**
     * The no-argument Handler binds to the looper of the thread that creates the activity, which
     * is the main thread. The Timer thread cannot touch views, so each tick is routed through
     * here.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case CURRENT_TASK_COUNT_DOWN:
                    // Example: starting at 90, the first tick shows 89 and later ticks count down
                    // to 0. The tick after that shows the timeout text and finishes. A negative
                    // start value matches neither branch, so the label never changes.
                    if (estimatedTimeOfReceipt > 0) {
                        estimatedTimeOfReceipt--;
                        tvReceiptTime.setText(StringUtils.getTimeFromSecond(estimatedTimeOfReceipt));
                    } else if (estimatedTimeOfReceipt == 0) {
                        tvReceiptTime.setText("订单超时未接收");
                        finish();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    public static void startActivity(Context context, ServiceAdminOrderBean serviceAdminOrderBean) {
        Intent intent = new Intent(context, NewOrderAdminActivity.class);
        Bundle bundle = new Bundle();
        // The key must match the one read in onCreate.
        bundle.putSerializable("ServiceAdminOrderBean", serviceAdminOrderBean);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_order);
        Bundle bundle = getIntent().getExtras();
        // If the extras or the bean are missing, every field keeps its default.
        // estimatedTimeOfReceipt is then 0, so the first tick shows the timeout text and closes
        // the screen.
        if (bundle != null) {
            ServiceAdminOrderBean serviceAdminOrderBean = (ServiceAdminOrderBean) bundle.getSerializable("ServiceAdminOrderBean");
            if (serviceAdminOrderBean != null) {
                orderId = serviceAdminOrderBean.getOrderId();
                typeName = serviceAdminOrderBean.getTypeName();
                customerName = serviceAdminOrderBean.getCustomerName();
                caseType = serviceAdminOrderBean.getCaseType();
                caseNo = serviceAdminOrderBean.getCaseNo();
                orderNumber = serviceAdminOrderBean.getOrderNumber();
                bookTime = serviceAdminOrderBean.getBookTime();
                rescueAddress = serviceAdminOrderBean.getRescueAddress();
                desAddress = serviceAdminOrderBean.getDesAddress();
                estimateArriveMiles = serviceAdminOrderBean.getEstimateArriveMiles();
                estimatedTimeOfReceipt = serviceAdminOrderBean.getEstimatedTimeOfReceipt();
                feeStandard = serviceAdminOrderBean.getFeeStandard();
                mDesFactoryName = serviceAdminOrderBean.getDesFactoryName();
                mVipType = serviceAdminOrderBean.getVipType();
                mHaveDestination = serviceAdminOrderBean.getHaveDestination();
            }
        }

        // Views are bound before the timer starts, so tvReceiptTime is set by the time the first
        // tick arrives.
        initView();
        mTimerTask = new TimerTask() {
            @Override
            public void run() {
                Message n = Message.obtain();
                n.what = CURRENT_TASK_COUNT_DOWN;
                if (mHandler != null) {
                    mHandler.sendMessage(n);
                }
            }
        };
        mTimer = new Timer();
        // The first tick comes after one second, then one tick every second.
        mTimer.schedule(mTimerTask, 1000, 1000);
    }

    private void initView() {
        TextView tvFeeType = findViewById(R.id.tv_fee_type);
        tvReceiptTime = findViewById(R.id.receipt_time);
        TextView tvOrderNumber = findViewById(R.id.tv_order_number);
        TextView tvServiceProvider = findViewById(R.id.tv_service_provider);
        TextView tvTypeName = findViewById(R.id.tv_type_name);
        TextView tvCaseType = findViewById(R.id.tv_case_type);
        TextView tvRescueAddress = findViewById(R.id.tv_rescue_address);
        TextView tvDesAddress = findViewById(R.id.tv_des_address);
        TextView tvEstimateMiles = findViewById(R.id.tv_estimate_arrive_mileage);
        TextView tvBookTime = findViewById(R.id.tv_book_time);
        TextView tvOrderReceive = findViewById(R.id.tv_order_receive_clidk);
        TextView tvOrderRefuse = findViewById(R.id.tv_order_refuse_click);
        TextView tvDesFactoryName = findViewById(R.id.tv_des_factory);
        ImageView ivVip = findViewById(R.id.iv_vip);
        TextView tvCaseNo = findViewById(R.id.tv_case_no);

        if (!TextUtils.isEmpty(mVipType)) {
            ivVip.setVisibility(View.VISIBLE);
        } else {
            ivVip.setVisibility(View.GONE);
        }

        // Only 0 and 1 have their own labels; any other value shows the fallback label.
        switch (feeStandard) {
            case 0:
                tvFeeType.setText("签单");
                break;
            case 1:
                tvFeeType.setText("收现");
                break;
            default:
                tvFeeType.setText("无");
                break;
        }
        if (!TextUtils.isEmpty(typeName)) {
            tvTypeName.setText(typeName);
        }
        if (!TextUtils.isEmpty(customerName)) {
            tvServiceProvider.setText(customerName);
        }
        if (!TextUtils.isEmpty(caseNo)) {
            tvCaseNo.setText(caseNo);
        }
        if (!TextUtils.isEmpty(rescueAddress)) {
            tvRescueAddress.setText(rescueAddress);
        }
        // Mileage is shown only when a destination exists and the distance is positive. For
        // example, 12.5 becomes "12.5KM", while 1234.5 gets locale grouping from MessageFormat,
        // giving "1,234.5KM".
        if (!TextUtils.isEmpty(desAddress)) {
            tvDesAddress.setText(desAddress);
            if (estimateArriveMiles > 0) {
                tvEstimateMiles.setVisibility(View.VISIBLE);
                tvEstimateMiles.setText(MessageFormat.format("{0}KM", estimateArriveMiles));
            } else {
                tvEstimateMiles.setVisibility(View.GONE);
            }
        } else {
            tvEstimateMiles.setVisibility(View.GONE);
            tvDesAddress.setText("无目的地");
        }
        if (!TextUtils.isEmpty(orderNumber)) {
            tvOrderNumber.setText(orderNumber);
        }
        if (!TextUtils.isEmpty(bookTime)) {
            // bookTime holds epoch milliseconds as text. Long.parseLong throws
            // NumberFormatException if the text is not numeric.
            tvBookTime.setText(StringUtils.getDateFromMileSecond(Long.parseLong(bookTime)));
        }
        if (!TextUtils.isEmpty(caseType)) {
            tvCaseType.setText(caseType);
        }

        // The factory name appears only when the order has a destination flag of 1 and a non-empty
        // name.
        if (mHaveDestination == 1) {
            if (!TextUtils.isEmpty(mDesFactoryName)) {
                tvDesFactoryName.setVisibility(View.VISIBLE);
                tvDesFactoryName.setText(MessageFormat.format("厂名: {0}", mDesFactoryName));
            } else {
                tvDesFactoryName.setVisibility(View.GONE);
            }
        } else {
            tvDesFactoryName.setVisibility(View.GONE);
        }

        // Accepting needs no confirmation. The event goes out and the screen closes at once.
        tvOrderReceive.setOnClickListener(v -> {
            EventBusUtils.post(new ServiceAcceptOrderEvent(1, orderId));
            finish();
        });

        // Rejecting goes through a confirmation popup, and cancelling does nothing. The countdown
        // keeps running while the popup is open, so a timeout can close the screen first.
        tvOrderRefuse.setOnClickListener(v -> {
            WarningPopup.WarningListener warningListener = new WarningPopup.WarningListener() {
                @Override
                public void onConfirmClick() {
                    EventBusUtils.post(new ServiceRejectOrderEvent(1, orderId));
                    finish();
                }

                @Override
                public void onCancelClick() {

                }
            };
            WarningPopup.show(this, tvOrderRefuse, warningListener, "确认提醒", "是否确定拒绝任务？", "拒接", "误触");
        });
    }

    @Override
    protected void onDestroy() {
        if (mHandler != null){
            mHandler.removeCallbacks(mTimerTask);
        }
        // Stopping the timer here ends the ticks, so the Handler gets no new messages after
        // destruction.
        destroyTimer();
        super.onDestroy();
    }

    /**
     * 销毁定时器
     */
    public void destroyTimer(){
        // Both references are nulled, so calling this again does nothing.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        if (mTimerTask!= null) {
            mTimerTask.cancel();
            mTimerTask = null;
        }
    }


}
