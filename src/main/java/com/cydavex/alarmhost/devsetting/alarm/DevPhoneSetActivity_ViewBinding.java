/*
 * Looks up DevPhoneSetActivity's title text and top-right icon under a source view and stores them
 * in the activity's fields. Clicks on the top-right icon and the back icon both go through
 * debounced listeners to onViewClicked, which gets the clicked view and tells the two apart by id.
 * unbind clears the fields, detaches both listeners and may run only once.
 */
package com.cydavex.alarmhost.devsetting.alarm;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydavex.wifi.R;

public class DevPhoneSetActivity_ViewBinding implements Unbinder {
  private DevPhoneSetActivity target;

  /**
   * Top-right icon, kept so unbind can detach its listener.
   */
  private View view7f09019a;

  /**
   * Back icon, kept only for the same reason, since the activity has no field for it.
   */
  private View view7f090199;

  public DevPhoneSetActivity_ViewBinding(DevPhoneSetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DevPhoneSetActivity_ViewBinding(final DevPhoneSetActivity target, View source) {
    this.target = target;

    View view;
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
    // The back icon is found but not stored on the activity; only its click listener is set.
    view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'onViewClicked'");
    view7f090199 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DevPhoneSetActivity target = this.target;
    // target is cleared before the views, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopBar = null;
    target.ivTopRightMenu = null;

    view7f09019a.setOnClickListener(null);
    view7f09019a = null;
    view7f090199.setOnClickListener(null);
    view7f090199 = null;
  }
}
