/*
 * Keeps a list of RoundMenu items plus one core button. A single pressed index is shared between
 * touch handling and drawing: onTouchEvent sets it, onDraw highlights the matching sector or core,
 * and the click fires on release. All geometry is recomputed from the current size on every draw
 * and touch, through radius, coreRadius and sweep, so adding items only needs an invalidate.
 * Angles follow the Canvas convention, where y grows downward and positive degrees therefore turn
 * clockwise.
 */
package com.cydavex.utils.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A ring split into equal sectors, one per RoundMenu, around a round core button. Sector 0 is
 * centred on the right (0 degrees) and the others follow clockwise; each icon is drawn rotated to
 * its sector, so one "right" arrow serves all directions. A tap that starts and ends in the same
 * sector (or in the core) calls that item's OnClickListener.
 */
public class RoundMenuView extends View {
    /**
     * Both markers are negative, so they can never clash with a sector index, which is always 0 or
     * more.
     */
    private static final int NONE = -2;
    private static final int CORE = -1;

    public static class RoundMenu {
        public Bitmap icon;
        public View.OnClickListener onClickListener;
    }

    private final List<RoundMenu> roundMenus = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int menuColor = 0x88000000;
    private int menuSelectColor = 0x88FFFFFF;
    private int coreMenuColor = Color.BLACK;
    private int coreMenuStrokeColor = Color.BLACK;
    private int coreMenuSelectColor = Color.WHITE;
    private int coreMenuStrokeSize = 0;
    private double coreMenuWidthRatio = 0.3;
    private Bitmap coreBitmap;
    private View.OnClickListener coreListener;
    private int pressed = NONE;

    public RoundMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addRoundMenu(RoundMenu roundMenu) {
        if (roundMenu != null) {
            roundMenus.add(roundMenu);
            invalidate();
        }
    }

    /**
     * Sets the core button: fill, stroke and pressed colours, stroke width in px, its diameter as a
     * share of the whole view (0..1), an optional icon and its click listener.
     */
    public void setCoreMenu(int coreMenuColor, int coreMenuStrokeColor, int coreMenuSelectColor, int coreMenuStrokeSize,
                            double coreMenuWidthRatio, Bitmap coreBitmap, View.OnClickListener onClickListener) {
        this.coreMenuColor = coreMenuColor;
        this.coreMenuStrokeColor = coreMenuStrokeColor;
        this.coreMenuSelectColor = coreMenuSelectColor;
        this.coreMenuStrokeSize = coreMenuStrokeSize;
        this.coreMenuWidthRatio = coreMenuWidthRatio;
        this.coreBitmap = coreBitmap;
        this.coreListener = onClickListener;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // Without an exact height the view aims to be square: AT_MOST takes the smaller of the
        // width and the limit, and UNSPECIFIED copies the width. Example: width 600 with AT_MOST
        // 800 gives 600 x 600.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST ? Math.min(width, height) : width;
        }
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            width = height;
        }
        setMeasuredDimension(width, height);
    }

    private float radius() {
        return Math.min(getWidth(), getHeight()) / 2f;
    }

    private float coreRadius() {
        return (float) (radius() * coreMenuWidthRatio);
    }

    private float sweep() {
        // With no items this is infinite. onDraw's loop does not run in that case, and itemAt
        // checks for an empty list before using it.
        return 360f / roundMenus.size();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float r = radius();
        if (r <= 0) {
            return;
        }
        RectF oval = new RectF(cx - r, cy - r, cx + r, cy + r);
        int n = roundMenus.size();
        // Reset to FILL on every draw because the core stroke step below leaves the paint in
        // STROKE.
        paint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < n; i++) {
            float sweep = sweep();
            // Sectors are centred on their angle. With 4 items the sweep is 90, so sector 0 spans
            // -45 to 45 and sector 1, pointing down, spans 45 to 135.
            float start = i * sweep - sweep / 2;
            paint.setColor(pressed == i ? menuSelectColor : menuColor);
            canvas.drawArc(oval, start, sweep, true, paint);
            Bitmap icon = roundMenus.get(i).icon;
            if (icon != null) {
                double angle = Math.toRadians(i * sweep);
                // Icons sit halfway across the ring's width: r = 300 and a core radius of 90 give
                // a distance of 195 from the centre.
                float iconR = (r + coreRadius()) / 2;
                Matrix matrix = new Matrix();
                // Moving the icon's centre to the origin first makes the rotation turn it about
                // its own centre before it is placed.
                matrix.postTranslate(-icon.getWidth() / 2f, -icon.getHeight() / 2f);
                matrix.postRotate(i * sweep);
                matrix.postTranslate(cx + (float) (iconR * Math.cos(angle)), cy + (float) (iconR * Math.sin(angle)));
                canvas.drawBitmap(icon, matrix, null);
            }
        }
        // Drawn after the sectors because each arc is a wedge reaching the centre; the core circle
        // covers their inner ends.
        float core = coreRadius();
        paint.setColor(pressed == CORE ? coreMenuSelectColor : coreMenuColor);
        canvas.drawCircle(cx, cy, core, paint);
        if (coreMenuStrokeSize > 0) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(coreMenuStrokeSize);
            paint.setColor(coreMenuStrokeColor);
            canvas.drawCircle(cx, cy, core, paint);
        }
        if (coreBitmap != null) {
            canvas.drawBitmap(coreBitmap, cx - coreBitmap.getWidth() / 2f, cy - coreBitmap.getHeight() / 2f, null);
        }
    }

    /**
     * The item under (x, y): CORE, a sector index, or NONE outside the ring.
     */
    private int itemAt(float x, float y) {
        float dx = x - getWidth() / 2f;
        float dy = y - getHeight() / 2f;
        double distance = Math.sqrt(dx * dx + dy * dy);
        if (distance > radius()) {
            return NONE;
        }
        if (distance <= coreRadius()) {
            return CORE;
        }
        if (roundMenus.isEmpty()) {
            return NONE;
        }
        double angle = Math.toDegrees(Math.atan2(dy, dx));
        // Shifting by half a sweep makes sector 0 start at 0 degrees, and adding 360 turns atan2's
        // negative results positive. Example with 4 items and a touch straight up: -90 + 45 + 360
        // = 315, and 315 / 90 = 3.5, so sector 3.
        angle = (angle + sweep() / 2 + 360) % 360;
        // Math.min stops floating-point rounding near 360 from producing an index equal to the
        // item count.
        return Math.min((int) (angle / sweep()), roundMenus.size() - 1);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                pressed = itemAt(event.getX(), event.getY());
                invalidate();
                // Returning false for a touch outside the ring lets it pass to the views below,
                // and no further events of that gesture reach this view.
                return pressed != NONE;
            case MotionEvent.ACTION_UP:
                int item = itemAt(event.getX(), event.getY());
                int down = pressed;
                pressed = NONE;
                invalidate();
                // A click needs the same target at down and at up; sliding onto another sector or
                // off the ring cancels it silently.
                if (item == down) {
                    if (item == CORE) {
                        if (coreListener != null) {
                            coreListener.onClick(this);
                        }
                    } else if (item >= 0 && roundMenus.get(item).onClickListener != null) {
                        roundMenus.get(item).onClickListener.onClick(this);
                    }
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                pressed = NONE;
                invalidate();
                return true;
            default:
                return pressed != NONE;
        }
    }
}
