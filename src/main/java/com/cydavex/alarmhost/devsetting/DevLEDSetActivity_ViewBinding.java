/*
 * Binds the LED screen's top-bar views to the activity's fields and sends clicks on the back arrow
 * to onViewClicked. unbind clears those fields and detaches the click listener, and it can run
 * only once per binding.
 */
package com.cydavex.alarmhost.devsetting;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydavex.wifi.R;

public class DevLEDSetActivity_ViewBinding implements Unbinder {
  private DevLEDSetActivity target;

  private View view7f090199;

  /**
   * Uses the window's decor view as the root, so the whole activity layout is searched.
   */
  public DevLEDSetActivity_ViewBinding(DevLEDSetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DevLEDSetActivity_ViewBinding(final DevLEDSetActivity target, View source) {
    this.target = target;

    View view;
    // Fails with the given description if the layout has no view with this ID.
    view = Utils.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
    target.ivTopBack = Utils.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    // Kept so that unbind can remove the click listener later.
    view7f090199 = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTopBar = Utils.findRequiredViewAsType(source, R.id.tv_top_bar, "field 'tvTopBar'", TextView.class);
    target.ivTopRightMenu = Utils.findRequiredViewAsType(source, R.id.iv_top_right_menu, "field 'ivTopRightMenu'", ImageView.class);
    target.tvTopRightMenu = Utils.findRequiredViewAsType(source, R.id.tv_top_right_menu, "field 'tvTopRightMenu'", TextView.class);
  }

  @Override
  public void unbind() {
    DevLEDSetActivity target = this.target;
    // Nulling target first makes a second unbind throw instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTopBack = null;
    target.tvTopBar = null;
    target.ivTopRightMenu = null;
    target.tvTopRightMenu = null;

    view7f090199.setOnClickListener(null);
    view7f090199 = null;
  }
}
