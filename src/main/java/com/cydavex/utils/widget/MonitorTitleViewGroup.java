/*
 * Horizontal strip with a translucent black background and 8 dp padding that holds one white "<"
 * text acting as the back button. The tap is forwarded through the listener field, which can be
 * set or replaced after construction.
 */
package com.cydavex.utils.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydavex.utils.Utils;

/**
 * Title strip laid over the video: a back arrow that reports taps to the onTitleClickListner.
 */
public class MonitorTitleViewGroup extends LinearLayout {
    private onTitleClickListner listner;

    public interface onTitleClickListner {
        void onTitleClick(View view);
    }

    public MonitorTitleViewGroup(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(0x66000000);
        int padding = Utils.dip2px(8);
        setPadding(padding, padding, padding, padding);
        TextView back = new TextView(context);
        back.setText("<");
        back.setTextColor(Color.WHITE);
        back.setTextSize(20);
        back.setPadding(padding, 0, padding, 0);
        // A tap made before any listener is set is ignored. The view passed on is the arrow
        // itself, not this strip.
        back.setOnClickListener(v -> {
            if (listner != null) {
                listner.onTitleClick(v);
            }
        });
        addView(back);
    }

    public void setOnTitleClickListner(onTitleClickListner listner) {
        this.listner = listner;
    }
}
