/*
 * Shows the driver's current tasks from the local database and keeps that database in step with
 * the server lists the presenter returns. A server list is handled in three steps:
 * getAllOrderSuccess inserts tasks not yet stored, onCheckDbTask updates or removes the stored
 * ones, and onUpdateRefreshView reloads the list into the adapter. A Timer posts a CountDownEvent
 * every second, and countDownEvent uses it to count down the acceptance seconds of tasks that have
 * not been accepted, deleting each one when its time runs out. EventBus events and a broadcast
 * receiver trigger refetches or open a task, and opening a task loads its details and then its
 * image template before a screen starts. The presenter, EventBus, the receiver and the timer are
 * all set up in onViewCreated and released in onDestroy.
 */
package com.dalvolin.saajishi.modules.main.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.amap.api.fence.GeoFence
import com.amap.api.fence.GeoFenceClient
import com.dalvolin.saajishi.R
import com.dalvolin.saajishi.core.constants.Constant
import com.dalvolin.saajishi.core.eventbus.CancelTaskEvent
import com.dalvolin.saajishi.core.eventbus.CountDownEvent
import com.dalvolin.saajishi.core.eventbus.DriverAcceptOrderEvent
import com.dalvolin.saajishi.core.eventbus.DriverMessageEvent
import com.dalvolin.saajishi.core.eventbus.RefuseTaskEvent
import com.dalvolin.saajishi.core.eventbus.ReviseTaskEvent
import com.dalvolin.saajishi.core.utils.ActivityUtils
import com.dalvolin.saajishi.core.utils.EventBusUtils
import com.dalvolin.saajishi.core.utils.NetworkUtil
import com.dalvolin.saajishi.core.utils.StringUtils
import com.dalvolin.saajishi.core.utils.ToastUtils
import com.dalvolin.saajishi.dagger2.component.fragment.DaggerOrderPresenterComponent
import com.dalvolin.saajishi.dagger2.module.fragment.DriverPresenterModule
import com.dalvolin.saajishi.greendao.bean.dbCurrentTask
import com.dalvolin.saajishi.greendao.bean.dbImageTemplate
import com.dalvolin.saajishi.greendao.db.CurrentTaskDaoOpe
import com.dalvolin.saajishi.greendao.db.ImageTemplateDaoOpe
import com.dalvolin.saajishi.greendao.db.OrderTaskInfoDaoOpe
import com.dalvolin.saajishi.modules.main.adapter.DriverOrderListAdapter
import com.dalvolin.saajishi.modules.main.bean.CurrentOrderInfo
import com.dalvolin.saajishi.modules.main.bean.ImageUploadInfo
import com.dalvolin.saajishi.modules.main.bean.OrderTaskInfoBean
import com.dalvolin.saajishi.modules.main.bean.TaskAllPicInfoBean
import com.dalvolin.saajishi.modules.main.contract.DriverContract
import com.dalvolin.saajishi.modules.main.presenter.DriverPresenter
import com.dalvolin.saajishi.modules.notice.ui.NewOrderDriverActivity
import com.dalvolin.saajishi.receiver.JPushNotification
import com.dalvolin.saajishi.service.MyService
import com.dalvolin.saajishi.tools.NodeStatusStartActivityUtils
import com.dalvolin.saajishi.tools.cache.UserLoginDataUtils
import com.dalvolin.saajishi.tools.log.LogUtil
import com.dalvolin.saajishi.tools.play.MusicPlayerUtils
import com.dalvolin.saajishi.view.base.BaseFragment
import com.dalvolin.saajishi.view.dialog.DialogUtil
import com.dalvolin.saajishi.view.widgets.SimpleDividerDecoration
import java.util.ArrayList
import java.util.Objects
import java.util.Timer
import java.util.TimerTask
import javax.inject.Inject
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Acts as the view for the driver presenter: presenter callbacks such as getAllOrderSuccess and
 * getOrderInfoSuccessful come back into this class and write to the database through the DaoOpe
 * helpers.
 */
class DriverFragment : BaseFragment(), DriverContract.View {
    private var mAdapter: DriverOrderListAdapter? = null
    private var mGeoFenceList: MutableList<GeoFence>? = ArrayList()
    private var mGeoFenceClient: GeoFenceClient? = null
    private var mTimer: Timer? = null
    private var mTimerTask: TimerTask? = null
    /**
     * Snapshot of the stored tasks, loaded only by onUpdateRefreshView. It stays null until the
     * first reload, and countDownEvent changes its items in place each second.
     */
    private var dbCurrentTaskList: List<dbCurrentTask>? = null

