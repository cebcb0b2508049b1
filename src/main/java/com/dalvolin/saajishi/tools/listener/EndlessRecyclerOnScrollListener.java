/*
 * Scroll listener that calls onLoadMore when a list comes to rest with its last item fully visible
 * after a scroll toward the end. onScrolled records the direction of the latest scroll delta, and
 * onScrollStateChanged reads that shared flag once scrolling stops.
 */
package com.dalvolin.saajishi.tools.listener;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {

    /**
     * 标记向上滑动时，"上拉加载"状态
     */
    private boolean isSlidingUpward = false;

    /**
     * 状态改变
     */
    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // Assumes a LinearLayoutManager or a subclass; any other layout manager makes this cast
        // throw.
        LinearLayoutManager mManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (newState == RecyclerView.SCROLL_STATE_IDLE && null != mManager) {
            // 计算最后一个完全可视条目是 所有条目 的第几个
            int mIndex = mManager.findLastCompletelyVisibleItemPosition();
            // 获取所有条目个数
            int mTotal = mManager.getItemCount();

            // 如果我们滑动到最后一个条目，并且是上拉状态，执行上拉加载功能
            if (mIndex == mTotal - 1 && isSlidingUpward) {
                // With 20 items this fires only when position 19 is fully visible, and only if the
                // last scroll step before idle moved toward the end.
                onLoadMore();
            }
        }
    }

    /**
     * 上拉判断
     */
    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Only the latest delta counts: a zero or negative dy clears the flag, so a final upward
        // nudge cancels loading.
        isSlidingUpward = dy > 0;
    }

    /**
     * 加载更多操作
     */
    public abstract void onLoadMore();
}
