/*
 * Connects TimingSocketActivity's fields to its layout views and sends clicks on the back button
 * and the right-hand menu icon to onViewClicked(View). The clicked view is passed along so the
 * activity can switch on its id. The one-argument constructor uses the activity's decor view as
 * the root, and each lookup goes through Utils, which fails if a required id is absent or has the
 * wrong type. Both clickable views are kept in fields so unbind can detach their listeners after
 * nulling the activity's fields. A second unbind throws IllegalStateException.
 */
package com.cydavex.alarmhost.accessories.w7socket;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydavex.wifi.R;

public class TimingSocketActivity_ViewBinding implements Unbinder {
  private TimingSocketActivity target;

  /**
   * Back-button view, kept so unbind can clear its listener.
   */
  private View view2131296665;

  /**
   * Right-menu view, kept for the same reason as the back button.
   */
  private View view2131296666;

  @UiThread
  public TimingSocketActivity_ViewBinding(TimingSocketActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TimingSocketActivity_ViewBinding(final TimingSocketActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
    target.ivTopBack = Utils.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    view2131296665 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view on so the activity's switch can tell the two buttons apart.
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
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TimingSocketActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind throw instead of detaching listeners twice.
    this.target = null;

    target.ivTopBack = null;
    target.tvTopBar = null;
    target.ivTopRightMenu = null;
    target.refresh = null;

    view2131296665.setOnClickListener(null);
    view2131296665 = null;
    view2131296666.setOnClickListener(null);
    view2131296666 = null;
  }
}
