/*
 * Connects AlarmRecordActivity's view fields and click handling to its layout. The constructor
 * looks up each required view in the source view, casts it and stores it on the activity. The
 * one-argument form uses the window's decor view as the source. The back and right-menu images
 * also get debounced click listeners that forward to onViewClicked. unbind reverses all of this,
 * and each binding may be unbound only once.
 */
package com.cydavex.alarmhost.alarmrecord;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydavex.wifi.R;

public class AlarmRecordActivity_ViewBinding implements Unbinder {
  private AlarmRecordActivity target;

  /**
   * Kept so that unbind can remove the click listener it attached. The same holds for the field
   * below.
   */
  private View view2131296665;

  private View view2131296666;

  public AlarmRecordActivity_ViewBinding(AlarmRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AlarmRecordActivity_ViewBinding(final AlarmRecordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout, using the quoted text to name
    // the field and method in the message.
    view = Utils.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
    target.ivTopBack = Utils.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    view2131296665 = view;
    // DebouncingOnClickListener drops rapid repeat taps before forwarding the click to the
    // activity.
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
    target.rvAlarmAlarmRecordList = Utils.findRequiredViewAsType(source, R.id.rv_alarm_alarm_record_list, "field 'rvAlarmAlarmRecordList'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    // Clearing target before the fields are reset means a second unbind sees null and throws
    // instead of touching the views again.
    AlarmRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTopBack = null;
    target.tvTopBar = null;
    target.ivTopRightMenu = null;
    target.rvAlarmAlarmRecordList = null;
    target.refresh = null;

    // Listeners are detached so that the views no longer call back into the activity after
    // unbinding.
    view2131296665.setOnClickListener(null);
    view2131296665 = null;
    view2131296666.setOnClickListener(null);
    view2131296666 = null;
  }
}
