// Replacement for pickerview (not served by any registry): a Dialog with a title bar
// (cancel / title / submit, tagged "cancel" and "submit") above a row of WheelViews.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.view.WheelView;

public abstract class BasePickerView {

    protected final PickerOptions options;
    protected final Dialog dialog;
    protected final LinearLayout wheelsLayout;

    protected BasePickerView(PickerOptions options) {
        this.options = options;
        int pad = (int) (12 * options.context.getResources().getDisplayMetrics().density);

        LinearLayout titleBar = new LinearLayout(options.context);
        titleBar.setBackgroundColor(options.bgColorTitle);
        titleBar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = textView(options.textContentCancel, options.textColorCancel, pad);
        cancel.setTag("cancel");
        cancel.setOnClickListener(v -> dismiss());
        TextView title = textView(options.textContentTitle, 0xFF000000, pad);
        title.setGravity(Gravity.CENTER);
        TextView submit = textView(options.textContentConfirm, options.textColorConfirm, pad);
        submit.setTag("submit");
        submit.setOnClickListener(v -> {
            onSubmit(v);
            dismiss();
        });
        titleBar.addView(cancel);
        titleBar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        titleBar.addView(submit);

        wheelsLayout = new LinearLayout(options.context);
        wheelsLayout.setBackgroundColor(options.bgColorWheel);
        wheelsLayout.setGravity(Gravity.CENTER_VERTICAL);

        LinearLayout root = new LinearLayout(options.context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(titleBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(wheelsLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // Always a Dialog at the bottom of the window here, unlike pickerview, which by default
        // attaches its view to the activity's decor view and uses a dialog only when set up as
        // one.
        dialog = new Dialog(options.context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private TextView textView(String text, int color, int pad) {
        TextView view = new TextView(options.context);
        view.setText(text);
        view.setTextColor(color);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }

    /** Adds a wheel (and its label, if any) to the row. */
    protected WheelView addWheel(WheelAdapter adapter, int currentItem, boolean cyclic, String label) {
        WheelView wheel = new WheelView(options.context);
        wheel.setAdapter(adapter);
        wheel.setCyclic(cyclic);
        wheel.setLineSpacingMultiplier(options.lineSpacingMultiplier);
        wheel.setCurrentItem(currentItem);
        wheelsLayout.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        if (label != null && !label.isEmpty()) {
            TextView labelView = new TextView(options.context);
            labelView.setText(label);
            wheelsLayout.addView(labelView);
        }
        return wheel;
    }

    protected abstract void onSubmit(View v);

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }
}
