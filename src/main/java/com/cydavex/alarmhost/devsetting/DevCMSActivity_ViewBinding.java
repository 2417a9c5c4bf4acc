/*
 * Binds DevCMSActivity's back icon, title text and right-menu icon from the layout into the
 * activity's fields and clears them on unbind. No click listeners are attached, so unbind only
 * nulls the fields.
 */
package com.cydavex.alarmhost.devsetting;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydavex.wifi.R;

public class DevCMSActivity_ViewBinding implements Unbinder {
  private DevCMSActivity target;

  public DevCMSActivity_ViewBinding(DevCMSActivity target) {
    // Lookups search from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public DevCMSActivity_ViewBinding(DevCMSActivity target, View source) {
    this.target = target;

    target.ivTopBack = Utils.findRequiredViewAsType(source, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    target.tvTopBar = Utils.findRequiredViewAsType(source, R.id.tv_top_bar, "field 'tvTopBar'", TextView.class);
    target.ivTopRightMenu = Utils.findRequiredViewAsType(source, R.id.iv_top_right_menu, "field 'ivTopRightMenu'", ImageView.class);
  }

  @Override
  public void unbind() {
    DevCMSActivity target = this.target;
    // Calling unbind twice throws here because the target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTopBack = null;
    target.tvTopBar = null;
    target.ivTopRightMenu = null;
  }
}
