/*
 * Builds its whole layout in code: a white vertical panel with 16 dp padding that holds the
 * message text above one button, using the custom_dialog2 theme. Callers set the message through
 * setTitle, and the button label stays the ok string until setTxButton replaces it.
 */
package com.cydavex.utils.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydavex.utils.Utils;
import com.cydavex.wifi.R;

/**
 * Message dialog with one button that closes it.
 */
public class ConfirmDialog extends Dialog {
    private TextView tvTitle;
    private Button button;

    public ConfirmDialog(Context context) {
        super(context, R.style.custom_dialog2);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.WHITE);
        int padding = Utils.dip2px(16);
        layout.setPadding(padding, padding, padding, padding);
        tvTitle = new TextView(context);
        layout.addView(tvTitle);
        button = new Button(context);
        button.setText(R.string.ok);
        button.setOnClickListener(v -> dismiss());
        layout.addView(button);
        setContentView(layout);
    }

    /**
     * Overrides Dialog.setTitle so the text goes into the panel's own TextView instead of the
     * window title bar.
     */
    @Override
    public void setTitle(CharSequence title) {
        tvTitle.setText(title);
    }

    /**
     * Where the dialog sits on the screen, e.g. Gravity.TOP.
     */
    public void setGravity(int gravity) {
        getWindow().setGravity(gravity);
    }

    public void setTxButton(String text) {
        button.setText(text);
    }
}
