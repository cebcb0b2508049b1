/*
 * Base RxJava subscriber for requests that return a BaseResponse envelope, turning each outcome
 * into view updates and toasts. onStart shows the loading indicator, and onNext hides it and
 * routes the envelope either to the subclass's onSuccess or to onFailure by status code. onError
 * maps the exception type to a toast message, and onComplete warns when the device is offline.
 * Three flags fixed at construction tune this behaviour. The view may be null, in which case the
 * loading and offline handling is skipped.
 */
package com.dalvolin.saajishi.core.rx;

import android.net.ParseException;
import android.util.Log;

import com.google.gson.JsonParseException;
import com.dalvolin.saajishi.core.eventbus.HomeMessageEvent;
import com.dalvolin.saajishi.core.http.bean.BaseResponse;
import com.dalvolin.saajishi.core.interceptor.ExceptionHandle;
import com.dalvolin.saajishi.core.utils.EventBusUtils;
import com.dalvolin.saajishi.core.utils.NetworkUtil;
import com.dalvolin.saajishi.core.utils.ToastUtils;
import com.dalvolin.saajishi.core.view.IView;

import io.reactivex.observers.ResourceObserver;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLHandshakeException;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONException;

import retrofit2.HttpException;

public abstract class BaseObserver<T> extends ResourceObserver<BaseResponse<T>> {

    private static final String TAG = "BaseObserver";
    private IView mView;
    /**
     * Gates both showing the loading indicator in onStart and hiding it on the status-code paths
     * in onNext.
     */
    private boolean isShowStatusView = true;
    /**
     * Controls whether onFailure is called for a non-200 status; onFailure itself shows the
     * message through the view.
     */
    private boolean isShowToast = true;
    /**
     * When true, onNext skips the status check and passes every envelope to onSuccess.
     */
    private boolean isBaseResponse = false;


    /**
     * Uses the defaults: loading indicator and failure handling on, status check enabled.
     */
    protected BaseObserver(IView mView) {
        this.mView = mView;
    }

    protected BaseObserver(IView mView, boolean isShowStatusView) {
        this.mView = mView;
        this.isShowStatusView = isShowStatusView;
    }

    protected BaseObserver(IView mView, boolean isShowToast, boolean isShowStatusView) {
        this.mView = mView;
        this.isShowToast = isShowToast;
        this.isShowStatusView = isShowStatusView;
    }

    protected BaseObserver(IView mView, boolean isShowToast, boolean isShowStatusView, boolean isBaseResponse) {
        this.mView = mView;
        this.isShowToast = isShowToast;
        this.isShowStatusView = isShowStatusView;
        this.isBaseResponse = isBaseResponse;
    }

    /**
     * 请求成功
     *
     * @param code    状态码
     * @param content 返回的数据源头
     */
    public abstract void onSuccess(int code, String msg, T content);

    /**
     * 请求失败
     *
     * @param code
     * @param msg
     */
    public void onFailure(int code, String msg) {
        // Assumes a non-null view.
        mView.hideLoading();
        mView.showErrorMsg(msg);
        // Status code 1 additionally posts a HomeMessageEvent with type 6 carrying the message on
        // the event bus.
        if (code == 1) {
            EventBusUtils.post(new HomeMessageEvent(6, msg));
        }
    }

    @Override
    protected void onStart() {
        Log.d(TAG, "onStart");
        if (isShowStatusView && mView != null) {

            mView.showLoading();
        }
    }

    @Override
    public final void onNext(BaseResponse<T> tBaseResponse) {

        // Raw mode: onSuccess gets the status, message and content unchanged, even for error
        // statuses, and loading is hidden whenever a view exists, regardless of isShowStatusView.
        if (isBaseResponse) {
            onSuccess(tBaseResponse.getStatus(), tBaseResponse.getMsg(), tBaseResponse.getContent());
            if (mView != null)
                mView.hideLoading();
            return;
        }

        //这里根据自己的业务判断：请求正常，请求异常
        if (tBaseResponse.getStatus() == 200) {
            Log.d(TAG, "onSuccess");
            //请求成功的回调
            if (isShowStatusView && mView != null) {
                mView.hideLoading();
            }
            onSuccess(tBaseResponse.getStatus(), tBaseResponse.getMsg(), tBaseResponse.getContent());

        } else {
            Log.d(TAG, "onFailure");
            // 服务器返回异常
            if (isShowStatusView && mView != null) {
                mView.hideLoading();
            }
            // With isShowToast false, a non-200 envelope is dropped silently after the loading
            // view is hidden.
            if (isShowToast) {
                onFailure(tBaseResponse.getStatus(), tBaseResponse.getMsg());
            }
        }

    }

    @Override
    public void onError(Throwable e) {
        // Loading is hidden before classification, so every error path clears the indicator.
        if (isShowStatusView && mView != null) {
            mView.hideLoading();
        }
        // Checks run in order and the first matching type picks the toast; HTTP status failures
        // show the numeric code followed by the message, for example 404 and its reason phrase.
        if (e instanceof HttpException) {
            //   HTTP错误
            HttpException httpException = (HttpException) e;
            httpException.code();
            ToastUtils.showToast("网络连接失败" + httpException.code() + httpException.message());
            return;
        } else if (e instanceof ExceptionHandle.ServerException) {
            //   服务器返回的错误
            ExceptionHandle.ServerException serverException = (ExceptionHandle.ServerException) e;
            ToastUtils.showToast("错误：" + serverException.code + " " + serverException.message);
        } else if (e instanceof JsonParseException) {
            //   解析错误
            ToastUtils.showToast("解析错误" + e.getMessage());
            return;
        } else if (e instanceof ParseException) {
            //   解析错误
            ToastUtils.showToast("解析错误");
            return;
        } else if (e instanceof JSONException) {
            //   解析错误
            ToastUtils.showToast("解析错误");
            return;
        } else if (e instanceof ConnectException) {
            //   连接失败
            ToastUtils.showToast("网络连接失败");
            return;
        } else if (e instanceof javax.net.ssl.SSLHandshakeException) {
            //   证书验证失败
            ToastUtils.showToast("证书验证失败");
            return;
        } else if (e instanceof ConnectTimeoutException) {
            //   连接超时
            ToastUtils.showToast("请求超时");
            return;
        } else if (e instanceof java.net.SocketTimeoutException) {
            //   网络超时
            ToastUtils.showToast("请求超时");
            return;
        } else if (e instanceof java.net.UnknownHostException) {
            //   主机地址未知
            ToastUtils.showToast("网络连接失败");
        } else {
            //   未知错误
            ToastUtils.showToast("连接失败");
            return;
        }
        // Reached only for ExceptionHandle.ServerException and UnknownHostException; every other
        // branch returns before printing.
        e.printStackTrace();
    }

    @Override
    public void onComplete() {
        Log.d(TAG, "onComplete");
        // With no view, nothing happens; otherwise connectivity is checked once the stream
        // completes.
        if (mView == null) {
            return;
        }
        // 判断网络是否可用
        if (!NetworkUtil.isNetworkConnected()) {
            mView.showErrorMsg("网络异常");
        }
    }

    private static final int INTERNAL_SERVER_ERROR = 500;

    private static final int GATEWAY_TIMEOUT = 504;

    private static final int BAD_GATEWAY = 502;

    private static final int NOT_FOUND = 404;

    private static final int REQUEST_TIMEOUT = 408;

    private static final int SERVICE_UNAVAILABLE = 503;
    private static final int FORBIDDEN = 403;

    private static final int UNAUTHORIZED = 401;
}
