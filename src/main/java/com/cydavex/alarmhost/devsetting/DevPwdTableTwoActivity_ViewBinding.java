/*
 * Connects DevPwdTableTwoActivity's fields to views found under a source view and routes taps on
 * the back arrow and the right menu icon to its onViewClicked. The two clickable views are kept so
 * unbind can remove their listeners and drop every field reference. unbind may run only once.
 */
package com.cydavex.alarmhost.devsetting;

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

public class DevPwdTableTwoActivity_ViewBinding implements Unbinder {
  private DevPwdTableTwoActivity target;

  /**
   * Held only so unbind can detach the back arrow's click listener; view7f09019a does the same for
   * the right menu icon.
   */
  private View view7f090199;

  private View view7f09019a;

  @UiThread
  public DevPwdTableTwoActivity_ViewBinding(DevPwdTableTwoActivity target) {
    // Without an explicit root, views are looked up in the window's decor view, so the content
    // layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DevPwdTableTwoActivity_ViewBinding(final DevPwdTableTwoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, naming the quoted field and method in the
    // message.
    view = Utils.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
    target.ivTopBack = Utils.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    view7f090199 = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTopBar = Utils.findRequiredViewAsType(source, R.id.tv_top_bar, "field 'tvTopBar'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_top_right_menu, "field 'ivTopRightMenu' and method 'onViewClicked'");
    target.ivTopRightMenu = Utils.castView(view, R.id.iv_top_right_menu, "field 'ivTopRightMenu'", ImageView.class);
    view7f09019a = view;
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
    DevPwdTableTwoActivity target = this.target;
    // A second unbind throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTopBack = null;
    target.tvTopBar = null;
    target.ivTopRightMenu = null;
    target.refresh = null;

    view7f090199.setOnClickListener(null);
    view7f090199 = null;
    view7f09019a.setOnClickListener(null);
    view7f09019a = null;
  }
}
