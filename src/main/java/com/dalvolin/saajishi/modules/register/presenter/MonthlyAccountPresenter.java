/*
 * Fetches the monthly account summary from the server and passes the parsed MonthlyAccountInfo to
 * the view. Unlike the other register presenters, this request sends no body.
 */
package com.dalvolin.saajishi.modules.register.presenter;

import com.dalvolin.saajishi.core.BasePresenter;
import com.dalvolin.saajishi.core.rx.BaseObserver;
import com.dalvolin.saajishi.core.rx.RxUtils;
import com.dalvolin.saajishi.core.view.IView;
import com.dalvolin.saajishi.modules.register.bean.MonthlyAccountInfo;

public class MonthlyAccountPresenter extends BasePresenter {
    private IView mIView;

    public MonthlyAccountPresenter(IView iView) {
        mIView = iView;
    }

    /**
     * 每月报账
     */
    public void getMonthlyAccount() {
        // The filter drops successful emissions while no view is set, so a null view given to the
        // constructor quietly discards the result.
        addSubscribe(responseInfoAPI.getMonthlyAccount()
                .compose(RxUtils.SchedulerTransformer())
                .filter(data -> mIView != null)
                .subscribeWith(new BaseObserver<MonthlyAccountInfo>(mIView, true) {

                    @Override
                    public void onSuccess(int code, String msg, MonthlyAccountInfo data ) {
                        mIView.onSuccess(code, msg, data, "/expense/month-count");
                    }

                }));
    }
}
