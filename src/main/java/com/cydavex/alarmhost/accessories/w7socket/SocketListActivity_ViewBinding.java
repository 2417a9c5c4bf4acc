/*
 * Connects SocketListActivity's fields to the views in its layout and sends back-button clicks to
 * onViewClicked, then undoes this in unbind. The one-argument constructor uses the activity's
 * decor view as the root. The two-argument constructor looks up each required view under the given
 * root through Utils, which fails if an id is absent or has the wrong type. unbind may run only
 * once, because it nulls target and a second call then throws IllegalStateException.
 */
package com.cydavex.alarmhost.accessories.w7socket;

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

public class SocketListActivity_ViewBinding implements Unbinder {
  private SocketListActivity target;

  /**
   * Holds the back-button view so unbind can remove its click listener after the activity's fields
   * are nulled.
   */
  private View view2131296665;

  @UiThread
  public SocketListActivity_ViewBinding(SocketListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SocketListActivity_ViewBinding(final SocketListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
    target.ivTopBack = Utils.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    view2131296665 = view;
    // The debounced listener drops a repeat click that arrives before the first one is handled, so
    // a quick double tap calls finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTopBar = Utils.findRequiredViewAsType(source, R.id.tv_top_bar, "field 'tvTopBar'", TextView.class);
    target.ivTopRightMenu = Utils.findRequiredViewAsType(source, R.id.iv_top_right_menu, "field 'ivTopRightMenu'", ImageView.class);
    target.rvalarmSocketList = Utils.findRequiredViewAsType(source, R.id.rvalarm_socket_list, "field 'rvalarmSocketList'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SocketListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail fast instead of touching views that
    // were already released.
    this.target = null;

    target.ivTopBack = null;
    target.tvTopBar = null;
    target.ivTopRightMenu = null;
    target.rvalarmSocketList = null;
    target.refresh = null;

    view2131296665.setOnClickListener(null);
    view2131296665 = null;
  }
}
