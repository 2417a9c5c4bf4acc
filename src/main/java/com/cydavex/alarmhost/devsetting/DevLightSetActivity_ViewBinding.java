/*
 * Binds the light screen's title view to the activity's tvTopBar field using the window's decor
 * view as the root. unbind clears that field and throws if it is called a second time.
 */
package com.cydavex.alarmhost.devsetting;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydavex.wifi.R;

public class DevLightSetActivity_ViewBinding implements Unbinder {
  private DevLightSetActivity target;

  public DevLightSetActivity_ViewBinding(DevLightSetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DevLightSetActivity_ViewBinding(DevLightSetActivity target, View source) {
    this.target = target;

    target.tvTopBar = Utils.findRequiredViewAsType(source, R.id.tv_top_bar, "field 'tvTopBar'", TextView.class);
  }

  @Override
  public void unbind() {
    // Nulling target before clearing the field is what makes a second unbind fail.
    DevLightSetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopBar = null;
  }
}
