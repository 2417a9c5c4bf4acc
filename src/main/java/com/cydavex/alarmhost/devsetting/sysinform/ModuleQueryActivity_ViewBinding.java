/*
 * Binds ModuleQueryActivity's back icon, title, right menu icon, list and refresh layout by
 * resource ID, and makes the back icon call onViewClicked. unbind nulls those fields and removes
 * the listener, so it may run only once per binding.
 */
package com.cydavex.alarmhost.devsetting.sysinform;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydavex.wifi.R;

public class ModuleQueryActivity_ViewBinding implements Unbinder {
  private ModuleQueryActivity target;

  /**
   * Kept only so unbind can detach the back icon's click listener.
   */
  private View view2131296665;

  @UiThread
  public ModuleQueryActivity_ViewBinding(ModuleQueryActivity target) {
    // The one-argument form looks views up in the activity window's decor view, so the layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModuleQueryActivity_ViewBinding(final ModuleQueryActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
    target.ivTopBack = Utils.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    view2131296665 = view;
    // Debouncing drops rapid repeat taps, so finish is requested once per burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTopBar = Utils.findRequiredViewAsType(source, R.id.tv_top_bar, "field 'tvTopBar'", TextView.class);
    target.ivTopRightMenu = Utils.findRequiredViewAsType(source, R.id.iv_top_right_menu, "field 'ivTopRightMenu'", ImageView.class);
    target.rvDevSysQueryModule = Utils.findRequiredViewAsType(source, R.id.rv_dev_sys_query_module, "field 'rvDevSysQueryModule'", RecyclerView.class);
    // Every lookup here is required, so a layout missing any of these IDs throws during binding
    // instead of leaving a null field.
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModuleQueryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTopBack = null;
    target.tvTopBar = null;
    target.ivTopRightMenu = null;
    target.rvDevSysQueryModule = null;
    target.refresh = null;

    view2131296665.setOnClickListener(null);
    view2131296665 = null;
  }
}
