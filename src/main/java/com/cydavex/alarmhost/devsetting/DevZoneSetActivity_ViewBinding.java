/*
 * Finds four required views under a root view, checks their types and assigns them to
 * DevZoneSetActivity's fields. No click listeners are attached. unbind nulls the same four fields
 * and clears target.
 */
package com.cydavex.alarmhost.devsetting;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydavex.utils.widget.formitem.FormItem;
import com.cydavex.wifi.R;

public class DevZoneSetActivity_ViewBinding implements Unbinder {
  private DevZoneSetActivity target;

  /**
   * Uses the window's decor view as the root, so the activity's layout must be set first.
   */
  public DevZoneSetActivity_ViewBinding(DevZoneSetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DevZoneSetActivity_ViewBinding(DevZoneSetActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view is not of the given class.
    target.ivTopBack = Utils.findRequiredViewAsType(source, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    target.tvTopBar = Utils.findRequiredViewAsType(source, R.id.tv_top_bar, "field 'tvTopBar'", TextView.class);
    target.ivTopRightMenu = Utils.findRequiredViewAsType(source, R.id.iv_top_right_menu, "field 'ivTopRightMenu'", ImageView.class);
    target.textItem1 = Utils.findRequiredViewAsType(source, R.id.textItem1, "field 'textItem1'", FormItem.class);
  }

  @Override
  public void unbind() {
    DevZoneSetActivity target = this.target;
    // A second unbind throws here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTopBack = null;
    target.tvTopBar = null;
    target.ivTopRightMenu = null;
    target.textItem1 = null;
  }
}
