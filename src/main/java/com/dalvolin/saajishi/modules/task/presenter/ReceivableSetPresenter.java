/*
 * Sends the server calls for collecting payment on a task: recording a cash payment, requesting
 * payment info for a payer, and loading the payers of an order. Each reply goes to the generic
 * IView.onSuccess with a path tag that the view uses to identify the payload type. Each call is
 * dropped if the view is null and is tracked with addSubscribe.
 */
package com.dalvolin.saajishi.modules.task.presenter;

import com.dalvolin.saajishi.core.BasePresenter;
import com.dalvolin.saajishi.core.rx.BaseObserver;
import com.dalvolin.saajishi.core.rx.RxUtils;
import com.dalvolin.saajishi.core.view.IView;
import com.dalvolin.saajishi.modules.task.bean.PayObjectInfo;
import com.dalvolin.saajishi.modules.task.bean.PayUrlInfo;

import java.util.ArrayList;

public class ReceivableSetPresenter extends BasePresenter {
    private IView mIView;
    public ReceivableSetPresenter(IView iView) {
        mIView = iView;
    }

    /**
     * amount is sent as a string without parsing. taskId and payObjectId are both long, so swapping
     * them still compiles.
     */
    public void getCashPay(long taskId, String amount, long payObjectId) {
        // The returned PayObjectInfo is forwarded under its own tag.
        addSubscribe(responseInfoAPI.getCashPay(taskId,amount,payObjectId)
                .compose(RxUtils.SchedulerTransformer())
                .filter(response -> mIView != null)
                .subscribeWith(new BaseObserver<PayObjectInfo>(mIView, true) {
                    @Override
                    public void onSuccess(int code, String msg, PayObjectInfo data) {
                        mIView.onSuccess(code, msg, data, "/task/update-driver-cash");
                    }
                }));
    }

    /**
     * The arguments reach pay in the same order they are received. orderId, taskId and payObjectId
     * are all long, so a mix-up among them still compiles. payFee is sent as text.
     */
    public void getPayUrl(long orderId, long taskId, String payFee, long payObjectId) {
        addSubscribe(responseInfoAPI.pay(orderId, taskId, payFee, payObjectId)
                .compose(RxUtils.SchedulerTransformer())
                .filter(response -> mIView != null)
                .subscribeWith(new BaseObserver<PayUrlInfo>(mIView,false,true, true) {
                    @Override
                    public void onSuccess(int code, String msg, PayUrlInfo data) {
                        mIView.onSuccess(code, msg, data, "/ums/get-pay-info");
                    }
                }));
    }

    public void getPayObject(long orderId) {
        // The same payer call appears in CompletionFeedbackPresenter. Here the list goes to the
        // generic view under a path tag instead of to a dedicated method.
        addSubscribe(responseInfoAPI.getPayObject(orderId)
                .compose(RxUtils.SchedulerTransformer())
                .filter(response -> mIView != null)
                .subscribeWith(new BaseObserver<ArrayList<PayObjectInfo>>(mIView, true) {
                    @Override
                    public void onSuccess(int code, String msg, ArrayList<PayObjectInfo> data) {
                        mIView.onSuccess(code, msg, data, "/task/get-payer");
                    }
                }));
    }
}
