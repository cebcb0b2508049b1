/*
 * Screen callbacks for a loading indicator, error messages and a generic success result.
 */
package com.dalvolin.saajishi.core.view

interface IView{

    fun showLoading()
    fun hideLoading()
    fun showErrorMsg(errorMsg: String?)

    fun onSuccess(status: Int, msg: String?, obj: Any?, type: String?)

}
