/*
 * Runs task operations for any IView: loading task info, terminating, rejecting, updating state,
 * completing a return, pushing plate numbers, digit reports, address changes, reject lists,
 * automatic arrival and admin order rejection. Every request passes its success to the single
 * IView.onSuccess, together with a path string that tells the view which request finished.
 * onBatchUpdateNode reads task nodes recorded offline from the local image template table. It
 * uploads all unreported ones in one batch, and after the server answers 200 it marks them as
 * reported locally, so a later call does not send them again. Request bodies are built from
 * objects with gson and wrapped by getBody.
 */
package com.dalvolin.saajishi.modules.main.presenter;

import android.text.TextUtils;

import com.dalvolin.saajishi.core.BasePresenter;
import com.dalvolin.saajishi.core.app.MyApplication;
import com.dalvolin.saajishi.core.rx.BaseObserver;
import com.dalvolin.saajishi.core.rx.RxUtils;
import com.dalvolin.saajishi.core.utils.NetworkUtil;
import com.dalvolin.saajishi.core.utils.SPUtil;
import com.dalvolin.saajishi.core.view.IView;
import com.dalvolin.saajishi.greendao.bean.dbImageTemplate;
import com.dalvolin.saajishi.greendao.db.ImageTemplateDaoOpe;
import com.dalvolin.saajishi.modules.main.bean.OrderTaskInfoBean;
import com.dalvolin.saajishi.modules.main.bean.TaskNodeInfo;
import com.dalvolin.saajishi.modules.task.bean.ChangeAddress;
import com.dalvolin.saajishi.modules.task.bean.CompleteInfo;
import com.dalvolin.saajishi.modules.task.bean.CompleteRequestPram;
import com.dalvolin.saajishi.modules.task.bean.RejectReasonEntity;
import com.dalvolin.saajishi.modules.workorder.bean.DigitReport;
import com.dalvolin.saajishi.tools.log.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class OrderPresenter extends BasePresenter{

    private  static  final String TAG = "OrderPresenter";
    /**
     * Set once by the constructor; every chain checks it for null before calling onSuccess.
     */
    private IView mIView;

    public OrderPresenter(IView view) {
        this.mIView = view;
    }

   public void GetCurrentTaskInfo(long mId){
       addSubscribe(responseInfoAPI.getCurrentTaskInfo(mId)
               .compose(RxUtils.SchedulerTransformer())
                /*界面被销毁时不做后续的处理*/
               .filter(response -> mIView != null)
               .subscribeWith(new BaseObserver<OrderTaskInfoBean>(mIView,true) {
                   @Override
                   public void onSuccess(int code, String msg, OrderTaskInfoBean result) {
                       // The requested id, converted to a string, takes the message slot instead
                       // of the server message, so the view can tell which task the info belongs
                       // to.
                       mIView.onSuccess(code,mId + "",result,"/task/task-info");
                   }
               }));
    }

    public void orderTerminate(long taskId, int taskStatus, String reason, CompleteInfo info){
        // The reason is sent as a separate argument, and the CompleteInfo object is serialized to
        // JSON for the request body.
        addSubscribe(responseInfoAPI.rescueFailed(taskId, taskStatus, reason, getBody(gson.toJson(info)))
                .compose(RxUtils.SchedulerTransformer())
                /*界面被销毁时不做后续的处理*/
                .filter(response -> mIView != null)
                .subscribeWith(new BaseObserver<String>(mIView, true, true,true) {
                    @Override
                    public void onSuccess(int code, String msg, String result) {
                        mIView.onSuccess(code, msg,result, "/task/failed-rescue");
                    }
                }));
    }

    public void RejectTask(long taskId,long orderId,String reason){
        // The reason string is passed to getBody as is, with no gson serialization, unlike the
        // object bodies elsewhere.
        addSubscribe(responseInfoAPI.rejectTask(taskId,orderId,getBody(reason))
                .compose(RxUtils.SchedulerTransformer())
                /*界面被销毁时不做后续的处理*/
                .filter(response -> mIView != null)
                .subscribeWith(new BaseObserver<String>(mIView,true,true,true) {
                    @Override
                    public void onSuccess(int code, String msg, String result) {
                        mIView.onSuccess(code,msg,result, "/task/reject-task");
                    }
                }));
    }

    public void UdaleTaskState(int state,Long taskId){
        // The position sent is the last one stored in SPUtil under "lng" and "lat", read when the
        // call is made.
        float lng = SPUtil.getFloat("lng");
        float lat = SPUtil.getFloat("lat");
        addSubscribe(responseInfoAPI.updateTaskState(taskId,state,lng,lat)
                .compose(RxUtils.SchedulerTransformer())
                /*界面被销毁时不做后续的处理*/
                .filter(response -> mIView != null)
                .subscribeWith(new BaseObserver<String>(mIView,false,true) {
                    @Override
                    public void onSuccess(int code, String msg, String result) {
                        mIView.onSuccess(code,msg,result,"/task/update-rescue");
                    }
                }));
    }

    /***
     * 任务更新返厂完成
     * @param taskId
     * @param item
     */
    public void TaskUpdateReturnComplete(long taskId, CompleteRequestPram item){
        // The CompleteRequestPram is serialized to JSON and sent for the given task.
        addSubscribe(responseInfoAPI.taskUpdateReturnComplete(taskId,getBody(gson.toJson(item)))
                .compose(RxUtils.SchedulerTransformer())
                /*界面被销毁时不做后续的处理*/
                .filter(response -> mIView != null)
                .subscribeWith(new BaseObserver<String>(mIView,true) {
                    @Override
                    public void onSuccess(int code, String msg, String result) {
                        mIView.onSuccess(code,msg,result,"/task/update-return-complete");
                    }
                }));
    }

    /**
     * Only nodes that were recorded offline and not yet reported are sent, so this can be called
     * repeatedly. Nodes that are already marked reported are skipped.
     */
    public void onBatchUpdateNode(long mId){
        List<TaskNodeInfo> mTaskNodeList = new ArrayList<>();
        // One query per stage (2 to 6) for this task. For each stage only the first template
        // returned is inspected.
        List<dbImageTemplate> TasKArriveStartAddress_List = ImageTemplateDaoOpe.whereQuery(mId, 2);   //前往现场
        List<dbImageTemplate> TasKArriveEndAddress_List = ImageTemplateDaoOpe.whereQuery(mId, 3);//到达现场
        List<dbImageTemplate> TasKLoadUp_List = ImageTemplateDaoOpe.whereQuery(mId, 4);  //挂装车
        List<dbImageTemplate> TasKTowing_List = ImageTemplateDaoOpe.whereQuery(mId, 5); //拖车中
        List<dbImageTemplate> TasKThrowDown_List = ImageTemplateDaoOpe.whereQuery(mId, 6); // 甩挂

        if(TasKArriveStartAddress_List != null && TasKArriveStartAddress_List.size() > 0){
            dbImageTemplate bean = TasKArriveStartAddress_List.get(0);
            if (bean != null){
                 // A node qualifies when the template is not yet reported and has a recorded
                 // offline node type above zero. A type of 0 means nothing was recorded offline
                 // for that stage.
                 if (!bean.getISReportNode()  && bean.getOfflineNodeType() > 0){
                    TaskNodeInfo taskNodeInfo = new TaskNodeInfo();
                    taskNodeInfo.setNodeType(bean.getOfflineNodeType());
                    taskNodeInfo.setCreatedDate(bean.getOfflineNodeCreatedDate());
                    taskNodeInfo.setOrderId(bean.getOrderId());
                    taskNodeInfo.setTaskId(bean.getTaskId());
                    taskNodeInfo.setLatitude(bean.getLatitude());
                    taskNodeInfo.setLongitude(bean.getLongitude());
                    mTaskNodeList.add(taskNodeInfo);
                }
            }
        }

        // Qualifying nodes are appended in stage order 2, 3, 4, 5, 6, so the batch keeps that
        // order. For example, if only stages 3 and 5 have unreported offline data, the list holds
        // those two nodes in that order.
        if(TasKArriveEndAddress_List != null && TasKArriveEndAddress_List.size() > 0){
            dbImageTemplate bean = TasKArriveEndAddress_List.get(0);
            if (bean != null){
                if (!bean.getISReportNode()  && bean.getOfflineNodeType() > 0){
                    TaskNodeInfo taskNodeInfo = new TaskNodeInfo();
                    taskNodeInfo.setNodeType(bean.getOfflineNodeType());
                    taskNodeInfo.setCreatedDate(bean.getOfflineNodeCreatedDate());
                    taskNodeInfo.setOrderId(bean.getOrderId());
                    taskNodeInfo.setTaskId(bean.getTaskId());
                    taskNodeInfo.setLatitude(bean.getLatitude());
                    taskNodeInfo.setLongitude(bean.getLongitude());
                    mTaskNodeList.add(taskNodeInfo);
                    // The arrival stage can also hold a plate number entered offline. It is pushed
                    // in its own request, before the batch request, and only when it is non-empty
                    // and a network is available; otherwise it is not sent here.
                    String mCarNo = bean.getOfflinePlateNumber();
                    if (!TextUtils.isEmpty(mCarNo)) {
                        if (NetworkUtil.checkNetworkAvailable(MyApplication.getContext())){
                            UpdatePlateNumber(mId, mCarNo);
                        }
                    }
                }
            }
        }
        if(TasKLoadUp_List != null && TasKLoadUp_List.size() > 0){
            dbImageTemplate bean = TasKLoadUp_List.get(0);
            if (bean != null) {
                if (!bean.getISReportNode() && bean.getOfflineNodeType() > 0){
                    TaskNodeInfo taskNodeInfo = new TaskNodeInfo();
                    taskNodeInfo.setNodeType(bean.getOfflineNodeType());
                    taskNodeInfo.setCreatedDate(bean.getOfflineNodeCreatedDate());
                    taskNodeInfo.setOrderId(bean.getOrderId());
                    taskNodeInfo.setTaskId(bean.getTaskId());
                    taskNodeInfo.setLatitude(bean.getLatitude());
                    taskNodeInfo.setLongitude(bean.getLongitude());
                    mTaskNodeList.add(taskNodeInfo);
                }
            }
        }
        if(TasKTowing_List != null && TasKTowing_List.size() > 0){
            dbImageTemplate bean = TasKTowing_List.get(0);
            if (bean != null) {
                if (!bean.getISReportNode()  && bean.getOfflineNodeType() > 0){
                    TaskNodeInfo taskNodeInfo = new TaskNodeInfo();
                    taskNodeInfo.setNodeType(bean.getOfflineNodeType());
                    taskNodeInfo.setCreatedDate(bean.getOfflineNodeCreatedDate());
                    taskNodeInfo.setOrderId(bean.getOrderId());
                    taskNodeInfo.setTaskId(bean.getTaskId());
                    taskNodeInfo.setLatitude(bean.getLatitude());
                    taskNodeInfo.setLongitude(bean.getLongitude());
                    mTaskNodeList.add(taskNodeInfo);
                }
            }
        }
        if(TasKThrowDown_List != null && TasKThrowDown_List.size() > 0){
            dbImageTemplate bean = TasKThrowDown_List.get(0);
            if (bean != null) {
                if (!bean.getISReportNode()  && bean.getOfflineNodeType() > 0){
                    TaskNodeInfo taskNodeInfo = new TaskNodeInfo();
                    taskNodeInfo.setNodeType(bean.getOfflineNodeType());
                    taskNodeInfo.setCreatedDate(bean.getOfflineNodeCreatedDate());
                    taskNodeInfo.setOrderId(bean.getOrderId());
                    taskNodeInfo.setTaskId(bean.getTaskId());
                    taskNodeInfo.setLatitude(bean.getLatitude());
                    taskNodeInfo.setLongitude(bean.getLongitude());
                    mTaskNodeList.add(taskNodeInfo);
                }
            }
        }

        // An empty list means there is nothing to report, so no request is made.
        if (mTaskNodeList.size()>0){
            addSubscribe(responseInfoAPI.batchUpdate(mId,getBody(gson.toJson(mTaskNodeList)))
                    .compose(RxUtils.SchedulerTransformer())
                    .filter(response -> mIView != null)
                    .subscribeWith(new BaseObserver<String>(mIView,true) {
                        @Override
                        public void onSuccess(int code, String msg, String result) {
                            // Success is judged by code 200 from the response. Any other code only
                            // logs the message, and the templates stay unreported, so the next
                            // call includes them again.
                            if (code==200){
                                // The callback reuses the same list that was serialized for the
                                // request, so exactly the nodes that were sent are marked.
                                if (mTaskNodeList.size()>0){
                                    for (int i = 0; i <mTaskNodeList.size() ; i++) {
                                        TaskNodeInfo taskNodeInfo = mTaskNodeList.get(i);
                                        if (taskNodeInfo!=null&&taskNodeInfo.getNodeType()!=0){
                                            int offLineNodeType = taskNodeInfo.getNodeType();
                                            // Templates are marked reported by the node type
                                            // recorded offline and the task id, not by the stage
                                            // number used in the query.
                                            ImageTemplateDaoOpe.updateTemplateTaskNode(offLineNodeType,mId,true);
                                            LogUtil.i(TAG,"--->  已经更新的离线节点:  " + offLineNodeType );
                                        }
                                    }
                                }
                            }else {
                                LogUtil.i(TAG,"--->  离线节点更新失败:  " + msg );
                            }
                        }
                    }));
        }
    }

    /**
     * Called by onBatchUpdateNode for offline plate numbers and available to callers directly.
     * Success is only logged, and the view is not notified.
     */
    public void UpdatePlateNumber(long mId,String mCarNo){
        addSubscribe(responseInfoAPI.updateCarNo(mId,mCarNo)
                .compose(RxUtils.SchedulerTransformer())
                .filter(response -> mIView != null)
                .subscribeWith(new BaseObserver<String>(mIView,true) {
                    @Override
                    public void onSuccess(int code, String msg, String result) {
                        LogUtil.d(TAG, "车牌号 Or 车架号 更新成功： " + msg);
                    }
                }));
    }

    public void updateDigitReport(DigitReport item){
        // The DigitReport is serialized to JSON and sent on its own, with no task id argument.
        addSubscribe(responseInfoAPI.operateDigitReport(getBody(gson.toJson(item)))
                .compose(RxUtils.SchedulerTransformer())
                .filter(response -> mIView != null)
                .subscribeWith(new BaseObserver<String>(mIView,true) {
                    @Override
                    public void onSuccess(int code, String msg, String result) {
                        mIView.onSuccess(code,msg,result,"/task/operate-digit-report");
                    }
                }));
    }

    public void updateAddress(ChangeAddress item,boolean autoAgree){
        // autoAgree goes to the API as a separate argument next to the JSON-encoded ChangeAddress
        // body.
        addSubscribe(responseInfoAPI.updateAddress(autoAgree,getBody(gson.toJson(item)))
                .compose(RxUtils.SchedulerTransformer())
                .filter(response -> mIView != null)
                .subscribeWith(new BaseObserver<String>(mIView,true) {
                    @Override
                    public void onSuccess(int code, String msg, String result) {
                        // autoAgree is passed in place of the server result, so the view learns
                        // which kind of address update finished.
                        mIView.onSuccess(code,msg,autoAgree,"/task/update-address");
                    }
                }));
    }

    public void getRejectList(Long mId){
        // Success passes the reject reason list to the view under the reject-list path.
        addSubscribe(responseInfoAPI.getRejectList(mId)
                .compose(RxUtils.SchedulerTransformer())
                .filter(response -> mIView != null)
                .subscribeWith(new BaseObserver<ArrayList<RejectReasonEntity>>(mIView,true) {
                    @Override
                    public void onSuccess(int code, String msg, ArrayList<RejectReasonEntity> result) {
                        mIView.onSuccess(code,msg, result, "/service-company/get-reject-list");
                    }
                }));
    }

    public void updateArriveAutomatically(Long taskId){
        // Success is reported under the automatic-arrival path with the server's String result.
        addSubscribe(responseInfoAPI.updateArriveAutomatically(taskId)
                .compose(RxUtils.SchedulerTransformer())
                .filter(response -> mIView != null)
                .subscribeWith(new BaseObserver<String>(mIView,true) {
                    @Override
                    public void onSuccess(int code, String msg, String result) {

                        mIView.onSuccess(code,msg, result, "/service-company/update-arrive-automatically");
                    }
                }));
    }

    public void adminRejectOrder(long mId, Integer mRejectTag, String mRejectText){
        // The reject tag and text are passed straight to the API, and the Boolean result is
        // forwarded to the view unchanged.
        addSubscribe(responseInfoAPI.rejectOrder(mId,mRejectTag,mRejectText)
                .compose(RxUtils.SchedulerTransformer())
                .filter(response -> mIView != null)
                .subscribeWith(new BaseObserver<Boolean>(mIView,true) {
                    @Override
                    public void onSuccess(int code, String msg, Boolean result) {

                        mIView.onSuccess(code,msg, result, "/service-company/reject-order");
                    }
                }));
    }
}
