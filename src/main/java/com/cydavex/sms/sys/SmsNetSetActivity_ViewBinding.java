/*
 * Binds the network settings activity's title TextView from its layout. unbind nulls that field
 * and the stored target, so calling it twice throws IllegalStateException.
 */
package com.cydavex.sms.sys;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydavex.wifi.R;

public class SmsNetSetActivity_ViewBinding implements Unbinder {
  private SmsNetSetActivity target;

  public SmsNetSetActivity_ViewBinding(SmsNetSetActivity target) {
    // Searches from the decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SmsNetSetActivity_ViewBinding(SmsNetSetActivity target, View source) {
    this.target = target;

    target.tvTopBar = Utils.findRequiredViewAsType(source, R.id.tv_top_bar, "field 'tvTopBar'", TextView.class);
  }

  @Override
  public void unbind() {
    SmsNetSetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopBar = null;
  }
}
