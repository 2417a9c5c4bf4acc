/*
 * Looks up LanLinkHomeActivity's views by id under a root view, assigns them to its fields and
 * wires its click handlers, and unbind undoes both steps. The four clickable views (top back,
 * top-right image, next, top-right text) each forward to target.onViewClicked through a debouncing
 * listener. Each is also kept in a field so unbind can remove its listener. tvTopBar is only
 * looked up and checked for type.
 */
package com.cydavex.alarmhost.adddev.lan;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydavex.wifi.R;

public class LanLinkHomeActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; set to null by unbind, which is how a repeated unbind is detected.
   */
  private LanLinkHomeActivity target;

  /**
   * These clickable views are kept only so unbind can detach their listeners.
   */
  private View backClick;
  private View rightMenuClick;
  private View lanHomeNextClick;
  private View topRightMenuClick;

  public LanLinkHomeActivity_ViewBinding(LanLinkHomeActivity target) {
    // Uses the window's decor view as the root, so the content view must be set first or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public LanLinkHomeActivity_ViewBinding(final LanLinkHomeActivity target, View source) {
    this.target = target;

    View view;
    // The lookup throws with this description if the id is missing from the layout, and castView
    // then checks the type.
    view = Utils.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
    target.ivTopBack = Utils.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    backClick = view;
    // A debouncing listener drops rapid repeat taps, so a double tap on next opens
    // LanLinkSetDevActivity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTopBar = Utils.findRequiredViewAsType(source, R.id.tv_top_bar, "field 'tvTopBar'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_top_right_menu, "field 'ivTopRightMenu' and method 'onViewClicked'");
    target.ivTopRightMenu = Utils.castView(view, R.id.iv_top_right_menu, "field 'ivTopRightMenu'", ImageView.class);
    rightMenuClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_adddev_lan_home_next, "field 'tvAdddevLanHomeNext' and method 'onViewClicked'");
    target.tvAdddevLanHomeNext = Utils.castView(view, R.id.tv_adddev_lan_home_next, "field 'tvAdddevLanHomeNext'", TextView.class);
    lanHomeNextClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_top_right_menu, "field 'tvTopRightMenu' and method 'onViewClicked'");
    target.tvTopRightMenu = Utils.castView(view, R.id.tv_top_right_menu, "field 'tvTopRightMenu'", TextView.class);
    topRightMenuClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LanLinkHomeActivity target = this.target;
    // Makes a second unbind throw instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the views from the activity.
    target.ivTopBack = null;
    target.tvTopBar = null;
    target.ivTopRightMenu = null;
    target.tvAdddevLanHomeNext = null;
    target.tvTopRightMenu = null;

    // Listeners are detached before the references are dropped, so the views stop calling back
    // into the activity.
    backClick.setOnClickListener(null);
    backClick = null;
    rightMenuClick.setOnClickListener(null);
    rightMenuClick = null;
    lanHomeNextClick.setOnClickListener(null);
    lanHomeNextClick = null;
    topRightMenuClick.setOnClickListener(null);
    topRightMenuClick = null;
  }
}
