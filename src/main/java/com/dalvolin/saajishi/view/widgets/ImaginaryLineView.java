package com.dalvolin.saajishi.view.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * A dashed ("imaginary") line through the middle of the view, vertical when the view is taller
 * than wide, else horizontal. Defaults: grey, 1dp wide, 3dp dashes with 2dp gaps.
 */
public class ImaginaryLineView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final float density;

    public ImaginaryLineView(Context context) {
        this(context, null);
    }

    public ImaginaryLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        paint.setStyle(Paint.Style.STROKE);
        setLineAttribute(0xFFCCCCCC, density, null);
    }

    /**
     * @param color     line colour
     * @param width     stroke width in pixels
     * @param intervals dash and gap lengths in pixels (as for DashPathEffect); null for the default
     */
    public void setLineAttribute(int color, float width, float[] intervals) {
        paint.setColor(color);
        paint.setStrokeWidth(width);
        paint.setPathEffect(new DashPathEffect(intervals != null ? intervals
                : new float[]{3 * density, 2 * density}, 0));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth(), h = getHeight();
        path.reset();
        if (h > w) {
            path.moveTo(w / 2f, 0);
            path.lineTo(w / 2f, h);
        } else {
            path.moveTo(0, h / 2f);
            path.lineTo(w, h / 2f);
        }
        canvas.drawPath(path, paint);
    }
}
