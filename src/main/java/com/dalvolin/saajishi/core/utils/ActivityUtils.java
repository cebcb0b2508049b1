/*
 * Looks up the stored task by id, passes it to NodeStatusUtils.PerformStep, and then opens one
 * screen chosen by the task's currentStatus. The screen gets the task id plus a template group, a
 * map number or the node status and destination flag. A missing context or task, or a status with
 * no screen, only writes a debug log and opens nothing.
 */
package com.dalvolin.saajishi.core.utils;

import android.content.Context;

import com.dalvolin.saajishi.greendao.bean.dbCurrentTask;
import com.dalvolin.saajishi.greendao.db.CurrentTaskDaoOpe;
import com.dalvolin.saajishi.modules.task.ui.CompletionFeedbackActivity;
import com.dalvolin.saajishi.modules.task.ui.MapActivity;
import com.dalvolin.saajishi.modules.task.ui.OrderCompleteActivity;
import com.dalvolin.saajishi.modules.task.ui.PicTemplateActivity;
import com.dalvolin.saajishi.modules.task.ui.ReadySetOutActivity;
import com.dalvolin.saajishi.modules.task.ui.ReturnFeedbackActivity;
import com.dalvolin.saajishi.tools.NodeStatusUtils;
import com.dalvolin.saajishi.tools.log.LogUtil;

/**
 * Opens the screen for a task's local step (dbCurrentTask.currentStatus, see TaskStatus). Photo
 * steps open PicTemplateActivity with their image-template group: 3 → 2 (出发), 5 → 3 (到达救援地),
 * 44 → 4 (装车), 8 → 5 (到达目的地), 66 → 6 (卸车), 9 → 8 (签单). Map titles must be the exact
 * strings MapActivity compares against.
 */
public class ActivityUtils {
    private static final String TAG = "ActivityUtils";

    public static void startActivity(Context context, long taskId) {
        // The task is queried before the null check, so an unknown id ends in the same early
        // return as a null context.
        dbCurrentTask task = CurrentTaskDaoOpe.queryTaskId(taskId);
        if (context == null || task == null) {
            LogUtil.d(TAG, "no task to open: " + taskId);
            return;
        }
        // The switch reads the status, node and destination only after PerformStep has had the
        // task, so any change it makes to those fields decides the screen.
        NodeStatusUtils.PerformStep(task);
        // The destination flag and node status are passed only to the ready, feedback and
        // order-complete screens; the photo and map screens need just the id and a number.
        boolean destination = task.getIsDestination();
        int node = task.getNodeStatus();
        switch (task.getCurrentStatus()) {
            case 2:
                ReadySetOutActivity.startActivity(context, taskId, node, destination, "准备出发");
                break;
            case 3:
                PicTemplateActivity.startActivity(context, taskId, 2, "出发拍照");
                break;
            case 4:
                MapActivity.startActivity(context, taskId, 2, "救援地");
                break;
            case 5:
                PicTemplateActivity.startActivity(context, taskId, 3, "到达救援地");
                break;
            case 44:
                PicTemplateActivity.startActivity(context, taskId, 4, "装车完成");
                break;
            case 7:
                MapActivity.startActivity(context, taskId, 4, "目的地");
                break;
            case 8:
                PicTemplateActivity.startActivity(context, taskId, 5, "到达目的地");
                break;
            case 66:
                PicTemplateActivity.startActivity(context, taskId, 6, "卸车完成");
                break;
            case 9:
                PicTemplateActivity.startActivity(context, taskId, 8, "签单完工");
                break;
            case 10:
                // The last argument is false both here and for the order-complete screen.
                CompletionFeedbackActivity.startActivity(context, taskId, node, destination, "完工反馈", false);
                break;
            case 11:
                OrderCompleteActivity.startActivity(context, taskId, node, destination, "订单完成", false);
                break;
            case 13:
                MapActivity.startActivity(context, taskId, 7, "返回驻车点");
                break;
            // Statuses 14 and 15 share the return-feedback screen, which takes only the task id
            // and no title.
            case 14:
            case 15:
                ReturnFeedbackActivity.startActivity(context, taskId);
                break;
            default:
                // 12, 16 and 17 end the task; 0 means the step is not known yet.
                LogUtil.d(TAG, "no screen for currentStatus " + task.getCurrentStatus());
                break;
        }
    }
}
