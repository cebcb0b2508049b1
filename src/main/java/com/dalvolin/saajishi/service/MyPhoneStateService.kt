/*
 * Tracks phone call state for a call tied to a task. onStartCommand passes the dialled number and
 * task id from the start intent to a listener registered in onCreate. On each call state change,
 * that listener checks whether the task row still exists in the local database. The listener is
 * unregistered and dropped in onDestroy, so the stored number and task id last only as long as
 * that listener instance.
 */
package com.dalvolin.saajishi.service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.util.Log

import com.dalvolin.saajishi.greendao.bean.dbCurrentTask
import com.dalvolin.saajishi.greendao.db.CurrentTaskDaoOpe
import com.dalvolin.saajishi.service.location.NotificationUtils
import com.dalvolin.saajishi.tools.log.LogUtil

class MyPhoneStateService : Service() {
    private var manager: TelephonyManager? = null
    private var listener: MyPhoneStateListener? = null
    override fun onBind(intent: Intent): IBinder? {
        TODO("Return the communication channel to the service.")
    }

    override fun onCreate() {
        super.onCreate()
        Log.d("MyPhoneStateService", "onCreate")
        manager = getSystemService(TELEPHONY_SERVICE) as TelephonyManager
        if (listener == null) {
            listener = MyPhoneStateListener()
        }
        manager?.listen(listener, PhoneStateListener.LISTEN_CALL_STATE)
    }

    /**
     * Both extras are expected: getLong yields 0 for a missing taskId, while a missing phoneNumber
     * makes the non-null assertion throw.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (intent != null) {
            intent.extras?.let {
                val taskId = it.getLong("taskId")
                val phoneNumber = it.getString("phoneNumber")
                Log.i("拨打电话 ", "phoneNumber: $phoneNumber  taskId: $taskId")
                listener?.onCallData(phoneNumber!!, taskId)
            }
        }
        return super.onStartCommand(intent, flags, startId)
    }

    fun showNotify() {
        val notification = NotificationUtils.buildNotification(applicationContext)
        startForeground(NotificationUtils.NOTIFY_ID, notification)
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.d("MyPhoneStateService", "onDestroy")
        // LISTEN_NONE unregisters the listener before the reference is dropped, so no further
        // call-state callbacks reach it.
        manager?.listen(listener, PhoneStateListener.LISTEN_NONE)
        listener = null
    }

    /**
     * Holds the number and task from the last onCallData; before any such call they are null and
     * 0.
     */
    private class MyPhoneStateListener : PhoneStateListener() {
        private var num: String? = null
        private var mPhoneNumber: String? = null
        private var mTaskId: Long = 0

        /**
         * RINGING stores the incoming number; OFFHOOK checks the task only when a number was
         * supplied through onCallData; IDLE checks it regardless, using mTaskId 0 if none was set.
         */
        override fun onCallStateChanged(state: Int, incomingNumber: String) {
            when (state) {
                TelephonyManager.CALL_STATE_RINGING -> {
                    // 来电
                    LogUtil.d("MyPhoneStateService", "来电话了：$incomingNumber")
                    num = incomingNumber
                }
                TelephonyManager.CALL_STATE_OFFHOOK -> {
                    LogUtil.d("MyPhoneStateService", "开始通话")
                    if (!TextUtils.isEmpty(mPhoneNumber)) {
                        // An exception from the lookup is printed rather than thrown out of the
                        // call-state callback.
                        try {
                            if (null == CurrentTaskDaoOpe.queryTaskId(mTaskId)) {
                                LogUtil.d("MyPhoneStateService", "订单不存在,不启动录音")
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                }
                TelephonyManager.CALL_STATE_IDLE -> {
                    // 挂断
                    LogUtil.d("MyPhoneStateService", "挂断电话")
                    // Unlike the OFFHOOK branch, this lookup is not wrapped in a try/catch.
                    var bean: dbCurrentTask? = CurrentTaskDaoOpe.queryTaskId(mTaskId)
                    if (bean == null) {
                        LogUtil.d("MyPhoneStateService", "订单不存在,不上传")
                    } else {
                        LogUtil.d("MyPhoneStateService", "-- CALL_STATE_IDLE --true")
                    }
                }
            }
        }

        fun onCallData(phoneNumber: String, taskId: Long) {
            mPhoneNumber = phoneNumber
            mTaskId = taskId
            LogUtil.d("MyPhoneStateService", "onCallData: $mPhoneNumber taskId: $taskId")
        }
    }
}
