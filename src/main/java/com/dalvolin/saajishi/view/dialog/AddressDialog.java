/*
 * Shows an arrival-confirmation dialog built from dialog_address, with title, mileage and address
 * fields and a confirm and a cancel button wired to caller callbacks. showDialog stores its
 * arguments in fields and then calls createDialog, which reads those fields, so they must be set
 * first. With the timer option, a java.util.Timer posts a message every second to mHandler, which
 * counts down on the confirm button and, once the count reaches zero, fires the confirm callback
 * and dismisses. dismiss stops the timer, closes the dialog and drops the dialog and handler
 * references.
 */
package com.dalvolin.saajishi.view.dialog;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.dalvolin.saajishi.R;
import com.dalvolin.saajishi.tools.log.LogUtil;

import java.util.Timer;
import java.util.TimerTask;

public class AddressDialog {
    /**
     * Message code the timer task sends and the handler matches to recognise a countdown tick.
     */
    public static final int CURRENT_TASK_COUNT_DOWN = 10001;// 倒计时相关变量
    private boolean mBtCancelHide = false;
    /**
     * No code here assigns this, so the cancel button dismisses before its callback runs.
     */
    private boolean mDialogCancel = true;
    private String mTitle;
    private String mMileage;
    private String mProvinceCityDistrict;
    private String mDetailAddress;

    private boolean isCancelable = false;
    private boolean isTimer = false;

    private TimerTask mTimerTask = null;
    private Timer mTimer = null;
    /**
     * Seconds left on the countdown: the first tick shows 59, the 60th shows 0, and the 61st tick
     * (about 61 s after showing) auto-confirms.
     */
    private int count = 60;
    private CustomDialog mDialog;
    private IDialogClick mCancelClickListener;
    private IDialogClick mOkClickListener;

    /**
     * Button labels; an empty label keeps the layout's default text.
     */
    String rightStr = "";
    String leftStr = "";
    private TextView btConfirm;

    //双按钮设置 文字左右控件设置
    public AddressDialog(String son, String dad) {
        // son labels the left (cancel) button and dad the right (confirm) button; both must be
        // non-null because createDialog calls length() on them.
        rightStr = dad;
        leftStr = son;
    }

