/*
 * Declares the presenter and view pair for the driver's current-task screen. Every Presenter
 * request has a View callback of matching purpose that receives the result. Most task calls pass
 * taskId back so a reply can be tied to the task it was asked for.
 */
package com.dalvolin.saajishi.modules.main.contract

import com.dalvolin.saajishi.core.IPresenter
import com.dalvolin.saajishi.core.view.IView
import com.dalvolin.saajishi.modules.main.bean.CurrentOrderInfo
import com.dalvolin.saajishi.modules.main.bean.ImageUploadInfo
import com.dalvolin.saajishi.modules.main.bean.OrderTaskInfoBean
import com.dalvolin.saajishi.modules.main.bean.TaskAllPicInfoBean

import java.util.ArrayList

/**
 * 我的任务页 view层约定
 */
interface DriverContract : IView {

    /**
     * Bound to View through IPresenter<View>. getAllOrder has two overloads, and the one carrying
     * isCreateGeoFence pairs with the View overload that also takes the flag. updateTaskSate takes
     * the status before the task id.
     */
    interface Presenter : IPresenter<View> {
        /**
         * 获取当前任务列表
         */
        fun getAllOrder()

        /**
         * 获取当前任务列表
         */
        fun getAllOrder(isCreateGeoFence: Boolean)

        /**
         * 获取当前任务 信息
         */
        fun getCurrentTaskInfo(taskId: Long)

        /**
         * 获取当前任务 图片资料 列表
         */
        fun getTaskAllPicList(taskId: Long)

        /**
         * 获取当前任务 可上传图片 模版
         */
        fun getImageUploadTemplate(orderId: Long, taskId: Long)

        /**
         * 更新当前任务状态
         */
        fun updateTaskSate(nodeStatus: Int, taskId: Long)
    }

    /**
     * The list results are nullable ArrayLists, so implementations must handle null as well as
     * empty lists.
     */
    interface View : IView {
        /**
         * 获取当前任务列表
         */
        fun getAllOrderSuccess(currentTaskList: ArrayList<CurrentOrderInfo>?, isCreateGeoFence: Boolean)

        /**
         * Pairs with the getAllOrder() overload that has no geofence flag.
         */
        fun getAllOrderSuccess(currentTaskList: ArrayList<CurrentOrderInfo>?)

        /**
         * 获取当前任务 信息
         */
        fun getOrderInfoSuccessful(taskInfoBean: OrderTaskInfoBean?, taskId: Long)

        /**
         * 获取当前任务 图片资料 列表
         */
        fun getTaskAllPicSuccess(uploadPicList: ArrayList<TaskAllPicInfoBean>?, taskId: Long)

        /**
         * 获取当前任务 可上传图片 模版
         */
        fun getImageTemplateSuccessful(imageTemplateList: ArrayList<ImageUploadInfo>?, taskId: Long)

        /**
         * 更新当前任务状态
         */
        fun updateTaskStateSuccess(taskId: Long, msg: String)
    }
}
