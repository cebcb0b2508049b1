/*
 * Opens a customer-service chat for the logged-in user. It reads the cached login data, and it
 * starts a chat through a helper bound to the given activity only when that data exists and
 * targetId is non-empty. In every other case the call returns silently, with only the platform
 * flag logged.
 */
package com.dalvolin.saajishi.modules.im;

import android.app.Activity;
import android.text.TextUtils;

import com.m7.imkfsdk.KfStartHelper;
import com.dalvolin.saajishi.core.app.MyApplication;
import com.dalvolin.saajishi.modules.login.bean.UserLoginInfo;
import com.dalvolin.saajishi.tools.cache.UserLoginDataUtils;
import com.dalvolin.saajishi.tools.log.LogUtil;

/**
 * 开启聊天     isPlatForm: 平台选择标记
 * targetId: 目标编号
 * targetInfo: 目标描述信息
 */
public class StartChatMgr {
    public static void startChat(int isPlatForm, String targetId, String targetInfo, Activity activity) {
        LogUtil.d("StartChatMgr","isPlatForm: "+isPlatForm);
        UserLoginInfo loginData = UserLoginDataUtils.getLoginData(MyApplication.getContext());
        if (null != loginData) {
            // The company name, not an id field, is what fills the user-id slot passed to
            // StartChat.
            String userid = loginData.getCompanyName();
            String nikename = loginData.getStaffName();
            String username = loginData.getLoginName();
            if (!TextUtils.isEmpty(targetId)){
                KfStartHelper kfStartHelper = new KfStartHelper(activity);
                // Arguments are positional: nickname, target id, target info, company name, login
                // name, then the platform flag.
                kfStartHelper.StartChat(nikename, targetId, targetInfo, userid, username, isPlatForm);
            }
        }
    }
}
