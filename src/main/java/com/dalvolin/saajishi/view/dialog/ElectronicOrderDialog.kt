/*
 * Shows a blocking dialog from an inflated layout that neither outside touches nor the back key
 * can close, so only dismiss closes it.
 */
package com.dalvolin.saajishi.view.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.dalvolin.saajishi.R

/**
 *
 * Description: 电子工单弹框
 */
class ElectronicOrderDialog {
    private var mDialog: CustomDialog? = null
    /**
     * Each call replaces the stored dialog, so dismiss reaches only the most recent one.
     */
    fun createDialog(context: Context) {
        var view = LayoutInflater.from(context).inflate(R.layout.view_electronic_order, null)
        mDialog = CustomDialog(context, view)
        mDialog!!.setCanceledOnTouchOutside(false)
        mDialog!!.setCancelable(false)
        mDialog!!.show()
    }

    fun dismiss(){
        // Does nothing if createDialog has not run yet.
        mDialog?.let {  mDialog!!.dismiss() }
    }


    interface IDialogClick {
        fun onClick(view: View)
    }

}