    /**
     * Injected by the Dagger component in onViewCreated, so every use goes through a null-safe
     * call.
     */
    @JvmField
    @Inject
    var mPresenter: DriverPresenter? = null

    /**
     * Injection comes first because the adapter callbacks and the event handlers below call the
     * presenter. EventBus is registered before the timer starts so the first CountDownEvent has a
     * subscriber.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        DaggerOrderPresenterComponent.builder()
                .driverPresenterModule(DriverPresenterModule(this))
                .build()
                .initDriverFragment(this)
        EventBusUtils.register(this)
        this.onRegisterReceiver()
        mTvNoData.text = "暂时没有执行任务"
        // The first callback accepts a task through the presenter, and the success arrives in
        // updateTaskStateSuccess. The second callback opens the task unless its terminationLock
        // flag is set.
        mAdapter = DriverOrderListAdapter(activity, object : DriverOrderListAdapter.receiveOrderListener {
            override fun onItemClickReceiveOrder(task: dbCurrentTask?) {
                LogUtil.d(TAG, "============ onItemClickReceiveOrder ============");
                // The !! throws if the adapter ever passes a null task.
                mPresenter?.updateTaskSate(1, task!!.taskId)
            }

            override fun onItemClick(data: dbCurrentTask) {
                LogUtil.d(TAG, "============= onItemClickOrder =============");
                if (data.terminationLock) { //终止任务申请中
                    ToastUtils.showToastCenter("终止任务申请中");
                } else {
                    onEnterOrderItem(data);
                }
            }
        })
        mRecyclerViewAppList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        // With no item animator, the notifyItemChanged call made each second by the countdown
        // redraws the row without flicker.
        mRecyclerViewAppList.itemAnimator = null
        // requireNonNull throws if the fragment has no activity when its view is created.
        mRecyclerViewAppList.addItemDecoration(SimpleDividerDecoration(Objects.requireNonNull(activity)))
        mRecyclerViewAppList.adapter = mAdapter
        // Starts the one-second tick that drives countDownEvent.
        onTimerTask()
        LogUtil.d(TAG, "进入司机界面");
    }

    /**
     * 定时器
     */
    private fun onTimerTask() {
        // The task runs on the Timer's own thread, so it only posts an event and leaves the list
        // work to the main-thread subscriber.
        mTimerTask = object : TimerTask() {
            override fun run() {
                EventBusUtils.postUI(CountDownEvent(1))
            }
        }
        mTimer = Timer()
        // The first tick comes after a 1000 ms delay, and ticks repeat every 1000 ms until
        // onDestroy cancels the timer.
        mTimer?.schedule(mTimerTask, 1000, 1000)
    }

    override fun requestData() {
        mPresenter?.getAllOrder()
    }

    override fun onRefresh() {
        // The spinner is hidden after 1500 ms whether or not the fetch has finished.
        mRefreshLayout.postDelayed(object : Runnable {
            override fun run() {
                if (mRefreshLayout.isRefreshing) {
                    mRefreshLayout.isRefreshing = false
                }
            }
        }, 1500)
        LogUtil.d(TAG, "-------- onRefresh --------")
        mPresenter?.getAllOrder()
    }

    /**
     * Reads the tasks back from the database so the list always shows what is stored, and shows
     * the no-data view when the result is null or empty.
     */
    private fun onUpdateRefreshView() {
        dbCurrentTaskList = CurrentTaskDaoOpe.queryAllTask()
        if (dbCurrentTaskList != null) {
            if (dbCurrentTaskList!!.isEmpty()) {
                mllViewNoData.visibility = View.VISIBLE
            } else {
                if (mllViewNoData.visibility == View.VISIBLE) {
                    mllViewNoData.visibility = View.GONE
                }
            }
        } else {
            mllViewNoData.visibility = View.VISIBLE
        }
        mAdapter?.setData(dbCurrentTaskList)
        LogUtil.d(TAG, "---------onUpdateRefreshView----------")
    }

