/*
 * Sends a new oil-expense record to the server and hands the server's string reply to the view.
 * The record is turned into JSON with the inherited Gson instance and wrapped by getBody, and the
 * resulting stream is handed to the base presenter through addSubscribe.
 */
package com.dalvolin.saajishi.modules.register.presenter;

import com.dalvolin.saajishi.core.BasePresenter;
import com.dalvolin.saajishi.core.rx.BaseObserver;
import com.dalvolin.saajishi.core.rx.RxUtils;
import com.dalvolin.saajishi.core.view.IView;
import com.dalvolin.saajishi.modules.register.bean.OilSignRecordInfo;

public class AddOilFeeRecordPresenter extends BasePresenter {
    private IView mIView;

    public AddOilFeeRecordPresenter(IView iView) {
        mIView = iView;
    }

    /**
     * 创建用油记账单
     */
    public void addOilRecord(OilSignRecordInfo info) {
        addSubscribe(responseInfoAPI.addOilRecord(getBody(gson.toJson(info)))
                .compose(RxUtils.SchedulerTransformer())
                .filter(data -> mIView != null)
                .subscribeWith(new BaseObserver<String>(mIView, true) {

                    @Override
                    public void onSuccess(int code, String msg, String data ) {
                        // The path string tags the result so that a view shared by several
                        // requests can tell which call answered.
                        mIView.onSuccess(code, msg, data, "/expense/add-oil-record");
                    }

                }));
    }
}
