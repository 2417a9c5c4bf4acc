/*
 * Scroll listener for RecyclerViews that use a LinearLayoutManager, including a GridLayoutManager.
 * It fires onLoadMore once a scroll settles with the last item visible. Subclasses only supply
 * onLoadMore.
 */
package com.cydavex.utils;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Calls onLoadMore when a scroll stops with the last item visible. itemCount holds the item count
 * at that moment.
 */
public abstract class OnLoadMoreListener extends RecyclerView.OnScrollListener {
    /**
     * Static, so every listener in the app writes the same value, and the last trigger wins.
     */
    public static int itemCount;

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // Only the settled state is checked, so a fling fires at most once when it stops rather
        // than on every frame.
        if (newState != RecyclerView.SCROLL_STATE_IDLE || !(manager instanceof LinearLayoutManager)) {
            return;
        }
        int count = manager.getItemCount();
        int last = ((LinearLayoutManager) manager).findLastVisibleItemPosition();
        // With 20 items and position 19 visible, itemCount becomes 20; an empty list never
        // triggers.
        if (count > 0 && last == count - 1) {
            itemCount = count;
            onLoadMore();
        }
    }

    public abstract void onLoadMore();
}
