/*
 * Shows a centered, content-sized warning popup with an HTML title, a plain waiting text and two
 * buttons whose labels can be overridden. While it is open the activity is dimmed to 40% alpha,
 * and any dismissal restores it. Each button closes the popup first, then calls the matching
 * listener method when a listener is given.
 */
package com.dalvolin.saajishi.view.popupwindow;

import android.app.Activity;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dalvolin.saajishi.R;
import com.dalvolin.saajishi.core.utils.UIUtils;

public class WarningPopup {
    /**
     * Null or empty strings keep the layout's default text. warningListener may be null, in which
     * case the buttons only close the popup.
     */
    public static void show(
            Activity mActivity,
            View view,
            WarningListener warningListener,
            String waitingText,
            String title,
            String rightStr,
            String leftStr
    ) {

        /**
         * View是用来引入「popup_warning.xml」这个布局文件。PopupWindow本身并没有布局，只是用来控制布局的显示和隐藏。
         */
        View popupWindowView = LayoutInflater.from(mActivity).inflate(R.layout.popup_warning, null, false);
        Button btConfirm = popupWindowView.findViewById(R.id.bt_confirm_center);
        Button btCancel = popupWindowView.findViewById(R.id.bt_cancel);

        TextView tvTitle = popupWindowView.findViewById(R.id.tv_title);
        TextView tvWaiting = popupWindowView.findViewById(R.id.tv_waiting_text);

        if (!TextUtils.isEmpty(waitingText)) {
            tvWaiting.setText(waitingText);
        }
        if (!TextUtils.isEmpty(title)) {
            // The title is parsed as HTML, so its markup is rendered, while the waiting text above
            // is set as plain text.
            tvTitle.setText(Html.fromHtml(title));
        }
        if (!TextUtils.isEmpty(rightStr)) {
            btConfirm.setText(rightStr);
        }
        if (!TextUtils.isEmpty(leftStr)) {
            btCancel.setText(leftStr);
        }
        /**
         * 实例化PopupWindow类。PopupWindow本身并没有布局，只是用来控制布局的显示和隐藏，所以PopupWindow要用View。
         */
        PopupWindow popupWindow = new PopupWindow();
        //设置宽和高
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        popupWindow.setContentView(popupWindowView);

        // ***设置取消弹窗的条件***
        popupWindow.setFocusable(true); // 点击物理键盘回退键退出。
        popupWindow.setOutsideTouchable(true); // 点击弹出框界面外消失。
        popupWindow.setBackgroundDrawable(null); // 将弹出框背景设置为null。

        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);

        //当弹窗消失时恢复窗口的透明度
        popupWindow.setOnDismissListener(() -> {
            UIUtils.setWindowAlpha(mActivity, 1f);
        });

        // The dim is applied after the dismiss listener is in place, so any later dismissal
        // restores alpha 1.
        UIUtils.setWindowAlpha(mActivity, 0.4f);
        //确定
        (btConfirm).setOnClickListener((v) -> {
            // Dismiss runs before the listener, so window alpha is already back to 1 when
            // onConfirmClick runs.
            popupWindow.dismiss();
            if (warningListener != null) {
                warningListener.onConfirmClick();
            }
        });
        //退出
        (btCancel).setOnClickListener((v) -> {
            popupWindow.dismiss();
            if (warningListener != null) {
                warningListener.onCancelClick();
            }
        });
    }

    public interface WarningListener {
        void onConfirmClick();

        void onCancelClick();
    }
}
