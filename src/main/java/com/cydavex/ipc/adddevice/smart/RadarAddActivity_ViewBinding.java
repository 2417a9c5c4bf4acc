/*
 * Binds RadarAddActivity's views into its fields and sends clicks on four of them (back arrow,
 * password-visibility icon, Next button and Wi-Fi help text) to the activity's single
 * onViewClicked(View), whose switch on view id decides the action. Binding must happen after
 * setContentView, because every lookup is required and fails on a missing id or a wrong widget
 * type. unbind nulls all eleven fields, then detaches the four listeners through the views saved
 * here, and throws if it is called a second time.
 */
package com.cydavex.ipc.adddevice.smart;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydavex.wifi.R;

public class RadarAddActivity_ViewBinding implements Unbinder {
  private RadarAddActivity target;

  /**
   * Each clickable view is kept here because unbind clears the activity's fields before it removes
   * the listeners.
   */
  private View viewIvTopBack;

  private View viewIvPwdVisible;

  private View viewNext;

  private View viewTxWifiRequire;

  /**
   * Uses the decor view as the search root, so views anywhere in the window's content are found.
   */
  public RadarAddActivity_ViewBinding(RadarAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RadarAddActivity_ViewBinding(final RadarAddActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
    target.ivTopBack = Utils.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    viewIvTopBack = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one's re-enable
    // post has run, so a double tap produces one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTopBar = Utils.findRequiredViewAsType(source, R.id.tv_top_bar, "field 'tvTopBar'", TextView.class);
    target.ivTopRightMenu = Utils.findRequiredViewAsType(source, R.id.iv_top_right_menu, "field 'ivTopRightMenu'", ImageView.class);
    target.txConnectWifi = Utils.findRequiredViewAsType(source, R.id.tx_connect_wifi, "field 'txConnectWifi'", TextView.class);
    target.txWifiName = Utils.findRequiredViewAsType(source, R.id.tx_wifi_name, "field 'txWifiName'", TextView.class);
    target.editAddDeviceRadarInputPwd = Utils.findRequiredViewAsType(source, R.id.edit_addDevice_radar_input_pwd, "field 'editAddDeviceRadarInputPwd'", EditText.class);
    // The eye icon's id is what onViewClicked matches to toggle password masking.
    view = Utils.findRequiredView(source, R.id.iv_addDevice_radar_pwd_visible, "field 'ivAddDeviceRadarPwdVisible' and method 'onViewClicked'");
    target.ivAddDeviceRadarPwdVisible = Utils.castView(view, R.id.iv_addDevice_radar_pwd_visible, "field 'ivAddDeviceRadarPwdVisible'", ImageView.class);
    viewIvPwdVisible = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llPwd = Utils.findRequiredViewAsType(source, R.id.ll_pwd, "field 'llPwd'", LinearLayout.class);
    // The Next id is what triggers validation and goNext in the activity.
    view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onViewClicked'");
    target.next = Utils.castView(view, R.id.next, "field 'next'", Button.class);
    viewNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The help text's id opens the dialog that lists the failure reasons.
    view = Utils.findRequiredView(source, R.id.tx_wifi_require, "field 'txWifiRequire' and method 'onViewClicked'");
    target.txWifiRequire = Utils.castView(view, R.id.tx_wifi_require, "field 'txWifiRequire'", TextView.class);
    viewTxWifiRequire = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Field-only binding; the activity sends this field's text on as the SSID.
    target.editInputWifi = Utils.findRequiredViewAsType(source, R.id.edit_input_wifi, "field 'editInputWifi'", EditText.class);
  }

  @Override
  public void unbind() {
    RadarAddActivity target = this.target;
    // The first unbind sets target to null, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTopBack = null;
    target.tvTopBar = null;
    target.ivTopRightMenu = null;
    target.txConnectWifi = null;
    target.txWifiName = null;
    target.editAddDeviceRadarInputPwd = null;
    target.ivAddDeviceRadarPwdVisible = null;
    target.llPwd = null;
    target.next = null;
    target.txWifiRequire = null;
    target.editInputWifi = null;

    // Listeners are removed last through the saved views, since the activity's fields are already
    // null at this point.
    viewIvTopBack.setOnClickListener(null);
    viewIvTopBack = null;
    viewIvPwdVisible.setOnClickListener(null);
    viewIvPwdVisible = null;
    viewNext.setOnClickListener(null);
    viewNext = null;
    viewTxWifiRequire.setOnClickListener(null);
    viewTxWifiRequire = null;
  }
}
