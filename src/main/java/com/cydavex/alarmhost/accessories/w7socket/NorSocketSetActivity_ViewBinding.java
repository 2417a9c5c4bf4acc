/*
 * Connects the views of NorSocketSetActivity's layout to its annotated fields using ButterKnife's
 * Utils lookups, and wires the back icon's click to onViewClicked. The binding keeps the activity
 * and the back icon so that unbind can clear every field and detach the listener, and it can be
 * unbound only once.
 */
package com.cydavex.alarmhost.accessories.w7socket;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydavex.utils.widget.formitem.SmsItem;
import com.cydavex.wifi.R;

public class NorSocketSetActivity_ViewBinding implements Unbinder {
  private NorSocketSetActivity target;

  /**
   * Kept only so unbind can remove the click listener from the back icon.
   */
  private View view7f090199;

  @UiThread
  public NorSocketSetActivity_ViewBinding(NorSocketSetActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NorSocketSetActivity_ViewBinding(final NorSocketSetActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description when the ID is absent, so every bound ID must
    // exist in the layout.
    view = Utils.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
    target.ivTopBack = Utils.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    view7f090199 = view;
    // ButterKnife's debouncing listener ignores further clicks until the previous one has been
    // handled, so a rapid double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTopBar = Utils.findRequiredViewAsType(source, R.id.tv_top_bar, "field 'tvTopBar'", TextView.class);
    target.ivTopRightMenu = Utils.findRequiredViewAsType(source, R.id.iv_top_right_menu, "field 'ivTopRightMenu'", ImageView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    target.tvSocketLinkage = Utils.findRequiredViewAsType(source, R.id.tv_socket_linkage, "field 'tvSocketLinkage'", TextView.class);
    target.tvSocketDown = Utils.findRequiredViewAsType(source, R.id.tv_socket_down, "field 'tvSocketDown'", TextView.class);
    target.SmsItem1 = Utils.findRequiredViewAsType(source, R.id.SmsItem1, "field 'SmsItem1'", SmsItem.class);
    target.SmsItem2 = Utils.findRequiredViewAsType(source, R.id.SmsItem2, "field 'SmsItem2'", SmsItem.class);
    target.tvNorSorketTimeDown = Utils.findRequiredViewAsType(source, R.id.tv_nor_sorket_time_down, "field 'tvNorSorketTimeDown'", TextView.class);
    target.llTimedown = Utils.findRequiredViewAsType(source, R.id.ll_timedown, "field 'llTimedown'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NorSocketSetActivity target = this.target;
    // The first unbind sets target to null, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTopBack = null;
    target.tvTopBar = null;
    target.ivTopRightMenu = null;
    target.refresh = null;
    target.tvSocketLinkage = null;
    target.tvSocketDown = null;
    target.SmsItem1 = null;
    target.SmsItem2 = null;
    target.tvNorSorketTimeDown = null;
    target.llTimedown = null;

    // Detaching the listener stops the view from keeping this binding and its activity reachable.
    view7f090199.setOnClickListener(null);
    view7f090199 = null;
  }
}
