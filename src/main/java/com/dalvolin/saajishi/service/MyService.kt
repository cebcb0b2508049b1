/*
 * Keeps AMap circular geofences in step with the local task table. A background thread polls the
 * tasks every 50 seconds, builds fences for tasks that are due to depart, removes fences for tasks
 * past that stage, and registers whatever is new through GeoFenceClient. mGeoFenceList holds
 * fences the client confirmed in onGeoFenceCreateFinished, while mLocalGeoFenceList is the
 * candidate set rebuilt on each pass. mFenceLock guards mGeoFenceList between the poll thread and
 * that callback. onDestroy interrupts the thread, clears both lists and removes the client's
 * fences.
 */
package com.dalvolin.saajishi.service

import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.IBinder
import android.text.TextUtils
import android.util.Log

import com.amap.api.fence.GeoFence
import com.amap.api.fence.GeoFenceClient
import com.amap.api.fence.GeoFenceListener
import com.amap.api.location.DPoint
import com.dalvolin.saajishi.core.constants.Constant
import com.dalvolin.saajishi.greendao.bean.dbCurrentTask
import com.dalvolin.saajishi.greendao.db.CurrentTaskDaoOpe
import com.dalvolin.saajishi.service.location.NotificationUtils
import com.dalvolin.saajishi.tools.log.LogUtil

public class MyService : Service(), GeoFenceListener {


    private var mGeoFenceClient: GeoFenceClient? = null
    /**
     * Candidates from the current pass; cleared at its start and pruned to fences not yet
     * registered before addRoundFence.
     */
    private var mLocalGeoFenceList: MutableList<GeoFence>? = ArrayList()
    /**
     * Fences the client reported as created; each entry's customId is a task id as a string.
     */
    private var mGeoFenceList: MutableList<GeoFence>? = ArrayList()
    private val mFenceLock = Any()
    private var mPollThread: Thread? = null

    override fun onBind(intent: Intent): IBinder? {
        TODO("Return the communication channel to the service.")
    }

