package com.dalvolin.saajishi.view.widgets.clearableedittext;

import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.core.content.ContextCompat;

/**
 * The clear ("x") icon of the clearable edit texts. It sits at the end of the field and shows
 * while the field is focused, enabled and has text; a tap on it empties the field and tells the
 * listener. The icon is the field's drawableEnd/drawableRight from the layout, or the platform's
 * clear icon.
 */
final class ClearIcon implements TextWatcher {
    private final EditText et;
    private final Drawable icon;
    private boolean allowed = true;
    private boolean shown;
    ClearableEditText.ClearAllDataListener listener;

    ClearIcon(EditText et) {
        this.et = et;
        Drawable d = et.getCompoundDrawablesRelative()[2];
        if (d == null) d = et.getCompoundDrawables()[2];
        if (d == null) d = ContextCompat.getDrawable(et.getContext(), android.R.drawable.ic_menu_close_clear_cancel);
        int size = et.getLineHeight();
        d.setBounds(0, 0, size, size);
        icon = d;
        et.addTextChangedListener(this);
        update();
    }

    void allow(boolean allow) {
        allowed = allow;
        update();
    }

    void update() {
        shown = allowed && et.isEnabled() && et.isFocused() && et.length() > 0;
        Drawable[] d = et.getCompoundDrawablesRelative();
        et.setCompoundDrawablesRelative(d[0], d[1], shown ? icon : null, d[3]);
    }

    /** Returns true when the touch was a tap on the icon (which then cleared the field). */
    boolean onTouch(MotionEvent e) {
        if (!shown) return false;
        int w = icon.getBounds().width();
        boolean rtl = et.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        boolean hit = rtl ? e.getX() <= et.getPaddingLeft() + w
                : e.getX() >= et.getWidth() - et.getPaddingRight() - w;
        if (!hit) return false;
        if (e.getAction() == MotionEvent.ACTION_UP) {
            et.setText("");
            if (listener != null) listener.onClearAllData();
        }
        return true;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        update();
    }
}
