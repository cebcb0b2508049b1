/*
 * Issues the login, SMS-code, password-reset and version-check requests for one view. Each method
 * subscribes through addSubscribe on the base presenter, runs the shared scheduler transformer and
 * drops results once mView is null. Each passes a success to mView.onSuccess with a route string,
 * so that a single view callback can tell the four responses apart. Only login writes local state:
 * on success it saves the phone, the password and the session id in preferences.
 */
package com.dalvolin.saajishi.modules.login.presenter;

import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.dalvolin.saajishi.core.BasePresenter;
import com.dalvolin.saajishi.core.app.MyApplication;
import com.dalvolin.saajishi.core.constants.Constants;
import com.dalvolin.saajishi.core.rx.BaseObserver;
import com.dalvolin.saajishi.core.rx.RxUtils;
import com.dalvolin.saajishi.core.utils.AppUtil;
import com.dalvolin.saajishi.core.utils.SPUtil;
import com.dalvolin.saajishi.core.view.IView;
import com.dalvolin.saajishi.modules.login.bean.AppVersionInfo;
import com.dalvolin.saajishi.modules.login.bean.UserLoginInfo;
import com.dalvolin.saajishi.modules.login.bean.UserRedis;
import com.dalvolin.saajishi.tools.log.LogUtil;

import java.util.HashMap;
import java.util.Map;

public class LoginOrPwdPresenter extends BasePresenter {
    private IView mView;

    public LoginOrPwdPresenter(IView mView) {
        this.mView = mView;
    }

    /**
     * 登录，设备编号优先用极光注册ID，为空时用 Android ID
     *
     * @param phone
     * @param password
     */
    public void login(String phone, String password) {
        // The device id is the push registration id, or the Android ID when that is null or empty.
        String registrationID = JPushInterface.getRegistrationID(MyApplication.getContext());
        if (TextUtils.isEmpty(registrationID)) {
            registrationID = AppUtil.getAndroidId();
        }
        LogUtil.i("LoginOrPwdPresenter","registrationID: "+registrationID);
        UserRedis userRedis = new UserRedis();
        // This is the string "true", not a boolean, so the JSON carries a quoted value.
        userRedis.androidEquipment = "true";
        userRedis.equipmentId = registrationID;
        userRedis.password = password;
        userRedis.phone = phone;
        userRedis.version = AppUtil.getVersionName();

        // The body is the Gson JSON of userRedis passed through getBody. The filter stops any
        // delivery after mView has been cleared.
        addSubscribe(responseInfoAPI.login(getBody(gson.toJson(userRedis)))
                .compose(RxUtils.SchedulerTransformer())
                .filter(response -> mView != null)
                .subscribeWith(new BaseObserver<UserLoginInfo>(mView, true) {
                    @Override
                    public void onSuccess(int code, String SessionId, UserLoginInfo result) {
                        // These writes happen inside onSuccess and before the view is notified.
                        // The plain password is stored next to the phone and the session id.
                        SPUtil.putString(Constants.LOGIN_PHONE, phone);
                        SPUtil.putString(Constants.LOGIN_PASSWORD, password);
                        SPUtil.putString(Constants.LOGIN_SESSION_ID, SessionId);
                        // The route "/user/login" is the key the view uses to recognise this
                        // response.
                        mView.onSuccess(code, SessionId, result, "/user/login");
                    }
                }));
    }


    /**
     * Sends only the phone number. The String payload reaches the view unchanged under
     * "/user/send-sms".
     */
    public void sendSms(String phone) {
        addSubscribe(responseInfoAPI.sendSms(phone)
                .compose(RxUtils.SchedulerTransformer())
                .filter(response -> mView != null)
                .subscribeWith(new BaseObserver<String>(mView, true, true) {
                    @Override
                    public void onSuccess(int code, String msg, String basePageInfo) {
                        mView.onSuccess(code, msg, basePageInfo, "/user/send-sms");
                    }
                }));
    }

    /**
     * Phone, code and new password go to the API as separate arguments rather than as a JSON body,
     * and the Boolean result is tagged "/user/reset-password".
     */
    public void resetPassword(String phone, String verifyCode, String newPassword) {
        addSubscribe(responseInfoAPI.resetPassword(phone, verifyCode, newPassword)
                .compose(RxUtils.SchedulerTransformer())
                .filter(response -> mView != null)
                .subscribeWith(new BaseObserver<Boolean>(mView, true, true) {
                    @Override
                    public void onSuccess(int code, String msg, Boolean basePageInfo) {
                        mView.onSuccess(code, msg, basePageInfo, "/user/reset-password");
                    }
                }));
    }

    /**
     * 版本号比较
     */
    public void CheckVersion() {
        // A raw HashMap is serialised by Gson into an object with keys product, platform and
        // versionCode. versionCode is a String, so it is sent quoted while the other two are
        // numbers.
        String versionCode = AppUtil.getVersionCode();
        Map map = new HashMap();
        map.put("product", 2);
        map.put("platform", 1);
        map.put("versionCode", versionCode);
        String json = gson.toJson(map);
        // Unlike the other calls, this one passes a full absolute address to the API, and the view
        // receives that same address as its route key.
        addSubscribe(responseInfoAPI.checkVersion("http://version.example/admin/Api/Version/checkVersion", getBody(json))
                .compose(RxUtils.SchedulerTransformer())
                .filter(response -> mView != null)
                .subscribeWith(new BaseObserver<AppVersionInfo>(mView, false, true) {
                    @Override
                    public void onSuccess(int code, String msg, AppVersionInfo basePageInfo) {
                        mView.onSuccess(code, msg, basePageInfo, "http://version.example/admin/Api/Version/checkVersion");
                    }
                }));
    }

}
