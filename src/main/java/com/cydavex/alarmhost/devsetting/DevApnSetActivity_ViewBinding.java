/*
 * Connects DevApnSetActivity to its layout by finding the back icon, title text and send button
 * and storing them in the activity's fields. Clicks on the back icon and the send button go to the
 * activity's onViewClicked, and unbind undoes the binding and may run only once.
 */
package com.cydavex.alarmhost.devsetting;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydavex.wifi.R;

public class DevApnSetActivity_ViewBinding implements Unbinder {
  private DevApnSetActivity target;

  /**
   * The clickable views are held here so that unbind can detach their listeners.
   */
  private View view7f0800d8;

  private View view7f08042b;

  /**
   * Every lookup searches from the window's decor view.
   */
  public DevApnSetActivity_ViewBinding(DevApnSetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DevApnSetActivity_ViewBinding(final DevApnSetActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
    target.ivTopBack = Utils.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    view7f0800d8 = view;
    // Both listeners pass the tapped view to the same onViewClicked, so the activity tells the two
    // buttons apart by that view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTopBar = Utils.findRequiredViewAsType(source, R.id.tv_top_bar, "field 'tvTopBar'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_apn_set_send, "field 'tvApnSetSend' and method 'onViewClicked'");
    target.tvApnSetSend = Utils.castView(view, R.id.tv_apn_set_send, "field 'tvApnSetSend'", TextView.class);
    view7f08042b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DevApnSetActivity target = this.target;
    // A second unbind fails here because the target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTopBack = null;
    target.tvTopBar = null;
    target.tvApnSetSend = null;

    view7f0800d8.setOnClickListener(null);
    view7f0800d8 = null;
    view7f08042b.setOnClickListener(null);
    view7f08042b = null;
  }
}
