/*
 * Binds ZoneTriggerTypeActivity's title TextView from a root view, either the window's decor view
 * or one passed in. unbind sets the field back to null. A second unbind throws
 * IllegalStateException, because target has already been cleared.
 */
package com.cydavex.sms.access;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydavex.wifi.R;

public class ZoneTriggerTypeActivity_ViewBinding implements Unbinder {
  private ZoneTriggerTypeActivity target;

  @UiThread
  public ZoneTriggerTypeActivity_ViewBinding(ZoneTriggerTypeActivity target) {
    // The decor view only holds the layout after the activity has set its content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZoneTriggerTypeActivity_ViewBinding(ZoneTriggerTypeActivity target, View source) {
    this.target = target;

    target.tvTopBar = Utils.findRequiredViewAsType(source, R.id.tv_top_bar, "field 'tvTopBar'", TextView.class);
  }

  @Override
  public void unbind() {
    ZoneTriggerTypeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind fail at the check above.
    this.target = null;

    target.tvTopBar = null;
  }
}
