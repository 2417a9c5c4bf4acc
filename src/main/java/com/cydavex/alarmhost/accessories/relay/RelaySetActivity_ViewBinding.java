/*
 * Connects `RelaySetActivity`'s annotated fields to views found under a root view and makes the
 * back arrow call `onViewClicked`. `unbind` clears those fields and removes the listener.
 */
package com.cydavex.alarmhost.accessories.relay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydavex.utils.widget.formitem.SmsItem;
import com.cydavex.wifi.R;

public class RelaySetActivity_ViewBinding implements Unbinder {
  private RelaySetActivity target;

  private View view7f090199;

  @UiThread
  public RelaySetActivity_ViewBinding(RelaySetActivity target) {
    // With only the activity given, its window's decor view is used as the root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RelaySetActivity_ViewBinding(final RelaySetActivity target, View source) {
    this.target = target;

    View view;
    // The description text names the field and the method, for the error raised when the view is
    // absent.
    view = Utils.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
    target.ivTopBack = Utils.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    // Kept so that `unbind` can remove this view's click listener.
    view7f090199 = view;
    // ButterKnife's debouncing listener ignores taps that arrive in quick succession, so a double
    // tap calls `finish` only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTopBar = Utils.findRequiredViewAsType(source, R.id.tv_top_bar, "field 'tvTopBar'", TextView.class);
    target.ivTopRightMenu = Utils.findRequiredViewAsType(source, R.id.iv_top_right_menu, "field 'ivTopRightMenu'", ImageView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    target.SmsItem1 = Utils.findRequiredViewAsType(source, R.id.SmsItem1, "field 'SmsItem1'", SmsItem.class);
    target.SmsItem2 = Utils.findRequiredViewAsType(source, R.id.SmsItem2, "field 'SmsItem2'", SmsItem.class);
    target.tvNorSorketTimeDown = Utils.findRequiredViewAsType(source, R.id.tv_nor_sorket_time_down, "field 'tvNorSorketTimeDown'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RelaySetActivity target = this.target;
    // A second `unbind` fails here, because `target` was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTopBack = null;
    target.tvTopBar = null;
    target.ivTopRightMenu = null;
    target.refresh = null;
    target.SmsItem1 = null;
    target.SmsItem2 = null;
    target.tvNorSorketTimeDown = null;

    // Removing the listener stops the view from keeping a reference back to the activity through
    // the anonymous class.
    view7f090199.setOnClickListener(null);
    view7f090199 = null;
  }
}
