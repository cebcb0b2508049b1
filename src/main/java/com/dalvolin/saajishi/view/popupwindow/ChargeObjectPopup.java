/*
 * Shows a full-width popup at the bottom of the screen listing menu items in a RecyclerView, and
 * dims the host activity to 40% alpha while it is open. Tapping an item closes the popup and
 * passes the tapped position to the caller's listener. Dismissal by any route restores full alpha
 * through the dismiss listener.
 */
package com.dalvolin.saajishi.view.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvolin.saajishi.R;
import com.dalvolin.saajishi.core.utils.UIUtils;
import com.dalvolin.saajishi.modules.task.bean.MenuItem;
import com.dalvolin.saajishi.view.adapter.HeadMenuAdapter;
import com.dalvolin.saajishi.view.widgets.SimpleDividerDecoration;

import java.util.List;

public class ChargeObjectPopup {
    /**
     * Returns the adapter so the caller keeps a handle on the shown list. The popup itself is not
     * returned, so the caller cannot dismiss it directly.
     */
    public static HeadMenuAdapter show(ItemOnClickListener itemOnClickListener, Activity mActivity,
                                       View view, Context context, List<MenuItem> list) {
        View popupWindowView = LayoutInflater.from(view.getContext()).inflate(R.layout.layout_popup_list, null);
        RecyclerView recyclerView = popupWindowView.findViewById(R.id.recycler_view);
        HeadMenuAdapter adapter = new HeadMenuAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new SimpleDividerDecoration(context, R.dimen.dimen_1dp));
        adapter.setData(list, context);
        recyclerView.setAdapter(adapter);

        PopupWindow popupWindow = new PopupWindow(popupWindowView);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setOutsideTouchable(false);
        // Focusable lets the popup take input focus, including key events, while outside touches
        // are not set to close it.
        popupWindow.setFocusable(true);
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        UIUtils.setWindowAlpha(mActivity, 0.4f);
        popupWindow.setOnDismissListener(() -> UIUtils.setWindowAlpha(mActivity, 1f));

        // Dismiss runs first, so the dismiss listener has restored alpha before the caller's
        // handler runs.
        adapter.setOnItemClickListener(position -> {
            popupWindow.dismiss();
            itemOnClickListener.onItemClick(position);
        });
        return adapter;
    }

    public interface ItemOnClickListener {
        void onItemClick(int position);
    }
}
