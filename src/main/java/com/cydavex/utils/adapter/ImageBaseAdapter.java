/*
 * A base list adapter that also serves as the list's scroll listener. While the list is scrolling
 * it pauses the shared ImageLoader singleton, and it resumes loading once scrolling stops. It
 * records that state in isOnscroll so subclasses can check it. It also stores an optional extra
 * scroll listener and a list view reference for subclasses to read.
 */
package com.cydavex.utils.adapter;

import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.BaseAdapter;

import com.nostra13.universalimageloader.core.ImageLoader;

public abstract class ImageBaseAdapter extends BaseAdapter implements
        AbsListView.OnScrollListener {

    public AbsListView.OnScrollListener getOnScrollListener() {
        return onScrollListener;
    }


    public void setOnScrollListener(AbsListView.OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }


    public AbsListView.OnScrollListener onScrollListener;
    /**
     * Taken from the library's singleton, so pausing here affects every user of that same
     * instance.
     */
    ImageLoader imageLoader = ImageLoader.getInstance();
    boolean	  isOnscroll;
    AbsListView listView;


    public boolean isOnscroll() {
        return isOnscroll;
    }

    public void setOnscroll(boolean onscroll) {
        isOnscroll = onscroll;
    }

    public AbsListView getListView() {
        return listView;
    }

    public void setListView(AbsListView listView) {
        this.listView = listView;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // pause image loading while the list scrolls, resume when it settles
        if(scrollState==OnScrollListener.SCROLL_STATE_IDLE){
            isOnscroll	=	false;
            imageLoader.resume();
        }else{
            // Both the fling and touch-scroll states land here.
            isOnscroll=true;
            imageLoader.pause();
        }
    }


    /**
     * Left empty; pausing depends only on state changes, not on per-frame positions.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
    }
}
