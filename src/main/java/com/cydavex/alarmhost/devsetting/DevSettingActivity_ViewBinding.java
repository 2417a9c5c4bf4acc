/*
 * Connects DevSettingActivity's views to its fields and click handler, and undoes that in unbind.
 * The constructor finds each required view by id, casts it to the field's type, and gives the back
 * icon, the top-right menu, the reset text and the update text a DebouncingOnClickListener that
 * forwards to onViewClicked; tvTopBar is only assigned. unbind nulls those fields, removes the
 * listeners, and throws IllegalStateException if called a second time.
 */
package com.cydavex.alarmhost.devsetting;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydavex.wifi.R;

public class DevSettingActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  private DevSettingActivity target;

  /**
   * Clickable views are kept so unbind can remove their listeners.
   */
  private View viewTopBack;

  private View viewTopRightMenu;

  private View viewInformationReset;

  private View viewUpdate;

  public DevSettingActivity_ViewBinding(DevSettingActivity target) {
    // Searches the whole window by starting from the activity's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public DevSettingActivity_ViewBinding(final DevSettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing; the string names the field and method for that
    // error message.
    view = Utils.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
    target.ivTopBack = Utils.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    viewTopBack = view;
    // The debouncing listener drops repeat clicks that arrive before the current one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTopBar = Utils.findRequiredViewAsType(source, R.id.tv_top_bar, "field 'tvTopBar'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_top_right_menu, "field 'ivTopRightMenu' and method 'onViewClicked'");
    target.ivTopRightMenu = Utils.castView(view, R.id.iv_top_right_menu, "field 'ivTopRightMenu'", ImageView.class);
    viewTopRightMenu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_alarm_devset_information_reset, "field 'tvAlarmDevsetInformationReset' and method 'onViewClicked'");
    target.tvAlarmDevsetInformationReset = Utils.castView(view, R.id.tv_alarm_devset_information_reset, "field 'tvAlarmDevsetInformationReset'", TextView.class);
    viewInformationReset = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_alarm_devset_update, "field 'tvAlarmDevsetUpdate' and method 'onViewClicked'");
    target.tvAlarmDevsetUpdate = Utils.castView(view, R.id.tv_alarm_devset_update, "field 'tvAlarmDevsetUpdate'", TextView.class);
    viewUpdate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    DevSettingActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTopBack = null;
    target.tvTopBar = null;
    target.ivTopRightMenu = null;
    target.tvAlarmDevsetInformationReset = null;
    target.tvAlarmDevsetUpdate = null;

    viewTopBack.setOnClickListener(null);
    viewTopBack = null;
    viewTopRightMenu.setOnClickListener(null);
    viewTopRightMenu = null;
    viewInformationReset.setOnClickListener(null);
    viewInformationReset = null;
    viewUpdate.setOnClickListener(null);
    viewUpdate = null;
  }
}
