/*
 * Shows a car-type selection dialog with a title, a scrollable message and confirm, optional
 * cancel and reset buttons. Each button dismisses the dialog first and then calls its listener
 * with the clicked view. The constructors set the button labels and optionally the cancel colour
 * and cancelability. showDialog stores the title, message and listeners, then builds and shows a
 * new dialog on each call, and returns without showing for a null context.
 */
package com.dalvolin.saajishi.view.dialog;

import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.dalvolin.saajishi.R;
import com.dalvolin.saajishi.core.utils.ResUtils;

/****
 * 车型选择弹窗
 */
public class CarSelectDialogUtil {
    private String title;
    private String message;
    private IDialogClick okClickListener;
    private IDialogClick cancelClickListener;
    private IDialogClick listenerReset;
    private boolean mBtCancelHide = false;

    private boolean isCancelable = false;


    /**
     * Right (confirm) button label; empty keeps the layout text.
     */
    String Rstr = "";

    /**
     * Left (cancel) button label; while empty, the cancel button is hidden.
     */
    String Lstr = "";

    /**
     * Sets only the confirm label, so Lstr stays empty and the dialog has no cancel button.
     */
    public CarSelectDialogUtil(String str) {
        Rstr = str;
    }

    //双按钮设置 文字左右控件设置
    public CarSelectDialogUtil(String son, String dad) {
        Rstr = dad;
        Lstr = son;
    }

    /**
     * Color resource id for the cancel text; 0 (the default) keeps the layout colour.
     */
    int mBtLeftColor; //取消按钮颜色修改
    //全参设置
    public CarSelectDialogUtil(String son, String dad, int BtLeftColor, Boolean cancelable) {
        // cancelable must not be null because it is unboxed into the boolean field.
        Rstr = dad;
        Lstr = son;
        this.mBtLeftColor = BtLeftColor;
        this.isCancelable = cancelable;
    }

    public void showDialog(Context context, String title, String message, IDialogClick
            okClickListener, IDialogClick cancelClickListener, IDialogClick listenerReset) {
        if (context == null) {
            return;
        }
        this.title = title;
        this.message = message;
        this.okClickListener = okClickListener;
        this.cancelClickListener = cancelClickListener;
        this.listenerReset = listenerReset;
        createDialog(context);
    }

    private void createDialog(Context context) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.dialog_car_select, null);

        CustomDialog dialog = new CustomDialog(context, rootView);
        TextView dialogTitle = rootView.findViewById(R.id.dialog_title);
        TextView btCancel = rootView.findViewById(R.id.btn_cancel);
        TextView btOk = rootView.findViewById(R.id.btn_ok);
        TextView btReset = rootView.findViewById(R.id.btn_reset_select);
        TextView dialogMessage = rootView.findViewById(R.id.dialog_message);

        if(mBtLeftColor > 0){
            //取消按钮颜色修改
            btCancel.setTextColor(ResUtils.getColor(mBtLeftColor));
        }


        // Lets a long message scroll inside its TextView.
        dialogMessage.setMovementMethod(ScrollingMovementMethod.getInstance());

        View line = rootView.findViewById(R.id.line);
        if (mBtCancelHide) {
            btCancel.setVisibility(View.GONE);
        }
        dialogTitle.setText(title);
        // title and message must be non-null. An empty title becomes INVISIBLE, keeping its space,
        // while an empty message is GONE.
        if (title.length() <= 0) {
            dialogTitle.setVisibility(View.INVISIBLE);
        }
        dialogMessage.setText(message);
        if (message.length() <= 0) {
            dialogMessage.setVisibility(View.GONE);
        }


        if (Rstr.length() > 0) {
            btOk.setText(Rstr);
        }
        if (Lstr.length() > 0) {
            btCancel.setText(Lstr);
        }

        btOk.setOnClickListener(v -> {
            dialog.dismiss();
            if (okClickListener != null) {
                okClickListener.onClick(v);
            }

        });

        // Cancel shows only when both a listener and a label exist; otherwise the button and its
        // divider are hidden.
        if (cancelClickListener != null && Lstr.length() > 0) {
            btCancel.setOnClickListener(v -> {
                dialog.dismiss();
                if (cancelClickListener != null) {
                    cancelClickListener.onClick(v);
                }
            });
        } else {
            btCancel.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        }


        // Reset is always shown; its listener is optional.
        btReset.setOnClickListener(v -> {
            dialog.dismiss();
            if (listenerReset != null) {
                listenerReset.onClick(v);
            }
        });

        dialog.setCanceledOnTouchOutside(isCancelable);
        dialog.setCancelable(isCancelable);
        // The width is set after show() so it applies to the visible window, at 80% of the screen
        // width, for example 1080 px becomes 864 px.
        dialog.show();

        //设置宽度
        Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            DisplayMetrics d = context.getResources().getDisplayMetrics(); // 获取屏幕尺寸
            lp.width = (int) (d.widthPixels * 0.8); // 宽度设置为屏幕的0.8，根据实际情况调整
            dialogWindow.setAttributes(lp);
        }
    }

    public interface IDialogClick {
        void onClick(View view);
    }

}
