/*
 * Wires RelaySet518CActivity's fields to views found by ID in the given root, which defaults to
 * the window's decor view. Debounced clicks on both the back icon and the right menu icon go to
 * onViewClicked with the clicked view, which tells them apart by ID. unbind sets the fields to
 * null and detaches both listeners; a second call throws IllegalStateException because target is
 * already cleared.
 */
package com.cydavex.alarmhost.accessories.relay;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydavex.wifi.R;

public class RelaySet518CActivity_ViewBinding implements Unbinder {
  private RelaySet518CActivity target;

  /**
   * Both clickable views are kept so that unbind can remove their listeners.
   */
  private View viewIvTopBack;

  private View viewIvTopRightMenu;

  public RelaySet518CActivity_ViewBinding(RelaySet518CActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RelaySet518CActivity_ViewBinding(final RelaySet518CActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this ID; the description string names the field
    // and the method in that error.
    view = Utils.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
    target.ivTopBack = Utils.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    viewIvTopBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTopBar = Utils.findRequiredViewAsType(source, R.id.tv_top_bar, "field 'tvTopBar'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_top_right_menu, "field 'ivTopRightMenu' and method 'onViewClicked'");
    target.ivTopRightMenu = Utils.castView(view, R.id.iv_top_right_menu, "field 'ivTopRightMenu'", ImageView.class);
    viewIvTopRightMenu = view;
    // Same handler as the back icon; onViewClicked switches on the view ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    RelaySet518CActivity target = this.target;
    // Clearing target first makes any later unbind call fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTopBack = null;
    target.tvTopBar = null;
    target.ivTopRightMenu = null;
    target.refresh = null;

    viewIvTopBack.setOnClickListener(null);
    viewIvTopBack = null;
    viewIvTopRightMenu.setOnClickListener(null);
    viewIvTopRightMenu = null;
  }
}
