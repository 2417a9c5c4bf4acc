/*
 * Connects First_AP_ListActivity's view fields to its layout and routes clicks on three of those
 * views to its onViewClicked. The constructor looks up each required id under the source view and
 * fails if a view is missing or has the wrong type. It assigns the activity's fields and keeps the
 * clickable views so that unbind can remove their listeners. unbind clears the fields and
 * listeners once; a second call throws IllegalStateException.
 */
package com.cydavex.ipc.adddevice.apnew;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydavex.wifi.R;

public class First_AP_ListActivity_ViewBinding implements Unbinder {
  private First_AP_ListActivity target;

  private View ivTopBackView;
  private View ivTopRightMenuView;
  private View ivRefreshView;

  public First_AP_ListActivity_ViewBinding(First_AP_ListActivity target) {
    // Uses the window's decor view as the root, so ids anywhere in the activity's layout are
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public First_AP_ListActivity_ViewBinding(final First_AP_ListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
    target.ivTopBack = Utils.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    ivTopBackView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks before forwarding the view to
    // onViewClicked, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTopBar = Utils.findRequiredViewAsType(source, R.id.tv_top_bar, "field 'tvTopBar'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_top_right_menu, "field 'ivTopRightMenu' and method 'onViewClicked'");
    target.ivTopRightMenu = Utils.castView(view, R.id.iv_top_right_menu, "field 'ivTopRightMenu'", ImageView.class);
    ivTopRightMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // line is looked up as a plain View, with no cast and no click handler.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    view = Utils.findRequiredView(source, R.id.iv_refresh, "field 'ivRefresh' and method 'onViewClicked'");
    target.ivRefresh = Utils.castView(view, R.id.iv_refresh, "field 'ivRefresh'", ImageView.class);
    ivRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.listLocalDevice = Utils.findRequiredViewAsType(source, R.id.list_local_device, "field 'listLocalDevice'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    First_AP_ListActivity target = this.target;
    // A null target marks the binding as already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTopBack = null;
    target.tvTopBar = null;
    target.ivTopRightMenu = null;
    target.line = null;
    target.ivRefresh = null;
    target.listLocalDevice = null;

    // Removing the listeners drops their references to the activity, and the saved views are then
    // released.
    ivTopBackView.setOnClickListener(null);
    ivTopBackView = null;
    ivTopRightMenuView.setOnClickListener(null);
    ivTopRightMenuView = null;
    ivRefreshView.setOnClickListener(null);
    ivRefreshView = null;
  }
}