    /**
     * Reconciles each stored task with the server list. A match gets its remaining acceptance time
     * recomputed and stored. A stored task missing from the server is checked for pictures if its
     * currentStatus is 12 and deleted locally otherwise. The pass is a nested loop over both
     * lists.
     */
    private fun onCheckDbTask(currentTaskList: List<CurrentOrderInfo>) {
        // The query runs after getAllOrderSuccess has inserted the new tasks, so a task inserted
        // moments ago is also matched here and its minutes value is turned into seconds.
        val oldDbList = CurrentTaskDaoOpe.queryAllTask()
        if (oldDbList != null && !oldDbList.isEmpty()) {
            LogUtil.d(TAG, "-- get DB Order List: --- " + oldDbList.size)
            for (i in oldDbList.indices) {
                val task = oldDbList[i]
                var isHaveTask = false
                for (dbTask in currentTaskList) {
                    if (task.taskId == dbTask.taskId) {
                        isHaveTask = true
                        val task_time = dbTask.createdDate
                        var estimatedAcceptanceTime = dbTask.estimatedTimeOfReceipt
                        // A window of 0 from the server falls back to 5 minutes here, the same
                        // default getAllOrderSuccess uses for its insert decision.
                        if (estimatedAcceptanceTime == 0L) {
                            estimatedAcceptanceTime = 5L
                        }
                        // Example: with a createdDate of 1,000,000 ms and a 5-minute window the
                        // deadline is 1,300,000 ms. At a current time of 1,180,000 ms, 120 seconds
                        // are left.
                        val currentTime = System.currentTimeMillis()
                        val time = (task_time.toLong() + estimatedAcceptanceTime * 60 * 1000)
                        if (time > currentTime) {
                            LogUtil.i(TAG, "estimatedAcceptanceTime--> " + StringUtils.getDateFromMileSecond(time));
                            // From this point estimatedTimeOfReceipt holds remaining seconds
                            // rather than minutes, and countDownEvent counts that value down.
                            val task_limited_time = ((time - currentTime) / 1000).toInt()
                            LogUtil.i(TAG, "task_limited_time--> $task_limited_time");
                            dbTask.estimatedTimeOfReceipt = task_limited_time.toLong()
                        } else {
                            // A deadline that has passed is stored as 0, so the next tick of
                            // countDownEvent deletes the task.
                            dbTask.estimatedTimeOfReceipt = 0
                        }
                        CurrentTaskDaoOpe.updateTask(oldDbList[i], dbTask)
                        LogUtil.d(TAG, "------ Update DB Task ------ " + oldDbList[i].taskId)
                        break
                    }
                }
                if (!isHaveTask) {
                    // Status 12 tasks are kept until getTaskAllPicSuccess has compared their
                    // uploaded pictures with the template.
                    if (task.currentStatus == 12) {
                        mPresenter?.getTaskAllPicList(task.taskId)
                    } else {
                        onDeleteTask(task.taskId)
                    }
                }
            }
        }
    }

    /**
     * 删除本地的任务
     */
    private fun onDeleteTask(taskId: Long) {
        // Removes the task row together with its image template and order info rows, all keyed by
        // the same taskId.
        CurrentTaskDaoOpe.deleteOrder(taskId)
        ImageTemplateDaoOpe.deleteImageTemplate(taskId)
        OrderTaskInfoDaoOpe.deleteOrderInfo(taskId)
    }

    /**
     * Opens a task, but only once it has left node status 0. A task still waiting to be accepted
     * does nothing here.
     */
    private fun onEnterOrderItem(dbTask: dbCurrentTask?) {
        dbTask?.run {
            val nodeStatus = dbTask.nodeStatus;
            LogUtil.i(TAG, "------------------OrderInfo-------start---------------------");
            LogUtil.i(TAG, "---nodeStatus-->: $nodeStatus");
            LogUtil.i(TAG, "---getCurrentStatus:--> " + dbTask.currentStatus);
            LogUtil.i(TAG, "---getTaskId:--> " + dbTask.taskId);
            LogUtil.i(TAG, "---getOrderId: -->" + dbTask.orderId);
            LogUtil.i(TAG, "------------------OrderInfo--------end----------------------");
            if (nodeStatus != 0) {
                // Stores haveDestination == 1 as a boolean flag on the stored task before the task
                // is opened.
                if (dbTask.haveDestination == 1) {
                    CurrentTaskDaoOpe.updateTaskIsDestination(dbTask.taskId, true)
                } else {
                    CurrentTaskDaoOpe.updateTaskIsDestination(dbTask.taskId, false)
                }
                // When online, the task details are always fetched again, and the flow continues
                // in getOrderInfoSuccessful.
                if (NetworkUtil.checkNetworkAvailable(activity)) {
                    mPresenter?.getCurrentTaskInfo(dbTask.taskId)
                } else {
                    // When offline, the task opens only if both its order info and its image
                    // template are already stored. Otherwise a network warning is shown.
                    if (OrderTaskInfoDaoOpe.isOrderTaskExists(dbTask.taskId)) {
                        if (ImageTemplateDaoOpe.isTaskExists(dbTask.taskId)) {
                            activity?.let { ActivityUtils.startActivity(it, dbTask.taskId) };
                        } else {
                            LogUtil.i(TAG, "---isExistsImageTemplate---false");
                            ToastUtils.showToastCenter("请检查网络");
                        }
                    } else {
                        LogUtil.i(TAG, "---isExistsOrderTaskInfo---false");
                        ToastUtils.showToastCenter("请检查网络");
                    }
                }
            }
        }
    }

