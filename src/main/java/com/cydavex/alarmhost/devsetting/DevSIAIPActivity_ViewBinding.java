/*
 * Connects DevSIAIPActivity's top-bar views, two radio buttons and their radio group to views
 * found under a source view. Only the back arrow gets a click listener, which forwards taps to
 * onViewClicked; the right menu icon is bound as a field but gets no click handling here. unbind
 * clears all six fields and the back arrow's listener, and may run only once.
 */
package com.cydavex.alarmhost.devsetting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydavex.wifi.R;

public class DevSIAIPActivity_ViewBinding implements Unbinder {
  private DevSIAIPActivity target;

  /**
   * Kept so unbind can remove the listener set on the back arrow.
   */
  private View view7f090199;

  @UiThread
  public DevSIAIPActivity_ViewBinding(DevSIAIPActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DevSIAIPActivity_ViewBinding(final DevSIAIPActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
    target.ivTopBack = Utils.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    view7f090199 = view;
    // Debounced so repeated quick taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTopBar = Utils.findRequiredViewAsType(source, R.id.tv_top_bar, "field 'tvTopBar'", TextView.class);
    target.ivTopRightMenu = Utils.findRequiredViewAsType(source, R.id.iv_top_right_menu, "field 'ivTopRightMenu'", ImageView.class);
    // Each lookup throws if its id is missing, so the layout must contain all six views.
    target.rb0 = Utils.findRequiredViewAsType(source, R.id.rb_0, "field 'rb0'", RadioButton.class);
    target.rb1 = Utils.findRequiredViewAsType(source, R.id.rb_1, "field 'rb1'", RadioButton.class);
    target.rgDialogInpu = Utils.findRequiredViewAsType(source, R.id.rg_dialog_inpu, "field 'rgDialogInpu'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DevSIAIPActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTopBack = null;
    target.tvTopBar = null;
    target.ivTopRightMenu = null;
    target.rb0 = null;
    target.rb1 = null;
    target.rgDialogInpu = null;

    // The listener is removed through the saved view, since the ivTopBack field has already been
    // cleared.
    view7f090199.setOnClickListener(null);
    view7f090199 = null;
  }
}
