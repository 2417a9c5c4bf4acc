/*
 * Binds the quick-dial screen's top bar text view and nulls it again on unbind.
 */
package com.cydavex.sms.arm;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydavex.wifi.R;

public class SmsFastCallActivity_ViewBinding implements Unbinder {
    private SmsFastCallActivity target;

    public SmsFastCallActivity_ViewBinding(SmsFastCallActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SmsFastCallActivity_ViewBinding(SmsFastCallActivity target, View source) {
        this.target = target;

        target.tvTopBar = Utils.findRequiredViewAsType(source, R.id.tv_top_bar, "field 'tvTopBar'", TextView.class);
    }

    @Override
    public void unbind() {
        SmsFastCallActivity target = this.target;
        // A second unbind throws, because target is cleared by the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTopBar = null;
    }
}
