/*
 * Binds and releases SmsCenterAccountActivity's tvTopBar in the ButterKnife style. The
 * one-argument constructor searches the window's decor view. unbind clears the field and drops the
 * target, so a second call throws IllegalStateException.
 */
package com.cydavex.sms.sys;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydavex.wifi.R;

public class SmsCenterAccountActivity_ViewBinding implements Unbinder {
    private SmsCenterAccountActivity target;

    public SmsCenterAccountActivity_ViewBinding(SmsCenterAccountActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SmsCenterAccountActivity_ViewBinding(SmsCenterAccountActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if tv_top_bar is missing or is not a TextView. The quoted
        // text names the field in that error.
        target.tvTopBar = Utils.findRequiredViewAsType(source, R.id.tv_top_bar, "field 'tvTopBar'", TextView.class);
    }

    @Override
    public void unbind() {
        SmsCenterAccountActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTopBar = null;
    }
}
