/*
 * Draws a divider below each laid-out row of a RecyclerView. getItemOffsets reserves `height`
 * pixels under every row. onDraw fills exactly that reserved strip with a light grey rectangle,
 * which spans the list's width minus its left and right padding.
 */
package com.dalvolin.saajishi.view.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.DimenRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvolin.saajishi.R;

/**
 * Draws a light grey line of the given height below each row, between the list's side paddings.
 */
public class SimpleDividerDecoration extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint();
    private final int height;

    public SimpleDividerDecoration(Context context) {
        this(context, R.dimen.dimen_1dp);
    }

    public SimpleDividerDecoration(Context context, @DimenRes int heightRes) {
        // The dimension is converted to whole pixels and raised to at least 1, so a resource that
        // resolves to 0px still gives a visible 1px line.
        height = Math.max(1, context.getResources().getDimensionPixelSize(heightRes));
        paint.setColor(0xFFE5E5E5);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        outRect.set(0, 0, 0, height);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // Adding the translation keeps the divider under a row while the row is animating; for
            // example, a bottom of 200 with translationY -40 starts the strip at 160.
            float top = child.getBottom() + child.getTranslationY();
            c.drawRect(left, top, right, top + height, paint);
        }
    }
}
