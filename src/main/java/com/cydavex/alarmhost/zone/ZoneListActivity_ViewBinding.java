/*
 * ButterKnife binding that assigns the title text view and the zone recycler view to
 * ZoneListActivity and throws if either ID is missing from the layout. unbind nulls both fields.
 */
package com.cydavex.alarmhost.zone;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydavex.wifi.R;

public class ZoneListActivity_ViewBinding implements Unbinder {
  private ZoneListActivity target;

  public ZoneListActivity_ViewBinding(ZoneListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ZoneListActivity_ViewBinding(ZoneListActivity target, View source) {
    this.target = target;

    target.tvTopBar = Utils.findRequiredViewAsType(source, R.id.tv_top_bar, "field 'tvTopBar'", TextView.class);
    target.rvAlarmZoneList = Utils.findRequiredViewAsType(source, R.id.rv_alarm_zone_list, "field 'rvAlarmZoneList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ZoneListActivity target = this.target;
    // A second unbind throws, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopBar = null;
    target.rvAlarmZoneList = null;
  }
}
