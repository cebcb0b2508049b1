/*
 * Builds bottom-sheet dialogs that offer calls to the people on an order: the vehicle owner, the
 * client, the caller, the vehicle recipient and customer service. Both public builders read the
 * same phones and names from an order bean and pass each pair to initData, which labels the row
 * and greys it out when needed. They show the customer-service row for platform orders and wire
 * each row to one DialPhoneListener callback followed by a dismiss. A row whose phone is empty or
 * contains an asterisk ignores taps. Neither builder calls show; the caller does that with the
 * returned dialog.
 */
package com.dalvolin.saajishi.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dalvolin.saajishi.R;
import com.dalvolin.saajishi.greendao.bean.dbOrderTaskInfo;
import com.dalvolin.saajishi.modules.main.bean.OrderTaskInfoBean;

import java.text.MessageFormat;

public class ShowBottomSheetDialog {
    /**
     * Each method is fired by exactly one row's tap and receives no arguments, so the
     * implementation has to get the number from its own copy of the order.
     */
    public interface DialPhoneListener {
        /**
         * 车主
         */
        void dialPhone1();

        /**
         * 委托人
         */
        void dialPhone2();

        /**
         * 来电人
         */
        void dialPhone3();

        /**
         * 接车人
         */
        void dialPhone4();
        /**
         * 客服
         */
        void dialPhone5();
    }

    /**
     * Builds the sheet from the list-screen OrderTaskInfoBean; getDetailsDialPhoneDialog below
     * does the same from a dbOrderTaskInfo.
     */
    public static MyBottomSheetDialog getDialPhoneDialog(Activity activity, OrderTaskInfoBean bean, DialPhoneListener listener) {
        MyBottomSheetDialog mBottomSheetDialog = new MyBottomSheetDialog(activity);
        View dialView = LayoutInflater.from(activity).inflate(R.layout.dialog_dial_phone, null);
        mBottomSheetDialog.setContentView(dialView);
        // Makes the bottom-sheet container transparent so that only the inflated layout's own
        // background shows.
        View designSheet = mBottomSheetDialog.getDelegate().findViewById(R.id.design_bottom_sheet);
        if (designSheet != null) {
            designSheet.setBackgroundColor(activity.getResources().getColor(android.R.color.transparent));
        }
        String pickingCarPhone = bean.getCarOwnerPhone();     //车主手机号
        String clientPhone = bean.getClientPhone();           //委托人手机号码
        String recipientPhone = bean.getRecipientPhone();        //接车人电话
        String reportPhone = bean.getReportPhone();          //来电电话
        String reportName = bean.getReportName();            //来电人
        String carownerName = bean.getCarOwnerName();     //车主姓名
        String pickingCarName = bean.getClientName();     //委托人
        String recipientName = bean.getRecipientName();   //接车人
        // Values other than 0 and 1 match no case in the switch below, which leaves the
        // customer-service row at whatever visibility the layout declares.
        int isPlatForm=bean.getIsPlatForm();//1:是平台单，0:默认值

        TextView tv_owner = dialView.findViewById(R.id.tv_owner);
        TextView tv_pick_car = dialView.findViewById(R.id.tv_pick_car);
        TextView tv_appoint_people = dialView.findViewById(R.id.tv_appoint_people);
        TextView tv_recipient_phone = dialView.findViewById(R.id.tv_recipient_phone);

        // Example: a phone without an asterisk and the name A give the label 车主--A. An empty name
        // gives just 车主. An empty or asterisked phone gives a grey 车主 on white.
        initData(activity, pickingCarPhone, carownerName, tv_owner,"车主","车主--{0}");
        initData(activity, clientPhone, pickingCarName, tv_pick_car,"委派人","委派人--{0}");
        initData(activity, reportPhone, reportName, tv_appoint_people,"来电人","来电人--{0}");
        initData(activity, recipientPhone, recipientName, tv_recipient_phone,"接车人","接车人--{0}");
        switch (isPlatForm) {
            case 0:
                //非平台单
                dialView.findViewById(R.id.tv_customer_services).setVisibility(View.GONE);
                break;
            case 1:
                //平台单
                dialView.findViewById(R.id.tv_customer_services).setVisibility(View.VISIBLE);
                break;
        }
        // Repeats initData's empty and asterisk checks because attaching a click listener makes an
        // Android view clickable again, undoing its setClickable(false). listener is called
        // without a null check, so it must be non-null.
        dialView.findViewById(R.id.tv_owner).setOnClickListener(v -> {
            if (TextUtils.isEmpty(pickingCarPhone)) {
                return;
            }
            if (pickingCarPhone.contains("*")) {
                return;
            }
            listener.dialPhone1();
            mBottomSheetDialog.dismiss();
        });

        dialView.findViewById(R.id.tv_pick_car).setOnClickListener(v -> {
            if (TextUtils.isEmpty(clientPhone)) {
                return;
            }
            if (clientPhone.contains("*")) {
                return;
            }
            // Unlike the other rows, this one dismisses the sheet before invoking its callback.
            mBottomSheetDialog.dismiss();
            listener.dialPhone2();
        });

        dialView.findViewById(R.id.tv_appoint_people).setOnClickListener(v -> {
            if (TextUtils.isEmpty(reportPhone)) {
                return;
            }
            if (reportPhone.contains("*")) {
                return;
            }
            listener.dialPhone3();
            mBottomSheetDialog.dismiss();
        });

        dialView.findViewById(R.id.tv_recipient_phone).setOnClickListener(v -> {
            if (TextUtils.isEmpty(recipientPhone)) {
                return;
            }
            if (recipientPhone.contains("*")) {
                return;
            }
            listener.dialPhone4();
            mBottomSheetDialog.dismiss();
        });

        // There is no phone check here; this row can only be tapped while visible, that is, for
        // platform orders or when the layout shows it by default.
        dialView.findViewById(R.id.tv_customer_services).setOnClickListener(v -> {
            listener.dialPhone5();
            mBottomSheetDialog.dismiss();
        });
        return mBottomSheetDialog;
    }

