/*
 * Binds each NoticeBean to one fixed row layout, writing its time, title, content and order number
 * into four text views. The item is dereferenced with !!, so a null entry throws
 * NullPointerException during binding.
 */
package com.dalvolin.saajishi.modules.notice.adapter

import android.content.Context

import com.dalvolin.saajishi.R
import com.dalvolin.saajishi.core.adapter.BaseAdapter
import com.dalvolin.saajishi.core.adapter.BaseViewHolder
import com.dalvolin.saajishi.modules.notice.bean.NoticeBean

class CompletionAuditAdapter(context: Context, list: List<NoticeBean>) :
    BaseAdapter<NoticeBean?>(context, list) {

    /**
     * The layout id is returned as the view type, and since it never varies, every row shares one
     * type.
     */
    override fun getItemViewType(position: Int): Int {
        return R.layout.item_completion_audit
    }

    override fun convert(viewHolder: BaseViewHolder?, item: NoticeBean?, currentPosition: Int, isScrolling: Boolean) {
        viewHolder?.setText(R.id.tv_update_time, item!!.time)
        viewHolder?.setText(R.id.tv_image_name, item!!.title)
        viewHolder?.setText(R.id.tv_why, item!!.content)
        viewHolder?.setText(R.id.tv_order_number, item!!.orderNo)
    }
}
