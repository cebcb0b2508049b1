/*
 * Sends the server calls for assigning an order: dispatching it to a chosen technician and loading
 * the list of technicians to pick from. Each call runs through RxUtils.SchedulerTransformer, is
 * dropped if the view field is null, and is registered with addSubscribe. On success the message
 * or the list goes to the view.
 */
package com.dalvolin.saajishi.modules.task.presenter;

import com.dalvolin.saajishi.core.BasePresenter;
import com.dalvolin.saajishi.core.rx.BaseObserver;
import com.dalvolin.saajishi.core.rx.RxUtils;
import com.dalvolin.saajishi.modules.task.bean.TechnicianListInfo;
import com.dalvolin.saajishi.modules.task.contract.AssigningTaskContract;

import java.util.ArrayList;

public class AssigningTaskPresenter extends BasePresenter implements AssigningTaskContract.Presenter {
    /**
     * This is assigned only in the constructor. The null filters below drop results only when the
     * presenter was built with a null view.
     */
    private AssigningTaskContract.View mIView;

    public AssigningTaskPresenter(AssigningTaskContract.View iView) {
        mIView = iView;
    }

    @Override
    public void dispatchOrder(long orderId, long technicianId) {
        // Only the server message reaches the view; the Boolean payload is ignored. The two ids
        // are both long, so swapping orderId and technicianId still compiles.
        addSubscribe(responseInfoAPI.dispatchOrder(orderId, technicianId)
                .compose(RxUtils.SchedulerTransformer())
                .filter(response -> mIView != null)
                .subscribeWith(new BaseObserver<Boolean>(mIView, true,true) {
                    @Override
                    public void onSuccess(int code, String msg, Boolean data) {
                        mIView.dispatchOrderSuccess(msg);
                    }
                }));
    }

    @Override
    public void technicianList() {
        // The list is handed to the view as received, whether it is empty or not.
        addSubscribe(responseInfoAPI.getTechnicianList()
        .compose(RxUtils.SchedulerTransformer())
        .filter(response -> mIView != null)
        .subscribeWith(new BaseObserver<ArrayList<TechnicianListInfo>>(mIView,true,true) {
            @Override
            public void onSuccess(int code, String msg, ArrayList<TechnicianListInfo> data) {
                mIView.technicianListSuccess(data);
            }
        }));
    }
}
