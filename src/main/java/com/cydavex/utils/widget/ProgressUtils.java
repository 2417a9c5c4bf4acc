/*
 * Base of NormalDialog. The constructor builds the full content, a centred vertical panel in
 * translucent black with a spinning ProgressBar over the white loading string, so subclasses only
 * pick the theme and add behaviour. Nothing appears until the caller calls show.
 */
package com.cydavex.utils.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cydavex.utils.Utils;
import com.cydavex.wifi.R;

/**
 * Small loading dialog: a spinner and a "Loading" text, built in code.
 */
public class ProgressUtils extends Dialog {

    public ProgressUtils(Context context, int theme) {
        super(context, theme);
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
}
