/*
 * Binds the network screen's title view to the activity's tvTopBar field using the window's decor
 * view as the root. unbind clears the field, and calling it a second time throws.
 */
package com.cydavex.alarmhost.devsetting;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydavex.wifi.R;

public class DevNetSetActivity_ViewBinding implements Unbinder {
  private DevNetSetActivity target;

  public DevNetSetActivity_ViewBinding(DevNetSetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DevNetSetActivity_ViewBinding(DevNetSetActivity target, View source) {
    this.target = target;

    target.tvTopBar = Utils.findRequiredViewAsType(source, R.id.tv_top_bar, "field 'tvTopBar'", TextView.class);
  }

  @Override
  public void unbind() {
    DevNetSetActivity target = this.target;
    // After the first unbind, target is null, so any later call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopBar = null;
  }
}
