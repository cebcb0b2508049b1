/*
 * Shows one rescue order's details and the assigned technician's live status, filling the layout
 * from an OrderTaskInfoBean delivered by the hosting OrderDetailsActivity. On the first
 * requestData the fragment registers a listener with the activity, whose two callbacks route to
 * getOrderInfo or getAdminTaskInfo, and both of those end in showOtherInfo. When the fee is not
 * yet audited, the presenter is asked for the payer, and its answer comes back through onSuccess
 * keyed by request path. A one-second Timer, created in onViewCreated and cancelled in
 * onDestroyView, drives an accept-deadline countdown kept in mTaskInfoBean.estimatedTimeOfReceipt
 * and shown in tv_js_time. Click handlers open confirm dialogs to call the technician or return
 * the task, and toggle an animated section of extra vehicle details.
 */
package com.dalvolin.saajishi.modules.details.ui

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.os.Bundle
import android.os.Message
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.dalvolin.saajishi.R
import com.dalvolin.saajishi.core.app.MyApplication
import com.dalvolin.saajishi.core.constants.Constants
import com.dalvolin.saajishi.core.eventbus.AdminNewOrderEvent
import com.dalvolin.saajishi.core.utils.AppUtil
import com.dalvolin.saajishi.core.utils.EventBusUtils
import com.dalvolin.saajishi.core.utils.StringUtils
import com.dalvolin.saajishi.core.utils.ToastUtils
import com.dalvolin.saajishi.core.view.IView
import com.dalvolin.saajishi.dagger2.component.fragment.DaggerDetailsFragmentComponent
import com.dalvolin.saajishi.dagger2.module.activity.OrderDetailsActivityModule
import com.dalvolin.saajishi.greendao.bean.dbAppConfig
import com.dalvolin.saajishi.greendao.db.AppConfigDaoOpe
import com.dalvolin.saajishi.modules.details.presenter.OrderDetailsPresenter
import com.dalvolin.saajishi.modules.main.bean.OrderTask
import com.dalvolin.saajishi.modules.main.bean.OrderTaskInfoBean
import com.dalvolin.saajishi.modules.task.bean.PayObjectInfo
import com.dalvolin.saajishi.tools.cache.UserLoginDataUtils
import com.dalvolin.saajishi.tools.log.LogUtil
import com.dalvolin.saajishi.view.base.BaseFragment
import com.dalvolin.saajishi.view.dialog.WarningDialog
import com.dalvolin.saajishi.view.viewholder.DetailDesHolder
import kotlinx.android.synthetic.main.fragment_order_details.*
import java.util.Timer
import java.util.TimerTask
import javax.inject.Inject

/**
 * Implements IView so the presenter can report results through onSuccess, and handles its own row
 * clicks through onClick.
 */
class DetailsFragment : BaseFragment(), IView, View.OnClickListener {

    /**
     * Copied from the host activity in initData and 0 until then; the return-order dialog and the
     * call action both send these ids.
     */
    private var mTaskId: Long = 0
    private var mOrderId: Long = 0
    /**
     * The Timer and its task are created together in onViewCreated, and destroyTimer cancels and
     * clears both.
     */
    private var mTimer: Timer? = null
    /**
     * Filled by the Dagger component built in onViewCreated; every presenter call below uses !!
     * and assumes injection has already run.
     */
    @Inject
    @JvmField
    var presenter: OrderDetailsPresenter? = null
    /**
     * Context captured in onAttach and passed to the dialogs in onClick.
     */
    private var mContext: Context? = null
    private var mTimerTask: TimerTask? = null

    /**
     * Holds the remarks view added to detail_fl_des; it is created in onViewCreated and used with
     * !! by both fill methods.
     */
    private var desHolder: DetailDesHolder? = null

    //标识是否载入过信息
    private var isFirstLoad = true

    /**
     * Host activity cast in onViewCreated; each use is null-checked.
     */
    private var activity: OrderDetailsActivity? = null
    /**
     * Only getAdminTaskInfo sets this, so countdown ticks do nothing for data that came through
     * the plain order-info callback.
     */
    private var mTaskInfoBean: OrderTaskInfoBean? = null
    /**
     * Name and phone are kept from the admin task data for the call dialog; an empty phone makes
     * the contact row show a toast instead of a dialog.
     */
    private var mRescueTechnicianPhone: String? = null
    private var mRescueTechnicianName: String? = null

