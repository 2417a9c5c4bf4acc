/*
 * Binds GuestListActivity's header, counters, guest list and share button to its fields, and
 * routes clicks on the back icon and the share button to onViewClicked. Lookups search under the
 * window's decor view unless a root is passed, so the content view must already be set. unbind
 * nulls the fields, removes both listeners and may run only once.
 */
package com.cydavex.ipc.sharedev;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydavex.wifi.R;

public class GuestListActivity_ViewBinding implements Unbinder {
  private GuestListActivity target;

  /**
   * The back icon and the share button, kept so unbind can remove their listeners.
   */
  private View view706;

  private View view5e7;

  public GuestListActivity_ViewBinding(GuestListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GuestListActivity_ViewBinding(final GuestListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
    target.ivTopBack = Utils.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    view706 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTopBar = Utils.findRequiredViewAsType(source, R.id.tv_top_bar, "field 'tvTopBar'", TextView.class);
    target.ivTopRightMenu = Utils.findRequiredViewAsType(source, R.id.iv_top_right_menu, "field 'ivTopRightMenu'", ImageView.class);
    target.tvSharedevGuestListDevId = Utils.findRequiredViewAsType(source, R.id.tv_sharedev_guestList_devId, "field 'tvSharedevGuestListDevId'", TextView.class);
    target.tvSharedevGuestListShareNum = Utils.findRequiredViewAsType(source, R.id.tv_sharedev_guestList_share_num, "field 'tvSharedevGuestListShareNum'", TextView.class);
    target.tvSharedevGuestListNoShareNum = Utils.findRequiredViewAsType(source, R.id.tv_sharedev_guestList_no_share_num, "field 'tvSharedevGuestListNoShareNum'", TextView.class);
    target.glSecond = Utils.findRequiredViewAsType(source, R.id.gl_second, "field 'glSecond'", ConstraintLayout.class);
    // This id comes from the R class of the com.libhttp package, not the app's own, so that module
    // must define it and the layout must use it.
    target.text = Utils.findRequiredViewAsType(source, com.libhttp.R.id.text, "field 'text'", TextView.class);
    target.rvSharedevGuestList = Utils.findRequiredViewAsType(source, R.id.rv_sharedev_guestList, "field 'rvSharedevGuestList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_sharedev_guestList_share, "field 'tvSharedevGuestListShare' and method 'onViewClicked'");
    target.tvSharedevGuestListShare = Utils.castView(view, R.id.tv_sharedev_guestList_share, "field 'tvSharedevGuestListShare'", TextView.class);
    view5e7 = view;
    // Debounced, so a rapid double tap on share starts ShareActivity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GuestListActivity target = this.target;
    // Stops a second unbind after the fields and listeners are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTopBack = null;
    target.tvTopBar = null;
    target.ivTopRightMenu = null;
    target.tvSharedevGuestListDevId = null;
    target.tvSharedevGuestListShareNum = null;
    target.tvSharedevGuestListNoShareNum = null;
    target.glSecond = null;
    target.text = null;
    target.rvSharedevGuestList = null;
    target.tvSharedevGuestListShare = null;

    // Removing the listeners means these views no longer reference the activity captured inside
    // them.
    view706.setOnClickListener(null);
    view706 = null;
    view5e7.setOnClickListener(null);
    view5e7 = null;
  }
}
