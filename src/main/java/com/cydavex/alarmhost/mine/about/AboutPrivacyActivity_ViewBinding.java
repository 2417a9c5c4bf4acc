/*
 * Connects AboutPrivacyActivity's view fields to the views in its layout and routes back-icon taps
 * to onViewClicked. The constructor looks up each id in the given root view, assigns it to the
 * matching field and keeps the back icon so its listener can be removed later. unbind reverses
 * this, and it may run only once per binding.
 */
package com.cydavex.alarmhost.mine.about;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydavex.wifi.R;

public class AboutPrivacyActivity_ViewBinding implements Unbinder {
  private AboutPrivacyActivity target;

  private View viewIvTopBack;

  public AboutPrivacyActivity_ViewBinding(AboutPrivacyActivity target) {
    // With no root given, the activity's decor view is searched, so setContentView must already
    // have run or none of the ids will be found.
    this(target, target.getWindow().getDecorView());
  }

  public AboutPrivacyActivity_ViewBinding(final AboutPrivacyActivity target, View source) {
    this.target = target;

    View view;
    // The description string only feeds the exception message thrown when the id is missing from
    // the layout.
    view = Utils.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
    target.ivTopBack = Utils.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    viewIvTopBack = view;
    // DebouncingOnClickListener ignores taps that arrive in quick succession, so a double tap
    // calls finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    // Throws if the id is missing or the view is not a WebView, so a layout change shows up here
    // at bind time rather than later as a null field.
    target.webAbout = Utils.findRequiredViewAsType(source, R.id.web_about, "field 'webAbout'", WebView.class);
    target.tvTopBar = Utils.findRequiredViewAsType(source, R.id.tv_top_bar, "field 'tvTopBar'", TextView.class);
    target.ivTopRightMenu = Utils.findRequiredViewAsType(source, R.id.iv_top_right_menu, "field 'ivTopRightMenu'", ImageView.class);
    target.tvTopRightMenu = Utils.findRequiredViewAsType(source, R.id.tv_top_right_menu, "field 'tvTopRightMenu'", TextView.class);
  }

  @Override
  public void unbind() {
    AboutPrivacyActivity target = this.target;
    // A second unbind fails loudly instead of quietly nulling fields that are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTopBack = null;
    target.webAbout = null;
    target.tvTopBar = null;
    target.ivTopRightMenu = null;
    target.tvTopRightMenu = null;

    // Removing the listener drops the anonymous class's reference to the activity, so the view can
    // no longer reach a finished screen.
    viewIvTopBack.setOnClickListener(null);
    viewIvTopBack = null;
  }
}
