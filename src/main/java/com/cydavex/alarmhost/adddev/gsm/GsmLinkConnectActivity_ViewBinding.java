/*
 * Binds GsmLinkConnectActivity's annotated fields and click handlers to views found in a source
 * view. The constructor looks up each id, casts the view to its field type and assigns it. Both
 * clickable views get debounced listeners that forward to onViewClicked. unbind reverses this by
 * clearing every field and listener, and may be called only once.
 */
package com.cydavex.alarmhost.adddev.gsm;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydavex.utils.widget.formitem.SmsItem;
import com.cydavex.wifi.R;

public class GsmLinkConnectActivity_ViewBinding implements Unbinder {
  private GsmLinkConnectActivity target;

  /**
   * Clickable views are kept here so unbind can detach their listeners after the activity fields
   * are nulled.
   */
  private View ivTopBackView;

  private View tvSmsAddDevView;

  public GsmLinkConnectActivity_ViewBinding(GsmLinkConnectActivity target) {
    // Uses the window's decor view as the search root, so it must run after the content view is
    // set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public GsmLinkConnectActivity_ViewBinding(final GsmLinkConnectActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception thrown when the id is absent from the
    // layout.
    view = Utils.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
    target.ivTopBack = Utils.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    ivTopBackView = view;
    // DebouncingOnClickListener collapses rapid repeat taps, so a double tap on confirm does not
    // reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each lookup throws if the id is missing or the view has another type, so the layout must
    // contain every bound id.
    target.tvTopBar = Utils.findRequiredViewAsType(source, R.id.tv_top_bar, "field 'tvTopBar'", TextView.class);
    target.ivTopRightMenu = Utils.findRequiredViewAsType(source, R.id.iv_top_right_menu, "field 'ivTopRightMenu'", ImageView.class);
    target.SmsItem2 = Utils.findRequiredViewAsType(source, R.id.SmsItem2, "field 'SmsItem2'", SmsItem.class);
    target.SmsItem3 = Utils.findRequiredViewAsType(source, R.id.SmsItem3, "field 'SmsItem3'", SmsItem.class);
    target.SmsItem4 = Utils.findRequiredViewAsType(source, R.id.SmsItem4, "field 'SmsItem4'", SmsItem.class);
    view = Utils.findRequiredView(source, R.id.tv_sms_add_dev, "field 'tvSmsAddDev' and method 'onViewClicked'");
    target.tvSmsAddDev = Utils.castView(view, R.id.tv_sms_add_dev, "field 'tvSmsAddDev'", TextView.class);
    tvSmsAddDevView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imageView2 = Utils.findRequiredViewAsType(source, R.id.imageView2, "field 'imageView2'", ImageView.class);
  }

  @Override
  public void unbind() {
    GsmLinkConnectActivity target = this.target;
    // Clearing target first makes a second unbind fail loudly instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTopBack = null;
    target.tvTopBar = null;
    target.ivTopRightMenu = null;
    target.SmsItem2 = null;
    target.SmsItem3 = null;
    target.SmsItem4 = null;
    target.tvSmsAddDev = null;
    target.imageView2 = null;

    // Removing the listeners stops the views from keeping the activity reachable through the click
    // callbacks.
    ivTopBackView.setOnClickListener(null);
    ivTopBackView = null;
    tvSmsAddDevView.setOnClickListener(null);
    tvSmsAddDevView = null;
  }
}
