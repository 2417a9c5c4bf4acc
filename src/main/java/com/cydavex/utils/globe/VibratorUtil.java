/*
 * Both methods look up the system Vibrator on each call and do nothing when the device has none.
 */
package com.cydavex.utils.globe;

import android.content.Context;
import android.os.Vibrator;

/**
 * Vibrates with a pattern, once or repeating until stopVibrate.
 */
public class VibratorUtil {

    public static void vibrate(Context context, long[] pattern, boolean isRepeat) {
        Vibrator vibrator = (Vibrator) context.getApplicationContext().getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) {
            // Repeat index 0 loops the pattern from its start and -1 plays it once; the pattern
            // alternates off and on times in milliseconds, beginning with a wait.
            vibrator.vibrate(pattern, isRepeat ? 0 : -1);
        }
    }

    public static void stopVibrate(Context context) {
        Vibrator vibrator = (Vibrator) context.getApplicationContext().getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) {
            vibrator.cancel();
        }
    }
}
