/*
 * Only the height spec is replaced; width measurement is left to RecyclerView.
 */
package com.cydavex.utils.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * RecyclerView for use inside a ScrollView: it measures to the full height of its items, so the
 * outer view does the scrolling.
 */
public class RecyclerView4ScrollView extends RecyclerView {

    public RecyclerView4ScrollView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // MeasureSpec keeps its mode in the top two bits, so the largest size it can carry is
        // Integer.MAX_VALUE >> 2. AT_MOST with that size lets the list grow as tall as its items
        // need.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthSpec, expandSpec);
    }
}
