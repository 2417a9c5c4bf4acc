/*
 * Base for compound views that inflate their own layout into themselves. Both constructors reach
 * initContext, which stores the context, inflates getContentView() attached to this view, and
 * passes the result and any styled attributes to the subclass's initView(View, TypedArray). These
 * abstract hooks run inside the superclass constructor, before subclass field initializers.
 */
package com.cydavex.utils.widget.formitem;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

public abstract class BaseCustomView extends LinearLayout {
    protected Context mContext;
    protected View mView;
    protected LayoutInflater inflater;
    /**
     * Stays null when the view is built from code or when getStyleable() returns null, so
     * initView(View, TypedArray) must accept null.
     */
    protected TypedArray typedArray;

    public BaseCustomView(Context context) {
        super(context);
        initView(context);
    }

    public BaseCustomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    /**
     * 获取布局文件的id
     */
    protected abstract int getContentView();

    /**
     * 加载出视图的所有组件
     */
    protected abstract void initView(View view, TypedArray typedArray);

    /**
     * 自定义属性
     */
    protected int[] getStyleable() {
        return null;
    }

    private void initView(Context context) {
        initContext(context);
    }

    private void initView(Context context, AttributeSet attrs) {
        if(getStyleable() != null) {
            typedArray = context.obtainStyledAttributes(attrs, getStyleable());
        }
        initContext(context);
    }

    private void initContext(Context context) {
        this.mContext = context;
        inflater = LayoutInflater.from(context);
        // With attachToRoot true, inflate returns this view itself, so mView is the root that
        // holds the inflated children.
        mView = inflater.inflate(getContentView(), this, true);
        initView(mView, typedArray);
    }
}
