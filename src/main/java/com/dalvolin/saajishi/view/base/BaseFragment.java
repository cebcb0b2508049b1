/*
 * Base list fragment that inflates one shared layout holding a SwipeRefreshLayout, a RecyclerView,
 * a no-data panel and a progress bar. It binds those widgets into protected fields and calls
 * requestData once the host activity is created. It also keeps a main-thread Handler, so other
 * threads can post messages that arrive in onHandleMessage. A loading dialog is created in
 * onAttach and dismissed in onDestroyView.
 */
package com.dalvolin.saajishi.view.base;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalvolin.saajishi.R;
import com.dalvolin.saajishi.core.utils.ToastUtils;
import com.dalvolin.saajishi.view.dialog.CommonProgressDialog;

public abstract class BaseFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener{
    /**
     * 带动画的ProgressDialog
     */
    private CommonProgressDialog mProgressDialog;
   /**
    * Bound to the main looper, so every message sent through sendMessageUI is handled on the UI
    * thread, whichever thread sends it.
    */
   private Handler mHandler = new Handler(Looper.getMainLooper()) {
        public void handleMessage(Message message) {
            onHandleMessage(message);
        }
    };

    public void sendMessageUI(String msg) {
        // Null or empty text is dropped. Otherwise the text travels in obj with what set to 100,
        // which onHandleMessage can check to tell these apart from messages sent through the other
        // overload.
        if (null != mHandler && !TextUtils.isEmpty(msg)) {
            Message message = Message.obtain();
            message.obj = msg;
            message.what = 100;
            mHandler.sendMessage(message);
        }
    }

    /**
     * Sends the caller's message unchanged, so its what and obj are up to the caller.
     */
    public void sendMessageUI(Message message){
        if (null != mHandler){
            mHandler.sendMessage(message);
        }
    }


    //主线程消息回调
    public void onHandleMessage(Message message) {
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        // The dialog is built once from the attaching context; until onAttach runs, showProgress
        // and hideProgress do nothing.
        if (null == mProgressDialog) {
            mProgressDialog = getProgressDialog(activity);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private View mvBase;
    public LinearLayout mllViewNoData;
    protected SwipeRefreshLayout mRefreshLayout;
    protected RecyclerView mRecyclerViewAppList;
    protected TextView mTvNoData;
    protected ProgressBar mProgressBar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to container; the fragment manager adds the returned view
        // itself.
        mvBase = inflater.inflate(R.layout.fragment_app_base, container, false);
        bindWidget();
        return mvBase;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // requestData runs after onCreateView, so the bound widgets are ready when subclasses
        // start loading.
        requestData();
    }

    private void bindWidget() {
        mRefreshLayout = mvBase.findViewById(R.id.refreshLayout_app);
        mRecyclerViewAppList = mvBase.findViewById(R.id.recyclerView_list_app);
        mllViewNoData = mvBase.findViewById(R.id.app_layout_no_data);
        mTvNoData = mvBase.findViewById(R.id.app_tv_no_data);
        mProgressBar = mvBase.findViewById(R.id.progressBar_load_data);
        mRefreshLayout.setColorSchemeResources(R.color.media_bottom_tab_press);
        // Pull-to-refresh gestures call onRefresh on this fragment, which is empty unless a
        // subclass overrides it.
        mRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void onRefresh() {

    }

    public abstract void requestData();

    /**
     * 设置有加载动画的Progress
     */
    public CommonProgressDialog getProgressDialog(Context context) {
        CommonProgressDialog progressDialog = new CommonProgressDialog(context);
        progressDialog.setCancelable(true);
        progressDialog.setCanceledOnTouchOutside(true);
        return progressDialog;
    }

    public void showProgress() {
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
            this.mProgressDialog.setCancelable(!flag);
    }

    public void setProgressContent(String content) {
        if (null != mProgressDialog) {
            this.mProgressDialog.setProgressContent(content);
        }
    }

    /**
     * 隐藏加载动画
     */
    public void hideLoading() {
        if (null != mProgressDialog) {
            mProgressDialog.dismiss();
        }
    }

    /**
     * 显示加载动画
     */
    public void showLoading() {
        showProgress();
        setProgressCancelable(true);
    }

    public void showErrorMsg(String msg) {
        ToastUtils.showToastCenter(msg);
    }

   @Override
   public void onDestroyView() {
      // Dismisses the dialog while the view is torn down; the dialog object is kept and can be
      // shown again if the view is recreated.
      hideProgress();
      super.onDestroyView();
   }

    /**
     * Empty by default; subclasses override it to handle results.
     */
    public void onSuccess(final int msgId, String data, Object obj, String type) {

    }
}
