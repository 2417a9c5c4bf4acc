/*
 * Connects ApReadyActivity's fields to the views of its layout and routes three clicks to its
 * onViewClicked. The one-argument constructor uses the activity window's decor view as the root,
 * and the two-argument one performs the lookups. Each required id is found under that root and
 * cast to the field's type. The views that carry a click handler are kept in fields so that unbind
 * can detach their listeners.
 */
package com.cydavex.alarmhost.adddev.ap;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydavex.wifi.R;

public class ApReadyActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, which is how a second unbind is detected.
   */
  private ApReadyActivity target;

  /**
   * This and the next two fields hold the back, top-right menu and next views, kept only so that
   * unbind can remove their click listeners.
   */
  private View view2131296665;

  private View view2131296666;

  private View view2131296760;

  @UiThread
  public ApReadyActivity_ViewBinding(ApReadyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApReadyActivity_ViewBinding(final ApReadyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under the root, and the quoted text names the
    // field and method in the message. castView then checks that the view has the expected type.
    view = Utils.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
    target.ivTopBack = Utils.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    view2131296665 = view;
    // DebouncingOnClickListener drops repeat taps until the current click has been handled, so a
    // fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTopBar = Utils.findRequiredViewAsType(source, R.id.tv_top_bar, "field 'tvTopBar'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_top_right_menu, "field 'ivTopRightMenu' and method 'onViewClicked'");
    target.ivTopRightMenu = Utils.castView(view, R.id.iv_top_right_menu, "field 'ivTopRightMenu'", ImageView.class);
    view2131296666 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTopRightMenu = Utils.findRequiredViewAsType(source, R.id.tv_top_right_menu, "field 'tvTopRightMenu'", TextView.class);
    target.textTips1 = Utils.findRequiredViewAsType(source, R.id.text_tips1, "field 'textTips1'", TextView.class);
    target.textTips2 = Utils.findRequiredViewAsType(source, R.id.text_tips2, "field 'textTips2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onViewClicked'");
    target.next = Utils.castView(view, R.id.next, "field 'next'", TextView.class);
    view2131296760 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvApWifiList = Utils.findRequiredViewAsType(source, R.id.rv_ap_wifi_list, "field 'rvApWifiList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApReadyActivity target = this.target;
    // A second unbind finds target null and throws instead of clearing everything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTopBack = null;
    target.tvTopBar = null;
    target.ivTopRightMenu = null;
    target.tvTopRightMenu = null;
    target.textTips1 = null;
    target.textTips2 = null;
    target.next = null;
    target.rvApWifiList = null;

    // Listeners are removed after the fields are cleared because each anonymous listener captures
    // target, and the views would otherwise keep the activity reachable.
    view2131296665.setOnClickListener(null);
    view2131296665 = null;
    view2131296666.setOnClickListener(null);
    view2131296666 = null;
    view2131296760.setOnClickListener(null);
    view2131296760 = null;
  }
}
