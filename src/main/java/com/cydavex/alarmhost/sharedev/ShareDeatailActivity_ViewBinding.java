/*
 * Finds the share-detail screen's views by id under a root view and writes them into the
 * activity's fields. Three views get a debouncing click listener that passes the clicked view to
 * onViewClicked(View): the back arrow, the right menu icon and the delete text. Each of these is
 * also kept in its own field here. The other views are found and cast in one call each. unbind
 * nulls all twelve activity fields, then detaches the three listeners through the kept views, and
 * throws if called a second time.
 */
package com.cydavex.alarmhost.sharedev;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydavex.utils.widget.formitem.FormItem;
import com.cydavex.wifi.R;

public class ShareDeatailActivity_ViewBinding implements Unbinder {
  private ShareDeatailActivity target;

  /**
   * These three views are kept so unbind can remove their click listeners after the activity's
   * fields have been cleared.
   */
  private View ivTopBackView;

  private View ivTopRightMenuView;

  private View tvSharedevDetailDeleteView;

  public ShareDeatailActivity_ViewBinding(ShareDeatailActivity target) {
    // The window's decor view is the root that every lookup below searches.
    this(target, target.getWindow().getDecorView());
  }

  public ShareDeatailActivity_ViewBinding(final ShareDeatailActivity target, View source) {
    this.target = target;

    View view;
    // Each clickable view is found, then cast to its field type, and then given a listener, so
    // both field and method names appear in the error text.
    view = Utils.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
    target.ivTopBack = Utils.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    ivTopBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every click handler passes the view itself, and onViewClicked chooses what to do from
        // its id.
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
    // The remaining views are found and cast in one step, and a missing id throws with the field
    // name.
    target.txt1 = Utils.findRequiredViewAsType(source, R.id.txt1, "field 'txt1'", TextView.class);
    target.photo = Utils.findRequiredViewAsType(source, R.id.photo, "field 'photo'", ImageView.class);
    target.tvSharedevDetailName1 = Utils.findRequiredViewAsType(source, R.id.tv_sharedev_detail_name1, "field 'tvSharedevDetailName1'", TextView.class);
    target.tvSharedevDetailTime = Utils.findRequiredViewAsType(source, R.id.tv_sharedev_detail_time, "field 'tvSharedevDetailTime'", TextView.class);
    target.gl1 = Utils.findRequiredViewAsType(source, R.id.gl_1, "field 'gl1'", ConstraintLayout.class);
    target.tvSharedevDetailDevName = Utils.findRequiredViewAsType(source, R.id.tv_sharedev_detail_dev_name, "field 'tvSharedevDetailDevName'", TextView.class);
    target.tvSharedevDetailId2 = Utils.findRequiredViewAsType(source, R.id.tv_sharedev_detail_id2, "field 'tvSharedevDetailId2'", TextView.class);
    // The delete text is the only clickable view in the body; the other two are in the top bar.
    view = Utils.findRequiredView(source, R.id.tv_sharedev_detail_delete, "field 'tvSharedevDetailDelete' and method 'onViewClicked'");
    target.tvSharedevDetailDelete = Utils.castView(view, R.id.tv_sharedev_detail_delete, "field 'tvSharedevDetailDelete'", TextView.class);
    tvSharedevDetailDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The permission form item gets no listener here; ShareDeatailActivity sets its option
    // listener in initComponent.
    target.formitemShare = Utils.findRequiredViewAsType(source, R.id.formitem_share, "field 'formitemShare'", FormItem.class);
  }

  @Override
  public void unbind() {
    ShareDeatailActivity target = this.target;
    // target is set to null before the fields are cleared, so a repeated call fails at once
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTopBack = null;
    target.tvTopBar = null;
    target.ivTopRightMenu = null;
    target.txt1 = null;
    target.photo = null;
    target.tvSharedevDetailName1 = null;
    target.tvSharedevDetailTime = null;
    target.gl1 = null;
    target.tvSharedevDetailDevName = null;
    target.tvSharedevDetailId2 = null;
    target.tvSharedevDetailDelete = null;
    target.formitemShare = null;

    // Listeners are removed through the kept views because the activity's fields are already null
    // at this point.
    ivTopBackView.setOnClickListener(null);
    ivTopBackView = null;
    ivTopRightMenuView.setOnClickListener(null);
    ivTopRightMenuView = null;
    tvSharedevDetailDeleteView.setOnClickListener(null);
    tvSharedevDetailDeleteView = null;
  }
}
