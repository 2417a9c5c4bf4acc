/*
 * Looks up the top-bar title and the 518D/518E container by id and stores them in
 * DevOtherSetActivity's fields; unbind clears both.
 */
package com.cydavex.alarmhost.devsetting;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydavex.wifi.R;

public class DevOtherSetActivity_ViewBinding implements Unbinder {
  private DevOtherSetActivity target;

  public DevOtherSetActivity_ViewBinding(DevOtherSetActivity target) {
    // Without an explicit root, the lookup starts at the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public DevOtherSetActivity_ViewBinding(DevOtherSetActivity target, View source) {
    this.target = target;

    target.tvTopBar = Utils.findRequiredViewAsType(source, R.id.tv_top_bar, "field 'tvTopBar'", TextView.class);
    target.ll518DE = Utils.findRequiredViewAsType(source, R.id.ll_518DE, "field 'll518DE'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DevOtherSetActivity target = this.target;
    // A second unbind throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopBar = null;
    target.ll518DE = null;
  }
}
