/*
 * Binds DevVoiceSetActivity's title view from a root view; unbind nulls that field.
 */
package com.cydavex.alarmhost.devsetting;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydavex.wifi.R;

public class DevVoiceSetActivity_ViewBinding implements Unbinder {
  private DevVoiceSetActivity target;

  /**
   * Roots the lookup at the window's decor view, so the layout must already be set.
   */
  public DevVoiceSetActivity_ViewBinding(DevVoiceSetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DevVoiceSetActivity_ViewBinding(DevVoiceSetActivity target, View source) {
    this.target = target;

    target.tvTopBar = Utils.findRequiredViewAsType(source, R.id.tv_top_bar, "field 'tvTopBar'", TextView.class);
  }

  @Override
  public void unbind() {
    DevVoiceSetActivity target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopBar = null;
  }
}
