/*
 * Binds CountDownActivity's view fields from a root view and routes clicks on four of them to
 * target.onViewClicked. The constructor looks up each view by id, casts it to the field's type and
 * assigns it. Views with click handling are kept in this object's own fields so unbind can detach
 * their listeners. unbind nulls every target field and these references, and it can run only once.
 */
package com.cydavex.alarmhost.accessories.smartsocket;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydavex.utils.widget.formitem.FormItem;
import com.cydavex.wifi.R;

public class CountDownActivity_ViewBinding implements Unbinder {
  /**
   * This is null once unbind has run, and a second unbind checks that.
   */
  private CountDownActivity target;

  /**
   * These four references exist only so unbind can remove the click listeners it set.
   */
  private View ivTopBackView;

  private View ivTopRightMenuView;

  private View tvCountDownStartView;

  private View tvCountDownEndView;

  /**
   * With no root given, the window's decor view is used, so every id must exist somewhere in the
   * activity's layout.
   */
  public CountDownActivity_ViewBinding(CountDownActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CountDownActivity_ViewBinding(final CountDownActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the given description if the id is absent. castView then checks
    // the type before assigning.
    view = Utils.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
    target.ivTopBack = Utils.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    ivTopBackView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before passing the view to
    // onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are looked up and cast in one call and are not kept here.
    target.tvTopBar = Utils.findRequiredViewAsType(source, R.id.tv_top_bar, "field 'tvTopBar'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_top_right_menu, "field 'ivTopRightMenu' and method 'onViewClicked'");
    target.ivTopRightMenu = Utils.castView(view, R.id.iv_top_right_menu, "field 'ivTopRightMenu'", ImageView.class);
    ivTopRightMenuView = view;
    // Clicks on the right menu icon also reach onViewClicked, which has no case for this id, so
    // they do nothing.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAccessoriesSmartsocketCountDownClock = Utils.findRequiredViewAsType(source, R.id.tv_accessories_smartsocket_count_down_clock, "field 'tvAccessoriesSmartsocketCountDownClock'", TextView.class);
    target.formitem1 = Utils.findRequiredViewAsType(source, R.id.formitem1, "field 'formitem1'", FormItem.class);
    target.formitem2 = Utils.findRequiredViewAsType(source, R.id.formitem2, "field 'formitem2'", FormItem.class);
    target.formitem3 = Utils.findRequiredViewAsType(source, R.id.formitem3, "field 'formitem3'", FormItem.class);
    target.formitem4 = Utils.findRequiredViewAsType(source, R.id.formitem4, "field 'formitem4'", FormItem.class);
    target.formitem5 = Utils.findRequiredViewAsType(source, R.id.formitem5, "field 'formitem5'", FormItem.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    // Start and end are the two buttons that refreshButtonView swaps between visible and gone.
    view = Utils.findRequiredView(source, R.id.tv_accessories_smartsocket_count_down_start, "field 'tvAccessoriesSmartsocketCountDownStart' and method 'onViewClicked'");
    target.tvAccessoriesSmartsocketCountDownStart = Utils.castView(view, R.id.tv_accessories_smartsocket_count_down_start, "field 'tvAccessoriesSmartsocketCountDownStart'", TextView.class);
    tvCountDownStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAccessoriesSmartsocketCountDownState = Utils.findRequiredViewAsType(source, R.id.tv_accessories_smartsocket_count_down_state, "field 'tvAccessoriesSmartsocketCountDownState'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_accessories_smartsocket_count_down_end, "field 'tvAccessoriesSmartsocketCountDownEnd' and method 'onViewClicked'");
    target.tvAccessoriesSmartsocketCountDownEnd = Utils.castView(view, R.id.tv_accessories_smartsocket_count_down_end, "field 'tvAccessoriesSmartsocketCountDownEnd'", TextView.class);
    tvCountDownEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
  }

  /**
   * The order matters: the target is captured and cleared first so a repeat call throws
   * IllegalStateException instead of touching nulled fields.
   */
  @Override
  public void unbind() {
    CountDownActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTopBack = null;
    target.tvTopBar = null;
    target.ivTopRightMenu = null;
    target.tvAccessoriesSmartsocketCountDownClock = null;
    target.formitem1 = null;
    target.formitem2 = null;
    target.formitem3 = null;
    target.formitem4 = null;
    target.formitem5 = null;
    target.ll = null;
    target.tvAccessoriesSmartsocketCountDownStart = null;
    target.tvAccessoriesSmartsocketCountDownState = null;
    target.tvAccessoriesSmartsocketCountDownEnd = null;
    target.text1 = null;

    // Removing the listeners drops the click callbacks that refer to the target.
    ivTopBackView.setOnClickListener(null);
    ivTopBackView = null;
    ivTopRightMenuView.setOnClickListener(null);
    ivTopRightMenuView = null;
    tvCountDownStartView.setOnClickListener(null);
    tvCountDownStartView = null;
    tvCountDownEndView.setOnClickListener(null);
    tvCountDownEndView = null;
  }
}
