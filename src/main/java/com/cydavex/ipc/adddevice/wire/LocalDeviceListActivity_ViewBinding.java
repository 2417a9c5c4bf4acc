/*
 * Binds LocalDeviceListActivity's top-bar views and device list to its fields and wires two
 * clicks. The back image calls onViewClicked(), and the top-right image calls
 * onrightMenuClicked(), which reruns the device search. Neither handler receives the clicked view.
 * unbind clears the four fields, detaches both listeners, and throws if it is called a second
 * time.
 */
package com.cydavex.ipc.adddevice.wire;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydavex.wifi.R;

public class LocalDeviceListActivity_ViewBinding implements Unbinder {
  private LocalDeviceListActivity target;

  private View view2131296665;

  /**
   * Keeps the refresh image so unbind can detach its listener after the field is cleared.
   */
  private View view2131296666;

  public LocalDeviceListActivity_ViewBinding(LocalDeviceListActivity target) {
    // Searches the whole window, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public LocalDeviceListActivity_ViewBinding(final LocalDeviceListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
    target.ivTopBack = Utils.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    view2131296665 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTopBar = Utils.findRequiredViewAsType(source, R.id.tv_top_bar, "field 'tvTopBar'", TextView.class);
    // Throws if the layout lacks this id. The description string names the field and click method
    // in the error.
    view = Utils.findRequiredView(source, R.id.iv_top_right_menu, "field 'ivTopRightMenu' and method 'onrightMenuClicked'");
    target.ivTopRightMenu = Utils.castView(view, R.id.iv_top_right_menu, "field 'ivTopRightMenu'", ImageView.class);
    view2131296666 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onrightMenuClicked();
      }
    });
    // The list is only bound to a field, and it gets no click listener here; item clicks are
    // handled by the activity's adapter.
    target.rcDevicelist = Utils.findRequiredViewAsType(source, R.id.rc_devicelist, "field 'rcDevicelist'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LocalDeviceListActivity target = this.target;
    // A repeated unbind fails here because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTopBack = null;
    target.tvTopBar = null;
    target.ivTopRightMenu = null;
    target.rcDevicelist = null;

    // Detaching the listeners stops the views from keeping the activity reachable through the
    // anonymous classes.
    view2131296665.setOnClickListener(null);
    view2131296665 = null;
    view2131296666.setOnClickListener(null);
    view2131296666 = null;
  }
}
