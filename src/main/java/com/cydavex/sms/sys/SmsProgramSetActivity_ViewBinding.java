/*
 * ButterKnife view binding for SmsProgramSetActivity. It assigns the required top-bar TextView
 * found under the given root view, and unbind() nulls that field once.
 */
package com.cydavex.sms.sys;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydavex.wifi.R;

public class SmsProgramSetActivity_ViewBinding implements Unbinder {
  private SmsProgramSetActivity target;

  public SmsProgramSetActivity_ViewBinding(SmsProgramSetActivity target) {
    // Delegates using the activity's decor view as the root.
    this(target, target.getWindow().getDecorView());
  }

  public SmsProgramSetActivity_ViewBinding(SmsProgramSetActivity target, View source) {
    this.target = target;

    target.tvTopBar = Utils.findRequiredViewAsType(source, R.id.tv_top_bar, "field 'tvTopBar'", TextView.class);
  }

  @Override
  public void unbind() {
    SmsProgramSetActivity target = this.target;
    // Calling unbind() a second time throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopBar = null;
  }
}
