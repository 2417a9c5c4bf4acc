/*
 * Binds the views of UserPermissionActivity's layout to its fields, including the user list and
 * the refresh container. Clicks on the back and top-right icons go to the activity's onViewClicked
 * through debounced listeners. The constructor keeps those two clickable views so that unbind can
 * remove their listeners. unbind may run once; it nulls the activity's view fields first and the
 * kept views last.
 */
package com.cydavex.alarmhost.accessories.keyboard;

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

public class UserPermissionActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null here means the bindings are already cleared.
   */
  private UserPermissionActivity target;

  private View view7f0901e0;

  private View view7f0902b2;

  @UiThread
  public UserPermissionActivity_ViewBinding(UserPermissionActivity target) {
    // The window's decor view is the root, so every id is searched in the full activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserPermissionActivity_ViewBinding(final UserPermissionActivity target, View source) {
    this.target = target;

    View view;
    // Fails at once if the view is missing; the quoted text names the field and the click method
    // in the error.
    view = Utils.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
    target.ivTopBack = Utils.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    view7f0901e0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTopBar = Utils.findRequiredViewAsType(source, R.id.tv_top_bar, "field 'tvTopBar'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_top_right_menu, "field 'ivTopRightMenu' and method 'onViewClicked'");
    target.ivTopRightMenu = Utils.castView(view, R.id.iv_top_right_menu, "field 'ivTopRightMenu'", ImageView.class);
    view7f0902b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvAccessKeyboardUser = Utils.findRequiredViewAsType(source, R.id.rv_access_keyboard_user, "field 'rvAccessKeyboardUser'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserPermissionActivity target = this.target;
    // Calling unbind twice throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTopBack = null;
    target.tvTopBar = null;
    target.ivTopRightMenu = null;
    target.rvAccessKeyboardUser = null;
    target.refresh = null;

    // Listeners are detached through the kept references, because the activity's fields were
    // already set to null above.
    view7f0901e0.setOnClickListener(null);
    view7f0901e0 = null;
    view7f0902b2.setOnClickListener(null);
    view7f0902b2 = null;
  }
}
