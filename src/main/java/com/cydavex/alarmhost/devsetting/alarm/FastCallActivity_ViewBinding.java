/*
 * Looks up FastCallActivity's title text and recycler list under a source view and stores them in
 * the activity's fields. No click listeners are set here, because row clicks come from the
 * activity's adapter. unbind clears both fields and throws if the binding was already cleared.
 */
package com.cydavex.alarmhost.devsetting.alarm;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydavex.wifi.R;

public class FastCallActivity_ViewBinding implements Unbinder {
  private FastCallActivity target;

  public FastCallActivity_ViewBinding(FastCallActivity target) {
    // Uses the window's decor view, so call it only after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public FastCallActivity_ViewBinding(FastCallActivity target, View source) {
    this.target = target;

    target.tvTopBar = Utils.findRequiredViewAsType(source, R.id.tv_top_bar, "field 'tvTopBar'", TextView.class);
    target.rvAlarmdevsetFastCall = Utils.findRequiredViewAsType(source, R.id.rv_alarmdevset_fastCall, "field 'rvAlarmdevsetFastCall'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FastCallActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopBar = null;
    target.rvAlarmdevsetFastCall = null;
  }
}
