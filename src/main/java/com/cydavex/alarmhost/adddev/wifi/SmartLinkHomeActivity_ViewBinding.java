/*
 * Binds the views of SmartLinkHomeActivity by resource id and routes clicks from four of them to
 * its onViewClicked. The constructor finds each view in a source view and assigns it to the
 * activity's field. It also keeps each clickable view in a private field so unbind can detach its
 * listener later. unbind clears both the activity's fields and the listeners, and it may run only
 * once per binding.
 */
package com.cydavex.alarmhost.adddev.wifi;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cydavex.wifi.R;

public class SmartLinkHomeActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bound views. unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private SmartLinkHomeActivity target;

  /**
   * Kept only so unbind can remove the click listener; the activity also holds this view in its
   * own field.
   */
  private View ivTopBackView;

  private View ivTopRightMenuView;

  private View tvAdddevWifiHomeNextView;

  private View tvTopRightMenuView;

  /**
   * Searches from the window's decor view, so it must run after the activity's layout is set, or
   * the required lookups fail.
   */
  public SmartLinkHomeActivity_ViewBinding(SmartLinkHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SmartLinkHomeActivity_ViewBinding(final SmartLinkHomeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the description string is used only in
    // that error message. castView then fails if the layout uses a type other than ImageView.
    view = Utils.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
    target.ivTopBack = Utils.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    ivTopBackView = view;
    // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself after a
    // click, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handling are found and cast in one call and need no private field here.
    target.tvTopBar = Utils.findRequiredViewAsType(source, R.id.tv_top_bar, "field 'tvTopBar'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_top_right_menu, "field 'ivTopRightMenu' and method 'onViewClicked'");
    target.ivTopRightMenu = Utils.castView(view, R.id.iv_top_right_menu, "field 'ivTopRightMenu'", ImageView.class);
    ivTopRightMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_adddev_wifi_home_next, "field 'tvAdddevWifiHomeNext' and method 'onViewClicked'");
    target.tvAdddevWifiHomeNext = Utils.castView(view, R.id.tv_adddev_wifi_home_next, "field 'tvAdddevWifiHomeNext'", TextView.class);
    tvAdddevWifiHomeNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.aivAdddevWifiHome = Utils.findRequiredViewAsType(source, R.id.aiv_adddev_wifi_home, "field 'aivAdddevWifiHome'", SimpleDraweeView.class);
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_top_right_menu, "field 'tvTopRightMenu' and method 'onViewClicked'");
    target.tvTopRightMenu = Utils.castView(view, R.id.tv_top_right_menu, "field 'tvTopRightMenu'", TextView.class);
    tvTopRightMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SmartLinkHomeActivity target = this.target;
    // target also serves as the bound flag, so a second unbind throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTopBack = null;
    target.tvTopBar = null;
    target.ivTopRightMenu = null;
    target.tvAdddevWifiHomeNext = null;
    target.aivAdddevWifiHome = null;
    target.text1 = null;
    target.tvTopRightMenu = null;

    // Removing the listeners drops the views' references to the anonymous listeners, which capture
    // the activity.
    ivTopBackView.setOnClickListener(null);
    ivTopBackView = null;
    ivTopRightMenuView.setOnClickListener(null);
    ivTopRightMenuView = null;
    tvAdddevWifiHomeNextView.setOnClickListener(null);
    tvAdddevWifiHomeNextView = null;
    tvTopRightMenuView.setOnClickListener(null);
    tvTopRightMenuView = null;
  }
}
