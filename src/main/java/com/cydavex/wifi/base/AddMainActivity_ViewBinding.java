/*
 * Binds AddMainActivity's view fields to the views in a given root and sends clicks on the back
 * and right-menu icons to onViewClicked through a debouncing listener. The constructor fills every
 * field and keeps the two clickable views. unbind nulls the fields, detaches both listeners and
 * clears target, so a second unbind throws.
 */
package com.cydavex.wifi.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydavex.utils.widget.RecyclerView4ScrollView;
import com.cydavex.wifi.R;

public class AddMainActivity_ViewBinding implements Unbinder {
  private AddMainActivity target;

  /**
   * Kept only so unbind can detach the click listener from this view.
   */
  private View view2131296665;

  private View view2131296666;

  public AddMainActivity_ViewBinding(AddMainActivity target) {
    // With no root given, views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public AddMainActivity_ViewBinding(final AddMainActivity target, View source) {
    this.target = target;

    View view;
    // The description string names both the field and the method for the library's error when the
    // view is absent.
    view = Utils.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
    target.ivTopBack = Utils.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    view2131296665 = view;
    // The debouncing listener drops taps that come in too soon after one already handled, before
    // onViewClicked is called.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTopBar = Utils.findRequiredViewAsType(source, R.id.tv_top_bar, "field 'tvTopBar'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_top_right_menu, "field 'ivTopRightMenu' and method 'onViewClicked'");
    target.ivTopRightMenu = Utils.castView(view, R.id.iv_top_right_menu, "field 'ivTopRightMenu'", ImageView.class);
    view2131296666 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rvAddDevSms = Utils.findRequiredViewAsType(source, R.id.rv_addDev_sms, "field 'rvAddDevSms'", RecyclerView4ScrollView.class);
    target.rvAddDevWifi = Utils.findRequiredViewAsType(source, R.id.rv_addDev_wifi, "field 'rvAddDevWifi'", RecyclerView4ScrollView.class);
    target.rvAddDevIpc = Utils.findRequiredViewAsType(source, R.id.rv_addDev_ipc, "field 'rvAddDevIpc'", RecyclerView4ScrollView.class);
    target.tvSmartCameraList = Utils.findRequiredViewAsType(source, R.id.tv_smart_camera_list, "field 'tvSmartCameraList'", TextView.class);
  }

  @Override
  public void unbind() {
    AddMainActivity target = this.target;
    // target being null means unbind already ran; throwing makes a second call fail instead of
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTopBack = null;
    target.tvTopBar = null;
    target.ivTopRightMenu = null;
    target.rvAddDevSms = null;
    target.rvAddDevWifi = null;
    target.rvAddDevIpc = null;
    target.tvSmartCameraList = null;

    view2131296665.setOnClickListener(null);
    view2131296665 = null;
    view2131296666.setOnClickListener(null);
    view2131296666 = null;
  }
}
