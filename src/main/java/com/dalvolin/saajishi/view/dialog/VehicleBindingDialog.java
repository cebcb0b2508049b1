/*
 * Shows a dialog, 80% of the screen width, with today's weekday and date, the plate number,
 * vehicle type and parking spot from a LoginCarInfo, and an online/offline button. showDialog
 * stores two callbacks and calls createDialog, which fills the rows. When car info is present,
 * createDialog also saves the car id, plate and odometer URL to SPUtil and sets editability from
 * the car's work status. The plate row forwards to the change-car callback, and the type and spot
 * rows open their update activities. The main button validates the three rows, then calls the
 * binding callback and dismisses.
 */
package com.dalvolin.saajishi.view.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvolin.saajishi.R;
import com.dalvolin.saajishi.core.constants.Constants;
import com.dalvolin.saajishi.core.utils.SPUtil;
import com.dalvolin.saajishi.core.utils.StringUtils;
import com.dalvolin.saajishi.core.utils.ToastUtils;
import com.dalvolin.saajishi.modules.car.ui.UpdateCarParkingActivity;
import com.dalvolin.saajishi.modules.car.ui.UpdateCarTypeActivity;
import com.dalvolin.saajishi.modules.main.bean.LoginCarInfo;
import com.dalvolin.saajishi.view.widgets.MyTextView;

import java.util.Date;

public class VehicleBindingDialog {
    /**
     * Rebuilt by each showDialog unless the previous dialog is still showing.
     */
    private CustomDialog mDialog;
    /**
     * Kept from the last createDialog so the button handler knows whether to skip validation;
     * stays 0 when loginCarInfo or its car info is null.
     */
    private int mWorkStatus;
    /**
     * Public, and reassigned to the new dialog's views on every createDialog, so references held
     * elsewhere point at the old views once a new dialog is built.
     */
    public TextView tv_car_no;
    public MyTextView tv_car_type;
    public MyTextView tv_parking_spot_address;
    /**
     * 点击屏幕外，是否能取消dialog
     */
    private boolean isCancelable = true;
    @SuppressLint("SetTextI18n")
    private void createDialog(Context context, LoginCarInfo loginCarInfo) {
        // A visible dialog is left as it is. Its buttons read the callback fields at tap time, so
        // they use the callbacks that showDialog has just stored.
        if (mDialog != null && mDialog.isShowing()) return;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_vehicle_binding, null);
        mDialog = new CustomDialog(context, view);

        TextView tvWeek = view.findViewById(R.id.tv_week);
        TextView tvDate = view.findViewById(R.id.tv_date);
        ImageView ivSelect1 = view.findViewById(R.id.iv_select_1);
        ImageView ivSelect2 = view.findViewById(R.id.iv_select_2);
        ImageView ivSelect3 = view.findViewById(R.id.iv_select_3);

        LinearLayout llCarNo = view.findViewById(R.id.ll_car_no);
        LinearLayout llCarModel = view.findViewById(R.id.ll_car_model);
        LinearLayout llParkingSpotAddress = view.findViewById(R.id.ll_parking_spot_address);

        tv_car_no = view.findViewById(R.id.tv_car_no);
        tv_car_type = view.findViewById(R.id.tv_car_type);
        tv_parking_spot_address = view.findViewById(R.id.tv_parking_spot_address);

        String week = StringUtils.getWeekOfDate(new Date());
        String year_month_day = StringUtils.getYearMonthDay(System.currentTimeMillis());
        tvWeek.setText(week);
        tvDate.setText(year_month_day);
        //关闭图标
        ImageView ivClose = view.findViewById(R.id.iv_close);
        //上线/下线按钮
        Button btGetOut = view.findViewById(R.id.bt_get_out);

