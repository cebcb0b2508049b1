/*
 * Drives the service-provider order screen by turning each view request into one call on
 * responseInfoAPI and reporting the server reply back to ServiceProviderContract.View. Every
 * method follows the same path: the API call, then the RxUtils scheduler transformer, then a
 * filter that drops the reply when no view is held, then a BaseObserver whose onSuccess calls the
 * matching view method. Each subscription is handed to addSubscribe from BasePresenter. The view
 * reference set in the constructor is the only state these methods share.
 */
package com.dalvolin.saajishi.modules.main.presenter;

import com.dalvolin.saajishi.core.BasePresenter;
import com.dalvolin.saajishi.core.http.bean.BaseResponse;
import com.dalvolin.saajishi.core.rx.BaseObserver;
import com.dalvolin.saajishi.core.rx.RxUtils;
import com.dalvolin.saajishi.modules.main.bean.OrderTask;
import com.dalvolin.saajishi.modules.main.bean.ServiceAdminOrderBean;
import com.dalvolin.saajishi.modules.main.contract.ServiceProviderContract;

import java.util.ArrayList;

import javax.inject.Inject;

import io.reactivex.functions.Predicate;

public class ServiceProviderPresenter extends BasePresenter implements ServiceProviderContract.Presenter {
    /**
     * This is the view that receives every result; in this class only the constructor sets it, and
     * each pipeline checks it for null before a reply reaches its observer.
     */
    private ServiceProviderContract.View mIView;

    @Inject
    public ServiceProviderPresenter(ServiceProviderContract.View mIView) {
        this.mIView = mIView;
    }

    @Override
    public void serviceProviderOrderList() {
        // Fetches the admin's current orders and passes the list from the response to the view
        // unchanged. This observer is built with false, where every other method here passes true
        // as its second argument.
        addSubscribe(responseInfoAPI.adminCurrentOrder()
                .compose(RxUtils.SchedulerTransformer())
                .filter(new Predicate<BaseResponse<ArrayList<ServiceAdminOrderBean>>>() {
                    @Override
                    public boolean test(BaseResponse<ArrayList<ServiceAdminOrderBean>> arrayListBaseResponse) throws Exception {
                        return mIView != null;
                    }
                })
                .subscribeWith(new BaseObserver<ArrayList<ServiceAdminOrderBean>>(mIView, false) {
                    @Override
                    public void onSuccess(int code, String msg, ArrayList<ServiceAdminOrderBean> serviceAdminTaskBeans) {
                        mIView.getServiceProviderOrderListSuccess(serviceAdminTaskBeans);
                    }
                }));
    }

    @Override
    public void acceptOrder(long orderId) {
        // Accepting sends only the order id, and the view gets just the response message; the
        // Boolean result is not read.
        addSubscribe(responseInfoAPI.acceptOrder(orderId)
                .compose(RxUtils.SchedulerTransformer())
                .filter(new Predicate<BaseResponse<Boolean>>() {
                    @Override
                    public boolean test(BaseResponse<Boolean> booleanBaseResponse) throws Exception {
                        return mIView != null;
                    }
                })
                .subscribeWith(new BaseObserver<Boolean>(mIView,true) {
                    @Override
                    public void onSuccess(int code, String msg, Boolean result) {
                        mIView.acceptOrderSuccess(msg);
                    }
                }));
    }

    @Override
    public void rejectOrder(long orderId) {
        // Rejecting works the same way as accepting: only the message goes to the view, and the
        // Boolean result is ignored.
        addSubscribe(responseInfoAPI.rejectOrder(orderId)
                .compose(RxUtils.SchedulerTransformer())
                .filter(new Predicate<BaseResponse<Boolean>>() {
                    @Override
                    public boolean test(BaseResponse<Boolean> booleanBaseResponse) throws Exception {
                        return mIView != null;
                    }
                })
                .subscribeWith(new BaseObserver<Boolean>(mIView,true) {
                    @Override
                    public void onSuccess(int code, String msg, Boolean result) {
                        mIView.rejectOrderSuccess(msg);
                    }
                }));
    }

    @Override
    public void returnOrder(OrderTask task) {
        // Unlike the id-based calls, the whole task is serialized to JSON with the inherited gson
        // and wrapped by getBody into the request body.
        String json = gson.toJson(task);
        addSubscribe(responseInfoAPI.returnOrder(getBody(json))
                .compose(RxUtils.SchedulerTransformer())
                .filter(new Predicate<BaseResponse<String>>() {
                    @Override
                    public boolean test(BaseResponse<String> stringBaseResponse) throws Exception {
                        return mIView != null;
                    }
                })
                .subscribeWith(new BaseObserver<String>(mIView,true,true,true) {
                    @Override
                    public void onSuccess(int code, String msg, String s) {
                        // The same task object that was passed in is handed back to the view along
                        // with the response message and code.
                        mIView.returnOrderSuccess(msg,code,task);
                    }
                }));
    }

    @Override
    public void updateCallTime(long orderId) {
        // orderId is sent as given; it is not checked here.
        addSubscribe(responseInfoAPI.serviceCompanyUpdateCallTime(orderId)
                .compose(RxUtils.SchedulerTransformer())
                .filter(new Predicate<BaseResponse<String>>() {
                    @Override
                    public boolean test(BaseResponse<String> stringBaseResponse) throws Exception {
                        return mIView != null;
                    }
                })
                .subscribeWith(new BaseObserver<String>(mIView,true,true) {
                    @Override
                    public void onSuccess(int code, String msg, String s) {
                        mIView.updateCallTimeSuccess(msg);
                    }
                }));
    }

    @Override
    public void dispatchSelf(long orderId, float longitude, float latitude) {
        // The coordinates are sent as floats, with longitude before latitude, in the same order as
        // this method's parameters.
        addSubscribe(responseInfoAPI.dispatchSelf(orderId,longitude,latitude)
                .compose(RxUtils.SchedulerTransformer())
                .filter(new Predicate<BaseResponse<String>>() {
                    @Override
                    public boolean test(BaseResponse<String> stringBaseResponse) throws Exception {
                        return mIView != null;
                    }
                })
                .subscribeWith(new BaseObserver<String>(mIView,true,true) {
                    @Override
                    public void onSuccess(int code, String msg, String s) {
                        mIView.dispatchSelfSuccess(msg);
                    }
                }));
    }
}
