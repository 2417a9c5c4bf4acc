/*
 * Wires ArmTimerSetActivity's annotated fields to views found by id under the activity window's
 * decor view. The back button and the check icon both get a debouncing click listener that calls
 * onViewClicked(View), which switches on the view id. unbind reverses this by nulling the fields
 * and detaching both listeners, and it may run only once.
 */
package com.cydavex.alarmhost.armtimer;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydavex.utils.widget.formitem.FormItem;
import com.cydavex.wifi.R;

public class ArmTimerSetActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind call sees null and throws.
   */
  private ArmTimerSetActivity target;

  /**
   * Holds the back button so unbind can detach its click listener.
   */
  private View view7f090199;

  /**
   * Holds the check icon so unbind can detach its click listener.
   */
  private View view7f09019a;

  public ArmTimerSetActivity_ViewBinding(ArmTimerSetActivity target) {
    // Looks up views in the whole window, so the layout must already be set; findRequiredView
    // throws if an id is absent.
    this(target, target.getWindow().getDecorView());
  }

  public ArmTimerSetActivity_ViewBinding(final ArmTimerSetActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
    target.ivTopBack = Utils.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    view7f090199 = view;
    // DebouncingOnClickListener filters rapid repeat taps before onViewClicked runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTopBar = Utils.findRequiredViewAsType(source, R.id.tv_top_bar, "field 'tvTopBar'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_top_right_menu, "field 'ivTopRightMenu' and method 'onViewClicked'");
    target.ivTopRightMenu = Utils.castView(view, R.id.iv_top_right_menu, "field 'ivTopRightMenu'", ImageView.class);
    view7f09019a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.formitem1 = Utils.findRequiredViewAsType(source, R.id.formitem1, "field 'formitem1'", FormItem.class);
    target.formitem2 = Utils.findRequiredViewAsType(source, R.id.formitem2, "field 'formitem2'", FormItem.class);
    target.formitem3 = Utils.findRequiredViewAsType(source, R.id.formitem3, "field 'formitem3'", FormItem.class);
    target.formitem4 = Utils.findRequiredViewAsType(source, R.id.formitem4, "field 'formitem4'", FormItem.class);
  }

  @Override
  public void unbind() {
    ArmTimerSetActivity target = this.target;
    // Guards against double unbinding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTopBack = null;
    target.tvTopBar = null;
    target.ivTopRightMenu = null;
    target.formitem1 = null;
    target.formitem2 = null;
    target.formitem3 = null;
    target.formitem4 = null;

    // Detaching the listeners drops their references to the activity.
    view7f090199.setOnClickListener(null);
    view7f090199 = null;
    view7f09019a.setOnClickListener(null);
    view7f09019a = null;
  }
}
