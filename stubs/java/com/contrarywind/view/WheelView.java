// Replacement for the WheelView library (not served by any registry): a plain View showing the
// current row between its neighbours; tapping the row above/below, or dragging, moves the selection.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

public class WheelView extends View {

    private static final int VISIBLE_ROWS = 3;

    private WheelAdapter adapter;
    private int currentItem;
    private boolean cyclic;
    private float lineSpacingMultiplier = 1.6f;
    private OnItemSelectedListener onItemSelectedListener;
    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint outerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float downY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18,
                context.getResources().getDisplayMetrics());
        centerPaint.setTextSize(textSize);
        centerPaint.setColor(Color.BLACK);
        centerPaint.setTextAlign(Paint.Align.CENTER);
        outerPaint.setTextSize(textSize);
        outerPaint.setColor(Color.GRAY);
        outerPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        requestLayout();
        invalidate();
    }

    /** Sets the row without telling the listener (only the user's moves do). */
    public void setCurrentItem(int currentItem) {
        this.currentItem = currentItem;
        invalidate();
    }

    public int getCurrentItem() {
        int count = getItemsCount();
        if (count == 0) return 0;
        return Math.max(0, Math.min(currentItem, count - 1));
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    public void setLineSpacingMultiplier(float lineSpacingMultiplier) {
        if (lineSpacingMultiplier > 0) {
            this.lineSpacingMultiplier = lineSpacingMultiplier;
            requestLayout();
        }
    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    private int getItemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    /** A user move by the given number of rows. */
    private void moveBy(int rows) {
        int count = getItemsCount();
        if (count == 0 || rows == 0) return;
        int target = getCurrentItem() + rows;
        if (cyclic) {
            target = ((target % count) + count) % count;
        } else {
            target = Math.max(0, Math.min(target, count - 1));
        }
        if (target == getCurrentItem()) return;
        currentItem = target;
        invalidate();
        if (onItemSelectedListener != null) {
            onItemSelectedListener.onItemSelected(target);
        }
    }

    private String textAt(int index) {
        int count = getItemsCount();
        if (count == 0) return null;
        if (cyclic) {
            index = ((index % count) + count) % count;
        } else if (index < 0 || index >= count) {
            return null;
        }
        Object item = adapter.getItem(index);
        return item == null ? "" : item.toString();
    }

    private float rowHeight() {
        return centerPaint.getTextSize() * lineSpacingMultiplier;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (rowHeight() * VISIBLE_ROWS) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float row = rowHeight();
        float centerY = getHeight() / 2f;
        float x = getWidth() / 2f;
        float baseline = -(centerPaint.descent() + centerPaint.ascent()) / 2f;
        for (int offset = -1; offset <= 1; offset++) {
            String text = textAt(getCurrentItem() + offset);
            if (text != null) {
                canvas.drawText(text, x, centerY + offset * row + baseline, offset == 0 ? centerPaint : outerPaint);
            }
        }
        canvas.drawLine(0, centerY - row / 2, getWidth(), centerY - row / 2, outerPaint);
        canvas.drawLine(0, centerY + row / 2, getWidth(), centerY + row / 2, outerPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                // The selection changes only on release, by whole rows, with no scrolling while
                // the finger moves and no fling, unlike the library's wheel, which follows the
                // drag and keeps scrolling after a fling.
                float dy = event.getY() - downY;
                if (Math.abs(dy) > rowHeight() / 2) {
                    // dragging up shows the rows below
                    moveBy(-Math.round(dy / rowHeight()));
                } else {
                    float fromCenter = event.getY() - getHeight() / 2f;
                    if (Math.abs(fromCenter) > rowHeight() / 2) {
                        moveBy(fromCenter < 0 ? -1 : 1);
                    }
                }
                performClick();
                return true;
            default:
                return true;
        }
    }
}
