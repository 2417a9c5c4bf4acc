/*
 * Binds GsmLinkNewActivity's annotated fields and click handlers to views in a source view. Each
 * id is looked up, cast to its field type and assigned. The back arrow and confirm button get
 * debounced listeners that call onViewClicked. unbind clears the fields and listeners and throws
 * if run twice.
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

public class GsmLinkNewActivity_ViewBinding implements Unbinder {
  private GsmLinkNewActivity target;

  /**
   * Kept so unbind can remove the click listeners after the activity's fields are cleared.
   */
  private View ivTopBackView;

  private View tvSmsAddDevView;

  public GsmLinkNewActivity_ViewBinding(GsmLinkNewActivity target) {
    // The decor view is the lookup root, so the content view must already be set or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public GsmLinkNewActivity_ViewBinding(final GsmLinkNewActivity target, View source) {
    this.target = target;

    View view;
    // The description text appears only in the exception raised when the id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
    target.ivTopBack = Utils.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    ivTopBackView = view;
    // Debouncing drops rapid repeat taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTopBar = Utils.findRequiredViewAsType(source, R.id.tv_top_bar, "field 'tvTopBar'", TextView.class);
    target.ivTopRightMenu = Utils.findRequiredViewAsType(source, R.id.iv_top_right_menu, "field 'ivTopRightMenu'", ImageView.class);
    // Required like the others, so the layout must contain tv_top_right_menu even though it is
    // only bound here.
    target.tvTopRightMenu = Utils.findRequiredViewAsType(source, R.id.tv_top_right_menu, "field 'tvTopRightMenu'", TextView.class);
    target.imageView2 = Utils.findRequiredViewAsType(source, R.id.imageView2, "field 'imageView2'", ImageView.class);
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
  }

  @Override
  public void unbind() {
    GsmLinkNewActivity target = this.target;
    // Nulling target first turns a second unbind into an immediate exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTopBack = null;
    target.tvTopBar = null;
    target.ivTopRightMenu = null;
    target.tvTopRightMenu = null;
    target.imageView2 = null;
    target.SmsItem2 = null;
    target.SmsItem3 = null;
    target.SmsItem4 = null;
    target.tvSmsAddDev = null;

    // Detaching the listeners drops the views' references to the activity held through the click
    // callbacks.
    ivTopBackView.setOnClickListener(null);
    ivTopBackView = null;
    tvSmsAddDevView.setOnClickListener(null);
    tvSmsAddDevView = null;
  }
}
