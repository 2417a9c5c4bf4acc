/*
 * Binds DevRFIDSetActivity's title text view, looked up in the window's decor view unless a source
 * view is given, and clears it again on unbind.
 */
package com.cydavex.alarmhost.devsetting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydavex.wifi.R;

public class DevRFIDSetActivity_ViewBinding implements Unbinder {
  private DevRFIDSetActivity target;

  @UiThread
  public DevRFIDSetActivity_ViewBinding(DevRFIDSetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DevRFIDSetActivity_ViewBinding(DevRFIDSetActivity target, View source) {
    this.target = target;

    target.tvTopBar = Utils.findRequiredViewAsType(source, R.id.tv_top_bar, "field 'tvTopBar'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DevRFIDSetActivity target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopBar = null;
  }
}
