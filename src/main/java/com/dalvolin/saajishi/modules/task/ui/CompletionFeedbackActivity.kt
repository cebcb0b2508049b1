/*
 * Collects what a driver enters when finishing a rescue task, checks it and sends it. The inputs
 * are arrival and trailer mileage, small-wheel count, fees and remarks. A normal run sends it as a
 * completion; a screen opened for rescue termination sends it as an order termination instead.
 * Task data comes from the local dbCurrentTask and dbOrderTaskInfo rows that initDB loads, and the
 * two injected presenters answer through the View callbacks. After a successful submit, a task
 * with a digit report must have that report uploaded first; the stored signature files then decide
 * whether a work order image is drawn, saved, compressed and uploaded before OrderCompleteActivity
 * opens. EventBus delivers network, payment and cancel events from initData until onDestroy.
 */
package com.dalvolin.saajishi.modules.task.ui

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View

import androidx.core.content.ContextCompat

import butterknife.OnClick

import com.dalvolin.saajishi.R
import com.dalvolin.saajishi.core.constants.Constants
import com.dalvolin.saajishi.core.eventbus.NetworkChangeEvent
import com.dalvolin.saajishi.core.utils.EventBusUtils
import com.dalvolin.saajishi.core.utils.JSONUtils
import com.dalvolin.saajishi.core.utils.NetworkUtil
import com.dalvolin.saajishi.dagger2.module.fragment.OrderPresenterModule
import com.dalvolin.saajishi.greendao.db.CurrentTaskDaoOpe
import com.dalvolin.saajishi.greendao.db.OrderTaskInfoDaoOpe
import com.dalvolin.saajishi.modules.details.ui.OrderDetailsActivity
import com.dalvolin.saajishi.modules.im.StartChatMgr
import com.dalvolin.saajishi.modules.main.presenter.OrderPresenter
import com.dalvolin.saajishi.modules.main.ui.MainActivity
import com.dalvolin.saajishi.modules.task.bean.MenuItem
import com.dalvolin.saajishi.modules.task.bean.WheelInfoBean
import com.dalvolin.saajishi.modules.workorder.bean.DigitReport
import com.dalvolin.saajishi.modules.workorder.bean.WorkOrderBean
import com.dalvolin.saajishi.modules.workorder.interfaces.SaveBitmapCallback
import com.dalvolin.saajishi.modules.workorder.utils.BitmapToPicUtils
import com.dalvolin.saajishi.tools.log.LogUtil
import com.dalvolin.saajishi.tools.oss.api.OssDigitReportUploadApi
import com.dalvolin.saajishi.view.dialog.DialogUtil
import com.dalvolin.saajishi.view.dialog.MenuItemDialog
import com.dalvolin.saajishi.view.dialog.ShowBottomSheetDialog
import com.dalvolin.saajishi.view.popupwindow.ChargeObjectPopup
import com.dalvolin.saajishi.core.utils.ToastUtils
import com.dalvolin.saajishi.tools.jpeg.LubanCompress
import com.dalvolin.saajishi.tools.listener.CompressListener

import java.io.File

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_completion_feedback.*

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Both presenters send their results back through the CompletionFeedbackContract.View and IView
 * callbacks below. Those callbacks drive the submit and work order chain.
 */
class CompletionFeedbackActivity : com.dalvolin.saajishi.view.base.BaseActivity(), com.dalvolin.saajishi.core.view.IView, com.dalvolin.saajishi.modules.task.contract.CompletionFeedbackContract.View {
    override fun initLayout() {
        setContentView(R.layout.activity_completion_feedback)
    }

    /**
     * Comes from the "taskId" extra and is 0 when the extra is missing. It is the key for both
     * database lookups, every presenter call and the cancel-event match.
     */
    private var mTaskId: Long = 0
    /**
     * Copied from the database row in initDB and stays 0 when no row is found. It is still passed
     * to ReceivableSetActivity and to the upload bean.
     */
    private var mOrderId: Long = 0
    /**
     * Nullable, but initView assigns it a non-null value from the intent (default false). Later
     * code unwraps it with !!.
     */
    private var isDestination: Boolean? = null
    /**
     * Loaded once in initDB. Its digitReport, reportUploaded, isSubmitFail, cancelRescue and
     * rescueFailed flags steer the submit and report flow.
     */
    private var mDbCurrentTask: com.dalvolin.saajishi.greendao.bean.dbCurrentTask? = null
    /**
     * Set only when an order info row exists. It feeds the call dialog, the chat menu entry and
     * the phone fields.
     */
    private var mOrderTaskInfo: com.dalvolin.saajishi.greendao.bean.dbOrderTaskInfo? = null
 
    /**
     * Defaults to 100 when the extra is absent. It is only forwarded to OrderCompleteActivity.
     */
    private var mNodeStatus: Int = 0

    /**
     * 支付方式
     */
    private var mPayMode: Int = 0
    /**
     * Read from the task row and only forwarded to OrderDetailsActivity.
     */
    private var mTaskStatus: Int = 0

    /**
     * 免拖公里
     */
    private var mFreeTrailerMileage: Float = 0.toFloat()
    /**
     * 超拖公里费用
     */
    private var mSuperKilometerPrice: Float = 0.toFloat()
    /**
     * The first payee from getPayObjectSuccess is the default name. A choice in the payee popup
     * replaces it.
     */
    private var mPayNameObject: String? = null
    /**
     * Injected by the Dagger component in initData. It resends offline nodes and uploads the digit
     * report, and the report reply comes back in onSuccess.
     */
    @Inject
    @JvmField
    var orderPresenter: OrderPresenter? = null
    /**
     * Injected with this activity as its view. It loads payees and the collected amount, sends
     * completion or termination, and fetches digit report info.
     */
    @Inject
    @JvmField
    var presenter: com.dalvolin.saajishi.modules.task.presenter.CompletionFeedbackPresenter? = null
    /**
     * The four phone fields are filled from dbOrderTaskInfo in initDB and dialed from the call
     * dialog in menuOnItemClick. Each stays null without an order info row.
     */
    private var carOwnerPhone: String? = null //车主电话
    private var clientPhone: String? = null //报案电话
    private var recipientPhone: String? = null
    private var reportPhone: String? = null

