/*
 * TextInputEditText that hosts a ClearIcon. Each constructor creates the icon. It is refreshed
 * whenever focus or the enabled state changes, and it gets the first chance at every touch. It
 * consumes the touch when the touch lands on the icon.
 */
package com.dalvolin.saajishi.view.widgets.clearableedittext;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.google.android.material.textfield.TextInputEditText;

/**
 * TextInputEditText (for a TextInputLayout) with the same clear icon as ClearableEditText.
 */
public class ClearableTextInputEditText extends TextInputEditText {
    private ClearIcon clear;

    public ClearableTextInputEditText(Context context) {
        super(context);
        clear = new ClearIcon(this);
    }

    public ClearableTextInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        clear = new ClearIcon(this);
    }

    public ClearableTextInputEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        clear = new ClearIcon(this);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        // `clear` is null only until the constructor assigns it, and the check skips the refresh
        // during that time.
        if (clear != null) clear.update();
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        if (clear != null) clear.update();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A touch the icon handled never reaches the superclass, so the field's own touch handling
        // is skipped for taps on the icon.
        return clear.onTouch(event) || super.onTouchEvent(event);
    }
}
