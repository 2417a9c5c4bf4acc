/*
 * Looks up the activity's views by ID and stores them in its fields, and routes clicks on the back
 * icon, right menu icon and OK button to onViewClicked. unbind() clears the fields and detaches
 * those listeners. It can run only once.
 */
package com.cydavex.ipc.adddevice.smart;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydavex.wifi.R;

public class AddIpcWiFiActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared to null in unbind(); null marks the binding as already
   * released.
   */
  private AddIpcWiFiActivity target;

  private View view2131296665;

  private View view2131296666;

  private View view2131296345;

  public AddIpcWiFiActivity_ViewBinding(AddIpcWiFiActivity target) {
    // Uses the window's decor view as the root that every ID is looked up under.
    this(target, target.getWindow().getDecorView());
  }

  public AddIpcWiFiActivity_ViewBinding(final AddIpcWiFiActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the ID is absent, and the string names the field and method in
    // that error.
    view = Utils.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
    target.ivTopBack = Utils.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    view2131296665 = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled.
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
    target.tvDeviceId = Utils.findRequiredViewAsType(source, R.id.tv_device_id, "field 'tvDeviceId'", TextView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'checkBox'", CheckBox.class);
    target.editDeviceName = Utils.findRequiredViewAsType(source, R.id.edit_device_name, "field 'editDeviceName'", EditText.class);
    target.editDevicePwd = Utils.findRequiredViewAsType(source, R.id.edit_device_pwd, "field 'editDevicePwd'", EditText.class);
    // The OK button gets only a click listener here; no field of the activity is assigned from it.
    view = Utils.findRequiredView(source, R.id.bt_to_ok, "method 'onViewClicked'");
    view2131296345 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddIpcWiFiActivity target = this.target;
    // A second unbind() fails here instead of touching the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTopBack = null;
    target.tvTopBar = null;
    target.ivTopRightMenu = null;
    target.tvDeviceId = null;
    target.checkBox = null;
    target.editDeviceName = null;
    target.editDevicePwd = null;

    // Listeners are removed so the views stop holding references to the activity.
    view2131296665.setOnClickListener(null);
    view2131296665 = null;
    view2131296666.setOnClickListener(null);
    view2131296666 = null;
    view2131296345.setOnClickListener(null);
    view2131296345 = null;
  }
}
