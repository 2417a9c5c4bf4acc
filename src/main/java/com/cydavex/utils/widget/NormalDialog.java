/*
 * Adds a main-thread Handler timer to the code-built ProgressUtils loading dialog. setTimeOut arms
 * a single pending runnable, and dismiss always cancels it, so a dialog closed before the time-out
 * never notifies the listener.
 */
package com.cydavex.utils.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.cydavex.wifi.R;

/**
 * Loading dialog that can close itself after a time-out and then tells its listener.
 */
public class NormalDialog extends ProgressUtils {
    private Handler handler = new Handler(Looper.getMainLooper());
    private OnNormalDialogTimeOutListner onNormalDialogTimeOutListner;

    private Runnable timeOutRunnable = () -> {
        // Only a dialog that is still showing is closed and reported; otherwise the runnable does
        // nothing.
        if (isShowing()) {
            dismiss();
            if (onNormalDialogTimeOutListner != null) {
                onNormalDialogTimeOutListner.onTimeOut();
            }
        }
    };

    public interface OnNormalDialogTimeOutListner {
        void onTimeOut();
    }

    public NormalDialog(Context context) {
        super(context, R.style.custom_dialog2);
    }

    public void setOnNormalDialogTimeOutListner(OnNormalDialogTimeOutListner listner) {
        this.onNormalDialogTimeOutListner = listner;
    }

    public void showLoadingDialog() {
        show();
    }

    /**
     * Closes the dialog after the given milliseconds unless it was closed before.
     */
    public void setTimeOut(int millis) {
        // Removing first keeps just one pending time-out: setTimeOut(5000) followed by
        // setTimeOut(10000) leaves only the 10 s one.
        handler.removeCallbacks(timeOutRunnable);
        handler.postDelayed(timeOutRunnable, millis);
    }

    @Override
    public void dismiss() {
        handler.removeCallbacks(timeOutRunnable);
        super.dismiss();
    }
}
