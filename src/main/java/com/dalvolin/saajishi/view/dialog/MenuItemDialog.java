/*
 * A bottom sheet dialog that lists MenuItem entries in a vertical RecyclerView and reports the
 * tapped position. The constructor inflates the layout and sets up the list with a linear layout
 * manager, a one-dp divider and the adapter instance. onCreate pins the window to the bottom at
 * full display width. showMenuItemDialog fills the adapter, attaches the click handler and shows
 * the dialog if it is hidden.
 */
package com.dalvolin.saajishi.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvolin.saajishi.R;
import com.dalvolin.saajishi.modules.task.bean.MenuItem;
import com.dalvolin.saajishi.view.adapter.HeadMenuAdapter;
import com.dalvolin.saajishi.view.widgets.SimpleDividerDecoration;

import java.util.List;

public class MenuItemDialog extends Dialog {
    private final RecyclerView mRecyclerView;
    private final HeadMenuAdapter mAdapter;

    @Override
    protected void onCreate(Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);
        getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp;
        lp = this.getWindow().getAttributes();
        Display dm = this.getWindow().getWindowManager().getDefaultDisplay();
        lp.width = dm.getWidth();
        this.getWindow().setAttributes(lp);
    }

    public MenuItemDialog(Context context) {
        super(context, R.style.BottomFullDialog);
        // Requested before setContentView at the end of the constructor, which is the order the
        // window requires.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //得到加载view
        LayoutInflater layoutInflater = getLayoutInflater();
        View view = layoutInflater.inflate(R.layout.dialog_menu_item_list, null);
        // 初始化界面控件
        mRecyclerView = view.findViewById(R.id.recycler_view);
        mAdapter = new HeadMenuAdapter();
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new SimpleDividerDecoration(context, R.dimen.dimen_1dp));
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        // A touch that reaches the root view instead of a list row closes the sheet.
        view.setOnTouchListener((v, event) -> {
            dismiss();
            return true;
        }); //触碰空白时候关闭此dialog
        super.setContentView(view);
    }

    /**
     * Calling this while the sheet is visible refreshes the list and click handler without calling
     * show again. listener must not be null, because a row click calls it without a check after
     * dismissing.
     */
    public void showMenuItemDialog(Context context, List<MenuItem> list, final ItemOnClickListener listener) {
        if (mAdapter != null) {
            mAdapter.setData(list, context);
            mRecyclerView.setAdapter(mAdapter);
            mAdapter.setOnItemClickListener(position -> {
                dismiss();
                listener.onItemClick(position);
            });
            if (!isShowing()) {
                show();
            }
        }
    }

    /**
     * 菜单项点击回调，点击后关闭弹窗并传回点击位置
     */
    public interface ItemOnClickListener {
        /**
         * position is the index in the list last passed to showMenuItemDialog.
         */
        void onItemClick(int position);
    }
}
