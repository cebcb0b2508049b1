/*
 * Shows the end screen for one task. It saves the task's local status, shows the order number, the
 * count of pending tasks and the charge records, and after 60 seconds runs the same action as the
 * new-task button. A Timer posts one message each second to a main-looper Handler, which updates
 * the button text and, at zero, stops the timer and calls btNewTask. Server replies come back
 * through onSuccess, keyed by request path, and go to the pay-list builder, the parking handler or
 * the no-return step. initData depends on mTaskId, which initView reads from the intent.
 */
package com.dalvolin.saajishi.modules.task.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.dalvolin.saajishi.R
import com.dalvolin.saajishi.core.eventbus.CancelTaskEvent
import com.dalvolin.saajishi.core.eventbus.DriverMessageEvent
import com.dalvolin.saajishi.core.utils.ActivityUtils
import com.dalvolin.saajishi.core.utils.EventBusUtils
import com.dalvolin.saajishi.core.utils.JSONUtils
import com.dalvolin.saajishi.core.utils.ResUtils
import com.dalvolin.saajishi.core.utils.SPUtil
import com.dalvolin.saajishi.core.utils.StringUtils
import com.dalvolin.saajishi.core.utils.ToastUtils
import com.dalvolin.saajishi.core.view.IView
import com.dalvolin.saajishi.dagger2.component.activity.DaggerOrderCompleteActivityComponent
import com.dalvolin.saajishi.dagger2.module.activity.OrderCompletionActivityModule
import com.dalvolin.saajishi.greendao.db.CurrentTaskDaoOpe
import com.dalvolin.saajishi.modules.details.bean.CustomerPayRecord
import com.dalvolin.saajishi.modules.main.ui.MainActivity
import com.dalvolin.saajishi.modules.task.bean.ReturnParkingInfo
import com.dalvolin.saajishi.modules.task.presenter.OrderCompletePresenter
import com.dalvolin.saajishi.tools.NodeStatusUtils
import com.dalvolin.saajishi.tools.log.LogUtil
import com.dalvolin.saajishi.view.base.BaseActivity
import java.text.MessageFormat
import java.util.Timer
import java.util.TimerTask
import javax.inject.Inject
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class OrderCompleteActivity : BaseActivity(), IView, View.OnClickListener {
    /**
     * Dagger injects this in initData, so it stays null until then; every use goes through a safe
     * call.
     */
    @JvmField
    @Inject
    var presenter: OrderCompletePresenter? = null
    /**
     * The Timer thread only posts messages; all view work runs on the main looper in mHandler.
     * Both fields are cancelled when the count reaches zero and in onDestroy.
     */
    private var mTimer: Timer? = null
    private var mTimerTask: TimerTask? = null

    //  每秒刷新新任务按钮上的倒计时
    private val mHandler: Handler = object : Handler(Looper.getMainLooper()) {
        // This runs on the main thread, so it can change views. Any message code other than
        // CURRENT_TASK_COUNT_DOWN is ignored.
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                CURRENT_TASK_COUNT_DOWN -> {
                    //   倒计时结束后自动执行新任务
                    if (findViewById<View>(R.id.bt_new_task) != null) {
                        val textView = findViewById<TextView>(R.id.bt_new_task)
                        textView.text =
                            MessageFormat.format("\u65B0\u4EFB\u52A1({0}s)", countDown)
                    }
                    // The count is shown before it is decremented. Tick 1 shows "60s", and tick 60
                    // shows "1s", drops the count to 0, stops the timer and fires btNewTask once,
                    // about 60 s after start.
                    countDown--
                    if (countDown <= 0) {
                        // The timer is cancelled before btNewTask so that no further ticks are
                        // scheduled.
                        destroyTimer()
                        btNewTask()
                    }
                }
            }
        }
    }
    /**
     * Starts at 60, and only mHandler decrements it.
     */
    private var countDown = 60
    /**
     * Copied from the local task record in initData. It stays 0 when there is no record and is
     * passed as a string to the parking lookup.
     */
    private var mRescueCarId: Long = 0
    /**
     * Read from the "taskId" extra with a default of 0. It keys every local status update, the
     * payment lookup and the cancel-event match.
     */
    private var mTaskId: Long = 0
    /**
     * Must be exactly "取消救援" or "救援失败" to pick the termination branches in initView and btNewTask.
     * Any other value falls through to order completion.
     */
    private var mTitle: String? = null
    override fun initLayout() {
        setContentView(R.layout.activity_order_complerrion)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The matching unregister is in onDestroy.
        EventBusUtils.register(this)

        mTitle = intent?.getStringExtra("title")
        mTaskId = intent?.getLongExtra("taskId", 0)!!

        // Termination mode hides the return button and, for the two exact titles, shows the
        // failure image and text. Otherwise it stores local status 11 and runs the node step for
        // the stored task.
        if (intent.getBooleanExtra("isRescueTermination", false)) {
            findViewById<TextView>(R.id.bt_perform_return).visibility = View.GONE
            if ("取消救援" == mTitle) {
                findViewById<ImageView>(R.id.iv_image_example).setBackgroundResource(R.mipmap.ic_order_failure)
                findViewById<TextView>(R.id.tv_text_example).text = "取消救援"
            }
            if ("救援失败" == mTitle) {
                findViewById<ImageView>(R.id.iv_image_example).setBackgroundResource(R.mipmap.ic_order_failure)
                findViewById<TextView>(R.id.tv_text_example).text = "救援失败"
            }
        } else {
            CurrentTaskDaoOpe.updateCurrentStatus(mTaskId, 11)
            CurrentTaskDaoOpe.queryTaskId(mTaskId)?.let { NodeStatusUtils.PerformStep(it) }
        }
        setImmerse(this)
        // If there is no "title" extra, toString on null makes the title the text "null".
        title = mTitle.toString() + ""
        val intent = Intent(this@OrderCompleteActivity, MainActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        // Passes an intent to MainActivity with CLEAR_TOP to the base class's left button.
        initLeftButton(false, intent)
        // The task runs on the Timer thread, so it only obtains and posts a message.
        mTimerTask = object : TimerTask() {
            override fun run() {
                val message = Message.obtain()
                message.what = CURRENT_TASK_COUNT_DOWN
                mHandler?.sendMessage(message)
            }
        }
        mTimer = Timer()
        // Both the first delay and the period are 1000 ms.
        mTimer?.schedule(mTimerTask, 1000, 1000)
        findViewById<TextView>(R.id.bt_perform_return).setOnClickListener(this)
        findViewById<TextView>(R.id.bt_new_task).setOnClickListener(this)
    }

    override fun initData() {
        // The component is built before getPayInfo, so presenter is set by the time it is called.
        // The reply arrives in onSuccess under "/expense/customer-pay-info".
        DaggerOrderCompleteActivityComponent.builder().orderCompletionActivityModule(
            OrderCompletionActivityModule(this)
        ).build().`in`(this)

        //获取当前任务详情
        CurrentTaskDaoOpe.queryTaskId(mTaskId)?.apply {
            mRescueCarId = rescueCarId
            val orderNo = orderNumber
            //加载数据
            if (!TextUtils.isEmpty(orderNo)) findViewById<TextView>(R.id.tv_order_no).text = orderNo
        }

        presenter?.getPayInfo(mTaskId)
        //获取任务
        val tasks = CurrentTaskDaoOpe.queryAllTask()
        // size is the stored task count minus one. With 3 stored tasks, "2" is highlighted in red;
        // with 1 stored task, the line is hidden.
        if (!tasks.isNullOrEmpty()) {
            val size = tasks.size - 1
            if (tasks.isEmpty()) {
                findViewById<TextView>(R.id.tv_order_number).visibility = View.GONE
            } else {
                val textView = findViewById<TextView>(R.id.tv_order_number)
                textView.visibility = View.VISIBLE
                if (size == 0) textView.visibility = View.GONE
                //高亮字体显示
                val spannable = StringUtils.getHightLightText(
                    ResUtils.getColor(
                        R.color.common_red
                    ),
                    "你现在还有$size" + "个任务未完成",
                    "$size"
                )
                textView.textSize = 16f
                textView.text = spannable
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCancelTaskEvent(cancelTaskEvent: CancelTaskEvent) {
        // Expects data to be a JSON string. Only typeId 1 is handled, and the screen closes only
        // when its jnId equals mTaskId.
        val msg = cancelTaskEvent.data as String
        when (cancelTaskEvent.typeId) {
            1 -> JSONUtils.toJSONObject(msg)?.let {
                val jnId = JSONUtils.getInt(it, "jnId").toLong()
                if (jnId == mTaskId) {
                    LogUtil.d(TAG, "onCancelTaskEvent:  取消订单: $jnId")
                    finish()
                }
            }
        }
    }

    /**
     * Called from the button or when the countdown reaches zero. The two termination titles store
     * status 17 or 16, open MainActivity, post CancelTaskEvent type 1 with the task id and close.
     * Any other title leaves the next step to presenter.onOrderComplete.
     */
    private fun btNewTask() {

        when (mTitle) {
            "取消救援" -> {
                CurrentTaskDaoOpe.updateCurrentStatus(mTaskId, 17)
                MainActivity.startActivity(this)
                LogUtil.d(TAG, "取消救援: $mTaskId")
                EventBusUtils.post(CancelTaskEvent(1, mTaskId))
                finish()
            }
            "救援失败" -> {
                CurrentTaskDaoOpe.updateCurrentStatus(mTaskId, 16)
                MainActivity.startActivity(this)
                LogUtil.d(TAG, "救援失败: $mTaskId")
                EventBusUtils.post(CancelTaskEvent(1, mTaskId))
                finish()
            }
            else -> {
                presenter?.onOrderComplete(mTaskId)
            }
        }
    }

    /**
     * Stores the parking coordinates and address in SPUtil. A null latitude or longitude is stored
     * as the text "null". It then stores status 13, hands the task id to
     * ActivityUtils.startActivity and closes.
     */
    private fun getParkingCarIdSuccessful(info: ReturnParkingInfo?) {
        val parkingLat = info?.parkingLat
        val parkingLng = info?.parkingLng
        val parkingSpotAddress = info?.parkingSpotAddress
        SPUtil.putString("parkingLat", parkingLat.toString())
        SPUtil.putString("parkingLng", parkingLng.toString())
        SPUtil.putString("parkingSpotAddress", parkingSpotAddress)
        CurrentTaskDaoOpe.updateCurrentStatus(mTaskId, 13)
        ActivityUtils.startActivity(this, mTaskId)
        finish()
    }

    //查询技师收费信息，显示在完成页面
    private fun getPayInfoSuccess(customerPayRecordArrayList: List<CustomerPayRecord>?) {
        // A null or empty list shows the no-data panel and builds no rows.
        if (customerPayRecordArrayList == null || customerPayRecordArrayList.isEmpty()) {
            findViewById<LinearLayout>(R.id.ll_View_no_data).visibility = View.VISIBLE
            LogUtil.i(TAG, "getPayInfoSuccess: 未获取到技师收费信息")
            return
        }
        //计算每次收费之和
        var totalAmount = 0f
        // Adds up every record's totalAmount as a Float. For example, 50.0 and 30.5 give
        // "共收款80.5元".
        var i = 0
        val length = customerPayRecordArrayList.size
        while (i < length) {
            totalAmount += customerPayRecordArrayList[i].totalAmount
            i++
        }
        findViewById<TextView>(R.id.tv_total_amount).text =
            MessageFormat.format("共收款{0}元", totalAmount)

        //获取订单收费信息。
        findViewById<LinearLayout>(R.id.ll_View_no_data).visibility = View.GONE
        // One inflated row per record, appended after whatever ll_pay already holds.
        for (i in customerPayRecordArrayList.indices) {
            val record = customerPayRecordArrayList[i]
            // Converted to Long milliseconds for the date formatter.
            val payTime: Long = record.payTime.toLong()
            val totalAmount = record.totalAmount
            val type = record.type

            //加载收费信息View
            val orDateView: View =
                View.inflate(this, R.layout.item_order_complete_pay_info, null)
            val tvPayTime = orDateView.findViewById<TextView>(R.id.tv_pay_time)
            val tvMoney = orDateView.findViewById<TextView>(R.id.tv_money)
            val tvType = orDateView.findViewById<TextView>(R.id.tv_type)
            tvPayTime.text =
                StringUtils.getDateFromMileSecond(payTime)
            tvMoney.text = MessageFormat.format("{0}", totalAmount)
            // An empty type leaves the layout's default text in place.
            if (!TextUtils.isEmpty(type)) tvType.text = type
            findViewById<LinearLayout>(R.id.ll_pay).addView(orDateView)
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // The back key is consumed, so the screen is left only through the left button, the two
        // buttons, the countdown or a cancel event.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Dispatches on the request path given by the presenter. status and msg are not read, and
     * unknown paths do nothing.
     */
    override fun onSuccess(status: Int, msg: String?, data: Any?, type: String?) {
        when (type) {
            "/task/no-return" -> {
                // Stores status 12, runs the node step, posts DriverMessageEvent type 2 and opens
                // MainActivity without finishing this screen.
                CurrentTaskDaoOpe.updateCurrentStatus(mTaskId, 12)
                CurrentTaskDaoOpe.queryTaskId(mTaskId)?.let { NodeStatusUtils.PerformStep(it) }
                EventBusUtils.post(DriverMessageEvent(2, mTaskId))
                MainActivity.startActivity(this)
            }
            "/expense/customer-pay-info" -> {
                if (data != null) {
                    // Cast without element checks; each item is read as CustomerPayRecord only
                    // inside getPayInfoSuccess.
                    getPayInfoSuccess(data as MutableList<CustomerPayRecord>)
                } else {
                    LogUtil.i(TAG, "getPayInfoSuccess: 未获取到技师收费信息")
                }
            }
            "/car/get-parking-by-carId" -> {
                if (data != null) {
                    getParkingCarIdSuccessful(data as ReturnParkingInfo)
                } else {
                    ToastUtils.showToastCenter("未获取到驻车地址")
                }
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Requests the parking spot for this task's car. The reply goes to
            // getParkingCarIdSuccessful, or to a toast when it is null.
            R.id.bt_perform_return -> presenter?.getParkingCarId(mRescueCarId.toString())
            R.id.bt_new_task -> btNewTask()
        }
    }

    /**
     * The presenter is detached, the event bus is unregistered and the timer is stopped, so no new
     * ticks are scheduled after this screen goes.
     */
    override fun onDestroy() {
        presenter?.detachView()
        EventBusUtils.unregister(this)
        destroyTimer()
        super.onDestroy()
    }

    /**
     * It can be called more than once, because the second call finds both fields null.
     */
    private fun destroyTimer() {
        if (mTimer != null) {
            mTimer!!.cancel()
        }
        mTimer = null
        if (mTimerTask != null) mTimerTask!!.cancel()
        mTimerTask = null
    }

    companion object {
        private const val TAG = "OrderCompleteActivity"

        /**
         * Puts five extras. initView reads only "title", "taskId" and "isRescueTermination".
         */
        @JvmStatic
        fun startActivity(
            context: Context, taskId: Long,
            nodeStatus: Int,
            isDestination: Boolean,
            title: String?,
            isRescueTermination: Boolean
        ) {
            val intent = Intent(context, OrderCompleteActivity::class.java)
            intent.putExtra("nodeStatus", nodeStatus)
            intent.putExtra("isDestination", isDestination)
            intent.putExtra("title", title)
            intent.putExtra("taskId", taskId)
            intent.putExtra("isRescueTermination", isRescueTermination)
            context.startActivity(intent)
        }

        //自动跳新任务倒计时消息
        const val CURRENT_TASK_COUNT_DOWN = 10001


    }
}
