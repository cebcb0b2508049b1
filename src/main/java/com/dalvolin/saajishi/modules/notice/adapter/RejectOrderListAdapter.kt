/*
 * Shows each RejectReasonEntity as one row, putting its rejectReason into a single text view;
 * every position uses the same item_reject_order layout.
 */
package com.dalvolin.saajishi.modules.notice.adapter

import android.content.Context

import com.dalvolin.saajishi.R
import com.dalvolin.saajishi.core.adapter.BaseAdapter
import com.dalvolin.saajishi.core.adapter.BaseViewHolder
import com.dalvolin.saajishi.modules.task.bean.RejectReasonEntity

class RejectOrderListAdapter(context: Context, list: List<RejectReasonEntity>) :
    BaseAdapter<RejectReasonEntity?>(context, list) {
    override fun getItemViewType(position: Int): Int {
        return R.layout.item_reject_order
    }

    override fun convert(viewHolder: BaseViewHolder?, item: RejectReasonEntity?, currentPosition: Int, isScrolling: Boolean) {
        // Because item is accessed with ?., a null entry passes null text to setText instead of
        // throwing.
        viewHolder?.setText(R.id.tv_text, item?.rejectReason)
    }
}
