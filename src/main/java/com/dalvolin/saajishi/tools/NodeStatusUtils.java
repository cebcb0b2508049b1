/*
 * Writes an info log line naming the workflow step a task is at, without changing the task.
 * PerformStep reads currentStatus and taskId from the dbCurrentTask. For each recognized status
 * code it logs the id, the code and a step label under this class's tag.
 */
package com.dalvolin.saajishi.tools;

import com.dalvolin.saajishi.greendao.bean.dbCurrentTask;
import com.dalvolin.saajishi.tools.log.LogUtil;

/**
 * 节点状态工具
 *
 * */
public class NodeStatusUtils {
    private static final String TAG="NodeStatusUtils";

    /**
     *  根据当前任务的 currentStatus 输出对应节点日志
     * */
    public static void PerformStep(dbCurrentTask dbCurrentTask){
        // A null task produces neither a log line nor an error.
        if (dbCurrentTask!=null){
            int currentStatus = dbCurrentTask.getCurrentStatus();
            long taskId = dbCurrentTask.getTaskId();
            // Codes are matched exactly and there is no default branch, so unlisted values such as
            // 1, 6 or 13 log nothing. Every status that NodeStatusStartActivityUtils writes (2, 3,
            // 5, 44, 8, 66, 14 and 11) has a case here.
            switch (currentStatus){
                case 2:
                    LogUtil.i(TAG, "TaskId: "+taskId+"   currentStatus--> "+currentStatus+" 准备出发");             // 准备出发
                    break;
                case 3:
                    LogUtil.i(TAG, "TaskId: "+taskId+"   currentStatus--> "+currentStatus+" 出发拍照");             // 出发拍照
                    break;
                case 4:
                    LogUtil.i(TAG, "TaskId: "+taskId+"   currentStatus--> "+currentStatus+" 救援地");               // 救援地
                    break;
                // Case placement does not affect matching: 44 and 66 are found by value wherever
                // they appear in the switch.
                case 44:
                    LogUtil.i(TAG, "TaskId: "+taskId+"   currentStatus--> "+currentStatus+" 装车完成");             // 装车完成
                    break;
                case 5:
                    LogUtil.i(TAG, "TaskId: "+taskId+"   currentStatus--> "+currentStatus+" 到达救援地");           // 到达救援地
                    break;
                case 66:
                    LogUtil.i(TAG, "TaskId: "+taskId+"   currentStatus--> "+currentStatus+" 卸车完成");             // 卸车完成
                    break;

                case 7:
                    LogUtil.i(TAG, "TaskId: "+taskId+"   currentStatus--> "+currentStatus+" 目的地");               // 目的地
                    break;
                case 8:
                    LogUtil.i(TAG, "TaskId: "+taskId+"   currentStatus--> "+currentStatus+" 到达目的地");             // 到达目的地
                    break;
                case 9:
                    LogUtil.i(TAG, "TaskId: "+taskId+"   currentStatus--> "+currentStatus+" 工单签字");              // 工单签字
                    break;
                case 10:
                    LogUtil.i(TAG, "TaskId: "+taskId+"   currentStatus--> "+currentStatus+" 完工反馈");             // 完工反馈
                    break;
                case 11:
                    LogUtil.i(TAG, "TaskId: "+taskId+"   currentStatus--> "+currentStatus+" 订单完成");             // 订单完成
                    break;
                case 12:
                    LogUtil.i(TAG, "TaskId: "+taskId+"   currentStatus--> "+currentStatus+" 任务完成");             // 任务完成
                    break;
                // Code 14 is shared by two steps, so the label names both, and the stored status
                // alone cannot tell them apart.
                case 14:
                    LogUtil.i(TAG, "TaskId: "+taskId+"   currentStatus--> "+currentStatus+" 返回驻车点 or 到达驻地");// 返回驻车点 or 到达驻地
                    break;
            }
        }
    }
}
