/*
 * Presenter that fetches a task's digit report and submits edits to it through responseInfoAPI,
 * reporting back to the view passed in at construction. Both requests use the same chain: the API
 * observable goes through RxUtils.SchedulerTransformer, then a filter that drops results while the
 * view is null, then a BaseObserver whose onSuccess forwards the message to the view, plus the
 * report for fetches. Each subscription is handed to addSubscribe.
 */
package com.dalvolin.saajishi.modules.workorder.presenter;

import com.dalvolin.saajishi.core.BasePresenter;
import com.dalvolin.saajishi.core.rx.BaseObserver;
import com.dalvolin.saajishi.core.rx.RxUtils;
import com.dalvolin.saajishi.modules.workorder.bean.DigitCountReport;
import com.dalvolin.saajishi.modules.workorder.bean.DigitReport;
import com.dalvolin.saajishi.modules.workorder.contract.ElectronicWorkOrderContract;

public class ElectronicWorkOrderPresenter extends BasePresenter implements ElectronicWorkOrderContract.Presenter {

    private ElectronicWorkOrderContract.View mIView;

    public ElectronicWorkOrderPresenter(ElectronicWorkOrderContract.View view){
        mIView = view;
    }

    @Override
    public void getDigitReportInfo(long taskId) {
        addSubscribe(responseInfoAPI.getDigitReportInfo(taskId)
                .compose(RxUtils.SchedulerTransformer())
                .filter(response -> mIView != null)
                .subscribeWith(new BaseObserver<DigitCountReport>(mIView, true,true) {
                    @Override
                    public void onSuccess(int code, String msg, DigitCountReport response) {
                        mIView.getDigitReportInfoSuccess(msg,response);
                    }
                }));
    }

    @Override
    public void updateDigitReport(DigitReport report) {
        // The report is turned into JSON by gson and wrapped by getBody, so the server receives it
        // as the request body.
        addSubscribe(responseInfoAPI.operateDigitReport(getBody(gson.toJson(report)))
                .compose(RxUtils.SchedulerTransformer())
                .filter(response -> mIView != null)
                .subscribeWith(new BaseObserver<String>(mIView, true) {

                    @Override
                    public void onSuccess(int code,String msg, String response) {
                        mIView.updateDigitReportSuccess(msg);
                    }

                })
        );
    }
}
