/*
 * JPush receiver that turns push traffic into app behaviour. Custom messages are parsed for a
 * jnType code in their JSON extra and dispatched in processCustomMessage, which posts an EventBus
 * event for the affected screen and usually plays a matching sound. An opened notification
 * launches MainActivity, and an arriving notification titled 上传日志 starts UploadLogService. Results
 * of tag, alias and mobile-number operations are forwarded as HomeMessageEvent type 1, and the
 * remaining callbacks only log.
 */
package com.dalvolin.saajishi.receiver;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.dalvolin.saajishi.R;
import com.dalvolin.saajishi.core.eventbus.AdminCancelOrderEvent;
import com.dalvolin.saajishi.core.eventbus.AdminNewOrderEvent;
import com.dalvolin.saajishi.core.eventbus.CancelTaskEvent;
import com.dalvolin.saajishi.core.eventbus.DriverMessageEvent;
import com.dalvolin.saajishi.core.eventbus.HomeMessageEvent;
import com.dalvolin.saajishi.core.eventbus.ReviseTaskEvent;
import com.dalvolin.saajishi.core.eventbus.UpdatePayCompleteEvent;
import com.dalvolin.saajishi.core.utils.EventBusUtils;
import com.dalvolin.saajishi.core.utils.JSONUtils;
import com.dalvolin.saajishi.core.utils.StringUtils;
import com.dalvolin.saajishi.modules.main.ui.MainActivity;
import com.dalvolin.saajishi.service.UploadLogService;
import com.dalvolin.saajishi.tools.log.LogUtil;
import com.dalvolin.saajishi.tools.play.MusicPlayerUtils;

import java.util.Objects;

import org.json.JSONObject;

/**
 * @describe: 极光推送监听
 */
public class PushMessageReceiver extends JPushMessageReceiver {
    private static final String TAG = "PushMessageReceiver";
    /**
     * 1：有新任务时  通知司机 新任务
     */
    public static final int NEW_ORDER = 1;

    /**
     * 2：任务改变时  通知司机 任务已改变
     */
    public static final int MODIFY_ORDER = 2;

    /**
     * 3: 当费用变化时  通知司机 结费变化
     */
    public static final int PAY_SUCCESS = 3;

    /**
     *  4: 当任务取消  通知司机 任务已取消
     */
    public static final int CANCEL_ORDER = 4;

    /**
     * 5:  当创建运管订单  通知所服务的服务公司
     */
    public static final int SERVICE_ADMIN_NEW_ORDER = 5;

    /**
     * 6:  当取消运管订单  通知所服务的服务公司
     */
    public static final int SERVICE_ADMIN_CANCEL = 6;

    /**
     * jnType = 9 任务结束申请 审核通过
     * jnType = 10 任务结束申请 审核不通过
     */
    public static final int TASK_TERMINATED_APPROVED = 9;
    /**
     * Handled together with TASK_TERMINATED_APPROVED; the two jnType values differ only in the
     * sound played.
     */
    public static final int TASK_TERMINATED_UNAPPROVED = 10;

    /**
     * jnType = 11 出发提醒
     */
    public static final int SET_OUT_NOTICE = 11;

    /**
     * 15: 用户选择参与了调单
     */
    public static final int PARTICIPATE_SCHEDULING = 15;

    /**
     * 16: 用户选择拒绝参与调单
     */
    public static final int NOT_PARTICIPATE_SCHEDULING = 16;

    /**
     * 12：同意目的地变更提醒
     */
    public static final int MODIFY_DESTINATION_AGREE_NOTICE = 12;

    /**
     * 13：拒绝目的地变更提醒
     */
    public static final int MODIFY_DESTINATION_REJECT_NOTICE = 13;