    private void createDialog(Context context) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.dialog_address, null);
        mDialog = new CustomDialog(context, rootView);

        Window dialogWindow = mDialog.getWindow();
        // The window can be null, so width is only set when present; at 1080 px wide the dialog
        // gets 864 px.
        if (dialogWindow != null) {
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            DisplayMetrics d = context.getResources().getDisplayMetrics(); // 获取屏幕尺寸
            lp.width = (int) (d.widthPixels * 0.8); // 宽度设置为屏幕的0.8，根据实际情况调整
            dialogWindow.setAttributes(lp);
        }
        TextView dialogTitle = rootView.findViewById(R.id.dialog_title);
        TextView btCancel = rootView.findViewById(R.id.btn_cancel);
        btConfirm = rootView.findViewById(R.id.btn_ok);
        TextView tvMileage = rootView.findViewById(R.id.tv_mileage);
        TextView tvTitle = rootView.findViewById(R.id.tv_title);
        TextView tvProvinceCityDistrict = rootView.findViewById(R.id.tv_province_city_district);
        TextView tvDetailAddress = rootView.findViewById(R.id.tv_detail_address);
        View line = rootView.findViewById(R.id.line);

        // The TimerTask runs on the Timer's background thread, so it only posts a Message and
        // leaves view updates to the handler; the first tick comes after 1000 ms, then every 1000
        // ms.
        if (isTimer) {
            mTimerTask = new TimerTask() {
                @Override
                public void run() {
                    Message message = Message.obtain();
                    message.what = CURRENT_TASK_COUNT_DOWN;
                    // Reads the field once into a local so a dismiss that nulls mHandler between
                    // the check and the send cannot cause a NullPointerException.
                    Handler handler = mHandler;
                    if (handler != null) {
                        handler.sendMessage(message);
                    }
                }
            };
            mTimer = new Timer();
            mTimer.schedule(mTimerTask, 1000, 1000);
        }
        if (mBtCancelHide) {
            btCancel.setVisibility(View.GONE);
        }
        // Null or empty values leave the layout's placeholder text in place.
        if (!TextUtils.isEmpty(mTitle)) {
            tvTitle.setText("请确认到达" + mTitle);
        }
        if (!TextUtils.isEmpty(mMileage)) {
            tvMileage.setText(mMileage);
        }
        if (!TextUtils.isEmpty(mProvinceCityDistrict)) {
            tvProvinceCityDistrict.setText(mProvinceCityDistrict);
        }
        if (!TextUtils.isEmpty(mDetailAddress)) {
            tvDetailAddress.setText(mDetailAddress);
        }


        if (rightStr.length() > 0) {
            btConfirm.setText(rightStr);
        }
        if (leftStr.length() > 0) {
            btCancel.setText(leftStr);
        }

        // Confirm runs the callback first and then dismisses, which also stops the countdown.
        btConfirm.setOnClickListener(v -> {
            if (mOkClickListener != null) {
                mOkClickListener.onClick();
            }
            dismiss();
        });


        // The cancel button stays only if there is a listener or a label; otherwise it and its
        // divider line are hidden.
        if (mCancelClickListener != null || leftStr.length() > 0) {
            btCancel.setOnClickListener(v -> {
                if (mDialogCancel) {
                    dismiss();
                }

                if (mCancelClickListener != null) {
                    mCancelClickListener.onClick();
                }

            });
        } else {
            btCancel.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        }

        // When cancelable is false, back and outside taps are ignored; when true, the cancel
        // listener routes through dismiss so the timer is stopped too.
        mDialog.setCanceledOnTouchOutside(isCancelable);
        mDialog.setCancelable(isCancelable);
        mDialog.setOnCancelListener(dialog -> dismiss());
        mDialog.show();
    }


    public void dismiss() {
        LogUtil.d("销毁", "dismiss");
        // Stopping the timer first prevents further ticks being posted after the dialog is closed;
        // a repeated call finds everything null and only logs.
        destroyTimer();
        if (mDialog != null) {
            mDialog.dismiss();
        }
        mDialog = null;
        mHandler = null;
    }

    /**
     * Stores every argument in its field, then builds and shows the dialog from them.
     */
    public void showDialog(Context context, String title, String Mileage, String ProvinceCityDistrict, String DetailAddress, boolean BtCancelHide, boolean cancelable, boolean isTimer,
                           IDialogClick okClickListener, IDialogClick cancelClickListener) {
        this.mTitle = title;
        this.mMileage = Mileage;
        this.mProvinceCityDistrict = ProvinceCityDistrict;
        this.mDetailAddress = DetailAddress;
        this.mBtCancelHide = BtCancelHide;
        this.isCancelable = cancelable;
        this.isTimer = isTimer;
        this.mOkClickListener = okClickListener;
        this.mCancelClickListener = cancelClickListener;
        createDialog(context);
    }


    /**
     * 停止所有定时器
     */
    public void destroyTimer() {
        if (mTimer != null) {
            // Cancelling both the Timer and the task ends future executions; nulling them lets a
            // later dismiss skip this work.
            mTimer.cancel();
            mTimer = null;
        }
        if (mTimerTask != null) {
            mTimerTask.cancel();
            mTimerTask = null;
        }
    }


    public interface IDialogClick {
        void onClick();
    }


    /**
     * The no-argument Handler binds to the Looper of the thread that constructs this object, which
     * is where handleMessage runs.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case CURRENT_TASK_COUNT_DOWN: {
                    if (btConfirm != null) {
                        if (count > 0) {
                            count--;
                            btConfirm.setText(count + "");
                        } else if (count == 0 && mDialog != null) {
                            if (mOkClickListener != null) {
                                mOkClickListener.onClick();
                            }
                            dismiss();
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }

    };

}
