/*
 * Binds the network-centre activity's title TextView by id and clears it on unbind. A second
 * unbind throws IllegalStateException because the target reference is already null.
 */
package com.cydavex.sms.sys;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydavex.wifi.R;

public class SmsNetCenterActivity_ViewBinding implements Unbinder {
  private SmsNetCenterActivity target;

  public SmsNetCenterActivity_ViewBinding(SmsNetCenterActivity target) {
    // Uses the decor view as the search root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SmsNetCenterActivity_ViewBinding(SmsNetCenterActivity target, View source) {
    this.target = target;

    target.tvTopBar = Utils.findRequiredViewAsType(source, R.id.tv_top_bar, "field 'tvTopBar'", TextView.class);
  }

  @Override
  public void unbind() {
    SmsNetCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopBar = null;
  }
}
