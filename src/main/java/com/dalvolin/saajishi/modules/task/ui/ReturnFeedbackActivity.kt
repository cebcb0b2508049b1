/*
 * Shows a return-trip feedback form where the driver enters a mileage value and a tolls value and
 * submits them for the task given by the "taskId" extra. initData injects the OrderPresenter and
 * reads that id. The submit button builds a CompleteRequestPram and hands it to the presenter. The
 * presenter's success callback for "/task/update-return-complete" stores status 12 for the task,
 * posts a home event and opens MainActivity. Leaving through the title back button, the system
 * back key or destruction posts DriverMessageEvent(2, taskId), and two header rows fold or unfold
 * their sections.
 */
package com.dalvolin.saajishi.modules.task.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View

import com.dalvolin.saajishi.R
import com.dalvolin.saajishi.core.eventbus.DriverMessageEvent
import com.dalvolin.saajishi.core.eventbus.HomeMessageEvent
import com.dalvolin.saajishi.core.utils.EventBusUtils
import com.dalvolin.saajishi.core.view.IView
import com.dalvolin.saajishi.dagger2.component.activity.DaggerReturnFeedbackActivityComponent
import com.dalvolin.saajishi.dagger2.module.fragment.OrderPresenterModule
import com.dalvolin.saajishi.greendao.db.CurrentTaskDaoOpe
import com.dalvolin.saajishi.modules.main.presenter.OrderPresenter
import com.dalvolin.saajishi.modules.main.ui.MainActivity
import com.dalvolin.saajishi.modules.task.bean.CompleteRequestPram
import com.dalvolin.saajishi.view.base.BaseActivity
import kotlinx.android.synthetic.main.activity_completion_feedback_a.*

import java.util.Objects

import javax.inject.Inject

/**
 * 返程反馈
 */
class ReturnFeedbackActivity : BaseActivity(), IView {

    /**
     * Defaults to 0 when the intent carries no "taskId" extra; every event post and the presenter
     * call read it at the moment they run.
     */
    private var taskId: Long = 0

    @JvmField
    @Inject
    var presenter: OrderPresenter? = null

    /**
     * Expanded state of the mileage section; it starts true, so the first tap collapses it.
     */
    private var isSwitch1 = true
    /**
     * Expanded state of the tolls section, toggled the same way as isSwitch1.
     */
    private var isSwitch2 = true

    override fun initLayout() {
        setContentView(R.layout.activity_completion_feedback_a)
    }

    override fun initView(savedInstanceState: Bundle?) {
        setImmerse(this)
        setTitle("返程反馈")
        // 返回按钮点击事件
        initLeftButton(true).setOnClickListener {
            EventBusUtils.post(DriverMessageEvent(2, taskId))
            MainActivity.startActivity(this)
        }

        // Mirrors the typed tolls value into tv_amount. An empty text leaves the old amount shown,
        // so resetting it relies on the clear action below.
        et_cast_3.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                if (!TextUtils.isEmpty(s.toString())) {
                    tv_amount.text = s.toString()
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })

        et_cast_3.setClearAllData {
            // Resets the displayed amount to "0" when the field's clear-all action fires.
            tv_amount.text = "0"
        }

        // Any delete key press wipes the whole field rather than one character; returning false
        // lets the key event continue to default handling.
        et_cast_3.setOnKeyListener(View.OnKeyListener { v: View?, keyCode: Int, _: KeyEvent? ->
            if (keyCode == KeyEvent.KEYCODE_DEL) {
                et_cast_3.setText("")
            }
            false
        })

        bt_commit.setOnClickListener {
            // The trim predicate strips leading and trailing characters whose code is at or below
            // a space, so " 12\n" becomes "12".
            val mileage = Objects.requireNonNull(et_cast_4.text).toString().trim { it <= ' ' }
            val fuel = Objects.requireNonNull(et_cast_3.text).toString().trim { it <= ' ' }
            val idParam = CompleteRequestPram().apply {
                // The et_cast_3 text goes into returnTolls and the et_cast_4 text into
                // returnMileage.
                returnTolls = fuel
                returnMileage = mileage

            }
            // No local check is made, so empty strings are submitted as they are.
            presenter?.TaskUpdateReturnComplete(taskId, idParam)

        }

        rl_mileage.setOnClickListener {
            isSwitch1 = !isSwitch1
            if (isSwitch1) {
                iv_mileage_arrow.setBackgroundResource(R.mipmap.ic_service_arrow_up)
                ll_mileage.visibility = View.VISIBLE
            } else {
                iv_mileage_arrow.setBackgroundResource(R.mipmap.ic_service_arrow_down)
                ll_mileage.visibility = View.GONE
            }
        }

        rl_fule.setOnClickListener {
            isSwitch2 = !isSwitch2
            if (isSwitch2) {
                iv_fule_arrow.setBackgroundResource(R.mipmap.ic_service_arrow_up)
                ll_fule.visibility = View.VISIBLE
            } else {
                iv_fule_arrow.setBackgroundResource(R.mipmap.ic_service_arrow_down)
                ll_fule.visibility = View.GONE
            }
        }
    }

    override fun initData() {
        DaggerReturnFeedbackActivityComponent.builder()
            .orderPresenterModule(OrderPresenterModule(this))
            .build()
            .`in`(this)
        taskId = intent.getLongExtra("taskId", 0)
    }

    //点击系统返回键
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // After posting and opening MainActivity, the key is still passed to super, so default
        // back handling runs as well.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            EventBusUtils.post(DriverMessageEvent(2, taskId))
            MainActivity.startActivity(this)
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onDestroy() {
        presenter?.detachView()
        // Posted on every destruction, in addition to any post made by the back paths.
        EventBusUtils.post(DriverMessageEvent(2, taskId))
        super.onDestroy()
    }

    override fun onSuccess(status: Int, msg: String?, o: Any?, type: String?) {
        // Only the return-complete response is acted on; other types are ignored.
        if ("/task/update-return-complete" == type){
            // Writes status 12 for this task to the local task store before the home screen is
            // notified.
            CurrentTaskDaoOpe.updateCurrentStatus(taskId, 12)
            EventBusUtils.post(HomeMessageEvent(2, "提示安全返回到驻地"))
            MainActivity.startActivity(this)
        }
    }

    companion object {
        @JvmStatic
        fun startActivity(mContext: Context, taskId: Long) {
            val intent = Intent(mContext, ReturnFeedbackActivity::class.java)
            intent.putExtra("taskId", taskId)
            mContext.startActivity(intent)
        }
    }

}
