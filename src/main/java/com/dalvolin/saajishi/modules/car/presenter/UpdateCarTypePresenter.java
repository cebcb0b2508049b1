/*
 * A presenter for car type and parking spot requests, where every method follows one pattern: call
 * a responseInfoAPI method, apply the scheduler transformer, skip the result if the view is null,
 * and report success with a path string naming the request. The two list calls pass false to
 * BaseObserver, while the two update calls pass true. The updates type their result as
 * BaseResponse<String>, so the view receives that wrapper rather than a bare string.
 */
package com.dalvolin.saajishi.modules.car.presenter;

import com.dalvolin.saajishi.core.BasePresenter;
import com.dalvolin.saajishi.core.http.bean.BaseResponse;
import com.dalvolin.saajishi.core.rx.BaseObserver;
import com.dalvolin.saajishi.core.rx.RxUtils;
import com.dalvolin.saajishi.core.view.IView;
import com.dalvolin.saajishi.modules.car.bean.CarParkingBean;
import com.dalvolin.saajishi.modules.car.bean.CarTypeBean;

import java.util.List;

/**
 * 车型、车位逻辑操作展示层
 */
public class UpdateCarTypePresenter extends BasePresenter {

    /**
     * This field is set once in the constructor, and all four onSuccess callbacks below report to
     * this one view.
     */
    private IView mIView;

    public UpdateCarTypePresenter(IView iView){
        mIView = iView;
    }

    /**
     * 获取车辆车型列表
     */
    public void getCarTypeList(){
        addSubscribe(responseInfoAPI.carTypeList()
                .compose(RxUtils.SchedulerTransformer())
                .filter(response -> mIView !=null)
                .subscribeWith(new BaseObserver<List<CarTypeBean>>(mIView,false) {
                    @Override
                    public void onSuccess(int code, String message, List<CarTypeBean> response) {
                        // Every callback goes to the same onSuccess method, so this path string is
                        // the only marker of which request the result came from.
                        mIView.onSuccess(code,message,response, "/car/get-car-type");
                    }
                }));
    }

    /**
     * 获取车辆车位列表
     */
    public void getCarParking(){
        addSubscribe(responseInfoAPI.getCarParking()
                .compose(RxUtils.SchedulerTransformer())
                .filter(response -> mIView !=null)
                .subscribeWith(new BaseObserver<List<CarParkingBean>>(mIView,false) {
                    @Override
                    public void onSuccess(int code, String message, List<CarParkingBean> response) {
                        // The parking list goes to the view as received, with no copying or
                        // filtering.
                        mIView.onSuccess(code,message,response, "/car/get-car-parking");
                    }
                }));
    }


    /**
     * 车位更新
     */
    public void parkingUpdate(Integer parkingId){
        // parkingId is not checked here, so a null value goes straight to the API call.
        addSubscribe(responseInfoAPI.parkingUpdate(parkingId)
                .compose(RxUtils.SchedulerTransformer())
                .filter(response -> mIView !=null)
                .subscribeWith(new BaseObserver<BaseResponse<String>>(mIView,true) {
                    @Override
                    public void onSuccess(int code, String message, BaseResponse<String> response) {
                        mIView.onSuccess(code,message,response, "/car/car-parking-update");
                    }
                }));
    }

    /**
     * 车型更新
     */
    public void carTypeUpdate(String carType){
        // carType goes to the API unchanged, with no check for null or empty text.
        addSubscribe(responseInfoAPI.carTypeUpdate(carType)
                .compose(RxUtils.SchedulerTransformer())
                .filter(response -> mIView !=null)
                .subscribeWith(new BaseObserver<BaseResponse<String>>(mIView,true) {
                    @Override
                    public void onSuccess(int code, String message, BaseResponse<String> response) {
                        mIView.onSuccess(code,message,response, "/car/car-type-update");
                    }
                }));
    }
}
