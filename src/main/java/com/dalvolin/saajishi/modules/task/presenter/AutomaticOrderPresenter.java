/*
 * Sends one server call that confirms an order as the service company admin. The call runs through
 * the shared scheduler transform and is registered with addSubscribe. The server's message goes to
 * the view's confirmSuccess.
 */
package com.dalvolin.saajishi.modules.task.presenter;

import com.dalvolin.saajishi.core.BasePresenter;
import com.dalvolin.saajishi.core.rx.BaseObserver;
import com.dalvolin.saajishi.core.rx.RxUtils;
import com.dalvolin.saajishi.modules.task.contract.AutomaticOrderContract;

public class AutomaticOrderPresenter extends BasePresenter implements AutomaticOrderContract.Presenter {
    private AutomaticOrderContract.View mIView;

    public AutomaticOrderPresenter(AutomaticOrderContract.View iView) {
        mIView = iView;
    }

    @Override
    public void confirm(long orderId) {
        // The String payload is ignored; only msg is forwarded. The result is dropped if the view
        // field is null.
        addSubscribe(responseInfoAPI.serviceCompanyAdminConfirmOrder(orderId)
                .compose(RxUtils.SchedulerTransformer())
                .filter(response -> mIView != null)
                .subscribeWith(new BaseObserver<String>(mIView, true,true) {
                    @Override
                    public void onSuccess(int code, String msg, String data) {
                        mIView.confirmSuccess(msg);
                    }
                }));
    }
}
