/*
 * ButterKnife view binding for SmsPwdActivity. It finds the required top-bar TextView, throwing if
 * it is absent, and writes it into the activity. unbind() clears it once.
 */
package com.cydavex.sms.sys;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydavex.wifi.R;

public class SmsPwdActivity_ViewBinding implements Unbinder {
  private SmsPwdActivity target;

  public SmsPwdActivity_ViewBinding(SmsPwdActivity target) {
    // The decor view is the search root here.
    this(target, target.getWindow().getDecorView());
  }

  public SmsPwdActivity_ViewBinding(SmsPwdActivity target, View source) {
    this.target = target;

    target.tvTopBar = Utils.findRequiredViewAsType(source, R.id.tv_top_bar, "field 'tvTopBar'", TextView.class);
  }

  @Override
  public void unbind() {
    SmsPwdActivity target = this.target;
    // Throws on a repeated unbind() after target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopBar = null;
  }
}
