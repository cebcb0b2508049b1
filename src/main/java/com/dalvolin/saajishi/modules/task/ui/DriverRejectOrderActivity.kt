/*
 * Lets a driver reject a task with one of three preset reasons or a typed one, sent through the
 * injected OrderPresenter. The task and order ids come from the intent. A "/task/reject-task"
 * reply posts RefuseTaskEvent(1, "") and closes the screen.
 */
package com.dalvolin.saajishi.modules.task.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.RadioButton
import com.dalvolin.saajishi.R
import com.dalvolin.saajishi.core.eventbus.RefuseTaskEvent
import com.dalvolin.saajishi.core.utils.EventBusUtils
import com.dalvolin.saajishi.core.utils.ToastUtils
import com.dalvolin.saajishi.core.view.IView
import com.dalvolin.saajishi.dagger2.component.activity.DaggerRefuseOrderActivityComponent
import com.dalvolin.saajishi.dagger2.module.fragment.OrderPresenterModule
import com.dalvolin.saajishi.modules.main.presenter.OrderPresenter
import com.dalvolin.saajishi.view.base.BaseActivity
import javax.inject.Inject

class DriverRejectOrderActivity : BaseActivity(), IView, View.OnClickListener {

    @JvmField
    @Inject
    var presenter: OrderPresenter? = null

    // Selected reason; 4 means a free-text reason typed into et_other
    private var state = 0
    private var mTaskId: Long = 0
    private var mOrderId: Long = 0
    /**
     * Defaults to the first preset, so a commit without any selection sends this text while state
     * stays 0.
     */
    private var content = "车坏了"

    override fun initLayout() {
        setContentView(R.layout.activity_refuse_order)
    }

    override fun initView(savedInstanceState: Bundle?) {
        setImmerse(this)
        setTitle("提交原因")
        initLeftButton(true, null)
        findViewById<RadioButton>(R.id.radio_bt_1).setOnClickListener(this)
        findViewById<RadioButton>(R.id.radio_bt_2).setOnClickListener(this)
        findViewById<RadioButton>(R.id.radio_bt_3).setOnClickListener(this)
        findViewById<RadioButton>(R.id.radio_bt_4).setOnClickListener(this)
        findViewById<Button>(R.id.bt_commit).setOnClickListener(this)
    }

    override fun initData() {
        DaggerRefuseOrderActivityComponent.builder()
            .orderPresenterModule(OrderPresenterModule(this)).build().`in`(this)
        // Both ids default to 0 when the extra is missing and are sent as is with the rejection.
        mTaskId = intent.getLongExtra("taskId", 0)
        mOrderId = intent.getLongExtra("orderId", 0)
    }

    override fun onSuccess(status: Int, msg: String?, t: Any?, requestCode: String?) {
        // Other request codes are ignored, so the screen stays open for them.
        if ("/task/reject-task" == requestCode) {
            EventBusUtils.post(RefuseTaskEvent(1, ""))
            finish()
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.radio_bt_1 -> {
                findViewById<EditText>(R.id.et_other).visibility = View.GONE
                content = "车坏了"
                state = 1
            }
            R.id.radio_bt_2 -> {
                findViewById<EditText>(R.id.et_other).visibility = View.GONE
                content = "请假了"
                state = 2
            }
            R.id.radio_bt_3 -> {
                findViewById<EditText>(R.id.et_other).visibility = View.GONE
                content = "距离太远"
                state = 3
            }
            R.id.radio_bt_4 -> {
                findViewById<EditText>(R.id.et_other).visibility = View.VISIBLE
                // Only a snapshot taken when the button is tapped. Commit reads et_other again
                // rather than using this value.
                content = findViewById<EditText>(R.id.et_other).text.toString().trim { it <= ' ' }
                state = 4
            }
            R.id.bt_commit -> {
                // The typed reason is read again and must be non-empty after trimming, or a toast
                // stops the commit. A preset sends content unchanged.
                if (state == 4) {
                    val trim = findViewById<EditText>(R.id.et_other).text.toString()
                        .trim { it <= ' ' }
                    if (TextUtils.isEmpty(trim)) {
                        ToastUtils.showToastCenter("内容为空")
                        return
                    }
                    presenter?.RejectTask(mTaskId, mOrderId, trim)
                } else {
                    presenter?.RejectTask(mTaskId, mOrderId, content)
                }
            }
        }
    }

    override fun onDestroy() {
        presenter?.detachView()
        super.onDestroy()
    }

    companion object {
        @JvmStatic
        fun startActivity(context: Context, taskId: Long, orderId: Long) {
            val intent = Intent(context, DriverRejectOrderActivity::class.java)
            intent.putExtra("taskId", taskId)
            intent.putExtra("orderId", orderId)
            context.startActivity(intent)
        }
    }
}
