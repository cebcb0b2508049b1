package com.dalvolin.saajishi.view.widgets.clearableedittext;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * EditText with a clear icon at its end (see ClearIcon); a tap on the icon empties the field and
 * calls the ClearAllDataListener.
 */
public class ClearableEditText extends AppCompatEditText {

    /** Called after the clear icon emptied the field. */
    public interface ClearAllDataListener {
        void onClearAllData();
    }

    private ClearIcon clear;

    public ClearableEditText(Context context) {
        super(context);
        clear = new ClearIcon(this);
    }

    public ClearableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        clear = new ClearIcon(this);
    }

    public ClearableEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        clear = new ClearIcon(this);
    }

    public void setClearAllData(ClearAllDataListener listener) {
        clear.listener = listener;
    }

    /** false keeps the clear icon hidden (e.g. for a read-only field); true lets it show again. */
    public void showClearIcon(boolean show) {
        clear.allow(show);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        if (clear != null) clear.update();
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        if (clear != null) clear.update();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return clear.onTouch(event) || super.onTouchEvent(event);
    }
}
