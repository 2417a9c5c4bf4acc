/*
 * Binds the views of NetWorkSettingActivity's layout into the activity's fields, and wires the
 * back button, the top-right menu icon and the network-type row to the activity's onViewClicked.
 * The constructor looks up each id under the root view and assigns the results straight into the
 * target's fields. It keeps the three clickable views in its own fields so that unbind can later
 * detach their listeners. unbind may be called once, after which the target's view fields are
 * null.
 */
package com.cydavex.ipc.device.setting;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydavex.wifi.R;

public class NetWorkSettingActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  private NetWorkSettingActivity target;

  /**
   * Clickable views are kept only so that unbind can remove their click listeners.
   */
  private View view2131296665;

  private View view2131296718;

  private View view2131296666;

  /**
   * Uses the window's decor view as the search root, so each id must exist in the activity's
   * content once its layout is set.
   */
  public NetWorkSettingActivity_ViewBinding(NetWorkSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NetWorkSettingActivity_ViewBinding(final NetWorkSettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method so the error says which binding failed.
    view = Utils.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
    target.ivTopBack = Utils.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    view2131296665 = view;
    // The debouncing listener drops a click that arrives while another is still being dispatched,
    // then hands the view to onViewClicked, which must tell the three views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTopBar = Utils.findRequiredViewAsType(source, R.id.tv_top_bar, "field 'tvTopBar'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_top_right_menu, "field 'ivTopRightMenu' and method 'onViewClicked'");
    target.ivTopRightMenu = Utils.castView(view, R.id.iv_top_right_menu, "field 'ivTopRightMenu'", ImageView.class);
    view2131296666 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDeviceSetNetworkType = Utils.findRequiredViewAsType(source, R.id.tv_device_set_network_type, "field 'tvDeviceSetNetworkType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_device_set_network_type, "field 'llDeviceSetNetworkType' and method 'onViewClicked'");
    target.llDeviceSetNetworkType = Utils.castView(view, R.id.ll_device_set_network_type, "field 'llDeviceSetNetworkType'", LinearLayout.class);
    view2131296718 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDeviceSetWifi = Utils.findRequiredViewAsType(source, R.id.tv_device_set_wifi, "field 'tvDeviceSetWifi'", TextView.class);
    target.rvDeviceSetNetworkNetList = Utils.findRequiredViewAsType(source, R.id.rv_device_set_network_netList, "field 'rvDeviceSetNetworkNetList'", RecyclerView.class);
    target.llDeviceSetNetworkWifiList = Utils.findRequiredViewAsType(source, R.id.ll_device_set_network_wifi_list, "field 'llDeviceSetNetworkWifiList'", LinearLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    NetWorkSettingActivity target = this.target;
    // Clearing target before nulling the fields makes any second call fail here instead of
    // touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTopBack = null;
    target.tvTopBar = null;
    target.ivTopRightMenu = null;
    target.tvDeviceSetNetworkType = null;
    target.llDeviceSetNetworkType = null;
    target.tvDeviceSetWifi = null;
    target.rvDeviceSetNetworkNetList = null;
    target.llDeviceSetNetworkWifiList = null;
    target.progressBar = null;

    // Removing the listeners stops the anonymous listeners, which capture the activity, from
    // keeping it reachable through these views.
    view2131296665.setOnClickListener(null);
    view2131296665 = null;
    view2131296666.setOnClickListener(null);
    view2131296666 = null;
    view2131296718.setOnClickListener(null);
    view2131296718 = null;
  }
}
