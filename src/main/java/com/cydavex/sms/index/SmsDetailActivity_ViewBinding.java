/*
 * Binds SmsDetailActivity's title bar, top-right menu icon, four lists and access manager label
 * from the layout into the activity's fields; no click handlers are attached here. unbind clears
 * those fields and refuses a second call.
 */
package com.cydavex.sms.index;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydavex.utils.widget.RecyclerView4ScrollView;
import com.cydavex.wifi.R;

public class SmsDetailActivity_ViewBinding implements Unbinder {
  private SmsDetailActivity target;

  public SmsDetailActivity_ViewBinding(SmsDetailActivity target) {
    // The one-argument form searches the activity's window decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SmsDetailActivity_ViewBinding(SmsDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, so the layout must
    // contain all seven views.
    target.tvTopBar = Utils.findRequiredViewAsType(source, R.id.tv_top_bar, "field 'tvTopBar'", TextView.class);
    target.ivTopRightMenu = Utils.findRequiredViewAsType(source, R.id.iv_top_right_menu, "field 'ivTopRightMenu'", ImageView.class);
    target.rvSmsDetailShortcut = Utils.findRequiredViewAsType(source, R.id.rv_sms_detail_shortcut, "field 'rvSmsDetailShortcut'", RecyclerView4ScrollView.class);
    target.rvSmsDetailArm = Utils.findRequiredViewAsType(source, R.id.rv_sms_detail_arm, "field 'rvSmsDetailArm'", RecyclerView4ScrollView.class);
    target.rvSmsDetailAccess = Utils.findRequiredViewAsType(source, R.id.rv_sms_detail_access, "field 'rvSmsDetailAccess'", RecyclerView4ScrollView.class);
    target.rvSmsDetailSystem = Utils.findRequiredViewAsType(source, R.id.rv_sms_detail_system, "field 'rvSmsDetailSystem'", RecyclerView4ScrollView.class);
    target.accessManager = Utils.findRequiredViewAsType(source, R.id.access_manager, "field 'accessManager'", TextView.class);
  }

  @Override
  public void unbind() {
    SmsDetailActivity target = this.target;
    // target doubles as the bound flag: it is null after the first unbind, so a repeat call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopBar = null;
    target.ivTopRightMenu = null;
    target.rvSmsDetailShortcut = null;
    target.rvSmsDetailArm = null;
    target.rvSmsDetailAccess = null;
    target.rvSmsDetailSystem = null;
    target.accessManager = null;
  }
}
