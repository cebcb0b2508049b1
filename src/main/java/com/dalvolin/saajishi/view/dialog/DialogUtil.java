/*
 * Builds and shows a confirm or alert dialog from fields that the constructors and one of the
 * showDialog overloads set on this instance. Each showDialog overload returns at once on a null
 * context, otherwise stores its arguments in the fields and calls createDialog, which inflates the
 * layout and maps each field onto a view. Fields keep their values from earlier calls, so an
 * overload that does not set one (mMsg, mBtCancelHide, the listeners) reuses what a previous call
 * on the same instance left. Button clicks cancel the dialog before they call the listener.
 */
package com.dalvolin.saajishi.view.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.dalvolin.saajishi.R;
import com.dalvolin.saajishi.core.utils.ResUtils;

public class DialogUtil {

    /**
     * The dialog currently built by createDialog. It is replaced each time createDialog builds a
     * new one, and dismiss acts on it.
     */
    private CustomDialog mDialog;
    private String mTitle;
    private String mMsg;
    private String mMessage;
    private IDialogClick okClickListener;
    private IDialogClick cancelClickListener;
    /**
     * Defaults to false. Only the btHide overloads change it, and the value stays set for later
     * calls.
     */
    private boolean mBtCancelHide = false;
    private boolean isCancelable = false;
    /**
     * Zero, the default in the two shorter constructors, leaves the layout's cancel button color
     * unchanged.
     */
    private int mBtLeftColor;

    public DialogUtil(String rightStr) {
        RightStr = rightStr;
    }

    public DialogUtil(String leftStr, String rightStr) {
        RightStr = rightStr;
        LeftStr = leftStr;
    }

    public DialogUtil(String leftStr, String RightStr, int color, Boolean canselable) {
        this.RightStr = RightStr;
        this.LeftStr = leftStr;
        mBtLeftColor = color;
        isCancelable = canselable;
    }

    /**
     * Field initializers run before any constructor body, so the "" here is replaced by the
     * constructor arguments and does not overwrite them.
     */
    private String RightStr = "";
    private String LeftStr = "";


    /**
     * Click callback for the dialog buttons. It receives the clicked button view after the dialog
     * has already been cancelled.
     */
    public interface IDialogClick {
        void onClick(View v);
    }

    /**
     * Builds a new dialog on every call unless the previous one is still showing. In that case it
     * returns without change, so field values stored by the calling showDialog only take effect on
     * a later call.
     */
    private void createDialog(Context context) {
        if (null != mDialog && mDialog.isShowing()) {
            return;
        }
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_alert, null);
        mDialog = new CustomDialog(context, view);
        TextView tvTitle = view.findViewById(R.id.dialog_title);
        final TextView btCancel = view.findViewById(R.id.btn_cancel);
        final TextView btOk = view.findViewById(R.id.btn_ok);
        final TextView tvMessage = view.findViewById(R.id.dialog_message);
        final TextView dialog_msg = view.findViewById(R.id.dialog_msg);
        // A positive value is passed to ResUtils.getColor and applied to the cancel button text.
        if (mBtLeftColor > 0) {
            btCancel.setTextColor(ResUtils.getColor(mBtLeftColor));
        }
        tvMessage.setMovementMethod(ScrollingMovementMethod.getInstance());
        final View line = view.findViewById(R.id.line);

        if (mBtCancelHide) {
            btCancel.setVisibility(View.GONE);
        }

        // The title is made INVISIBLE rather than GONE when empty, so it still takes up its space
        // in the layout. The two message views below are removed with GONE.
        if (!TextUtils.isEmpty(mTitle)) {
            tvTitle.setText(mTitle);
        } else {
            tvTitle.setVisibility(View.INVISIBLE);
        }
        if (!TextUtils.isEmpty(mMsg)) {
            dialog_msg.setVisibility(View.VISIBLE);
            dialog_msg.setText(mMsg);
        } else {
            dialog_msg.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(mMessage)) {
            tvMessage.setText(mMessage);
        } else {
            tvMessage.setVisibility(View.GONE);
        }
        // An empty button string leaves the text defined in the layout in place.
        if (RightStr.length() > 0) {
            btOk.setText(RightStr);
        }
        if (LeftStr.length() > 0) {
            btCancel.setText(LeftStr);
        }
        // The ok button always gets a handler, so it always closes the dialog, even with no
        // okClickListener.
        btOk.setOnClickListener(v -> {
            mDialog.cancel();
            if (okClickListener != null) {
                okClickListener.onClick(v);
            }
        });