    /**
     * 倒计时通知（订单）
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun countDownEvent(countDownEvent: CountDownEvent) {
        // Only type 1 events come from the fragment's own timer. Other types are ignored.
        if (countDownEvent.type == 1) {
            // No list has been loaded yet, so there is nothing to count down.
            if (dbCurrentTaskList == null) {
                return
            }
            var needRefresh = false
            for ((i, task) in dbCurrentTaskList!!.withIndex()) {
                // Only tasks still waiting for acceptance count down. Accepted tasks keep their
                // stored value.
                if (task.nodeStatus == 0) {
                    var limitedTime = task.estimatedTimeOfReceipt
                    // Each tick takes one second off and writes it back right away, so the
                    // remaining time survives a restart of the list.
                    if (limitedTime > 0) {
                        limitedTime--
                        task.estimatedTimeOfReceipt = limitedTime
                        CurrentTaskDaoOpe.updateTask(task)
                        // Alerts every 30 seconds while time remains. Starting from 120, sound and
                        // notification fire at 90, 60 and 30. The tick that reaches 0 gives no
                        // alert.
                        if ((limitedTime % 30) == 0L && limitedTime > 0) {
                            LogUtil.e("DriverFragment", "司机新订单倒计时通知：$limitedTime")
                            MusicPlayerUtils.getInstance().startPlay(R.raw.jn_new_task)
                            JPushNotification.showNotification(activity, "提醒通知", "接单提醒")
                        }
                        if (mAdapter != null && mAdapter != null) {
                            mAdapter?.notifyItemChanged(i)
                        }
                    } else if (limitedTime == 0L) {
                        LogUtil.d("DriverFragment", "司机订单超时： " + task.orderNumber)
                        JPushNotification.showNotification(activity, "订单超时", "您有一条新订单被撤回")
                        MusicPlayerUtils.getInstance().startPlay(R.raw.jn_return_task)
                        onDeleteTask(task.taskId)
                        needRefresh = true
                    }
                }
            }
            // The list is reloaded once after the loop rather than once per deletion, because the
            // deletions do not touch the snapshot being iterated.
            if (needRefresh) {
                onUpdateRefreshView()
            }
        }
    }

    /**
     * typeId 2 refetches when the network is up and otherwise reloads from the database. 3
     * refetches after 1200 ms. 4 only reloads locally. 5 calls getAllOrder with true. Other ids
     * are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun driverMessageEvent(driverMessageEvent: DriverMessageEvent) {
        when (driverMessageEvent.typeId) {
            2 -> {
                if (NetworkUtil.checkNetworkAvailable(activity)) {
                    mPresenter?.getAllOrder()
                } else {
                    onUpdateRefreshView()
                }
            }
            3 -> {
                // Handler() binds to the current thread's looper, which here is the main thread
                // because of ThreadMode.MAIN.
                Handler().postDelayed(object : Runnable {
                    override fun run() {
                        mPresenter?.getAllOrder()
                    }
                }, 1200)
            }
            4 -> onUpdateRefreshView()
            5 -> mPresenter?.getAllOrder(true)
            else -> {
            }
        }
    }

    /**
     * 接受订单
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDriverAcceptOrder(event: DriverAcceptOrderEvent) {
        // Accepting from another screen uses the same presenter call as the list button, so both
        // paths end in updateTaskStateSuccess.
        if (event.type == 1) {
            val taskId = event.taskId
            mPresenter?.updateTaskSate(1, taskId)
        }
    }

    /**
     * 拒绝任务
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefuseTaskEvent(refuseTaskEvent: RefuseTaskEvent) {
        if (refuseTaskEvent.typeId == 1) {
            mPresenter?.getAllOrder()
        }
    }

    /**
     * 修改任务通知刷新列表数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReviseTaskEvent(reviseTaskEvent: ReviseTaskEvent) {
        val type = reviseTaskEvent.type
        val extras = reviseTaskEvent.extras
        if (type == 1) {
            LogUtil.d(TAG, "receivedCurrentTask: 修改订单通知: $extras")
            mPresenter?.getAllOrder()
        }
    }

    /**
     * 取消任务
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCancelTaskEvent(cancelTaskEvent: CancelTaskEvent) {
        if (cancelTaskEvent.typeId == 1) {
            mPresenter?.getAllOrder()
        }
    }

    /**
     * After a successful accept, the task is marked as currentStatus 2 and nodeStatus 1, the list
     * is refetched, and the task is then opened, possibly after a reminder dialog.
     */
    override fun updateTaskStateSuccess(taskId: Long, msg: String) {
        LogUtil.d(TAG, "--  UpdateTaskSateSuccess --:" + msg)
        val currentTask = CurrentTaskDaoOpe.queryTaskId(taskId)
        if (currentTask != null) {
            // Users with role type 2 also ask the presenter for the parent config of the order.
            if (UserLoginDataUtils.getUserRoleType(activity) == 2) {
                mPresenter?.getParentConfig(currentTask.orderId)
            }
            CurrentTaskDaoOpe.updateCurrentStatus(taskId, 2)
            LogUtil.d(TAG, "--taskId: $taskId--接受订单: $msg")
            // nodeStatus is set to 1 before the task is opened, because onEnterOrderItem does
            // nothing for node status 0.
            currentTask.nodeStatus = 1
            CurrentTaskDaoOpe.updateTask(currentTask)
            mPresenter?.getAllOrder()
            //订单做一个提醒通知
            val vipMsg = currentTask.vipMsg
            // isOpenDialog 0 opens the task at once. 1 shows vipMsg first when it is non-empty.
            // Any other value neither opens the task nor shows a dialog.
            when (currentTask.isOpenDialog) {
                0 -> {
                    onEnterOrderItem(currentTask)
                }
                1 -> {
                    // With the dialog, the task opens only from the first button. The second
                    // button does nothing.
                    if (!TextUtils.isEmpty(vipMsg)) {
                        val dialogUtil = DialogUtil("我知道了")
                        activity?.let {
                            dialogUtil.showDialog(it, "温馨提醒", vipMsg, DialogUtil.IDialogClick {
                                onEnterOrderItem(currentTask)
                            }, DialogUtil.IDialogClick { })
                        }
                    } else {
                        onEnterOrderItem(currentTask)
                    }
                }
            }
        }
    }

