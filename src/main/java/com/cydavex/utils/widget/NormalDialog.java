package com.cydavex.utils.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cydavex.utils.Utils;
import com.cydavex.wifi.R;

/**
 * Loading dialog that can close itself after a time-out and then tells its listener.
 */
public class NormalDialog extends Dialog {
    private Handler handler = new Handler(Looper.getMainLooper());
    private OnNormalDialogTimeOutListner onNormalDialogTimeOutListner;

    private Runnable timeOutRunnable = () -> {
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
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        int padding = Utils.dip2px(16);
        layout.setPadding(padding, padding, padding, padding);
        layout.setBackgroundColor(0xCC000000);
        layout.addView(new ProgressBar(context));
        TextView textView = new TextView(context);
        textView.setText(R.string.utils_loading);
        textView.setTextColor(Color.WHITE);
        layout.addView(textView);
        setContentView(layout);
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
        handler.removeCallbacks(timeOutRunnable);
        handler.postDelayed(timeOutRunnable, millis);
    }

    @Override
    public void dismiss() {
        handler.removeCallbacks(timeOutRunnable);
        super.dismiss();
    }
}
