/*
 * Issues eleven task-detail requests against the inherited responseInfoAPI and sends every success
 * to the one IView.onSuccess(code, msg, data, tag) callback. Each method follows the same chain:
 * build the call, apply RxUtils.SchedulerTransformer, drop the result when mIView is null, and
 * register the BaseObserver with addSubscribe. The path-like tag string is what tells the view
 * which request answered, since several requests return the same data type. Requests that send a
 * body serialize a bean with the inherited gson and wrap it with getBody.
 */
package com.dalvolin.saajishi.modules.details.presenter;

import com.dalvolin.saajishi.core.BasePresenter;
import com.dalvolin.saajishi.core.rx.BaseObserver;
import com.dalvolin.saajishi.core.rx.RxUtils;
import com.dalvolin.saajishi.core.view.IView;
import com.dalvolin.saajishi.modules.details.bean.CustomerPayRecord;
import com.dalvolin.saajishi.modules.details.bean.FinancialCountInfo;
import com.dalvolin.saajishi.modules.details.bean.OrderTaskPicInfo;
import com.dalvolin.saajishi.modules.details.bean.UpdateComplete;
import com.dalvolin.saajishi.modules.details.bean.getCompleteInfo;
import com.dalvolin.saajishi.modules.main.bean.ImageUploadInfo;
import com.dalvolin.saajishi.modules.main.bean.OrderTask;
import com.dalvolin.saajishi.modules.main.bean.OrderTaskInfoBean;
import com.dalvolin.saajishi.modules.main.bean.TaskAllPicInfoBean;
import com.dalvolin.saajishi.modules.task.bean.PayObjectInfo;

import java.util.ArrayList;

// 显示任务详情
public class OrderDetailsPresenter extends BasePresenter {

    /**
     * This field is set only in the constructor. It is a plain IView rather than a contract view,
     * so results arrive only through the generic onSuccess and must be told apart by their tag.
     */
    private IView mIView;

    public OrderDetailsPresenter(IView mIView) {
        this.mIView = mIView;
    }

    /**
     * 获取付款对象
     * @param orderId
     */
    public void getPayObject(long orderId){
        // Passes false as the BaseObserver flag, as GetOrderInfo and getAdminTaskInfo also do; the
        // other requests here pass true.
        addSubscribe(responseInfoAPI.getPayObject(orderId)
                .compose(RxUtils.SchedulerTransformer())
                .filter(r -> mIView != null)
                .subscribeWith(new BaseObserver<ArrayList<PayObjectInfo>>(mIView,false) {
                    @Override
                    public void onSuccess(int code, String msg, ArrayList<PayObjectInfo> data){
                        mIView.onSuccess(code, msg, data, "/task/get-payer");
                    }
                }));
    }

    /**
     * The whole OrderTask is posted as JSON, so its fields decide what the server receives and the
     * caller must fill them before calling.
     */
    public void returnOrder(OrderTask orderTask){
        String body = gson.toJson(orderTask);
        addSubscribe(responseInfoAPI.returnOrder(getBody(body))
                .compose(RxUtils.SchedulerTransformer())
                .filter(r -> mIView != null)
                .subscribeWith(new BaseObserver<String>(mIView,true) {
                    @Override
                    public void onSuccess(int code, String msg, String data){
                        // Hands the caller's OrderTask back to the view instead of the String data
                        // from the response, so the view gets the object it submitted.
                        mIView.onSuccess(code, msg, orderTask, "/service-company/return-order");
                    }
                }));
    }

    /**
     * 获取当前任务信息
     * @param taskId
     */
    public void GetOrderInfo(long taskId){
        // GetOrderInfo and getAdminTaskInfo both deliver an OrderTaskInfoBean. Only the tags
        // "/task/task-info" and "/service-company/admin-task-info" separate them, so those tags
        // must stay distinct.
        addSubscribe(responseInfoAPI.getCurrentTaskInfo(taskId)
                .compose(RxUtils.SchedulerTransformer())
                .filter(r -> mIView != null)
                .subscribeWith(new BaseObserver<OrderTaskInfoBean>(mIView,false) {
                    @Override
                    public void onSuccess(int code, String msg, OrderTaskInfoBean data){
                        mIView.onSuccess(code, msg, data, "/task/task-info");
                    }
                }));
    }

    /**
     * 管理员获取任务信息
     * @param taskId
     */
    public void getAdminTaskInfo(long taskId){
        addSubscribe(responseInfoAPI.getAdminTaskInfo(taskId)
                .compose(RxUtils.SchedulerTransformer())
                .filter(r -> mIView != null)
                .subscribeWith(new BaseObserver<OrderTaskInfoBean>(mIView,false) {
                    @Override
                    public void onSuccess(int code, String msg, OrderTaskInfoBean data){
                        mIView.onSuccess(code, msg, data, "/service-company/admin-task-info");
                    }
                }));
    }


