/*
 * Builds its two children in code as a horizontal, vertically centred row: the platform add icon,
 * then a label. The label text comes from the android:text attribute of the XML tag, read through
 * the raw AttributeSet.
 */
package com.cydavex.utils.addbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row with an "add" icon on the left and a label (the layout's android:text). Tapping the icon
 * reports the icon view and the label to the OnLeftIconClickListener.
 */
public class AddBar extends LinearLayout {
    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
    private final ImageView leftIcon;
    private final TextView label;
    private OnLeftIconClickListener onLeftIconClickListener;

    public interface OnLeftIconClickListener {
        void onLeftIconClick(View leftIconView, String item);
    }

    public AddBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        leftIcon = new ImageView(context);
        label = new TextView(context);
        leftIcon.setImageResource(android.R.drawable.ic_input_add);
        // The label text is read at tap time, not when the listener is set. With no listener, the
        // tap does nothing.
        leftIcon.setOnClickListener(v -> {
            if (onLeftIconClickListener != null) {
                onLeftIconClickListener.onLeftIconClick(v, label.getText().toString());
            }
        });
        addView(leftIcon);
        if (attrs != null) {
            // A resource reference is tried first, and a literal text value is used otherwise.
            // With no text attribute, the label stays empty.
            int textRes = attrs.getAttributeResourceValue(ANDROID_NS, "text", 0);
            if (textRes != 0) {
                label.setText(textRes);
            } else if (attrs.getAttributeValue(ANDROID_NS, "text") != null) {
                label.setText(attrs.getAttributeValue(ANDROID_NS, "text"));
            }
        }
        addView(label);
    }

    public void setOnLeftIconClickListener(OnLeftIconClickListener onLeftIconClickListener) {
        this.onLeftIconClickListener = onLeftIconClickListener;
    }
}
