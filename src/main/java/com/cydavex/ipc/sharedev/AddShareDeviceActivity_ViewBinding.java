/*
 * Connects the views of the add-shared-device layout to AddShareDeviceActivity's fields and routes
 * clicks on the back icon and the add button to its onViewClicked. The constructor looks up each
 * view by ID and fails if one is missing or has the wrong type. unbind later detaches everything,
 * and may be called only once.
 */
package com.cydavex.ipc.sharedev;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydavex.wifi.R;

public class AddShareDeviceActivity_ViewBinding implements Unbinder {
  private AddShareDeviceActivity target;

  /**
   * The two clickable views are kept here so that unbind can remove their listeners after the
   * activity's fields have been cleared.
   */
  private View ivTopBackView;
  private View tvSharedevAddDeviceAddView;

  public AddShareDeviceActivity_ViewBinding(AddShareDeviceActivity target) {
    // Without an explicit root view, lookups start from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public AddShareDeviceActivity_ViewBinding(final AddShareDeviceActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
    target.ivTopBack = Utils.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    ivTopBackView = view;
    // ButterKnife's debouncing listener ignores a second click that arrives before the first has
    // been handled, so a rapid double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTopBar = Utils.findRequiredViewAsType(source, R.id.tv_top_bar, "field 'tvTopBar'", TextView.class);
    target.ivTopRightMenu = Utils.findRequiredViewAsType(source, R.id.iv_top_right_menu, "field 'ivTopRightMenu'", ImageView.class);
    target.tvSharedevAddDeviceId = Utils.findRequiredViewAsType(source, R.id.tv_sharedev_addDevice_id, "field 'tvSharedevAddDeviceId'", TextView.class);
    target.editSharedevAddDeviceName = Utils.findRequiredViewAsType(source, R.id.edit_sharedev_addDevice_name, "field 'editSharedevAddDeviceName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_sharedev_addDevice_add, "field 'tvSharedevAddDeviceAdd' and method 'onViewClicked'");
    target.tvSharedevAddDeviceAdd = Utils.castView(view, R.id.tv_sharedev_addDevice_add, "field 'tvSharedevAddDeviceAdd'", TextView.class);
    tvSharedevAddDeviceAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddShareDeviceActivity target = this.target;
    // A second call finds target already null and throws, so unbind must be called exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTopBack = null;
    target.tvTopBar = null;
    target.ivTopRightMenu = null;
    target.tvSharedevAddDeviceId = null;
    target.editSharedevAddDeviceName = null;
    target.tvSharedevAddDeviceAdd = null;

    ivTopBackView.setOnClickListener(null);
    ivTopBackView = null;
    tvSharedevAddDeviceAddView.setOnClickListener(null);
    tvSharedevAddDeviceAddView = null;
  }
}
