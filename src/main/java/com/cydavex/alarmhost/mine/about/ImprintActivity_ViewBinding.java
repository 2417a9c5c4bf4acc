/*
 * Links ImprintActivity's fields to its layout views and makes the back icon call onViewClicked.
 * The constructor resolves each required id under the root view and keeps a reference to the back
 * icon. unbind clears the fields and that listener, and calling it again throws
 * IllegalStateException.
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

public class ImprintActivity_ViewBinding implements Unbinder {
  private ImprintActivity target;

  private View viewIvTopBack;

  public ImprintActivity_ViewBinding(ImprintActivity target) {
    // The decor view only contains the imprint layout once setContentView has run, so binding must
    // come after it.
    this(target, target.getWindow().getDecorView());
  }

  public ImprintActivity_ViewBinding(final ImprintActivity target, View source) {
    this.target = target;

    View view;
    // Missing ids throw here, at bind time, with the description string in the exception message.
    view = Utils.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
    target.ivTopBack = Utils.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    viewIvTopBack = view;
    // The debouncing listener drops rapid repeat taps, so finish runs once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    // Type-checked lookup, so a layout that replaces the WebView with another view type fails at
    // bind time rather than inside initData.
    target.webAbout = Utils.findRequiredViewAsType(source, R.id.web_about, "field 'webAbout'", WebView.class);
    target.tvTopBar = Utils.findRequiredViewAsType(source, R.id.tv_top_bar, "field 'tvTopBar'", TextView.class);
    target.ivTopRightMenu = Utils.findRequiredViewAsType(source, R.id.iv_top_right_menu, "field 'ivTopRightMenu'", ImageView.class);
    target.tvTopRightMenu = Utils.findRequiredViewAsType(source, R.id.tv_top_right_menu, "field 'tvTopRightMenu'", TextView.class);
  }

  @Override
  public void unbind() {
    ImprintActivity target = this.target;
    // target is nulled on the first unbind, so this check turns a second call into an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTopBack = null;
    target.webAbout = null;
    target.tvTopBar = null;
    target.ivTopRightMenu = null;
    target.tvTopRightMenu = null;

    // Clearing the listener removes the last path from the view back to the activity.
    viewIvTopBack.setOnClickListener(null);
    viewIvTopBack = null;
  }
}
