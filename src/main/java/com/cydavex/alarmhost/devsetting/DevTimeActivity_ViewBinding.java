/*
 * Looks up the views that DevTimeActivity's fields need under a root view and assigns them to the
 * activity. It also routes clicks on the back icon and the right-menu icon to the activity's
 * onViewClicked, through listeners that ignore rapid repeat clicks. unbind undoes both: it nulls
 * the fields and detaches the two listeners, and it may run only once.
 */
package com.cydavex.alarmhost.devsetting;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydavex.utils.widget.formitem.FormItem;
import com.cydavex.wifi.R;

public class DevTimeActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as already cleared.
   */
  private DevTimeActivity target;

  /**
   * Keeps the clickable back-icon view so unbind can remove its listener; the right-menu view
   * below is kept for the same reason.
   */
  private View view7f090199;

  private View view7f09019a;

  /**
   * Uses the window's decor view as the lookup root, so the activity's layout must already be set
   * when this runs.
   */
  public DevTimeActivity_ViewBinding(DevTimeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DevTimeActivity_ViewBinding(final DevTimeActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent; the description string names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
    target.ivTopBack = Utils.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    view7f090199 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTopBar = Utils.findRequiredViewAsType(source, R.id.tv_top_bar, "field 'tvTopBar'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_top_right_menu, "field 'ivTopRightMenu' and method 'onViewClicked'");
    target.ivTopRightMenu = Utils.castView(view, R.id.iv_top_right_menu, "field 'ivTopRightMenu'", ImageView.class);
    view7f09019a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.formitem1 = Utils.findRequiredViewAsType(source, R.id.formitem1, "field 'formitem1'", FormItem.class);
    target.formitem2 = Utils.findRequiredViewAsType(source, R.id.formitem2, "field 'formitem2'", FormItem.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    target.formitem3 = Utils.findRequiredViewAsType(source, R.id.formitem3, "field 'formitem3'", FormItem.class);
  }

  @Override
  public void unbind() {
    DevTimeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTopBack = null;
    target.tvTopBar = null;
    target.ivTopRightMenu = null;
    target.formitem1 = null;
    target.formitem2 = null;
    target.refresh = null;
    target.formitem3 = null;

    // Detaching matters because each anonymous listener captures target, so a view would otherwise
    // keep the activity reachable.
    view7f090199.setOnClickListener(null);
    view7f090199 = null;
    view7f09019a.setOnClickListener(null);
    view7f09019a = null;
  }
}
