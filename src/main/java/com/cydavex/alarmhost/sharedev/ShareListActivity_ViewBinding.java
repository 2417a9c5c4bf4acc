/*
 * ButterKnife binding for ShareListActivity. It looks up each required view by ID in the given
 * root, assigns it to the activity's package-visible fields and routes the back, right-menu and
 * share views to onViewClicked. unbind reverses this by nulling every field and detaching the
 * three click listeners.
 */
package com.cydavex.alarmhost.sharedev;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydavex.wifi.R;

public class ShareListActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind. A null value marks the bindings as already cleared.
   */
  private ShareListActivity target;

  /**
   * The views that carry listeners are kept so unbind can remove their listeners.
   */
  private View viewIvTopBack;

  private View viewIvTopRightMenu;

  private View viewTvShare;

  public ShareListActivity_ViewBinding(ShareListActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set when this is constructed.
    this(target, target.getWindow().getDecorView());
  }

  public ShareListActivity_ViewBinding(final ShareListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the ID is absent from the layout. The description string is used
    // in that error message.
    view = Utils.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
    target.ivTopBack = Utils.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    viewIvTopBack = view;
    // A debouncing listener suppresses rapid repeat clicks before forwarding the click to the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTopBar = Utils.findRequiredViewAsType(source, R.id.tv_top_bar, "field 'tvTopBar'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_top_right_menu, "field 'ivTopRightMenu' and method 'onViewClicked'");
    target.ivTopRightMenu = Utils.castView(view, R.id.iv_top_right_menu, "field 'ivTopRightMenu'", ImageView.class);
    viewIvTopRightMenu = view;
    // onViewClicked has no case for this ID, so a tap here is forwarded but does nothing.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSharedevGuestListDevId = Utils.findRequiredViewAsType(source, R.id.tv_sharedev_guestList_devId, "field 'tvSharedevGuestListDevId'", TextView.class);
    target.tvSharedevGuestListShareNum = Utils.findRequiredViewAsType(source, R.id.tv_sharedev_guestList_share_num, "field 'tvSharedevGuestListShareNum'", TextView.class);
    target.tvSharedevGuestListNoShareNum = Utils.findRequiredViewAsType(source, R.id.tv_sharedev_guestList_no_share_num, "field 'tvSharedevGuestListNoShareNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sharedev_guestList_share, "field 'tvSharedevGuestListShare' and method 'onViewClicked'");
    target.tvSharedevGuestListShare = Utils.castView(view, R.id.tv_sharedev_guestList_share, "field 'tvSharedevGuestListShare'", TextView.class);
    viewTvShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.glSecond = Utils.findRequiredViewAsType(source, R.id.gl_second, "field 'glSecond'", ConstraintLayout.class);
    // This ID comes from com.libhttp.R rather than the app's R, so the layout must contain that
    // library's view.
    target.text = Utils.findRequiredViewAsType(source, com.libhttp.R.id.text, "field 'text'", TextView.class);
    target.rvSharedevGuestList = Utils.findRequiredViewAsType(source, R.id.rv_sharedev_guestList, "field 'rvSharedevGuestList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ShareListActivity target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTopBack = null;
    target.tvTopBar = null;
    target.ivTopRightMenu = null;
    target.tvSharedevGuestListDevId = null;
    target.tvSharedevGuestListShareNum = null;
    target.tvSharedevGuestListNoShareNum = null;
    target.tvSharedevGuestListShare = null;
    target.glSecond = null;
    target.text = null;
    target.rvSharedevGuestList = null;

    // Listeners are detached before the references are dropped, so the views no longer call back
    // into the activity.
    viewIvTopBack.setOnClickListener(null);
    viewIvTopBack = null;
    viewIvTopRightMenu.setOnClickListener(null);
    viewIvTopRightMenu = null;
    viewTvShare.setOnClickListener(null);
    viewTvShare = null;
  }
}