        // The cancel button and its divider line stay visible only when both a cancel listener and
        // a non-empty left label exist. Otherwise both are hidden, which also covers the
        // single-string constructor, where LeftStr stays "".
        if (null != cancelClickListener && LeftStr.length() > 0) {
            btCancel.setOnClickListener(v -> {
                mDialog.cancel();
                if (cancelClickListener != null) {
                    cancelClickListener.onClick(v);
                }
            });
        } else {
            btCancel.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        }

        Window window = mDialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams wl = window.getAttributes();
            // Example: a screen 1080 pixels wide gives a dialog width of (int)(1080 * 0.8) = 864.
            wl.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8); //宽高可设置具体大小
            window.setAttributes(wl);
        }
        // With isCancelable false, which is the default, neither the back key nor an outside touch
        // closes the dialog, so only the buttons or dismiss() can.
        mDialog.setCanceledOnTouchOutside(isCancelable);
        mDialog.setCancelable(isCancelable);
        mDialog.show();
    }


    /**
     * Does nothing if no dialog has been created yet.
     */
    public void dismiss() {
        if (null != mDialog) {
            mDialog.dismiss();
        }
    }

    /**
     * 提示
     */
    public void showDialog(Context context, String title, String msg) {
        if (null == context) {
            return;
        }
        // mMsg is not touched here, so a msg set by the four-argument overload on the same
        // instance would still be shown.
        this.mTitle = title;
        this.mMessage = msg;
        createDialog(context);
    }

    /**
     * 提示
     */
    public void showDialog(Context context, String title, String message, String msg) {
        if (null == context) {
            return;
        }
        // mMsg fills the separate dialog_msg view. message fills the scrollable dialog_message
        // view.
        this.mMsg = msg;
        this.mTitle = title;
        this.mMessage = message;
        createDialog(context);
    }

    /**
     * 提示
     */
    public void showDialog(Context context, String title, String message, IDialogClick okClickListener) {
        if (null == context) {
            return;
        }
        this.mTitle = title;
        this.mMessage = message;
        this.okClickListener = okClickListener;
        createDialog(context);
    }

    /**
     * 提示
     */
    public void showDialog(Context context, String title, String message, Boolean canCancel,IDialogClick okClickListener) {
        if (null == context) {
            return;
        }
        this.mTitle = title;
        this.mMessage = message;
        this.okClickListener = okClickListener;
        // Overrides the cancelable value given to the constructor. The new value stays in effect
        // for later calls.
        this.isCancelable=canCancel;
        createDialog(context);
    }

    /**
     * 提示并选择
     */
    public void showDialog(Context context, boolean btHide, String title, String message, IDialogClick okClickListener,
                           IDialogClick cancelClickListener) {
        if (null == context) {
            return;
        }
        this.mTitle = title;
        this.mMessage = message;
        this.okClickListener = okClickListener;
        this.cancelClickListener = cancelClickListener;
        // A true btHide hides the cancel button even when the listener and label would otherwise
        // show it.
        this.mBtCancelHide = btHide;
        createDialog(context);
    }

    /**
     * 提示并选择
     */
    public void showDialog(Context context, String title, String message, IDialogClick okClickListener,
                           IDialogClick cancelClickListener) {
        if (null == context) {
            return;
        }
        this.mTitle = title;
        this.mMessage = message;
        this.okClickListener = okClickListener;
        this.cancelClickListener = cancelClickListener;
        createDialog(context);
    }

    /**
     * 提示并选择
     */
    public void showDialog(Context context, String title, String message, boolean btHide, boolean isCancel,
                           IDialogClick okClickListener,
                           IDialogClick cancelClickListener) {
        if (null == context) {
            return;
        }
        this.mTitle = title;
        this.mMessage = message;
        this.okClickListener = okClickListener;
        // Replaces both the constructor's cancelable value and any earlier btHide for this and
        // later calls.
        isCancelable = isCancel;
        mBtCancelHide = btHide;
        this.cancelClickListener = cancelClickListener;
        createDialog(context);
    }


}
