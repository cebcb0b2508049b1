/*
 * Reads the task id, reason type and title from the intent. The driver picks a reason through a
 * popup and may type a description. On submit the outcome is written onto the stored task, the
 * feedback screen is started and this screen closes. Submit needs a chosen reason and a stored
 * task for the id, or it stops early.
 */
package com.dalvolin.saajishi.modules.task.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.dalvolin.saajishi.R
import com.dalvolin.saajishi.core.constants.Constants
import com.dalvolin.saajishi.core.utils.ToastUtils
import com.dalvolin.saajishi.greendao.db.CurrentTaskDaoOpe
import com.dalvolin.saajishi.view.base.BaseActivity
import com.dalvolin.saajishi.view.popupwindow.RescueFailedPopup
import kotlinx.android.synthetic.main.activity_order_terminate.*

/**
 * 救援终止: the driver picks a reason (RescueFailedPopup, options by type: Constants.CANCELLATION_FEE
 * = 取消救援, RESCUE_FAILED = 救援失败) and may describe it. The choice is kept on the local task
 * (cancelRescue / rescueFailed / orderTerminationDescription) and CompletionFeedbackActivity is
 * reopened with isRescueTermination, which reports the figures with /task/failed-rescue.
 */
class OrderTerminateActivity : BaseActivity() {
    private var mTaskId = 0L
    // Also the fallback when the intent carries no "type" extra.
    private var mType = Constants.RESCUE_FAILED
    private var mReason: String? = null

    override fun initLayout() = setContentView(R.layout.activity_order_terminate)

    override fun initView(savedInstanceState: Bundle?) {
        setImmerse(this)
        // A missing extra gives 0; onSubmit then finds no task for it unless one is stored under
        // 0.
        mTaskId = intent.getLongExtra("taskId", 0)
        mType = intent.getIntExtra("type", Constants.RESCUE_FAILED)
        // A null or empty title falls back to "救援终止".
        setTitle(intent.getStringExtra("title").takeUnless { it.isNullOrEmpty() } ?: "救援终止")
        initLeftButton(true, null)
        tv_terminate_reason.setOnClickListener { v ->
            RescueFailedPopup.show({ content, _ ->
                mReason = content
                // mReason is set only here, so submit is blocked until a choice is made in the
                // popup.
                tv_terminate_reason.text = content
            }, this, v, mType)
        }
        bt_terminate_submit.setOnClickListener { onSubmit() }
    }

    private fun onSubmit() {
        val reason = mReason
        // Shows a centred toast asking the driver to choose a reason, and saves nothing.
        if (reason.isNullOrEmpty()) {
            ToastUtils.showToastCenter("请选择终止原因")
            return
        }
        // Returns without any message when no stored task matches mTaskId.
        val task = CurrentTaskDaoOpe.queryTaskId(mTaskId) ?: return
        val describe = et_terminate_describe.text.toString().trim()
        // Any type other than RESCUE_FAILED, e.g. CANCELLATION_FEE, sets cancelRescue, so the two
        // flags are always opposite.
        task.rescueFailed = mType == Constants.RESCUE_FAILED
        task.cancelRescue = !task.rescueFailed
        // Reason "A" with description " B " gives "A：B" after trim; a blank description leaves
        // just "A".
        task.orderTerminationDescription = if (describe.isEmpty()) reason else "$reason：$describe"
        // Saved before the next screen starts, since that screen is handed only the id, node
        // status, destination flag, title and true, not the description.
        CurrentTaskDaoOpe.updateTask(task)
        // The title follows the flag just set, and the final true asks the feedback screen to
        // handle this as a termination.
        CompletionFeedbackActivity.startActivity(this, mTaskId, task.nodeStatus, task.isDestination,
            if (task.rescueFailed) "救援失败" else "取消救援", true)
        // Closes this screen, so pressing back on the feedback screen does not reopen it.
        finish()
    }

    companion object {
        /**
         * Lets Java code call OrderTerminateActivity.startActivity(...) without going through
         * Companion.
         */
        @JvmStatic
        fun startActivity(context: Context, taskId: Long, type: Int, title: String?) {
            // Started with the caller's context and no extra flags, so pass an Activity context;
            // starting from another context requires FLAG_ACTIVITY_NEW_TASK.
            val intent = Intent(context, OrderTerminateActivity::class.java)
            intent.putExtra("taskId", taskId)
            intent.putExtra("type", type)
            intent.putExtra("title", title)
            context.startActivity(intent)
        }
    }
}
