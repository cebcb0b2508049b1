/*
 * Binds notice rows whose icon depends on the notice status. For status 1, 2 or 3, it fills the
 * title, time and content texts, sets a status-specific mipmap icon, and attaches a newly built
 * BadgeView to the message text view. The three branches differ only in the icon resource. A null
 * item throws at the !! in the when subject.
 */
package com.dalvolin.saajishi.modules.notice.adapter

import android.content.Context
import android.widget.TextView

import com.dalvolin.saajishi.R
import com.dalvolin.saajishi.core.adapter.BaseAdapter
import com.dalvolin.saajishi.core.adapter.BaseViewHolder
import com.dalvolin.saajishi.modules.notice.bean.NoticeBean
import com.dalvolin.saajishi.view.widgets.BadgeView

class NoticeAdapter(context: Context, list: List<NoticeBean>) :
    BaseAdapter<NoticeBean?>(context, list) {
    /**
     * The layout id doubles as the view type; since it is constant, every row uses item_notice.
     */
    override fun getItemViewType(position: Int): Int {
        return R.layout.item_notice
    }

    override fun convert(viewHolder: BaseViewHolder?, item: NoticeBean?, currentPosition: Int, isScrolling: Boolean) {
        // A status outside 1 to 3 matches no branch, so for status 0, for example, none of the
        // row's views are written for that item.
        when (item!!.status) {
            1 -> {
                viewHolder?.setText(R.id.tv_notice_title, item.title)
                viewHolder?.setText(R.id.tv_notice_time, item.time)
                viewHolder?.setText(R.id.tv_notice_content, item.content)
                // Status 1 maps to the system icon, 2 to the photo icon and 3 to the complete
                // icon.
                viewHolder?.setImageResource(R.id.iv_notice_type, R.mipmap.ic_notice_system)
                // actionText is null when viewHolder is null; the badge is still built with this
                // adapter's context and given that target.
                val actionText: TextView? = viewHolder?.getView(R.id.tv_notice_message)
                val numHintView = BadgeView(this.context)
                numHintView.setTargetView(actionText)
                numHintView.setBadgeMargin(5, 2, 2, 5)
                numHintView.setTextView(5)

            }
            2 -> {
                viewHolder?.setText(R.id.tv_notice_title, item.title)
                viewHolder?.setText(R.id.tv_notice_time, item.time)
                viewHolder?.setText(R.id.tv_notice_content, item.content)
                viewHolder?.setImageResource(R.id.iv_notice_type, R.mipmap.ic_notice_photo)
                val actionText: TextView? = viewHolder?.getView(R.id.tv_notice_message)
                val numHintView = BadgeView(this.context)
                numHintView.setTargetView(actionText)
                numHintView.setBadgeMargin(5, 2, 2, 5)
                numHintView.setTextView(5)
            }
            3 -> {
                viewHolder?.setText(R.id.tv_notice_title, item.title)
                viewHolder?.setText(R.id.tv_notice_time, item.time)
                viewHolder?.setText(R.id.tv_notice_content, item.content)
                viewHolder?.setImageResource(R.id.iv_notice_type, R.mipmap.ic_notice_complete)
                val actionText: TextView? = viewHolder?.getView(R.id.tv_notice_message)
                val numHintView = BadgeView(this.context)
                numHintView.setTargetView(actionText)
                numHintView.setBadgeMargin(5, 2, 2, 5)
                numHintView.setTextView(5)
            }
        }
    }
}
