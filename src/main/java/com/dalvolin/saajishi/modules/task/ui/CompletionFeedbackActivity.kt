package com.dalvolin.saajishi.modules.task.ui

import android.view.View
import com.dalvolin.saajishi.core.utils.ToastUtils
import com.dalvolin.saajishi.tools.jpeg.LubanCompress
import com.dalvolin.saajishi.tools.listener.CompressListener
import com.dalvolin.saajishi.tools.log.LogUtil
import com.dalvolin.saajishi.tools.oss.api.OssDigitReportUploadApi
import com.dalvolin.saajishi.modules.workorder.interfaces.SaveBitmapCallback
import com.dalvolin.saajishi.view.dialog.DialogUtil
import com.dalvolin.saajishi.view.dialog.MenuItemDialog
import java.io.File

/**
 * Callback and listener holders for the completion feedback screen. Each keeps a reference to the
 * activity and forwards results to its methods.
 */
open class CompletionFeedbackActivity {

    /**
     * Opens the menu dialog over mMenuItemList when clicked. The picked index is passed unchanged
     * to menuOnItemClick.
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
     * isTerminateApply is captured here and handed on to startOrderCompleteActivity once the
     * upload succeeds.
     */
    internal class PicUploadCallback(
        private val activity: CompletionFeedbackActivity,
        private val isTerminateApply: Boolean
    ) : OssDigitReportUploadApi.PicUploadListener {

        override fun onPicUploadProgress(currentSize: Long, maxSize: Long) {
        }

        override fun onPicUploadSuccess(picHttpPath: String) {
            // Posted to the UI thread so the progress and navigation calls run there, whichever
            // thread the listener uses.
            activity.runOnUiThread(Runnable {
                LogUtil.d("CompletionFeedbackActivity", "电子工单上传完成: $picHttpPath")
                activity.hideProgress()
                activity.startOrderCompleteActivity(isTerminateApply)
            })
        }

        override fun onPicUploadFailure(exception: String) {
            LogUtil.e("CompletionFeedbackActivity", "电子工单上传失败$exception")
            // Only the progress and toast calls are posted to the UI thread. The log line runs on
            // the calling thread.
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
        override fun onSuccess(fileName: File) {
            super.onSuccess(fileName)
            LogUtil.i(
                "CompletionFeedbackActivity",
                "电子工单保存 onSuccess: " + fileName.absolutePath
            )
            // The save progress is hidden first. Compression shows its own progress in onStart.
            activity.hideProgress()
            LubanCompress.picCompress(activity, fileName, object : CompressListener {
                override fun onStart() {
                    activity.showProgress()
                }

                override fun onSuccess(file: File) {
                    LogUtil.i("CompletionFeedbackActivity", "电子工单压缩完成")
                    // Uploads only when the compressed file is on disk. Otherwise nothing further
                    // happens.
                    if (file.exists()) {
                        activity.runOnUiThread {
                            activity.hideProgress()
                            activity.onUploadPic(file.absolutePath, isTerminateApply)
                        }
                    }
                }

                // A compression failure only clears the progress. No upload is tried and no toast
                // is shown.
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

    /**
     * No-op handler for dialogs whose button only needs to dismiss.
     */
    object EmptyDialogClick : DialogUtil.IDialogClick {
        override fun onClick(view: View?) {
        }
    }
}
