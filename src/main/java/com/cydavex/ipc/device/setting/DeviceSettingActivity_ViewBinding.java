/*
 * Binds DeviceSettingActivity's views by ID and routes clicks on the back icon and the delete text
 * to its onViewClicked. The constructor looks up each required view in the given root and stores
 * it on the activity's fields. unbind clears those fields and both click listeners, and a second
 * call fails.
 */
package com.cydavex.ipc.device.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydavex.utils.widget.RecyclerView4ScrollView;
import com.cydavex.wifi.R;

public class DeviceSettingActivity_ViewBinding implements Unbinder {
  private DeviceSettingActivity target;

  private View ivTopBackView;
  private View tvDeviceSetDelDeviceView;

  @UiThread
  public DeviceSettingActivity_ViewBinding(DeviceSettingActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceSettingActivity_ViewBinding(final DeviceSettingActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
    target.ivTopBack = Utils.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    // The view is kept so unbind can remove its listener.
    ivTopBackView = view;
    // The debouncing listener drops repeated clicks that arrive before the first one has been
    // handled, so a double tap on back or delete reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTopBar = Utils.findRequiredViewAsType(source, R.id.tv_top_bar, "field 'tvTopBar'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_device_set_del_device, "field 'tvDeviceSetDelDevice' and method 'onViewClicked'");
    target.tvDeviceSetDelDevice = Utils.castView(view, R.id.tv_device_set_del_device, "field 'tvDeviceSetDelDevice'", TextView.class);
    tvDeviceSetDelDeviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivTopRightMenu = Utils.findRequiredViewAsType(source, R.id.iv_top_right_menu, "field 'ivTopRightMenu'", ImageView.class);
    target.rvIpcSet = Utils.findRequiredViewAsType(source, R.id.rv_ipc_set, "field 'rvIpcSet'", RecyclerView4ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceSettingActivity target = this.target;
    // target is nulled below, so calling unbind twice hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTopBack = null;
    target.tvTopBar = null;
    target.tvDeviceSetDelDevice = null;
    target.ivTopRightMenu = null;
    target.rvIpcSet = null;

    ivTopBackView.setOnClickListener(null);
    ivTopBackView = null;
    tvDeviceSetDelDeviceView.setOnClickListener(null);
    tvDeviceSetDelDeviceView = null;
  }
}
