/*
 * Advances a rescue task's stored status from a node number, then opens a screen for that task.
 * The single static method maps the incoming nodeStatus to a new currentStatus on the given
 * dbCurrentTask and saves it through CurrentTaskDaoOpe.updateTask. Only after that does it call
 * ActivityUtils.startActivity with the context and the separately passed taskId.
 */
package com.dalvolin.saajishi.tools;

import android.content.Context;

import com.dalvolin.saajishi.core.utils.ActivityUtils;
import com.dalvolin.saajishi.greendao.bean.dbCurrentTask;
import com.dalvolin.saajishi.greendao.db.CurrentTaskDaoOpe;
import com.dalvolin.saajishi.tools.log.LogUtil;

public class NodeStatusStartActivityUtils {
    private static final String TAG="NodeStatusStartActivityUtils";

    /**
     * 更新当前任务状态后启动 Activity
     * */
    public static  void  nodeStatusStartActivity(dbCurrentTask dbCurrentTask,int nodeStatus,Context context,long taskId){

        // The node number is mapped, not copied, into currentStatus: for example nodeStatus 4
        // becomes 44, 6 becomes 66, and both 7 and 11 become 14. The task must be non-null for
        // every handled case, because it is dereferenced before saving.
        switch (nodeStatus){
            case 1:
                dbCurrentTask.setCurrentStatus(2);                                           // 准备出发
                CurrentTaskDaoOpe.updateTask(dbCurrentTask);
                break;
            case 2:
                dbCurrentTask.setCurrentStatus(3);                                           // 出发拍照
                CurrentTaskDaoOpe.updateTask(dbCurrentTask);
                break;
            case 3:
                dbCurrentTask.setCurrentStatus(5);                                           // 到达救援地
                CurrentTaskDaoOpe.updateTask(dbCurrentTask);
                LogUtil.d(TAG,"-----到达救援地----");

                break;
            case 4:
                dbCurrentTask.setCurrentStatus(44);                                        // 装车完成
                CurrentTaskDaoOpe.updateTask(dbCurrentTask);
                LogUtil.d(TAG,"-----装车----");

                break;
            case 5:
                dbCurrentTask.setCurrentStatus(8);                                           // 到达目的地
                CurrentTaskDaoOpe.updateTask(dbCurrentTask);
                LogUtil.d(TAG,"-----到达目的地----");

                break;
            case 6:
                dbCurrentTask.setCurrentStatus(66);                                        // 卸车完成
                CurrentTaskDaoOpe.updateTask(dbCurrentTask);
                LogUtil.d(TAG,"-----卸车----");

                break;
            case 7:
                dbCurrentTask.setCurrentStatus(14);                                          // 到驻车点
                CurrentTaskDaoOpe.updateTask(dbCurrentTask);
                LogUtil.d(TAG,"-----返回驻车点----");

                break;
            case 8:
                dbCurrentTask.setCurrentStatus(11);                                          // 订单完成
                CurrentTaskDaoOpe.updateTask(dbCurrentTask);
                LogUtil.d(TAG,"-----订单完成----");

                break;
            case 11:
                dbCurrentTask.setCurrentStatus(14);                      // 到达驻地
                CurrentTaskDaoOpe.updateTask(dbCurrentTask);
                LogUtil.d(TAG,"-----到达驻地----");
                break;
            // Any other node number leaves the task unchanged and unsaved, yet the activity below
            // is still started.
            default:
                break;
        }
        // This runs after the switch on every path, so for a handled case the database write
        // happens before the launch. The taskId comes from the caller and is not read from
        // dbCurrentTask.
        ActivityUtils.startActivity(context,taskId);

    }
}