    /**
     * Each isSwitch flag starts true, meaning the section is expanded. Its header click in
     * onViewClicked flips the flag, swaps the arrow icon and shows or hides the section.
     */
    private var isSwitch1 = true//小轮信息
    private var isSwitch2 = true//收费标准
    private var isSwitch3 = true//其他费用
    private var isSwitch4 = true//付款信息
    private var isSwitch5 = true//送油信息
    /**
     * initDB adds four WheelInfoBean entries to this list at its end, whether or not a task row
     * was found.
     */
    private val wheelList = mutableListOf<WheelInfoBean>()
    private var mLimitLength: Int = 0
    /**
     * 取消救援
     */
    private var isCancelRescue: Boolean = false
    /**
     * 救援终止（取消救援、救援失败）
     */
    private var isRescueTermination: Boolean = false
    /**
     * 救援失败
     */
    private var isRescueFailed: Boolean = false
    /**
     * 电子工单是否上报成功
     */
    private var mReportUploaded: Boolean = false
    /**
     * 等待电子工单上报后继续的提交（是否终止申请）
     */
    private var mPendingTerminateApply: Boolean? = null
    /**
     * 参数收集
     */
    private var mPram: com.dalvolin.saajishi.modules.task.bean.CompleteInfo? = null
    /**
     * 到达里程
     */
    private var mArrivalsMileage: String? = null
    /**
     *拖车里程
     */
    private var mTrailerMileage: String? = null
    /**
     * 收费标准
     */
    private var mFeeStandard: Int = 0//0无收费标准1有收费标准
    /**
     * Not private because MenuClickListener passes it to the dialog. The tapped index maps to the
     * cases 0 to 4 of menuOnItemClick, in the order initRightMenu adds them.
     */
    val mMenuItemList = ArrayList<com.dalvolin.saajishi.modules.task.bean.MenuItem>()
    /**
     * Holds the payee choices built in getPayObjectSuccess. The popup's position indexes this same
     * list.
     */
    private val mMenuItems = ArrayList<com.dalvolin.saajishi.modules.task.bean.MenuItem>()

    /**
     * 操作原因
     */
    private var mReasons = StringBuilder()

