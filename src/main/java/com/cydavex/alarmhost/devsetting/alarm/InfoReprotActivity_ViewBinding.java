/*
 * Looks up InfoReprotActivity's title text under a source view and stores it in the activity's
 * field. unbind clears that field and throws if the binding was already cleared.
 */
package com.cydavex.alarmhost.devsetting.alarm;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydavex.wifi.R;

public class InfoReprotActivity_ViewBinding implements Unbinder {
  private InfoReprotActivity target;

  public InfoReprotActivity_ViewBinding(InfoReprotActivity target) {
    // Searches the window's decor view, so it must run after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public InfoReprotActivity_ViewBinding(InfoReprotActivity target, View source) {
    this.target = target;

    target.tvTopBar = Utils.findRequiredViewAsType(source, R.id.tv_top_bar, "field 'tvTopBar'", TextView.class);
  }

  @Override
  public void unbind() {
    InfoReprotActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopBar = null;
  }
}