    /**
     * Inserts server tasks that are not stored yet, then reconciles and reloads the list. A null
     * list skips both steps, and the list is still reloaded from the database.
     */
    override fun getAllOrderSuccess(currentTaskList: ArrayList<CurrentOrderInfo>?) {
        if (currentTaskList != null) {
            LogUtil.d(TAG, "---- get Driver Order List：----- " + currentTaskList.size)
            for (i in currentTaskList.indices) {
                val dbTask = currentTaskList[i]
                val taskId = dbTask.taskId
                // Stored tasks are left to onCheckDbTask, so a task is never inserted twice.
                if (!CurrentTaskDaoOpe.isTaskExists(taskId)) {
                    val estimatedAcceptanceTime = if (dbTask.estimatedTimeOfReceipt == 0L) {
                        5L
                    } else {
                        dbTask.estimatedTimeOfReceipt
                    }
                    val time = System.currentTimeMillis()
                    val task_time = dbTask.createdDate
                    // A task with a null or empty createdDate is never inserted. A non-numeric one
                    // makes toLong throw.
                    if (task_time != null && !TextUtils.isEmpty(task_time)) {
                        // Example: with a 5-minute window of 300,000 ms, a task created 200,000 ms
                        // ago is inserted, while one created 400,000 ms ago falls to the else
                        // branch.
                        if (time - task_time.toLong() < estimatedAcceptanceTime * 60 * 1000) {
                            CurrentTaskDaoOpe.insertNewTask(dbTask)
                            LogUtil.i(TAG, "------ insert New Order ------$taskId")
                            // Only tasks still waiting for acceptance open the new-order screen.
                            if (dbTask.nodeStatus <= 0) {
                                NewOrderDriverActivity.startActivity(activity, taskId)
                            }
                        } else {
                            // A late task that was never accepted is dropped. A late task that is
                            // already in progress is still stored, so work on it can continue.
                            if (dbTask.nodeStatus <= 0) {
                                LogUtil.d(TAG, "------ Order Timeout ------ " + dbTask.taskId)
                            } else {
                                LogUtil.d(TAG, "------ insert Old Order ------")
                                CurrentTaskDaoOpe.insertNewTask(dbTask)
                            }
                        }
                    }
                }
            }
            onCheckDbTask(currentTaskList)
        }
        onUpdateRefreshView()
    }

