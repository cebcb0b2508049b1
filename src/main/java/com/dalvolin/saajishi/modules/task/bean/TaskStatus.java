/*
 * Integer codes for the stages of a task, from getting ready to leave through arrival, completion,
 * failure and cancellation. The codes are not contiguous: the main run covers 2 to 17, with 6
 * missing. Code is meant to compare against these constants rather than against the numbers
 * themselves.
 */
package com.dalvolin.saajishi.modules.task.bean;

public class TaskStatus {
    public static final int TYPE_READY_TO_GO = 2;//准备出车
    public static final int TYPE_SET_OUT = 3; //出动
    public static final int TYPE_RESCUE = 4; //到达救援地点
    public static final int TYPE_ARRIVE_RESCUE = 5; //开始救援
    public static final int TYPE_SUCCOR_DESTINATION = 7; //救援目的地
    public static final int TYPE_ARRIVE_DESTINATION = 8; //到达目的地
    public static final int TYPE_WORK_ORDER = 9;//客户工单
    public static final int TYPE_COMPLETED_FEEDBACK = 10;//完工反馈
    public static final int TYPE_ORDER_COMPLETED = 11;//工单完成
    public static final int TYPE_TASK_COMPLETED = 12;//客户完结
    public static final int TYPE_NAV_STATION = 13;//前往服务站
    public static final int TYPE_ARRIVE_STATION = 14;//到达服务站
    public static final int TYPE_RETURN_COMPLETED_FEEDBACK_ = 15;//回车完工反馈
    public static final int TYPE_RESCUE_FAILED = 16;//救援失败
    public static final int TYPE_CANCEL_RESCUE = 17;//不需救援
    /**
     * 44 and 66 fall well outside the 2 to 17 run. A range check over that run would not match
     * these two stages.
     */
    public static final int TYPE_FINISHED_LOADING = 44;//装车完毕
    public static final int TYPE_UNLOADING = 66;//开始卸车
}
