/*
 * Connects DeviceInformationActivity's @BindView fields to views found in a source view, and gives
 * the four views named in its @OnClick debounced click listeners that call onViewClicked. Each
 * required lookup throws if the view is missing or has the wrong type, naming the field in the
 * message. unbind reverses this: it nulls every bound field, detaches the four listeners and
 * clears target, so a second call throws IllegalStateException.
 */
package com.cydavex.ipc.device.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydavex.wifi.R;

public class DeviceInformationActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is set to null by unbind, which is how a repeated unbind is
   * detected.
   */
  private DeviceInformationActivity target;

  /**
   * The clickable views are kept here so unbind can still remove their listeners after the
   * activity's fields are nulled.
   */
  private View viewIvTopBack;

  private View viewLlDeviceSetInformationName;

  private View viewTvDeviceSetInformationUpdataVersion;

  private View viewIvTopRightMenu;

  /**
   * Uses the window's decor view as the source, so it must run after setContentView for the
   * lookups to find the layout's views.
   */
  public DeviceInformationActivity_ViewBinding(DeviceInformationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DeviceInformationActivity_ViewBinding(final DeviceInformationActivity target,
      View source) {
    this.target = target;

    View view;
    // Views that need both a field and a listener are found first and then cast, because the
    // listener is set on the plain View.
    view = Utils.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
    target.ivTopBack = Utils.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    viewIvTopBack = view;
    // The debouncing listener filters rapid repeat clicks, so a fast double tap does not send a
    // request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views without click handlers are found and cast in one step.
    target.tvTopBar = Utils.findRequiredViewAsType(source, R.id.tv_top_bar, "field 'tvTopBar'", TextView.class);
    target.tvDeviceSetInformationName = Utils.findRequiredViewAsType(source, R.id.tv_device_set_information_name, "field 'tvDeviceSetInformationName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_device_set_information_name, "field 'llDeviceSetInformationName' and method 'onViewClicked'");
    target.llDeviceSetInformationName = Utils.castView(view, R.id.ll_device_set_information_name, "field 'llDeviceSetInformationName'", LinearLayout.class);
    viewLlDeviceSetInformationName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvDeviceSetInformationID = Utils.findRequiredViewAsType(source, R.id.tv_device_set_information_ID, "field 'tvDeviceSetInformationID'", TextView.class);
    target.tvDeviceSetInformationMACAddress = Utils.findRequiredViewAsType(source, R.id.tv_device_set_information_MAC_address, "field 'tvDeviceSetInformationMACAddress'", TextView.class);
    target.tvDeviceSetInformationLANIp = Utils.findRequiredViewAsType(source, R.id.tv_device_set_information_LAN_ip, "field 'tvDeviceSetInformationLANIp'", TextView.class);
    target.tvDeviceSetInformationFirmwareVersion = Utils.findRequiredViewAsType(source, R.id.tv_device_set_information_firmware_version, "field 'tvDeviceSetInformationFirmwareVersion'", TextView.class);
    target.tvDeviceSetInformationCoreVersion = Utils.findRequiredViewAsType(source, R.id.tv_device_set_information_core_version, "field 'tvDeviceSetInformationCoreVersion'", TextView.class);
    target.tvDeviceSetInformationSystemVersion = Utils.findRequiredViewAsType(source, R.id.tv_device_set_information_system_version, "field 'tvDeviceSetInformationSystemVersion'", TextView.class);
    target.tvDeviceSetInformationUBootVersion = Utils.findRequiredViewAsType(source, R.id.tv_device_set_information_uBoot_version, "field 'tvDeviceSetInformationUBootVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_device_set_information_updata_version, "field 'tvDeviceSetInformationUpdataVersion' and method 'onViewClicked'");
    target.tvDeviceSetInformationUpdataVersion = Utils.castView(view, R.id.tv_device_set_information_updata_version, "field 'tvDeviceSetInformationUpdataVersion'", TextView.class);
    viewTvDeviceSetInformationUpdataVersion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_top_right_menu, "field 'ivTopRightMenu' and method 'onViewClicked'");
    target.ivTopRightMenu = Utils.castView(view, R.id.iv_top_right_menu, "field 'ivTopRightMenu'", ImageView.class);
    viewIvTopRightMenu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy lets the fields be cleared after this.target has been nulled.
    DeviceInformationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTopBack = null;
    target.tvTopBar = null;
    target.tvDeviceSetInformationName = null;
    target.llDeviceSetInformationName = null;
    target.tvDeviceSetInformationID = null;
    target.tvDeviceSetInformationMACAddress = null;
    target.tvDeviceSetInformationLANIp = null;
    target.tvDeviceSetInformationFirmwareVersion = null;
    target.tvDeviceSetInformationCoreVersion = null;
    target.tvDeviceSetInformationSystemVersion = null;
    target.tvDeviceSetInformationUBootVersion = null;
    target.tvDeviceSetInformationUpdataVersion = null;
    target.ivTopRightMenu = null;

    // Removing the listeners keeps the views from holding callbacks that reference the unbound
    // activity.
    viewIvTopBack.setOnClickListener(null);
    viewIvTopBack = null;
    viewLlDeviceSetInformationName.setOnClickListener(null);
    viewLlDeviceSetInformationName = null;
    viewTvDeviceSetInformationUpdataVersion.setOnClickListener(null);
    viewTvDeviceSetInformationUpdataVersion = null;
    viewIvTopRightMenu.setOnClickListener(null);
    viewIvTopRightMenu = null;
  }
}
