/*
 * White, centred text with a black shadow, so it stays readable over any video frame. ONE_DAY is
 * the cut-off that setTime uses to choose between the two formats.
 */
package com.cydavex.utils.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import com.cydavex.utils.Utils;

import java.util.Locale;

/**
 * Overlay text that shows the time of the frame being played. setTime takes milliseconds: a
 * wall-clock stamp is shown as date and time, a small value (under a day) as elapsed HH:mm:ss.
 */
public class MoniterTimeTextview extends TextView {
    private static final long ONE_DAY = 24L * 60 * 60 * 1000;

    public MoniterTimeTextview(Context context) {
        super(context);
        setTextColor(Color.WHITE);
        setShadowLayer(2, 1, 1, Color.BLACK);
        setGravity(Gravity.CENTER);
    }

    public void setTime(long time) {
        // A negative time is ignored and the previous text stays on screen.
        if (time < 0) {
            return;
        }
        if (time < ONE_DAY) {
            // Example: 3,725,000 ms is 3725 s, which shows as 01:02:05; any fraction of a second
            // is dropped.
            long seconds = time / 1000;
            setText(String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60));
        } else {
            setText(Utils.ConvertTimeByLong(time));
        }
    }
}
