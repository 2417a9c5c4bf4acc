/*
 * Looks up the title text and the password recycler view under a root view and assigns them to
 * DevPwdSetActivity's fields. No click listeners are attached here. unbind clears both fields and
 * can run only once; a second call throws IllegalStateException.
 */
package com.cydavex.alarmhost.devsetting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydavex.wifi.R;

public class DevPwdSetActivity_ViewBinding implements Unbinder {
  private DevPwdSetActivity target;

  @UiThread
  public DevPwdSetActivity_ViewBinding(DevPwdSetActivity target) {
    // The window's decor view is the root, so the layout must already be set or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DevPwdSetActivity_ViewBinding(DevPwdSetActivity target, View source) {
    this.target = target;

    target.tvTopBar = Utils.findRequiredViewAsType(source, R.id.tv_top_bar, "field 'tvTopBar'", TextView.class);
    target.rvDevSetPwd = Utils.findRequiredViewAsType(source, R.id.rv_dev_set_pwd, "field 'rvDevSetPwd'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DevPwdSetActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopBar = null;
    target.rvDevSetPwd = null;
  }
}
