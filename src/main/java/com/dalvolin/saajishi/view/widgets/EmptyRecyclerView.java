/*
 * Keeps an optional empty view's visibility in step with the adapter's item count. It does this by
 * registering a data observer on whichever adapter is set. setAdapter moves the observer from the
 * old adapter to the new one, and setEmptyView rechecks at once, so the two can be called in
 * either order.
 */
package com.dalvolin.saajishi.view.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView that shows its empty view while the adapter has no rows and hides it otherwise.
 * The list itself stays visible, so a surrounding refresh layout keeps working.
 */
public class EmptyRecyclerView extends RecyclerView {
    private View emptyView;
    /**
     * Only full changes, inserts and removals trigger a check; item changes and moves leave the
     * count as it was.
     */
    private final AdapterDataObserver observer = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            checkIfEmpty();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            checkIfEmpty();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            checkIfEmpty();
        }
    };

    public EmptyRecyclerView(Context context) {
        super(context);
    }

    public EmptyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmptyRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        Adapter old = getAdapter();
        // Unregistering first keeps a replaced adapter from toggling the empty view later.
        if (old != null) old.unregisterAdapterDataObserver(observer);
        super.setAdapter(adapter);
        if (adapter != null) adapter.registerAdapterDataObserver(observer);
        checkIfEmpty();
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        checkIfEmpty();
    }

    private void checkIfEmpty() {
        if (emptyView != null) {
            Adapter adapter = getAdapter();
            // No adapter counts as empty, so the empty view stays shown until an adapter with rows
            // is set.
            emptyView.setVisibility(adapter == null || adapter.getItemCount() == 0 ? VISIBLE : GONE);
        }
    }
}
