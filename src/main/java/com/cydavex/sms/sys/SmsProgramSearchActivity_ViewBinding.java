/*
 * ButterKnife view binding for SmsProgramSearchActivity. It looks up the required top-bar
 * TextView, which throws if the layout lacks it, and stores the view in the activity. unbind()
 * later nulls that field and its own target.
 */
package com.cydavex.sms.sys;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydavex.wifi.R;

public class SmsProgramSearchActivity_ViewBinding implements Unbinder {
  private SmsProgramSearchActivity target;

  public SmsProgramSearchActivity_ViewBinding(SmsProgramSearchActivity target) {
    // Uses the window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  public SmsProgramSearchActivity_ViewBinding(SmsProgramSearchActivity target, View source) {
    this.target = target;

    target.tvTopBar = Utils.findRequiredViewAsType(source, R.id.tv_top_bar, "field 'tvTopBar'", TextView.class);
  }

  @Override
  public void unbind() {
    SmsProgramSearchActivity target = this.target;
    // Guards against double unbinding by throwing once target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopBar = null;
  }
}
