/*
 * Binds order beans to rows of a list that uses a single row layout, and turns each bean's fields
 * into text, colours and shown or hidden sections. convert first fills the descriptive fields. It
 * then picks an action area from orderStatus through hidView, showAssigningTaskView or
 * showTechnicianView, and after that writes the status label from taskStatus and nodeStatus, so a
 * colour set by setJsStatus replaces the one those helpers chose. Most fields are set in both
 * branches of their check, so a reused row does not keep values from an earlier item. Clicks go to
 * the single listener in mListener, which is read when the click happens, except the reject
 * button, which opens ServiceRejectOrderActivity itself.
 */
package com.dalvolin.saajishi.modules.main.adapter

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.dalvolin.saajishi.R
import com.dalvolin.saajishi.core.adapter.BaseAdapter
import com.dalvolin.saajishi.core.adapter.BaseViewHolder
import com.dalvolin.saajishi.core.utils.StringUtils
import com.dalvolin.saajishi.modules.main.bean.ServiceAdminOrderBean
import com.dalvolin.saajishi.modules.task.ui.ServiceRejectOrderActivity
import com.dalvolin.saajishi.view.widgets.ImaginaryLineView
import java.text.MessageFormat

class ServiceProviderAdapter(context: Context, list: List<ServiceAdminOrderBean>) :
    BaseAdapter<ServiceAdminOrderBean>(context, list) {
    /**
     * Every position returns the same layout id, so the adapter sees a single view type and all
     * rows share the item_service_provider layout.
     */
    override fun getItemViewType(position: Int): Int {
        return R.layout.item_service_provider
    }

    override fun convert(
        viewHolder: BaseViewHolder?,
        item: ServiceAdminOrderBean,
        position: Int,
        isScrolling: Boolean
    ) {
        // Only haveDestination equal to 1 shows the mileage and price rows; null, 0 or any other
        // value hides both layouts. The same value also controls the maintenance point row further
        // down.
        val haveDestination = item?.haveDestination
        if (haveDestination == null || haveDestination != 1) {
            viewHolder?.getView<LinearLayout>(R.id.ll_car_getting_disposal_charges)?.visibility =
                View.GONE
            viewHolder?.getView<LinearLayout>(R.id.item_null)?.visibility =
                View.GONE
        } else {
            viewHolder?.getView<LinearLayout>(R.id.ll_car_getting_disposal_charges)?.visibility =
                View.VISIBLE
            viewHolder?.getView<LinearLayout>(R.id.item_null)?.visibility =
                View.VISIBLE
            // The unit is appended to the value's string form, so a value of 30 shows as 30KM and
            // a price of 5 shows as 5元/KM.
            viewHolder?.setText(R.id.tv_car_getting_disposal_charges,
                item?.freeTrailerMileage.toString() + "KM")
            viewHolder?.setText(R.id.tv_super_kilometer_price,
                item?.superKilometerPrice.toString() + "元/KM")
        }
        val ownerBear = item?.ownerBear
        // Any non-empty ownerBear is shown as the cost text; null or an empty string hides the
        // whole row.
        if (!ownerBear.isNullOrEmpty()) {
            viewHolder?.getView<LinearLayout>(R.id.ll_service_cost)?.visibility = View.VISIBLE
            viewHolder?.setText(R.id.tv_service_cost, ownerBear)
        } else {
            viewHolder?.getView<LinearLayout>(R.id.ll_service_cost)?.visibility = View.GONE
        }
        val vipType = item?.vipType
        // Only whether vipType is empty matters here; its content is never checked, so any
        // non-empty value shows the image.
        if (!vipType.isNullOrEmpty()) {
            viewHolder?.getView<ImageView>(R.id.img_company)?.visibility = View.VISIBLE
        } else {
            viewHolder?.getView<ImageView>(R.id.img_company)?.visibility = View.GONE
        }

        // A null name or phone becomes an empty string before formatting, so name A with phone 123
        // gives "A (123)", and both null give " ()".
        viewHolder?.setText(R.id.tv_rescue_technician,
            MessageFormat.format("{0} ({1})",
                item?.rescueTechnicianName ?: "",
                item?.rescueTechnicianPhone ?: ""))

        viewHolder?.setText(R.id.tv_car_num, item?.carNo)
        viewHolder?.setText(R.id.tv_fault_car_num, item?.faultPlateNumber)
        // Values other than 0 and 1 clear the cash/sign text.
        when (item?.feeStandard) {
            0 -> viewHolder?.setText(R.id.tv_task_is_cash, "签单")
            1 -> viewHolder?.setText(R.id.tv_task_is_cash, "收现")
            else -> viewHolder?.setText(R.id.tv_task_is_cash, "")
        }
        viewHolder?.setText(R.id.tv_car_status, item?.typeName)

        viewHolder?.setText(R.id.tv_service_provider, item?.customerName)
        viewHolder?.setText(R.id.tv_accident_type, item?.caseType)
        viewHolder?.setText(R.id.order_number, item?.orderNumber)
        viewHolder?.setText(R.id.tv_accident_num, item?.caseNo)

        // bookTime is converted to Long and formatted by StringUtils.getDateFromMileSecond; when
        // bookTime is null the let is skipped and setText receives null.
        viewHolder?.setText(R.id.order_time, item?.bookTime?.let { StringUtils.getDateFromMileSecond(it.toLong()) })
        //备胎类型
        val bridgeType = item?.bridgeType
        // Only the exact text 车主自费 turns red and every other non-empty value is black. An empty
        // value resets both the colour and the text, so a reused row does not keep an earlier
        // item's red label.
        if (!bridgeType.isNullOrEmpty()) {
            if ("车主自费" == bridgeType) {
                viewHolder?.getView<TextView>(R.id.tv_bridge_type)?.setTextColor(
                    ContextCompat.getColor(context, R.color.common_red))
            } else {
                viewHolder?.getView<TextView>(R.id.tv_bridge_type)?.setTextColor(
                    ContextCompat.getColor(
                        context, R.color.black))
            }
            viewHolder?.setText(R.id.tv_bridge_type, bridgeType)
        } else {
            viewHolder?.getView<TextView>(R.id.tv_bridge_type)?.setTextColor(
                ContextCompat.getColor(context, R.color.black))
            viewHolder?.setText(R.id.tv_bridge_type, "")
        }
        //车轮类型
        val wheelType = item?.wheelType
        // Follows the same rule as the bridge type above: 车主自费 in red, other text in black, and
        // for an empty value black with empty text.
        if (!wheelType.isNullOrEmpty()) {

            if ("车主自费" == wheelType) {
                viewHolder?.getView<TextView>(R.id.tv_wheel_type)?.setTextColor(
                    ContextCompat.getColor(context, R.color.common_red))
            } else {
                viewHolder?.getView<TextView>(R.id.tv_wheel_type)?.setTextColor(
                    ContextCompat.getColor(
                        context, R.color.black))
            }

            viewHolder?.setText(R.id.tv_wheel_type, wheelType)
        } else {
            viewHolder?.getView<TextView>(R.id.tv_wheel_type)?.setTextColor(
                ContextCompat.getColor(context, R.color.black))
            viewHolder?.setText(R.id.tv_wheel_type, "")
        }
        //轮胎规格
        val wheelStandard = item?.wheelStandard
        // Unlike the two fields above, an empty wheel standard hides the whole ll_pneumatic_tire
        // row rather than clearing its text, so the text and colour from an earlier bind stay
        // inside the hidden row.
        if (!wheelStandard.isNullOrEmpty()) {
            if ("车主自费" == wheelStandard) {
                viewHolder?.getView<TextView>(R.id.tv_wheel_standard)?.setTextColor(
                    ContextCompat.getColor(context, R.color.common_red))
            } else {
                viewHolder?.getView<TextView>(R.id.tv_wheel_standard)?.setTextColor(
                    ContextCompat.getColor(
                        context, R.color.black))
            }
            viewHolder?.getView<LinearLayout>(R.id.ll_pneumatic_tire)?.visibility = View.VISIBLE
            viewHolder?.setText(R.id.tv_wheel_standard, wheelStandard)
        } else {
            viewHolder?.getView<LinearLayout>(R.id.ll_pneumatic_tire)?.visibility = View.GONE
        }
        viewHolder?.setText(R.id.current_position, item?.rescueAddress)
        viewHolder?.setText(R.id.tv_status, item?.statusName)


        val desAddress = item?.desAddress
        // A non-empty destination address shows the dashed line, the icon, the destination
        // container and its label all together; an empty or null address hides them along with the
        // distance text.
        if (!desAddress.isNullOrEmpty()) {
            viewHolder?.getView<ImaginaryLineView>(R.id.imaginary_line_Providerview)?.visibility =
                View.VISIBLE
            viewHolder?.getView<ImaginaryLineView>(R.id.icon_to_destination)?.visibility =
                View.VISIBLE
            viewHolder?.getView<RelativeLayout>(R.id.rl_destinations_view)?.visibility = View.VISIBLE
            viewHolder?.getView<TextView>(R.id.iv_destinations)?.visibility = View.VISIBLE
            viewHolder?.setText(R.id.destination_position, desAddress)
            // Only exactly 0.0f hides the distance. Any other value is formatted by MessageFormat
            // with the default locale's number format, so 12.5 gives "12.5 KM" and, in a locale
            // that groups digits, 1234.5 gives "1,234.5 KM".
            if (item?.estimateArriveMiles == 0.0f) {
                viewHolder?.getView<TextView>(R.id.distance_in_meters)?.visibility = View.GONE
            } else {
                viewHolder?.getView<TextView>(R.id.distance_in_meters)?.visibility = View.VISIBLE

                viewHolder?.getView<TextView>(R.id.distance_in_meters)
                    ?.setText(MessageFormat.format("{0} KM",
                        item?.estimateArriveMiles))
            }
        } else {
            viewHolder?.getView<TextView>(R.id.distance_in_meters)?.visibility =
                View.GONE
            viewHolder?.getView<ImaginaryLineView>(R.id.imaginary_line_Providerview)?.visibility =
                View.GONE
            viewHolder?.getView<ImaginaryLineView>(R.id.icon_to_destination)?.visibility =
                View.GONE
            viewHolder?.getView<RelativeLayout>(R.id.rl_destinations_view)?.visibility = View.GONE
            viewHolder?.getView<TextView>(R.id.iv_destinations)?.visibility = View.GONE
        }

        // The maintenance point shows only when both checks pass: haveDestination is 1 and
        // desFactoryName is non-empty. For example, haveDestination 1 with an empty factory name
        // still hides it.
        if (haveDestination == null || haveDestination != 1) {
            viewHolder?.getView<LinearLayout>(R.id.ll_maintenance_point)?.visibility =
                View.GONE
        } else {
            if (!item?.desFactoryName.isNullOrEmpty()) {
                viewHolder?.getView<LinearLayout>(R.id.ll_maintenance_point)?.visibility =
                    View.VISIBLE
                viewHolder?.setText(R.id.tv_maintenance_point, item?.desFactoryName)
            } else {
                viewHolder?.getView<LinearLayout>(R.id.ll_maintenance_point)?.visibility =
                    View.GONE
            }
        }
        val orderStatus = item?.orderStatus
        // Status 2 and any unlisted value, including 17 with a negative estimatedTimeOfReceipt,
        // hide the action areas.
        when (orderStatus) {
            2 -> hidView(viewHolder)
            // These statuses show the assigning area with the contact buttons, and the actual
            // orderStatus is passed on so that status 18 can be coloured red there.
            0, 1, 3, 4, 19, 18 -> showAssigningTaskView(viewHolder, item?.orderStatus, item)
            5, 6, 7, 8, 10, 9, 13, 14, 15 -> showTechnicianView(viewHolder)
            // An estimatedTimeOfReceipt of 0 still counts as valid and shows ll_bt_view with the
            // time formatted by StringUtils.getTimeFromSecond; the other three action areas are
            // hidden in this branch.
            17 -> if (item!!.estimatedTimeOfReceipt >= 0) {
                viewHolder?.getView<LinearLayout>(R.id.ll_bt_view)?.visibility =
                    View.VISIBLE
                viewHolder?.getView<LinearLayout>(R.id.ll_car_service_status)?.visibility =
                    View.GONE
                viewHolder?.getView<LinearLayout>(R.id.ll_assigning_task)?.visibility =
                    View.GONE
                viewHolder?.getView<LinearLayout>(R.id.ll_contact_car_owner_or_customer)
                    ?.visibility = View.GONE
                viewHolder?.getView<TextView>(R.id.receipt_time)?.visibility = View.VISIBLE
                viewHolder?.setText(R.id.receipt_time,
                    StringUtils.getTimeFromSecond(item.estimatedTimeOfReceipt))
            } else {
                hidView(viewHolder)
            }
            else -> hidView(viewHolder)
        }

        //jsType 1=未接单 2=接单，救援中 3=救援成功 4=救援失败 5=取消无费 6=取消救援 7=超时未接收 8=拒绝 9=已接单
        viewHolder?.getView<TextView>(R.id.js_receipt_time)?.visibility = View.GONE
        // js_receipt_time is hidden just before this switch, so only taskStatus 1 with a non-zero
        // dispatch time makes it visible. A taskStatus outside 1 to 9, including null, writes
        // nothing to tv_car_service_status, and the row keeps whatever text and colour it already
        // had.
        when (item?.taskStatus) {
            // A dispatch time of 0 means there is none to show; the time view is hidden and only
            // the status text is written.
            1 -> if (item!!.jsDispatchTime == 0L) {
                viewHolder?.getView<TextView>(R.id.js_receipt_time)?.visibility = View.GONE
                setJsStatus(viewHolder, R.color.common_red, "未接单")
            } else {
                // With a non-zero dispatch time the red 未接单 label is written directly, and the
                // dispatch time is formatted by StringUtils.getTimeFromSecond into the now visible
                // time view.
                viewHolder?.setText(R.id.tv_car_service_status, "未接单")
                viewHolder?.getView<TextView>(R.id.tv_car_service_status)
                    ?.setTextColor(ContextCompat.getColor(context, R.color.common_red))

                viewHolder?.getView<TextView>(R.id.js_receipt_time)?.visibility =
                    View.VISIBLE
                viewHolder?.setText(R.id.js_receipt_time,
                    StringUtils.getTimeFromSecond(item.jsDispatchTime))
            }
            2 -> {
                viewHolder?.setText(R.id.tv_car_service_status, "救援中")
                viewHolder?.getView<TextView>(R.id.js_receipt_time)?.visibility = View.GONE
                // The base 救援中 text is written first, and nodeStatus then replaces it with a more
                // specific label and colour. A nodeStatus not listed here, such as 7, keeps the
                // base text and leaves the colour unchanged.
                when (item!!.nodeStatus) {
                    2 -> setJsStatus(viewHolder, R.color.common_red, "已出发")
                    3 -> setJsStatus(viewHolder, R.color.to_rescue_color, "到达救援地")
                    4 -> setJsStatus(viewHolder, R.color.to_rescue_color, "装车")
                    5 -> setJsStatus(viewHolder, R.color.common_red, "到达目的地")
                    6 -> setJsStatus(viewHolder, R.color.to_rescue_color, "卸车")
                    8 -> setJsStatus(viewHolder, R.color.common_red, "完工")
                    11 -> setJsStatus(viewHolder, R.color.to_rescue_color, "到达驻地")
                }
            }
            // Finished, cancelled, timed-out and refused tasks (3 to 8) all use immerse_color and
            // differ only in their text.
            3 -> setJsStatus(viewHolder, R.color.immerse_color, "救援成功")
            4 -> setJsStatus(viewHolder, R.color.immerse_color, "救援失败")
            5 -> setJsStatus(viewHolder, R.color.immerse_color, "取消无费")
            6 -> setJsStatus(viewHolder, R.color.immerse_color, "取消救援")
            7 -> setJsStatus(viewHolder, R.color.immerse_color, "超时未接收")
            8 -> setJsStatus(viewHolder, R.color.immerse_color, "拒绝")
            9 -> {
                setJsStatus(viewHolder, R.color.immerse_color, "已接单")
                viewHolder?.getView<TextView>(R.id.js_receipt_time)?.visibility = View.GONE
            }
        }

        // isCarSetOut only changes the look of the self-dispatch button, green when true and gray
        // when false; its click listener below is attached in both cases.
        if (item?.isCarSetOut!!) {
            viewHolder?.getView<TextView>(R.id.tv_assigning_task_self_click)?.setBackground(ContextCompat.getDrawable(
                context,
                R.drawable.radius_border_green))
        } else {
            viewHolder?.getView<TextView>(R.id.tv_assigning_task_self_click)?.setBackground(ContextCompat.getDrawable(
                context,
                R.drawable.radius_border_gray))
        }

        // Listeners are attached again on every bind, so a reused row reports the item it
        // currently shows. Each lambda reads mListener when clicked, so a listener set after
        // binding still receives the event, and with no listener the click does nothing.
        viewHolder?.getView<Button>(R.id.bt_order_receive_clidk)
            ?.setOnClickListener {
                mListener?.onReceiveClick(item)
            }
        viewHolder?.getView<Button>(R.id.bt_order_refuse_click)
            ?.setOnClickListener {
                mListener?.onRefuseClick(item)
            }
        // The first argument of onDialPhone tells the three contact targets apart: 0 for the
        // technician frame, 1 for the car owner button and 2 for the customer button. The clicked
        // view is passed along with the item.
        viewHolder?.getView<FrameLayout>(R.id.fl_contact_technician)
            ?.setOnClickListener {
                mListener?.onDialPhone(0, it, item)
            }
        viewHolder?.getView<TextView>(R.id.tv_contact_car_owner)
            ?.setOnClickListener {
                mListener?.onDialPhone(1, it, item)
            }
        viewHolder?.getView<TextView>(R.id.tv_contact_customer)?.setOnClickListener {
            mListener?.onDialPhone(2, it, item)
        }
        viewHolder?.getView<TextView>(R.id.tv_assigning_task_click)
            ?.setOnClickListener {
                mListener?.onDispatchOrderClick(item)
            }
        viewHolder?.getView<TextView>(R.id.tv_assigning_task_self_click)
            ?.setOnClickListener {
                mListener?.onDispatchOrderSelfClick(item)
            }
        viewHolder?.getView<FrameLayout>(R.id.fl_recovery_dispatch)
            ?.setOnClickListener {
                mListener?.onRecoveryDispatch(item)
            }

        // This button opens ServiceRejectOrderActivity with the task and order ids directly, so it
        // works with no listener set. showAssigningTaskView decides whether the button is visible
        // and enabled, and a disabled view does not perform its click.
        viewHolder?.getView<TextView>(R.id.tv_reject_order)?.setOnClickListener {
            ServiceRejectOrderActivity.startActivity(context,
                item!!.taskId,
                item.orderId
            )
        }

        // A click anywhere else on the row is forwarded as an item click with the bound bean.
        viewHolder?.itemView?.setOnClickListener {
            mListener?.onItemViewClick(item)
        }

    }

    /**
     * The colour is applied before the text, and both go to the same tv_car_service_status view.
     * Because the taskStatus switch runs after the orderStatus helpers, this colour replaces
     * theirs.
     */
    private fun setJsStatus(holder: BaseViewHolder?, colorId: Int, status: String?) {
        holder?.getView<TextView>(R.id.tv_car_service_status)
            ?.setTextColor(ContextCompat.getColor(context, colorId))
        holder?.setText(R.id.tv_car_service_status, status)
    }


    private fun showAssigningTaskView(holder: BaseViewHolder?, orderStatus: Any?, item: ServiceAdminOrderBean?) {
        // Status 18 gets red and every other value gets immerse_color. Since convert runs the
        // taskStatus switch afterwards, this colour stays only when that switch does not call
        // setJsStatus.
        if (orderStatus == 18) {
            holder?.getView<TextView>(R.id.tv_car_service_status)
                ?.setTextColor(ContextCompat.getColor(context, R.color.common_red))
        } else {
            holder?.getView<TextView>(R.id.tv_car_service_status)
                ?.setTextColor(ContextCompat.getColor(context, R.color.immerse_color))
        }
        // A non-empty expiredTime shows the reject button. A positive localExpiredTime enables it
        // on the blue background with the value in the label, so 30 gives "拒单 (30)". Zero or a
        // negative value disables it on the gray background with the plain label.
        if (!item?.expiredTime.isNullOrEmpty()) {
            holder?.getView<View>(R.id.tv_reject_order)?.visibility = View.VISIBLE
            if (item!!.localExpiredTime > 0) {//拒单流程
                holder?.getView<View>(R.id.tv_reject_order)?.isEnabled = true
                holder?.getView<TextView>(R.id.tv_reject_order)?.background =
                    (ContextCompat.getDrawable(context, R.drawable.bt_bg_light_blue_color_5c6ff9))
                holder?.getView<TextView>(R.id.tv_reject_order)
                    ?.text = "拒单 (" + item.localExpiredTime.toString() + ")"
            } else {
                holder?.getView<TextView>(R.id.tv_reject_order)?.isEnabled = false
                holder?.getView<TextView>(R.id.tv_reject_order)?.background = ContextCompat.getDrawable(
                    context,
                    R.drawable.bt_bg_fillet_gray
                )
                holder?.getView<TextView>(R.id.tv_reject_order)?.text = "拒单"
            }

        } else {
            holder?.getView<View>(R.id.tv_reject_order)?.visibility = View.GONE
        }
        // This path shows the assigning area and the contact area and hides the button bar, the
        // status row and the receipt time, so these statuses never show the technician status row.
        holder?.getView<LinearLayout>(R.id.ll_assigning_task)?.visibility = View.VISIBLE
        holder?.getView<LinearLayout>(R.id.ll_bt_view)?.visibility = View.GONE
        holder?.getView<LinearLayout>(R.id.ll_car_service_status)?.visibility = View.GONE
        holder?.getView<TextView>(R.id.receipt_time)?.visibility = View.GONE
        holder?.getView<LinearLayout>(R.id.ll_contact_car_owner_or_customer)?.visibility =
            View.VISIBLE

        // The customer contact button appears only when isPlatForm is exactly 1; null or any other
        // value hides it.
        if (item?.isPlatForm == 1) {
            holder?.getView<TextView>(R.id.tv_contact_customer)?.visibility = View.VISIBLE
        } else {
            holder?.getView<TextView>(R.id.tv_contact_customer)?.visibility = View.GONE
        }

        val carOwnerPhone = item?.carOwnerPhone
        // A phone number containing "*", such as 138****0000, disables the owner contact button
        // and grays it; any other non-empty number enables it with the blue background. A null or
        // empty number leaves the button's enabled state and background as they were.
        if (!carOwnerPhone.isNullOrEmpty()) {
            val isContainsStar = carOwnerPhone.contains("*")
            if (isContainsStar) {
                holder?.getView<TextView>(R.id.tv_contact_car_owner)?.isEnabled = false
                holder?.getView<TextView>(R.id.tv_contact_car_owner)?.background =
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.bt_bg_fillet_gray
                    )
            } else {
                holder?.getView<TextView>(R.id.tv_contact_car_owner)?.isEnabled = true
                holder?.getView<TextView>(R.id.tv_contact_car_owner)?.background =
                    (ContextCompat.getDrawable(context, R.drawable.bt_bg_light_blue_color_5c6ff9))
            }
        }
    }

    /**
     * Hides all four action areas and the receipt time. It is used for status 2, for unlisted
     * statuses and for status 17 with a negative estimatedTimeOfReceipt.
     */
    private fun hidView(holder: BaseViewHolder?) {
        holder?.getView<LinearLayout>(R.id.ll_contact_car_owner_or_customer)?.visibility =
            View.GONE
        holder?.getView<LinearLayout>(R.id.ll_assigning_task)?.visibility =
            View.GONE
        holder?.getView<LinearLayout>(R.id.ll_bt_view)?.visibility =
            View.GONE
        holder?.getView<LinearLayout>(R.id.ll_car_service_status)?.visibility =
            View.GONE
        holder?.getView<TextView>(R.id.receipt_time)?.visibility = View.GONE
    }

    /**
     * Shows only the service status row and hides the other action areas. The immerse_color set
     * here is replaced whenever the later taskStatus switch calls setJsStatus.
     */
    private fun showTechnicianView(viewHolder: BaseViewHolder?) {
        viewHolder?.getView<LinearLayout>(R.id.ll_car_service_status)?.visibility =
            View.VISIBLE
        viewHolder?.getView<LinearLayout>(R.id.ll_contact_car_owner_or_customer)?.visibility =
            View.GONE
        viewHolder?.getView<LinearLayout>(R.id.ll_assigning_task)?.visibility =
            View.GONE
        viewHolder?.getView<LinearLayout>(R.id.ll_bt_view)?.visibility =
            View.GONE
        viewHolder?.getView<TextView>(R.id.receipt_time)?.visibility = View.GONE
        viewHolder?.getView<TextView>(R.id.tv_car_service_status)
            ?.setTextColor(ContextCompat.getColor(context, R.color.immerse_color))

    }

    /**
     * Stays null until setOrderItemClickListener is called; while it is null, every forwarded
     * click does nothing.
     */
    private var mListener: OrderItemClickListener? = null

    /**
     * Passing null stops all forwarded clicks. Rows already bound see the change at once because
     * their lambdas read this field when clicked.
     */
    fun setOrderItemClickListener(listener: OrderItemClickListener?) {
        mListener = listener
    }


    /**
     * Each callback receives the bean bound to the clicked row. onDialPhone also gets a type code
     * (0, 1 or 2, as set in convert) and the clicked view.
     */
    interface OrderItemClickListener {
        /**
         * 抢单点击事件
         */
        fun onReceiveClick(adminOrderBean: ServiceAdminOrderBean)

        /**
         * 拒绝
         */
        fun onRefuseClick(adminOrderBean: ServiceAdminOrderBean)

        /**
         * 拨打电话
         */
        fun onDialPhone(type: Int, view: View, adminOrderInfo: ServiceAdminOrderBean)

        /**
         * 立即派单
         */
        fun onDispatchOrderClick(adminOrderBean: ServiceAdminOrderBean)

        /**
         * 自接
         */
        fun onDispatchOrderSelfClick(adminOrderBean: ServiceAdminOrderBean)

        /**
         * 回收调度
         */
        fun onRecoveryDispatch(adminOrderBean: ServiceAdminOrderBean)

        /**
         * 列表item点击
         */
        fun onItemViewClick(adminOrderBean: ServiceAdminOrderBean)
    }
}
