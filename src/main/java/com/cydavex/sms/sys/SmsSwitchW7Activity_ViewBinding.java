/*
 * Attaches the top-bar TextView of SmsSwitchW7Activity and detaches it on unbind, which may be
 * done only once.
 */
package com.cydavex.sms.sys;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydavex.wifi.R;

public class SmsSwitchW7Activity_ViewBinding implements Unbinder {
  private SmsSwitchW7Activity target;

  @UiThread
  public SmsSwitchW7Activity_ViewBinding(SmsSwitchW7Activity target) {
    // The one-argument form searches the activity's decor view, so it must run after the layout is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SmsSwitchW7Activity_ViewBinding(SmsSwitchW7Activity target, View source) {
    this.target = target;

    // Throws when tv_top_bar is absent or is not a TextView.
    target.tvTopBar = Utils.findRequiredViewAsType(source, R.id.tv_top_bar, "field 'tvTopBar'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SmsSwitchW7Activity target = this.target;
    // Setting target to null first makes any later unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopBar = null;
  }
}
