/*
 * Connects a ShareActivity's layout views to its fields and routes clicks on the back arrow and
 * the share refresh icon to onViewClicked. The constructor finds each view by id in the given root
 * and casts it into the matching field. It keeps the two clickable views in their own fields so
 * that unbind can later detach their listeners and null every activity field. A binding is
 * single-use: after unbind its target is gone, and a second unbind throws.
 */
package com.cydavex.ipc.sharedev;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydavex.wifi.R;

public class ShareActivity_ViewBinding implements Unbinder {
  private ShareActivity target;

  private View ivTopBackView;

  private View ivSharedevShareRefreshView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or every lookup fails.
   */
  public ShareActivity_ViewBinding(ShareActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShareActivity_ViewBinding(final ShareActivity target, View source) {
    this.target = target;

    View view;
    // The description string goes into the exception thrown when this id is missing from the
    // layout, naming both the field and the click method that depend on it.
    view = Utils.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
    target.ivTopBack = Utils.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    ivTopBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvTopBar = Utils.findRequiredViewAsType(source, R.id.tv_top_bar, "field 'tvTopBar'", TextView.class);
    target.ivTopRightMenu = Utils.findRequiredViewAsType(source, R.id.iv_top_right_menu, "field 'ivTopRightMenu'", ImageView.class);
    target.ivSharedevSharePic = Utils.findRequiredViewAsType(source, R.id.iv_sharedev_share_pic, "field 'ivSharedevSharePic'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_sharedev_share_refresh, "field 'ivSharedevShareRefresh' and method 'onViewClicked'");
    target.ivSharedevShareRefresh = Utils.castView(view, R.id.iv_sharedev_share_refresh, "field 'ivSharedevShareRefresh'", ImageView.class);
    ivSharedevShareRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    ShareActivity target = this.target;
    // Nulling target before clearing anything else is what lets a repeated unbind be caught by
    // this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTopBack = null;
    target.tvTopBar = null;
    target.ivTopRightMenu = null;
    target.ivSharedevSharePic = null;
    target.ivSharedevShareRefresh = null;

    ivTopBackView.setOnClickListener(null);
    ivTopBackView = null;
    ivSharedevShareRefreshView.setOnClickListener(null);
    ivSharedevShareRefreshView = null;
  }
}
