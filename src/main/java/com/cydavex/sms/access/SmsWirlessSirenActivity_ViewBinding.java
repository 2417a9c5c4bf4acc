/*
 * Binds tvTopBar of the siren activity from a view tree and nulls it on unbind. The
 * single-argument constructor uses the window's decor view, and because the target is cleared
 * first, calling unbind twice throws an IllegalStateException.
 */
package com.cydavex.sms.access;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydavex.wifi.R;

public class SmsWirlessSirenActivity_ViewBinding implements Unbinder {
  private SmsWirlessSirenActivity target;

  public SmsWirlessSirenActivity_ViewBinding(SmsWirlessSirenActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SmsWirlessSirenActivity_ViewBinding(SmsWirlessSirenActivity target, View source) {
    this.target = target;

    target.tvTopBar = Utils.findRequiredViewAsType(source, R.id.tv_top_bar, "field 'tvTopBar'", TextView.class);
  }

  @Override
  public void unbind() {
    SmsWirlessSirenActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopBar = null;
  }
}
