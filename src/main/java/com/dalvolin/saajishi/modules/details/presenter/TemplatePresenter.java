/*
 * Implements TemplateContract.Presenter with the same three requests and code as
 * ElectronicOrderPresenter: load a picture-upload template, load all pictures of a task, and
 * delete a picture. Each request goes through the inherited responseInfoAPI,
 * RxUtils.SchedulerTransformer and a non-null view filter, and is registered via addSubscribe.
 * Success is reported through a dedicated TemplateContract.View method rather than a tagged
 * generic callback.
 */
package com.dalvolin.saajishi.modules.details.presenter;

import com.dalvolin.saajishi.core.BasePresenter;
import com.dalvolin.saajishi.core.rx.BaseObserver;
import com.dalvolin.saajishi.core.rx.RxUtils;
import com.dalvolin.saajishi.modules.details.bean.OrderTaskPicInfo;
import com.dalvolin.saajishi.modules.details.contract.TemplateContract;
import com.dalvolin.saajishi.modules.main.bean.ImageUploadInfo;
import com.dalvolin.saajishi.modules.main.bean.TaskAllPicInfoBean;

import java.util.ArrayList;

public class TemplatePresenter extends BasePresenter implements TemplateContract.Presenter {
    /**
     * Only the constructor assigns this field, so the null filters pass every result unless the
     * presenter was built with a null view.
     */
    private TemplateContract.View mIView;

    public TemplatePresenter(TemplateContract.View mIView) {
        this.mIView = mIView;
    }

    @Override
    public void getImageUploadTemplate(long orderId,long taskId) {
        addSubscribe(responseInfoAPI.picUploadTemplate(orderId,taskId)
                .compose(RxUtils.SchedulerTransformer())
                .filter(r -> mIView != null)
                .subscribeWith(new BaseObserver<ArrayList<ImageUploadInfo>>(mIView,true){
                    @Override
                    public void onSuccess(int code, String msg, ArrayList<ImageUploadInfo> data) {
                        // Returns the request's taskId alongside the template list; orderId is not
                        // passed back.
                        mIView.getImageTemplateSuccessful(data,taskId);
                    }
                }));
    }

    @Override
    public void getTaskAllPic(long taskId) {
        addSubscribe(responseInfoAPI.getTaskAllPicList(taskId)
                .compose(RxUtils.SchedulerTransformer())
                .filter(r -> mIView != null)
                .subscribeWith(new BaseObserver<ArrayList<TaskAllPicInfoBean>>(mIView,true){
                    @Override
                    public void onSuccess(int code, String msg, ArrayList<TaskAllPicInfoBean> data) {
                        // The taskId from the request is passed back, not an id taken from the
                        // response.
                        mIView.getTaskAllPicSuccess(data,taskId);
                    }
                }));
    }

    @Override
    public void deletePic(OrderTaskPicInfo orderTaskPicInfo) {
        // The picture bean is serialized by the inherited gson and wrapped by getBody before the
        // call.
        addSubscribe(responseInfoAPI.deletePic(getBody(gson.toJson(orderTaskPicInfo)))
                .compose(RxUtils.SchedulerTransformer())
                .filter(r -> mIView != null)
                .subscribeWith(new BaseObserver<String>(mIView,true){
                    @Override
                    public void onSuccess(int code, String msg, String data) {
                        // Only msg goes to deletePicSuccess; the String data of the response is
                        // ignored.
                        mIView.deletePicSuccess(msg);
                    }
                }));
    }
}
