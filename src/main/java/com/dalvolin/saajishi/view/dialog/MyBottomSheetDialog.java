package com.dalvolin.saajishi.view.dialog;

import android.content.Context;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * The app's bottom sheet dialog (see ShowBottomSheetDialog).
 */
public class MyBottomSheetDialog extends BottomSheetDialog {

    public MyBottomSheetDialog(Context context) {
        super(context);
    }
}
