/*
 * Handles the server calls for completion feedback. These submit the completion details or a
 * termination, and read the payers, the amount the driver collected, and a digit report. Each call
 * uses the same scheduler transform, is dropped if the view is null, and is tracked with
 * addSubscribe. The two submit calls serialize a CompleteInfo with gson into the request body.
 */
package com.dalvolin.saajishi.modules.task.presenter;

import com.dalvolin.saajishi.core.BasePresenter;
import com.dalvolin.saajishi.core.rx.BaseObserver;
import com.dalvolin.saajishi.core.rx.RxUtils;
import com.dalvolin.saajishi.greendao.bean.dbCurrentTask;
import com.dalvolin.saajishi.modules.task.bean.CompleteInfo;
import com.dalvolin.saajishi.modules.task.bean.PayObjectInfo;
import com.dalvolin.saajishi.modules.task.contract.CompletionFeedbackContract;
import com.dalvolin.saajishi.modules.workorder.bean.DigitCountReport;

import java.util.ArrayList;

public class CompletionFeedbackPresenter extends BasePresenter implements CompletionFeedbackContract.Presenter {
    private CompletionFeedbackContract.View mIView;

    public CompletionFeedbackPresenter(CompletionFeedbackContract.View iView) {
        mIView = iView;
    }
    @Override
    public void orderTerminate(long taskId, int taskStatus, String reason, CompleteInfo info) {
        // info is turned into JSON by gson and wrapped by getBody; taskStatus and reason
        // travel as separate arguments. A null info serializes to the text "null".
        addSubscribe(responseInfoAPI.rescueFailed(taskId, taskStatus,reason,getBody(gson.toJson(info)))
                .compose(RxUtils.SchedulerTransformer())
                .filter(response -> mIView != null)
                .subscribeWith(new BaseObserver<String>(mIView, true,true,true) {
                    @Override
                    public void onSuccess(int code, String msg, String data) {
                        // The code is forwarded along with msg, so the view can react to the code
                        // of a successful response.
                        mIView.orderTerminateSuccess(code,msg);
                    }
                }));
    }

    @Override
    public void getPayObject(long orderId) {
        // This builds its observer with only two arguments, unlike the submit calls.
        addSubscribe(responseInfoAPI.getPayObject(orderId)
                .compose(RxUtils.SchedulerTransformer())
                .filter(response -> mIView != null)
                .subscribeWith(new BaseObserver<ArrayList<PayObjectInfo>>(mIView, true) {
                    @Override
                    public void onSuccess(int code, String msg, ArrayList<PayObjectInfo> data) {
                        mIView.getPayObjectSuccess(data);
                    }
                }));
    }

    @Override
    public void getDriverCollected(long taskId) {
        // This uses the single-argument observer.
        addSubscribe(responseInfoAPI.getDriverCollected(taskId)
                .compose(RxUtils.SchedulerTransformer())
                .filter(response -> mIView != null)
                .subscribeWith(new BaseObserver<Float>(mIView) {
                    @Override
                    public void onSuccess(int code, String msg, Float data) {
                        // The collected amount is passed on as a boxed Float with no null check.
                        mIView.getDriverCollectedSuccess(data);
                    }
                }));
    }

    @Override
    public void taskUpdateComplete(long taskId, CompleteInfo info) {
        // This uses the same gson serialization as orderTerminate, but sends no status or reason.
        // Only the task id and the JSON of info go out.
        addSubscribe(responseInfoAPI.taskUpdateComplete(taskId, getBody(gson.toJson(info))).compose(RxUtils.SchedulerTransformer())
                .filter(response -> mIView != null)
                .subscribeWith(new BaseObserver<String>(mIView, true, true, true) {
                    @Override
                    public void onSuccess(int code, String msg, String data) {
                        mIView.taskUpdateCompleteSuccess(code,msg);
                    }
                }));
    }

    @Override
    public void getDigitReportInfo(long taskId, dbCurrentTask currentTask, int digitNodeStatus, boolean isTerminateApply) {
        // Only taskId is sent. currentTask, digitNodeStatus and isTerminateApply are captured by
        // the observer and handed back unchanged with the report. This lets the view carry on with
        // the step it started.
        addSubscribe(responseInfoAPI.getDigitReportInfo(taskId).compose(RxUtils.SchedulerTransformer())
        .filter(response -> mIView != null).subscribeWith(new BaseObserver<DigitCountReport>(mIView,true,true) {
            @Override
            public void onSuccess(int code, String msg, DigitCountReport data) {
                mIView.getDigitReportInfoSuccess(msg,data,currentTask,digitNodeStatus,isTerminateApply);
            }
        }));
    }
}