    /**
     * setIntent keeps getIntent in step with the new intent, but only isRescueTermination is read
     * again. Other extras such as taskId are not, so the screen stays on its task. When the flag
     * is now true, the menu is rebuilt and the trailer mileage row is hidden.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        LogUtil.e(TAG, "---onNewIntent---")
        val intent = this.intent
        if (intent != null) {
            isRescueTermination = intent.getBooleanExtra("isRescueTermination", false)
            if(isRescueTermination){
                initRightMenu()
                if (isRescueTermination) {
                    rl_trailer.visibility = View.GONE//隐藏拖车里程
                } else {
                    rl_trailer.visibility = View.VISIBLE//显示拖车里程
                }
            }



        }
    }

    /**
     * Reads the launch extras and wires the back button, the menu button and the remark inputs.
     * nodeStatus defaults to 100 and the boolean extras to false.
     */
    override fun initView(savedInstanceState: Bundle?) {
        setImmerse(this)
        mTaskId = intent.getLongExtra("taskId", 0)
        mNodeStatus = intent.getIntExtra("nodeStatus", 100)
        isDestination = intent.getBooleanExtra("isDestination", false)
        isRescueTermination = intent.getBooleanExtra("isRescueTermination", false)
        setTitle(intent.getStringExtra("title"))
        // The left button does not finish this screen. It posts DriverMessageEvent(2, mTaskId) and
        // opens MainActivity, as the hardware back key also does.
        initLeftButton(true).setOnClickListener {
            EventBusUtils.post(com.dalvolin.saajishi.core.eventbus.DriverMessageEvent(2, mTaskId))
            MainActivity.startActivity(this)
        }
        initRightMenu()
        // One MenuItemDialog instance is reused for every tap on the right button.
        var dialog = MenuItemDialog(this)
        initRightButton(true, R.mipmap.ic_right_head).setOnClickListener(MenuClickListener(this, dialog))

        // The small-wheel remarks row appears only when the task requires remarks (writeWheelDesc
        // "1") and the count exceeds wheelLimit. With wheelLimit 2, typing 3 shows it and 2 hides
        // it. Clearing the field leaves the row as it was.
        et_to_wheel_count.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (!TextUtils.isEmpty(s.toString())) {
                    val num = Integer.parseInt(s.toString())
                    if (mDbCurrentTask?.writeWheelDesc == "1") {
                        if (num > mDbCurrentTask?.wheelLimit!!) {
                            ll_xiao_lun_remarks.visibility = View.VISIBLE
                        } else {
                            ll_xiao_lun_remarks.visibility = View.GONE
                        }
                    } else {
                        ll_xiao_lun_remarks.visibility = View.GONE
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }
        })
        // mLimitLength keeps the latest non-empty length. At 80 or more a toast is shown and
        // mReasons is not resynced. Below 80, mReasons is replaced by the field text, so checkbox
        // clicks append to what was typed. An empty field clears mReasons.
        et_wheel_remarks.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (!TextUtils.isEmpty(s)) {
                    //用一个值获取到字符串的长度
                    mLimitLength = s.length
                    LogUtil.d(TAG, "s: " + s.length)
                }
            }

            override fun afterTextChanged(s: Editable?) {
                if (TextUtils.isEmpty(s.toString())) mReasons.setLength(0)
                if (!TextUtils.isEmpty(s.toString())) {
                    if (mLimitLength >=80 ) {
                        com.dalvolin.saajishi.core.utils.ToastUtils.showToastCenter("只能输入这么多了")
                        return
                    } else {
                        //把备注内容都清空，放到reason中去判断
                        mReasons?.setLength(0)
                        //把备注内容和reason结合在一起，方便进行判断
                        mReasons?.append(et_wheel_remarks.text?.toString()!!)
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }
        })
        // Checking a reason checkbox appends its label plus "、", and unchecking removes it. For
        // example, a remark "A" followed by a box labelled "B" gives "AB、". setText then fires
        // the watcher above, which resyncs mReasons from the field.
        check_box_reason_1.setOnClickListener {
            toggleReason(check_box_reason_1.isChecked, (check_box_reason_1?.text as String?) + "、")
            setReason()
        }
        check_box_reason_2.setOnClickListener {
            toggleReason(check_box_reason_2.isChecked, (check_box_reason_2?.text as String?) + "、")
            setReason()
        }
        check_box_reason_3.setOnClickListener {
            toggleReason(check_box_reason_3.isChecked, (check_box_reason_3?.text as String?) + "、")
            setReason()
        }
    }

    private fun setReason() {
        // At 80 characters or more, the field is not rewritten, although toggleReason has already
        // changed mReasons. Below 80, the field is replaced with mReasons and the cursor moves to
        // the end.
        if(mReasons?.length!!>=80){
            com.dalvolin.saajishi.core.utils.ToastUtils.showToastCenter("只能输入这么多了")
            return
        }
        et_wheel_remarks?.setText(mReasons?.toString())
        et_wheel_remarks?.setSelection(et_wheel_remarks?.text?.length!!)
    }

    /**
     * Unchecking deletes only the first occurrence of the label, wherever it sits. With "X、Y、",
     * unchecking Y leaves "X、". If the user has already edited the label out of the text, nothing
     * is removed.
     */
    private fun toggleReason(checked: Boolean, label: String) {
        if (checked) {
            mReasons.append(label)
        } else {
            val index = mReasons.indexOf(label)
            if (index >= 0) mReasons.delete(index, index + label.length)
        }
    }


    /**
     * Injection has to come before initDB, because initDB calls the injected presenter for payees
     * and the collected amount. Registering on EventBus here pairs with the unregister in
     * onDestroy.
     */
    override fun initData() {
        com.dalvolin.saajishi.dagger2.component.activity.DaggerCompletionFeedbackActivityComponent.builder()
            .completionFeedbackActivityModule(com.dalvolin.saajishi.dagger2.module.activity.CompletionFeedbackActivityModule(this))
            .orderPresenterModule(OrderPresenterModule(this)).build().initCompletionFeedbackActivity(this)
        EventBusUtils.register(this)
        initDB()
    }

    private fun initDB() {
        // Everything below depends on this row. Without it, the task fields keep their defaults
        // and no presenter call is made.
        mDbCurrentTask = CurrentTaskDaoOpe.queryTaskId(mTaskId)
        val mCurrentTask = mDbCurrentTask
        if (mCurrentTask != null) {
            // These !! unwraps throw if the stored row has a null in any of these columns.
            mOrderId = mCurrentTask.orderId!!
            mTaskStatus = mCurrentTask.taskStatus!!
            mReportUploaded = mCurrentTask.reportUploaded!!//电子工单是否上报成功
            tv_faultPlateNumber.text = mCurrentTask.faultPlateNumber //车牌号
            tv_typeName.text = mCurrentTask.typeName//任务类型
            // The fuel delivery section is shown only when the type name equals this exact text.
            // It is never hidden again here.
            if ("送油" == mCurrentTask.typeName) {
                ll_song_you.visibility = View.VISIBLE
            }
            mSuperKilometerPrice = mCurrentTask.superKilometerPrice!!//超拖公里费用
            mFreeTrailerMileage = mCurrentTask.freeTrailerMileage!!//免拖公里
            mFeeStandard = mCurrentTask.feeStandard!!
            //有收费标准、不清楚收费标准。
            //收费标准 0无收费标准1有收费标准2不清楚收费标准
            if (1 == mFeeStandard) {
                radio_bt_2.isChecked = true
                radio_bt_3.isEnabled = false
                radio_bt_3.background = ContextCompat.getDrawable(this, R.drawable.radius_border_white_gray)
            } else if (mFeeStandard == 0) {
                radio_bt_3.isChecked = true
            }

            // Only destination tasks show the small-wheel section. They also show the trailer
            // mileage row, unless the screen handles a termination.
            if (isDestination!!) {
                if (isRescueTermination) {
                    rl_trailer.visibility = View.GONE//隐藏拖车里程
                } else {
                    rl_trailer.visibility = View.VISIBLE//显示拖车里程
                }
                ll_xiao_lun.visibility = View.VISIBLE//显示小轮显示
            }
            val mOrderTaskInfoTask = OrderTaskInfoDaoOpe.queryTaskId(mTaskId)//订单详情
            if (mOrderTaskInfoTask != null) {
                mOrderTaskInfo = mOrderTaskInfoTask
                carOwnerPhone = mOrderTaskInfoTask.carOwnerPhone
                clientPhone = mOrderTaskInfoTask.clientPhone
                recipientPhone = mOrderTaskInfoTask.recipientPhone
                reportPhone = mOrderTaskInfoTask.reportPhone
                // Both requests run only when the order info row exists. Their results arrive in
                // getPayObjectSuccess and getDriverCollectedSuccess.
                presenter?.getPayObject(mOrderId)
                presenter?.getDriverCollected(mTaskId)//已经收款金额接口
            }

        }
        // These four entries are added after the row check, so they are present even when no task
        // row was found.
        wheelList.add(WheelInfoBean(50F, 1))
        wheelList.add(WheelInfoBean(100F, 2))
        wheelList.add(WheelInfoBean(150F, 3))
        wheelList.add(WheelInfoBean(200F, 4))

    }

    /**
     * 初始化菜单
     */
    private fun initRightMenu() {
        // Clearing first lets onNewIntent call this again without duplicating entries. The five
        // labels always come in the order menuOnItemClick expects.
        mMenuItemList.clear()
        mMenuItemList.add(MenuItem("拨打电话"))
        mMenuItemList.add(MenuItem("救援终止"))
        mMenuItemList.add(MenuItem("收款"))
        mMenuItemList.add(MenuItem("查看订单详情"))
        mMenuItemList.add(MenuItem("在线客服"))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun networkChangeEvent(event: NetworkChangeEvent?) {
        // Only type 1 events that report the network as available trigger this. They resend
        // offline nodes and, if needed, the stored digit report.
        if (event != null && event.type == 1) {
            if (event.isAvailable) {
                if (orderPresenter != null) {
                    //可以上报离线节点
                    LogUtil.d(TAG, "上报离线节点")
                    orderPresenter?.onBatchUpdateNode(mTaskId)
                }
                updateDigitReport()
            }
        }
    }

    /**
     * 上报离线电子工单数据
     */
    private fun updateDigitReport() {
        // Sends the stored report only when the task has one that either failed before or was
        // never uploaded. It copies the stored fields into a DigitReport, and onSuccess handles
        // the reply by marking the row uploaded.
        if (mDbCurrentTask != null) {
            if (mDbCurrentTask?.digitReport!!) {
                val reportUploaded = mDbCurrentTask?.reportUploaded!!
                val isSubmitFail = mDbCurrentTask?.isSubmitFail!!
                if (isSubmitFail || !reportUploaded) {
                    LogUtil.d(TAG, "正在上报电子工单离线数据")
                    val report = DigitReport()
                    report.taskId = mDbCurrentTask?.taskId!!
                    report.publicNo = mDbCurrentTask?.publicNo!!
                    report.carInfo = mDbCurrentTask?.carInfo
                    report.environments = mDbCurrentTask?.environments
                    report.isErrorFlag = mDbCurrentTask?.errorFlag!!
                    report.errorMsg = mDbCurrentTask?.errorMsg
                    orderPresenter?.updateDigitReport(report)
                }
            }

        }
    }

    /**
     * 收款成功后触发的Event总线
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdatePayCompleteEvent(updatePayCompleteEvent: com.dalvolin.saajishi.core.eventbus.UpdatePayCompleteEvent) {
        val type = updatePayCompleteEvent.type
        LogUtil.d(TAG, "onUpdatePayCompleteEvent: " + updatePayCompleteEvent.extras)
        // Only type 2 reloads the collected amount shown in tv_amount. Other types are only
        // logged.
        if (type == 2) {
            presenter?.getDriverCollected(mTaskId)//已经收款金额接口
        }
    }

    /**
     * 当前订单取消后关闭页面
     * @param cancelTaskEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCancelTaskEvent(cancelTaskEvent: com.dalvolin.saajishi.core.eventbus.CancelTaskEvent) {
        val remoteMsg = cancelTaskEvent.data as String
        // Only typeId 1 messages are handled. They carry a JSON body, and the screen closes only
        // when its jnId equals this task's id: jnId 42 closes the screen for task 42 and no other.
        if (cancelTaskEvent.typeId == 1) {
            val jsonObject = JSONUtils.toJSONObject(remoteMsg)
            if (jsonObject != null) {
                val jnId = com.dalvolin.saajishi.core.utils.JSONUtils.getInt(jsonObject, "jnId").toLong()
                if (jnId == mTaskId) {
                    LogUtil.i(TAG, "onCancelTaskEvent:  取消订单: $jnId")
                    finish()
                }
            }
        }
    }

    /**
     * Cash sets pay mode 2 and unpaid sets 1, both with fee standard 1, and both open
     * ReceivableSetActivity. bt_submit only sets mode 0 and fee standard 0 without opening
     * anything. onSubmitPram later sends mFeeStandard.
     */
    @OnClick(R.id.bt_rescue_complete, R.id.bt_cash_payment, R.id.bt_unpaid, R.id.re_xiao_lun, R.id.bt_submit, R.id.rl_charge_object, R.id.re_mileage, R.id.rl_other, R.id.rl_pay, R.id.re_song_you, R.id.tv_offNote)
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.bt_rescue_complete -> {//提交参数
                onSubmitPram()
            }
            R.id.bt_cash_payment -> {//现金
                mPayMode = 2
                mFeeStandard = 1
                ReceivableSetActivity.startActivity(this, mOrderId, mTaskId, mPayMode)
            }
            R.id.bt_unpaid -> {//记欠款
                mPayMode = 1
                mFeeStandard = 1
                ReceivableSetActivity.startActivity(this, mOrderId, mTaskId, mPayMode)
            }
            R.id.bt_submit -> {//微信收款
                mPayMode = 0
                mFeeStandard = 0
            }
            R.id.re_song_you -> {
                isSwitch5 = !isSwitch5
                if (isSwitch5) {
                    iv_song_you_arrow.setBackgroundResource(R.mipmap.ic_service_arrow_up)
                    ll_song_you_show.visibility = View.VISIBLE
                } else {
                    iv_song_you_arrow.setBackgroundResource(R.mipmap.ic_service_arrow_down)
                    ll_song_you_show.visibility = View.GONE
                }
            }
            R.id.re_xiao_lun -> {
                isSwitch1 = !isSwitch1
                if (isSwitch1) {
                    iv_xiaolun_arrow.setBackgroundResource(R.mipmap.ic_service_arrow_up)
                    ll_xiao_lun_show.visibility = View.VISIBLE
                } else {
                    iv_xiaolun_arrow.setBackgroundResource(R.mipmap.ic_service_arrow_down)
                    ll_xiao_lun_show.visibility = View.GONE
                }
            }
            R.id.rl_charge_object -> {//收款对象
                // With exactly one payee there is nothing to choose, so no popup opens. With zero
                // payees the popup still opens, with an empty list.
                if (mMenuItems.size == 1) {
                    return
                }
                ChargeObjectPopup.show(object : ChargeObjectPopup.ItemOnClickListener {
                    override fun onItemClick(position: Int) {
                        LogUtil.d(TAG, "rl_collection_object:$position")
                        val menuItem = mMenuItems[position]
                        mPayNameObject = menuItem.title
                        tv_collection_object.text = menuItem.title
                    }
                }, this, view, this, mMenuItems)

            }
            R.id.re_mileage -> {//收费标准
                isSwitch2 = !isSwitch2
                if (isSwitch2) {
                    mileage_arrow.setBackgroundResource(R.mipmap.ic_service_arrow_up)
                    ll_mileage.visibility = View.VISIBLE
                } else {
                    mileage_arrow.setBackgroundResource(R.mipmap.ic_service_arrow_down)
                    ll_mileage.visibility = View.GONE
                }
            }
            R.id.rl_other -> {//其他费用
                isSwitch3 = !isSwitch3
                if (isSwitch3) {
                    other_arrow.setBackgroundResource(R.mipmap.ic_service_arrow_up)
                    ll_other.visibility = View.VISIBLE
                } else {
                    other_arrow.setBackgroundResource(R.mipmap.ic_service_arrow_down)
                    ll_other.visibility = View.GONE
                }
            }
            R.id.rl_pay -> {//付款信息
                isSwitch4 = !isSwitch4
                if (isSwitch4) {
                    pay_arrow_up.setBackgroundResource(R.mipmap.ic_service_arrow_up)
                    ll_pay.visibility = View.VISIBLE
                } else {
                    pay_arrow_up.setBackgroundResource(R.mipmap.ic_service_arrow_down)
                    ll_pay.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Builds a fresh CompleteInfo from the trimmed fields, and each optional value is set only
     * when non-empty. Arrival mileage must parse to a number above 0. "12.5" passes; "0" or "abc"
     * gets the below-zero toast; an empty field gets the fill-in toast. The first failing rule
     * shows a toast and nothing is sent.
     */
    private fun onSubmitPram() {
        mArrivalsMileage = et_arrivals_mileage.text.toString().trim { it <= ' ' }
        mTrailerMileage = et_trailer_mileage.text.toString().trim { it <= ' ' }//拖车里程
        val toWhellCount = et_to_wheel_count.text.toString().trim { it <= ' ' }//小轮个数
        val wheelRemarks = et_wheel_remarks.text.toString().trim { it <= ' ' }//小轮备注说明
        val toTolls = et_to_tolls.text.toString().trim { it <= ' ' }//高速费
        val WaitingTime = et_wait_time.text.toString().trim { it <= ' ' }//异常等待
        val InspectionFee = et_validation_car_fee.text.toString().trim { it <= ' ' }//验车费
        val ChargeObject = et_paid_wash_car_fee.text.toString().trim { it <= ' ' } //洗车费
        val AppFuelCostsFee = et_to_other_fee.text.toString().trim { it <= ' ' }//其他费用
        val OtherFeeDescribe = et_other_fee_describe.text.toString().trim { it <= ' ' }//其他费用描述
        val AppFuelLiter = et_you_amount.text.toString().trim { it <= ' ' }//送油加油量
        val AppFuelCosts = et_song_you_fee.text.toString().trim { it <= ' ' }//送油加油费

        val remarks = et_offNote.text.toString().trim { it <= ' ' }//收款备注

        mPram = com.dalvolin.saajishi.modules.task.bean.CompleteInfo()

        if (!TextUtils.isEmpty(mArrivalsMileage) && (mArrivalsMileage!!.toDoubleOrNull() ?: 0.0) > 0) {
            mPram?.setArriveMileage(mArrivalsMileage)
            // Destination tasks that are not being terminated need a trailer mileage that parses
            // above 0. During a termination it is neither checked nor set.
            if (isDestination!!) {
                if (!isRescueTermination) {//不是退单操作才要判断
                    if (TextUtils.isEmpty(mTrailerMileage)) {
                        com.dalvolin.saajishi.core.utils.ToastUtils.showToastCenter("请填写拖车里程")
                        return
                    } else if (!((mTrailerMileage!!.toDoubleOrNull() ?: 0.0) > 0)) {
                        com.dalvolin.saajishi.core.utils.ToastUtils.showToastCenter("不能添加小于 0 拖车里程")
                        return
                    } else {
                        mPram?.setTrailerMileage(mTrailerMileage)
                    }
                }
            }
            if (mDbCurrentTask?.writeWheelDesc == "1") {
                if (!TextUtils.isEmpty(toWhellCount)) {
                    // When remarks are required, a wheel count above wheelLimit needs remarks.
                    // With limit 2, count 3 and empty remarks, the submit stops here.
                    if (Integer.parseInt(toWhellCount) > mDbCurrentTask?.wheelLimit!! && TextUtils.isEmpty(wheelRemarks)) {
                        com.dalvolin.saajishi.core.utils.ToastUtils.showToastCenter("请填写小轮备注说明")
                        return
                    }
                }
            }

            if (!TextUtils.isEmpty(toWhellCount)) {
                mPram?.setSmallWheelNum(toWhellCount)
            }
            if (!TextUtils.isEmpty(wheelRemarks)) {
                mPram?.setSmallWheelRemarks(wheelRemarks)
            }
            if (!TextUtils.isEmpty(toTolls)) {
                mPram?.setGoTolls(toTolls)
            }
            if (!TextUtils.isEmpty(WaitingTime)) {
                mPram?.setWaitingTime(WaitingTime)
            }
            if (!TextUtils.isEmpty(InspectionFee)) {
                mPram?.setInspectionFee(InspectionFee)
            }
            if (!TextUtils.isEmpty(ChargeObject)) {
                mPram?.setWashFee(ChargeObject)
            }
            if (!TextUtils.isEmpty(AppFuelCostsFee)) {
                mPram?.setGoOtherCosts(AppFuelCostsFee)
            }
            // The hint text itself is not sent as a description.
            if (!TextUtils.isEmpty(OtherFeeDescribe) && "请输入其它费用描述" != OtherFeeDescribe) {
                mPram?.setOtherFeeDes(OtherFeeDescribe)
            }
            if (!TextUtils.isEmpty(AppFuelLiter)) {
                mPram?.setAppFuelLiter(AppFuelLiter)
            }
            if (!TextUtils.isEmpty(remarks)) {
                mPram?.setOffNote(remarks)
            }
            if (!TextUtils.isEmpty(AppFuelCosts)) {
                mPram?.setAppFuelCosts(AppFuelCosts)
            }

            // The creation time is sent as epoch milliseconds in string form.
            mPram?.setCreateTime(System.currentTimeMillis().toString() + "")
            mPram?.setFeeStandard(mFeeStandard)
            // A trailer mileage above the free distance asks for confirmation first. With 10 free
            // km and 15 entered, the dialog quotes mSuperKilometerPrice per km, and only "确认完成"
            // submits; cancel does nothing. These cases submit directly: free mileage 0, an empty
            // or non-numeric trailer mileage, or a value not above the free distance.
            if (mFreeTrailerMileage != 0f) {
                if (!TextUtils.isEmpty(mTrailerMileage)) {
                    if ((mTrailerMileage!!.toFloatOrNull() ?: 0f) > mFreeTrailerMileage) {
                        val dialogUtil = DialogUtil("取消", "确认完成")
                        dialogUtil.showDialog(this, "温馨提示", "此订单已超出免拖公里范围，请按$mSuperKilometerPrice" + "元/公里收取超公里数费用", object : DialogUtil.IDialogClick {
                            override fun onClick(view: View) {
                                onCompletionFeedback()
                            }
                        }, object : DialogUtil.IDialogClick {
                            override fun onClick(view: View) {
                            }
                        })
                        return
                    }
                }
                onCompletionFeedback()
            } else {
                onCompletionFeedback()
            }
        }else if(!TextUtils.isEmpty(mArrivalsMileage)) {
            com.dalvolin.saajishi.core.utils.ToastUtils.showToastCenter("不能添加小于 0 到达里程")
            return
        } else{
            com.dalvolin.saajishi.core.utils.ToastUtils.showToastCenter("请填写到达里程")
            return
        }
    }

    /**
     * 确认完成
     */
    private fun onCompletionFeedback() {
        // A termination goes through onRescueTermination. Otherwise the completion is sent only
        // while a network is available, and taskUpdateCompleteSuccess handles the reply.
        if (isRescueTermination) {
            onRescueTermination()
        } else {
            if (!NetworkUtil.checkNetworkAvailable(this)) {
                hideProgress()
                com.dalvolin.saajishi.core.utils.ToastUtils.showToastCenter("请等网络通畅后报数！！！")
                return
            }

            presenter?.taskUpdateComplete(mTaskId, mPram)
        }
    }

    /**
     * 救援终止处理
     */
    private fun onRescueTermination() {
        // Reads the stored cancel and failure flags. Cancel sends orderTerminate with code 6 and
        // failure with code 4. If both flags are set, two requests go out; if neither is set,
        // nothing is sent and no toast appears. Replies arrive in orderTerminateSuccess.
        if (mDbCurrentTask != null) {
            isCancelRescue = mDbCurrentTask?.cancelRescue!!//取消救援
            isRescueFailed = mDbCurrentTask?.rescueFailed!!//救援失败
            val orderTerminationDescription = mDbCurrentTask?.orderTerminationDescription
            if (NetworkUtil.checkNetworkAvailable(this)) {
                if (isCancelRescue) {
                    presenter?.orderTerminate(mTaskId, 6, orderTerminationDescription, mPram)//取消救援
                }
                if (isRescueFailed) {
                    presenter?.orderTerminate(mTaskId, 4, orderTerminationDescription, mPram)
                }
            } else {
                com.dalvolin.saajishi.core.utils.ToastUtils.showToastCenter("请等网络通畅后报数！！！")
            }

        }
    }

    /*点击*/
    fun menuOnItemClick(position: Int) {
        when (position) {
            0 -> {
                ShowBottomSheetDialog.getDetailsDialPhoneDialog(this, mOrderTaskInfo, object : ShowBottomSheetDialog.DialPhoneListener {
                    override fun dialPhone1() {
                        //拨打车主手机
                        com.dalvolin.saajishi.core.utils.AppUtil.CallPhone(this@CompletionFeedbackActivity, this@CompletionFeedbackActivity, mTaskId, carOwnerPhone)
                    }

                    override fun dialPhone2() {
                        //报案电话
                        com.dalvolin.saajishi.core.utils.AppUtil.CallPhone(this@CompletionFeedbackActivity, this@CompletionFeedbackActivity, mTaskId, clientPhone)
                    }

                    override fun dialPhone3() {
                        //受理电话
                        com.dalvolin.saajishi.core.utils.AppUtil.CallPhone(this@CompletionFeedbackActivity, this@CompletionFeedbackActivity, mTaskId, reportPhone)
                    }

                    override fun dialPhone4() {
                        //接车人电话
                        com.dalvolin.saajishi.core.utils.AppUtil.CallPhone(this@CompletionFeedbackActivity, this@CompletionFeedbackActivity, mTaskId, recipientPhone)
                    }

                    override fun dialPhone5() {
                        //客服电话
                        val mCustomerPhone = "01012345678"
                        com.dalvolin.saajishi.core.utils.AppUtil.CallPhone(this@CompletionFeedbackActivity, this@CompletionFeedbackActivity, mTaskId, mCustomerPhone)
                    }
                }).show()

            }
            // A new termination is refused while this screen already handles one.
            1 -> if (isRescueTermination) {//救援终止
                com.dalvolin.saajishi.core.utils.ToastUtils.showToastCenter("已经在订单终止中")
            }else{
                OrderTerminateActivity.startActivity(this, mTaskId, Constants.RESCUE_FAILED, "")
            }
            2 -> ReceivableSetActivity.startActivity(this, mOrderId, mTaskId, 2)
            3 -> {//查看订单详情
                val bundle = Bundle()
                bundle.putLong("taskId", mTaskId)
                bundle.putLong("orderId", mOrderId)
                bundle.putString("title", mDbCurrentTask?.faultPlateNumber)
                bundle.putString("typeName", mDbCurrentTask?.typeName)
                bundle.putInt("position", 0)//要显示的tab
                bundle.putInt("taskStatus", mTaskStatus)
                // The boolean is sent as 1 or 0.
                bundle.putInt("haveDestination", if (isDestination!!) 1 else 0)
                bundle.putBoolean("reportUploaded", mReportUploaded)
                OrderDetailsActivity.startActivity(this, bundle)

            }
            // Chat needs the order info row. Without it, the tap does nothing.
            4 -> if (mOrderTaskInfo != null) {//在线客服
                val isPlatForm = mOrderTaskInfo!!.isPlatForm
                StartChatMgr.startChat(isPlatForm, mOrderTaskInfo?.orderNumber, mOrderTaskInfo?.caseNo, this)
            }
        }
    }

    /**
     * The first loop runs only once: it takes the first payee as the default name and pay mode,
     * then breaks. The second loop copies every payee into mMenuItems in list order. A null or
     * empty list leaves mMenuItems empty and the previous name on screen.
     */
    override fun getPayObjectSuccess(payObjectList: ArrayList<com.dalvolin.saajishi.modules.task.bean.PayObjectInfo>?) {
        mMenuItems.clear()
        if (payObjectList != null && payObjectList.size > 0) {
            for (i in payObjectList.indices) {
                val payObject = payObjectList[0]
                mPayNameObject = payObject.name
                tv_collection_object.text = mPayNameObject
                mPayMode = payObject.chargeMode//支付方式

                break
            }
            for (i in payObjectList.indices) {
                val payObject = payObjectList[i]
                val menuItem = com.dalvolin.saajishi.modules.task.bean.MenuItem()
                menuItem.payId = payObject.id
                menuItem.title = payObject.name
                menuItem.chargeMode = payObject.chargeMode//支付方式
                menuItem.feeMoney = payObject.feeMoney//支付金额
                mMenuItems.add(menuItem)
                LogUtil.d(TAG, "getPayObjectSuccessful:  " + payObject.name + "  " + payObject.id)
            }
        }
    }

    override fun getDriverCollectedSuccess(amount: Float) {
        LogUtil.d(TAG, "获取已经支付的金额：: $amount")
        // %s formats the float as Kotlin prints it, so 120f shows as "120.0".
        tv_amount.text = String.format("%s", amount)
    }

    /**
     * 任务完成提交回调
     * @param msg
     */
    override fun taskUpdateCompleteSuccess(status: Int, msg: String) {
        LogUtil.d(TAG, "TaskUpdateCompleteSuccessful:$msg")
        // Status 200 or 115 moves on to the work order step. Any other status only shows the
        // server message.
        if (200 == status || 115 == status) {
            onGenerateElectronicOrder(false)
        } else {
            com.dalvolin.saajishi.core.utils.ToastUtils.showToastCenter(msg)
        }

    }

    /**
     * 生成电子工单数据
     */
    private fun onGenerateElectronicOrder(isTerminateApply: Boolean) {
        // Chooses the next step after a successful submit; nothing happens without a task row. A
        // task without a digit report goes straight to startOrderCompleteActivity. If the report
        // is not uploaded yet, the flag waits in mPendingTerminateApply while the upload starts,
        // and onSuccess calls this again. With an uploaded report, the complete button is disabled
        // against a second submit, and the info request uses kind 1 for termination, 2 for
        // destination tasks and 3 otherwise.
        if (mDbCurrentTask != null) {
            val digitReport = mDbCurrentTask?.digitReport //是否默认填写了工单
            if (digitReport!!) {
                val reportUploaded = mDbCurrentTask?.reportUploaded!!
                if (reportUploaded) {
                    bt_rescue_complete.isClickable = false
                    bt_rescue_complete.isEnabled = false
                    //回填了电子工单到了工单页
                    if (isRescueTermination) {//救援终止
                        //获取电子工单数统计
                        processWorkOrder(mDbCurrentTask!!, 1, isTerminateApply)
                    } else {
                        if (isDestination!!) {//如果是要到达目的地的订单I节点
                            //获取电子工单数统计
                            processWorkOrder(mDbCurrentTask!!, 2, isTerminateApply)
                        } else {
                            //获取电子工单数统计
                            processWorkOrder(mDbCurrentTask!!, 3, isTerminateApply)
                        }
                    }
                } else {
                    mPendingTerminateApply = isTerminateApply
                    updateDigitReport()
                }
            } else {
                startOrderCompleteActivity(isTerminateApply)
            }
        }
    }

    /**
     * 处理电子工单生成签名图数据
     *
     * @param currentTask
     */
    private fun processWorkOrder(currentTask: com.dalvolin.saajishi.greendao.bean.dbCurrentTask, status: Int, isTerminateApply: Boolean) {
        presenter?.getDigitReportInfo(mTaskId, currentTask, status, isTerminateApply)
    }

    /**
     * 生成电子工单签名图
     *
     * @param currentTask
     */
    private fun generateWorkOrderData(currentTask: com.dalvolin.saajishi.greendao.bean.dbCurrentTask?, isTerminateApply: Boolean) {
        showProgress()
        setProgressCancelable(true)
        setProgressContent("正在生成电子工单....")
        if (currentTask != null) {
            currentTask.smallWheelRemarks = et_wheel_remarks.text.toString().trim { it <= ' ' }
        }
        // At 4 bytes per ARGB_8888 pixel, 4600 by 6800 takes 125,120,000 bytes. The bitmap is
        // filled white before BitmapToPicUtils draws on it.
        val bitmap = Bitmap.createBitmap(4600, 6800, Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(Color.parseColor("#FFFFFFFF"))
        LogUtil.i(TAG, "开始生成电子工单")
        if (currentTask != null) {
            currentTask.localEstimatedArrivalMileage = mArrivalsMileage//到达里程
        }
        if (currentTask != null) {
            currentTask.localEstimatedTrailerMileage = mTrailerMileage
        }
        // The order info row is queried again here instead of reusing mOrderTaskInfo.
        BitmapToPicUtils.onGenerateElectronicOrder(bitmap, currentTask, OrderTaskInfoDaoOpe.queryTaskId(mTaskId))
        LogUtil.i(TAG, "生成电子工单完成")
        saveBitmapToFile(bitmap, isTerminateApply)
    }

    /**
     * 终止订单成功回调
     * @param msg
     */
    override fun orderTerminateSuccess(status: Int, msg: String) {
        LogUtil.d(TAG, "orderTerminateSuccess  $msg")
        // 200 continues as a normal completion. 220 continues as a termination application, which
        // ends at MainActivity instead of OrderCompleteActivity. Other statuses only show the
        // message.
        when (status) {
            200 -> onGenerateElectronicOrder(false)
            220 ->
                //可以生成电子工单数
                onGenerateElectronicOrder(true)
            else -> com.dalvolin.saajishi.core.utils.ToastUtils.showToastCenter(msg)
        }
    }

    /**
     * A termination application posts DriverMessageEvent(2, mTaskId) and opens MainActivity
     * without finishing this screen. Otherwise the title is "救援失败" when the rescue failed, even if
     * it was also cancelled, "取消救援" when it was only cancelled, and empty when neither; a normal
     * completion uses "订单完成". OrderCompleteActivity then opens and this screen finishes.
     */
    fun startOrderCompleteActivity(isTerminateApply: Boolean) {
        if (isTerminateApply) {
            EventBusUtils.post(com.dalvolin.saajishi.core.eventbus.DriverMessageEvent(2, mTaskId))
            MainActivity.startActivity(this)
        } else {
            var title: String
            if (isRescueTermination) {
                title =  if (isCancelRescue) "取消救援" else ""
                if (isRescueFailed) {
                    title="救援失败"
                }
            } else {
                title="订单完成"
            }
            OrderCompleteActivity.startActivity(this, mTaskId, mNodeStatus, isDestination!!, title, isRescueTermination)
            finish()
        }
    }

    /**
     * A saved image is compressed and uploaded (SaveCallback); a failed save only hides the
     * progress.
     */
    private fun saveBitmapToFile(bitmap: Bitmap, isTerminateApply: Boolean) {
        BitmapToPicUtils.saveBitmapToFile(this, bitmap, "电子工单", SaveCallback(this, isTerminateApply))
    }

    /**
     * fileType 7 marks the upload as the work order image. Success hides progress and continues to
     * completion; failure hides progress and shows a toast (PicUploadCallback).
     */
    fun onUploadPic(picPath: String, isTerminateApply: Boolean) {
        showProgress()
        setProgressCancelable(true)
        val bean = WorkOrderBean()
        bean.fileType = 7
        bean.localImg = picPath
        bean.taskId = mTaskId
        bean.orderId = mOrderId

        OssDigitReportUploadApi(bean, true, PicUploadCallback(this, isTerminateApply))
    }

    /**
     * The "/task/operate-digit-report" response marks the database row as uploaded and clears its
     * failure flag; a submit that waited for it goes on.
     */
    override fun onSuccess(status: Int, msg: String?, o: Any?, type: String?) {
        if ("/task/operate-digit-report" == type) {
            val currentTaskDaoOpe = CurrentTaskDaoOpe.queryTaskId(mTaskId)
            if (currentTaskDaoOpe != null) {
                currentTaskDaoOpe.isSubmitFail = false
                currentTaskDaoOpe.reportUploaded = true
                CurrentTaskDaoOpe.updateTask(currentTaskDaoOpe)//更新电子工单数上报成功
                LogUtil.i(TAG, "电子工单离线数据上报请求成功")
            }
            // let captures the value, and the field is cleared before resuming. A later report
            // reply therefore does not run the step twice, and a report sent only from a network
            // event resumes nothing.
            mPendingTerminateApply?.let { mPendingTerminateApply = null; onGenerateElectronicOrder(it) }
        }
    }

    /**
     * Decides whether to draw the work order image. Every fallback sets isSubmitWorkOrder on the
     * in-memory task and goes straight to completion. When the reply flags an error, a missing
     * local damage photo ends here; an existing photo still goes through the type checks. Type 1
     * needs localTechSign and techSign, type 2 the customer and recipient signatures, type 3 the
     * customer signature. Each needs both fields non-empty and the local file present. A reply
     * without digitReport only logs.
     */
    override fun getDigitReportInfoSuccess(msg: String?, digitCountReport: com.dalvolin.saajishi.modules.workorder.bean.DigitCountReport?, currentTask: com.dalvolin.saajishi.greendao.bean.dbCurrentTask?, type: Int, isTerminateApply: Boolean) {
        if (digitCountReport?.digitReport != null) {
            val isErrorFlag = digitCountReport?.digitReport?.isErrorFlag!!
            if (isErrorFlag) {//jnId订单故障上报已完成
                //不需要再更新工单数了，而且可以提交成功。
                if (TextUtils.isEmpty(currentTask?.localVehicleDamage)) {
                    currentTask?.isSubmitWorkOrder = true
                    startOrderCompleteActivity(isTerminateApply)
                    return
                } else {
                    val localVehicleDamage = currentTask?.localVehicleDamage
                    if (File(localVehicleDamage).exists()) {
                        //存在就需要生成
                    } else {
                        currentTask?.isSubmitWorkOrder = true
                        startOrderCompleteActivity(isTerminateApply)
                        return
                    }
                }
            }
            when (type) {
                1 -> {
                    if (TextUtils.isEmpty(currentTask?.localTechSign) || TextUtils.isEmpty(currentTask?.techSign)) {
                        currentTask?.isSubmitWorkOrder = true
                        startOrderCompleteActivity(isTerminateApply)
                        return
                    } else {
                        val localTechSign = currentTask?.localTechSign
                        if (File(localTechSign).exists()) {
                            //存在就需要生成
                        } else {
                            currentTask?.isSubmitWorkOrder = true
                            startOrderCompleteActivity(isTerminateApply)
                            return
                        }
                    }
                    generateWorkOrderData(currentTask, isTerminateApply)
                }
                2 -> {
                    if (TextUtils.isEmpty(currentTask?.localCustomerSign) || TextUtils.isEmpty(currentTask?.localRecipientSign)
                            || TextUtils.isEmpty(currentTask?.customerSign) || TextUtils.isEmpty(currentTask?.recipientSign)) {
                        currentTask?.isSubmitWorkOrder = true
                        startOrderCompleteActivity(isTerminateApply)
                        return
                    } else {
                        val localCustomerSign = currentTask?.localCustomerSign
                        if (File(localCustomerSign).exists()) {

                        } else {
                            currentTask?.isSubmitWorkOrder = true
                            startOrderCompleteActivity(isTerminateApply)
                            return
                        }
                        val localRecipientSign = currentTask?.localRecipientSign
                        if (File(localRecipientSign).exists()) {
                            //存在就需要生成
                        } else {
                            currentTask?.isSubmitWorkOrder = true
                            startOrderCompleteActivity(isTerminateApply)
                            return
                        }
                    }
                    //开始生成
                    generateWorkOrderData(currentTask, isTerminateApply)
                }
                3 -> {
                    if (TextUtils.isEmpty(currentTask?.localCustomerSign) || TextUtils.isEmpty(currentTask?.customerSign)) {
                        currentTask?.isSubmitWorkOrder = true
                        startOrderCompleteActivity(isTerminateApply)
                        return
                    } else {
                        val localCustomerSign = currentTask?.localCustomerSign
                        if (File(localCustomerSign).exists()) {
                            //开始生成
                            generateWorkOrderData(currentTask, isTerminateApply)

                        } else {
                            currentTask?.isSubmitWorkOrder = true
                            startOrderCompleteActivity(isTerminateApply)
                            return
                        }
                    }
                }
                else -> {
                }
            }
        } else {
            LogUtil.i(TAG, "未填写电子工单")
        }
    }

    override fun onDestroy() {
        // Detaching the presenter and unregistering from EventBus here stop late replies and
        // events from reaching this finished screen's views.
        presenter?.detachView()
        EventBusUtils.unregister(this)
        LogUtil.d(TAG, "onDestroy")
        super.onDestroy()
    }

    /**
     * Back behaves like the left button, posting DriverMessageEvent(2, mTaskId) and opening
     * MainActivity. The key is then still passed to the superclass.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //返回按钮
            EventBusUtils.post(com.dalvolin.saajishi.core.eventbus.DriverMessageEvent(2, mTaskId))
            MainActivity.startActivity(this)

        }
        return super.onKeyDown(keyCode, event)
    }

    companion object {
        private const val TAG = "CompletionFeedbackActivity"

        @JvmStatic
        fun startActivity(context: Context, taskId: Long, nodeStatus: Int, isDestination: Boolean, title: String?, isRescueTermination: Boolean) {
            val intent = Intent(context, CompletionFeedbackActivity::class.java)
            intent.putExtra("nodeStatus", nodeStatus)
            intent.putExtra("isDestination", isDestination)
            intent.putExtra("title", title)
            intent.putExtra("taskId", taskId)
            intent.putExtra("isRescueTermination", isRescueTermination)
            context.startActivity(intent)
        }
    }


    /**
     * Reads the activity's current mMenuItemList on each click, so items rebuilt by onNewIntent
     * appear on the next tap.
     */
    internal class MenuClickListener(
        private val activity: CompletionFeedbackActivity,
        private val dialog: MenuItemDialog
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            dialog.showMenuItemDialog(
                activity,
                activity.mMenuItemList,
                object : MenuItemDialog.ItemOnClickListener {
                    override fun onItemClick(which: Int) {
                        activity.menuOnItemClick(which)
                    }
                }
            )
        }
    }

    /**
     * Upload results may arrive off the main thread, so both outcomes switch to the UI thread
     * before touching progress. Success moves to completion with the captured isTerminateApply.
     * Failure leaves the user on this screen. Progress updates are ignored.
     */
    internal class PicUploadCallback(
        private val activity: CompletionFeedbackActivity,
        private val isTerminateApply: Boolean
    ) : OssDigitReportUploadApi.PicUploadListener {

        override fun onPicUploadProgress(currentSize: Long, maxSize: Long) {
        }

        override fun onPicUploadSuccess(picHttpPath: String) {
            activity.runOnUiThread(Runnable {
                LogUtil.d("CompletionFeedbackActivity", "电子工单上传完成: $picHttpPath")
                activity.hideProgress()
                activity.startOrderCompleteActivity(isTerminateApply)
            })
        }

        override fun onPicUploadFailure(exception: String) {
            LogUtil.e("CompletionFeedbackActivity", "电子工单上传失败$exception")
            activity.runOnUiThread {
                activity.hideProgress()
                ToastUtils.showToastCenter("图片上传失败")
            }
        }
    }

    internal class SaveCallback(
        private val activity: CompletionFeedbackActivity,
        private val isTerminateApply: Boolean
    ) : SaveBitmapCallback() {
        /**
         * The save progress is hidden before compression starts, and compression shows it again.
         * An existing compressed file is uploaded through onUploadPic on the UI thread. A missing
         * file leaves the progress showing. A compression error only hides it.
         */
        override fun onSuccess(fileName: File) {
            super.onSuccess(fileName)
            LogUtil.i(
                "CompletionFeedbackActivity",
                "电子工单保存 onSuccess: " + fileName.absolutePath
            )
            activity.hideProgress()
            LubanCompress.picCompress(activity, fileName, object : CompressListener {
                override fun onStart() {
                    activity.showProgress()
                }

                override fun onSuccess(file: File) {
                    LogUtil.i("CompletionFeedbackActivity", "电子工单压缩完成")
                    if (file.exists()) {
                        activity.runOnUiThread {
                            activity.hideProgress()
                            activity.onUploadPic(file.absolutePath, isTerminateApply)
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    LogUtil.i("CompletionFeedbackActivity", "电子工单压缩失败")
                    activity.runOnUiThread {
                        activity.hideProgress()
                    }
                }
            })
        }

        override fun onFail(error: Exception) {
            super.onFail(error)
            activity.runOnUiThread {
                activity.hideProgress()
            }
            LogUtil.e("CompletionFeedbackActivity", "电子工单保存 onFail: " + error.message)
            error.printStackTrace()
        }
    }

    object EmptyDialogClick : DialogUtil.IDialogClick {
        override fun onClick(view: View?) {
        }
    }
}
