/*
 * Vertical, translucent black panel with a large ">>" above a time line. The constructor calls
 * setFastTime(0), so the time shows 00:00 rather than being blank.
 */
package com.cydavex.utils.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydavex.utils.Utils;

import java.util.Locale;

/**
 * Badge shown in the middle of the playback while fast play runs: a fast-forward mark and the
 * current play position, given in seconds to setFastTime. Tapping it is handled by the caller's
 * OnClickListener.
 */
public class PlayBackFastLayout extends LinearLayout {
    private TextView timeText;

    public PlayBackFastLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setBackgroundColor(0x88000000);
        int padding = Utils.dip2px(12);
        setPadding(padding, padding, padding, padding);
        TextView mark = new TextView(context);
        mark.setText(">>");
        mark.setTextColor(Color.WHITE);
        mark.setTextSize(24);
        mark.setGravity(Gravity.CENTER);
        addView(mark);
        timeText = new TextView(context);
        timeText.setTextColor(Color.WHITE);
        timeText.setGravity(Gravity.CENTER);
        addView(timeText);
        setFastTime(0);
    }

    public void setFastTime(int time) {
        // A negative time is clamped to zero rather than rejected.
        if (time < 0) {
            time = 0;
        }
        // From one hour upward an hour field is added: 3725 s shows as 1:02:05, while 125 s shows
        // as 02:05. In the short form the minutes never pass 59, since the time is below 3600.
        if (time >= 3600) {
            timeText.setText(String.format(Locale.US, "%d:%02d:%02d", time / 3600, time / 60 % 60, time % 60));
        } else {
            timeText.setText(String.format(Locale.US, "%02d:%02d", time / 60, time % 60));
        }
    }
}
