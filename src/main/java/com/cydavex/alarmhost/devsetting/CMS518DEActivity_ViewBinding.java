/*
 * Wires CMS518DEActivity's four annotated views to views found by id under the window's decor
 * view. Only the back button gets a debouncing click listener, which calls the no-argument
 * onViewClicked and closes the screen. unbind nulls the fields, detaches that listener and throws
 * if it runs a second time.
 */
package com.cydavex.alarmhost.devsetting;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydavex.wifi.R;

public class CMS518DEActivity_ViewBinding implements Unbinder {
  private CMS518DEActivity target;

  /**
   * Kept so unbind can remove the back button's listener.
   */
  private View view7f090199;

  public CMS518DEActivity_ViewBinding(CMS518DEActivity target) {
    // Searches the whole window, so the content layout must be set; a missing id makes
    // findRequiredView throw.
    this(target, target.getWindow().getDecorView());
  }

  public CMS518DEActivity_ViewBinding(final CMS518DEActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
    target.ivTopBack = Utils.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    view7f090199 = view;
    // The listener ignores the clicked view and calls onViewClicked with no arguments.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTopBar = Utils.findRequiredViewAsType(source, R.id.tv_top_bar, "field 'tvTopBar'", TextView.class);
    target.ivTopRightMenu = Utils.findRequiredViewAsType(source, R.id.iv_top_right_menu, "field 'ivTopRightMenu'", ImageView.class);
    target.tvTopRightMenu = Utils.findRequiredViewAsType(source, R.id.tv_top_right_menu, "field 'tvTopRightMenu'", TextView.class);
  }

  @Override
  public void unbind() {
    CMS518DEActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTopBack = null;
    target.tvTopBar = null;
    target.ivTopRightMenu = null;
    target.tvTopRightMenu = null;

    // Detaching the listener releases its reference to the activity.
    view7f090199.setOnClickListener(null);
    view7f090199 = null;
  }
}