    /**
     * Custom messages carry the jnType payload, so all of their handling is delegated to
     * processCustomMessage.
     */
    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        LogUtil.i(TAG, "----------- [onMessage] ------------" + customMessage);
        processCustomMessage(context, customMessage);
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
        LogUtil.e(TAG, "[onNotifyMessageOpened] " + message);
        // Any Throwable from building or starting the intent is caught and printed, so a failed
        // launch does not propagate out of the receiver.
        try {
            //打开自定义的Activity
            Intent i = new Intent(context, MainActivity.class);
            Bundle bundle = new Bundle();
            // The notification's title and content are passed to MainActivity under JPush's own
            // extra key names.
            bundle.putString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE", message.notificationTitle);
            bundle.putString("cn.jpush.android.ALERT", message.notificationContent);
            i.putExtras(bundle);
            // FLAG_ACTIVITY_NEW_TASK is required because the receiver's context is not an
            // Activity; without it startActivity throws.
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(i);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    @Override
    public void onMultiActionClicked(Context context, Intent intent) {
        LogUtil.e(TAG, "[onMultiActionClicked] 用户点击了通知栏按钮");
        Bundle bundle = intent.getExtras();
        // A click intent with no extras fails here with NullPointerException, before the null
        // check on the action extra below.
        Objects.requireNonNull(bundle);
        String nActionExtra = bundle.getString("cn.jpush.android.NOTIFIACATION_ACTION_EXTRA");
        if (nActionExtra == null) {
            LogUtil.d(TAG, "ACTION_NOTIFICATION_CLICK_ACTION nActionExtra is null");
            return;
        }

        //根据不同 Action 携带的 extra 字段来区分按钮
        switch (nActionExtra) {
            case "my_extra1":
                LogUtil.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮一");
                break;
            case "my_extra2":
                LogUtil.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮二");
                break;
            case "my_extra3":
                LogUtil.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮三");
                break;
            default:
                LogUtil.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮未定义");
                break;
        }

    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
        LogUtil.i(TAG, "[onNotifyMessageArrived] " + message);
        if (message != null) {
            String title = message.notificationTitle;
            if (!TextUtils.isEmpty(title)) {
                // Only a notification whose title is exactly 上传日志 starts UploadLogService; any
                // other notification is just logged.
                if ("上传日志".equals(title)) {
                    UploadLogService.startService(context);
                }
            }
        }
    }

    @Override
    public void onNotifyMessageDismiss(Context context, NotificationMessage message) {
        LogUtil.e(TAG, "[onNotifyMessageDismiss] " + message);
    }

    @Override
    public void onRegister(Context context, String registrationId) {
        LogUtil.i(TAG, "[onRegister] " + registrationId);
    }

    @Override
    public void onConnected(Context context, boolean isConnected) {
        LogUtil.w(TAG, "-- [onConnected] --" + isConnected);
    }

    @Override
    public void onCommandResult(Context context, CmdMessage cmdMessage) {
        LogUtil.d(TAG, "[onCommandResult] " + cmdMessage);
        // Command 10000 carries a vendor push token in its extras. The platform code only chooses
        // the label logged with the token, and codes not listed keep the label unkown.
        if (cmdMessage != null && cmdMessage.cmd == 10000) {
            Bundle bundle = cmdMessage.extra;
            if (bundle != null) {
                String token = bundle.getString("token");
                String platformName = "unkown";
                switch (bundle.getInt("platform")) {
                    case 2:
                        platformName = "华为";
                        break;
                    case 1:
                        platformName = "小米";
                        break;
                    case 4:
                        platformName = "OPPO";
                        break;
                    case 5:
                        platformName = "VIVO";
                        break;
                    case 8:
                        platformName = "FCM";
                        break;
                    case 3:
                        platformName = "魅族";
                        break;
                    case 6:
                        platformName = "ASUS";
                        break;
                    default:
                        break;
                }
                LogUtil.e(TAG, "获取到 " + platformName + " 的token:" + token);
            }
        }
    }


    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        // The operation result is posted to EventBus as HomeMessageEvent type 1, with the raw
        // JPushMessage, before the SDK's default handling runs.
        EventBusUtils.post(new HomeMessageEvent(1,jPushMessage));
        LogUtil.i(TAG, "[onTagOperatorResult]");
        super.onTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        // Uses the same event type 1 as the tag result, so subscribers must inspect the
        // JPushMessage to tell which operation finished.
        EventBusUtils.post(new HomeMessageEvent(1,jPushMessage));
        LogUtil.i(TAG, "[onCheckTagOperatorResult]");
        super.onCheckTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        EventBusUtils.post(new HomeMessageEvent(1,jPushMessage));
        LogUtil.i(TAG, "[onAliasOperatorResult]");
        super.onAliasOperatorResult(context, jPushMessage);
    }

