/*
 * Connects AccessoriesListActivity to its layout by assigning its view fields from their ids and
 * routing clicks on the back and add icons to onViewClicked. The one-argument constructor uses the
 * window's decor view as the root to search. unbind releases the fields and detaches the click
 * listeners.
 */
package com.cydavex.alarmhost.accessories;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydavex.utils.widget.RecyclerView4ScrollView;
import com.cydavex.wifi.R;

public class AccessoriesListActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, so a second unbind throws.
   */
  private AccessoriesListActivity target;

  /**
   * Clickable views are kept so unbind can remove their listeners.
   */
  private View view2131296665;

  private View view2131296666;

  public AccessoriesListActivity_ViewBinding(AccessoriesListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AccessoriesListActivity_ViewBinding(final AccessoriesListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails at bind time if the layout lacks this id, so a renamed or removed
    // view surfaces immediately.
    view = Utils.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
    target.ivTopBack = Utils.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    view2131296665 = view;
    // Debouncing listeners collapse quick repeat taps into one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    target.rvAlarmDevsetAlarmInforeprot = Utils.findRequiredViewAsType(source, R.id.rv_alarm_devset_alarm_inforeprot, "field 'rvAlarmDevsetAlarmInforeprot'", RecyclerView4ScrollView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    target.rvAlarmDevsetAlarmRfid = Utils.findRequiredViewAsType(source, R.id.rv_alarm_devset_alarm_rfid, "field 'rvAlarmDevsetAlarmRfid'", RecyclerView4ScrollView.class);
  }

  @Override
  public void unbind() {
    AccessoriesListActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTopBack = null;
    target.tvTopBar = null;
    target.ivTopRightMenu = null;
    target.rvAlarmDevsetAlarmInforeprot = null;
    target.refresh = null;
    target.rvAlarmDevsetAlarmRfid = null;

    // Detaching the listeners stops these views from keeping a reference to the activity.
    view2131296665.setOnClickListener(null);
    view2131296665 = null;
    view2131296666.setOnClickListener(null);
    view2131296666 = null;
  }
}
