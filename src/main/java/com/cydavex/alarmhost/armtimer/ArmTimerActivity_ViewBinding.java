/*
 * Looks up ArmTimerActivity's title text and timer list in the source view and assigns them to the
 * activity's fields. The one-argument constructor uses the window's decor view as the source.
 * unbind clears both fields and throws IllegalStateException if called a second time.
 */
package com.cydavex.alarmhost.armtimer;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydavex.wifi.R;

public class ArmTimerActivity_ViewBinding implements Unbinder {
  private ArmTimerActivity target;

  public ArmTimerActivity_ViewBinding(ArmTimerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Both ids are required, so a layout missing either one fails here at binding time instead of
   * leaving a null field.
   */
  public ArmTimerActivity_ViewBinding(ArmTimerActivity target, View source) {
    this.target = target;

    target.tvTopBar = Utils.findRequiredViewAsType(source, R.id.tv_top_bar, "field 'tvTopBar'", TextView.class);
    target.rvAlarmArmTimerList = Utils.findRequiredViewAsType(source, R.id.rv_alarm_armTimer_list, "field 'rvAlarmArmTimerList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ArmTimerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so that a repeated unbind is detected by the null check
    // above.
    this.target = null;

    target.tvTopBar = null;
    target.rvAlarmArmTimerList = null;
  }
}