    /**
     * Same layout, checks and wiring as getDialPhoneDialog, but reading from the stored
     * dbOrderTaskInfo record; keep both builders in step when changing how a row behaves.
     */
    public static MyBottomSheetDialog getDetailsDialPhoneDialog(Activity activity, dbOrderTaskInfo bean, DialPhoneListener listener) {
        MyBottomSheetDialog mBottomSheetDialog = new MyBottomSheetDialog(activity);
        View dialView = LayoutInflater.from(activity).inflate(R.layout.dialog_dial_phone, null);
        mBottomSheetDialog.setContentView(dialView);
        View designSheet = mBottomSheetDialog.getDelegate().findViewById(R.id.design_bottom_sheet);
        if (designSheet != null) {
            designSheet.setBackgroundColor(activity.getResources().getColor(android.R.color.transparent));
        }
        String pickingCarPhone = bean.getCarOwnerPhone();//车主手机号
        String clientPhone = bean.getClientPhone(); //委托人手机号码
        String recipientPhone = bean.getRecipientPhone();//接车人电话
        String reportPhone = bean.getReportPhone(); //来电电话
        String reportName = bean.getReportName(); //来电人
        String carownerName = bean.getCarOwnerName(); //车主姓名
        String pickingCarName = bean.getClientName(); //委托人
        String recipientName = bean.getRecipientName(); //接车人
        int isPlatForm=bean.getIsPlatForm();//1:是平台单，0:默认值


        TextView tv_owner = dialView.findViewById(R.id.tv_owner);
        TextView tv_pick_car = dialView.findViewById(R.id.tv_pick_car);
        TextView tv_appoint_people = dialView.findViewById(R.id.tv_appoint_people);
        TextView tv_recipient_phone = dialView.findViewById(R.id.tv_recipient_phone);

        initData(activity, pickingCarPhone, carownerName, tv_owner,"车主","车主--{0}");
        initData(activity, clientPhone, pickingCarName, tv_pick_car,"委派人","委派人--{0}");
        initData(activity, reportPhone, reportName, tv_appoint_people,"来电人","来电人--{0}");
        initData(activity, recipientPhone, recipientName, tv_recipient_phone,"接车人","接车人--{0}");

        switch (isPlatForm) {
            case 0:
                //非平台单
                dialView.findViewById(R.id.tv_customer_services).setVisibility(View.GONE);
                break;
            case 1:
                //平台单
                dialView.findViewById(R.id.tv_customer_services).setVisibility(View.VISIBLE);
                break;
        }
        dialView.findViewById(R.id.tv_owner).setOnClickListener(v -> {
            if (TextUtils.isEmpty(pickingCarPhone)) {
                return;
            }
            if (pickingCarPhone.contains("*")) {
                return;
            }
            listener.dialPhone1();
            mBottomSheetDialog.dismiss();
        });

        dialView.findViewById(R.id.tv_pick_car).setOnClickListener(v -> {
            if (TextUtils.isEmpty(clientPhone)) {
                return;
            }
            if (clientPhone.contains("*")) {
                return;
            }
            // As in the list builder, this row dismisses the sheet first and then calls
            // dialPhone2.
            mBottomSheetDialog.dismiss();
            listener.dialPhone2();
        });

        dialView.findViewById(R.id.tv_appoint_people).setOnClickListener(v -> {
            if (TextUtils.isEmpty(reportPhone)) {
                return;
            }
            if (reportPhone.contains("*")) {
                return;
            }
            listener.dialPhone3();
            mBottomSheetDialog.dismiss();
        });

        dialView.findViewById(R.id.tv_recipient_phone).setOnClickListener(v -> {
            if (TextUtils.isEmpty(recipientPhone)) {
                return;
            }
            if (recipientPhone.contains("*")) {
                return;
            }
            listener.dialPhone4();
            mBottomSheetDialog.dismiss();
        });

        dialView.findViewById(R.id.tv_customer_services).setOnClickListener(v -> {
            listener.dialPhone5();
            mBottomSheetDialog.dismiss();
        });
        return mBottomSheetDialog;
    }

    /**
     * Labels one row. message is the plain role label and fromate is a MessageFormat pattern whose
     * {0} receives the name. A row with no dialable phone gets grey text on a white background
     * plus the plain label. A row with a dialable phone keeps the layout's colours.
     */
    private static void initData(Context context, String phone, String name, TextView tvView,String message,String fromate) {
        if (!TextUtils.isEmpty(phone)) {
            //1.不为空 phone
            if (phone.contains("*")) {
                //包含*
                tvView.setTextColor(context.getResources().getColor(R.color.common_gray));
                tvView.setBackgroundColor(context.getResources().getColor(R.color.white));
                tvView.setClickable(false);
                tvView.setText(message);
            } else {
                // Only reached when the phone is dialable; the name alone decides between the
                // pattern and the plain label.
                if (TextUtils.isEmpty(name)) {
                    tvView.setText(message);
                } else {
                    tvView.setText(MessageFormat.format(fromate, name) );
                }
            }
        } else {
            //2.为空 phone
            tvView.setTextColor(context.getResources().getColor(R.color.common_gray));
            tvView.setBackgroundColor(context.getResources().getColor(R.color.white));
            tvView.setClickable(false);
            tvView.setText(message);
        }
    }

}
