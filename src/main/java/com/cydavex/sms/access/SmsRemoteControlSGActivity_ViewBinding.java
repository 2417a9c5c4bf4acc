/*
 * ButterKnife binder for SmsRemoteControlSGActivity. It sets tvTopBar from the tv_top_bar view, by
 * default searched in the window's decor view, and clears it in unbind.
 */
package com.cydavex.sms.access;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydavex.wifi.R;

public class SmsRemoteControlSGActivity_ViewBinding implements Unbinder {
  private SmsRemoteControlSGActivity target;

  public SmsRemoteControlSGActivity_ViewBinding(SmsRemoteControlSGActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SmsRemoteControlSGActivity_ViewBinding(SmsRemoteControlSGActivity target, View source) {
    this.target = target;

    // Throws at bind time if tv_top_bar is absent or is not a TextView, instead of leaving
    // tvTopBar null.
    target.tvTopBar = Utils.findRequiredViewAsType(source, R.id.tv_top_bar, "field 'tvTopBar'", TextView.class);
  }

  @Override
  public void unbind() {
    SmsRemoteControlSGActivity target = this.target;
    // Because target is cleared on the first unbind, a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopBar = null;
  }
}