    @Override
    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        EventBusUtils.post(new HomeMessageEvent(1,jPushMessage));
        LogUtil.i(TAG, "[onMobileNumberOperatorResult]");
        super.onMobileNumberOperatorResult(context, jPushMessage);
    }

    /**
     * 根据消息类型管理类
     */
    private void processCustomMessage(Context context, CustomMessage customMessage) {
        // Only the extra JSON is read; the message's own title and body are not used.
        String extraStr = customMessage.extra;

        // An empty extra ends processing before any parsing, so no event is posted and no sound
        // plays.
        if (StringUtils.isEmptyStr(extraStr)) {
            return;
        }
        JSONObject jsonObject = JSONUtils.toJSONObject(extraStr);
        // jnType stays 0 when JSONUtils.toJSONObject yields null, which falls to the default
        // branch and does nothing.
        int jnType = 0;
        if (jsonObject != null) {
            jnType = JSONUtils.getInt(jsonObject, "jnType");
        }
        LogUtil.d(TAG, "jnType:" + jnType + "extras: " + extraStr);
        // Example: an extra of {"jnType":4} selects CANCEL_ORDER, which posts CancelTaskEvent(1,
        // extra) carrying the whole JSON string and plays jn_return_task.
        switch (jnType) {
            case NEW_ORDER:
                LogUtil.i(TAG, "NEW_ORDER");
                // 通知首页我的任务刷新
                EventBusUtils.post(new DriverMessageEvent(3,""));
                MusicPlayerUtils.getInstance().startPlay(R.raw.jn_new_task);
                break;
            case MODIFY_ORDER:
                // MODIFY_ORDER and both destination-change answers post the same
                // ReviseTaskEvent(1, extra); only the sound differs between them.
                EventBusUtils.post(new ReviseTaskEvent(1,extraStr));
                MusicPlayerUtils.getInstance().startPlay(R.raw.jn_task_modified);
                LogUtil.i(TAG, "MODIFY_ORDER");
                break;
            case PAY_SUCCESS:
                LogUtil.i(TAG, "PAY_SUCCESS");
                EventBusUtils.post(new UpdatePayCompleteEvent(1,extraStr));
                MusicPlayerUtils.getInstance().startPlay(R.raw.jn_deal_finish);
                break;
            case CANCEL_ORDER:
                LogUtil.i(TAG, "CANCEL_ORDER");
                EventBusUtils.post(new CancelTaskEvent(1,extraStr));
                MusicPlayerUtils.getInstance().startPlay(R.raw.jn_return_task);
                break;
            case SERVICE_ADMIN_NEW_ORDER:
                LogUtil.i(TAG, "SERVICE_PROVIDER_NEW_ORDER");
                EventBusUtils.post(new AdminNewOrderEvent(1,extraStr));
                MusicPlayerUtils.getInstance().startPlay(R.raw.jn_order_new);
                break;
            case SERVICE_ADMIN_CANCEL:
                LogUtil.i(TAG, "SERVICE_PROVIDER_CANCEL_ORDER");
                EventBusUtils.post(new AdminCancelOrderEvent(1,extraStr));
                MusicPlayerUtils.getInstance().startPlay(R.raw.jn_order_revoke);
                break;
            case TASK_TERMINATED_APPROVED:
                LogUtil.i(TAG, "TASK_TERMINATED_APPROVED");
                // Approved and rejected termination both post DriverMessageEvent code 2 with no
                // payload.
                EventBusUtils.post(new DriverMessageEvent(2,""));
                MusicPlayerUtils.getInstance().startPlay(R.raw.jn_task_approved);
                break;
            case TASK_TERMINATED_UNAPPROVED:
                LogUtil.i(TAG, "TASK_TERMINATED_UNAPPROVED");
                EventBusUtils.post(new DriverMessageEvent(2,""));
                MusicPlayerUtils.getInstance().startPlay(R.raw.jn_task_unapproved);
                break;
            case SET_OUT_NOTICE:
                LogUtil.i(TAG, "SET_OUT_NOTICE");
                // SET_OUT_NOTICE posts no event; it only plays a sound.
                MusicPlayerUtils.getInstance().startPlay(R.raw.jn_set_out_notice);
                break;
            case MODIFY_DESTINATION_AGREE_NOTICE:
                MusicPlayerUtils.getInstance().startPlay(R.raw.jn_modify_destination_agree_notice);
                EventBusUtils.post(new ReviseTaskEvent(1,extraStr));
                LogUtil.i(TAG, "MODIFY_DESTINATION_AGREE_NOTICE");
                break;
            case MODIFY_DESTINATION_REJECT_NOTICE:
                MusicPlayerUtils.getInstance().startPlay(R.raw.jn_modify_destination_reject_notice);
                EventBusUtils.post(new ReviseTaskEvent(1,extraStr));
                LogUtil.i(TAG, "MODIFY_DESTINATION_REJECT_NOTICE");
                break;
            case PARTICIPATE_SCHEDULING:
                // Scheduling replies reuse their jnType as the HomeMessageEvent type and play no
                // sound.
                EventBusUtils.post(new HomeMessageEvent(15,extraStr));
                break;
            case NOT_PARTICIPATE_SCHEDULING:
                EventBusUtils.post(new HomeMessageEvent(16,extraStr));
                break;
            // Any jnType not listed above, including 0 when no JSON object was produced, is
            // ignored.
            default:
                break;
        }
    }
}
