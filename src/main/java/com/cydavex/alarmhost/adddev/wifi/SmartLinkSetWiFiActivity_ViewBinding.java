/*
 * Binds the views of SmartLinkSetWiFiActivity by resource id, assigning twelve of the activity's
 * fields. Six of those views forward clicks to the activity's onViewClicked, which dispatches on
 * the view id. Each clickable view is also kept in a private field so unbind can detach its
 * listener. The binding must be built after the layout is set and may be unbound only once; unbind
 * clears the activity's fields first and then the listeners.
 */
package com.cydavex.alarmhost.adddev.wifi;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydavex.wifi.R;

public class SmartLinkSetWiFiActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views. unbind sets it to null, and that is how a repeated unbind is
   * detected.
   */
  private SmartLinkSetWiFiActivity target;

  /**
   * The private View fields exist only so unbind can remove the listeners without reading the
   * activity's fields, which it has already cleared by then.
   */
  private View ivTopBackView;

  private View ivTopRightMenuView;

  private View ivLoginPwdVisibleView;

  private View tvAdddevWifiSetwifiNextView;

  private View tvAdddevWifiSetwifiTipView;

  private View tvTopRightMenuView;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set.
   */
  public SmartLinkSetWiFiActivity_ViewBinding(SmartLinkSetWiFiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SmartLinkSetWiFiActivity_ViewBinding(final SmartLinkSetWiFiActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the description names the field and
    // method in that error. castView then checks that the view is an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
    target.ivTopBack = Utils.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    ivTopBackView = view;
    // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself after a
    // click, so a fast double tap on Next starts only one setup screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handling are found and cast in one call and get no private field.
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
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    // The SSID and password inputs are plain EditText bindings; the activity reads and writes
    // their text directly.
    target.editLoginInputPhone = Utils.findRequiredViewAsType(source, R.id.edit_login_input_phone, "field 'editLoginInputPhone'", EditText.class);
    target.llPhone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
    target.editLoginInputPwd = Utils.findRequiredViewAsType(source, R.id.edit_login_input_pwd, "field 'editLoginInputPwd'", EditText.class);
    // The eye icon is clickable, and its click reaches the case that swaps the password field's
    // transformation method.
    view = Utils.findRequiredView(source, R.id.iv_login_pwd_visible, "field 'ivLoginPwdVisible' and method 'onViewClicked'");
    target.ivLoginPwdVisible = Utils.castView(view, R.id.iv_login_pwd_visible, "field 'ivLoginPwdVisible'", ImageView.class);
    ivLoginPwdVisibleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llPwd = Utils.findRequiredViewAsType(source, R.id.ll_pwd, "field 'llPwd'", LinearLayout.class);
    // The Next button's clicks go through validateData before the activity opens either setup
    // screen.
    view = Utils.findRequiredView(source, R.id.tv_adddev_wifi_setwifi_next, "field 'tvAdddevWifiSetwifiNext' and method 'onViewClicked'");
    target.tvAdddevWifiSetwifiNext = Utils.castView(view, R.id.tv_adddev_wifi_setwifi_next, "field 'tvAdddevWifiSetwifiNext'", TextView.class);
    tvAdddevWifiSetwifiNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The tip text is clickable too, and its click opens the failure-reasons dialog in the
    // activity.
    view = Utils.findRequiredView(source, R.id.tv_adddev_wifi_setwifi_tip, "field 'tvAdddevWifiSetwifiTip' and method 'onViewClicked'");
    target.tvAdddevWifiSetwifiTip = Utils.castView(view, R.id.tv_adddev_wifi_setwifi_tip, "field 'tvAdddevWifiSetwifiTip'", TextView.class);
    tvAdddevWifiSetwifiTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    SmartLinkSetWiFiActivity target = this.target;
    // Calling unbind a second time throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding views after its layout is gone; any
    // access to them afterwards finds null.
    target.ivTopBack = null;
    target.tvTopBar = null;
    target.ivTopRightMenu = null;
    target.text1 = null;
    target.editLoginInputPhone = null;
    target.llPhone = null;
    target.editLoginInputPwd = null;
    target.ivLoginPwdVisible = null;
    target.llPwd = null;
    target.tvAdddevWifiSetwifiNext = null;
    target.tvAdddevWifiSetwifiTip = null;
    target.tvTopRightMenu = null;

    // Detaching each listener drops the view's reference to the anonymous listener, which captures
    // the activity.
    ivTopBackView.setOnClickListener(null);
    ivTopBackView = null;
    ivTopRightMenuView.setOnClickListener(null);
    ivTopRightMenuView = null;
    ivLoginPwdVisibleView.setOnClickListener(null);
    ivLoginPwdVisibleView = null;
    tvAdddevWifiSetwifiNextView.setOnClickListener(null);
    tvAdddevWifiSetwifiNextView = null;
    tvAdddevWifiSetwifiTipView.setOnClickListener(null);
    tvAdddevWifiSetwifiTipView = null;
    tvTopRightMenuView.setOnClickListener(null);
    tvTopRightMenuView = null;
  }
}
