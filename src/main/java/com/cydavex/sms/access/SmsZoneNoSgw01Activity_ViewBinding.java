/*
 * Assigns six view fields of SmsZoneNoSgw01Activity, the title, the top-right icon and four
 * SmsItem rows, by finding each required view by id under a root. No click handlers are attached
 * here, because the rows get their listeners in the activity. unbind nulls all six fields. A
 * second unbind throws IllegalStateException, because target is cleared on the first call.
 */
package com.cydavex.sms.access;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydavex.utils.widget.formitem.SmsItem;
import com.cydavex.wifi.R;

public class SmsZoneNoSgw01Activity_ViewBinding implements Unbinder {
  private SmsZoneNoSgw01Activity target;

  @UiThread
  public SmsZoneNoSgw01Activity_ViewBinding(SmsZoneNoSgw01Activity target) {
    // Uses the window's decor view, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SmsZoneNoSgw01Activity_ViewBinding(SmsZoneNoSgw01Activity target, View source) {
    this.target = target;

    target.tvTopBar = Utils.findRequiredViewAsType(source, R.id.tv_top_bar, "field 'tvTopBar'", TextView.class);
    target.ivTopRightMenu = Utils.findRequiredViewAsType(source, R.id.iv_top_right_menu, "field 'ivTopRightMenu'", ImageView.class);
    // Each SmsItem lookup must find a view of that type with this id, or findRequiredViewAsType
    // fails for that field.
    target.SmsItem1 = Utils.findRequiredViewAsType(source, R.id.SmsItem1, "field 'SmsItem1'", SmsItem.class);
    target.SmsItem2 = Utils.findRequiredViewAsType(source, R.id.SmsItem2, "field 'SmsItem2'", SmsItem.class);
    target.SmsItem3 = Utils.findRequiredViewAsType(source, R.id.SmsItem3, "field 'SmsItem3'", SmsItem.class);
    target.SmsItem4 = Utils.findRequiredViewAsType(source, R.id.SmsItem4, "field 'SmsItem4'", SmsItem.class);
  }

  @Override
  public void unbind() {
    SmsZoneNoSgw01Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind hit the check above.
    this.target = null;

    target.tvTopBar = null;
    target.ivTopRightMenu = null;
    target.SmsItem1 = null;
    target.SmsItem2 = null;
    target.SmsItem3 = null;
    target.SmsItem4 = null;
  }
}
