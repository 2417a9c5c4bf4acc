/*
 * White vertical panel built in the constructor from three parts: the title text, a FrameLayout
 * for the caller's content and a button row. The row starts with a single dismissing button.
 * setconnectFailListener clears the row and puts two buttons in its place, so calling it again
 * replaces the buttons rather than adding more.
 */
package com.cydavex.utils.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydavex.utils.Utils;
import com.cydavex.wifi.R;

/**
 * Dialog with a title, a caller's view and an "I get it" button. With a connectFailListener the
 * button row becomes "Wired" and "Try again", each closing the dialog and calling the listener.
 */
public class PromptDialog extends Dialog {
    private TextView tvTitle;
    private FrameLayout content;
    private LinearLayout buttons;

    public interface connectFailListener {
        void onTryWird();

        void onTryAgain();
    }

    public PromptDialog(Context context) {
        super(context, R.style.custom_dialog2);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.WHITE);
        int padding = Utils.dip2px(16);
        layout.setPadding(padding, padding, padding, padding);
        tvTitle = new TextView(context);
        tvTitle.setTextSize(18);
        layout.addView(tvTitle);
        content = new FrameLayout(context);
        layout.addView(content);
        buttons = new LinearLayout(context);
        layout.addView(buttons);
        buttons.addView(newButton(context.getString(R.string.i_get_it), v -> dismiss()));
        setContentView(layout);
    }

    /**
     * Every button gets zero width and weight 1, so a single button spans the whole row and two
     * buttons share it equally.
     */
    private Button newButton(String text, View.OnClickListener listener) {
        Button button = new Button(getContext());
        button.setText(text);
        button.setOnClickListener(listener);
        button.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return button;
    }

    @Override
    public void setTitle(CharSequence title) {
        tvTitle.setText(title);
    }

    /**
     * Views go into a FrameLayout, so several added views are stacked on top of each other rather
     * than listed one below another.
     */
    public void addView(View view) {
        content.addView(view);
    }

    public void setconnectFailListener(final connectFailListener listener) {
        buttons.removeAllViews();
        // Each button dismisses first and then calls the listener, so the listener runs while the
        // dialog is already closing. The listener must not be null.
        buttons.addView(newButton(getContext().getString(R.string.wired), v -> {
            dismiss();
            listener.onTryWird();
        }));
        buttons.addView(newButton(getContext().getString(R.string.utils_try_again), v -> {
            dismiss();
            listener.onTryAgain();
        }));
    }
}
