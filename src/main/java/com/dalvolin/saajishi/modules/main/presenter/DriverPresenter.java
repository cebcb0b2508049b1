/*
 * Loads orders, image upload templates, task details and task photo lists from the server, reports
 * task state changes, and passes each successful result to the driver view. Each RxJava call runs
 * through the shared scheduler transformer, is dropped while the view reference is null, and is
 * registered with addSubscribe. getParentConfig works differently: it uses a Retrofit callback
 * instead of Rx and never reaches the view. On a status of 200 it rebuilds the local app config
 * table from the server's config list.
 */
package com.dalvolin.saajishi.modules.main.presenter;

import com.dalvolin.saajishi.core.BasePresenter;
import com.dalvolin.saajishi.core.app.MyApplication;
import com.dalvolin.saajishi.core.rx.BaseObserver;
import com.dalvolin.saajishi.core.rx.RxUtils;
import com.dalvolin.saajishi.core.utils.SPUtil;
import com.dalvolin.saajishi.greendao.bean.dbAppConfig;
import com.dalvolin.saajishi.greendao.db.AppConfigDaoOpe;
import com.dalvolin.saajishi.modules.main.bean.CurrentOrderInfo;
import com.dalvolin.saajishi.modules.main.bean.ImageUploadInfo;
import com.dalvolin.saajishi.modules.main.bean.OrderTaskInfoBean;
import com.dalvolin.saajishi.modules.main.bean.ServiceConfig;
import com.dalvolin.saajishi.modules.main.bean.TaskAllPicInfoBean;
import com.dalvolin.saajishi.modules.main.contract.DriverContract;
import com.dalvolin.saajishi.tools.log.LogUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DriverPresenter extends BasePresenter implements DriverContract.Presenter {

    private  static  final String TAG = "DriverPresenter";
    /**
     * Set once by the constructor; every Rx chain below checks it for null before calling back
     * into it.
     */
    private DriverContract.View mIView;

    public DriverPresenter(DriverContract.View view) {
        this.mIView = view;
    }

    @Override
    public void getAllOrder() {
        // Sends the same request as the overload below, but success goes to the one-argument view
        // callback.
        addSubscribe(responseInfoAPI.getAllOrder()
                .compose(RxUtils.SchedulerTransformer())
                /*界面被销毁时不做后续的处理*/
                .filter(response -> mIView != null)
                .subscribeWith(new BaseObserver<ArrayList<CurrentOrderInfo>>(mIView, false) {
                    @Override
                    public void onSuccess(int code, String msg, ArrayList<CurrentOrderInfo> result) {
                        mIView.getAllOrderSuccess(result);
                    }
                }));
    }

    /**
     * Hands the isCreateGeoFence flag back unchanged, so the view can tell which of its calls this
     * result answers.
     */
    @Override
    public void getAllOrder(boolean isCreateGeoFence) {
        addSubscribe(responseInfoAPI.getAllOrder()
                .compose(RxUtils.SchedulerTransformer())
                /*界面被销毁时不做后续的处理*/
                .filter(response -> mIView != null)
                .subscribeWith(new BaseObserver<ArrayList<CurrentOrderInfo>>(mIView, false) {
                    @Override
                    public void onSuccess(int code, String msg, ArrayList<CurrentOrderInfo> result) {
                        mIView.getAllOrderSuccess(result, isCreateGeoFence);
                    }
                }));
    }

    @Override
    public void getImageUploadTemplate(long orderId, long taskId) {
        // The template list is requested for one order and task pair and is delivered together
        // with that task id.
        addSubscribe(responseInfoAPI.picUploadTemplate(orderId, taskId)
                .compose(RxUtils.SchedulerTransformer())
                /*界面被销毁时不做后续的处理*/
                .filter(response -> mIView != null)
                .subscribeWith(new BaseObserver<ArrayList<ImageUploadInfo>>(mIView,true) {
                    @Override
                    public void onSuccess(int code, String msg, ArrayList<ImageUploadInfo> result) {
                        // Echoes taskId because the response arrives asynchronously and carries no
                        // task id of its own.
                        mIView.getImageTemplateSuccessful(result, taskId);
                    }
                }));
    }

    @Override
    public void updateTaskSate(int nodeStatus, long taskId) {
        // Coordinates come from the last values saved in SPUtil under "lng" and "lat" and are read
        // at call time, so the server receives the most recently stored position.
        float lng = SPUtil.getFloat("lng");
        float lat = SPUtil.getFloat("lat");
        addSubscribe(responseInfoAPI.updateTaskState(taskId,nodeStatus,lng,lat)
                .compose(RxUtils.SchedulerTransformer())
                /*界面被销毁时不做后续的处理*/
                .filter(response -> mIView != null)
                .subscribeWith(new BaseObserver<String>(mIView,false,true) {
                    @Override
                    public void onSuccess(int code, String msg, String result) {
                        // The server message is forwarded with the task id, and the String result
                        // body is not passed on.
                        mIView.updateTaskStateSuccess(taskId,msg);
                    }
                }));
    }

    @Override
    public void getTaskAllPicList(long taskId) {
        // Success hands the task's photo list to the view along with the task id it was requested
        // for.
        addSubscribe(responseInfoAPI.getTaskAllPicList(taskId)
                .compose(RxUtils.SchedulerTransformer())
                /*界面被销毁时不做后续的处理*/
                .filter(response -> mIView != null)
                .subscribeWith(new BaseObserver<ArrayList<TaskAllPicInfoBean>>(mIView,false,true) {
                    @Override
                    public void onSuccess(int code, String msg, ArrayList<TaskAllPicInfoBean> result) {
                        mIView.getTaskAllPicSuccess(result,taskId);
                    }
                }));
    }

    @Override
    public void getCurrentTaskInfo(long taskId) {
        // The task id sent with the request is passed back with the task info.
        addSubscribe(responseInfoAPI.getCurrentTaskInfo(taskId)
                .compose(RxUtils.SchedulerTransformer())
                /*界面被销毁时不做后续的处理*/
                .filter(response -> mIView != null)
                .subscribeWith(new BaseObserver<OrderTaskInfoBean>(mIView,true) {
                    @Override
                    public void onSuccess(int code, String msg, OrderTaskInfoBean result) {
                        mIView.getOrderInfoSuccessful(result,taskId);
                    }
                }));
    }

    public void getParentConfig(long orderId){
        // Uses a plain Retrofit callback, so this call is not registered with addSubscribe, is not
        // checked against the view, and reports only through logging and the local database.
        responseInfoAPI.getParentConfig(orderId).enqueue(new Callback<ServiceConfig>() {
            @Override
            public void onResponse(Call<ServiceConfig> call, Response<ServiceConfig> response) {
                // Retrofit returns a null body for unsuccessful HTTP responses, and in that case
                // nothing is logged or stored.
                ServiceConfig configBean = response.body();
                if (configBean!=null){
                    // Only a status of 200 inside the body leads to a write. Any other status
                    // leaves the stored config as it is.
                    if (configBean.getStatus() == 200) {
                        LogUtil.d(TAG, "--- getParentConfigSuccess ---");
                        getJSAppConfig(configBean);
                    }else{
                        LogUtil.d(TAG, "--- getParentConfigFailure ---");
                    }
                }
            }

            @Override
            public void onFailure(Call<ServiceConfig> call, Throwable t) {
                LogUtil.d(TAG, "--- getParentConfigFailure ---"+t.getMessage());
            }
        });
    }

    /**
     * Replaces the whole local app config table with the entries from the server response.
     */
    private void getJSAppConfig(ServiceConfig configBean) {
        if (configBean!=null){
            List<ServiceConfig.ContentBean> contentBeans= configBean.getContent();
            LogUtil.d(TAG, "-- ConfigBean --" + contentBeans);
            List<dbAppConfig> lst = new ArrayList<>();
            lst.clear();
            // The table is cleared before the content list is checked. A null or empty list
            // therefore leaves the table empty: a response whose content is [] deletes every
            // stored row and inserts none.
            AppConfigDaoOpe.deleteAllData();
            if (contentBeans!=null&&contentBeans.size()>0){
                for (int i = 0; i <contentBeans.size() ; i++) {
                    ServiceConfig.ContentBean config = contentBeans.get(i);
                    // Null entries are skipped but still use up an index, so later entries keep
                    // their server positions.
                    if (config!=null){
                         String configKey = config.getConfig_key();
                        String configValue = config.getConfig_value();
                        String keyName = config.getKey_name();
                        dbAppConfig dbAppConfig = new dbAppConfig();
                        dbAppConfig.setConfigKey(configKey);
                        // The config type is the entry's position in the server list. For content
                        // [A, null, C], A is stored with type 0 and C with type 2.
                        dbAppConfig.setConfigType(i);
                        dbAppConfig.setConfigValue(configValue);
                        dbAppConfig.setKeyName(keyName);
                        lst.add(dbAppConfig);
                    }
                }
                // All rows built from the response are written in a single insert after the loop.
                AppConfigDaoOpe.insertData(MyApplication.getContext(), lst);
            }
        }
    }
}
