/*
 * Wires SmsZoneHomeListActivity's three view fields to views found by id under a root view. It
 * also routes clicks on the top-right icon to onViewClicked through a DebouncingOnClickListener.
 * unbind clears the fields and the listener; calling it a second time throws
 * IllegalStateException.
 */
package com.cydavex.sms.access;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydavex.wifi.R;

public class SmsZoneHomeListActivity_ViewBinding implements Unbinder {
  private SmsZoneHomeListActivity target;

  /**
   * Kept so unbind can remove the click listener from this view.
   */
  private View viewIvTopRightMenu;

  @UiThread
  public SmsZoneHomeListActivity_ViewBinding(SmsZoneHomeListActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SmsZoneHomeListActivity_ViewBinding(final SmsZoneHomeListActivity target, View source) {
    this.target = target;

    View view;
    target.tvTopBar = Utils.findRequiredViewAsType(source, R.id.tv_top_bar, "field 'tvTopBar'", TextView.class);
    target.rvSmsZoneHomeList = Utils.findRequiredViewAsType(source, R.id.rv_sms_zone_home_list, "field 'rvSmsZoneHomeList'", RecyclerView.class);
    // Looked up once as a plain View, because the same view serves both the field and the click
    // handler.
    view = Utils.findRequiredView(source, R.id.iv_top_right_menu, "field 'ivTopRightMenu' and method 'onViewClicked'");
    target.ivTopRightMenu = Utils.castView(view, R.id.iv_top_right_menu, "field 'ivTopRightMenu'", ImageView.class);
    viewIvTopRightMenu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SmsZoneHomeListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail at the check above.
    this.target = null;

    target.tvTopBar = null;
    target.rvSmsZoneHomeList = null;
    target.ivTopRightMenu = null;

    viewIvTopRightMenu.setOnClickListener(null);
    viewIvTopRightMenu = null;
  }
}
