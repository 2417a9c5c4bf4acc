/*
 * Binds six fields of PrepareCameraActivity's layout: the top bar, a power image and text, and a
 * next button. Clicks on the back image and on the next button both go to onViewClicked with the
 * clicked view, so the one handler can tell them apart. The one-argument constructor searches the
 * window's decor view, and the other does the lookups, each of which throws if its id is missing.
 * unbind nulls every field, detaches both listeners and may run only once.
 */
package com.cydavex.ipc.adddevice.wire;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydavex.wifi.R;

public class PrepareCameraActivity_ViewBinding implements Unbinder {
  private PrepareCameraActivity target;

  private View view2131296665;

  /**
   * Keeps the next button so unbind can remove its listener after btNext is nulled.
   */
  private View view2131296341;

  public PrepareCameraActivity_ViewBinding(PrepareCameraActivity target) {
    // Needs the content view already set, since lookups start from the decor view.
    this(target, target.getWindow().getDecorView());
  }

  public PrepareCameraActivity_ViewBinding(final PrepareCameraActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
    target.ivTopBack = Utils.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    view2131296665 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTopBar = Utils.findRequiredViewAsType(source, R.id.tv_top_bar, "field 'tvTopBar'", TextView.class);
    target.ivTopRightMenu = Utils.findRequiredViewAsType(source, R.id.iv_top_right_menu, "field 'ivTopRightMenu'", ImageView.class);
    // The power image and text are bound as fields only and get no click handling.
    target.ivConnectPower = Utils.findRequiredViewAsType(source, R.id.iv_connect_power, "field 'ivConnectPower'", ImageView.class);
    target.tvConnectPower = Utils.findRequiredViewAsType(source, R.id.tv_connect_power, "field 'tvConnectPower'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_next, "field 'btNext' and method 'onViewClicked'");
    target.btNext = Utils.castView(view, R.id.bt_next, "field 'btNext'", Button.class);
    view2131296341 = view;
    // The same debounced handler as the back image, so a fast double tap on next produces one
    // call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PrepareCameraActivity target = this.target;
    // The first unbind nulls target, so a second call throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTopBack = null;
    target.tvTopBar = null;
    target.ivTopRightMenu = null;
    target.ivConnectPower = null;
    target.tvConnectPower = null;
    target.btNext = null;

    // Only the two views with listeners are held here; the other fields need no detaching.
    view2131296665.setOnClickListener(null);
    view2131296665 = null;
    view2131296341.setOnClickListener(null);
    view2131296341 = null;
  }
}
