/*
 * Shows an admin order passed in as a Serializable extra, then runs a three-second countdown on
 * the confirm button that confirms the order through the presenter unless the user taps first. A
 * Timer thread only posts messages, and the main-thread Handler updates the button and triggers
 * the confirm. Tapping, the countdown ending and onDestroy all cancel the Timer and clear queued
 * ticks. The presenter reports back through the contract's view methods, and confirmSuccess closes
 * the screen.
 */
package com.dalvolin.saajishi.modules.notice.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.View
import androidx.core.content.ContextCompat
import com.dalvolin.saajishi.R
import com.dalvolin.saajishi.core.utils.StringUtils
import com.dalvolin.saajishi.core.utils.ToastUtils
import com.dalvolin.saajishi.dagger2.component.activity.DaggerAutomaticOrderPresenterActivityComponent
import com.dalvolin.saajishi.dagger2.module.activity.AutomaticOrderActivityModule
import com.dalvolin.saajishi.modules.main.bean.ServiceAdminOrderBean
import com.dalvolin.saajishi.modules.task.contract.AutomaticOrderContract
import com.dalvolin.saajishi.modules.task.presenter.AutomaticOrderPresenter
import com.dalvolin.saajishi.view.dialog.CommonProgressDialog
import kotlinx.android.synthetic.main.activity_automatic_order.*
import java.util.Timer
import java.util.TimerTask
import javax.inject.Inject

class AutomaticOrderAdminActivity : Activity(), AutomaticOrderContract.View {

    /**
     * Filled in by the Dagger component in onCreate and null before that, so every call on it is a
     * safe call.
     */
    @JvmField
    @Inject
    var presenter: AutomaticOrderPresenter? = null

    companion object {

        /**
         * 管理员任务
         */
        fun startActivity(context: Context, adminOrderInfo: ServiceAdminOrderBean?) {
            // The extra key must match the one read back in onCreate; a null order is stored as a
            // null extra.
            val intent = Intent(context, AutomaticOrderAdminActivity::class.java)
            intent.putExtras(Bundle().apply {
                putSerializable("ServiceAdminOrderBean", adminOrderInfo)
            })
            context.startActivity(intent)
        }

        //当前任务倒计时
        const val CURRENT_TASK_COUNT_DOWN = 10001
    }

    private var adminOrderBean: ServiceAdminOrderBean? = null
    private var mProgressDialog: CommonProgressDialog? = null

