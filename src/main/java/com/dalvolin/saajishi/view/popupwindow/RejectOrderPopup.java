/*
 * Drops a full-width list of reject reasons below an anchor view and reports which row the user
 * tapped. Unlike the bottom menu popup it does not dim the activity, and on a tap it calls the
 * listener before dismissing.
 */
package com.dalvolin.saajishi.view.popupwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvolin.saajishi.R;
import com.dalvolin.saajishi.modules.notice.adapter.RejectOrderListAdapter;
import com.dalvolin.saajishi.modules.task.bean.RejectReasonEntity;
import com.dalvolin.saajishi.view.widgets.SimpleDividerDecoration;

import java.util.List;

public class RejectOrderPopup {
    /**
     * The list goes to the adapter constructor, and the returned adapter gives the caller a handle
     * on the shown rows.
     */
    public static RejectOrderListAdapter show(ItemOnClickListener itemOnClickListener, View view, Context context, List<RejectReasonEntity> list) {
        View popupWindowView = LayoutInflater.from(view.getContext()).inflate(R.layout.dialog_refuse_order_list, null);
        RecyclerView recyclerView = popupWindowView.findViewById(R.id.recycler_view);
        RejectOrderListAdapter adapter = new RejectOrderListAdapter(context, list);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new SimpleDividerDecoration(context, R.dimen.dimen_1dp));
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        PopupWindow popupWindow = new PopupWindow(popupWindowView);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(true);
        // The popup appears directly below the anchor view, aligned to its left edge.
        popupWindow.showAsDropDown(view);
        // The third lambda argument is the row position forwarded as the index. The listener runs
        // before dismiss, so the popup is still showing while it runs.
        adapter.setOnItemClickListener((adapterView, itemView, i) -> {
            itemOnClickListener.onItemClick(i);
            popupWindow.dismiss();
        });
        return adapter;
    }

    public interface ItemOnClickListener {
        void onItemClick(int position);
    }
}
