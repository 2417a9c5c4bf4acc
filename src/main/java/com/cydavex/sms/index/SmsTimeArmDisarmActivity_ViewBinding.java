/*
 * Binds the title text view of SmsTimeArmDisarmActivity from the layout into its tvTopBar field,
 * and clears that field on unbind.
 */
package com.cydavex.sms.index;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydavex.wifi.R;

public class SmsTimeArmDisarmActivity_ViewBinding implements Unbinder {
  private SmsTimeArmDisarmActivity target;

  public SmsTimeArmDisarmActivity_ViewBinding(SmsTimeArmDisarmActivity target) {
    // The search root defaults to the window decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SmsTimeArmDisarmActivity_ViewBinding(SmsTimeArmDisarmActivity target, View source) {
    this.target = target;

    target.tvTopBar = Utils.findRequiredViewAsType(source, R.id.tv_top_bar, "field 'tvTopBar'", TextView.class);
  }

  @Override
  public void unbind() {
    SmsTimeArmDisarmActivity target = this.target;
    // Calling unbind twice throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopBar = null;
  }
}
