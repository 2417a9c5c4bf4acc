/*
 * Three equal-weight 4 dp bars followed by a level label, all recomputed from scratch by update on
 * every text change of the EditText given to setEditextListener. The level is kept in a field, so
 * isWeakpassword reflects the last text seen. Before any EditText is attached it reports weak,
 * because the constructor runs update on "".
 */
package com.cydavex.utils.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydavex.utils.Utils;
import com.cydavex.wifi.R;

/**
 * Shows the strength of the password typed in the watched EditText as three bars and a word.
 * Strength counts the kinds of characters used (digits, lower case, upper case, others): one kind
 * or fewer than six characters is weak, two is medium, three or more is strong.
 */
public class MyPassLinearLayout extends LinearLayout {
    /**
     * Indexed by level 0, 1 and 2 alongside TEXTS: the bar colour and the label for weak, medium
     * and strong.
     */
    private static final int[] COLORS = {Color.RED, 0xFFFB8C00, 0xFF2E7D32};
    private static final int[] TEXTS = {R.string.utils_pwd_weak, R.string.utils_pwd_medium, R.string.utils_pwd_strong};

    private View[] bars = new View[3];
    private TextView tvLevel;
    private int level;

    public MyPassLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < bars.length; i++) {
            bars[i] = new View(context);
            LayoutParams params = new LayoutParams(0, Utils.dip2px(4), 1);
            params.rightMargin = Utils.dip2px(4);
            params.gravity = Gravity.CENTER_VERTICAL;
            addView(bars[i], params);
        }
        tvLevel = new TextView(context);
        addView(tvLevel);
        update("");
    }

    public void setEditextListener(EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                update(s.toString());
            }
        });
        // Evaluates the current text right away, because the watcher only fires on later edits.
        update(editText.getText().toString());
    }

    private void update(String pwd) {
        int kinds = 0;
        if (pwd.matches(".*[0-9].*")) kinds++;
        if (pwd.matches(".*[a-z].*")) kinds++;
        if (pwd.matches(".*[A-Z].*")) kinds++;
        if (pwd.matches(".*[^0-9a-zA-Z].*")) kinds++;
        // Examples: "Ab1!" has four kinds but only four characters, so level 0; "abc123" has six
        // characters and two kinds, so level 1; "abcD12" has three kinds, so level 2.
        level = pwd.length() < 6 || kinds <= 1 ? 0 : (kinds == 2 ? 1 : 2);
        for (int i = 0; i < bars.length; i++) {
            // Bars up to and including the level take the level colour, so weak lights one bar,
            // medium two and strong three. Empty text leaves every bar grey.
            bars[i].setBackgroundColor(i <= level && pwd.length() > 0 ? COLORS[level] : Color.LTGRAY);
        }
        tvLevel.setText(pwd.length() > 0 ? getContext().getString(TEXTS[level]) : "");
    }

    public boolean isWeakpassword() {
        return level == 0;
    }
}
