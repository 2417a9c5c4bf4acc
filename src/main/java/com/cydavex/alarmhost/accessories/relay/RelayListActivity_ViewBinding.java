/*
 * Wires RelayListActivity's fields to views found by ID in the given root, which defaults to the
 * activity window's decor view. Debounced clicks on the back icon go to onViewClicked. unbind sets
 * the fields to null and detaches the listener; a second call throws IllegalStateException because
 * target is already cleared.
 */
package com.cydavex.alarmhost.accessories.relay;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydavex.wifi.R;

public class RelayListActivity_ViewBinding implements Unbinder {
  private RelayListActivity target;

  /**
   * Kept so that unbind can remove the click listener from the back icon.
   */
  private View viewIvTopBack;

  public RelayListActivity_ViewBinding(RelayListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RelayListActivity_ViewBinding(final RelayListActivity target, View source) {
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
        target.onViewClicked();
      }
    });
    target.tvTopBar = Utils.findRequiredViewAsType(source, R.id.tv_top_bar, "field 'tvTopBar'", TextView.class);
    target.ivTopRightMenu = Utils.findRequiredViewAsType(source, R.id.iv_top_right_menu, "field 'ivTopRightMenu'", ImageView.class);
    target.rvalarmRelayList = Utils.findRequiredViewAsType(source, R.id.rvalarm_relay_list, "field 'rvalarmRelayList'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    RelayListActivity target = this.target;
    // Clearing target first makes any later unbind call fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTopBack = null;
    target.tvTopBar = null;
    target.ivTopRightMenu = null;
    target.rvalarmRelayList = null;
    target.refresh = null;

    viewIvTopBack.setOnClickListener(null);
    viewIvTopBack = null;
  }
}
