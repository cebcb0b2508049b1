/*
 * Pairs a view and a presenter for the electronic work order screen: the presenter loads a task's
 * digit report by id or submits an updated report, and reports success back through the matching
 * view callback.
 */
package com.dalvolin.saajishi.modules.workorder.contract

import com.dalvolin.saajishi.core.IPresenter
import com.dalvolin.saajishi.core.view.IView
import com.dalvolin.saajishi.modules.workorder.bean.DigitCountReport
import com.dalvolin.saajishi.modules.workorder.bean.DigitReport

interface ElectronicWorkOrderContract : IView {

    interface View : IView {
        fun getDigitReportInfoSuccess(successMsg: String, digitCountReport: DigitCountReport?)
        fun updateDigitReportSuccess(successMsg: String)
    }

    interface Presenter : IPresenter<View> {
        fun getDigitReportInfo(taskId: Long)
        fun updateDigitReport(digitReport: DigitReport)
    }
}
