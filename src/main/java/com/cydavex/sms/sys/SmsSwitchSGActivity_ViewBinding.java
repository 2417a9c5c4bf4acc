/*
 * ButterKnife view binding for SmsSwitchSGActivity. It looks up the required top-bar TextView
 * under the root, assigns it to the activity's field, and drops it in unbind().
 */
package com.cydavex.sms.sys;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydavex.wifi.R;

public class SmsSwitchSGActivity_ViewBinding implements Unbinder {
  private SmsSwitchSGActivity target;

  public SmsSwitchSGActivity_ViewBinding(SmsSwitchSGActivity target) {
    // Uses the activity's decor view as the root.
    this(target, target.getWindow().getDecorView());
  }

  public SmsSwitchSGActivity_ViewBinding(SmsSwitchSGActivity target, View source) {
    this.target = target;

    target.tvTopBar = Utils.findRequiredViewAsType(source, R.id.tv_top_bar, "field 'tvTopBar'", TextView.class);
  }

  @Override
  public void unbind() {
    SmsSwitchSGActivity target = this.target;
    // Throws if unbind() runs after target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopBar = null;
  }
}
