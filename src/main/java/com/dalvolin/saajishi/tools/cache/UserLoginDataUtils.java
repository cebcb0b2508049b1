package com.dalvolin.saajishi.tools.cache;

import android.content.Context;

import com.dalvolin.saajishi.core.app.MyApplication;
import com.dalvolin.saajishi.core.constants.Constant;
import com.dalvolin.saajishi.modules.login.bean.UserLoginInfo;

/**
 * The logged-in user (stored by LoginActivity in ACache under "USER_LOGIN_DATA").
 */
public class UserLoginDataUtils {
    private static final String KEY = Constant.USER_LOGIN_DATA;

    private static ACache cache(Context context) {
        return ACache.get(context != null ? context : MyApplication.getContext());
    }

    /** @return the user, or null when nobody is logged in */
    public static UserLoginInfo getLoginData(Context context) {
        Object o = cache(context).getAsObject(KEY);
        return o instanceof UserLoginInfo ? (UserLoginInfo) o : null;
    }

    public static void clearLoginData(Context context) {
        cache(context).remove(KEY);
    }

    /** The uploader id sent in OSS callbacks ("" when logged out or unknown). */
    public static String getUploadId(Context context) {
        UserLoginInfo info = getLoginData(context);
        return info == null || info.getUploadId() == null ? "" : info.getUploadId();
    }

    /** 2 = service-station admin, 0/1 = driver; 0 when logged out. */
    public static int getUserRoleType(Context context) {
        UserLoginInfo info = getLoginData(context);
        return info == null ? 0 : info.getRoleType();
    }
}
