/*
 * Binds the report screen's top bar text view from the decor view and nulls it again on unbind.
 */
package com.cydavex.sms.arm;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydavex.wifi.R;

public class SmsInfoReport518Activity_ViewBinding implements Unbinder {
    private SmsInfoReport518Activity target;

    public SmsInfoReport518Activity_ViewBinding(SmsInfoReport518Activity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SmsInfoReport518Activity_ViewBinding(SmsInfoReport518Activity target, View source) {
        this.target = target;

        target.tvTopBar = Utils.findRequiredViewAsType(source, R.id.tv_top_bar, "field 'tvTopBar'", TextView.class);
    }

    @Override
    public void unbind() {
        SmsInfoReport518Activity target = this.target;
        // A second unbind throws, since target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTopBar = null;
    }
}
