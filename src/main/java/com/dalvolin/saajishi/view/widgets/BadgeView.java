/*
 * Draws a red circle with a white count and sizes itself to fit that text. setTextView turns a
 * number into the string to show, or null to draw nothing, and then asks for a new layout.
 * onMeasure makes a square from the text bounds plus 10dp, and onDraw fills a circle across that
 * square with the text centred. setTargetView places the badge over another view, wrapping that
 * view in a new FrameLayout when its parent isn't one, so the badge's top-right gravity and the
 * margins from setBadgeMargin take effect.
 */
package com.dalvolin.saajishi.view.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dalvolin.saajishi.core.utils.UIUtils;

public class BadgeView extends View {
    private TextPaint mTextPaint;
    private Paint mBgPoint;
    /**
     * Null means nothing to show: onMeasure keeps the default size and onDraw draws nothing.
     */
    private String numberStr = null;
    private boolean showAll = false;
    private int mDp10;
    private Rect mTextRect;

    public BadgeView(Context context) {
        super(context);
        init();
    }

    public BadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BadgeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void setTextView(int number, boolean showAll) {
        // In capped mode 150 becomes "99+", 7 becomes "7", and 0 or below hides the badge; showAll
        // shows the exact value, even 0 or a negative number.
        if (!showAll) {
            if (number > 99) {
                numberStr = "99+";
            } else if (number > 0) {
                numberStr = String.valueOf(number);
            } else {
                numberStr = null;
            }
        } else {
            numberStr = String.valueOf(number);
        }
        // The size follows the text (onMeasure), so a new count is measured again.
        requestLayout();
        invalidate();
    }

    public void setTextView(int number) {
        setTextView(number, false);
    }

    private void init() {
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        // When the params are null or of another type, the badge gets wrap_content FrameLayout
        // params aligned top-right; setBadgeMargin depends on this type for its cast.
        if (!(layoutParams instanceof FrameLayout.LayoutParams)) {
            layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.RIGHT);
            setLayoutParams(layoutParams);
        }
        mTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setTextSize(UIUtils.sp2px(12.0));
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mBgPoint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBgPoint.setColor(Color.RED);
        mTextRect = new Rect();


        mDp10 = UIUtils.dp2px(10);
    }

    public void setBadgeMargin(int margin) {
        setBadgeMargin(margin, margin, margin, margin);
    }

    public void setBadgeMargin(int left, int top, int right, int bottom) {
        // Margins are given in dp and converted to pixels.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) getLayoutParams();
        layoutParams.leftMargin = UIUtils.dp2px(left);
        layoutParams.topMargin = UIUtils.dp2px(top);
        layoutParams.rightMargin = UIUtils.dp2px(right);
        layoutParams.bottomMargin = UIUtils.dp2px(bottom);
        setLayoutParams(layoutParams);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (numberStr == null) return;
        mTextPaint.getTextBounds(numberStr, 0, numberStr.length(), mTextRect);
        // The side is the longer side of the text bounds plus 10dp; for example, bounds of 14×12
        // px with 10dp = 30 px give a 44×44 square.
        int size = Math.max(mTextRect.width(), mTextRect.height()) + mDp10;
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (numberStr != null) {
            // The integer division happens before the float conversion; because the view is
            // square, the same value serves as centre Y and as radius.
            float centerX = getWidth() / 2;
            float centerY = centerX;
            canvas.drawCircle(centerX, centerY, centerX, mBgPoint);
            Paint.FontMetrics fontMetrics = mTextPaint.getFontMetrics();
            //因为Y坐标绘制都是文字底部,所以这里计算完还要减去文字底部
            float baseline = centerY + (fontMetrics.descent - fontMetrics.ascent) / 2 - fontMetrics.descent;
            canvas.drawText(numberStr, centerX, baseline, mTextPaint);
        }
    }

    public void setTargetView(View targetView) {
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);// 把自己从旧的parent中移除
        }
        // A null target only detaches the badge.
        if (targetView == null) {
            return;
        }
        if (targetView.getParent() instanceof FrameLayout) {//如果直接是FrameLayout
            ((FrameLayout) targetView.getParent()).addView(this);
        } else if (targetView.getParent() instanceof ViewGroup) {
            ViewGroup parentContainer = (ViewGroup) targetView.getParent();
            // 获取targetView相对于父容器的索引
            int groupIndex = parentContainer.indexOfChild(targetView);
            // 从父容器移除并保存targetView的属性
            parentContainer.removeView(targetView);
            FrameLayout badgeContainer = new FrameLayout(getContext());
            ViewGroup.LayoutParams layoutParams = targetView.getLayoutParams();
            // 与targetView共用一样的属性以保证在xml中写的所有layout_xxx属性继续有效
            badgeContainer.setLayoutParams(layoutParams);
            // targetView在新容器中铺满
            targetView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // 将badgeContainer放在targetView的原来的位置
            parentContainer.addView(badgeContainer, groupIndex, layoutParams);
            // 再将targetView和自身加入badgeContainer中
            badgeContainer.addView(targetView);
            // Added last, so the badge draws above the target.
            badgeContainer.addView(this);
        } else if (targetView.getParent() == null) {
            // A target with no parent can't be wrapped, so the badge stays detached.
            Log.e(getClass().getSimpleName(), "ParentView is needed");
        }
    }
}
