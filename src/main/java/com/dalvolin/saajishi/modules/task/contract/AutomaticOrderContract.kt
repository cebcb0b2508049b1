/*
 * Declares the view and presenter pair for accepting an order by id, with acceptance reported to
 * the view as a message string.
 */
package com.dalvolin.saajishi.modules.task.contract

import com.dalvolin.saajishi.core.IPresenter
import com.dalvolin.saajishi.core.view.IView

interface AutomaticOrderContract : IView {
    interface View : IView {
        //接单成功
        fun confirmSuccess(msg: String)
    }

    interface Presenter : IPresenter<View> {
        //抢单  confirm
        fun confirm(orderId: Long)
    }
}
