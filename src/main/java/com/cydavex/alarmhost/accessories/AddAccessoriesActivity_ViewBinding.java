/*
 * Butter Knife view binding for AddAccessoriesActivity. The constructors look up the top bar views
 * and the three accessory grids in the given root and store them into the activity's fields. They
 * also hook the back and right menu icons to onViewClicked through debouncing click listeners.
 * unbind reverses all of this.
 */
package com.cydavex.alarmhost.accessories;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydavex.utils.widget.RecyclerView4ScrollView;
import com.cydavex.wifi.R;

public class AddAccessoriesActivity_ViewBinding implements Unbinder {
  private AddAccessoriesActivity target;

  private View ivTopBackView;
  private View ivTopRightMenuView;

  public AddAccessoriesActivity_ViewBinding(AddAccessoriesActivity target) {
    // The one-argument form binds against the activity window's decor view. It must run after the
    // content view is set, otherwise the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public AddAccessoriesActivity_ViewBinding(final AddAccessoriesActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
    target.ivTopBack = Utils.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    // The raw view is kept so that unbind can still remove its listener after the typed field on
    // the target has been cleared.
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
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvAlarmAccessoriesControl = Utils.findRequiredViewAsType(source, R.id.rv_alarm_accessories_control, "field 'rvAlarmAccessoriesControl'", RecyclerView4ScrollView.class);
    target.rvAlarmAccessoriesDetector = Utils.findRequiredViewAsType(source, R.id.rv_alarm_accessories_detector, "field 'rvAlarmAccessoriesDetector'", RecyclerView4ScrollView.class);
    target.rvAlarmAccessoriesOther = Utils.findRequiredViewAsType(source, R.id.rv_alarm_accessories_other, "field 'rvAlarmAccessoriesOther'", RecyclerView4ScrollView.class);
  }

  @Override
  public void unbind() {
    AddAccessoriesActivity target = this.target;
    // The first call nulls target, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTopBack = null;
    target.tvTopBar = null;
    target.ivTopRightMenu = null;
    target.rvAlarmAccessoriesControl = null;
    target.rvAlarmAccessoriesDetector = null;
    target.rvAlarmAccessoriesOther = null;

    // Listeners are detached so the views no longer hold a reference back to the activity through
    // the click callbacks.
    ivTopBackView.setOnClickListener(null);
    ivTopBackView = null;
    ivTopRightMenuView.setOnClickListener(null);
    ivTopRightMenuView = null;
  }
}
