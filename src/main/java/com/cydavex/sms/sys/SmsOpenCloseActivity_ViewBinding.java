/*
 * Connects the door open/close activity's fields to views in its layout. Clicks on the back icon
 * and the top-right check icon go to onViewClicked, which either finishes the screen or sends the
 * settings. Both clickable views are kept in fields, so unbind can remove their listeners after it
 * nulls the activity's fields. unbind works only once.
 */
package com.cydavex.sms.sys;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydavex.utils.widget.formitem.SmsItem;
import com.cydavex.wifi.R;

public class SmsOpenCloseActivity_ViewBinding implements Unbinder {
  private SmsOpenCloseActivity target;

  private View ivTopBackView;

  private View ivTopRightMenuView;

  public SmsOpenCloseActivity_ViewBinding(SmsOpenCloseActivity target) {
    // Uses the decor view as the search root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SmsOpenCloseActivity_ViewBinding(final SmsOpenCloseActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
    target.ivTopBack = Utils.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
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
    // Debouncing ignores a click that follows another too quickly, so a double tap on the check
    // icon does not send the SMS twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both SmsItem views and the RecyclerView must exist in the layout, because initComponent uses
    // them straight away.
    target.SmsItem1 = Utils.findRequiredViewAsType(source, R.id.SmsItem1, "field 'SmsItem1'", SmsItem.class);
    target.SmsItem2 = Utils.findRequiredViewAsType(source, R.id.SmsItem2, "field 'SmsItem2'", SmsItem.class);
    target.rvSmsOpenCloseDoor = Utils.findRequiredViewAsType(source, R.id.rv_sms_open_close_door, "field 'rvSmsOpenCloseDoor'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SmsOpenCloseActivity target = this.target;
    // Clearing target first makes a repeated unbind throw instead of touching nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTopBack = null;
    target.tvTopBar = null;
    target.ivTopRightMenu = null;
    target.SmsItem1 = null;
    target.SmsItem2 = null;
    target.rvSmsOpenCloseDoor = null;

    // Listeners are cleared through the stored views, since the activity's fields are already
    // null.
    ivTopBackView.setOnClickListener(null);
    ivTopBackView = null;
    ivTopRightMenuView.setOnClickListener(null);
    ivTopRightMenuView = null;
  }
}
