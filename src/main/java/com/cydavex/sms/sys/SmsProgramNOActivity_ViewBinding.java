/*
 * ButterKnife view binding for SmsProgramNOActivity. The constructors find the top-bar TextView in
 * the given view tree and assign it to the activity's field, and unbind() clears both references.
 */
package com.cydavex.sms.sys;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydavex.wifi.R;

public class SmsProgramNOActivity_ViewBinding implements Unbinder {
  private SmsProgramNOActivity target;

  public SmsProgramNOActivity_ViewBinding(SmsProgramNOActivity target) {
    // This form searches the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SmsProgramNOActivity_ViewBinding(SmsProgramNOActivity target, View source) {
    this.target = target;

    target.tvTopBar = Utils.findRequiredViewAsType(source, R.id.tv_top_bar, "field 'tvTopBar'", TextView.class);
  }

  @Override
  public void unbind() {
    SmsProgramNOActivity target = this.target;
    // A second unbind() throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopBar = null;
  }
}
