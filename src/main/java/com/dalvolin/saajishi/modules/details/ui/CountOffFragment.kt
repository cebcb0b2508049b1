/*
 * Shows a task's reported figures and its customer payment records inside the order details
 * screen. On the first resume after the view exists, it reads task fields from the host
 * OrderDetailsActivity, sets which sections are visible based on the host's type, and asks the
 * injected presenter for data. Results come back through the IView callback onSuccess, keyed by
 * request path, and are routed to methods that fill text views or add one inflated row per payment
 * record. The presenter is injected in onViewCreated, which runs before onResume, and
 * onDestroyView resets the load flag and detaches the presenter.
 */
package com.dalvolin.saajishi.modules.details.ui

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import com.dalvolin.saajishi.R
import com.dalvolin.saajishi.core.utils.NetworkUtil
import com.dalvolin.saajishi.core.utils.StringUtils
import com.dalvolin.saajishi.core.utils.ToastUtils
import com.dalvolin.saajishi.core.view.IView
import com.dalvolin.saajishi.dagger2.component.fragment.DaggerCountOffFragmentComponent
import com.dalvolin.saajishi.dagger2.module.activity.OrderDetailsActivityModule
import com.dalvolin.saajishi.modules.details.bean.CustomerPayRecord
import com.dalvolin.saajishi.modules.details.bean.getCompleteInfo
import com.dalvolin.saajishi.modules.details.presenter.OrderDetailsPresenter
import com.dalvolin.saajishi.tools.log.LogUtil
import com.dalvolin.saajishi.view.base.BaseFragment
import java.text.MessageFormat
import java.util.ArrayList
import javax.inject.Inject
import kotlin.jvm.JvmStatic

