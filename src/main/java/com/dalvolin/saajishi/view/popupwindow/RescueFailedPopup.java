/*
 * Shows a popup at the bottom of the screen where the user picks one of four option labels, then
 * confirms or cancels. rescueType preselects and highlights one option and hides some others.
 * Tapping an option re-highlights it and stores its text in the static rescueName. Confirm
 * dismisses and reports that text with the original rescueType, while cancel only dismisses. The
 * activity is dimmed to 40% alpha while the popup shows and restored on any dismissal.
 */
package com.dalvolin.saajishi.view.popupwindow;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dalvolin.saajishi.R;
import com.dalvolin.saajishi.core.utils.UIUtils;

public class RescueFailedPopup {
    /**
     * Static, so every call shares it. show() resets it to empty, so it holds only the most recent
     * popup's selection.
     */
    private static String rescueName = "";

    public static void show(RescueFailedListener confirmListener, Activity mActivity,
                            View view, int rescueType) {
        rescueName = "";
        ViewGroup popupWindowView = (ViewGroup) LayoutInflater.from(view.getContext()).inflate(R.layout.item_rescue_failed, null);
        Button btConfirm = popupWindowView.findViewById(R.id.bt_confirm_center);
        Button btCancel = popupWindowView.findViewById(R.id.bt_cancel);
        TextView text1 = popupWindowView.findViewById(R.id.radio_bt_0);
        TextView text2 = popupWindowView.findViewById(R.id.radio_bt_1);
        TextView text3 = popupWindowView.findViewById(R.id.radio_bt_2);
        TextView text4 = popupWindowView.findViewById(R.id.radio_bt_3);

        // Type 1 shows only text1, type 2 shows text2 and text3 with text2 selected, and type 3
        // shows only text4. Any other value leaves all four visible with nothing selected, so
        // confirming without a tap reports an empty name.
        switch (rescueType) {
            case 1:
                text1.setBackgroundColor(Color.parseColor("#5972F0"));
                text1.setTextColor(Color.parseColor("#FFFFFF"));
                rescueName = text1.getText().toString();
                text2.setVisibility(View.GONE);
                text3.setVisibility(View.GONE);
                text4.setVisibility(View.GONE);
                break;
            case 2:
                text2.setBackgroundColor(Color.parseColor("#5972F0"));
                text2.setTextColor(Color.parseColor("#FFFFFF"));
                rescueName = text2.getText().toString();
                text4.setVisibility(View.GONE);
                text1.setVisibility(View.GONE);
                break;
            case 3:
                text4.setBackgroundColor(Color.parseColor("#5972F0"));
                text4.setTextColor(Color.parseColor("#FFFFFF"));
                rescueName = text4.getText().toString();
                text1.setVisibility(View.GONE);
                text2.setVisibility(View.GONE);
                text3.setVisibility(View.GONE);
                break;
        }


        PopupWindow popupWindow = new PopupWindow();
        //设置宽和高
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        popupWindow.setContentView(popupWindowView);

        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);

        //设置弹窗位置  BOTTOM=底部
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        UIUtils.setWindowAlpha(mActivity, 0.4f);

        // Each option handler gives its own view the highlight colours, resets the other three to
        // a white background with black text, and records its label. Options set to GONE receive
        // no touches, so only visible options can be chosen.
        text1.setOnClickListener((v) -> {
            text1.setBackgroundColor(Color.parseColor("#5972F0"));
            text1.setTextColor(Color.parseColor("#FFFFFF"));

            text2.setBackgroundColor(Color.parseColor("#FFFFFF"));
            text2.setTextColor(Color.parseColor("#000000"));

            text3.setBackgroundColor(Color.parseColor("#FFFFFF"));
            text3.setTextColor(Color.parseColor("#000000"));

            text4.setBackgroundColor(Color.parseColor("#FFFFFF"));
            text4.setTextColor(Color.parseColor("#000000"));
            rescueName = text1.getText().toString();
        });

        text2.setOnClickListener((v) -> {
            text2.setBackgroundColor(Color.parseColor("#5972F0"));
            text2.setTextColor(Color.parseColor("#FFFFFF"));

            text3.setBackgroundColor(Color.parseColor("#FFFFFF"));
            text3.setTextColor(Color.parseColor("#000000"));

            text4.setBackgroundColor(Color.parseColor("#FFFFFF"));
            text4.setTextColor(Color.parseColor("#000000"));
            text1.setBackgroundColor(Color.parseColor("#FFFFFF"));
            text1.setTextColor(Color.parseColor("#000000"));
            rescueName = text2.getText().toString();
        });

        text3.setOnClickListener((v) -> {
            text3.setBackgroundColor(Color.parseColor("#5972F0"));
            text3.setTextColor(Color.parseColor("#FFFFFF"));

            text2.setBackgroundColor(Color.parseColor("#FFFFFF"));
            text2.setTextColor(Color.parseColor("#000000"));

            text4.setBackgroundColor(Color.parseColor("#FFFFFF"));
            text4.setTextColor(Color.parseColor("#000000"));
            text1.setBackgroundColor(Color.parseColor("#FFFFFF"));
            text1.setTextColor(Color.parseColor("#000000"));
            rescueName = text3.getText().toString();
        });

        text4.setOnClickListener((v) -> {
            text4.setBackgroundColor(Color.parseColor("#5972F0"));
            text4.setTextColor(Color.parseColor("#FFFFFF"));

            text3.setBackgroundColor(Color.parseColor("#FFFFFF"));
            text3.setTextColor(Color.parseColor("#000000"));

            text2.setBackgroundColor(Color.parseColor("#FFFFFF"));
            text2.setTextColor(Color.parseColor("#000000"));
            text1.setBackgroundColor(Color.parseColor("#FFFFFF"));
            text1.setTextColor(Color.parseColor("#000000"));
            rescueName = text4.getText().toString();
        });

        //退出
        (btCancel).setOnClickListener((v) -> {
            popupWindow.dismiss();
        });
        //确定
        (btConfirm).setOnClickListener((v) -> {
            popupWindow.dismiss();
            confirmListener.onCancelRescue(rescueName, rescueType);

        });

        // Registered after showAtLocation, and it still covers every later dismissal, whether from
        // a button or an outside touch.
        popupWindow.setOnDismissListener(() -> UIUtils.setWindowAlpha(mActivity, 1f));

    }

    public interface RescueFailedListener {
        void onCancelRescue(String content, int rescueType);
    }
}
