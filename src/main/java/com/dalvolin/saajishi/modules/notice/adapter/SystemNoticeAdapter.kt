/*
 * Binds system notices: the title and content go to two text views, and the item's url is loaded
 * into an image view through GlideUtils.LoadRadiusPic with fixed extra arguments. Every position
 * uses the item_notice_system layout.
 */
package com.dalvolin.saajishi.modules.notice.adapter

import android.content.Context
import android.widget.ImageView

import com.dalvolin.saajishi.R
import com.dalvolin.saajishi.core.adapter.BaseAdapter
import com.dalvolin.saajishi.core.adapter.BaseViewHolder
import com.dalvolin.saajishi.core.utils.GlideUtils
import com.dalvolin.saajishi.modules.notice.bean.NoticeBean

class SystemNoticeAdapter(context: Context, list: List<NoticeBean>) :
    BaseAdapter<NoticeBean?>(context, list) {
    override fun getItemViewType(position: Int): Int {
        return R.layout.item_notice_system
    }

    override fun convert(viewHolder: BaseViewHolder?, item: NoticeBean?, currentPosition: Int, isScrolling: Boolean) {
        viewHolder?.setText(R.id.tv_title, item!!.title)
        viewHolder?.setText(R.id.tv_content, item!!.content)
        // iconImg is null when viewHolder is null; it is passed to the loader as is.
        val iconImg = viewHolder?.getView<ImageView>(R.id.iv_image_url)
        GlideUtils.LoadRadiusPic(context,iconImg,item!!.url,4,false,false,true,true)
        iconImg?.setOnClickListener {
        }
    }
}
