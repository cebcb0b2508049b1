/*
 * Receives the result of a signature picture upload and, on the UI thread, hides the progress
 * indicator, marks the current task row as submitted or failed, and closes the work order screen.
 * Both paths look up the task by the activity's mTaskId. They then pass the local path and the
 * remote URL, or null on failure, to saveOfflineSignature.
 */
package com.dalvolin.saajishi.modules.workorder.activity

import com.dalvolin.saajishi.greendao.bean.dbCurrentTask
import com.dalvolin.saajishi.greendao.db.CurrentTaskDaoOpe
import com.dalvolin.saajishi.tools.log.LogUtil
import com.dalvolin.saajishi.tools.oss.api.OssDigitReportUploadApi

class PicUploadCallback(private val activity: ElectronicWorkOrderActivity,
                        private val picPath: String?) : OssDigitReportUploadApi.PicUploadListener {

    /**
     * Progress is ignored; only the final outcome changes any state.
     */
    override fun onPicUploadProgress(uploadBytes: Long, totalBytes: Long) {}

    override fun onPicUploadSuccess(picHttpPath: String) {
        LogUtil.d("ElectronicWorkOrderActivity", "onPicUploadSuccess")
        activity.runOnUiThread {
            activity.hideProgress()
            val currentTask: dbCurrentTask? = CurrentTaskDaoOpe.queryTaskId(activity.mTaskId)
            if (currentTask != null) {
                currentTask.isSubmitFail = false
                activity.saveOfflineSignature(picPath, picHttpPath, currentTask)
            }
            activity.finish()
        }
    }

    /**
     * Unlike the success path, finish runs here only when the task row is found, so the screen
     * stays open if the lookup returns null.
     */
    override fun onPicUploadFailure(errorMsg: String) {
        LogUtil.e("ElectronicWorkOrderActivity", "onPicUploadFailure$errorMsg")
        activity.runOnUiThread {
            activity.hideProgress()
            val currentTask: dbCurrentTask? = CurrentTaskDaoOpe.queryTaskId(activity.mTaskId)
            currentTask?.let {
                it.isSubmitFail = true
                activity.saveOfflineSignature(picPath, null, it)
                activity.finish()
            }
        }
    }
}
