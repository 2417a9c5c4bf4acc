/*
 * ButterKnife view binding for SmsSwitchActivity. The constructors resolve the required top-bar
 * TextView under the chosen root and store it in the activity, and unbind() releases it.
 */
package com.cydavex.sms.sys;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydavex.wifi.R;

public class SmsSwitchActivity_ViewBinding implements Unbinder {
  private SmsSwitchActivity target;

  public SmsSwitchActivity_ViewBinding(SmsSwitchActivity target) {
    // Searches the activity's window decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SmsSwitchActivity_ViewBinding(SmsSwitchActivity target, View source) {
    this.target = target;

    target.tvTopBar = Utils.findRequiredViewAsType(source, R.id.tv_top_bar, "field 'tvTopBar'", TextView.class);
  }

  @Override
  public void unbind() {
    SmsSwitchActivity target = this.target;
    // Throws when called again after the bindings were cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopBar = null;
  }
}
