/*
 * Connects TimerSwitchActivity to its layout: it fills the activity's back and menu icons, title,
 * timer list and refresh layout from the view tree and routes clicks on both icons to
 * onViewClicked; unbind reverses this. initComponent uses tvTopBar, refresh and the RecyclerView,
 * so this binding has to be in place before it runs.
 */
package com.cydavex.alarmhost.accessories.smartsocket;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydavex.wifi.R;

public class TimerSwitchActivity_ViewBinding implements Unbinder {
  private TimerSwitchActivity target;

  private View ivTopBackView;
  private View ivTopRightMenuView;

  public TimerSwitchActivity_ViewBinding(TimerSwitchActivity target) {
    // The window's decor view is the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  public TimerSwitchActivity_ViewBinding(final TimerSwitchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an error naming the field when the id is missing from the layout, so
    // a renamed id fails at once.
    view = Utils.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
    target.ivTopBack = Utils.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    ivTopBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTopBar = Utils.findRequiredViewAsType(source, R.id.tv_top_bar, "field 'tvTopBar'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_top_right_menu, "field 'ivTopRightMenu' and method 'onViewClicked'");
    target.ivTopRightMenu = Utils.castView(view, R.id.iv_top_right_menu, "field 'ivTopRightMenu'", ImageView.class);
    ivTopRightMenuView = view;
    // The menu icon gets the same debounced handler as back, though the activity ignores its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvAlarmAccessoriesSmartsocketTimer = Utils.findRequiredViewAsType(source, R.id.rv_alarm_accessories_smartsocket_timer, "field 'rvAlarmAccessoriesSmartsocketTimer'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    TimerSwitchActivity target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTopBack = null;
    target.tvTopBar = null;
    target.ivTopRightMenu = null;
    target.rvAlarmAccessoriesSmartsocketTimer = null;
    target.refresh = null;

    // Click listeners are dropped so the icons stop holding the activity.
    ivTopBackView.setOnClickListener(null);
    ivTopBackView = null;
    ivTopRightMenuView.setOnClickListener(null);
    ivTopRightMenuView = null;
  }
}
