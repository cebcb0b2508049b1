/*
 * Shows a service provider's orders in a pull-to-refresh RecyclerView and keeps per-order
 * countdowns ticking on screen. The injected presenter's serviceProviderOrderList() answers
 * through getServiceProviderOrderListSuccess. That method turns server timestamps into remaining
 * seconds and rebuilds mServiceAdminList, the list the adapter shows. A one-second Timer posts
 * CountDownEvent(2), and countDownEvent decrements those seconds in place, plays alerts and asks
 * for a reload when a count runs out. Row buttons and EventBus events call presenter actions, and
 * their success callbacks reload the list again.
 */
package com.dalvolin.saajishi.modules.main.ui

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.dalvolin.saajishi.R
import com.dalvolin.saajishi.core.eventbus.AdminCancelOrderEvent
import com.dalvolin.saajishi.core.eventbus.AdminNewOrderEvent
import com.dalvolin.saajishi.core.eventbus.CountDownEvent
import com.dalvolin.saajishi.core.eventbus.ServiceAcceptOrderEvent
import com.dalvolin.saajishi.core.eventbus.ServiceRejectOrderEvent
import com.dalvolin.saajishi.core.utils.AppUtil
import com.dalvolin.saajishi.core.utils.EventBusUtils
import com.dalvolin.saajishi.core.utils.NetworkUtil
import com.dalvolin.saajishi.core.utils.SPUtil
import com.dalvolin.saajishi.core.utils.ToastUtils
import com.dalvolin.saajishi.core.view.IView
import com.dalvolin.saajishi.dagger2.component.fragment.DaggerServiceProviderFragmentComponent
import com.dalvolin.saajishi.dagger2.module.fragment.ServiceProviderModule
import com.dalvolin.saajishi.greendao.db.CurrentTaskDaoOpe
import com.dalvolin.saajishi.greendao.db.ImageTemplateDaoOpe
import com.dalvolin.saajishi.greendao.db.OrderTaskInfoDaoOpe
import com.dalvolin.saajishi.modules.details.ui.OrderDetailsActivity
import com.dalvolin.saajishi.modules.main.adapter.ServiceProviderAdapter
import com.dalvolin.saajishi.modules.main.bean.OrderTask
import com.dalvolin.saajishi.modules.main.bean.ServiceAdminOrderBean
import com.dalvolin.saajishi.modules.main.contract.ServiceProviderContract
import com.dalvolin.saajishi.modules.main.presenter.ServiceProviderPresenter
import com.dalvolin.saajishi.modules.notice.ui.AutomaticOrderAdminActivity
import com.dalvolin.saajishi.modules.notice.ui.NewOrderAdminActivity
import com.dalvolin.saajishi.modules.task.ui.AssigningTasksActivity
import com.dalvolin.saajishi.receiver.JPushNotification
import com.dalvolin.saajishi.tools.log.LogUtil
import com.dalvolin.saajishi.tools.play.MusicPlayerUtils
import com.dalvolin.saajishi.view.base.NewBaseFragment
import com.dalvolin.saajishi.view.dialog.DialogUtil
import com.dalvolin.saajishi.view.dialog.WarningDialog
import com.dalvolin.saajishi.view.widgets.SimpleDividerDecoration
import com.scwang.smartrefresh.layout.api.RefreshLayout

import java.util.ArrayList
import java.util.Timer
import java.util.TimerTask

