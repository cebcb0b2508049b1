/*
 * Sends the server calls used when an order is completed: complete the task, look up a parking
 * record by car id, and load the customer payment records. All three report through the one
 * generic IView.onSuccess. Each passes a different path string as the last argument, so the view
 * must tell the replies apart by that string. Each call is dropped if the view is null and is
 * tracked with addSubscribe.
 */
package com.dalvolin.saajishi.modules.task.presenter;

import com.dalvolin.saajishi.core.BasePresenter;
import com.dalvolin.saajishi.core.rx.BaseObserver;
import com.dalvolin.saajishi.core.rx.RxUtils;
import com.dalvolin.saajishi.core.view.IView;
import com.dalvolin.saajishi.modules.details.bean.CustomerPayRecord;
import com.dalvolin.saajishi.modules.task.bean.ReturnParkingInfo;

import java.util.ArrayList;

public class OrderCompletePresenter extends BasePresenter {
    private IView mIView;

    public OrderCompletePresenter(IView iView) {
        mIView = iView;
    }

    public void onOrderComplete(long taskId) {
        addSubscribe(responseInfoAPI.taskComplete(taskId)
                .compose(RxUtils.SchedulerTransformer())
                .filter(response -> mIView != null)
                .subscribeWith(new BaseObserver<String>(mIView,true,true) {
                    @Override
                    public void onSuccess(int code, String msg, String data) {
                        // The String payload is passed through untyped. The view casts data
                        // according to the tag, so the tag and the payload type must stay paired.
                        mIView.onSuccess(code,msg,data, "/task/no-return");
                    }
                })
        );
    }

    /**
     * carId is passed through as given; an empty or null value is not checked here.
     */
    public void getParkingCarId(String carId) {
        addSubscribe(responseInfoAPI.getParkingCarId(carId)
                .compose(RxUtils.SchedulerTransformer())
                .filter(response -> mIView != null)
                .subscribeWith(new BaseObserver<ReturnParkingInfo>(mIView,true,true) {
                    @Override
                    public void onSuccess(int code, String msg, ReturnParkingInfo data) {
                        // The tag here identifies a ReturnParkingInfo payload. Changing either
                        // string breaks the view's dispatch.
                        mIView.onSuccess(code,msg,data, "/car/get-parking-by-carId");
                    }
                })
        );
    }

    public void getPayInfo(long taskId) {
        // The payment records arrive as a list and are forwarded together with their tag.
        addSubscribe(responseInfoAPI.getExpenseCustomerPayInfo(taskId)
                .compose(RxUtils.SchedulerTransformer())
                .filter(response -> mIView != null)
                .subscribeWith(new BaseObserver<ArrayList<CustomerPayRecord>>(mIView,true, true) {
                    @Override
                    public void onSuccess(int code, String msg, ArrayList<CustomerPayRecord> data) {
                        mIView.onSuccess(code,msg,data, "/expense/customer-pay-info");
                    }
                })
        );
    }

}