    /**
     * 获取任务回执信息
     * @param taskId
     */
    public void getCompleteInfo(long taskId){
        // The response bean class has the same name as this method; in
        // BaseObserver<getCompleteInfo> the name refers to the type, not to a call.
        addSubscribe(responseInfoAPI.getCompleteInfo(taskId)
                .compose(RxUtils.SchedulerTransformer())
                .filter(r -> mIView != null)
                .subscribeWith(new BaseObserver<getCompleteInfo>(mIView,true) {
                    @Override
                    public void onSuccess(int code, String msg, getCompleteInfo data){
                        mIView.onSuccess(code, msg, data, "/task/get-complete-info");
                    }
                }));
    }

    /**
     * 获取客户付款信息
     */
    public void getPayInfo(long taskId){
        addSubscribe(responseInfoAPI.getExpenseCustomerPayInfo(taskId)
                .compose(RxUtils.SchedulerTransformer())
                .filter(r -> mIView != null)
                .subscribeWith(new BaseObserver<ArrayList<CustomerPayRecord>>(mIView,true) {
                    @Override
                    public void onSuccess(int code, String msg, ArrayList<CustomerPayRecord> data){
                        mIView.onSuccess(code, msg, data, "/expense/customer-pay-info");
                    }
                }));
    }

    /**
     * 修改回执信息
     * @param updateComplete
     * @param taskId
     */
    public void UpdateComplete(UpdateComplete updateComplete,long taskId,long orderId){
        // Only the five fee strings go in the body; the task id and order id are passed as separate
        // arguments to updateComplete.
        String json = gson.toJson(updateComplete);
        // Unlike most requests here, this observer gets a third constructor argument (true,
        // false), which FinancialCountInfo also uses.
        addSubscribe(responseInfoAPI.updateComplete(getBody(json),taskId,orderId)
                .compose(RxUtils.SchedulerTransformer())
                .filter(r -> mIView != null)
                .subscribeWith(new BaseObserver<String>(mIView,true,false) {
                    @Override
                    public void onSuccess(int code, String msg, String data){
                        // The view receives the server's String data here, not the submitted
                        // UpdateComplete, so it cannot read the sent amounts back from this
                        // callback.
                        mIView.onSuccess(code, msg, data, "/service-financial/update-complete");
                    }
                }));
    }

    /**
     * 获取订单回单信息
     * @param taskId
     */
    public void FinancialCountInfo(long taskId,long orderId){
        // taskId and orderId go to financialCountInfo in that order, and swapping the two longs would
        // still compile.
        addSubscribe(responseInfoAPI.financialCountInfo(taskId,orderId).compose(RxUtils.SchedulerTransformer())
                .filter(r -> mIView != null)
                .subscribeWith(new BaseObserver<FinancialCountInfo>(mIView,true,false) {
                    @Override
                    public void onSuccess(int code, String msg, FinancialCountInfo data){
                        // The method shares its name with the FinancialCountInfo bean class.
                        // Inside this class the name can mean either, and the generic argument
                        // above is the bean type.
                        mIView.onSuccess(code, msg, data, "/service-financial/financial-count-info");
                    }
                }));
    }

    /**
     * 获取图片模板
     */
    public void getImageUploadTemplate(long orderId,long orderTaskId){
        // The second argument is named orderTaskId here, but it fills the same picUploadTemplate
        // slot that TemplatePresenter fills with taskId.
        addSubscribe(responseInfoAPI.picUploadTemplate(orderId,orderTaskId)
                .compose(RxUtils.SchedulerTransformer())
                .filter(r -> mIView != null)
                .subscribeWith(new BaseObserver<ArrayList<ImageUploadInfo>>(mIView,true) {
                    @Override
                    public void onSuccess(int code, String msg, ArrayList<ImageUploadInfo> data){
                        mIView.onSuccess(code, msg, data, "/img-template/get-by-order");
                    }
                }));
    }

    /**
     * 获取任务所有照片信息
     * @param taskId
     */
    public void getTaskAllPic(long taskId){
        // Unlike TemplatePresenter.getTaskAllPic, this method does not pass taskId back; the view
        // gets only the list, tagged "/task/get-all-pic".
        addSubscribe(responseInfoAPI.getTaskAllPicList(taskId)
                .compose(RxUtils.SchedulerTransformer())
                .filter(r -> mIView != null)
                .subscribeWith(new BaseObserver<ArrayList<TaskAllPicInfoBean>>(mIView,true) {
                    @Override
                    public void onSuccess(int code, String msg, ArrayList<TaskAllPicInfoBean> data){
                        mIView.onSuccess(code, msg, data, "/task/get-all-pic");
                    }
                }));
    }

    /**
     * 删除任务照片
     * @param orderTaskPicInfo
     */
    public void deletePic(OrderTaskPicInfo orderTaskPicInfo){
        // Builds the body the same way as UpdateComplete, as gson JSON wrapped by getBody. The
        // String data is then forwarded under "/task/delete-pic", not just the message.
        addSubscribe(responseInfoAPI.deletePic(getBody(gson.toJson(orderTaskPicInfo)))
                .compose(RxUtils.SchedulerTransformer())
                .filter(r -> mIView != null)
                .subscribeWith(new BaseObserver<String>(mIView,true) {
                    @Override
                    public void onSuccess(int code, String msg, String data){
                        mIView.onSuccess(code, msg, data, "/task/delete-pic");
                    }
                }));
    }
}