import javax.inject.Inject

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ServiceFragment : NewBaseFragment(), IView, ServiceProviderContract.View {
    companion object {
        private const val TAG = "ServiceFragment"
        /**
         * The Bundle is attached empty; nothing in this class reads fragment arguments.
         */
        fun newInstance(): ServiceFragment {
            val args = Bundle()
            val fragment = ServiceFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Set in onAttach and used as the context for dialogs, the network check and notifications.
     */
    private var mContext: Context? = null
    private var mAdapter: ServiceProviderAdapter? = null

    /**
     * Both are created by initTimerTask and nulled by destroyTimer, so a null mTimer means no
     * ticking timer exists.
     */
    private var mTimer: Timer? = null
    private var mTimerTask: TimerTask? = null

    /**
     * The adapter is built on this exact instance, so it is only cleared, refilled or edited in
     * place and then the adapter is notified.
     */
    private val mServiceAdminList: MutableList<ServiceAdminOrderBean> = ArrayList()

    private var mainActivity: MainActivity? = null

    /**
     * Dagger fills this in onViewCreated; it is null before that, which is why every call goes
     * through ?.
     */
    @Inject
    @JvmField
    var presenter: ServiceProviderPresenter? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.mContext = context
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The cast throws if the host is another activity type; the result is null only when no
        // activity is attached.
        mainActivity = activity as MainActivity?

        DaggerServiceProviderFragmentComponent.builder()
            .serviceProviderModule(ServiceProviderModule(this))
            .build()
            .initServiceFragment(this)

        // Registered before the timer starts so the first CountDownEvent already has a subscriber.
        EventBusUtils.register(this)

        // The timer survives onDestroyView and is cancelled only in onDestroy, so this guard stops
        // a recreated view from starting a second timer.
        if (mTimer == null) initTimerTask()


        mTvNoData.text = "暂时没有派遣任务"
        // With no activity the adapter stays null, and then no row click listener is set either.
        mAdapter = mainActivity?.let { ServiceProviderAdapter(it, mServiceAdminList) }
        mAdapter?.setOrderItemClickListener(object : ServiceProviderAdapter.OrderItemClickListener {
            override fun onReceiveClick(adminOrderBean: ServiceAdminOrderBean) {
                // On success acceptOrderSuccess stops the alert sound and reloads the list.
                presenter?.acceptOrder(adminOrderBean.orderId)
            }

            override fun onRefuseClick(adminOrderBean: ServiceAdminOrderBean) {
                val dialog = WarningDialog("误触", "拒接")
                // Rejection is sent only after the user confirms in the dialog.
                dialog.showDialog(mContext, "确认提醒", "是否确定拒绝任务？", object: WarningDialog.IDialogClick {
                    override fun onClick(view: View?) {
                        presenter?.rejectOrder(adminOrderBean.orderId)
                    }

                })
            }

            override fun onItemViewClick(adminOrderBean: ServiceAdminOrderBean) {
                // Rows in these order statuses do nothing on tap; every other status opens the
                // details screen with the extras below.
                when(adminOrderBean.orderStatus){
                    0,1,3,4,17,18,19->{
                    }
                    else -> {
                        val bundle = Bundle()
                        bundle.putLong("taskId", adminOrderBean.taskId)
                        bundle.putLong("orderId", adminOrderBean.orderId)
                        bundle.putString("title", adminOrderBean.faultPlateNumber)
                        bundle.putString("typeName", adminOrderBean.typeName)
                        bundle.putInt("position", 0)
                        bundle.putInt("taskStatus", adminOrderBean.taskStatus)
                        bundle.putInt("haveDestination", adminOrderBean.haveDestination)
                        bundle.putBoolean("reportUploaded",adminOrderBean.isReportUploaded)
                        mainActivity?.let { OrderDetailsActivity.startActivity(it, bundle) }
                    }
                }

            }



            override fun onDispatchOrderClick(adminOrderBean: ServiceAdminOrderBean) {
                this@ServiceFragment.activity?.let { AssigningTasksActivity.startActivity(it, adminOrderBean) }
            }

            override fun onDispatchOrderSelfClick(adminOrderBean: ServiceAdminOrderBean) {
                // Self dispatch needs isCarSetOut; the coordinates are whatever floats were last
                // stored under "lng" and "lat".
                if (adminOrderBean.isCarSetOut) {
                    val lng: Float = SPUtil.getFloat("lng")
                    val lat: Float = SPUtil.getFloat("lat")
                    presenter?.dispatchSelf(adminOrderBean.orderId, lng, lat)
                } else {
                    ToastUtils.showToastCenter("未绑定车辆，无法执行自我派遣操作")
                }
            }

            override fun onRecoveryDispatch(adminOrderBean: ServiceAdminOrderBean) {
                val dialog = WarningDialog("取消", "确认")
                dialog.showDialog(mContext, "警告", "是要恢复未派？", object: WarningDialog.IDialogClick {
                    override fun onClick(view: View?) {

                        // Only id and orderId are filled; returnOrderSuccess uses task.id to
                        // delete the local records for that task.
                        val task = OrderTask()
                        task.id = adminOrderBean.taskId
                        task.orderId = adminOrderBean.orderId
                        presenter?.returnOrder(task)
                    }

                })
            }

            // Type 0 dials the technician, 1 the car owner, 2 a fixed number; any other type is
            // ignored.
            override fun onDialPhone(type: Int, view: View, adminOrderInfo: ServiceAdminOrderBean) {
                when (type) {
                    0 -> onCallPhone(adminOrderInfo.orderId, adminOrderInfo.taskId, adminOrderInfo.rescueTechnicianPhone, "联系技师", "是否拨打：" + adminOrderInfo.rescueTechnicianPhone)
                    1 -> onCallPhone(adminOrderInfo.orderId, adminOrderInfo.taskId, adminOrderInfo.carOwnerPhone, "联系车主", "是否拨打：" + adminOrderInfo.carOwnerPhone)
                    2 -> {
                        val phone = "01000000000"
                        onCallPhone(adminOrderInfo.orderId, adminOrderInfo.taskId, phone, "联系客服", "是否拨打：$phone")
                    }
                }
            }
        })
        mRecyclerViewAppList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        // The rows are notified once per second by the countdown, and turning off the item
        // animator stops change animations from replaying on every tick.
        mRecyclerViewAppList.itemAnimator = null
        mRecyclerViewAppList.addItemDecoration(SimpleDividerDecoration(mContext))
        mRecyclerViewAppList.adapter = mAdapter
        mRecyclerViewAppList.setEmptyView(mllViewNoData)
        mRefreshLayout.setEnableLoadMore(false)
        // finishRefresh closes the spinner at once, before the reload returns; the list updates
        // later through the success callback.
        mRefreshLayout.setOnRefreshListener { refreshLayout: RefreshLayout ->
            mRefreshLayout.finishRefresh()
            LogUtil.d(tag, "下拉刷新")
            presenter?.serviceProviderOrderList()
        }
        LogUtil.d(TAG, "进入服务商界面")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun countDownEvent(countDownEvent: CountDownEvent?) {
        if (countDownEvent != null) {
            if (countDownEvent.type == 2) {
                for (i in mServiceAdminList.indices) {
                    val adminOrderInfo = mServiceAdminList[i]
                    //接单倒计时
                    if (adminOrderInfo.orderStatus == 17) {
                        // Value in seconds, set by getServiceProviderOrderListSuccess from
                        // createdDate plus the accept timeout.
                        var leftSecond = adminOrderInfo.estimatedTimeOfReceipt
                        if (leftSecond > 0) {
                            leftSecond -= 1
                            adminOrderInfo.estimatedTimeOfReceipt = leftSecond
                            //间隔30秒
                            if (leftSecond % 30 == 0L) {
                                LogUtil.e(TAG, "服务商接单倒计时：$leftSecond 秒")
                                MusicPlayerUtils.getInstance().startPlay(R.raw.jn_order_new)
                                JPushNotification.showNotification(mContext, "SAA救援", "服务商接单提醒")
                            }
                            mAdapter?.notifyItemChanged(i)
                        } else if (leftSecond == 0L) {
                            presenter?.serviceProviderOrderList()
                        }
                    }

                    if (adminOrderInfo.taskStatus == 1) {
                        var jsDispatchTime = adminOrderInfo.jsDispatchTime
                        if (jsDispatchTime > 0) {
                            // At 1 the list is reloaded and the counter zeroed, and return ends
                            // the whole handler, so rows after this one are not ticked this
                            // second.
                            if (jsDispatchTime == 1L) {
                                LogUtil.d(TAG, "taskStatus : $jsDispatchTime")
                                presenter?.serviceProviderOrderList()
                                adminOrderInfo.jsDispatchTime = 0L
                                return
                            }
                            jsDispatchTime -= 1
                            adminOrderInfo.jsDispatchTime = jsDispatchTime
                            mAdapter?.notifyItemChanged(i)
                        }
                    }

                    when (adminOrderInfo.orderStatus.toInt()) {
                        0, 1, 3, 4, 18, 19 -> {
                            var expiredTime = adminOrderInfo.localExpiredTime
                            if (expiredTime > 0) {
                                // At 1 the value is only logged; the decrement below still leaves
                                // 0, after which the row stops changing.
                                if (expiredTime == 1L) {
                                    LogUtil.d(TAG, "拒单倒计时 : $expiredTime")
                                    adminOrderInfo.localExpiredTime = 0L
                                }
                                expiredTime -= 1
                                adminOrderInfo.localExpiredTime = expiredTime
                                mAdapter?.notifyItemChanged(i)
                            }
                        }
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onServiceAcceptOrder(event: ServiceAcceptOrderEvent?) {
        if (event != null) {
            // Only type 1 events are acted on; the order is accepted as if the row button had been
            // pressed.
            if (event.type == 1) {
                presenter?.acceptOrder(event.orderId)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onServiceRejectOrder(event: ServiceRejectOrderEvent?) {
        if (event != null) {
            val type = event.type
            val orderId = event.orderId
            // Only type 1 events reach the presenter; this rejects without the confirmation dialog
            // the row button shows.
            if (type == 1) {
                presenter?.rejectOrder(orderId)
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAdminNewOrderEvent(event: AdminNewOrderEvent?) {
        if (event != null) {
            // Any new-order event of type 1 triggers a full reload, not an insert.
            if (event.type == 1) {
                presenter?.serviceProviderOrderList()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAdminCancelOrderEvent(event: AdminCancelOrderEvent?) {
        if (event != null) {
            // Cancellation is also handled by a full reload, so a cancelled order disappears only
            // if the server no longer returns it.
            if (event.type == 1) {
                presenter?.serviceProviderOrderList()
            }
        }
    }


    /**
     * 电话拨号
     */
    fun onCallPhone(orderId: Long, taskId: Long, phone: String?, title: String?, content: String?) {
        // A null or empty number shows a toast instead of the dialog.
        if (!TextUtils.isEmpty(phone)) {
            val dialog = WarningDialog("取消", "拨打")
            dialog.showDialog(mContext, title, content, object : WarningDialog.IDialogClick {
                override fun onClick(view: View?) {
                    // The call time is reported only for the car-owner case, found by comparing
                    // the title text passed from onDialPhone type 1; changing that title string
                    // there stops the report.
                    if (title == "联系车主") {
                        presenter?.updateCallTime(orderId)
                    }
                    AppUtil.CallPhone(mainActivity, mContext, taskId, phone)
                }
            })
        } else {
            ToastUtils.showToastCenter("联系号码为空")
        }
    }

    private fun initTimerTask() {
        // run() executes on the Timer's own thread, so it only posts the event; postUI and the
        // MAIN thread mode bring the handling back to the UI thread.
        mTimerTask = object : TimerTask() {
            override fun run() {
                EventBusUtils.postUI(CountDownEvent(2))
            }
        }
        mTimer = Timer()
        if (mTimer != null) {
            // First tick after 1000 ms, then every 1000 ms until destroyTimer cancels it.
            mTimer!!.schedule(mTimerTask, 1000, 1000)
        }
    }

    override fun requestData() {
        //设置订单列表数据
        if (NetworkUtil.checkNetworkAvailable(mContext)) {
            // Loads only when a network is available; otherwise a toast is shown and the list
            // keeps its current content.
            presenter?.serviceProviderOrderList()
        } else {
            ToastUtils.showToastCenter("请保持网络畅通")
        }
    }

    override fun getServiceProviderOrderListSuccess(list: ArrayList<ServiceAdminOrderBean>?) {
        // The list is cleared first, so a null result leaves it empty and shows the no-data view.
        mServiceAdminList.clear()
        if (list != null) {
            LogUtil.d(TAG, "--get Admin Order List Success--: " + list.size)
            for (i in list.indices) {
                val adminOrderInfo = list[i]
                // The timeout is treated as minutes; zero or negative falls back to 2.
                var timeout = adminOrderInfo.getProviderAcceptTimeoutTime()
                val nowTime = System.currentTimeMillis()
                val createdTime = adminOrderInfo.createdDate
                if (createdTime != null) {
                    if (!TextUtils.isEmpty(createdTime)) {
                        var sendTime = createdTime.toLong()
                        if (timeout <= 0) {
                            timeout = 2
                        }
                        // createdDate is epoch milliseconds as a string. Example: created at T
                        // with timeout 0 gives a deadline of T + 120000; at now = T + 30000 the
                        // row gets (120000 − 30000) / 1000 = 90 seconds.
                        sendTime += timeout * 60 * 1000
                        if (sendTime > nowTime) {
                            val second: Long = ((sendTime - nowTime) / 1000).toInt().toLong()
                            adminOrderInfo.estimatedTimeOfReceipt = second
                        } else {
                            // Past the deadline, status-17 orders are left out of the list; other
                            // orders stay and keep the estimatedTimeOfReceipt they arrived with.
                            if (adminOrderInfo.getOrderStatus() == 17) {
                                LogUtil.d(TAG, "服务商订单超时：" + adminOrderInfo.getOrderNumber())
                                continue
                            }
                        }
                    }
                }

                val dispatchTime = adminOrderInfo.dispatchTime
                if (dispatchTime != null) {
                    if (!TextUtils.isEmpty(dispatchTime)) {
                        val sendTime = dispatchTime.toLong()
                        // Technician accept timeout in minutes, again defaulting to 2 when not
                        // positive.
                        val  providerTechnicianAcceptTimeoutTime = if (adminOrderInfo.providerTechnicianAcceptTimeoutTime > 0) {
                            adminOrderInfo.providerTechnicianAcceptTimeoutTime
                        } else {
                            2
                        }
                        val task_ac_time: Long = sendTime + providerTechnicianAcceptTimeoutTime * 60 * 1000
                        // Example: dispatched at D with a 3-minute timeout gives D + 180000; at
                        // now = D + 60000 the gap is 120001 ms, so jsDispatchTime becomes 120
                        // seconds.
                        if (task_ac_time + 1 > nowTime) {
                            val jsDispatchTime = task_ac_time + 1 - nowTime
                            LogUtil.i(TAG, "jsDispatchTime--> ${task_ac_time + 1}")
                            val task_limited_time: Int = (jsDispatchTime / 1000).toInt()
                            LogUtil.i(TAG, "task_limited_time--> $task_limited_time")
                            adminOrderInfo.jsDispatchTime = task_limited_time.toLong()
                        } else {
                            adminOrderInfo.jsDispatchTime = 0
                        }
                    }
                }

                val rejectTime = adminOrderInfo.expiredTime
                if (!rejectTime.isNullOrEmpty()) {
                    // expiredTime is an absolute epoch-millisecond deadline. Example: a deadline
                    // 45500 ms ahead truncates to 45 seconds, and a deadline already passed sets
                    // 0.
                    if (nowTime >= rejectTime.toLong()) {
                        LogUtil.d(TAG, "拒单倒计时到达，不可点击")
                        adminOrderInfo.localExpiredTime = 0
                    } else {
                        val dispatchRejectTime = ((rejectTime.toLong() - nowTime) / 1000).toInt().toLong()
                        adminOrderInfo.localExpiredTime = dispatchRejectTime
                        LogUtil.d(TAG, "拒单倒计时： $dispatchRejectTime")

                    }
                }

                //状态为17 的订单 进入服务商接单提示弹窗显示
                if (adminOrderInfo.orderStatus == 17 && adminOrderInfo.getEstimatedTimeOfReceipt() > 0) {
                    // This runs on every reload, including those started by countdowns and by
                    // action callbacks, so the prompt can open again for an order still in this
                    // state.
                    NewOrderAdminActivity.startActivity(mContext, adminOrderInfo)
                }

                // Orders in status 3 that report getNeedConfirm() open the confirmation screen on
                // each reload.
                if (adminOrderInfo.getOrderStatus() == 3 && adminOrderInfo.getNeedConfirm()) {
                    mainActivity?.let { AutomaticOrderAdminActivity.startActivity(it, adminOrderInfo) }
                }

                mServiceAdminList.add(adminOrderInfo)
            }
        }

        // The no-data view is shown or hidden here as well as through setEmptyView, based on the
        // rebuilt list size.
        if (mServiceAdminList.size > 0) {
            if (mllViewNoData.visibility == View.VISIBLE) {
                mllViewNoData.visibility = View.GONE
            }
        } else {
            mllViewNoData.visibility = View.VISIBLE
        }

        // A full refresh is needed because rows may have been added, removed or reordered.
        mAdapter?.notifyDataSetChanged()
    }

    override fun acceptOrderSuccess(msg: String) {
        LogUtil.d(TAG, "--onAcceptOrderSuccess--  $msg")
        // Clears notifications and stops the sound that the status-17 countdown may have started.
        JPushNotification.clearAllNotifications()
        MusicPlayerUtils.getInstance().stopPlay()
        presenter?.serviceProviderOrderList()
    }

    override fun rejectOrderSuccess(msg: String) {
        LogUtil.d(TAG, "--onRejectOrderSuccess--  $msg")
        MusicPlayerUtils.getInstance().stopPlay()
        presenter?.serviceProviderOrderList()
    }

    override fun returnOrderSuccess(msg: String?, status: Int, task: OrderTask?) {
        // Only status 200 with a task deletes that task's rows from the three local tables; any
        // other status shows msg in a dialog. Both paths reload.
        if (status == 200) {
            if (task != null) {
                LogUtil.d(TAG, "--onReturnOrderSuccess-- $msg")
                val taskId = task.id
                CurrentTaskDaoOpe.deleteOrder(taskId)
                ImageTemplateDaoOpe.deleteImageTemplate(taskId)
                OrderTaskInfoDaoOpe.deleteOrderInfo(taskId)
            }
        } else {
            DialogUtil("我知道了").showDialog(activity, "提醒", msg)
        }
        presenter?.serviceProviderOrderList()
    }

    override fun updateCallTimeSuccess(msg: String) {
        LogUtil.d(TAG, "updateCallTimeSuccess: $msg")
    }

    override fun dispatchSelfSuccess(msg: String) {
        // The result message is not used; only a reload follows.
        presenter?.serviceProviderOrderList()
    }


    override fun onDestroyView() {
        // Only the presenter is detached here; the timer and EventBus subscription stay until
        // onDestroy, so events can still arrive while no view exists.
        presenter?.detachView()
        super.onDestroyView()
    }

    override fun onDestroy() {
        // The timer stops before unregistering, so no new ticks are posted after the fragment
        // leaves the bus.
        destroyTimer()
        EventBusUtils.unregister(this)
        super.onDestroy()
    }

    private fun destroyTimer() {
        // Cancelling the Timer ends its thread and all scheduled ticks; nulling both lets a later
        // initTimerTask start a new pair.
        if (mTimer != null) {
            mTimer!!.cancel()
        }
        mTimer = null
        if (mTimerTask != null) {
            mTimerTask!!.cancel()
        }
        mTimerTask = null
    }
}