    // 定时器
    private var mTimer: Timer? = null
    private var mTimerTask: TimerTask? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs before any view or presenter use, so the presenter is ready by the time
        // the button or countdown can call confirm.
        DaggerAutomaticOrderPresenterActivityComponent.builder()
            .automaticOrderActivityModule(AutomaticOrderActivityModule(this))
            .build().`in`(this)
        setContentView(R.layout.activity_automatic_order)
        // A missing extra gives null, and each text view below is then set to null.
        adminOrderBean = intent?.extras?.getSerializable("ServiceAdminOrderBean") as ServiceAdminOrderBean?
        tv_customerName.text = adminOrderBean?.customerName
        tv_order_type.text = adminOrderBean?.typeName
        if (!adminOrderBean?.vipType.isNullOrEmpty()) {
            iv_vipType.visibility = View.VISIBLE
        } else {
            iv_vipType.visibility = View.GONE
        }
        tv_fault_car_no.text = adminOrderBean?.faultPlateNumber
        tv_case_type.text = adminOrderBean?.caseType
        tv_order_task_number.text = adminOrderBean?.orderNumber
        // Only values 0 and 1 set a label; any other value leaves the layout's own text.
        when (adminOrderBean?.feeStandard) {
            0 -> tv_pay_mode.text = "签单"
            1 -> tv_pay_mode.text = "收现"
        }
        tv_case_no.text = adminOrderBean?.caseNo
        // bookTime is converted with toLong before formatting, and no time is shown when it is
        // null.
        tv_book_time.text = if (adminOrderBean?.bookTime != null) StringUtils.getDateFromMileSecond(
            adminOrderBean?.bookTime!!.toLong()
        ) else null
        tv_wheel_type.text = adminOrderBean?.wheelType
        tv_order_recourse_address.text = adminOrderBean?.rescueAddress
        if (!adminOrderBean?.bridgeType.isNullOrEmpty()) {
            // Only this exact string turns the text red; any other non-empty value is shown in
            // black.
            if (adminOrderBean?.bridgeType == "车主自费") {
                tv_bridge_type.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.common_red
                    )
                )
            } else {
                tv_bridge_type.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.black
                    )
                )
            }
            tv_bridge_type.text = adminOrderBean?.bridgeType
        } else {
            tv_bridge_type.setTextColor(ContextCompat.getColor(this, R.color.black))
        }
        // The destination views are made visible only for the value 1; otherwise they keep their
        // visibility from the layout.
        if (adminOrderBean?.haveDestination == 1) {
            tv_line_view.visibility = View.VISIBLE
            ll_ball_2.visibility = View.VISIBLE
            ll_estination.visibility = View.VISIBLE
            tv_mileage.visibility = View.VISIBLE
            tv_des_factory_name.visibility = View.VISIBLE
            tv_order_destination_address.text = adminOrderBean?.desAddress
        }
        // The timer is stopped and queued ticks are removed first, so a manual confirm cannot be
        // followed by a second automatic one.
        bt_commit.setOnClickListener {
            mTimer?.cancel()
            mHandler.removeMessages(CURRENT_TASK_COUNT_DOWN)
            adminOrderBean?.let {
                val orderId = it.orderId
                presenter?.confirm(orderId)
            }
        }
        // The task runs on the Timer's own thread, so it only posts a message, and the Handler
        // changes the views on the main thread.
        mTimerTask = object : TimerTask() {
            override fun run() {
                val message = Message.obtain()
                message.what = CURRENT_TASK_COUNT_DOWN
                mHandler.sendMessage(message)
            }
        }
        mTimer = Timer()
        // The first tick comes after one second, then one every second.
        mTimer!!.schedule(mTimerTask, 1000, 1000)
    }

    /**
     * Example: tick 1 shows "3 s" and leaves 2, tick 2 shows "2 s" and leaves 1, tick 3 shows "1
     * s" and leaves 0, which confirms about three seconds after opening.
     */
    private var countDown = 3
    /**
     * Created while the activity is constructed, so this Handler is bound to the main thread's
     * looper.
     */
    private val mHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                CURRENT_TASK_COUNT_DOWN -> {
                    bt_commit.text = "我知道了(" + countDown + " s)"
                    countDown--
                    if (countDown == 0) {
                        mTimer?.cancel()
                        //倒计时结束，自动确认
                        adminOrderBean?.let {
                            val orderId = it.orderId
                            presenter?.confirm(orderId)
                        }
                    }
                }
            }

        }
    }

    /**
     * The dialog is created at most once, on the first showLoading; hideLoading does nothing
     * before that.
     */
    private fun initProgressDialog() {
        if (mProgressDialog == null) {
            mProgressDialog = getProgressDialog(this)
        }
    }

    private fun getProgressDialog(context: Context?): CommonProgressDialog {
        val dialog = CommonProgressDialog(context)
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }

    /**
     * The flag is inverted: passing true makes the dialog not cancelable. Before the first
     * showLoading this does nothing.
     */
    fun setProgressCancelable(isTouch: Boolean) {
        if (mProgressDialog != null) {
            mProgressDialog!!.setCancelable(!isTouch)
        }
    }

    /**
     * Cancelable gets the inverse of the flag while outside-touch cancelling gets the flag itself.
     */
    fun setProgressCanceledOnTouchOutside(isTouch: Boolean) {
        if (mProgressDialog != null) {
            mProgressDialog!!.setCancelable(!isTouch)
            mProgressDialog!!.setCanceledOnTouchOutside(isTouch)
        }
    }

    fun setProgressContent(content: String?) {
        if (mProgressDialog != null) {
            mProgressDialog!!.setProgressContent(content)
        }
    }



    /**
     * Stops the timer and drops pending ticks so no message reaches the Handler or the presenter
     * after the activity is gone.
     */
    override fun onDestroy() {
        mTimer?.cancel()
        mHandler.removeMessages(CURRENT_TASK_COUNT_DOWN)
        mTimer = null
        mTimerTask?.cancel()
        mTimerTask = null
        super.onDestroy()
    }

    /**
     * Results delivered here are ignored.
     */
    override fun onSuccess(status: Int, msg: String?, o: Any?, type: String?) {
    }

    /**
     * The screen closes only after the presenter reports a successful confirm.
     */
    override fun confirmSuccess(msg: String) {
        finish()
    }

    override fun showErrorMsg(errorMsg: String?) {
        ToastUtils.showToastCenter(errorMsg)
    }

    override fun showLoading() {
        initProgressDialog()
        mProgressDialog?.show()
    }

    override fun hideLoading() {
        mProgressDialog?.dismiss()
    }
}
