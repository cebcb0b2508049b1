/*
 * Base screen for the app's activities: onCreate locks portrait, makes the status bar transparent
 * and hides the action bar, then runs a fixed sequence of initLayout, ButterKnife binding,
 * initToolBar, initView, progress dialog creation, initListener and initData. Subclasses supply
 * the layout and views. They can use the helpers for the shared header views, the cancelable
 * loading dialog, toasts, and starting activities with an optional zoom transition. getResources
 * pins the font scale to 1.0 on every call, and onDestroy dismisses the dialog and releases the
 * ButterKnife binding.
 */
package com.dalvolin.saajishi.view.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dalvolin.saajishi.R;
import com.dalvolin.saajishi.core.app.MyApplication;
import com.dalvolin.saajishi.core.utils.StatusBarCompat;
import com.dalvolin.saajishi.core.utils.StatusBarUtils;
import com.dalvolin.saajishi.core.utils.ToastUtils;
import com.dalvolin.saajishi.view.dialog.CommonProgressDialog;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Returned by ButterKnife.bind in onCreate, then released and cleared in onDestroy.
     */
    private Unbinder unBinder;
    /**
     * Application context, set only in initData. Because initData runs last in onCreate, this is
     * still null inside initView and initListener.
     */
    protected Context mContext;
    /**
     * 沉浸颜色
     */
    protected int mImmerseColor;
    /**
     * 带加载动画的Progress
     */
    private CommonProgressDialog mProgressDialog;
    /**
     * 是否启动动画
     */
    protected boolean isTransAnim;

    static {
        //允许从资源中加载矢量图
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Forces portrait before any layout work happens.
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        Log.d(getClass().getSimpleName(), "当前启动的Activity名称为: " + getClass().getSimpleName());
        StatusBarUtils.setTransparent(this);
        // Holds a resolved color int, not a resource id; the getResources call here already has
        // its font scale pinned to 1.0.
        mImmerseColor = getResources().getColor(R.color.immerse_color);
        hideActionBar();
        // ButterKnife.bind must come after initLayout so the views it looks up already exist in
        // the activity's layout.
        initLayout();
        //ButterKnife
        unBinder = ButterKnife.bind(this);
        initToolBar();
        initView(savedInstanceState);
        // The dialog is created only after initView, so showProgress calls made inside initView do
        // nothing because mProgressDialog is still null.
        initProgressDialog();
        initListener();
        // initData runs last and resets isTransAnim to false, so a subclass that wants the zoom
        // transition must set the flag after calling super.initData.
        initData();
    }

    /**
     * 设置有加载动画的Progress
     */
    private void initProgressDialog() {
        // The dialog is built once per activity instance; getProgressDialog can be overridden to
        // supply a differently configured one.
        if (mProgressDialog == null) {
            mProgressDialog = getProgressDialog(this);
        }
    }

    /**
     * 设置标题
     */
    @Override
    public void setTitle(int resId) {
        // The layout must contain a TextView with id main_head_text_status; otherwise findViewById
        // returns null and setText throws.
        TextView mainTitleTv = this.findViewById(R.id.main_head_text_status);
        mainTitleTv.setText(resId);
    }

    @Override
    public void setTitle(CharSequence text) {
        TextView mainTitleTv = this.findViewById(R.id.main_head_text_status);
        mainTitleTv.setText(text);
    }

    /**
     * 获取TextView标题
     */
    protected TextView getTitleView(){
        // Returns null when the current layout has no view with this id.
        return this.findViewById(R.id.main_head_text_status);
    }

    /**
     * 初始化最左边布局监听事件
     */
    protected void initLeftButton(boolean isVisible, final Intent intent) {
        // Hides the header's left button with GONE, so it takes no space. When visible, a click
        // starts the given intent if it is non-null and then always finishes this activity.
        ImageView mainLeftIv = this.findViewById(R.id.main_head_btn_menu);
        mainLeftIv.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        mainLeftIv.setOnClickListener(view -> {
            if (null != intent) {
                startActivity(intent);
            }
            BaseActivity.this.finish();
        });
    }

    protected ImageView initLeftButton(boolean isVisible) {
        ImageView mainLeftIv = this.findViewById(R.id.main_head_btn_menu);
        mainLeftIv.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        return mainLeftIv;
    }

    protected ImageView initMenuButton(boolean isVisible) {
        // Uses the same view as initLeftButton and swaps its image for the menu selector, so both
        // methods configure one button.
        ImageView mainLeftIv = this.findViewById(R.id.main_head_btn_menu);
        mainLeftIv.setImageDrawable(getResources().getDrawable(R.drawable.selector_head_menu));
        mainLeftIv.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        return mainLeftIv;
    }

    protected ImageView initRightButton(boolean isVisible, int resId) {
        // resId is a drawable resource shown in the right header image.
        ImageView mainLeftIv = this.findViewById(R.id.main_head_iv_mode);
        mainLeftIv.setImageDrawable(getResources().getDrawable(resId));
        mainLeftIv.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        return mainLeftIv;
    }

    protected ImageView initRightButton(boolean isVisible) {
        ImageView mainLeftIv = this.findViewById(R.id.main_head_iv_mode);
        mainLeftIv.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        return mainLeftIv;
    }

    protected TextView initRightTextViewButton(boolean isVisible) {
        TextView rightTextViewButton = this.findViewById(R.id.main_head_tv_mode);
        rightTextViewButton.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        return rightTextViewButton;
    }

    private void hideActionBar() {
        // getSupportActionBar returns null when the theme has no action bar, hence the check.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
    }

    public void initData() {
        // The application context outlives this activity, so holding it does not tie the field to
        // this screen's lifecycle.
        mContext = MyApplication.getContext();
        this.isTransAnim = false;
    }

    protected void setImmerse(Activity activity, int colorId) {
        // Stores colorId in the field that onCreate filled with a resolved color;
        // StatusBarCompat.compat then receives it unchanged as the status bar color.
        this.mImmerseColor = colorId;
        this.setImmerse(activity);
    }

    protected void setImmerse(Activity activity) {
        StatusBarCompat.compat(activity, mImmerseColor);
    }

    /**
     * 获取ProgressDialog
     */
    public CommonProgressDialog getProgressDialog(Context context) {
        // By default the dialog can be cancelled both by the back key and by touching outside it.
        CommonProgressDialog progressDialog = new CommonProgressDialog(context);
                progressDialog.setCancelable(true);
        progressDialog.setCanceledOnTouchOutside(true);
        return progressDialog;
    }

    public void showProgress() {
        // Before initProgressDialog has run the field is null, and these calls are silently
        // skipped.
        if (null != mProgressDialog) {
            mProgressDialog.show();
        }
    }

    public void hideProgress() {
        if (null != mProgressDialog) {
            mProgressDialog.dismiss();
        }
    }

    public void setProgressCancelable(boolean flag) {
        if (null != this.mProgressDialog) {
            this.mProgressDialog.setCancelable(!flag);
        }
    }

    public void setProgressCanceledOnTouchOutside(boolean flag){
        if (null != this.mProgressDialog) {
            this.mProgressDialog.setCancelable(!flag);
            this.mProgressDialog.setCanceledOnTouchOutside(flag);
        }
    }

    public void setProgressContent(String content) {
        if (null != mProgressDialog) {
            this.mProgressDialog.setProgressContent(content);
        }
    }

    /**
     * 启动Activity，可添加跳转动画
     */
    public void startActivity(Class<?> cls, Intent intent) {
        // Overwrites any component already set on the caller's intent with cls; intent must not be
        // null.
        intent.setClass(this, cls);
        startActivity(intent);
        if (isTransAnim) {
            // Zoom animations apply only when isTransAnim is true, and initData resets it to false
            // at the end of onCreate.
            overridePendingTransition(R.anim.activity_start_zoom_in, R.anim.activity_start_zoom_out);
        }
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(this, cls);
        // A null bundle starts the activity with no extras.
        if (null != bundle) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
        if (isTransAnim) {
            overridePendingTransition(R.anim.activity_start_zoom_in, R.anim.activity_start_zoom_out);
        }
    }

    /**
     * 禁止修改字体大小
     */
    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        if (null != resources) {
            android.content.res.Configuration newConfig = resources.getConfiguration();
            // Overrides the user's system font size so text sizes stay fixed. Because many
            // framework calls go through getResources, the update is reapplied each time.
            newConfig.fontScale = 1.0f;
            resources.updateConfiguration(newConfig, resources.getDisplayMetrics());
        }
        return resources;
    }

    /**
     * 隐藏加载动画
     */
    public void hideLoading() {
        hideProgress();
    }

    /**
     * 显示加载动画
     */
    public void showLoading() {
        showProgress();
        setProgressCancelable(true);
    }

    public void showErrorMsg(String msg) {
        // Shows msg as a centered toast through ToastUtils.
        ToastUtils.showToastCenter(msg);
    }

    /**
     * 初始化布局
     */
    public abstract void initLayout();

    /**
     * 初始化头布局
     */
    public void initToolBar() {
    }

    /**
     * 初始化View
     */
    public abstract void initView(final Bundle savedInstanceState);

    /**
     * 初始化监听
     */
    public void initListener() {
    }

    @Override
    protected void onDestroy() {
        // Dismisses the dialog first so it is not left showing on a destroyed window.
        hideLoading();
        // Unbinder.EMPTY is the shared no-op binder ButterKnife returns when there is nothing to
        // bind, so it is skipped. Clearing the field afterwards makes a second pass do nothing.
        if (null != this.unBinder && this.unBinder != Unbinder.EMPTY) {
            this.unBinder.unbind();
            this.unBinder = null;
        }
        super.onDestroy();
    }

    /**
     * Empty by default, so the call is ignored unless a subclass overrides it.
     */
    public void onSuccess(final int flag, String responseString, final Object requestTag, String errorEvent) {

    }
}
