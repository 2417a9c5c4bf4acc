/*
 * Connects SmartLinkConnectActivity's view fields to their layout views by id, and routes clicks
 * on six of those views to the activity's onViewClicked. The constructor must run after the
 * content view is set, because it looks the views up in the given root. unbind reverses every
 * assignment and listener, and may be called only once.
 */
package com.cydavex.alarmhost.adddev.wifi;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cydavex.wifi.R;

public class SmartLinkConnectActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null to mark the bindings cleared.
   */
  private SmartLinkConnectActivity target;

  /**
   * Clicked views are kept here so unbind can remove their listeners after the activity fields are
   * cleared.
   */
  private View viewIvTopBack;

  private View viewIvTopRightMenu;

  private View viewConnectNext;

  private View viewConnectCancel;

  private View viewConnectCancel22;

  private View viewConnectNext22;

  public SmartLinkConnectActivity_ViewBinding(SmartLinkConnectActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public SmartLinkConnectActivity_ViewBinding(final SmartLinkConnectActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife's required lookup fails with an exception naming the field and method when the
    // id is missing, and castView checks the type.
    view = Utils.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
    target.ivTopBack = Utils.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    viewIvTopBack = view;
    // ButterKnife's debouncing listener ignores a click that follows another before it has been
    // handled, so onViewClicked does not run twice for one tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without click handling are only looked up and assigned.
    target.tvTopBar = Utils.findRequiredViewAsType(source, R.id.tv_top_bar, "field 'tvTopBar'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_top_right_menu, "field 'ivTopRightMenu' and method 'onViewClicked'");
    target.ivTopRightMenu = Utils.castView(view, R.id.iv_top_right_menu, "field 'ivTopRightMenu'", ImageView.class);
    viewIvTopRightMenu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    target.aivAdddevWifiConnect = Utils.findRequiredViewAsType(source, R.id.aiv_adddev_wifi_connect, "field 'aivAdddevWifiConnect'", SimpleDraweeView.class);
    view = Utils.findRequiredView(source, R.id.tv_adddev_wifi_connect_next, "field 'tvAdddevWifiConnectNext' and method 'onViewClicked'");
    target.tvAdddevWifiConnectNext = Utils.castView(view, R.id.tv_adddev_wifi_connect_next, "field 'tvAdddevWifiConnectNext'", TextView.class);
    viewConnectNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_adddev_wifi_connect_cancel, "field 'tvAdddevWifiConnectCancel' and method 'onViewClicked'");
    target.tvAdddevWifiConnectCancel = Utils.castView(view, R.id.tv_adddev_wifi_connect_cancel, "field 'tvAdddevWifiConnectCancel'", TextView.class);
    viewConnectCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_adddev_wifi_connect_cancel22, "field 'tvAdddevWifiConnectCancel22' and method 'onViewClicked'");
    target.tvAdddevWifiConnectCancel22 = Utils.castView(view, R.id.tv_adddev_wifi_connect_cancel22, "field 'tvAdddevWifiConnectCancel22'", TextView.class);
    viewConnectCancel22 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_adddev_wifi_connect_next22, "field 'tvAdddevWifiConnectNext22' and method 'onViewClicked'");
    target.tvAdddevWifiConnectNext22 = Utils.castView(view, R.id.tv_adddev_wifi_connect_next22, "field 'tvAdddevWifiConnectNext22'", TextView.class);
    viewConnectNext22 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivLinkResultIcon = Utils.findRequiredViewAsType(source, R.id.iv_link_result_icon, "field 'ivLinkResultIcon'", ImageView.class);
    target.tvLinkResultTxt = Utils.findRequiredViewAsType(source, R.id.tv_link_result_txt, "field 'tvLinkResultTxt'", TextView.class);
    target.llResult = Utils.findRequiredViewAsType(source, R.id.ll_result, "field 'llResult'", LinearLayout.class);
    target.tvLinkProcedureTxt = Utils.findRequiredViewAsType(source, R.id.tv_link_procedure_txt, "field 'tvLinkProcedureTxt'", TextView.class);
  }

  @Override
  public void unbind() {
    SmartLinkConnectActivity target = this.target;
    // A second call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding views after unbinding.
    target.ivTopBack = null;
    target.tvTopBar = null;
    target.ivTopRightMenu = null;
    target.text1 = null;
    target.aivAdddevWifiConnect = null;
    target.tvAdddevWifiConnectNext = null;
    target.tvAdddevWifiConnectCancel = null;
    target.tvAdddevWifiConnectCancel22 = null;
    target.tvAdddevWifiConnectNext22 = null;
    target.ivLinkResultIcon = null;
    target.tvLinkResultTxt = null;
    target.llResult = null;
    target.tvLinkProcedureTxt = null;

    // Listeners are removed so the views no longer reference the activity.
    viewIvTopBack.setOnClickListener(null);
    viewIvTopBack = null;
    viewIvTopRightMenu.setOnClickListener(null);
    viewIvTopRightMenu = null;
    viewConnectNext.setOnClickListener(null);
    viewConnectNext = null;
    viewConnectCancel.setOnClickListener(null);
    viewConnectCancel = null;
    viewConnectCancel22.setOnClickListener(null);
    viewConnectCancel22 = null;
    viewConnectNext22.setOnClickListener(null);
    viewConnectNext22 = null;
  }
}