    /**
     * 启动服务和创建围栏
     */
    override fun getAllOrderSuccess(currentTaskList: ArrayList<CurrentOrderInfo>?, isCreateGeoFence: Boolean) {
        // Follows the same insert rules as the one-argument version, but never opens the new-order
        // screen and never reloads the list view. It then starts MyService only when
        // isCreateGeoFence is true.
        if (currentTaskList != null) {
            LogUtil.d(TAG, "---- get Driver Order List：----- " + currentTaskList.size)
            for (i in currentTaskList.indices) {
                val dbTask = currentTaskList[i]
                val taskId = dbTask.taskId
                if (!CurrentTaskDaoOpe.isTaskExists(taskId)) {
                    val estimatedAcceptanceTime = if (dbTask.estimatedTimeOfReceipt == 0L) {
                        5L
                    } else {
                        dbTask.estimatedTimeOfReceipt
                    }
                    val now_time = System.currentTimeMillis()
                    val task_time = dbTask.createdDate
                    if (task_time != null && !TextUtils.isEmpty(task_time)) {
                        if (now_time - task_time.toLong() < estimatedAcceptanceTime * 60 * 1000) {
                            CurrentTaskDaoOpe.insertNewTask(dbTask)
                            LogUtil.i(TAG, "------ insert New Order ------$taskId")
                        } else {
                            if (dbTask.nodeStatus <= 0) {
                                LogUtil.d(TAG, "------ Order Timeout ------ " + dbTask.taskId)
                            } else {
                                LogUtil.d(TAG, "------ insert Old Order ------");
                                CurrentTaskDaoOpe.insertNewTask(dbTask)
                            }
                        }
                    }
                }
            }
            onCheckDbTask(currentTaskList)
        }
        if (isCreateGeoFence) {
            val intent = Intent(activity, MyService::class.java)
            activity?.startService(intent)
            LogUtil.d(TAG, "开启服务创建围栏");
        } else {
            LogUtil.d(TAG, "不创建围栏");
        }
    }

    /**
     * Stores or refreshes the order details, then either fetches the image template or goes
     * straight to the task screen if a template is already stored.
     */
    override fun getOrderInfoSuccessful(taskInfoBean: OrderTaskInfoBean?, taskId: Long) {
        if (taskInfoBean == null) {
            ToastUtils.showToastCenter("订单详情为空");
            return
        }
        LogUtil.d(TAG, "----- GetOrderInfoSuccessful ----- " + taskInfoBean.orderNumber)
        if (!OrderTaskInfoDaoOpe.isOrderTaskExists(taskId)) {
            OrderTaskInfoDaoOpe.insertOrderTaskInfo(taskInfoBean)
        } else {
            OrderTaskInfoDaoOpe.updateOrderInfo(taskInfoBean)
        }
        // With no template stored, the flow continues in getImageTemplateSuccessful.
        if (!ImageTemplateDaoOpe.isTaskExists(taskId)) {
            //调用接口
            mPresenter?.getImageUploadTemplate(taskInfoBean.orderId, taskId);
        } else {
            //已经有数据存在
            val currentTask = CurrentTaskDaoOpe.queryTaskId(taskId)
            if (currentTask != null) {
                // Tasks with currentStatus 0 are sent to a screen chosen from their node status.
                // Any other status uses the generic task screen.
                if (currentTask.currentStatus == 0) {
                    NodeStatusStartActivityUtils.nodeStatusStartActivity(currentTask, currentTask.nodeStatus, activity, taskId)
                } else {
                    ActivityUtils.startActivity(activity, taskId);
                }
            } else {
                // The task is gone from the database, so the list is refetched instead of opening
                // anything.
                mPresenter?.getAllOrder();
            }
        }
    }

