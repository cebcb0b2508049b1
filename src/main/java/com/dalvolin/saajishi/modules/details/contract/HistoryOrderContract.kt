/*
 * Pairs a view and a presenter for history orders: the presenter loads admin or driver orders by
 * page index and size with a refresh flag, and each list comes back, possibly null, through the
 * matching view callback.
 */
package com.dalvolin.saajishi.modules.details.contract

import com.dalvolin.saajishi.core.IPresenter
import com.dalvolin.saajishi.core.view.IView
import com.dalvolin.saajishi.modules.details.bean.HistoryOrderBean
import java.util.ArrayList

interface HistoryOrderContract : IView {
    interface View : IView {
        fun getAdminHistoryOrderSuccess(adminServiceList: ArrayList<HistoryOrderBean>?)
        fun getDriverHistoryOrderSuccess(historyOrderInfo: ArrayList<HistoryOrderBean>?)
    }

    interface Presenter : IPresenter<View> {
        fun getAdminHistoryOrderList(pageIndex: Int, pageSize: Int, isRefreshing: Boolean)
        fun getDriverHistoryOrderList(pageIndex: Int, pageSize: Int, isRefreshing: Boolean)
    }
}
