/*
 * Builds and shows a confirm dialog from an inflated warning layout, with a title, an HTML message
 * and up to two buttons, sized to 80% of the screen width. Each showDialog overload copies its
 * arguments into the instance fields and then calls createDialog, which reads those fields to
 * decide text, visibility and cancel behaviour. Fields an overload does not set keep their values
 * from earlier calls on the same instance, so a reused WarningDialog carries old listeners and
 * flags into later dialogs.
 */
package com.dalvolin.saajishi.view.dialog;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.dalvolin.saajishi.R;

public class WarningDialog {
    private CustomDialog mDialog;
    private IDialogClick mOkClickListener;
    private IDialogClick mCancelClickListener;
    private String mTitle;
    private String mMessage;
    /**
     * When true, the cancel button is hidden whatever label or listener is set.
     */
    private boolean mBtCancelHide = false;

    /**
     * When false, tapping cancel runs the cancel listener but leaves the dialog open.
     */
    private boolean mDialogCancel = true;

    /**
     * Passed to both setCancelable and setCanceledOnTouchOutside; it is false by default.
     */
    private boolean isCancelable = false;

    /**
     * Button labels, where an empty string keeps the layout's own text. They must be non-null
     * because createDialog calls length() on both.
     */
    String rightStr = "", leftStr = "";

    /**
     * Sets only the OK label, so leftStr stays empty and the cancel button appears only if a
     * cancel listener is passed.
     */
    public WarningDialog(String str) {
        rightStr = str;
    }

    public WarningDialog(String str1, String str2) {
        rightStr = str2;
        leftStr = str1;
    }

    private void createDialog(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_warning, null);
        mDialog = new CustomDialog(context, view);
        // Captured so the click and cancel lambdas dismiss the dialog they were built with, even
        // after dismiss() nulls mDialog or a later show replaces it.
        final CustomDialog shownDialog = mDialog;
        Window window = mDialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            // For example, a screen 1080 pixels wide gives a dialog width of 864 pixels.
            lp.width = (int) (0.8 * metrics.widthPixels);
            window.setAttributes(lp);
        }
        TextView tvTitle = view.findViewById(R.id.dialog_title);
        TextView btCancel = view.findViewById(R.id.btn_cancel);
        TextView btOk = view.findViewById(R.id.btn_ok);
        TextView tvMessage = view.findViewById(R.id.dialog_message);
        View line = view.findViewById(R.id.line);
        if (mBtCancelHide) {
            btCancel.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(mTitle)) {
            tvTitle.setText(mTitle);
        }
        // An empty title becomes INVISIBLE and keeps its space, whereas an empty message below
        // becomes GONE and takes none.
        if (TextUtils.isEmpty(mTitle)) {
            tvTitle.setVisibility(View.INVISIBLE);
        }
        if (!TextUtils.isEmpty(mMessage)) {
            tvMessage.setText(Html.fromHtml(mMessage));
        }
        if (TextUtils.isEmpty(mMessage)) {
            tvMessage.setVisibility(View.GONE);
        }
        if (rightStr.length() > 0) {
            btOk.setText(rightStr);
        }
        if (leftStr.length() > 0) {
            btCancel.setText(leftStr);
        }

        (btOk).setOnClickListener(v -> {
            shownDialog.dismiss();
            if (mOkClickListener != null)
                mOkClickListener.onClick(v);
        });
        // The cancel button is wired when either a cancel listener or a left label exists.
        // Otherwise the button and its divider line are removed.
        if (mCancelClickListener != null || leftStr.length() > 0) {
            (btCancel).setOnClickListener(v -> {
                if (mDialogCancel)
                    shownDialog.dismiss();
                if (mCancelClickListener != null)
                    mCancelClickListener.onClick(v);
            });
        } else {
            btCancel.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        }
        mDialog.setCanceledOnTouchOutside(isCancelable);
        mDialog.setCancelable(isCancelable);

        mDialog.setOnCancelListener(dialog -> {
            shownDialog.dismiss();
        });
        mDialog.show();
    }

    /**
     * When no dialog has been created this only clears the field, so repeated calls do nothing
     * further.
     */
    public void dismiss() {
        if (mDialog != null)
            mDialog.dismiss();
        mDialog = null;
    }

    public void showDialog(Context context, String title, String message) {
        // A null context returns at once with no field changed.
        if (context == null)
            return;
        mTitle = title;
        mMessage = message;
        createDialog(context);
    }

    public void showDialog(Context context, String title, String message, IDialogClick okClickListener) {
        if (context == null)
            return;
        mTitle = title;
        mMessage = message;
        mOkClickListener = okClickListener;
        createDialog(context);
    }

    public void showDialog(Context context, boolean hide, String title, String message,
                           IDialogClick okClickListener, IDialogClick cancelClickListener) {
        if (context == null)
            return;
        mTitle = title;
        mMessage = message;
        mOkClickListener = okClickListener;
        mCancelClickListener = cancelClickListener;
        mBtCancelHide = hide;
        createDialog(context);
    }

    public void showDialog(Context context, String title, String message,
                           IDialogClick okClickListener, IDialogClick cancelClickListener) {
        if (context == null)
            return;
        mTitle = title;
        mMessage = message;
        mOkClickListener = okClickListener;
        mCancelClickListener = cancelClickListener;
        createDialog(context);
    }

    /**
     * Here cancel feeds mBtCancelHide and hides the cancel button. It does not control whether a
     * cancel tap dismisses.
     */
    public void showDialog(Context context, String title, String message, boolean cancel,
                           boolean isCancelable, IDialogClick okClickListener, IDialogClick cancelClickListener) {
        if (context == null)
            return;
        mTitle = title;
        mMessage = message;
        this.isCancelable = isCancelable;
        mBtCancelHide = cancel;
        mOkClickListener = okClickListener;
        mCancelClickListener = cancelClickListener;
        createDialog(context);
    }

    /**
     * isCancel is a boxed Boolean unboxed into mDialogCancel, so null throws NullPointerException.
     * This overload leaves mBtCancelHide as earlier calls set it.
     */
    public void showDialog(Context context, Boolean isCancel, String title, String message,
                           boolean isCancelable, IDialogClick okClickListener, IDialogClick cancelClickListener) {
        if (context == null)
            return;
        mTitle = title;
        mMessage = message;
        mOkClickListener = okClickListener;
        this.isCancelable = isCancelable;
        mDialogCancel = isCancel;
        mCancelClickListener = cancelClickListener;
        createDialog(context);
    }

    public interface IDialogClick {
        void onClick(View view);
    }
}
