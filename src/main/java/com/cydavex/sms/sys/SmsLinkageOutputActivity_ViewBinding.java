/*
 * Binds and releases SmsLinkageOutputActivity's tvTopBar in the ButterKnife style. The
 * one-argument constructor searches the decor view. unbind clears the field and the target, so a
 * repeat call throws IllegalStateException.
 */
package com.cydavex.sms.sys;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydavex.wifi.R;

public class SmsLinkageOutputActivity_ViewBinding implements Unbinder {
  private SmsLinkageOutputActivity target;

  public SmsLinkageOutputActivity_ViewBinding(SmsLinkageOutputActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SmsLinkageOutputActivity_ViewBinding(SmsLinkageOutputActivity target, View source) {
    this.target = target;

    // Throws if tv_top_bar is absent or not a TextView.
    target.tvTopBar = Utils.findRequiredViewAsType(source, R.id.tv_top_bar, "field 'tvTopBar'", TextView.class);
  }

  @Override
  public void unbind() {
    SmsLinkageOutputActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopBar = null;
  }
}
