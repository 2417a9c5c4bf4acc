/*
 * Connects TimeSwitchSetActivity to its layout: it looks up the title text and the back and
 * confirm icons, stores them in the activity's fields and sends clicks on both icons to
 * onViewClicked; unbind undoes all of this.
 */
package com.cydavex.alarmhost.accessories.smartsocket;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydavex.wifi.R;

public class TimeSwitchSetActivity_ViewBinding implements Unbinder {
  private TimeSwitchSetActivity target;

  private View ivTopRightMenuView;
  private View ivTopBackView;

  /**
   * With no root given, views are searched in the activity window's decor view.
   */
  public TimeSwitchSetActivity_ViewBinding(TimeSwitchSetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TimeSwitchSetActivity_ViewBinding(final TimeSwitchSetActivity target, View source) {
    this.target = target;

    View view;
    target.tvTopBar = Utils.findRequiredViewAsType(source, R.id.tv_top_bar, "field 'tvTopBar'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_top_right_menu, "field 'ivTopRightMenu' and method 'onViewClicked'");
    target.ivTopRightMenu = Utils.castView(view, R.id.iv_top_right_menu, "field 'ivTopRightMenu'", ImageView.class);
    ivTopRightMenuView = view;
    // DebouncingOnClickListener ignores further clicks until it resets, so a quick double tap on
    // confirm reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
    target.ivTopBack = Utils.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    ivTopBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TimeSwitchSetActivity target = this.target;
    // A second unbind throws, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopBar = null;
    target.ivTopRightMenu = null;
    target.ivTopBack = null;

    // Listeners are removed so the icons no longer hold the activity.
    ivTopRightMenuView.setOnClickListener(null);
    ivTopRightMenuView = null;
    ivTopBackView.setOnClickListener(null);
    ivTopBackView = null;
  }
}
