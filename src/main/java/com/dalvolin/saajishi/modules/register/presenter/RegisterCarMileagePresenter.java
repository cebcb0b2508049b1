/*
 * Posts a vehicle mileage entry to the server and forwards the string reply to the view, tagged
 * with the request path. The parameter object is turned into JSON with the inherited Gson and
 * wrapped by getBody.
 */
package com.dalvolin.saajishi.modules.register.presenter;

import com.dalvolin.saajishi.core.BasePresenter;
import com.dalvolin.saajishi.core.rx.BaseObserver;
import com.dalvolin.saajishi.core.rx.RxUtils;
import com.dalvolin.saajishi.core.view.IView;
import com.dalvolin.saajishi.modules.register.bean.AddMonthMileagePram;

public class RegisterCarMileagePresenter extends BasePresenter {
    private IView mIView;

    public RegisterCarMileagePresenter(IView iView) {
        // The view is set only here and never replaced, so the null filter below depends only on
        // what the constructor received.
        mIView = iView;
    }

    /**
     * 登记车辆公里数
     */
    public void addMonthMileage(AddMonthMileagePram param) {
        addSubscribe(responseInfoAPI.addMonthMileage(getBody(gson.toJson(param)))
                .compose(RxUtils.SchedulerTransformer())
                .filter(data -> mIView != null)
                .subscribeWith(new BaseObserver<String>(mIView, true) {

                    @Override
                    public void onSuccess(int code, String msg, String data ) {
                        mIView.onSuccess(code, msg, data, "/car/add-month-mileage");
                    }

                }));
    }
}
