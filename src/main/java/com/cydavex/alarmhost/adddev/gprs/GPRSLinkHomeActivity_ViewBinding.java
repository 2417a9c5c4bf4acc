/*
 * Connects GPRSLinkHomeActivity's fields to its layout views. Clicks on back, the APN and
 * device-setup entries, and the top-right text menu go to onViewClicked. The one-argument
 * constructor looks up views under the window's decor view, and each id must exist and match the
 * field's type or construction throws. unbind clears the activity's fields first and then removes
 * the four listeners it attached.
 */
package com.cydavex.alarmhost.adddev.gprs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydavex.wifi.R;

public class GPRSLinkHomeActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind. unbind checks it so that a second call throws.
   */
  private GPRSLinkHomeActivity target;

  /**
   * These four fields hold the back, APN entry, device-setup entry and text menu views, in that
   * order, for unbind.
   */
  private View view2131296665;

  private View view2131297044;

  private View view2131297045;

  private View view2131297233;

  @UiThread
  public GPRSLinkHomeActivity_ViewBinding(GPRSLinkHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GPRSLinkHomeActivity_ViewBinding(final GPRSLinkHomeActivity target, View source) {
    this.target = target;

    View view;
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
    target.tvTopBar = Utils.findRequiredViewAsType(source, R.id.tv_top_bar, "field 'tvTopBar'", TextView.class);
    // The menu icon is bound without a listener. The clickable top-right control is the text view
    // bound further down.
    target.ivTopRightMenu = Utils.findRequiredViewAsType(source, R.id.iv_top_right_menu, "field 'ivTopRightMenu'", ImageView.class);
    // This view is hidden in initComponent but is still bound and given a listener, so a missing
    // id in the layout would still throw here.
    view = Utils.findRequiredView(source, R.id.tv_adddev_gprs_home_setAPN, "field 'tvAdddevGprsHomeSetAPN' and method 'onViewClicked'");
    target.tvAdddevGprsHomeSetAPN = Utils.castView(view, R.id.tv_adddev_gprs_home_setAPN, "field 'tvAdddevGprsHomeSetAPN'", TextView.class);
    view2131297044 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_adddev_gprs_home_setLoginOk, "field 'tvAdddevGprsHomeSetLoginOk' and method 'onViewClicked'");
    target.tvAdddevGprsHomeSetLoginOk = Utils.castView(view, R.id.tv_adddev_gprs_home_setLoginOk, "field 'tvAdddevGprsHomeSetLoginOk'", TextView.class);
    view2131297045 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Tapping this makes the activity return 1005 and finish.
    view = Utils.findRequiredView(source, R.id.tv_top_right_menu, "field 'tvTopRightMenu' and method 'onViewClicked'");
    target.tvTopRightMenu = Utils.castView(view, R.id.tv_top_right_menu, "field 'tvTopRightMenu'", TextView.class);
    view2131297233 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GPRSLinkHomeActivity target = this.target;
    // Throws on a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTopBack = null;
    target.tvTopBar = null;
    target.ivTopRightMenu = null;
    target.tvAdddevGprsHomeSetAPN = null;
    target.tvAdddevGprsHomeSetLoginOk = null;
    target.tvTopRightMenu = null;

    // The listeners are removed because each one holds the activity through target.
    view2131296665.setOnClickListener(null);
    view2131296665 = null;
    view2131297044.setOnClickListener(null);
    view2131297044 = null;
    view2131297045.setOnClickListener(null);
    view2131297045 = null;
    view2131297233.setOnClickListener(null);
    view2131297233 = null;
  }
}
