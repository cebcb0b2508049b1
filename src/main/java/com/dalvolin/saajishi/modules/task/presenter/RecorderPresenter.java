/*
 * Sends three record requests through the inherited responseInfoAPI: list by task id, delete by
 * uuid, and update remarks by uuid. Each request follows the same chain: the shared scheduler
 * transform, a null check on the view, a BaseObserver, and registration through addSubscribe. Each
 * success reaches the one IView.onSuccess with its own path string, so a single view can tell the
 * replies apart.
 */
package com.dalvolin.saajishi.modules.task.presenter;

import com.dalvolin.saajishi.core.BasePresenter;
import com.dalvolin.saajishi.core.rx.BaseObserver;
import com.dalvolin.saajishi.core.rx.RxUtils;
import com.dalvolin.saajishi.core.view.IView;
import com.dalvolin.saajishi.modules.task.bean.RecorderInfo;

import java.util.ArrayList;

public class RecorderPresenter extends BasePresenter {
    /**
     * Set once in the constructor and never reassigned here; every request reads it in its filter
     * and again in onSuccess.
     */
    private IView mIView;

    public RecorderPresenter(IView iView) {
        mIView = iView;
    }


    /**
     * 获取记录列表
     */

    public void getRecorderList(long taskId) {
        // The filter sits after the scheduler transform, so the null check runs just before
        // delivery and onSuccess never runs with mIView null.
        addSubscribe(
                responseInfoAPI.getRecorderList(taskId)
                        .compose(RxUtils.SchedulerTransformer())
                        .filter(baseResponse -> mIView != null)
                        .subscribeWith(new BaseObserver<ArrayList<RecorderInfo>>(mIView, true, true) {
                            @Override
                            public void onSuccess(int code, String msg, ArrayList<RecorderInfo> data) {
                                mIView.onSuccess(code, msg, data, "/node-record/list");
                            }
                        })
        );
    }



    /**
     * 删除记录
     */

    public void DeleteRecorderInfo(String uuid) {
        addSubscribe(
                responseInfoAPI.deleteRecorderInfo(uuid)
                        .compose(RxUtils.SchedulerTransformer())
                        .filter(baseResponse -> mIView != null)
                        .subscribeWith(new BaseObserver<Integer>(mIView, true, true) {
                            @Override
                            public void onSuccess(int code, String msg, Integer data) {
                                // Delete and update both deliver an Integer, so this distinct tag
                                // is the only thing that separates their replies in the view.
                                mIView.onSuccess(code, msg, data, "/node-record/delete");
                            }
                        })
        );
    }

    /**
     * 更新备注
     */

    public void UpdateRemarks(String uuid,String remarks) {
        // Arguments go to the request as uuid, then remarks. Both are strings, so a swap would
        // still compile.
        addSubscribe(
                responseInfoAPI.updateRemarks(uuid,remarks)
                        .compose(RxUtils.SchedulerTransformer())
                        .filter(baseResponse -> mIView != null)
                        .subscribeWith(new BaseObserver<Integer>(mIView, true, true) {
                            @Override
                            public void onSuccess(int code, String msg, Integer data) {
                                mIView.onSuccess(code, msg, data, "/node-record/update-remarks");
                            }
                        })
        );
    }
}
