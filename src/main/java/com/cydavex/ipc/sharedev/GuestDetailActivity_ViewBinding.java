/*
 * Binds the views of a guest-detail screen to fields of a GuestDetailActivity and routes clicks on
 * four of them to its onViewClicked method. The constructor finds each view by resource id under a
 * root view, checks its type and stores it directly into the activity's package-visible fields.
 * Views that also take clicks are kept in private fields as well. unbind reverses both steps, so
 * it runs once, after construction, and the activity must not use the bound fields afterward.
 */
package com.cydavex.ipc.sharedev;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydavex.utils.widget.RecyclerView4ScrollView;
import com.cydavex.wifi.R;

public class GuestDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also makes a second unbind call fail.
   */
  private GuestDetailActivity target;

  /**
   * Kept only so unbind can remove the back icon's click listener; the other three view fields do
   * the same for their views.
   */
  private View view706;

  private View view5f5;

  private View view6bc;

  private View view2a6;

  public GuestDetailActivity_ViewBinding(GuestDetailActivity target) {
    // Searches under the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public GuestDetailActivity_ViewBinding(final GuestDetailActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the error thrown when the id is missing from the
    // layout, so a missing view fails here instead of later as a null field.
    view = Utils.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
    target.ivTopBack = Utils.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    view706 = view;
    // The debouncing listener drops clicks that come too soon after an earlier one, so a fast
    // double tap reaches onViewClicked once. The clicked view is passed on, so the activity can
    // tell the four sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Type-checked lookups without a listener; unbind only has to null these fields.
    target.tvTopBar = Utils.findRequiredViewAsType(source, R.id.tv_top_bar, "field 'tvTopBar'", TextView.class);
    target.ivTopRightMenu = Utils.findRequiredViewAsType(source, R.id.iv_top_right_menu, "field 'ivTopRightMenu'", ImageView.class);
    target.txt1 = Utils.findRequiredViewAsType(source, R.id.txt1, "field 'txt1'", TextView.class);
    target.photo = Utils.findRequiredViewAsType(source, R.id.photo, "field 'photo'", ImageView.class);
    target.tvSharedevDetailName1 = Utils.findRequiredViewAsType(source, R.id.tv_sharedev_detail_name1, "field 'tvSharedevDetailName1'", TextView.class);
    target.gl1 = Utils.findRequiredViewAsType(source, R.id.gl_1, "field 'gl1'", ConstraintLayout.class);
    target.tvSharedevDetailName2 = Utils.findRequiredViewAsType(source, R.id.tv_sharedev_detail_name2, "field 'tvSharedevDetailName2'", TextView.class);
    target.tvSharedevDetailId2 = Utils.findRequiredViewAsType(source, R.id.tv_sharedev_detail_id2, "field 'tvSharedevDetailId2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sharedev_detail_delete, "field 'tvSharedevDetailDelete' and method 'onViewClicked'");
    target.tvSharedevDetailDelete = Utils.castView(view, R.id.tv_sharedev_detail_delete, "field 'tvSharedevDetailDelete'", TextView.class);
    view5f5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSharedevDetailTime = Utils.findRequiredViewAsType(source, R.id.tv_sharedev_detail_time, "field 'tvSharedevDetailTime'", TextView.class);
    target.rvGuestPermission = Utils.findRequiredViewAsType(source, R.id.rv_guest_permission, "field 'rvGuestPermission'", RecyclerView4ScrollView.class);
    view = Utils.findRequiredView(source, R.id.tv_sharedev_detail_permission_set, "field 'tvSharedevDetailPermissionSet' and method 'onViewClicked'");
    target.tvSharedevDetailPermissionSet = Utils.castView(view, R.id.tv_sharedev_detail_permission_set, "field 'tvSharedevDetailPermissionSet'", TextView.class);
    view6bc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sharedev_detail_edit_name, "field 'ivSharedevDetailEditName' and method 'onViewClicked'");
    target.ivSharedevDetailEditName = Utils.castView(view, R.id.iv_sharedev_detail_edit_name, "field 'ivSharedevDetailEditName'", ImageView.class);
    view2a6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GuestDetailActivity target = this.target;
    // A second call fails here instead of touching listeners that are already removed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTopBack = null;
    target.tvTopBar = null;
    target.ivTopRightMenu = null;
    target.txt1 = null;
    target.photo = null;
    target.tvSharedevDetailName1 = null;
    target.gl1 = null;
    target.tvSharedevDetailName2 = null;
    target.tvSharedevDetailId2 = null;
    target.tvSharedevDetailDelete = null;
    target.tvSharedevDetailTime = null;
    target.rvGuestPermission = null;
    target.tvSharedevDetailPermissionSet = null;
    target.ivSharedevDetailEditName = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so these views
    // stop referencing it.
    view706.setOnClickListener(null);
    view706 = null;
    view5f5.setOnClickListener(null);
    view5f5 = null;
    view6bc.setOnClickListener(null);
    view6bc = null;
    view2a6.setOnClickListener(null);
    view2a6 = null;
  }
}
