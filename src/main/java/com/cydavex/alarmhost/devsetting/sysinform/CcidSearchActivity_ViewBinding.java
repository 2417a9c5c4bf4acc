/*
 * Binds CcidSearchActivity's five view fields by resource ID and hooks the back icon to
 * onViewClicked. unbind nulls the fields and detaches that listener. With one argument, the lookup
 * root is the activity window's decor view.
 */
package com.cydavex.alarmhost.devsetting.sysinform;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydavex.wifi.R;

public class CcidSearchActivity_ViewBinding implements Unbinder {
  private CcidSearchActivity target;

  /**
   * Holds the back icon view so unbind can remove its click listener after the target's fields are
   * cleared.
   */
  private View view2131296665;

  @UiThread
  public CcidSearchActivity_ViewBinding(CcidSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CcidSearchActivity_ViewBinding(final CcidSearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the ID is missing from the layout. The same view is then cast to
    // ImageView for the field.
    view = Utils.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
    target.ivTopBack = Utils.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    view2131296665 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so one tap finishes
    // the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTopBar = Utils.findRequiredViewAsType(source, R.id.tv_top_bar, "field 'tvTopBar'", TextView.class);
    target.fullWebView = Utils.findRequiredViewAsType(source, R.id.fullWebView, "field 'fullWebView'", WebView.class);
    target.ivTopRightMenu = Utils.findRequiredViewAsType(source, R.id.iv_top_right_menu, "field 'ivTopRightMenu'", ImageView.class);
    target.tvTopRightMenu = Utils.findRequiredViewAsType(source, R.id.tv_top_right_menu, "field 'tvTopRightMenu'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CcidSearchActivity target = this.target;
    // Calling unbind twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTopBack = null;
    target.tvTopBar = null;
    target.fullWebView = null;
    target.ivTopRightMenu = null;
    target.tvTopRightMenu = null;

    view2131296665.setOnClickListener(null);
    view2131296665 = null;
  }
}
