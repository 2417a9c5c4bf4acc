/*
 * Caches child views by id in a SparseArray, so findViewById runs once per id per holder. The
 * setters return the holder, so calls can be chained inside bindData. Each setter casts the view
 * to the type it needs, so the id must belong to a view of that type.
 */
package com.cydavex.utils.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * ViewHolder of BaseRecyclerAdapter; finds item views by id once and sets them.
 */
public class RecyclerViewHolder extends RecyclerView.ViewHolder {
    private SparseArray<View> views = new SparseArray<>();

    public RecyclerViewHolder(View itemView) {
        super(itemView);
    }

    public View getView(int viewId) {
        View view = views.get(viewId);
        // An id that finds no view is stored as null and searched again on the next call, because
        // only a non-null entry skips the search.
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return view;
    }

    public View getItemView() {
        return itemView;
    }

    public RecyclerViewHolder setText(int viewId, String text) {
        ((TextView) getView(viewId)).setText(text);
        return this;
    }

    public RecyclerViewHolder setHintt(int viewId, String hint) {
        ((TextView) getView(viewId)).setHint(hint);
        return this;
    }

    /**
     * colorRes is a colour resource id.
     */
    public RecyclerViewHolder setTextColor(Context context, int viewId, int colorRes) {
        ((TextView) getView(viewId)).setTextColor(ContextCompat.getColor(context, colorRes));
        return this;
    }

    public RecyclerViewHolder setDrawable(int viewId, int drawableRes) {
        ((ImageView) getView(viewId)).setImageResource(drawableRes);
        return this;
    }

    public RecyclerViewHolder setDrawableRight(Context context, int viewId, int drawableRes) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableRes);
        TextView textView = (TextView) getView(viewId);
        Drawable[] drawables = textView.getCompoundDrawables();
        // Only the right slot changes: the left, top and bottom drawables already on the TextView
        // are kept, and the new drawable is sized to its intrinsic bounds.
        textView.setCompoundDrawablesWithIntrinsicBounds(drawables[0], drawables[1], drawable, drawables[3]);
        return this;
    }

    /**
     * true shows the view, false hides it (GONE).
     */
    public RecyclerViewHolder setVisibility(int viewId, boolean visible) {
        // GONE also gives up the space the view occupied, unlike INVISIBLE.
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public RecyclerViewHolder setSelected(int viewId, boolean selected) {
        getView(viewId).setSelected(selected);
        return this;
    }

    public RecyclerViewHolder setClickListener(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
        return this;
    }
}
