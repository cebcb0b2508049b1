/*
 * Shows a list of history rescue orders in a RecyclerView, with one extra footer row after the
 * orders that shows the paging load state. Callers pass a new list and a load state together
 * through setLoadStateData, which redraws every row. getItemCount and getItemViewType then place
 * the footer at the last position. OrderHolder fills each order row from a HistoryOrderBean and
 * puts fallback text in place of empty fields. It also wires a row click that opens
 * OrderDetailsActivity through openDetailsActivity, and a button that copies the case number to
 * the clipboard.
 */
package com.dalvolin.saajishi.view.adapter

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dalvolin.saajishi.R
import com.dalvolin.saajishi.core.utils.StringUtils
import com.dalvolin.saajishi.core.utils.ToastUtils
import com.dalvolin.saajishi.modules.details.bean.HistoryOrderBean
import com.dalvolin.saajishi.modules.details.ui.OrderDetailsActivity
import com.dalvolin.saajishi.view.viewholder.FootViewHolder

class HistoryOrderAdapter(private val mContext: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Null until the first setLoadStateData call; while it is null the adapter shows no rows at
     * all, not even the footer.
     */
    private var historyOrderList: List<HistoryOrderBean>? = null
    /**
     * View type codes that getItemViewType returns and onCreateViewHolder matches; they never
     * leave this class.
     */
    private val typeOrders = 1
    private val typeFooter = 2
    /**
     * Starts at 2, the same value as loadingComplete, so the footer stays blank until a caller
     * reports another state.
     */
    private var loadState = 2
    /**
     * Public load-state codes for callers to pass to setLoadStateData. Any other value matches no
     * branch in onBindViewHolder, so the footer views keep whatever visibility they last had.
     */
    val loading = 1
    val loadingComplete = 2
    val loadingEnd = 3
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // getItemViewType yields only typeOrders or typeFooter, so one branch always assigns
        // viewHolder before the non-null assertion below.
        var viewHolder: RecyclerView.ViewHolder? = null
        if (viewType == typeOrders) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_history_order_fragemnt, parent, false)
            viewHolder = OrderHolder(view)
        } else if (viewType == typeFooter) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_refresh_footer, parent, false)
            viewHolder = FootViewHolder(view)
        }
        return viewHolder!!
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is OrderHolder) {
            // The footer takes position size, so an order row's position is always a valid index
            // here. An empty list produces only the footer row and never reaches setData.
            historyOrderList?.let { list ->
                if (list.isNotEmpty()){
                    holder.setData(list[position], mContext)
                }
            }
        }else if (holder is FootViewHolder){
            // Exactly one of the three states is drawn: spinner with text while loading, nothing
            // after a page completes, and the end layout once no more data exists.
            if (loadState == loading){
                holder.pbLoading.visibility = View.VISIBLE
                holder.tvLoading.visibility = View.VISIBLE
                holder.llEnd.visibility = View.GONE
            }else if (loadState == loadingComplete) {
                // INVISIBLE rather than GONE keeps the footer's height, so the list does not jump
                // between pages.
                holder.pbLoading.visibility = View.INVISIBLE
                holder.tvLoading.visibility = View.INVISIBLE
                holder.llEnd.visibility = View.GONE
            }else if (loadState == loadingEnd){
                holder.pbLoading.visibility = View.GONE
                holder.tvLoading.visibility = View.GONE
                holder.llEnd.visibility = View.VISIBLE
            }
        }
    }

    override fun getItemCount(): Int {
        // The extra 1 is the footer. For example, 20 orders give 21 rows: positions 0 to 19 are
        // orders and 20 is the footer. An empty but non-null list still gives one footer row.
        return if (historyOrderList == null) 0 else (historyOrderList!!.size + 1)
    }

    override fun getItemViewType(position: Int): Int {
        // Compares against itemCount, so the footer is always the last position whatever the list
        // size.
        return if (position + 1 == itemCount) typeFooter else typeOrders
    }

    /**
     * Both the list and the state are replaced together, and notifyDataSetChanged rebinds every
     * row. Callers therefore pass the whole accumulated list each time, not just the newest page.
     */
    fun setLoadStateData(loadState: Int, historyOrderList: List<HistoryOrderBean>?) {
        this.loadState = loadState
        this.historyOrderList = historyOrderList
        notifyDataSetChanged()
    }

    /**
     * Holders are reused for different orders, so setData writes the text or visibility of every
     * view on each bind; no value from the previously shown order can remain.
     */
    class OrderHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun setData(historyOrder: HistoryOrderBean?, context: Context) {
            historyOrder?.let {
                val bookTime = historyOrder.bookTime
                if (!TextUtils.isEmpty(bookTime)) {
                    // bookTime is a string of epoch milliseconds; toLong throws
                    // NumberFormatException if it holds anything else.
                    val time = bookTime.toLong()
                    // Midnight in UTC+8: show only the date
                    if (0L == (time + 8L * 60L * 60L * 1000L) % (24L * 60L * 60L * 1000L)) {
                        itemView.findViewById<TextView>(R.id.tv_bookTime).text = StringUtils.getYearMonthDay(time)
                    } else {
                        itemView.findViewById<TextView>(R.id.tv_bookTime).text = StringUtils.getDateFromMileSecond(time)
                    }
                } else {
                    itemView.findViewById<TextView>(R.id.tv_bookTime).text = "无"
                }
                val orderStatus = historyOrder.orderStatus
                // A taskStatus from 1 to 10 takes priority. Any other value, such as 0, falls
                // through to the orderStatus table. That table gives some of the same numbers
                // different labels; 9 reads differently as a task status than as an order status.
                when (historyOrder.taskStatus) {
                    1 -> itemView.findViewById<TextView>(R.id.tv_taskStatus).text = "派单中"
                    2 -> itemView.findViewById<TextView>(R.id.tv_taskStatus).text = "救援中"
                    3 -> itemView.findViewById<TextView>(R.id.tv_taskStatus).text = "救援成功"
                    4 -> itemView.findViewById<TextView>(R.id.tv_taskStatus).text = "救援失败"
                    5 -> itemView.findViewById<TextView>(R.id.tv_taskStatus).text = "取消无费"
                    6 -> itemView.findViewById<TextView>(R.id.tv_taskStatus).text = "取消救援"
                    7 -> itemView.findViewById<TextView>(R.id.tv_taskStatus).text = "超时未接收"
                    8 -> itemView.findViewById<TextView>(R.id.tv_taskStatus).text = "拒绝"
                    9 -> itemView.findViewById<TextView>(R.id.tv_taskStatus).text = "接受订单"
                    10 -> itemView.findViewById<TextView>(R.id.tv_taskStatus).text = "恢复未派"
                    else -> orderStatus(orderStatus)
                }

                val typeName = historyOrder.typeName
                if (!TextUtils.isEmpty(typeName)) {
                    itemView.findViewById<TextView>(R.id.tv_typeName).text = typeName
                } else {
                    itemView.findViewById<TextView>(R.id.tv_typeName).text = "无"
                }

                val desFactoryName = historyOrder.desFactoryName
                // The factory line is shown only when haveDestination is 1 and the name is
                // non-empty; every other case hides it.
                if (historyOrder.haveDestination == 1) {
                    itemView.findViewById<TextView>(R.id.tv_des_factory_name).visibility = View.VISIBLE
                    if (!TextUtils.isEmpty(desFactoryName)) {
                        itemView.findViewById<TextView>(R.id.tv_des_factory_name).text = String.format("厂名: %s", desFactoryName)
                    } else {
                        itemView.findViewById<TextView>(R.id.tv_des_factory_name).visibility = View.GONE
                    }
                } else {
                    itemView.findViewById<TextView>(R.id.tv_des_factory_name).visibility = View.GONE
                }
                val customerName = historyOrder.customerName
                if (!TextUtils.isEmpty(customerName)) {
                    itemView.findViewById<TextView>(R.id.tv_customer_name).text = customerName
                } else {
                    itemView.findViewById<TextView>(R.id.tv_customer_name).text = "无"
                }
                val faultPlateNumber = historyOrder.faultPlateNumber
                if (!TextUtils.isEmpty(faultPlateNumber)) {
                    itemView.findViewById<TextView>(R.id.tv_fault_plate_number).text = faultPlateNumber
                } else {
                    itemView.findViewById<TextView>(R.id.tv_fault_plate_number).text = "无"
                }
                if (!TextUtils.isEmpty(historyOrder.caseNo)) {
                    itemView.findViewById<TextView>(R.id.tv_case_no).text = historyOrder.caseNo
                } else {
                    itemView.findViewById<TextView>(R.id.tv_case_no).text = "无"
                }
                val orderNumber = historyOrder.orderNumber
                if (!TextUtils.isEmpty(orderNumber)) {
                    itemView.findViewById<TextView>(R.id.tv_order_number).text = orderNumber
                } else {
                    itemView.findViewById<TextView>(R.id.tv_order_number).text = "无"
                }
                val caseType = historyOrder.caseType
                if (!TextUtils.isEmpty(caseType)) {
                    itemView.findViewById<TextView>(R.id.tv_case_type).text = caseType
                } else {
                    itemView.findViewById<TextView>(R.id.tv_case_type).text = "无"
                }
                val feeStandard = historyOrder.feeStandard
                // Only 0 and 1 are known payment modes; any other code shows the fallback text.
                when (feeStandard) {
                    0 -> itemView.findViewById<TextView>(R.id.tv_pay_mode).text = "签单"
                    1 -> itemView.findViewById<TextView>(R.id.tv_pay_mode).text = "收现"
                    else -> itemView.findViewById<TextView>(R.id.tv_pay_mode).text = "无"
                }
                val outsetAddress = historyOrder.outsetAddress
                if (!TextUtils.isEmpty(outsetAddress)) {
                    itemView.findViewById<TextView>(R.id.tv_outset_address).text = outsetAddress
                } else {
                    itemView.findViewById<TextView>(R.id.tv_outset_address).text = "无救援地"
                }
                val endAddress = historyOrder.endAddress
                if (!TextUtils.isEmpty(endAddress)) {
                    itemView.findViewById<TextView>(R.id.tv_destination).text = endAddress
                } else {
                    itemView.findViewById<TextView>(R.id.tv_destination).text = "无目的地"
                }
                val rescueTechnicianName = historyOrder.rescueTechnicianName
                val rescueTechnicianPhone = historyOrder.rescueTechnicianPhone
                // The technician block appears if either the name or the phone is present. The
                // missing part becomes an empty string, so a name with no phone renders as "name
                // ()".
                if (!TextUtils.isEmpty(rescueTechnicianName) || !TextUtils.isEmpty(rescueTechnicianPhone)) {
                    itemView.findViewById<LinearLayout>(R.id.ll_technician_view).visibility = View.VISIBLE
                    itemView.findViewById<TextView>(R.id.tv_rescue_technician_name).text = String.format("%s (%s)", rescueTechnicianName ?: "", rescueTechnicianPhone ?: "")
                } else {
                    itemView.findViewById<TextView>(R.id.tv_rescue_technician_name).text = "无"
                    itemView.findViewById<LinearLayout>(R.id.ll_technician_view).visibility = View.GONE
                }
                val carNo = historyOrder.carNo
                if (!TextUtils.isEmpty(carNo)) {
                    itemView.findViewById<TextView>(R.id.tv_car_no).text = carNo
                } else {
                    itemView.findViewById<TextView>(R.id.tv_car_no).text = "无"
                }
                // A new listener is set on every bind, so it always refers to the order currently
                // in this row and the orderStatus read above.
                itemView.setOnClickListener { v: View? ->
                    var isDetail = true
                    // Only selectType 2 can block the click. With selectType 2 and orderStatus 3,
                    // tapping does nothing. With selectType 1 and orderStatus 3, or selectType 2
                    // and orderStatus 10, the details screen opens.
                    if (historyOrder.selectType == 2) {
                        when (orderStatus) {
                            0, 17, 18, 19, 1, 3, 4 -> isDetail = false
                        }
                    }
                    if (isDetail) {
                        openDetailsActivity(historyOrder, context)
                    }
                }
                // Copies the raw caseNo field rather than the displayed text, so the fallback
                // label shown for an empty case number is never what gets copied. A toast confirms
                // the copy.
                itemView.findViewById<Button>(R.id.bt_copy).setOnClickListener {
                    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    val label = "Label"
                    val text: String? = historyOrder.caseNo //要复制的内容
                    val clip = ClipData.newPlainText(label, text)
                    clipboard.setPrimaryClip(clip)
                    ToastUtils.showToastCenter("复制成功")
                }
            }
        }

        /**
         * Codes not listed here, such as 11, 12 or 16, set tv_taskStatus text to "无".
         */
        private fun orderStatus(orderStatus: Int) {
            when (orderStatus) {
                0 -> itemView.findViewById<TextView>(R.id.tv_taskStatus).text = "待审核"
                1 -> itemView.findViewById<TextView>(R.id.tv_taskStatus).text = "推迟审核"
                2 -> itemView.findViewById<TextView>(R.id.tv_taskStatus).text = "无法救援"
                3 -> itemView.findViewById<TextView>(R.id.tv_taskStatus).text = "已审核"
                4 -> itemView.findViewById<TextView>(R.id.tv_taskStatus).text = "已派车"
                5 -> itemView.findViewById<TextView>(R.id.tv_taskStatus).text = "延迟派车"
                6 -> itemView.findViewById<TextView>(R.id.tv_taskStatus).text = "派单服务商"
                7 -> itemView.findViewById<TextView>(R.id.tv_taskStatus).text = "服务商拒单"
                8 -> itemView.findViewById<TextView>(R.id.tv_taskStatus).text = "服务商接单"
                9 -> itemView.findViewById<TextView>(R.id.tv_taskStatus).text = "救援中"
                10 -> itemView.findViewById<TextView>(R.id.tv_taskStatus).text = "救援成功"
                13 -> itemView.findViewById<TextView>(R.id.tv_taskStatus).text = "救援失败"
                14 -> itemView.findViewById<TextView>(R.id.tv_taskStatus).text = "取消无费"
                15 -> itemView.findViewById<TextView>(R.id.tv_taskStatus).text = "取消救援"
                17 -> itemView.findViewById<TextView>(R.id.tv_taskStatus).text = "未接单"
                18 -> itemView.findViewById<TextView>(R.id.tv_taskStatus).text = "超时未接单"
                19 -> itemView.findViewById<TextView>(R.id.tv_taskStatus).text = "恢复未派"
                20 -> itemView.findViewById<TextView>(R.id.tv_taskStatus).text = "直派司机"
                21 -> itemView.findViewById<TextView>(R.id.tv_taskStatus).text = "自动派遣APP失败"
                else -> itemView.findViewById<TextView>(R.id.tv_taskStatus).text = "无"
            }
        }
    }

    companion object {
        /**
         * Packs the order's ids and display fields into a Bundle and hands it to
         * OrderDetailsActivity.startActivity. The plate number goes in as the title, and position
         * is always 0.
         */
        fun openDetailsActivity(historyOrder: HistoryOrderBean, context: Context) {
            val bundle = Bundle()
            bundle.putLong("taskId", historyOrder.taskId)
            bundle.putLong("orderId", historyOrder.orderId)
            bundle.putString("title", historyOrder.faultPlateNumber)
            bundle.putString("typeName", historyOrder.typeName)
            bundle.putInt("position", 0)
            bundle.putInt("taskStatus", historyOrder.taskStatus)
            bundle.putInt("haveDestination", historyOrder.haveDestination)
            bundle.putBoolean("reportUploaded", historyOrder.isReportUploaded)
            OrderDetailsActivity.startActivity(context, bundle)
        }
    }
}
