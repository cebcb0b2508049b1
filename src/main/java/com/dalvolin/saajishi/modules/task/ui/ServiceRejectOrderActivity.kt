/*
 * Lets a service-company user reject an order by choosing a reason from a server-supplied list and
 * optionally adding remarks. initData injects the presenter, reads the "taskId" and "orderId"
 * extras and requests the reason list. The success callback for that request replaces list. The
 * reason field opens a popup over that list, and the pick is kept in rejectReasonEntity. Commit
 * validates the input and calls adminRejectOrder; when that succeeds the screen shows a toast,
 * posts AdminNewOrderEvent and finishes.
 */
package com.dalvolin.saajishi.modules.task.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils

import com.dalvolin.saajishi.R
import com.dalvolin.saajishi.core.eventbus.AdminNewOrderEvent
import com.dalvolin.saajishi.core.utils.EventBusUtils
import com.dalvolin.saajishi.core.utils.ToastUtils
import com.dalvolin.saajishi.core.view.IView
import com.dalvolin.saajishi.dagger2.component.activity.DaggerServiceRejectOrderPresenterActivityComponent
import com.dalvolin.saajishi.dagger2.module.fragment.OrderPresenterModule
import com.dalvolin.saajishi.modules.main.presenter.OrderPresenter
import com.dalvolin.saajishi.modules.notice.adapter.RejectOrderListAdapter
import com.dalvolin.saajishi.modules.task.bean.RejectReasonEntity
import com.dalvolin.saajishi.view.base.BaseActivity
import com.dalvolin.saajishi.view.popupwindow.RejectOrderPopup
import kotlinx.android.synthetic.main.activity_service_refuse_order.*

import javax.inject.Inject

class ServiceRejectOrderActivity : BaseActivity(), IView {
    var mAdapter: RejectOrderListAdapter? = null

    @JvmField
    @Inject
    var presenter: OrderPresenter? = null

    private var mTaskId: Long = 0
    private var mOrderId: Long = 0
    /**
     * Empty until the "/service-company/get-reject-list" response arrives, after which it is
     * replaced as a whole rather than filled.
     */
    var list: MutableList<RejectReasonEntity> = mutableListOf()

    override fun initLayout() {
        setContentView(R.layout.activity_service_refuse_order)
    }

    /**
     * Last reason picked in the popup; null until the first pick.
     */
    var rejectReasonEntity: RejectReasonEntity? = null

    override fun initView(savedInstanceState: Bundle?) {
        setImmerse(this)
        setTitle("拒单")
        initLeftButton(true, null)

        tv_reject_reason.setOnClickListener {
            RejectOrderPopup.show(object : RejectOrderPopup.ItemOnClickListener {
                override fun onItemClick(position: Int) {
                    // Before the list loads, picks in the popup change nothing; otherwise position
                    // indexes into list.
                    if (list.isNotEmpty()) {
                        rejectReasonEntity = list[position]
                        tv_reject_reason.text = rejectReasonEntity?.rejectReason
                    }
                }
            }, it, this@ServiceRejectOrderActivity, list)

        }
    }

    override fun initData() {
        super.initData()
        DaggerServiceRejectOrderPresenterActivityComponent
            .builder()
            .orderPresenterModule(OrderPresenterModule(this))
            .build()
            .initServiceRejectOrderActivity(this)

        mTaskId = intent.getLongExtra("taskId", 0)
        mOrderId = intent.getLongExtra("orderId", 0)
        // Both ids default to 0 when the extras are missing; only mOrderId is sent to the
        // presenter.
        presenter?.getRejectList(mOrderId)
        bt_commit.setOnClickListener {
            // The required-reason check reads the displayed text, not rejectReasonEntity.
            if (TextUtils.isEmpty(tv_reject_reason.text.toString())) {
                ToastUtils.showToast("请填写拒单原因")
                return@setOnClickListener
            }
            val remarks = et_des.text.toString()
            // When the chosen reason's writeRemarks flag is true, remarks must be non-empty;
            // otherwise they may be empty and are still sent.
            if (rejectReasonEntity?.writeRemarks!!) {
                if (TextUtils.isEmpty(remarks)) {
                    ToastUtils.showToast("提交失败！请确保提交内容完成")
                    return@setOnClickListener
                }
            }

            // Sends the order id, the chosen reason's id and the remarks text.
            presenter?.adminRejectOrder(mOrderId, rejectReasonEntity?.id, remarks)
        }
    }

    override fun onDestroy() {
        presenter?.detachView()
        super.onDestroy()
    }

    override fun onSuccess(status: Int, msg: String?, o: Any?, type: String?) {
        when (type) {
            "/service-company/reject-order" -> {
                // After a successful rejection the service-company order list is told to refresh
                // and this screen closes.
                ToastUtils.showToast("提交成功")
                EventBusUtils.post(AdminNewOrderEvent(1, "更新服务商订单列表"))
                finish()
            }
            "/service-company/get-reject-list" -> {
                // A null payload keeps the current list; otherwise the payload is cast and
                // replaces it, so the popup shows the new entries the next time it opens.
                o?.let { list = it as MutableList<RejectReasonEntity> }
            }
        }
    }

    companion object {
        /**
         * Puts both ids as extras, which initData reads back with a default of 0.
         */
        fun startActivity(context: Context, taskId: Long, orderId: Long) {
            val intent = Intent(context, ServiceRejectOrderActivity::class.java)
            intent.putExtra("taskId", taskId)
            intent.putExtra("orderId", orderId)
            context.startActivity(intent)
        }
    }
}
