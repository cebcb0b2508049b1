/*
 * Renders each parking spot as a row with its area and spot name joined by a hyphen, its address,
 * and a radio icon. setSelectPosition stores one index and redraws every row, and convert picks
 * each row's icon by comparing that row's position with the stored index.
 */
package com.dalvolin.saajishi.modules.car.adapter

import android.content.Context
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.dalvolin.saajishi.R
import com.dalvolin.saajishi.core.adapter.BaseAdapter
import com.dalvolin.saajishi.core.adapter.BaseViewHolder
import com.dalvolin.saajishi.modules.car.bean.CarParkingBean

/**
 *
 *    desc   : 汽车停车点 车辆
 */
class CarParkingAdapter(context: Context, list: List<CarParkingBean>) :
    BaseAdapter<CarParkingBean?>(context, list) {
    /**
     * Starts at 1000, so no row with an index below 1000 counts as selected until
     * setSelectPosition is called.
     */
    private var mPosition: Int? = 1000

    /**
     * 设置默认选择的
     */
    fun setSelectPosition(position: Int) {
        mPosition = position
        // Rebinds every row so the previously selected row loses its icon as well.
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        return R.layout.item_car_parking
    }

    override fun convert(holder: BaseViewHolder?, item: CarParkingBean?, position: Int, isScrolling: Boolean) {
        // With a null bean both parts render as the text null, giving null-null.
        holder?.setText(R.id.tv_address_title, "${item?.belongArea}-${item?.parkingSpotName}")
        holder?.setText(R.id.tv_address, item?.parkingSpotAddress)
        if (mPosition == null || mPosition != position) {
            (holder?.getView(R.id.iv_car_select) as ImageView?)?.background =
                ContextCompat.getDrawable(context, R.mipmap.ic_check_radio_s)
        } else {
            (holder?.getView(R.id.iv_car_select) as ImageView?)?.background =
                ContextCompat.getDrawable(context, R.mipmap.ic_check_radio_n)
        }
    }
}
