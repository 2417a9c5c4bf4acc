/*
 * Draws a single-thumb bar and turns touches into an integer inside
 * absoluteMinValue..absoluteMaxValue. setRangeValues sets the ends, and setSelectedMaxValue clamps
 * a value and reports any change. onTouchEvent maps the finger's x to a value through valueAt and
 * then goes through that same setter, so drags and code share one change path. onDraw places the
 * thumb with xOf, the inverse of valueAt, inside a 12 dp padding at each end. All state lives in
 * the view's fields.
 */
package com.cydavex.utils.widget.control;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Playback position bar: a track from the absolute minimum to the absolute maximum with one thumb
 * at the selected maximum. Like a SeekBar, every change of the selected value (from a drag or from
 * setSelectedMaxValue) is reported through onRangeSeekBarValuesChanged; lifting the finger after
 * a drag reports onRangeSeekBarValuesSelected with the MotionEvent action. When the selected value
 * equals the absolute maximum, the same Integer object is handed out for both, so listeners may
 * compare them by reference.
 */
public class MonitorRangeSeekBar extends View {

    public interface OnMonitorRangeSeekBarChangeListener {
        void onRangeSeekBarValuesChanged(MonitorRangeSeekBar bar, Object minValue, Object maxValue);

        void onRangeSeekBarValuesSelected(MonitorRangeSeekBar bar, Object minValue, Object maxValue, int action);
    }

    /**
     * Shared by every onDraw call; stroke width and colour are set again before each line.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Screen density, so the padding, default height, stroke and thumb radius are all in dp.
     */
    private final float density;
    private Integer absoluteMinValue = 0;
    private Integer absoluteMaxValue = 0;
    /**
     * Kept between the absolute ends by both setRangeValues and setSelectedMaxValue.
     */
    private int selectedMaxValue = 0;
    /**
     * True from ACTION_DOWN until ACTION_UP or ACTION_CANCEL; it enlarges the thumb and gates move
     * and lift handling.
     */
    private boolean isDragging = false;
    private OnMonitorRangeSeekBarChangeListener listener;

    public MonitorRangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
    }

    public void setOnRangeSeekBarChangeListener(OnMonitorRangeSeekBarChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Sets the bar's range. The selected value is kept inside it without a change report.
     */
    public void setRangeValues(int min, int max) {
        // An inverted range collapses to the single value min; for example, (10, 5) becomes
        // 10..10.
        if (max < min) {
            max = min;
        }
        absoluteMinValue = min;
        absoluteMaxValue = max;
        // Example: a selected 120 with a new range of 0..90 becomes 90, and no listener is called.
        selectedMaxValue = Math.max(min, Math.min(max, selectedMaxValue));
        invalidate();
    }

    public Integer getAbsoluteMaxValue() {
        return absoluteMaxValue;
    }

    public Integer getSelectedMaxValue() {
        return selectedMaxValue == absoluteMaxValue ? absoluteMaxValue : Integer.valueOf(selectedMaxValue);
    }

    public void setSelectedMaxValue(int value) {
        int clamped = Math.max(absoluteMinValue, Math.min(absoluteMaxValue, value));
        // Equal values return early, so a drag that stays on one value, or a repeated set, reports
        // nothing again.
        if (clamped == selectedMaxValue) {
            return;
        }
        selectedMaxValue = clamped;
        invalidate();
        notifyChanged();
    }

    private void notifyChanged() {
        if (listener != null) {
            listener.onRangeSeekBarValuesChanged(this, absoluteMinValue, getSelectedMaxValue());
        }
    }

    private float padding() {
        // A 12 dp margin at each end, shared by valueAt, xOf and onDraw so that touch and drawing
        // agree.
        return 12 * density;
    }

    private int valueAt(float x) {
        float width = getWidth() - 2 * padding();
        // With no usable width or an empty range, every x maps to the minimum, which avoids
        // dividing by zero.
        if (width <= 0 || absoluteMaxValue <= absoluteMinValue) {
            return absoluteMinValue;
        }
        // Example: padding 24 px, inner width 300 px and x 174 give a ratio of 0.5, so a range of
        // 0..60 yields 30; touches past either end clamp to that end.
        float ratio = Math.max(0f, Math.min(1f, (x - padding()) / width));
        return Math.round(absoluteMinValue + ratio * (absoluteMaxValue - absoluteMinValue));
    }

    private float xOf(int value) {
        float width = getWidth() - 2 * padding();
        if (absoluteMaxValue <= absoluteMinValue) {
            return padding();
        }
        // Inverse of valueAt: in the same example, value 30 maps back to 24 + 300 * 0.5 = 174.
        return padding() + width * (value - absoluteMinValue) / (float) (absoluteMaxValue - absoluteMinValue);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The default height is 32 dp; an exact spec replaces it, and an at-most spec can only
        // shrink it.
        int height = (int) (32 * density);
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            height = MeasureSpec.getSize(heightMeasureSpec);
        } else if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
            height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
        }
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cy = getHeight() / 2f;
        float thumbX = xOf(selectedMaxValue);
        paint.setStrokeWidth(3 * density);
        paint.setColor(Color.GRAY);
        canvas.drawLine(padding(), cy, getWidth() - padding(), cy, paint);
        paint.setColor(Color.WHITE);
        canvas.drawLine(padding(), cy, thumbX, cy, paint);
        // The thumb grows from 8 to 10 dp while a drag is in progress.
        canvas.drawCircle(thumbX, cy, (isDragging ? 10 : 8) * density, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                isDragging = true;
                if (getParent() != null) {
                    // Keeps a scrolling parent from taking over the gesture during a horizontal
                    // drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                setSelectedMaxValue(valueAt(event.getX()));
                // Needed because setSelectedMaxValue skips redrawing when the value is unchanged,
                // yet the thumb still has to grow.
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (isDragging) {
                    setSelectedMaxValue(valueAt(event.getX()));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (isDragging) {
                    isDragging = false;
                    // The final position is applied before the selected report, so the listener
                    // sees the value under the lifted finger.
                    setSelectedMaxValue(valueAt(event.getX()));
                    invalidate();
                    // A cancel only ends the drag; only a real lift reports
                    // onRangeSeekBarValuesSelected.
                    if (event.getAction() == MotionEvent.ACTION_UP && listener != null) {
                        listener.onRangeSeekBarValuesSelected(this, absoluteMinValue, getSelectedMaxValue(), event.getAction());
                    }
                }
                return true;
            default:
                return false;
        }
    }
}
