/*
 * Shows a description string in a view holder and lets a tap fold it to two lines or unfold it to
 * its full height. refreshHolderView sets the text. Texts longer than 60 characters wait for the
 * first global layout and then collapse without animation. Later taps on the root view go through
 * onClick to changeDetailDesHeight. That method takes start and end heights from the cached full
 * height and a measured two-line height, animates the TextView's height and the arrow's rotation,
 * and flips isOpen. After each animation, the nearest ScrollView from the text's grandparent
 * upward is scrolled to the bottom.
 */
package com.dalvolin.saajishi.view.viewholder;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvolin.saajishi.R;
import com.dalvolin.saajishi.core.app.MyApplication;
import com.dalvolin.saajishi.view.base.BaseHolder;

public class DetailDesHolder extends BaseHolder<String> implements View.OnClickListener {

    @BindView(R.id.app_detail_des_tv_des)
    TextView mAppDetailDesTvDes;
    @BindView(R.id.app_detail_des_tv_author)
    TextView mAppDetailDesTvAuthor;
    @BindView(R.id.app_detail_des_iv_arrow)
    ImageView mAppDetailDesIvArrow;
    //是否折叠
    private boolean isOpen = true;
    /**
     * Full measured height of the text, read on the first changeDetailDesHeight call while every
     * line is still shown; later calls reuse it as the expanded height.
     */
    private int mMAppDetailDesTvDesHeight;//简介的高度
    /**
     * Kept so onClick can repeat the 60-character test and getShortLineHeight can measure the same
     * text.
     */
    private String mContent;

    @Override
    public View initHolderView() {
        View view = View.inflate(MyApplication.getContext(), R.layout.item_detail_des, null);
        ButterKnife.bind(this, view);
        // The whole item is clickable, so a tap anywhere on it reaches onClick.
        view.setOnClickListener(this);
        return view;
    }



    @Override
    public void refreshHolderView(String content) {
        this.mContent = content;
        // A null text, an empty text or one of up to 60 characters is shown whole with no arrow or
        // hint; for example, 61 characters takes the collapsible branch.
        if (TextUtils.isEmpty(content) || content.length() <= 60) {
            mAppDetailDesTvDes.setText(content);
            mAppDetailDesTvAuthor.setText("");
            mAppDetailDesIvArrow.setVisibility(View.GONE);
        } else {
            mAppDetailDesIvArrow.setVisibility(View.VISIBLE);
            mAppDetailDesTvAuthor.setText("点击查看更多");
            mAppDetailDesTvDes.setText(content);
            // Heights are only known after layout, so the first collapse waits for a layout pass;
            // the listener removes itself so later layouts don't collapse the text again.
            mAppDetailDesTvDes.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    //第一次进入,默认折叠
                    changeDetailDesHeight(false);
                    mAppDetailDesTvDes.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        // Uses the same threshold as refreshHolderView, so a tap on a short text only sets the
        // text again.
        if (TextUtils.isEmpty(mContent) || mContent.length() <= 60) {
            mAppDetailDesTvDes.setText(mContent);
            mAppDetailDesTvAuthor.setText("");
            mAppDetailDesIvArrow.setVisibility(View.GONE);
        } else {
            changeDetailDesHeight(true);
        }
    }

    /**
     * isOpen true means the text is expanded, so it shrinks from the full height to the two-line
     * height; otherwise it grows back. isAnim false sets the height at once, which the first
     * collapse uses.
     */
    private void changeDetailDesHeight(boolean isAnim) {
        if (mMAppDetailDesTvDesHeight == 0) {
            mMAppDetailDesTvDesHeight = mAppDetailDesTvDes.getMeasuredHeight();
        }
        if (isOpen) {//折叠
            mAppDetailDesIvArrow.setVisibility(View.VISIBLE);
            mAppDetailDesTvAuthor.setText("点击查看更多");
            int start = mMAppDetailDesTvDesHeight;
            int end = getShortLineHeight(2, mContent);
            if (isAnim) {
                doAnimation(start, end);
            } else {
                mAppDetailDesTvDes.setHeight(end);
            }
        } else {//展开
            mAppDetailDesIvArrow.setVisibility(View.VISIBLE);
            mAppDetailDesTvAuthor.setText("收起");
            int start = getShortLineHeight(2, mContent);
            int end = mMAppDetailDesTvDesHeight;
            if (isAnim) {
                doAnimation(start, end);
            } else {
                mAppDetailDesTvDes.setHeight(end);
            }
        }
        // Flipped after doAnimation, so doAnimation reads the state from before the tap to pick
        // the arrow's direction.
        isOpen = !isOpen;
    }

    private void doAnimation(int start, int end) {
        ObjectAnimator animator = ObjectAnimator.ofInt(mAppDetailDesTvDes, "height", start, end);
        animator.start();
        // isOpen still holds the state before the tap: collapsing turns the arrow from 180 to 0
        // degrees, and expanding turns it from 0 to 180.
        if (isOpen) {
            ObjectAnimator.ofFloat(mAppDetailDesIvArrow, "rotation", 180, 0).start();
        } else {
            ObjectAnimator.ofFloat(mAppDetailDesIvArrow, "rotation", 0, 180).start();
        }
        animator.addListener(new Animator.AnimatorListener() {//移动到最下面
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The walk starts at the grandparent and stops at the first ScrollView or when the
                // chain ends in null.
                ViewParent parent = mAppDetailDesTvDes.getParent();
                do {
                    //逐级向上获取scrollView
                    parent = parent.getParent();
                    if (parent instanceof ScrollView) {
                        ((ScrollView) parent).fullScroll(View.FOCUS_DOWN);
                        break;
                    }
                } while (parent != null);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
    }

    /**
     * 获取指定行数TextView的高度
     *
     * @param line 指定行数
     * @param str  使用的字符串
     * @return 该行数的高度
     */
    private int getShortLineHeight(int line, String str) {
        // A throwaway TextView with the same text but fixed to `line` lines; measure(0, 0) passes
        // UNSPECIFIED specs, so the result is the height of exactly that many lines.
        TextView shortTextView = new TextView(MyApplication.getContext());
        shortTextView.setLines(line);
        shortTextView.setText(str);
        //需要调用该方法才能获取到高度
        shortTextView.measure(0, 0);
        return shortTextView.getMeasuredHeight();
    }
}
