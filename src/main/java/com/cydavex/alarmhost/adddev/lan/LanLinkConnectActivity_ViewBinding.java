/*
 * Looks up LanLinkConnectActivity's views by id under a root view, assigns them to its fields and
 * wires its click handlers, and unbind undoes both steps. The five clickable views (top back,
 * cancel, next22, cancel22, next) each forward to target.onViewClicked through a debouncing
 * listener. Each of these is also kept in a field so unbind can remove its listener. The remaining
 * views are only looked up and checked for type.
 */
package com.cydavex.alarmhost.adddev.lan;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydavex.utils.widget.DigitalText;
import com.cydavex.wifi.R;

public class LanLinkConnectActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets this to null, which is how a second unbind is detected.
   */
  private LanLinkConnectActivity target;

  /**
   * These clickable views are kept only so unbind can detach their listeners.
   */
  private View topBackClick;
  private View cancelClick;
  private View next22Click;
  private View cancel22Click;
  private View nextClick;

  public LanLinkConnectActivity_ViewBinding(LanLinkConnectActivity target) {
    // Binds against the whole window, so the content view must already be set; otherwise the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public LanLinkConnectActivity_ViewBinding(final LanLinkConnectActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method in that error; castView then checks the view's type.
    view = Utils.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
    target.ivTopBack = Utils.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    topBackClick = view;
    // A debouncing listener ignores further clicks until its posted re-enable runs, so a quick
    // double tap on a button calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers are found and type-checked in a single call.
    target.tvTopBar = Utils.findRequiredViewAsType(source, R.id.tv_top_bar, "field 'tvTopBar'", TextView.class);
    target.ivTopRightMenu = Utils.findRequiredViewAsType(source, R.id.iv_top_right_menu, "field 'ivTopRightMenu'", ImageView.class);
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    target.tvFailResult = Utils.findRequiredViewAsType(source, R.id.tv_fail_result, "field 'tvFailResult'", TextView.class);
    target.ivAdddevWifiConnectResult = Utils.findRequiredViewAsType(source, R.id.iv_adddev_wifi_connect_result, "field 'ivAdddevWifiConnectResult'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_adddev_wifi_connect_cancel, "field 'tvAdddevWifiConnectCancel' and method 'onViewClicked'");
    target.tvAdddevWifiConnectCancel = Utils.castView(view, R.id.tv_adddev_wifi_connect_cancel, "field 'tvAdddevWifiConnectCancel'", TextView.class);
    cancelClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_adddev_wifi_connect_next22, "field 'tvAdddevWifiConnectNext22' and method 'onViewClicked'");
    target.tvAdddevWifiConnectNext22 = Utils.castView(view, R.id.tv_adddev_wifi_connect_next22, "field 'tvAdddevWifiConnectNext22'", TextView.class);
    next22Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_adddev_wifi_connect_cancel22, "field 'tvAdddevWifiConnectCancel22' and method 'onViewClicked'");
    target.tvAdddevWifiConnectCancel22 = Utils.castView(view, R.id.tv_adddev_wifi_connect_cancel22, "field 'tvAdddevWifiConnectCancel22'", TextView.class);
    cancel22Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_adddev_wifi_connect_next, "field 'tvAdddevWifiConnectNext' and method 'onViewClicked'");
    target.tvAdddevWifiConnectNext = Utils.castView(view, R.id.tv_adddev_wifi_connect_next, "field 'tvAdddevWifiConnectNext'", TextView.class);
    nextClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // textItem5 is the countdown text that the activity's handler updates each tick.
    target.textItem5 = Utils.findRequiredViewAsType(source, R.id.textItem5, "field 'textItem5'", DigitalText.class);
    target.llTimeDown = Utils.findRequiredViewAsType(source, R.id.ll_time_down, "field 'llTimeDown'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LanLinkConnectActivity target = this.target;
    // Makes a second unbind fail loudly instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views from the activity.
    target.ivTopBack = null;
    target.tvTopBar = null;
    target.ivTopRightMenu = null;
    target.text1 = null;
    target.tvFailResult = null;
    target.ivAdddevWifiConnectResult = null;
    target.tvAdddevWifiConnectCancel = null;
    target.tvAdddevWifiConnectNext22 = null;
    target.tvAdddevWifiConnectCancel22 = null;
    target.tvAdddevWifiConnectNext = null;
    target.textItem5 = null;
    target.llTimeDown = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the activity.
    topBackClick.setOnClickListener(null);
    topBackClick = null;
    cancelClick.setOnClickListener(null);
    cancelClick = null;
    next22Click.setOnClickListener(null);
    next22Click = null;
    cancel22Click.setOnClickListener(null);
    cancel22Click = null;
    nextClick.setOnClickListener(null);
    nextClick = null;
  }
}
