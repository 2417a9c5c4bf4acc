/*
 * Connects a TimeSettingActivity to its layout. The constructor finds the back button, the title
 * text, the right menu button and the time, calendar and time-zone form items in a source view,
 * and stores them in the activity's fields. It routes clicks on both buttons to the activity's
 * onViewClicked, and unbind undoes all of this exactly once.
 */
package com.cydavex.ipc.device.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydavex.utils.widget.formitem.FormItem;
import com.cydavex.wifi.R;

public class TimeSettingActivity_ViewBinding implements Unbinder {
  private TimeSettingActivity target;

  /**
   * Holds the back button so unbind can remove its click listener; view7f090093 does the same for
   * the right menu button.
   */
  private View view7f09005a;

  private View view7f090093;

  public TimeSettingActivity_ViewBinding(TimeSettingActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public TimeSettingActivity_ViewBinding(final TimeSettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, naming the field and method in the message,
    // instead of leaving the field null.
    view = Utils.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
    target.ivTopBack = Utils.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    view7f09005a = view;
    // The debouncing listener drops clicks that follow each other too quickly, so a rapid double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTopBar = Utils.findRequiredViewAsType(source, R.id.tv_top_bar, "field 'tvTopBar'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_top_right_menu, "field 'ivTopRightMenu' and method 'onViewClicked'");
    target.ivTopRightMenu = Utils.castView(view, R.id.iv_top_right_menu, "field 'ivTopRightMenu'", ImageView.class);
    view7f090093 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.formitemTime = Utils.findRequiredViewAsType(source, R.id.formitem_time, "field 'formitemTime'", FormItem.class);
    target.formitemCalendar = Utils.findRequiredViewAsType(source, R.id.formitem_calendar, "field 'formitemCalendar'", FormItem.class);
    target.formitemTimeZone = Utils.findRequiredViewAsType(source, R.id.formitem_timeZone, "field 'formitemTimeZone'", FormItem.class);
  }

  @Override
  public void unbind() {
    TimeSettingActivity target = this.target;
    // Clearing target first makes a second unbind fail here instead of nulling fields that are
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTopBack = null;
    target.tvTopBar = null;
    target.ivTopRightMenu = null;
    target.formitemTime = null;
    target.formitemCalendar = null;
    target.formitemTimeZone = null;

    view7f09005a.setOnClickListener(null);
    view7f09005a = null;
    view7f090093.setOnClickListener(null);
    view7f090093 = null;
  }
}
