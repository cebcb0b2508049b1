/*
 * Asks a version service whether a newer app build exists and passes the answer to the view.
 * CheckVersion turns the installed version code into a JSON body and sends it through the
 * inherited API client on the schedulers chosen by RxUtils. It registers the subscription with
 * addSubscribe, and the observer forwards the decoded AppVersionInfo to the IView held from the
 * constructor.
 */
package com.dalvolin.saajishi.modules.common.presenter;

import com.dalvolin.saajishi.core.BasePresenter;
import com.dalvolin.saajishi.core.rx.BaseObserver;
import com.dalvolin.saajishi.core.rx.RxUtils;
import com.dalvolin.saajishi.core.utils.AppUtil;
import com.dalvolin.saajishi.core.view.IView;
import com.dalvolin.saajishi.modules.login.bean.AppVersionInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * 描述：设置
 */
public class SettingsPresenter extends BasePresenter {
    /**
     * Set only by the constructor and read by the filter and the success callback.
     */
    private IView mIView;

    public SettingsPresenter(IView iView) {
        mIView = iView;
    }

    public void CheckVersion() {
        String appVersionCode = AppUtil.getVersionCode();
        // The body always has three keys: product and platform are fixed numbers, and only
        // versionCode changes with the installed build.
        Map map = new HashMap();
        map.put("product", 2);
        map.put("platform", 1);
        map.put("versionCode", appVersionCode);
        String json = gson.toJson(map);
        // The filter passes a response on only while a view is held, so onSuccess never calls
        // through a null mIView.
        addSubscribe(responseInfoAPI.checkVersion("http://version.example/admin/Api/Version/checkVersion", getBody(json))
                .compose(RxUtils.SchedulerTransformer())
                .filter(baseResponse -> mIView != null)
                .subscribeWith(new BaseObserver<AppVersionInfo>(mIView, true) {

                    // The view gets the same address the request used as its last argument, next
                    // to the code, message and decoded version info.
                    @Override
                    public void onSuccess(int resultCode, String resultMessage, AppVersionInfo response) {
                        //网络请求成功
                        mIView.onSuccess(resultCode, resultMessage, response, "http://version.example/admin/Api/Version/checkVersion");
                    }
                }));
    }

}
