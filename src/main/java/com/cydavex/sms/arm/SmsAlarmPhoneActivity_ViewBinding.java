/*
 * Finds the activity's three title text views in its view tree and assigns them to its fields,
 * then clears those fields on unbind.
 */
package com.cydavex.sms.arm;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydavex.wifi.R;

public class SmsAlarmPhoneActivity_ViewBinding implements Unbinder {
    private SmsAlarmPhoneActivity target;

    public SmsAlarmPhoneActivity_ViewBinding(SmsAlarmPhoneActivity target) {
        // Uses the window's decor view as the search root, so the content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    public SmsAlarmPhoneActivity_ViewBinding(SmsAlarmPhoneActivity target, View source) {
        this.target = target;

        target.tvTopBar = Utils.findRequiredViewAsType(source, R.id.tv_top_bar, "field 'tvTopBar'", TextView.class);
        target.tvSmsAlarmPhone01 = Utils.findRequiredViewAsType(source, R.id.tv_sms_alarm_phone_01, "field 'tvSmsAlarmPhone01'", TextView.class);
        target.tvSmsAlarmPhone02 = Utils.findRequiredViewAsType(source, R.id.tv_sms_alarm_phone_02, "field 'tvSmsAlarmPhone02'", TextView.class);
    }

    @Override
    public void unbind() {
        SmsAlarmPhoneActivity target = this.target;
        // Unbinding a second time throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTopBar = null;
        target.tvSmsAlarmPhone01 = null;
        target.tvSmsAlarmPhone02 = null;
    }
}
