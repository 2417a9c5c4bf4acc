/*
 * Binds the activity's txt3 and tvTopBar fields to views found by id and clears them again in
 * unbind. The one-argument constructor searches the window's decor view.
 */
package com.cydavex.alarmhost.devsetting;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydavex.wifi.R;

public class DevAlarmSetActivity_ViewBinding implements Unbinder {
  private DevAlarmSetActivity target;

  public DevAlarmSetActivity_ViewBinding(DevAlarmSetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DevAlarmSetActivity_ViewBinding(DevAlarmSetActivity target, View source) {
    this.target = target;

    target.txt3 = Utils.findRequiredViewAsType(source, R.id.txt3, "field 'txt3'", TextView.class);
    target.tvTopBar = Utils.findRequiredViewAsType(source, R.id.tv_top_bar, "field 'tvTopBar'", TextView.class);
  }

  @Override
  public void unbind() {
    DevAlarmSetActivity target = this.target;
    // target is nulled after the first unbind, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt3 = null;
    target.tvTopBar = null;
  }
}
