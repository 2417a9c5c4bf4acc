/*
 * Binds AboutShareActivity's back icon, title, right-menu views and QR ImageView to their layout
 * ids, and sends back-icon taps to onViewClicked. The constructor assigns each field from the root
 * view and keeps the back icon so that unbind can detach its listener. After unbind every bound
 * field is null, and a second unbind throws.
 */
package com.cydavex.alarmhost.mine.about;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydavex.wifi.R;

public class AboutShareActivity_ViewBinding implements Unbinder {
  private AboutShareActivity target;

  private View viewIvTopBack;

  public AboutShareActivity_ViewBinding(AboutShareActivity target) {
    // Searches the decor view, which already holds the layout only if setContentView ran before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  public AboutShareActivity_ViewBinding(final AboutShareActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the back icon is missing. castView then checks that it is an
    // ImageView before the field is set.
    view = Utils.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
    target.ivTopBack = Utils.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    viewIvTopBack = view;
    // Repeated taps in quick succession are ignored, so finish is not called twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.tvTopBar = Utils.findRequiredViewAsType(source, R.id.tv_top_bar, "field 'tvTopBar'", TextView.class);
    target.ivTopRightMenu = Utils.findRequiredViewAsType(source, R.id.iv_top_right_menu, "field 'ivTopRightMenu'", ImageView.class);
    target.tvTopRightMenu = Utils.findRequiredViewAsType(source, R.id.tv_top_right_menu, "field 'tvTopRightMenu'", TextView.class);
    // imageView5 must be bound before onCreate sets the QR bitmap on it, otherwise that call would
    // throw NullPointerException.
    target.imageView5 = Utils.findRequiredViewAsType(source, R.id.imageView5, "field 'imageView5'", ImageView.class);
  }

  @Override
  public void unbind() {
    AboutShareActivity target = this.target;
    // Protects against unbinding twice, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTopBack = null;
    target.tvTopBar = null;
    target.ivTopRightMenu = null;
    target.tvTopRightMenu = null;
    target.imageView5 = null;

    // Detaching the listener ends the anonymous class's hold on the activity, so a stray click
    // cannot reach it after teardown.
    viewIvTopBack.setOnClickListener(null);
    viewIvTopBack = null;
  }
}
