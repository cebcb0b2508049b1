package com.dalvolin.saajishi.modules.main.contract

import com.dalvolin.saajishi.core.IPresenter
import com.dalvolin.saajishi.core.view.IView
import com.dalvolin.saajishi.modules.main.bean.LoginCarInfo

/**
 * 功能：Main Contract
 */
interface MainContract : IView {

    /**
     * updateCarWorkStatus takes a String type, while the success callback reports the resulting
     * shift status as an Int.
     */
    interface Presenter : IPresenter<View> {
        /**
         * 退出登录
         */
        fun logout()

        /**
         * 更改汽车工作状态
         *
         * @param type
         */
        fun updateCarWorkStatus(type: String)

        /**
         * 获取登录车辆信息
         */
        fun getLoginCarInfo()

        /**
         * 获取是否开启上传行驶里程状态
         */
        fun getMileageStatus()
    }

    /**
     * In getMileageStatusSuccess, true means mileage upload is switched on and false means it is
     * off.
     */
    interface View : IView {
        /**
         * 退出成功
         */
        fun logoutSuccess(msg: String)

        /**
         * 更新车辆上班状态成功
         *
         * @param status 车辆班次状态
         * @param msg    信息
         */
        fun updateCarWorkStatusSuccess(status: Int, msg: String)

        /**
         * 获取登录车辆信息
         *
         * @param loginCarInfo 车辆信息
         */
        fun getLoginCarInfoSuccess(loginCarInfo: LoginCarInfo?)

        /**
         * 获取是否开启上传行驶里程状态成功
         *
         * @param status true:开启业务 false:关闭
         */
        fun getMileageStatusSuccess(status: Boolean)
    }
}
