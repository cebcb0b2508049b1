/*
 * Drives the server calls for the ready-to-leave screen. Two calls go through Rx and report to the
 * generic IView with path tags. The monthly mileage check instead uses a plain Retrofit callback
 * and reports straight to the ReadySetOutActivity passed in. That enqueued call is not registered
 * with addSubscribe, so it sits outside the tracked subscriptions. isSetOut is passed back on
 * every outcome so the activity knows which action started the check.
 */
package com.dalvolin.saajishi.modules.task.presenter;

import com.dalvolin.saajishi.core.BasePresenter;
import com.dalvolin.saajishi.core.constants.Constants;
import com.dalvolin.saajishi.core.rx.BaseObserver;
import com.dalvolin.saajishi.core.rx.RxUtils;
import com.dalvolin.saajishi.core.utils.SPUtil;
import com.dalvolin.saajishi.core.view.IView;
import com.dalvolin.saajishi.modules.main.bean.OrderTaskInfoBean;
import com.dalvolin.saajishi.modules.task.bean.MileageStatus;
import com.dalvolin.saajishi.modules.task.ui.ReadySetOutActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReadySetOutPresenter extends BasePresenter {
     private IView mCallback;

     private ReadySetOutActivity activity;

     public ReadySetOutPresenter(ReadySetOutActivity activity, IView iView){
        this.mCallback = iView;
        this.activity = activity;
     }

    public void GetCurrentTaskInfo(long taskId){
        addSubscribe(responseInfoAPI.getCurrentTaskInfo(taskId)
                .compose(RxUtils.SchedulerTransformer())
                .filter(response -> mCallback != null)
                .subscribeWith(new BaseObserver<OrderTaskInfoBean>(mCallback,false,true) {
                    @Override
                    public void onSuccess(int code, String msg, OrderTaskInfoBean data) {
                        mCallback.onSuccess(code, msg, data, "/task/task-info");
                    }
                }));
    }

    public void onMonthMileageStatus(boolean isSetOut) {
        // The car number is read from SPUtil on every call, so it reflects whatever value was last
        // stored under that key.
        String carNo = SPUtil.getString(Constants.CAR_NO_ID);
        // enqueue runs the request asynchronously. Retrofit on Android delivers these callbacks on
        // the main thread.
        responseInfoAPI.monthMileageStatus(carNo).enqueue(new Callback<MileageStatus>() {
            @Override
            public void onResponse(Call<MileageStatus> call, Response<MileageStatus> response) {
                // Retrofit returns a null body for a non-2xx HTTP response, and that case takes
                // the failure branch below.
                MileageStatus result = response.body();
                if (result != null) {
                    // This is the status inside the body, separate from the HTTP code. Any value
                    // other than 200 counts as a failure.
                    if (result.getStatus() == 200) {
                        activity.onMonthMileageStatusSuccess(result.isContent(),isSetOut);
                    } else {
                        activity.onMonthMileageStatusFailure(isSetOut);
                    }
                } else {
                    activity.onMonthMileageStatusFailure(isSetOut);
                }
            }

            @Override
            public void onFailure(Call<MileageStatus> call, Throwable t) {
                // Network or conversion errors end up here. All three failure routes pass the same
                // isSetOut, so the activity cannot tell them apart.
                activity.onMonthMileageStatusFailure(isSetOut);
            }
        });
    }

    public void UpdateWarningAl(long taskId){
        addSubscribe(responseInfoAPI.updateWarningAl(taskId)
        .compose(RxUtils.SchedulerTransformer())
        .filter(response -> mCallback != null)
        .subscribeWith(new BaseObserver<String>(mCallback,true,true) {
            @Override
            public void onSuccess(int code, String msg, String data) {
                // The String payload is forwarded under this tag without being read here.
                mCallback.onSuccess(code, msg, data, "/task/update-warningAl");
            }
        }));
    }
}
