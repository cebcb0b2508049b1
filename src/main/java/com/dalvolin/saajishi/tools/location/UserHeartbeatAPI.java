/*
 * Sends one location heartbeat per construction: the constructor enqueues the inherited
 * responseInfoAPI.userHeartbeat call with the given body and handles the reply asynchronously.
 * Status 200 is logged and passed to the optional listener as a change. Any other status is posted
 * as HomeMessageEvent code 6 and passed on as a failure. An empty body or a transport error is
 * only logged.
 */
package com.dalvolin.saajishi.tools.location;

import com.dalvolin.saajishi.core.BasePresenter;
import com.dalvolin.saajishi.core.eventbus.HomeMessageEvent;
import com.dalvolin.saajishi.core.utils.EventBusUtils;
import com.dalvolin.saajishi.modules.main.bean.UserHeartbeatInfo;
import com.dalvolin.saajishi.tools.log.LogUtil;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 上报位置
 */
public class UserHeartbeatAPI extends BasePresenter {
    private static final String TAG = "UserHeartbeatAPI";

    public interface UserHeartbeatAPIListener {
        void UserHeartbeatChange(boolean isOnOff, String msg);
        void UserHeartbeatFailure(boolean isOnOff, String msg);
    }

    public UserHeartbeatAPI(UserHeartbeatAPIListener listener,RequestBody body) {
        // enqueue returns at once; the constructor finishes before any reply, and callers keep no
        // reference to the object.
        responseInfoAPI.userHeartbeat(body).enqueue(new Callback<UserHeartbeatInfo>() {
            @Override
            public void onResponse(Call<UserHeartbeatInfo> call, Response<UserHeartbeatInfo> response) {
                // Retrofit gives a null body for non-2xx HTTP replies, so those reach the else
                // branch and are only logged.
                UserHeartbeatInfo mResultInfo = response.body();
                if (mResultInfo != null) {
                    if (200 == mResultInfo.getStatus()) {
                        LogUtil.i(TAG, "UserHeartbeat: " + mResultInfo.getMsg());
                        if(listener != null){
                            listener.UserHeartbeatChange(mResultInfo.isContent(),mResultInfo.getMsg());
                        }
                    } else {
                        // Posted even when the listener is null, as it is for GPSLocationService's
                        // uploads.
                        EventBusUtils.post( new HomeMessageEvent(6,mResultInfo.getMsg()));
                        if(listener != null){
                            listener.UserHeartbeatFailure(mResultInfo.isContent(),mResultInfo.getMsg());
                        }
                    }
                } else {
                    LogUtil.e(TAG, "UserHeartbeatFailure");
                }
            }

            @Override
            public void onFailure(Call<UserHeartbeatInfo> call, Throwable t) {
                // Network and parse failures never reach the listener or the event bus; they are
                // only logged.
                LogUtil.e(TAG, "UserHeartbeatAPI: " + t.getMessage());
            }
        });
    }


}
