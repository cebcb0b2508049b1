/*
 * Loads pages of history orders for a driver or for an admin through two parallel requests that
 * differ only in the API call and the view callback. Both pass page and pageSize straight to
 * responseInfoAPI, hand isAddDialog on to BaseObserver, and deliver the ArrayList of
 * HistoryOrderBean to the view on success.
 */
package com.dalvolin.saajishi.modules.details.presenter;

import com.dalvolin.saajishi.core.BasePresenter;
import com.dalvolin.saajishi.core.rx.BaseObserver;
import com.dalvolin.saajishi.core.rx.RxUtils;
import com.dalvolin.saajishi.modules.details.bean.HistoryOrderBean;
import com.dalvolin.saajishi.modules.details.contract.HistoryOrderContract;

import java.util.ArrayList;

public class HistoryOrderPresenter extends BasePresenter implements HistoryOrderContract.Presenter {

    private HistoryOrderContract.View mIView;

    public HistoryOrderPresenter(HistoryOrderContract.View mIView) {
        this.mIView = mIView;
    }

    @Override
    public void getDriverHistoryOrderList(int page, int pageSize,boolean isAddDialog) {
        // No paging logic lives here: page and pageSize are forwarded untouched. The caller
        // therefore owns advancing the page and deciding when a short or empty list means the end.
        addSubscribe(responseInfoAPI.getHistoryOrder(page,pageSize)
                .compose(RxUtils.SchedulerTransformer())
                .filter(r -> mIView != null)
                .subscribeWith(new BaseObserver<ArrayList<HistoryOrderBean>>(mIView,isAddDialog){
                    @Override
                    public void onSuccess(int code, String msg, ArrayList<HistoryOrderBean> data){
                        mIView.getDriverHistoryOrderSuccess(data);
                    }
                }));
    }

    @Override
    public void getAdminHistoryOrderList(int page, int pageSize, boolean isAddDialog) {
        addSubscribe(responseInfoAPI.adminHistoryOrder(page,pageSize)
                .compose(RxUtils.SchedulerTransformer())
                .filter(r -> mIView != null)
                .subscribeWith(new BaseObserver<ArrayList<HistoryOrderBean>>(mIView,isAddDialog){
                    @Override
                    public void onSuccess(int code, String msg, ArrayList<HistoryOrderBean> data){
                        mIView.getAdminHistoryOrderSuccess(data);
                    }
                }));
    }
}
