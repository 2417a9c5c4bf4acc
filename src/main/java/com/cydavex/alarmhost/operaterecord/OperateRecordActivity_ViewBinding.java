/*
 * Finds the operation-record screen's views by id under a root view and stores them in the
 * activity's fields. The back arrow and the right menu icon each get a debouncing listener that
 * passes the clicked view to onViewClicked(View), which then switches on its id. unbind nulls
 * every field and both listeners, and throws if called twice.
 */
package com.cydavex.alarmhost.operaterecord;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydavex.wifi.R;

public class OperateRecordActivity_ViewBinding implements Unbinder {
  private OperateRecordActivity target;

  private View ivTopBackView;

  /**
   * Stored separately from the activity field so unbind can detach this listener.
   */
  private View ivTopRightMenuView;

  public OperateRecordActivity_ViewBinding(OperateRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OperateRecordActivity_ViewBinding(final OperateRecordActivity target, View source) {
    this.target = target;

    View view;
    // The description string appears only in the error thrown when the id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
    target.ivTopBack = Utils.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    ivTopBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is forwarded so onViewClicked can tell the back arrow apart from the
        // menu icon by id.
        target.onViewClicked(p0);
      }
    });
    target.tvTopBar = Utils.findRequiredViewAsType(source, R.id.tv_top_bar, "field 'tvTopBar'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_top_right_menu, "field 'ivTopRightMenu' and method 'onViewClicked'");
    target.ivTopRightMenu = Utils.castView(view, R.id.iv_top_right_menu, "field 'ivTopRightMenu'", ImageView.class);
    ivTopRightMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are found and cast in a single call.
    target.rvAlarmOperateRecord = Utils.findRequiredViewAsType(source, R.id.rv_alarm_operate_record, "field 'rvAlarmOperateRecord'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    OperateRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTopBack = null;
    target.tvTopBar = null;
    target.ivTopRightMenu = null;
    target.rvAlarmOperateRecord = null;
    target.refresh = null;

    // Listeners are removed through the stored views because the activity's fields were already
    // nulled above.
    ivTopBackView.setOnClickListener(null);
    ivTopBackView = null;
    ivTopRightMenuView.setOnClickListener(null);
    ivTopRightMenuView = null;
  }
}