    override fun onCreate() {
        super.onCreate()
        Log.d("MyService", "onCreate")
        initGeoFenceClient()
        // An exception ends only the current pass; an interrupt stops polling for the life of
        // this thread.
        mPollThread = object : Thread() {
            override fun run() {
                while (true) {
                    try {
                        // Because the thread sleeps first, the first pass runs 50 seconds after
                        // onCreate rather than at once.
                        sleep(50000)

                        var list = CurrentTaskDaoOpe.queryAllTask()
                        // A null or empty task list skips the whole pass, so neither removal nor
                        // registration happens until some task exists.
                        if (list != null && !list!!.isEmpty()) {
                            LogUtil.d("MyService", "queryAllTask: ${list!!.size.toString()}")
                            mLocalGeoFenceList?.let {
                                it.clear()
                            }
                            synchronized(mFenceLock) {
                                for (task: dbCurrentTask in list) {
                                    // In this loop a candidate is built only at nodeStatus 2, once
                                    // judgmentTime has passed, arriveAutomatically is 0 and both
                                    // coordinates are non-empty; a null judgmentTime is just
                                    // logged.
                                    if (task.nodeStatus == 2) {
                                        if (task.judgmentTime != null) {
                                            if (System.currentTimeMillis() >= task.judgmentTime) {
                                                if (task.arriveAutomatically == 0) {
                                                    LogUtil.d("MyService", "添加可创建围栏的 ${task.orderNumber}")
                                                    if (TextUtils.isEmpty(task.outsetLat)
                                                        || TextUtils.isEmpty(task.outsetLng)
                                                    ) {
                                                        LogUtil.d("MyService", "经纬度为空不满足条件创建围栏")
                                                        continue
                                                    }
                                                    var geoFence = GeoFence()
                                                    // The task id becomes the fence's customId, which
                                                    // later matching parses back with toLong.
                                                    geoFence.customId = task.taskId.toString()
                                                    geoFence.center = DPoint(
                                                        task.outsetLat!!.toDouble(),
                                                        task.outsetLng!!.toDouble()
                                                    )
                                                    // A null distance leaves maxDis2Center unset by this
                                                    // code.
                                                    task.distance?.let {
                                                        geoFence.maxDis2Center = it
                                                    }
                                                    mLocalGeoFenceList?.add(geoFence)
                                                } else {
                                                    LogUtil.d("MyService", "没有开启自动导航")
                                                    continue
                                                }
                                            } else {
                                                LogUtil.d("MyService", "预计出发时间还未到")
                                                continue
                                            }
                                        } else {
                                            LogUtil.d("MyService", "预计出发时间为空")
                                        }
                                    } else if (task.nodeStatus > 2) {
                                        val fenceIterator = mGeoFenceList?.iterator()
                                        if (fenceIterator != null) {
                                            while (fenceIterator.hasNext()) {
                                                val geoFence = fenceIterator.next()
                                                val customId = geoFence.customId
                                                if (customId != null && customId.toLong() == task.taskId) {
                                                    mGeoFenceClient?.removeGeoFence(geoFence)
                                                    fenceIterator.remove()
                                                    LogUtil.d(
                                                        "MyService",
                                                        "你已经移除该围栏： ${task.orderNumber}"
                                                    )
                                                }
                                            }
                                        }
                                    } else {
                                        LogUtil.d("MyService", "车辆还未出发，无需创建围栏 ${task.orderNumber}")
                                    }
                                }
                                // Skip local fences that are already registered; replace registered ones whose center moved
                                val localIterator = mLocalGeoFenceList?.iterator()
                                if (localIterator != null) {
                                    // Example: a registered fence for task 7 at (30.1, 120.2) and
                                    // a candidate for task 7 at the same point drops the
                                    // candidate; if the candidate is at (30.3, 120.2), the
                                    // registered one is removed so the candidate gets added
                                    // afresh.
                                    while (localIterator.hasNext()) {
                                        val geoFence = localIterator.next()
                                        val fenceIterator = mGeoFenceList?.iterator()
                                        if (fenceIterator != null) {
                                            while (fenceIterator.hasNext()) {
                                                val geoFence1 = fenceIterator.next()
                                                if (geoFence1.customId == geoFence.customId
                                                    && geoFence1.center?.latitude == geoFence.center?.latitude
                                                    && geoFence1.center?.longitude == geoFence.center?.longitude
                                                ) {
                                                    LogUtil.d("MyService", "----该围栏已经添加过了 ${geoFence.customId}")
                                                    localIterator.remove()
                                                } else if (geoFence1.customId == geoFence.customId) {
                                                    LogUtil.d("MyService", "删除指定围栏： ${geoFence.customId}")
                                                    mGeoFenceClient?.removeGeoFence(geoFence1)
                                                    fenceIterator.remove()
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            // Runs outside the lock; the client reports each result later through
                            // onGeoFenceCreateFinished, which is what moves a fence into
                            // mGeoFenceList.
                            addRoundFence(mLocalGeoFenceList)
                        }
                    } catch (e: InterruptedException) {
                        return
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

        }
        mPollThread?.start()


    }

    private fun initGeoFenceClient() {
        if (mGeoFenceClient == null) {
            mGeoFenceClient = GeoFenceClient(this)
        }
        // Fence events are delivered as broadcasts with this action, and setActivateAction limits
        // them to entering a fence.
        mGeoFenceClient?.createPendingIntent(Constant.GEO_FENCE_BROADCAST_ACTION)
        mGeoFenceClient?.setGeoFenceListener(this)
        //设置接收广播的类型
        mGeoFenceClient?.setActivateAction(GeoFenceClient.GEOFENCE_IN)
    }

    /**
     * Expects a non-null list; the only caller passes mLocalGeoFenceList. The radius is
     * maxDis2Center multiplied by 1000, so a task distance of 0.5 becomes 500.
     */
    private fun addRoundFence(geoFenceList: List<GeoFence>?) {
        if (!geoFenceList!!.isEmpty()) {
            for (geoFence in geoFenceList) {
                LogUtil.d("MyService", "开始添加围栏： ${geoFence.customId}")
                if (!TextUtils.isEmpty(geoFence.center.latitude.toString()) && !TextUtils.isEmpty(geoFence.center.longitude.toString())){
                    LogUtil.d("MyService", "半径： ${geoFence.maxDis2Center}")
                    mGeoFenceClient?.addGeoFence(geoFence.center, geoFence.maxDis2Center * 1000, geoFence.customId)
                }
            }
        } else LogUtil.d("MyService", "无须构建围栏")


    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // startForeground is called only on API 26 (Android O) and later, using the notification
        // built by NotificationUtils.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            showNotify()
        }
        return super.onStartCommand(intent, flags, startId)
    }

    fun showNotify() {
        val notification = NotificationUtils.buildNotification(applicationContext)
        startForeground(NotificationUtils.NOTIFY_ID, notification)
    }

    override fun onDestroy() {
        // The interrupt ends the poll thread at its next sleep; a pass already running still
        // completes first.
        mPollThread?.interrupt()
        synchronized(mFenceLock) { mGeoFenceList?.clear() }
        mLocalGeoFenceList?.clear()
        // The no-argument call removes all fences registered with the client.
        mGeoFenceClient?.removeGeoFence()
        super.onDestroy()
        Log.d("MyService", "onDestroy")
    }

    override fun onGeoFenceCreateFinished(
        geoFenceList: MutableList<GeoFence>?,
        errorCode: Int,
        customId: String?
    ) {
        LogUtil.d("MyService", "p2 $customId")
        // errorCode 0 means success. Only the first fence in the returned list is recorded, under
        // mFenceLock because the poll thread reads and edits mGeoFenceList.
        if (errorCode == 0) {
            var geoFence: GeoFence? = null
            geoFenceList?.let {
                geoFence = geoFenceList?.get(0)
                geoFence?.let {
                    synchronized(mFenceLock) { mGeoFenceList?.add(it) }
                }
            }

            LogUtil.d("MyService", "添加围栏成功!!    第 ${geoFenceList?.size}个围栏")

            if (geoFenceList != null && geoFenceList.size > 0) {
                for (i in geoFenceList) {
                    LogUtil.d(
                        "MyService",
                        "taskId: ${i.customId}   lng: ${i.center.latitude}  lng: ${i.center.longitude}"
                    )
                }

            }
        } else {
            LogUtil.d("MyService", "添加围栏失败!!!!")
        }
    }

    companion object {
        private const val TAG = "MyService"
    }

}
