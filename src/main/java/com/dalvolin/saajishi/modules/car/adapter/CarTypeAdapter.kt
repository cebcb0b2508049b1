/*
 * Renders each car type as a row with its value text and a radio icon. setSelectPosition stores
 * one index and redraws the whole list, and convert gives the row at that index a different icon
 * from all the others.
 */
package com.dalvolin.saajishi.modules.car.adapter

import android.content.Context
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.dalvolin.saajishi.R
import com.dalvolin.saajishi.core.adapter.BaseAdapter
import com.dalvolin.saajishi.core.adapter.BaseViewHolder
import com.dalvolin.saajishi.modules.car.bean.CarTypeBean

/**
 *
 *    desc   : 汽车型号 车辆
 */
class CarTypeAdapter(context: Context, list: List<CarTypeBean?>) :
    BaseAdapter<CarTypeBean?>(context, list) {
    /**
     * Starts at 1000, so in a list shorter than 1001 items no row counts as selected until
     * setSelectPosition runs.
     */
    private var mPosition: Int? = 1000

    /**
     * 设置默认选择的
     */
    fun setSelectPosition(position: Int) {
        mPosition = position
        // Redraws the whole list so both the old and the new selection get the right icon.
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        return R.layout.item_car_type
    }

    override fun convert(holder: BaseViewHolder?, item: CarTypeBean?, position: Int, isScrolling: Boolean) {
        holder?.setText(R.id.tv_car_type, item?.value)
        if (mPosition == null || mPosition != position) {
            (holder?.getView(R.id.iv_car_select) as ImageView?)?.background =
                ContextCompat.getDrawable(context, R.mipmap.ic_check_radio_s)
        } else {
            (holder?.getView(R.id.iv_car_select) as ImageView?)?.background =
                ContextCompat.getDrawable(context, R.mipmap.ic_check_radio_n)
        }
    }
}
