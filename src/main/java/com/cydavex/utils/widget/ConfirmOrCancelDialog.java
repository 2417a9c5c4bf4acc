/*
 * Built in code like ConfirmDialog: a white panel with the question text above a horizontal row,
 * cancel on the left and ok on the right. The constructor takes colour resource ids, not colour
 * values, and resolves them as colour state lists, so the pressed and normal colours can differ.
 * Callers set the question with setTitle, may relabel the buttons, and must attach listeners;
 * until they do, tapping either button has no effect.
 */
package com.cydavex.utils.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydavex.utils.Utils;
import com.cydavex.wifi.R;

/**
 * Question dialog with yes and no buttons, whose text colours are colour resources. The buttons
 * only run their listeners; the listeners close the dialog.
 */
public class ConfirmOrCancelDialog extends Dialog {
    private TextView tvTitle;
    private Button btnYes;
    private Button btnNo;

    public ConfirmOrCancelDialog(Context context, int yesColorRes, int noColorRes) {
        super(context, R.style.custom_dialog2);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.WHITE);
        int padding = Utils.dip2px(16);
        layout.setPadding(padding, padding, padding, padding);
        tvTitle = new TextView(context);
        layout.addView(tvTitle);
        LinearLayout buttons = new LinearLayout(context);
        btnNo = new Button(context);
        btnNo.setText(R.string.cancel);
        btnNo.setTextColor(context.getResources().getColorStateList(noColorRes));
        // Zero width with weight 1 on both buttons splits the row into two equal halves, whatever
        // their labels.
        buttons.addView(btnNo, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        btnYes = new Button(context);
        btnYes.setText(R.string.ok);
        btnYes.setTextColor(context.getResources().getColorStateList(yesColorRes));
        buttons.addView(btnYes, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        layout.addView(buttons);
        setContentView(layout);
    }

    /**
     * Overridden so the question text lands in the panel and not in the window title.
     */
    @Override
    public void setTitle(CharSequence title) {
        tvTitle.setText(title);
    }

    public void setTextYes(String text) {
        btnYes.setText(text);
    }

    public void setTextNo(String text) {
        btnNo.setText(text);
    }

    public void setOnYesClickListener(View.OnClickListener listener) {
        btnYes.setOnClickListener(listener);
    }

    public void setOnNoClickListener(View.OnClickListener listener) {
        btnNo.setOnClickListener(listener);
    }
}