    /**
     * Turns the server template into database rows, once per task, and then opens the screen that
     * matches the task's node status.
     */
    override fun getImageTemplateSuccessful(imageTemplateList: ArrayList<ImageUploadInfo>?, taskId: Long) {
        if (imageTemplateList == null) {
            ToastUtils.showToastCenter("未获取到图片模板");
            return
        }
        LogUtil.d(TAG, "----- GetImageTemplateSuccessful ----- " + imageTemplateList.size)
        // mTempPlateList lives in the companion object and is shared by every instance, so it must
        // be cleared before each fill.
        mTempPlateList.clear();
        // A template that is already stored is never overwritten, and in that case the task screen
        // opens directly.
        if (!ImageTemplateDaoOpe.isTaskExists(taskId)) { //数据不存在时才插入数据库
            for (i in imageTemplateList.indices) {
                val imageUploadInfo = imageTemplateList[i]
                val dbImageTemplate = dbImageTemplate()
                dbImageTemplate.imgUrl = imageUploadInfo.imgUrl
                dbImageTemplate.nodeStatus = imageUploadInfo.nodeStatus
                dbImageTemplate.name = imageUploadInfo.name
                dbImageTemplate.taskId = taskId
                dbImageTemplate.templateItemId = imageUploadInfo.templateItemId
                dbImageTemplate.allowAlbum = imageUploadInfo.isAllowAlbum
                dbImageTemplate.optional = imageUploadInfo.isOptional
                mTempPlateList.add(dbImageTemplate)
            }
            run {
                ImageTemplateDaoOpe.insertData(mTempPlateList);
                val currentTask = CurrentTaskDaoOpe.queryTaskId(taskId);
                if (currentTask != null) {
                    val nodeStatus = currentTask.nodeStatus;
                    // The size is set only on the in-memory task here, for the screen chosen next,
                    // and is not written back in this method.
                    val imageTemplateSize = ImageTemplateDaoOpe.QueryImageTemplateSize(taskId);
                    currentTask.imageTemplateSize = imageTemplateSize;
                    NodeStatusStartActivityUtils.nodeStatusStartActivity(currentTask, nodeStatus, activity, taskId);
                } else {
                    mPresenter?.getAllOrder()
                }
            }
        } else {
            ActivityUtils.startActivity(activity, taskId);
        }
    }

    /**
     * Decides whether a status 12 task has uploaded all its pictures. A null list changes nothing.
     */
    override fun getTaskAllPicSuccess(uploadPicList: ArrayList<TaskAllPicInfoBean>?, taskId: Long) {
        //刷新列表
        if (uploadPicList != null) {
            var uploadPicSize = 0
            for (i in uploadPicList.indices) {
                // Only pictures tied to a template item, with templateItemId above 0, count as
                // uploaded.
                if (uploadPicList[i].templateItemId > 0) {
                    uploadPicSize++
                }
            }
            LogUtil.d(TAG, "TaskId: $taskId  uploadPicSize--: $uploadPicSize")
            val currentTask = CurrentTaskDaoOpe.queryTaskId(taskId)
            if (currentTask != null) {
                val imageTemplateSize = ImageTemplateDaoOpe.QueryImageTemplateSize(taskId)
                // Example: with 6 template items and 4 uploaded pictures, uploadFailureNum is 2.
                // With 6 of 6 uploaded, the task counts as complete.
                val uploadFailureNum = imageTemplateSize - uploadPicSize
                LogUtil.d(TAG, "TaskId: $taskId  imageTemplateSize: $imageTemplateSize")
                if (uploadPicSize >= imageTemplateSize) {
                    currentTask.uploadFailureNum = 0
                    currentTask.currentStatus = 12
                    // A completed task is removed locally unless isSubmitWorkOrder is set. In that
                    // case it stays, with status 12 and 0 failures.
                    if (!currentTask.isSubmitWorkOrder) {
                        onDeleteTask(taskId)
                    }
                } else {
                    LogUtil.d(TAG, "TaskId: $taskId  还剩余:$uploadFailureNum 张图片未上传")
                    currentTask.uploadFailureNum = uploadFailureNum
                }
                CurrentTaskDaoOpe.updateTask(currentTask)
                onUpdateRefreshView()
            }
        }
    }