        // A null loginCarInfo, parking info or car info leaves the matching texts and row states
        // as the layout defines them.
        if (loginCarInfo != null) {
            LoginCarInfo.ParkingInfo parkingInfo = loginCarInfo.getParkingInfo();
            if (parkingInfo != null) {
                String parkingSpotName = parkingInfo.getParkingSpotName();
                if (!TextUtils.isEmpty(parkingSpotName)) {
                    tv_parking_spot_address.setText(parkingSpotName);
                }
            }
            LoginCarInfo.CarInfoBean carInfo = loginCarInfo.getCarInfo();
            if (carInfo != null) {
                String carTypeName = carInfo.getCarTypeName();
                String carNo = carInfo.getCarNo();
                long carNoId = carInfo.getId();
                String odometerUrl = loginCarInfo.getOdometerUrl();
                // Written every time car info is present, before any status check, so these keys
                // hold the last car shown.
                SPUtil.putString(Constants.CAR_NO_ID, "" + carNoId);
                SPUtil.putString(Constants.CAR_NO, "" + carNo);
                SPUtil.putString(Constants.ODOMETER_URL,  odometerUrl);
                if (!TextUtils.isEmpty(carTypeName)) {
                    tv_car_type.setText(carTypeName);
                }
                mWorkStatus = carInfo.getWorkStatus();
                // Status 2 locks all three rows, hides the selection icons, shows the plate and
                // labels the button 下线暂停 (go offline). Statuses 1 and 3 unlock everything with
                // 上线接单 (go online), and only 3 also fills the plate. Any other value unlocks the
                // rows and shows a non-empty plate, keeping the layout's button text and icons.
                switch (mWorkStatus) {
                    case 1:
                        btGetOut.setText("上线接单");
                        llCarNo.setEnabled(true);
                        llCarModel.setEnabled(true);
                        llParkingSpotAddress.setEnabled(true);
                        ivClose.setVisibility(View.VISIBLE);
                        ivSelect1.setVisibility(View.VISIBLE);
                        ivSelect2.setVisibility(View.VISIBLE);
                        ivSelect3.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        //绑定信息不可编辑
                        tv_car_no.setText("" + carNo);
                        llCarNo.setEnabled(false);
                        llCarModel.setEnabled(false);
                        llParkingSpotAddress.setEnabled(false);
                        btGetOut.setText("下线暂停");
                        ivClose.setVisibility(View.VISIBLE);
                        ivSelect1.setVisibility(View.GONE);
                        ivSelect2.setVisibility(View.GONE);
                        ivSelect3.setVisibility(View.GONE);
                        break;
                    case 3:
                        ivSelect1.setVisibility(View.VISIBLE);
                        ivSelect2.setVisibility(View.VISIBLE);
                        ivSelect3.setVisibility(View.VISIBLE);
                        tv_car_no.setText(carNo == null ? "" : carNo);
                        btGetOut.setText("上线接单");
                        llCarNo.setEnabled(true);
                        llCarModel.setEnabled(true);
                        llParkingSpotAddress.setEnabled(true);
                        ivClose.setVisibility(View.VISIBLE);

                        break;
                    default:
                        llCarNo.setEnabled(true);
                        llCarModel.setEnabled(true);
                        llParkingSpotAddress.setEnabled(true);
                        if (carNo != null && !TextUtils.isEmpty(carNo)) {
                            tv_car_no.setText(carNo);
                        }
                        break;
                }
            }
        }

        ivClose.setOnClickListener(v -> {
            mDialog.dismiss();
        });
        /**
         * 上线/下线
         */
        btGetOut.setOnClickListener(v -> {
            // With no binding callback set, the button does nothing at all, not even validation.
            if (iBindingCarClick != null) {
                // workStatus 为 2 时不校验绑定信息
                if (mWorkStatus != 2) {
                    // Checks run on the TextViews' current text rather than on loginCarInfo. The
                    // first empty one shows its toast and stops, so a missing plate is reported
                    // before a missing type or spot.
                    if (TextUtils.isEmpty(tv_car_no.getText().toString())) {
                        ToastUtils.showToastCenter("请先绑定车牌号");
                        return;
                    }
                    if (TextUtils.isEmpty(tv_car_type.getText().toString())) {//车型为空
                        ToastUtils.showToastCenter("请先绑定车型");
                        return;
                    }
                    if (TextUtils.isEmpty(tv_parking_spot_address.getText().toString())) {
                        ToastUtils.showToastCenter("请先绑定驻地");
                        return;
                    }
                }
                iBindingCarClick.onClick(v);
                mDialog.dismiss();
            }
        });
        llCarNo.setOnClickListener(v -> {
            if (iChangeCarClick != null) {
                iChangeCarClick.onClick(v);
            }
        });
        /**
         * 车型
         */
        llCarModel.setOnClickListener(v -> {
                    // Opens with the context given to showDialog, and the dialog stays open
                    // underneath.
                    UpdateCarTypeActivity.startActivity(context);
                }
        );
        /**
         * 停车位
         */
        llParkingSpotAddress.setOnClickListener(v -> {
            UpdateCarParkingActivity.startActivity(context);
        });
        // isCancelable is never changed in this class, so back presses and outside taps may cancel
        // the dialog.
        mDialog.setCanceledOnTouchOutside(isCancelable);
        mDialog.setCancelable(isCancelable);
        mDialog.show();
        // Width is set after show(). On a 1080-pixel-wide screen the 0.8 factor gives 864 pixels,
        // truncated by the int cast.
        Window dialogWindow = mDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        lp.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8); // 宽度
        dialogWindow.setAttributes(lp);
    }

    public interface IDialogClick {
        void onClick(View view);
    }

    private IDialogClick iChangeCarClick;
    private IDialogClick iBindingCarClick;

    /**
     * A null context returns without storing the callbacks. A null iChangeCarClick makes the plate
     * row do nothing, and a null iBindingCarClick disables the main button.
     */
    public void showDialog(LoginCarInfo loginCarInfo, Context context, IDialogClick iChangeCarClick, IDialogClick iBindingCarClick) {
        if (context == null) {
            return;
        }
        this.iChangeCarClick = iChangeCarClick;
        this.iBindingCarClick = iBindingCarClick;
        createDialog(context, loginCarInfo);

    }

    /**
     * Does nothing before the first showDialog has built a dialog.
     */
    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }


}
