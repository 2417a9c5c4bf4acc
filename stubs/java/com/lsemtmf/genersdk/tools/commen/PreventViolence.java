// Replacement for the EMTMF SDK's click guard (not served by any registry): stops repeated taps.
package com.lsemtmf.genersdk.tools.commen;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class PreventViolence {

    /** Disables the view for the given milliseconds, then enables it again. */
    public static void preventClick(Activity activity, final View view, int millis) {
        view.setEnabled(false);
        new Handler(Looper.getMainLooper()).postDelayed(() -> view.setEnabled(true), millis);
    }
}
