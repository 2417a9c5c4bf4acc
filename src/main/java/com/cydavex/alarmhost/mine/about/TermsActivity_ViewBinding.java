/*
 * Binds TermsActivity's back icon, WebView and title to their layout ids, and has the back icon
 * call onViewClicked. Unlike the other about screens, only these three views are bound. unbind
 * nulls them and removes the click listener, and it may be called only once.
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

public class TermsActivity_ViewBinding implements Unbinder {
  private TermsActivity target;

  private View viewIvTopBack;

  public TermsActivity_ViewBinding(TermsActivity target) {
    // Uses the decor view, so setContentView must already have placed the layout in it.
    this(target, target.getWindow().getDecorView());
  }

  public TermsActivity_ViewBinding(final TermsActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
    target.ivTopBack = Utils.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    viewIvTopBack = view;
    // Taps that arrive in quick succession are ignored by the debouncing listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    // Throws if the layout lacks a WebView under this id, so initData never runs with a missing
    // view.
    target.webAbout = Utils.findRequiredViewAsType(source, R.id.web_about, "field 'webAbout'", WebView.class);
    target.tvTopBar = Utils.findRequiredViewAsType(source, R.id.tv_top_bar, "field 'tvTopBar'", TextView.class);
  }

  @Override
  public void unbind() {
    TermsActivity target = this.target;
    // Unbinding a second time throws rather than clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTopBack = null;
    target.webAbout = null;
    target.tvTopBar = null;

    // Removing the listener lets the finished activity be released even though the view's listener
    // would otherwise still point at it.
    viewIvTopBack.setOnClickListener(null);
    viewIvTopBack = null;
  }
}
