/*
 * Declares the view and presenter pair for dispatching an order: the presenter loads the
 * technician list and sends a dispatch for an order and technician id.
 */
package com.dalvolin.saajishi.modules.task.contract

import com.dalvolin.saajishi.core.IPresenter
import com.dalvolin.saajishi.core.view.IView
import com.dalvolin.saajishi.modules.task.bean.TechnicianListInfo

import java.util.ArrayList

interface AssigningTaskContract : IView {
    interface View : IView {
        //派单成功
        fun dispatchOrderSuccess(msg: String)

        //技师列表
        fun technicianListSuccess(list: ArrayList<TechnicianListInfo>?)
    }

    /**
     * The presenter is parameterized on View, so it drives this contract's View callbacks.
     */
    interface Presenter : IPresenter<View> {
        //派单
        fun dispatchOrder(orderId: Long, technicianId: Long)

        //技师列表
        fun technicianList()
    }
}
