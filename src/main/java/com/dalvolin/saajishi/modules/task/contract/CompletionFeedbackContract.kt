/*
 * Declares the view and presenter pair for order completion or cancellation feedback. The
 * presenter loads the payee list, the driver-collected amount and a digit count report, and
 * submits completion or termination. Each request has a view callback for its result.
 */
package com.dalvolin.saajishi.modules.task.contract

import com.dalvolin.saajishi.core.IPresenter
import com.dalvolin.saajishi.core.view.IView
import com.dalvolin.saajishi.greendao.bean.dbCurrentTask
import com.dalvolin.saajishi.modules.task.bean.CompleteInfo
import com.dalvolin.saajishi.modules.task.bean.PayObjectInfo
import com.dalvolin.saajishi.modules.workorder.bean.DigitCountReport

import java.util.ArrayList

interface CompletionFeedbackContract : IView {
    interface View : IView {
        fun getPayObjectSuccess(payObjectList: ArrayList<PayObjectInfo>?)
        /**
         * Completion and termination results carry a status code alongside the message.
         */
        fun taskUpdateCompleteSuccess(status:Int ,msg:String)
        fun orderTerminateSuccess(status: Int, msg: String)
        fun getDriverCollectedSuccess(amount: Float)
        /**
         * Its currentTask, type and isTerminateApply parameters mirror those of
         * getDigitReportInfo, and the message and report may be null.
         */
        fun getDigitReportInfoSuccess(msg: String?,digitCountReport: DigitCountReport?,currentTask: dbCurrentTask? ,type:Int,isTerminateApply:Boolean)
    }

    interface Presenter : IPresenter<View> {
        //收款方列表
        fun getPayObject(orderId: Long)

        //订单完成反馈
        fun taskUpdateComplete(taskId: Long, pram: CompleteInfo?)

        //订单取消
        fun orderTerminate(taskId: Long, taskStatus: Int, reason: String?, content: CompleteInfo?)

        /**
         * 司机代收金额
         */
        fun getDriverCollected(taskId:Long)

        /**
         * type 0完成反馈   1取消反馈
         */
        fun getDigitReportInfo(taskId: Long, currentTask: dbCurrentTask, type:Int, isTerminateApply:Boolean)
    }
}
