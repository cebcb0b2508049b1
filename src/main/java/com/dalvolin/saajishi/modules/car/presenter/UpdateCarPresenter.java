/*
 * A presenter that sends car requests through the responseInfoAPI it inherits from BasePresenter
 * and hands the results to its view. Each method builds an observable, applies
 * RxUtils.SchedulerTransformer and drops the result when the view is null. It then registers a
 * BaseObserver through addSubscribe. The view's onSuccess receives a path string naming which
 * request answered.
 */
package com.dalvolin.saajishi.modules.car.presenter;

import com.dalvolin.saajishi.core.BasePresenter;
import com.dalvolin.saajishi.core.rx.BaseObserver;
import com.dalvolin.saajishi.core.rx.RxUtils;
import com.dalvolin.saajishi.core.view.IView;
import com.dalvolin.saajishi.modules.car.bean.CarInfo;
import com.dalvolin.saajishi.modules.car.bean.CarListInfo;

import java.util.ArrayList;

public class UpdateCarPresenter extends BasePresenter {

    private IView mIView;

    public UpdateCarPresenter(IView iView){
        mIView = iView;
    }


    /**
     * @description  根据车辆id绑定车辆
     */
    public void BindingCar(CarInfo carInfo){
        // The id becomes a string by concatenation, for example 7 becomes "7".
        long id = carInfo.getId();
        addSubscribe(responseInfoAPI.bindingCar(id+"")
                .compose(RxUtils.SchedulerTransformer())
                .filter(data -> {return mIView !=null;})
                .subscribeWith(new BaseObserver<String>(mIView,true) {
            @Override
            public void onSuccess(int code,String message,String response) {
                // The server's response string is ignored here. The view instead gets the plate
                // from the CarInfo passed in, which the anonymous observer captures.
                mIView.onSuccess(code,message, carInfo.getCarPlate(), "/car/binding-car");
            }
        }));
    }


    /**
     * @description  车辆列表
     */
    public void getCarList(){
        addSubscribe(responseInfoAPI.getCarList()
                .compose(RxUtils.SchedulerTransformer())
                .filter(response -> mIView !=null)
                .subscribeWith(new BaseObserver<ArrayList<CarListInfo>>(mIView,true) {
                    @Override
                    public void onSuccess(int code, String message, ArrayList<CarListInfo> response) {
                        // The list goes to the view as received from the API, with no copying or
                        // filtering.
                        mIView.onSuccess(code,message,response, "/car/car-list");
                    }
                }));
    }

}
