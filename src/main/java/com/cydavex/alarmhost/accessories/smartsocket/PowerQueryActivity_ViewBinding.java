/*
 * Wires PowerQueryActivity to its inflated layout. The constructor looks up the back icon, the
 * title, the bar chart and the list in source and stores them in the activity's fields, and
 * unbind() later clears those fields and removes the back icon's listener. The instance is single
 * use: a second unbind() throws.
 */
package com.cydavex.alarmhost.accessories.smartsocket;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydavex.wifi.R;
import com.github.mikephil.charting.charts.BarChart;

/**
 * Binds the power history screen's views (its @BindView fields) and routes the back icon to
 * onViewClicked.
 */
public class PowerQueryActivity_ViewBinding implements Unbinder {
  private PowerQueryActivity target;

  /**
   * Kept apart from target.ivTopBack because unbind() clears the activity field before it detaches
   * the listener, and the view is still needed for that.
   */
  private View ivTopBackView;

  public PowerQueryActivity_ViewBinding(final PowerQueryActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException quoting this description if the layout has no view with this
    // id, so a layout change shows up when the page opens.
    view = Utils.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
    target.ivTopBack = Utils.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    ivTopBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTopBar = Utils.findRequiredViewAsType(source, R.id.tv_top_bar, "field 'tvTopBar'", TextView.class);
    target.formItem1 = Utils.findRequiredViewAsType(source, R.id.form_item_1, "field 'formItem1'", BarChart.class);
    target.rvAlarmAccessoriesPowerQuery = Utils.findRequiredViewAsType(source, R.id.rv_alarm_accessories_power_query, "field 'rvAlarmAccessoriesPowerQuery'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PowerQueryActivity target = this.target;
    // target is nulled on the first call, so this check turns a repeated unbind() into an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTopBack = null;
    target.tvTopBar = null;
    target.formItem1 = null;
    target.rvAlarmAccessoriesPowerQuery = null;

    ivTopBackView.setOnClickListener(null);
    ivTopBackView = null;
  }
}
