/*
 * Binds LinkageActivity's top-bar views and list to its fields and sends clicks on the back and
 * right-menu images to onViewClicked. unbind clears those fields and detaches both listeners, and
 * a second call throws IllegalStateException.
 */
package com.cydavex.alarmhost.linkage;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydavex.wifi.R;

public class LinkageActivity_ViewBinding implements Unbinder {
  private LinkageActivity target;

  /**
   * The two clickable views are kept here so unbind can detach their listeners after the
   * activity's fields are nulled.
   */
  private View view2131296665;

  private View view2131296666;

  public LinkageActivity_ViewBinding(LinkageActivity target) {
    // The decor view is the lookup root, so the activity's layout must be set before this runs or
    // the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public LinkageActivity_ViewBinding(final LinkageActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
    target.ivTopBack = Utils.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    view2131296665 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTopBar = Utils.findRequiredViewAsType(source, R.id.tv_top_bar, "field 'tvTopBar'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_top_right_menu, "field 'ivTopRightMenu' and method 'onViewClicked'");
    target.ivTopRightMenu = Utils.castView(view, R.id.iv_top_right_menu, "field 'ivTopRightMenu'", ImageView.class);
    view2131296666 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list gets no click listener here; row taps are handled through the adapter's item click
    // listener.
    target.rvLinkage = Utils.findRequiredViewAsType(source, R.id.rv_linkage, "field 'rvLinkage'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LinkageActivity target = this.target;
    // A null target means unbind already ran, so a second call fails rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTopBack = null;
    target.tvTopBar = null;
    target.ivTopRightMenu = null;
    target.rvLinkage = null;

    // The listeners captured the activity, so removing them stops the views from holding it or
    // calling back into it.
    view2131296665.setOnClickListener(null);
    view2131296665 = null;
    view2131296666.setOnClickListener(null);
    view2131296666 = null;
  }
}
