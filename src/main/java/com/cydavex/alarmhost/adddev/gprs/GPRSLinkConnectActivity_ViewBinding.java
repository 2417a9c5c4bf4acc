/*
 * Connects GPRSLinkConnectActivity's fields to the views of its layout, including the countdown
 * text and the result image. Clicks on back and on the four connect buttons go to its
 * onViewClicked. The one-argument constructor takes the window's decor view as the root for the
 * lookups, and each id must exist there and match the field's type. The five clickable views are
 * also kept here so that unbind can remove their listeners after clearing the activity's fields.
 */
package com.cydavex.alarmhost.adddev.gprs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydavex.utils.widget.DigitalText;
import com.cydavex.wifi.R;

public class GPRSLinkConnectActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is null after unbind, which makes a repeated unbind throw.
   */
  private GPRSLinkConnectActivity target;

  /**
   * This and the next four fields hold, in that order, the back, cancel, continue, failure-cancel
   * and retry views, kept only for unbind.
   */
  private View view2131296665;

  private View view2131297051;

  private View view2131297054;

  private View view2131297052;

  private View view2131297053;

  @UiThread
  public GPRSLinkConnectActivity_ViewBinding(GPRSLinkConnectActivity target) {
    // Uses the whole window as the lookup root, so the activity's content must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GPRSLinkConnectActivity_ViewBinding(final GPRSLinkConnectActivity target, View source) {
    this.target = target;

    View view;
    // A missing id throws, with the quoted description naming the field and method. castView fails
    // the same way if the view has another type.
    view = Utils.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
    target.ivTopBack = Utils.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    view2131296665 = view;
    // Debounced, so repeat taps are dropped until the current click has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler, such as the title and the right menu icon, are only cast and
    // assigned. The menu icon gets no listener on this screen.
    target.tvTopBar = Utils.findRequiredViewAsType(source, R.id.tv_top_bar, "field 'tvTopBar'", TextView.class);
    target.ivTopRightMenu = Utils.findRequiredViewAsType(source, R.id.iv_top_right_menu, "field 'ivTopRightMenu'", ImageView.class);
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    target.ivAdddevWifiConnectResult = Utils.findRequiredViewAsType(source, R.id.iv_adddev_wifi_connect_result, "field 'ivAdddevWifiConnectResult'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_adddev_wifi_connect_cancel, "field 'tvAdddevWifiConnectCancel' and method 'onViewClicked'");
    target.tvAdddevWifiConnectCancel = Utils.castView(view, R.id.tv_adddev_wifi_connect_cancel, "field 'tvAdddevWifiConnectCancel'", TextView.class);
    view2131297051 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Continue (next22) is wired to the same onViewClicked, which treats it like cancel and
    // returns 1005.
    view = Utils.findRequiredView(source, R.id.tv_adddev_wifi_connect_next22, "field 'tvAdddevWifiConnectNext22' and method 'onViewClicked'");
    target.tvAdddevWifiConnectNext22 = Utils.castView(view, R.id.tv_adddev_wifi_connect_next22, "field 'tvAdddevWifiConnectNext22'", TextView.class);
    view2131297054 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_adddev_wifi_connect_cancel22, "field 'tvAdddevWifiConnectCancel22' and method 'onViewClicked'");
    target.tvAdddevWifiConnectCancel22 = Utils.castView(view, R.id.tv_adddev_wifi_connect_cancel22, "field 'tvAdddevWifiConnectCancel22'", TextView.class);
    view2131297052 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Retry button. Its click restarts the countdown and the request through startDegree.
    view = Utils.findRequiredView(source, R.id.tv_adddev_wifi_connect_next, "field 'tvAdddevWifiConnectNext' and method 'onViewClicked'");
    target.tvAdddevWifiConnectNext = Utils.castView(view, R.id.tv_adddev_wifi_connect_next, "field 'tvAdddevWifiConnectNext'", TextView.class);
    view2131297053 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The countdown view must be a DigitalText or the lookup fails. The handler writes the
    // remaining seconds into it.
    target.textItem5 = Utils.findRequiredViewAsType(source, R.id.textItem5, "field 'textItem5'", DigitalText.class);
    target.llTimeDown = Utils.findRequiredViewAsType(source, R.id.ll_time_down, "field 'llTimeDown'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GPRSLinkConnectActivity target = this.target;
    // Throws rather than clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTopBack = null;
    target.tvTopBar = null;
    target.ivTopRightMenu = null;
    target.text1 = null;
    target.ivAdddevWifiConnectResult = null;
    target.tvAdddevWifiConnectCancel = null;
    target.tvAdddevWifiConnectNext22 = null;
    target.tvAdddevWifiConnectCancel22 = null;
    target.tvAdddevWifiConnectNext = null;
    target.textItem5 = null;
    target.llTimeDown = null;

    // Only the five views that were given listeners are detached. The other views needed only
    // their fields cleared.
    view2131296665.setOnClickListener(null);
    view2131296665 = null;
    view2131297051.setOnClickListener(null);
    view2131297051 = null;
    view2131297054.setOnClickListener(null);
    view2131297054 = null;
    view2131297052.setOnClickListener(null);
    view2131297052 = null;
    view2131297053.setOnClickListener(null);
    view2131297053 = null;
  }
}
