/*
 * List adapter for place search results: each row shows the address line, snippet and distance of
 * a PoiItemBean, and the row at the selected position gets a light blue background while every
 * other row is gray.
 */
package com.dalvolin.saajishi.modules.map

import android.content.Context
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import com.dalvolin.saajishi.R
import com.dalvolin.saajishi.core.adapter.BaseAdapter
import com.dalvolin.saajishi.core.adapter.BaseViewHolder
import com.dalvolin.saajishi.modules.map.bean.PoiItemBean

class PoiSearchAdapter(context: Context, list: List<PoiItemBean>) :
    BaseAdapter<PoiItemBean>(context, list) {
    /**
     * Index of the highlighted row; until setSelectPosition is called, only a row at index 10000
     * would match.
     */
    private var mPosition: Int? = 10000

    override fun convert(
        holder: BaseViewHolder?, t: PoiItemBean?, position: Int,
        isScrolling: Boolean
    ) {
        val cityName: String? = t?.cityName
        val provinceName: String? = t?.provinceName
        val adName: String? = t?.adName
        val title: String? = t?.title
        val curDistance: Float? = t?.curDistance

        // The parts are joined as they stand, so province A, city B, district C and title D give
        // "A B CD", with no space before the title, and a null part appears as "null".
        val address = "$provinceName $cityName $adName$title"
        holder?.setText(R.id.poi_district,address)
        holder?.setText(R.id.poi_toponym,t?.snippet)
        // A distance of 1.5f shows as "1.5KM".
        holder?.setText(R.id.tv_distance,"${curDistance}KM")
        // The background is set on every bind because rows are reused, so a recycled row never
        // keeps an earlier highlight.
        if (mPosition == null || mPosition != position)
            (holder?.getView(R.id.ll_select_view) as LinearLayout?)?.background =
                ContextCompat.getDrawable(context, R.drawable.bg_gray_color)
        else (holder?.getView(R.id.ll_select_view) as LinearLayout?)?.background =
            ContextCompat.getDrawable(context, R.drawable.bt_bg_light_blue)
    }

    /**
     * Only stores the index; rows change color when they are next bound.
     */
    public fun setSelectPosition(position: Int){
        mPosition = position
    }

    /**
     * All rows share one layout, so its resource id serves as the single view type.
     */
    override fun getItemViewType(position: Int): Int {
        return R.layout.item_search_layout
    }
}
