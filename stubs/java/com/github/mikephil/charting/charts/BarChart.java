// Replacement for MPAndroidChart's BarChart (not served by any registry): a View that draws its
// values as plain bars, scaled to the largest value, with a label under each bar.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class BarChart extends View {

    /**
     * Bars come in through setBars here, not through setData with a BarData as in MPAndroidChart,
     * and no axes, grid or legend are drawn.
     */
    private final List<Float> values = new ArrayList<>();
    private final List<String> labels = new ArrayList<>();
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        barPaint.setColor(Color.rgb(0x42, 0x85, 0xF4));
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(10 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    /** One bar per value; labels.get(i) is written under bar i. */
    public void setBars(List<Float> values, List<String> labels) {
        this.values.clear();
        this.values.addAll(values);
        this.labels.clear();
        this.labels.addAll(labels);
        invalidate();
    }

    public List<Float> getValues() {
        return values;
    }

    public List<String> getLabels() {
        return labels;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (200 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (values.isEmpty()) return;
        float max = 0;
        for (float value : values) {
            max = Math.max(max, value);
        }
        float textHeight = textPaint.getTextSize() * 1.5f;
        float chartBottom = getHeight() - textHeight;
        float chartHeight = chartBottom - textHeight;
        float slot = (float) getWidth() / values.size();
        for (int i = 0; i < values.size(); i++) {
            float left = i * slot + slot * 0.15f;
            float right = (i + 1) * slot - slot * 0.15f;
            float top = max > 0 ? chartBottom - chartHeight * Math.max(0, values.get(i)) / max : chartBottom;
            canvas.drawRect(left, top, right, chartBottom, barPaint);
            canvas.drawText(String.valueOf(values.get(i)), (left + right) / 2, top - textPaint.descent(), textPaint);
            if (i < labels.size()) {
                canvas.drawText(labels.get(i), (left + right) / 2, getHeight() - textPaint.descent(), textPaint);
            }
        }
    }
}