    /**
     * Tracks whether ll_other_info is expanded; it starts true, flips on each tap of
     * rl_other_info, and animatorArrow reads it to pick the rotation range.
     */
    private var isShowOtherInfo = true//其他信息是否显示

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.fragment_order_details, container, false)
    }

    /**
     * Copy of the task status, written by getAdminTaskInfo on the main thread and read by the
     * timer thread each second; 1 is the only value that makes the timer post countdown ticks.
     */
    private var mTaskStatus = 0
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // The synthetic view references used for click wiring are valid only from here until
        // onDestroyView.
        rl_contact_technician.setOnClickListener(this)
        rl_assigning_task.setOnClickListener(this)
        rl_other_info.setOnClickListener(this)
        // Injection has to happen before any callback or click reaches presenter.
        DaggerDetailsFragmentComponent.builder().orderDetailsActivityModule(
            OrderDetailsActivityModule(
                this
            )
        )
            .build().`in`(this)
        activity = getActivity() as OrderDetailsActivity?
        val data = UserLoginDataUtils.getLoginData(MyApplication.getContext())
        // Role type 2 shows the technician panel from the start; with no login data the layout's
        // own visibility stays, and getAdminTaskInfo may change it again according to task status.
        if (data != null) {
            if (data.roleType == 2) {
                fl_js_info.visibility = View.VISIBLE
            } else {
                fl_js_info.visibility = View.GONE
            }
        }

        desHolder = DetailDesHolder()
        detail_fl_des.addView(desHolder!!.mHolderView)//备注
        // Runs on the Timer's own thread, not the main thread, so for status 1 it only posts a
        // message; for any other status it zeroes the remaining seconds directly on this thread.
        mTimerTask = object : TimerTask() {
            override fun run() {
                if (mTaskStatus == 1) {
                    // Code 10001 is the value onHandleMessage treats as a one-second countdown
                    // tick.
                    val msg = Message.obtain()
                    msg.what = 10001
                    sendMessageUI(msg)
                } else {
                    if (mTaskInfoBean != null) {
                        mTaskInfoBean!!.estimatedTimeOfReceipt = 0F
                    }
                }
            }
        }
        mTimer = Timer()
        // First tick after one second, then every second until destroyTimer cancels it.
        mTimer!!.schedule(mTimerTask, 1000, 1000)
    }

    /**
     * Does the view-side work for posted messages: 100 shows the message object as a centred
     * toast, and 10001 advances the accept countdown.
     */
    override fun onHandleMessage(msg: Message) {
        when (msg.what) {
            100 -> ToastUtils.showToastCenter(msg.obj.toString())
            10001 -> if (mTaskInfoBean != null) {
                // Worked ticks: a remaining count of 3 becomes 2 and is shown. The next tick turns
                // 2 into 1, which also asks the activity to reload admin task info. The tick after
                // that reaches 0, and from then on the >0 check stops any further decrement or
                // display update.
                var js_limited_time = mTaskInfoBean!!.estimatedTimeOfReceipt.toLong()
                if (js_limited_time > 0) {
                    js_limited_time--
                    if (js_limited_time == 1L) {//接单超时了 更新下任务状态
                        if (activity != null) {
                            activity!!.getAdminTaskInfo()
                        }
                    }
                    mTaskInfoBean!!.estimatedTimeOfReceipt = js_limited_time.toFloat()
                    if (requireView().findViewById<TextView>(R.id.tv_js_time) != null) {
                        val tv_js_time: TextView = requireView().findViewById(R.id.tv_js_time)

                        // The shown text is produced from whole seconds by
                        // StringUtils.getTimeFromSecond.
                        tv_js_time!!.text = StringUtils.getTimeFromSecond(js_limited_time)
                    }
                }
            }
        }
    }

    /**
     * Loads only once per fragment instance, because isFirstLoad is cleared after initData and
     * reset only in onDestroy.
     */
    override fun requestData() {
        if (isFirstLoad) {
            initData()
            isFirstLoad = false
        }
    }

    /**
     * Shows progress, copies the ids from the activity and registers a listener; each of the two
     * callbacks fills the views and then hides progress.
     */
    private fun initData() {
        showProgress()
        if (activity != null) {
            mOrderId = activity!!.currentOrderId
            mTaskId = activity!!.currentTaskId
            activity?.getOrderBaseListener(object : OrderDetailsActivity.OrderInfoListener {
                override fun onOrderInfoSuccess(data: OrderTaskInfoBean?) {
                    getOrderInfo(data)
                    hideProgress()
                }

                override fun onAdminTaskInfoSuccess(data: OrderTaskInfoBean?) {
                    getAdminTaskInfo(data)
                    hideProgress()
                }
            })
        }
    }

    /**
     * Fills the full admin view. It stores the bean for the countdown, fills the contact, booking,
     * fee and order fields, then sets the status-specific panels, and finishes with showOtherInfo.
     * A null bean leaves most text fields empty and still requests the payer.
     */
    private fun getAdminTaskInfo(orderTaskInfoBean: OrderTaskInfoBean?) {
        mTaskInfoBean = orderTaskInfoBean
        mRescueTechnicianName = orderTaskInfoBean?.rescueTechnicianName
        mRescueTechnicianPhone = orderTaskInfoBean?.rescueTechnicianPhone
        // A missing name or phone becomes an empty string, so a null bean shows " ()".
        tv_js_name.text = String.format(
            "%s (%s)",
            orderTaskInfoBean?.rescueTechnicianName ?: "",
            orderTaskInfoBean?.rescueTechnicianPhone ?: ""
        )
        tv_js_car_no.text = orderTaskInfoBean?.carNo
        val mileSecond = orderTaskInfoBean?.bookTime?.toLong()
        if (mileSecond != null) {
            // 预约时间正好是东八区零点时只显示日期
            if ((mileSecond + 28800000) % 86400000 == 0L) {
                tv_book_time.text = StringUtils.getYearMonthDay(mileSecond)
            } else {
                tv_book_time.text = StringUtils.getDateFromMileSecond(mileSecond)
            }
        }

        tv_mileage.text = String.format("%s KM", orderTaskInfoBean?.estimatedTrailerMileage)
        tv_recipientName.text = orderTaskInfoBean?.recipientName
        tv_recipientPhone.text = orderTaskInfoBean?.recipientPhone
        // With numberOfAudits equal to 2, the audited actual amount is shown directly. Any other
        // count, or a null bean, asks the presenter for the payer, and its reply sets the pay mode
        // and fee in onSuccess.
        if (orderTaskInfoBean != null) {
            if (orderTaskInfoBean.numberOfAudits == 2) {
                tv_fee_amount.text = orderTaskInfoBean.actualRescueAmount.toString()
            } else {
                presenter!!.getPayObject(mOrderId)
            }
        } else {
            presenter!!.getPayObject(mOrderId)
        }


        tv_small_wheel_amount.text = orderTaskInfoBean?.smallWheelNum?.toString()
        // A null bean or null status maps to 0, which keeps the timer task from posting ticks.
        mTaskStatus = orderTaskInfoBean?.taskStatus ?: 0
        val nodeStatus: Int? = orderTaskInfoBean?.nodeStatus
        LogUtil.d(TAG, """
     -->
     orderStatus： ${orderTaskInfoBean?.orderStatus}
     mTaskStatus： $mTaskStatus
     nodeStatus： $nodeStatus
     """.trimIndent())
        tv_car_owner_name.text = orderTaskInfoBean?.carOwnerName
        tv_car_owner_phone.text = orderTaskInfoBean?.carOwnerPhone
        // Empty or missing remarks fall back to a fixed placeholder text.
        if (!TextUtils.isEmpty(orderTaskInfoBean?.taskRemarks)) {
            desHolder!!.setDataAndRefreshHolderView(orderTaskInfoBean?.taskRemarks)
        } else {
            desHolder!!.setDataAndRefreshHolderView("无备注信息")
        }
        tv_order_number.text = orderTaskInfoBean?.orderNumber
        tv_plate_number.text = orderTaskInfoBean?.faultPlateNumber
        tv_order_type.text = orderTaskInfoBean?.typeName
        tv_customer_name.text = orderTaskInfoBean?.customerName
        tv_case_type.text = orderTaskInfoBean?.caseType
        tv_carb_rand.text = orderTaskInfoBean?.carBrand
        tv_car_model.text = orderTaskInfoBean?.carModel
        tv_car_color.text = orderTaskInfoBean?.carColor
        tv_order_recourse_address.text = orderTaskInfoBean?.outsetAddress
        tv_order_destination_address.text = orderTaskInfoBean?.endAddress
        tv_deposit.text = orderTaskInfoBean?.downpayment?.toString()
        tv_case_type_muber.text = orderTaskInfoBean?.caseNo
        //车主承担
        if (!TextUtils.isEmpty(orderTaskInfoBean?.ownerBear)) {
            ll_owner_bear.visibility = View.VISIBLE
            tv_owner_bear.text = orderTaskInfoBean?.ownerBear
        } else {
            ll_owner_bear.visibility = View.GONE
        }
        //超公里   haveDestination 是否需要选择目的方店
        if (orderTaskInfoBean != null && orderTaskInfoBean.haveDestination == 1) {
            rl_freeTrailerMileage.visibility = View.VISIBLE
            tv_free_trailer_mileage.text = String.format("%sKM", orderTaskInfoBean.freeTrailerMileage)
            rl_superKilometerPrice.visibility = View.VISIBLE
            tv_superKilometerPrice.text = String.format("%s元/KM", orderTaskInfoBean.superKilometerPrice)
        } else {
            rl_freeTrailerMileage.visibility = View.GONE
            rl_superKilometerPrice.visibility = View.GONE
        }
        //目的方店展示
        if (orderTaskInfoBean != null && orderTaskInfoBean.haveDestination == 1) {
            if (!TextUtils.isEmpty(orderTaskInfoBean.desFactoryName)) {
                ll_des_factory_name.visibility = View.VISIBLE
                tv_des_factory_name.text = orderTaskInfoBean.desFactoryName
            } else {
                ll_des_factory_name.visibility = View.GONE
            }
        } else {
            ll_des_factory_name.visibility = View.GONE
        }

        //VIP 类型
        tv_vip_type.text = orderTaskInfoBean?.vipType
        // Status sets the status label and the technician panel. Statuses 7, 4, 5, 6 and 10 hide
        // the panel; 1, 2, 3 and 9 show it; any other value leaves the earlier visibility as it
        // was.
        when (orderTaskInfoBean?.taskStatus) {
            //接单超时
            7 -> {
                tv_task_status.text = "超时未接收"
                fl_js_info.visibility = View.GONE
            }
            //正在接单
            1 -> {
                tv_task_status.text = "派单中"
                tv_js_status.text = "未接单"
                tv_js_status.background = if (activity != null) ContextCompat.getDrawable(
                    activity!!, R.drawable.radius_border_red
                ) else null
                fl_js_info.visibility = View.VISIBLE
                ll_js_contact_assigning.visibility = View.VISIBLE
                // The deadline is createdDate (milliseconds, parsed from a string) plus the
                // timeout in minutes, which is 2 unless the bean gives a positive value. Example:
                // createdDate 1000000 with timeout 5 gives 1000000 + 300000 = 1300000; at a
                // current time of 1120000, the remaining 180000 ms becomes 180 seconds for the
                // countdown. At or past the deadline the count is set to 0.
                val current = System.currentTimeMillis()
                val jsDispatchTimeStr = orderTaskInfoBean.createdDate
                // A null or empty createdDate leaves estimatedTimeOfReceipt at whatever the bean
                // already held.
                if (jsDispatchTimeStr != null
                    && !TextUtils.isEmpty(jsDispatchTimeStr)
                ) {
                    var time = 2
                    val providerTechnicianAcceptTimeoutTime =
                        orderTaskInfoBean.providerTechnicianAcceptTimeoutTime
                    if (providerTechnicianAcceptTimeoutTime > 0) {
                        time = providerTechnicianAcceptTimeoutTime
                    }
                    val jsDispatchTime = jsDispatchTimeStr.toLong() + time * 60 * 1000
                    if (jsDispatchTime > current) {
                        LogUtil.i(TAG, "jsDispatchTime--> $jsDispatchTime")
                        // Integer division drops the partial second, so 180999 ms left becomes
                        // 180.
                        val task_limited_time = ((jsDispatchTime - current) / 1000).toInt()
                        LogUtil.i(TAG, "task_limited_time--> $task_limited_time")
                        orderTaskInfoBean.estimatedTimeOfReceipt = task_limited_time.toFloat()
                    } else {
                        orderTaskInfoBean.estimatedTimeOfReceipt = 0f
                    }
                }
            }
            //救援中
            2 -> {
                fl_js_info.visibility = View.VISIBLE
                iv_time.visibility = View.GONE
                tv_task_status.text = "救援中"
                ll_js_contact_assigning.visibility = View.VISIBLE
                // Node status picks the technician step label; any value not listed leaves the
                // previous text.
                when (orderTaskInfoBean.nodeStatus) {
                    2 -> tv_js_status.text = "已出发"
                    3 -> tv_js_status.text = "到达救援地"
                    4 -> tv_js_status.text = "装车"
                    5 -> tv_js_status.text = "到达目的地"
                    6 -> tv_js_status.text = "卸车"
                    8 -> tv_js_status.text = "救援成功"
                    11 -> tv_js_status.text = "到达驻地"
                }
            }
            //救援成功
            3 -> {
                fl_js_info.visibility = View.VISIBLE
                tv_task_status.text = "救援成功"
                tv_js_status.text = "救援成功"
                ll_js_contact_assigning.visibility = View.GONE
                tv_js_status.background =
                    if (activity != null) ContextCompat.getDrawable(activity!!, R.drawable.radius_border_golden) else null
                iv_time.visibility = View.GONE
            }
            //救援失败
            4 -> {
                tv_task_status.text = "救援失败"
                fl_js_info.visibility = View.GONE
            }
            //无费用取消
            5 -> {
                tv_task_status.text = "取消无费"
                fl_js_info.visibility = View.GONE
            }
            //取消救援
            6 -> {
                tv_task_status.text = "取消救援"
                fl_js_info.visibility = View.GONE
            }
            //接受订单
            9 -> {
                tv_task_status.text = "接受订单"
                tv_js_status.text = "已接单"
                iv_time.visibility = View.GONE
                tv_js_status.background = if (activity != null) ContextCompat.getDrawable(
                    activity!!, R.drawable.radius_border_golden
                ) else null
                fl_js_info.visibility = View.VISIBLE
                ll_js_contact_assigning.visibility = View.VISIBLE
            }
            //恢复未派
            10 -> {
                tv_task_status.text = "恢复未派"
                tv_js_status.text = "恢复未派"
                iv_time.visibility = View.GONE
                tv_js_status.background = if (activity != null) ContextCompat.getDrawable(
                    activity!!, R.drawable.radius_border_golden
                ) else null
                fl_js_info.visibility = View.GONE
            }
            else -> {
            }
        }
        // Runs for every status, unknown ones included, so the extra-info section always reflects
        // this bean.
        showOtherInfo(orderTaskInfoBean)
    }


    /**
     * Fills the order view from the non-admin callback. Unlike getAdminTaskInfo, it does not store
     * the bean, set mTaskStatus, change the technician panel's visibility, or treat midnight
     * booking times specially.
     */
    private fun getOrderInfo(taskInfoBean: OrderTaskInfoBean?) {
        //下单信息
        tv_book_time.text = taskInfoBean?.bookTime?.let { StringUtils.getDateFromMileSecond(it.toLong()) }
        tv_mileage.text = String.format("%s KM", taskInfoBean?.estimatedTrailerMileage)
        tv_recipientName.text = taskInfoBean?.recipientName
        tv_recipientPhone.text = taskInfoBean?.recipientPhone
        if (taskInfoBean != null) {
            if (taskInfoBean.numberOfAudits == 2) {
                tv_fee_amount.text = taskInfoBean.actualRescueAmount.toString()
            } else {
                presenter!!.getPayObject(mOrderId)
            }
        } else {
            presenter!!.getPayObject(mOrderId)
        }
        tv_small_wheel_amount.text = taskInfoBean?.smallWheelNum?.toString()
        // Only status 9 here also sets the technician step from nodeStatus; every other listed
        // status sets the label alone.
        when (taskInfoBean?.taskStatus) {
            //正在接单
            1 -> tv_task_status.text = "派单中"
            //救援中
            2 -> tv_task_status.text = "救援中"
            //救援成功
            3 -> tv_task_status.text = "救援成功"
            //救援失败
            4 -> tv_task_status.text = "救援失败"
            //无费用取消
            5 -> tv_task_status.text = "取消无费"
            //取消救援
            6 -> tv_task_status.text = "取消救援"
            //接受订单
            9 -> {
                tv_task_status.text = "接受订单"
                when (taskInfoBean.nodeStatus) {
                    2 -> tv_js_status.text = "已出发"
                    3 -> tv_js_status.text = "到达救援地"
                    4 -> tv_js_status.text = "装车"
                    5 -> tv_js_status.text = "到达目的地"
                    6 -> tv_js_status.text = "卸车"
                    8 -> tv_js_status.text = "救援成功"
                    11 -> tv_js_status.text = "到达驻地"
                }
            }
            //接单超时
            7 -> tv_task_status.text = "超时未接收"
            else -> {
            }
        }
        tv_car_owner_name.text = taskInfoBean?.carOwnerName
        tv_car_owner_phone.text = taskInfoBean?.carOwnerPhone
        if (taskInfoBean?.taskRemarks.isNullOrEmpty()) {
            desHolder!!.setDataAndRefreshHolderView("无备注信息")
        } else {
            desHolder!!.setDataAndRefreshHolderView(taskInfoBean?.taskRemarks)
        }
        tv_order_number.text = taskInfoBean?.orderNumber
        tv_plate_number.text = taskInfoBean?.faultPlateNumber
        tv_order_type.text = taskInfoBean?.typeName
        tv_customer_name.text = taskInfoBean?.customerName
        tv_case_type.text = taskInfoBean?.caseType
        tv_carb_rand.text = taskInfoBean?.carBrand
        tv_car_model.text = taskInfoBean?.carModel
        tv_car_color.text = taskInfoBean?.carColor
        tv_order_recourse_address.text = taskInfoBean?.outsetAddress
        tv_order_destination_address.text = taskInfoBean?.endAddress
        tv_deposit.text = taskInfoBean?.downpayment?.toString()
        tv_case_type_muber.text = taskInfoBean?.caseNo
        //车主承担
        if (!TextUtils.isEmpty(taskInfoBean?.ownerBear)) {
            ll_owner_bear.visibility = View.VISIBLE
            tv_owner_bear.text = taskInfoBean?.ownerBear
        } else {
            ll_owner_bear.visibility = View.GONE
        }

        //超公里   haveDestination 是否需要选择目的方店
        if (taskInfoBean != null && taskInfoBean.haveDestination == 1) {
            rl_freeTrailerMileage.visibility = View.VISIBLE
            tv_free_trailer_mileage.text = String.format("%sKM", taskInfoBean.freeTrailerMileage)
            rl_superKilometerPrice.visibility = View.VISIBLE
            tv_superKilometerPrice.text = String.format("%s元/KM", taskInfoBean.superKilometerPrice)
        } else {
            rl_freeTrailerMileage.visibility = View.GONE
            rl_superKilometerPrice.visibility = View.GONE
        }

        tv_vip_type.text = taskInfoBean?.vipType

        //目的方店展示
        if (taskInfoBean != null && taskInfoBean.haveDestination == 1) {
            ll_des_factory_name.visibility = View.VISIBLE
            if (!TextUtils.isEmpty(taskInfoBean.desFactoryName)) {
                tv_des_factory_name.text = taskInfoBean.desFactoryName
            } else {
                ll_des_factory_name.visibility = View.GONE
            }
        } else {
            ll_des_factory_name.visibility = View.GONE
        }

        showOtherInfo(taskInfoBean)
    }

    /**
     * 展示奔驰等车辆的其他信息
     */
    private fun showOtherInfo(data: OrderTaskInfoBean?) {
        val other = data?.benzOtherEntity
        tv_validate_code.text = other?.validateCode
        tv_seating_capacity.text = other?.seatingCapacity?.toString()
        tv_car_weight.text = other?.carWeight
        tv_drive_mode.text = other?.driveMode
        tv_car_hybrid.text = other?.carHybrid
        tv_suspension_type.text = other?.suspensionType
        tv_steering_assist.text = other?.steeringAssist
        tv_product_year.text = other?.productYear
        tv_buy_date.text = other?.buyDate
        tv_dealer_name.text = other?.dealerCompany
        tv_mbz_order_number.text = other?.orderNumber
        tv_car_address.text = other?.carAddress
        tv_in_water.text = other?.inWater
        tv_water_run.text = other?.waterRun
        tv_is_handbrake.text = other?.isHandbrake
        tv_is_neutral.text = other?.isNeutral
        tv_mbz_book_time.text = other?.estimateArriveTime
        tv_estimate_arrive_time.text = other?.estimateArriveTimeSpent?.toString()
        //桥类型
        if (!TextUtils.isEmpty(data?.bridgeType)) {
            if ("车主自费" == data?.bridgeType) {
                tv_bridge_type.setTextColor(ContextCompat.getColor(requireContext(), R.color.common_red))
            } else {
                tv_bridge_type.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
            }
            tv_bridge_type.text = data?.bridgeType
        } else {
            tv_bridge_type.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
            tv_bridge_type.text = ""
        }
        //轮胎类型
        if (!TextUtils.isEmpty(data?.wheelType)) {
            if ("车主自费" == data?.wheelType) {
                tv_wheel_type.setTextColor(ContextCompat.getColor(requireContext(), R.color.common_red))
            } else {
                tv_wheel_type.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
            }
            tv_wheel_type.text = data?.wheelType
        } else {
            tv_wheel_type.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
            tv_wheel_type.text = ""
        }
        //轮胎规格
        if (!TextUtils.isEmpty(data?.wheelStandard)) {
            if ("车主自费" == data?.wheelType) {
                tv_wheel_standard.setTextColor(ContextCompat.getColor(requireContext(), R.color.common_red))
            } else {
                tv_wheel_standard.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
            }
            ll_wheel_standard.visibility = View.VISIBLE
            tv_wheel_standard.text = data?.wheelStandard
        } else {
            ll_wheel_standard.visibility = View.GONE
        }
    }

    /**
     * Dispatches on the clicked view's id; a null view or any other id does nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            // Confirming builds an OrderTask from the current task and order ids and asks the
            // presenter to return it; success arrives in onSuccess under the return-order path.
            // Cancel does nothing.
            R.id.rl_assigning_task -> WarningDialog("取消", "确认").showDialog(
                mContext,
                "警告",
                "是要恢复未派",
                false,
                true,
                object : WarningDialog.IDialogClick {
                    override fun onClick(view: View?) {
                        val orderTask = OrderTask()
                        orderTask.id = mTaskId
                        orderTask.orderId = mOrderId
                        presenter!!.returnOrder(orderTask)
                    }
                },
                object : WarningDialog.IDialogClick {
                    override fun onClick(view: View?) {}
                })
            // The dialog opens only when a phone number is known; confirming hands the activity,
            // context, task id and phone to AppUtil.CallPhone.
            R.id.rl_contact_technician -> if (!TextUtils.isEmpty(mRescueTechnicianPhone)) {
                WarningDialog("取消", "拨打").showDialog(
                    mContext,
                    "救援技师:$mRescueTechnicianName", "是否拨打：" + mRescueTechnicianPhone,
                    false, true, object : WarningDialog.IDialogClick {
                        override fun onClick(view: View?) {
                            AppUtil.CallPhone(activity, mContext, mTaskId, mRescueTechnicianPhone)
                        }
                    },
                    object : WarningDialog.IDialogClick {
                        override fun onClick(view: View?) {}
                    })
            } else {
                ToastUtils.showToastCenter("未找到号码")
            }
            // The flag flips before the arrow animates, so animatorArrow reads the new state;
            // collapsing hides the section at once, with no height animation.
            R.id.rl_other_info -> if (isShowOtherInfo) {
                ll_other_info.visibility = View.GONE
                isShowOtherInfo = false
                animatorArrow()
            } else {
                ll_other_info.visibility = View.VISIBLE
                isShowOtherInfo = true
                doAnimation()
            }
        }
    }

    /**
     * Animates ll_other_info's height from 0 to its current height and rotates the arrow. When the
     * animation ends, it climbs the parents to the first ScrollView and scrolls it to the bottom.
     */
    private fun doAnimation() {
        var animator = ObjectAnimator.ofInt(
            ll_other_info, "height",
            0, ll_other_info.height
        )//height:控制的是什么属性，后面的参数是动画数值变化的区间
        animator.start()
        animatorArrow()
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                var parent: ViewParent? = ll_other_info.parent
                // The loop stops at the first ScrollView ancestor, or when the parent chain runs
                // out.
                while (true) {
                    parent = parent!!.parent
                    if (parent is ScrollView) {
                        parent.fullScroll(View.FOCUS_DOWN) //滚动至底部
                        return
                    }
                    if (parent == null)
                        return
                }
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
    }


    /**
     * The expanded state rotates the arrow from 180 to 360 degrees and the collapsed state from 0
     * to 180, so each toggle turns it half a turn from where the last one left it.
     */
    private fun animatorArrow() {
        var animator: ObjectAnimator? = null
        animator = if (isShowOtherInfo) {
            ObjectAnimator.ofFloat(iv_other_info_arrow, "rotation", *floatArrayOf(180f, 360f))
        } else {
            ObjectAnimator.ofFloat(iv_other_info_arrow, "rotation", *floatArrayOf(0f, 180f))
        }
        animator?.start()
    }

    /**
     * Presenter results arrive here keyed by request path; any other path is ignored.
     */
    override fun onSuccess(status: Int, msg: String?, o: Any?, type: String?) {
        when (type) {
            "/task/get-payer" -> {
                // Only the first payer in the list is used, and an empty list changes nothing.
                val list = o as List<*>
                if (list.isNotEmpty()) {
                    val payObjectInfo = list[0] as PayObjectInfo?
                    val feeMoney: Float? = payObjectInfo?.feeMoney
                    val chargeMode: Int? = payObjectInfo?.chargeMode
                    tv_pay_object_info.text = payObjectInfo?.name
                    if (chargeMode != null) {
                        // Charge mode 0 shows the fee only when the app config flag parses to 1; a
                        // value of 0 masks it as "**", and a missing or empty config leaves the
                        // amount as it was. Modes 1 and 2 show the fee only when it is above 0.
                        when (chargeMode.toInt()) {
                            0 -> {
                                tv_pay_mode.text = "签单"
                                val config: dbAppConfig? =
                                    AppConfigDaoOpe.queryAppConfig(Constants.WEB_TICKET_PRICE_SHOW_DRIVER)
                                if (null != config) {
                                    val value = config.configValue
                                    if (!TextUtils.isEmpty(value)) {
                                        val showFee: Int = value.toInt()
                                        when (showFee) {
                                            0 -> tv_fee_amount.text = "**"
                                            1 -> tv_fee_amount.text = feeMoney.toString()
                                        }
                                    }
                                }
                            }
                            1 -> {
                                tv_pay_mode?.text = "现金"
                                if (feeMoney != null && feeMoney > 0) {
                                    tv_fee_amount.text = feeMoney.toString()
                                }
                            }
                            2 -> {
                                tv_pay_mode?.text = "悦单"
                                if (feeMoney != null && feeMoney > 0) {
                                    tv_fee_amount.text = feeMoney.toString()
                                }
                            }
                        }
                    }
                }
            }
            "/service-company/return-order" -> {
                LogUtil.d(TAG, "---onReturnOrderSuccess--$msg")
                // Posts an event for listeners of the service-company order list, then closes the
                // host activity.
                EventBusUtils.post(AdminNewOrderEvent(1, "更新服务商订单列表"))
                if (activity != null) activity!!.finish()
            }
        }
    }

    /**
     * Stops the timer before the views are released; the next onViewCreated makes a new one.
     */
    override fun onDestroyView() {
        destroyTimer()
        super.onDestroyView()
    }

    /**
     * Cancels both the Timer and its task and drops the references, so a second call finds nulls
     * and does nothing.
     */
    private fun destroyTimer() {
        if (mTimer != null) {
            mTimer!!.cancel()
        }
        mTimer = null
        if (null != mTimerTask) {
            mTimerTask!!.cancel()
        }
        mTimerTask = null
    }

    override fun onDestroy() {
        isFirstLoad = true
        presenter?.detachView()
        super.onDestroy()
    }

    companion object {
        @JvmStatic
        fun newInstance(): DetailsFragment {
            val args = Bundle()
            val fragment = DetailsFragment()
            fragment.arguments = args
            return fragment
        }

        private const val TAG = "DetailsFragment"
    }
}
