/*
 * Declares the presenter and view pair for the service provider's order screen. The presenter
 * loads the order list, accepts, rejects or self-dispatches an order by id, records a call time
 * and accepts a returned task. The view has a success callback for each of these requests.
 */
package com.dalvolin.saajishi.modules.main.contract

import com.dalvolin.saajishi.core.IPresenter
import com.dalvolin.saajishi.core.view.IView
import com.dalvolin.saajishi.modules.main.bean.OrderTask
import com.dalvolin.saajishi.modules.main.bean.ServiceAdminOrderBean

import java.util.ArrayList

interface ServiceProviderContract : IView {

    /**
     * Calls other than returnOrder take only the order id. dispatchSelf takes longitude before
     * latitude as Floats. returnOrder takes the whole OrderTask.
     */
    interface Presenter : IPresenter<View> {
        /**
         * 服务商订单列表
         */
        fun serviceProviderOrderList()

        /**
         * 服务商接收订单
         */
        fun acceptOrder(orderId: Long)

        /**
         * 服务商拒绝订单
         */
        fun rejectOrder(orderId: Long)

        /**
         * 服务商自分配订单
         */
        fun dispatchSelf(orderId: Long, longitude: Float, latitude: Float)

        /**
         * 更新 发起电话时间
         */
        fun updateCallTime(orderId: Long)

        /**
         * 接受退单
         */
        fun returnOrder(task: OrderTask)
    }

    /**
     * The list is nullable. returnOrderSuccess is the only callback with a nullable msg, and it
     * also passes a status and a nullable task. The other callbacks get a non-null msg.
     */
    interface View : IView {

        /**
         * 服务商端订单列表
         */
        fun getServiceProviderOrderListSuccess(list: ArrayList<ServiceAdminOrderBean>?)

        /**
         * 拒绝订单
         */
        fun rejectOrderSuccess(msg: String)

        /**
         * 接受订单
         */
        fun acceptOrderSuccess(msg: String)
        /**
         * 接受退单
         */
        fun returnOrderSuccess( msg: String?,status: Int, task: OrderTask?)

        /**
         * 自分配订单
         */

        fun dispatchSelfSuccess(msg: String)

        /**
         * 发起呼叫成功
         */
        fun updateCallTimeSuccess(msg: String)

    }

}
