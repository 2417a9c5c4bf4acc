/*
 * Finds the help screen's views by id under a root view, stores them in the activity's fields, and
 * routes back-arrow clicks to onViewClicked through a debouncing listener. The one-argument
 * constructor uses the window's decor view as that root. unbind clears the fields and detaches the
 * listener; it works only once.
 */
package com.cydavex.alarmhost.mine.permission;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydavex.wifi.R;

public class PermissionHelpAC_ViewBinding implements Unbinder {
  private PermissionHelpAC target;

  /**
   * Holds the back arrow separately so unbind can still remove its listener after the activity
   * field has been set to null.
   */
  private View ivTopBackView;

  public PermissionHelpAC_ViewBinding(PermissionHelpAC target) {
    this(target, target.getWindow().getDecorView());
  }

  public PermissionHelpAC_ViewBinding(final PermissionHelpAC target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is missing from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
    target.ivTopBack = Utils.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    ivTopBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTopBar = Utils.findRequiredViewAsType(source, R.id.tv_top_bar, "field 'tvTopBar'", TextView.class);
    target.ivTopRightMenu = Utils.findRequiredViewAsType(source, R.id.iv_top_right_menu, "field 'ivTopRightMenu'", ImageView.class);
    target.tvTopRightMenu = Utils.findRequiredViewAsType(source, R.id.tv_top_right_menu, "field 'tvTopRightMenu'", TextView.class);
    target.webPermission = Utils.findRequiredViewAsType(source, R.id.web_permission, "field 'webPermission'", WebView.class);
  }

  @Override
  public void unbind() {
    PermissionHelpAC target = this.target;
    // A second unbind call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTopBack = null;
    target.tvTopBar = null;
    target.ivTopRightMenu = null;
    target.tvTopRightMenu = null;
    target.webPermission = null;

    ivTopBackView.setOnClickListener(null);
    ivTopBackView = null;
  }
}
