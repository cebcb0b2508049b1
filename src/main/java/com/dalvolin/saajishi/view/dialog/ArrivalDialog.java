/*
 * Shows a close-only dialog inflated from dialog_arrival and sized to 80% of the screen width;
 * showDialog returns without doing anything for a null context. The dialog is held only in a local
 * variable, so the close icon's listener is what dismisses it.
 */
package com.dalvolin.saajishi.view.dialog;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.dalvolin.saajishi.R;

public class ArrivalDialog{
    private void createDialog(Context context) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.dialog_arrival, null);
        CustomDialog mDialog = new CustomDialog(context, rootView);
        View ivClose = rootView.findViewById(R.id.iv_close);
        // The lambda captures the local dialog, which is the only reference used to close it.
        ivClose.setOnClickListener(v -> mDialog.dismiss());
        mDialog.show();
        //设置宽度
        Window dialogWindow = mDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = context.getResources().getDisplayMetrics(); // 获取屏幕尺寸
        // The window attributes are changed after show(), so the new width applies to the visible
        // dialog.
        lp.width = (int) (d.widthPixels * 0.8); // 宽度设置为屏幕的0.8，根据实际情况调整
        dialogWindow.setAttributes(lp);
    }

    public interface IDialogClick {
        void onClick(View view);
    }

    public void showDialog(Context context) {
        if (context == null) {
            return;
        }
        createDialog(context);
    }
}
