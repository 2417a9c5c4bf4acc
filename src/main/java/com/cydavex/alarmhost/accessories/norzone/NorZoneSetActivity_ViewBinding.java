/*
 * Wires the annotated view fields of NorZoneSetActivity to views found under a root view, and
 * sends back-arrow clicks to onViewClicked. The one-argument constructor uses the activity
 * window's decor view as that root, so the content view must already be set. unbind clears the
 * fields and the click listener and may run only once per binding.
 */
package com.cydavex.alarmhost.accessories.norzone;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydavex.wifi.R;

public class NorZoneSetActivity_ViewBinding implements Unbinder {
  private NorZoneSetActivity target;

  /**
   * Keeps the back-arrow view so that unbind can remove its click listener.
   */
  private View view2131296665;

  @UiThread
  public NorZoneSetActivity_ViewBinding(NorZoneSetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NorZoneSetActivity_ViewBinding(final NorZoneSetActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the root lacks this id. The description string names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
    target.ivTopBack = Utils.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    view2131296665 = view;
    // The debouncing listener drops rapid repeat clicks before onViewClicked is called.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Each remaining field is looked up and cast to its declared type, and a missing view fails at
    // once.
    target.tvTopBar = Utils.findRequiredViewAsType(source, R.id.tv_top_bar, "field 'tvTopBar'", TextView.class);
    target.ivTopRightMenu = Utils.findRequiredViewAsType(source, R.id.iv_top_right_menu, "field 'ivTopRightMenu'", ImageView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    target.tvZoneSetEnroll = Utils.findRequiredViewAsType(source, R.id.tv_zone_set_enroll, "field 'tvZoneSetEnroll'", TextView.class);
    target.tvZoneDelEnroll = Utils.findRequiredViewAsType(source, R.id.tv_zone_del_enroll, "field 'tvZoneDelEnroll'", TextView.class);
  }

  @Override
  public void unbind() {
    NorZoneSetActivity target = this.target;
    // A second unbind throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTopBack = null;
    target.tvTopBar = null;
    target.ivTopRightMenu = null;
    target.refresh = null;
    target.tvZoneSetEnroll = null;
    target.tvZoneDelEnroll = null;

    // Removes the listener so the view no longer calls back into the activity.
    view2131296665.setOnClickListener(null);
    view2131296665 = null;
  }
}
