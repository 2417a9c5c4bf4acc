/*
 * Binds the activity's top bar TextView from its view tree and clears it again on unbind. The
 * one-argument constructor searches the window's decor view, and unbind nulls the stored target
 * first, so a second call throws instead of repeating.
 */
package com.cydavex.sms.access;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydavex.wifi.R;

public class SmsSocket518AActivity_ViewBinding implements Unbinder {
  private SmsSocket518AActivity target;

  public SmsSocket518AActivity_ViewBinding(SmsSocket518AActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SmsSocket518AActivity_ViewBinding(SmsSocket518AActivity target, View source) {
    this.target = target;

    target.tvTopBar = Utils.findRequiredViewAsType(source, R.id.tv_top_bar, "field 'tvTopBar'", TextView.class);
  }

  @Override
  public void unbind() {
    SmsSocket518AActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopBar = null;
  }
}
