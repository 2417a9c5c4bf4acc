/*
 * Binds NorDetectorActivity's top bar, list and refresh views by ID and routes clicks on the back
 * and add icons to onViewClicked. The two clickable views are also kept in their own fields, so
 * unbind can detach their listeners after it has nulled the activity's view fields; unbind may run
 * only once.
 */
package com.cydavex.alarmhost.accessories.nordetector;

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

public class NorDetectorActivity_ViewBinding implements Unbinder {
  private NorDetectorActivity target;

  /**
   * Held so that unbind can still reach the view after the target's own field has been set to
   * null.
   */
  private View viewTopBack;

  private View viewTopRightMenu;

  @UiThread
  public NorDetectorActivity_ViewBinding(NorDetectorActivity target) {
    // The window's decor view is the search root, so every bound ID must sit in the activity's
    // view hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NorDetectorActivity_ViewBinding(final NorDetectorActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the ID is absent, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
    target.ivTopBack = Utils.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    viewTopBack = view;
    // The debouncing listener ignores rapid repeat taps, so a quick double tap on back or add runs
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTopBar = Utils.findRequiredViewAsType(source, R.id.tv_top_bar, "field 'tvTopBar'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_top_right_menu, "field 'ivTopRightMenu' and method 'onViewClicked'");
    target.ivTopRightMenu = Utils.castView(view, R.id.iv_top_right_menu, "field 'ivTopRightMenu'", ImageView.class);
    viewTopRightMenu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rvAlarmNorDetector = Utils.findRequiredViewAsType(source, R.id.rv_alarm_nor_detector, "field 'rvAlarmNorDetector'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NorDetectorActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTopBack = null;
    target.tvTopBar = null;
    target.ivTopRightMenu = null;
    target.rvAlarmNorDetector = null;
    target.refresh = null;

    // The listeners are detached so that these views no longer hold the anonymous listeners that
    // reference the activity.
    viewTopBack.setOnClickListener(null);
    viewTopBack = null;
    viewTopRightMenu.setOnClickListener(null);
    viewTopRightMenu = null;
  }
}
