/*
 * Text view that adds nothing to AppCompatTextView: each of its three constructors passes its
 * arguments unchanged to the matching superclass constructor, so it is inflated, styled and
 * behaves exactly like its parent.
 */
package com.dalvolin.saajishi.view.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The app's text view for picked values (see VehicleBindingDialog).
 */
public class MyTextView extends AppCompatTextView {

    public MyTextView(Context context) {
        super(context);
    }

    public MyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