    /**
     * Registers for both connectivity changes and the fence action, but the receiver acts only on
     * the fence action.
     */
    private fun onRegisterReceiver() {
        val filter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        filter.addAction(Constant.GEO_FENCE_BROADCAST_ACTION)
        activity?.let {
            it.registerReceiver(mGeoFenceReceiver, filter, Context.RECEIVER_NOT_EXPORTED)
        }
    }

    private fun onUnregisterReceiver() {
        activity?.unregisterReceiver(mGeoFenceReceiver)
    }

    /**
     * Reads the fence status from the broadcast extras. On entering a fence it may mark the
     * matching task as arrived and open it, and every status is logged.
     */
    private val mGeoFenceReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            if (intent.action == Constant.GEO_FENCE_BROADCAST_ACTION) {
                val bundle = intent.extras
                val customId = bundle?.getString(GeoFence.BUNDLE_KEY_CUSTOMID)
                // The !! throws if a fence broadcast arrives without extras.
                val fenceId = bundle!!.getString(GeoFence.BUNDLE_KEY_FENCEID)
                val status = bundle.getInt(GeoFence.BUNDLE_KEY_FENCESTATUS)
                val sb = StringBuffer()
                when (status) {
                    GeoFence.STATUS_LOCFAIL -> sb.append("定位失败")
                    GeoFence.STATUS_IN -> sb.append("进入围栏 ")
                    GeoFence.STATUS_OUT -> sb.append("离开围栏 ")
                    GeoFence.STATUS_STAYED -> sb.append("停留在围栏内 ")
                    else -> {
                    }
                }
                if (status == GeoFence.STATUS_IN) {
                    if (customId != null && !TextUtils.isEmpty(customId)) {
                        // customId carries the task id as a numeric string. A non-numeric value
                        // makes toLong throw.
                        val ordersInfo = CurrentTaskDaoOpe.queryTaskId(customId.toLong())
                        if (ordersInfo != null) {
                            val automatically = ordersInfo.arriveAutomatically
                            // Only tasks whose arriveAutomatically equals 0 are marked autoArrive
                            // and opened. A null value or any other value is left unchanged.
                            if (automatically != null && automatically == 0) {
                                ordersInfo.autoArrive = true
                                CurrentTaskDaoOpe.updateTask(ordersInfo)
                                onEnterOrderItem(ordersInfo)
                            }
                        }
                    }
                }
                // Failed location fixes log only the status text. Other statuses also log the
                // custom id and fence id.
                if (status != GeoFence.STATUS_LOCFAIL) {
                    if (!TextUtils.isEmpty(customId)) {
                        sb.append(" customId: $customId")
                    }
                    sb.append(" fenceId: $fenceId")
                }
                val str = sb.toString()
                LogUtil.d(TAG, "str: $str")
            }
        }
    }

    companion object {
        private const val TAG = "DriverFragment"
        /**
         * Scratch buffer for getImageTemplateSuccessful. Being in the companion, it is shared by
         * all fragments of this class.
         */
        private val mTempPlateList: MutableList<dbImageTemplate> = ArrayList()
        /**
         * Creates the fragment with an empty argument bundle.
         */
        fun newInstance(): DriverFragment {
            val args = Bundle()
            val fragment = DriverFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Releases everything set up in onViewCreated: the receiver, the timer, fence data, the
     * presenter and the EventBus registration. This stops ticks and events from reaching a
     * destroyed fragment.
     */
    override fun onDestroy() {
        onUnregisterReceiver()
        if (mTimer != null) {
            mTimer?.cancel()
        }
        mTimer = null
        if (mTimerTask != null) {
            mTimerTask?.cancel()
        }
        mTimerTask = null
        if (null != mGeoFenceList) {
            mGeoFenceList?.clear()
        }
        mGeoFenceList = null
        if (null != mGeoFenceClient) {
            mGeoFenceClient?.removeGeoFence()
        }
        mGeoFenceClient = null
        if (mPresenter != null) {
            mPresenter?.detachView()
        }
        EventBusUtils.unregister(this)
        LogUtil.d(TAG, "--onDestroy--");
        super.onDestroy()
    }

}
