/*
 * Binds NorRfidListActivity's header, list and refresh views to its fields and routes clicks on
 * the back and add buttons to onViewClicked. The constructor does the binding; unbind clears the
 * fields and listeners and may run only once.
 */
package com.cydavex.alarmhost.accessories.norrfid;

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

public class NorRfidListActivity_ViewBinding implements Unbinder {
  private NorRfidListActivity target;

  private View viewIvTopBack;

  private View viewIvTopRightMenu;

  @UiThread
  public NorRfidListActivity_ViewBinding(NorRfidListActivity target) {
    // Uses the window's decor view as the root for every view lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NorRfidListActivity_ViewBinding(final NorRfidListActivity target, View source) {
    this.target = target;

    View view;
    // The Utils lookups fail at bind time when a required view is absent from the layout, naming
    // the field in the message.
    view = Utils.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
    target.ivTopBack = Utils.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    // The clickable views are kept so unbind can detach their listeners.
    viewIvTopBack = view;
    // The debouncing listener drops a click that quickly follows another, so a double tap does not
    // run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTopBar = Utils.findRequiredViewAsType(source, R.id.tv_top_bar, "field 'tvTopBar'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_top_right_menu, "field 'ivTopRightMenu' and method 'onViewClicked'");
    target.ivTopRightMenu = Utils.castView(view, R.id.iv_top_right_menu, "field 'ivTopRightMenu'", ImageView.class);
    viewIvTopRightMenu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvAlarmNorRfid = Utils.findRequiredViewAsType(source, R.id.rv_alarm_nor_rfid, "field 'rvAlarmNorRfid'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NorRfidListActivity target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTopBack = null;
    target.tvTopBar = null;
    target.ivTopRightMenu = null;
    target.rvAlarmNorRfid = null;
    target.refresh = null;

    // Removing the click listeners drops their references to the activity after unbinding.
    viewIvTopBack.setOnClickListener(null);
    viewIvTopBack = null;
    viewIvTopRightMenu.setOnClickListener(null);
    viewIvTopRightMenu = null;
  }
}
