/*
 * Binds the top bar TextView and the timing section LinearLayout of the W20/518C socket activity
 * from its view tree, and clears both on unbind. The one-argument constructor uses the window's
 * decor view. Each lookup fails if its id is missing, and unbind throws when called twice.
 */
package com.cydavex.sms.access;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydavex.wifi.R;

public class SmsSocketW20518CActivity_ViewBinding implements Unbinder {
  private SmsSocketW20518CActivity target;

  public SmsSocketW20518CActivity_ViewBinding(SmsSocketW20518CActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SmsSocketW20518CActivity_ViewBinding(SmsSocketW20518CActivity target, View source) {
    this.target = target;

    target.tvTopBar = Utils.findRequiredViewAsType(source, R.id.tv_top_bar, "field 'tvTopBar'", TextView.class);
    target.llSmsTimingSocket = Utils.findRequiredViewAsType(source, R.id.ll_sms_timing_socket, "field 'llSmsTimingSocket'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SmsSocketW20518CActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopBar = null;
    target.llSmsTimingSocket = null;
  }
}
