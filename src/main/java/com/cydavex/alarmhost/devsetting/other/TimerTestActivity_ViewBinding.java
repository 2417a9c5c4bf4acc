/*
 * Binds the tv_top_bar TextView into TimerTestActivity.tvTopBar and clears it again on unbind.
 * When no source view is given, it looks the view up in the window's decor view.
 */
package com.cydavex.alarmhost.devsetting.other;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydavex.wifi.R;

public class TimerTestActivity_ViewBinding implements Unbinder {
  private TimerTestActivity target;

  @UiThread
  public TimerTestActivity_ViewBinding(TimerTestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TimerTestActivity_ViewBinding(TimerTestActivity target, View source) {
    this.target = target;

    target.tvTopBar = Utils.findRequiredViewAsType(source, R.id.tv_top_bar, "field 'tvTopBar'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TimerTestActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopBar = null;
  }
}
