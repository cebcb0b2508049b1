/*
 * Sends the car's work status, loads the logged-in car's info, logs out, and checks mileage
 * status, forwarding each successful result to the main view. Every request uses the same Rx
 * chain: the scheduler transformer, a null check on the view, and registration through
 * addSubscribe. The mileage check reads the car number saved under Constants.CAR_NO_ID in SPUtil,
 * so that value must be stored before the call.
 */
package com.dalvolin.saajishi.modules.main.presenter;

import com.dalvolin.saajishi.core.BasePresenter;
import com.dalvolin.saajishi.core.constants.Constants;
import com.dalvolin.saajishi.core.rx.BaseObserver;
import com.dalvolin.saajishi.core.rx.RxUtils;
import com.dalvolin.saajishi.core.utils.SPUtil;
import com.dalvolin.saajishi.modules.main.bean.LoginCarInfo;
import com.dalvolin.saajishi.modules.main.contract.MainContract;

public class MainPresenter extends BasePresenter implements MainContract.Presenter {

    /**
     * Set once by the constructor; each chain below checks it for null before delivering a result.
     */
    private MainContract.View mIView;

    public MainPresenter(MainContract.View view) {
        this.mIView = view;
    }

    @Override
    public void updateCarWorkStatus(String workStatus) {
        addSubscribe(responseInfoAPI.updateCarWorkStatus(workStatus)
                .compose(RxUtils.SchedulerTransformer())
                /*界面被销毁时不做后续的处理*/
                .filter(response -> mIView != null)
                .subscribeWith(new BaseObserver<String>(mIView,true) {
                    @Override
                    public void onSuccess(int code, String msg, String result) {
                        // Only the response code and message reach the view, and the String result
                        // is dropped.
                        mIView.updateCarWorkStatusSuccess(code,msg);
                    }
                }));
    }

    @Override
    public void getLoginCarInfo() {
        addSubscribe(responseInfoAPI.getLoginCarInfo()
                .compose(RxUtils.SchedulerTransformer())
                /*界面被销毁时不做后续的处理*/
                .filter(response -> mIView != null)
                .subscribeWith(new BaseObserver<LoginCarInfo>(mIView,true) {
                    @Override
                    public void onSuccess(int code, String msg, LoginCarInfo result) {
                        mIView.getLoginCarInfoSuccess(result);
                    }
                }));
    }

    @Override
    public void logout() {
        // This is the only call here that builds BaseObserver with four boolean flags.
        addSubscribe(responseInfoAPI.logout()
                .compose(RxUtils.SchedulerTransformer())
                /*界面被销毁时不做后续的处理*/
                .filter(response -> mIView != null)
                .subscribeWith(new BaseObserver<String>(mIView,true,true,true) {
                    @Override
                    public void onSuccess(int code, String msg, String result) {
                        // The view receives only the server message for logout.
                        mIView.logoutSuccess(msg);
                    }
                }));
    }

    @Override
    public void getMileageStatus() {
        // The car number is read each time the method runs, so a newly saved value takes effect on
        // the next call.
        String mCarNo = SPUtil.getString(Constants.CAR_NO_ID);
        addSubscribe(responseInfoAPI.bomMileageStatus(mCarNo)
                .compose(RxUtils.SchedulerTransformer())
                /*界面被销毁时不做后续的处理*/
                .filter(response -> mIView != null)
                .subscribeWith(new BaseObserver<Boolean>(mIView,false) {
                    @Override
                    public void onSuccess(int code, String msg, Boolean result) {
                        // The Boolean result is passed through as received.
                        mIView.getMileageStatusSuccess(result);
                    }
                }));
    }
}
