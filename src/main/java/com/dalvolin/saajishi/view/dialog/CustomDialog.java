/*
 * Dialog styled with custom_dialog whose content is the view passed in; the other dialogs here
 * inflate their layouts and wrap them in it.
 */
package com.dalvolin.saajishi.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.dalvolin.saajishi.R;

public class CustomDialog extends Dialog {

    public CustomDialog(Context context, View view) {
        super(context, R.style.custom_dialog);
        setContentView(view);
    }
}