class CountOffFragment : BaseFragment(), IView {
    private var mContext: Context? = null
    /**
     * Keeps initData to one run per view; without it every resume would request again, and
     * getPayInfoSuccess would append a second set of rows to ll_pay.
     */
    private var isFirstLoad = true // 标记是否为首次加载

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_count_off, container, false)
    }

    override fun requestData() {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The module wraps this fragment as the IView, so presenter results are delivered to
        // onSuccess here; initCountOffFragment sets the presenter field.
        DaggerCountOffFragmentComponent.builder().orderDetailsActivityModule(
            OrderDetailsActivityModule(this as IView)
        ).build().initCountOffFragment(this)
    }

    override fun onResume() {
        super.onResume()
        if(isFirstLoad) {
            initData()
            isFirstLoad = false
        }
    }

    private fun initData() {
        // The nullable cast yields null when detached, which skips all loading, but a host that is
        // not OrderDetailsActivity throws ClassCastException.
        val activity = activity as OrderDetailsActivity?
        if (activity != null) {
            val currentOrderId = activity.currentOrderId
            val currentTaskId = activity.currentTaskId

            val haveDestination = activity.haveDestination
            val currentTypeName = activity.currentTypeName
            val type = activity.type
            // Any type other than 0 or 1 changes no views and sends no requests.
            when (type) {
                0 -> {
                    val scrollView = requireView().findViewById<ScrollView>(R.id.scroll_view)
                    // Assumes scroll_view sits in a RelativeLayout; assigning the params back
                    // makes the new zero margin take effect.
                    val lp = scrollView.layoutParams as RelativeLayout.LayoutParams
                    lp.bottomMargin = 0
                    scrollView.layoutParams = lp
                    val llCountOffShowView = requireView().findViewById<LinearLayout>(R.id.ll_count_off_show_view)
                    llCountOffShowView.visibility = View.VISIBLE
                    val tvTime = requireView().findViewById<TextView>(R.id.tv_time)
                    tvTime.visibility = View.GONE

                    //如果任务是送油任务，就显示送油布局
                    if ("送油" == currentTypeName) {
                        val llOil = requireView().findViewById<LinearLayout>(R.id.ll_oil)
                        llOil.visibility = View.VISIBLE
                    }
                    //0为非目的地任务1为目的地任务
                    if (haveDestination == 1) {
                        val rlTrailerMileage = requireView().findViewById<RelativeLayout>(R.id.rl_trailer_mileage)
                        rlTrailerMileage.visibility = View.VISIBLE
                        val llXiaoLun = requireView().findViewById<LinearLayout>(R.id.ll_xiao_lun)
                        llXiaoLun.visibility = View.VISIBLE
                    }
                    // Only this branch checks the network first; when offline it shows a toast and
                    // sends no requests.
                    if (NetworkUtil.checkNetworkAvailable(activity)) {
                        presenter?.getCompleteInfo(currentTaskId)
                        presenter?.getPayInfo(currentTaskId)
                    } else {
                        ToastUtils.showToastCenter("请保持网络正常连接")
                    }
                }
                // Hides the reported-figures block and requests the financial count and payment
                // records; onSuccess handles only the complete-info and pay-info paths, so other
                // result types are ignored there.
                1 -> {
                    val llCountOffShowView = requireView().findViewById<LinearLayout>(R.id.ll_count_off_show_view)
                    llCountOffShowView.visibility = View.GONE
                    val tvTime = requireView().findViewById<TextView>(R.id.tv_time)
                    tvTime.visibility = View.GONE
                    presenter?.FinancialCountInfo(currentTaskId, currentOrderId)
                    presenter?.getPayInfo(currentTaskId)
                }
            }
        }
    }

    @JvmField
    @Inject
    var presenter: OrderDetailsPresenter? = null
    /**
     * Fills every figure with %s, so a null bean or null field shows as the text "null"; for
     * example, an arriveMileage of 12.5 becomes "12.5 km".
     */
    private fun getCompleteInfoSuccess(completeInfo: getCompleteInfo?) {
        LogUtil.i(TAG, "--getCompleteInfoSuccess--")
        val tvArrivalsMileage = requireView().findViewById<TextView>(R.id.tv_arrivals_mileage)
        tvArrivalsMileage.text = String.format("%s km", completeInfo?.arriveMileage)
        val tvTrailerMileage = requireView().findViewById<TextView>(R.id.tv_trailer_mileage)
        tvTrailerMileage.text = String.format("%s km ", completeInfo?.trailerMileage)
        val tvSmallWheelQuantity = requireView().findViewById<TextView>(R.id.tv_small_wheel_quantity)
        tvSmallWheelQuantity.text = completeInfo?.smallWheelNum.toString()
        val tvSmallWheelAmount = requireView().findViewById<TextView>(R.id.tv_small_wheel_amount)
        tvSmallWheelAmount.text = String.format("%s", completeInfo?.smallWheelAmount)
        val tvOilCount = requireView().findViewById<TextView>(R.id.tv_oil_count)
        tvOilCount.text = String.format("%s", completeInfo?.appFuelLiter)
        val tvOilAmount = requireView().findViewById<TextView>(R.id.tv_oil_amount)
        tvOilAmount.text = String.format("%s", completeInfo?.appFuelCosts)
        val tvToTolls = requireView().findViewById<TextView>(R.id.tv_to_tolls)
        tvToTolls.text = String.format("%s", completeInfo?.goTolls)
        val tvWaitingTime = requireView().findViewById<TextView>(R.id.tv_waiting_time)
        tvWaitingTime.text = String.format("%s", completeInfo?.waitingTime)
        val tvVehicleInspectionGee = requireView().findViewById<TextView>(R.id.tv_vehicle_inspection_gee)
        tvVehicleInspectionGee.text = String.format("%s", completeInfo?.inspectionFee)
        val tvOtherFee = requireView().findViewById<TextView>(R.id.tv_other_fee)
        tvOtherFee.text = String.format("%s", completeInfo?.goOtherCosts)
        val tvPayingForcarWash = requireView().findViewById<TextView>(R.id.tv_paying_forcar_wash)
        tvPayingForcarWash.text = String.format("%s", completeInfo?.washFee)
        val tvTime = requireView().findViewById<TextView>(R.id.tv_time)
        val createTime: String? = completeInfo?.createTime
        // createTime must be a numeric string, since toLong throws NumberFormatException
        // otherwise; a null createTime gives "报数时间：null".
        val fromMileSecond = if (createTime != null) StringUtils.getDateFromMileSecond(
            createTime.toLong()
        ) else null
        tvTime.text = String.format("报数时间：%s", fromMileSecond)
        // TextUtils.isEmpty is true for both null and "", and both branches set visibility so the
        // row never keeps an earlier state.
        if (!TextUtils.isEmpty(completeInfo?.otherFeeDes)) {
            val rlOtherDes = requireView().findViewById<LinearLayout>(R.id.rl_other_des)
            rlOtherDes.visibility = View.VISIBLE
            val tvOtherFeeDescribe = requireView().findViewById<TextView>(R.id.tv_other_fee_describe)
            tvOtherFeeDescribe.text = completeInfo?.otherFeeDes
        } else {
            val rlOtherDes = requireView().findViewById<LinearLayout>(R.id.rl_other_des)
            rlOtherDes.visibility = View.GONE
        }
    }

    /**
     * A null or empty list hides ll_pay; otherwise each element is cast to CustomerPayRecord, and
     * any other element type throws ClassCastException.
     */
    private fun getPayInfoSuccess(customerPayRecordList: ArrayList<*>?) {
        if (customerPayRecordList != null && customerPayRecordList.size > 0) {
            val llPay = requireView().findViewById<LinearLayout>(R.id.ll_pay)
            llPay.visibility = View.VISIBLE
            for (i in customerPayRecordList.indices) {
                val item = customerPayRecordList[i] as CustomerPayRecord
                val payTime: String = item.getPayTime()
                val totalAmount: Float = item.getTotalAmount()
                val type: String? = item.getType()
                val view = View.inflate(context, R.layout.item_pay_info, null)
                var tvPayTime = view.findViewById<TextView>(R.id.pay_time_1)
                var tvPayMoney = view.findViewById<TextView>(R.id.pay_money_1)
                // payTime must parse as a Long, or NumberFormatException stops the loop partway
                // with earlier rows already added.
                tvPayTime.setText(StringUtils.getDateFromMileSecond(payTime.toLong()))
                // MessageFormat applies locale number grouping, so 1234.5 with type "cash" reads
                // "￥1,234.5 (cash)" in an English locale, and a null type prints "null".
                tvPayMoney.setText(MessageFormat.format("￥{0} ({1})", totalAmount, type))
                val llPay1 = requireView().findViewById<LinearLayout>(R.id.ll_pay)
                // Rows are appended to what ll_pay already holds; nothing is removed first.
                llPay1.addView(view)
            }
        } else {
            val llPay = requireView().findViewById<LinearLayout>(R.id.ll_pay)
            llPay.visibility = View.GONE
        }
    }

    /**
     * The request path in type selects the handler; a null payload or an unmatched path is
     * dropped, and status and msg are not read.
     */
    override fun onSuccess(status: Int, msg: String?, o: Any?, type: String?) {
        when (type) {
            "/task/get-complete-info" -> if (o != null) {
                getCompleteInfoSuccess(o as getCompleteInfo)
            }
            "/expense/customer-pay-info" -> if (o != null) {
                getPayInfoSuccess(o as ArrayList<*>)
            }
        }
    }

    override fun onDestroyView() {
        // Resetting the flag makes a recreated view load again on its next resume, and detaching
        // keeps the presenter from calling back into a fragment with no view, where requireView
        // would throw.
        isFirstLoad = true
        if (presenter != null) {
            presenter!!.detachView()
        }
        super.onDestroyView()
    }

    companion object {
        private const val TAG = "CountOffFragment"

        @JvmStatic
        fun newInstance(): CountOffFragment {
            val args = Bundle()
            val fragment = CountOffFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
