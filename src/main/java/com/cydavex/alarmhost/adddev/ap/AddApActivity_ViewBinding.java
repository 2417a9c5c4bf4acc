/*
 * Binds the views of AddApActivity to its fields. Each view is looked up by id in a source view,
 * the window's decor view by default, and cast to the field's declared type. The five clickable
 * views get click listeners that forward to onViewClicked. unbind nulls every field and detaches
 * those listeners; it can run only once, and a second call throws IllegalStateException.
 */
package com.cydavex.alarmhost.adddev.ap;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cydavex.wifi.R;

public class AddApActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null here marks the bindings as cleared.
   */
  private AddApActivity target;

  /**
   * The clickable views are kept here so unbind can remove their listeners after the activity's
   * fields are already null.
   */
  private View ivTopBackView;
  private View tvBigCancelView;
  private View tvBigNextView;
  private View tvLitttleCancelView;
  private View tvLittleRetryView;

  public AddApActivity_ViewBinding(AddApActivity target) {
    // Looks up views in the decor view, so the activity must have called setContentView first, as
    // AddApActivity.onCreate does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  public AddApActivity_ViewBinding(final AddApActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is not in the layout. The description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
    target.ivTopBack = Utils.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    ivTopBackView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so rapid taps do not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are found and cast in a single step, and the lookup fails with
    // a named error when a view is absent or of the wrong type.
    target.tvTopBar = Utils.findRequiredViewAsType(source, R.id.tv_top_bar, "field 'tvTopBar'", TextView.class);
    target.ivTopRightMenu = Utils.findRequiredViewAsType(source, R.id.iv_top_right_menu, "field 'ivTopRightMenu'", ImageView.class);
    target.tvTopRightMenu = Utils.findRequiredViewAsType(source, R.id.tv_top_right_menu, "field 'tvTopRightMenu'", TextView.class);
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    target.aivAdddevWifiConnect = Utils.findRequiredViewAsType(source, R.id.aiv_adddev_wifi_connect, "field 'aivAdddevWifiConnect'", SimpleDraweeView.class);
    view = Utils.findRequiredView(source, R.id.tv_big_cancel, "field 'tvBigCancel' and method 'onViewClicked'");
    target.tvBigCancel = Utils.castView(view, R.id.tv_big_cancel, "field 'tvBigCancel'", TextView.class);
    tvBigCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_big_next, "field 'tvBigNext' and method 'onViewClicked'");
    target.tvBigNext = Utils.castView(view, R.id.tv_big_next, "field 'tvBigNext'", TextView.class);
    tvBigNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_litttle_cancel, "field 'tvLitttleCancel' and method 'onViewClicked'");
    target.tvLitttleCancel = Utils.castView(view, R.id.tv_litttle_cancel, "field 'tvLitttleCancel'", TextView.class);
    tvLitttleCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_little_retry, "field 'tvLittleRetry' and method 'onViewClicked'");
    target.tvLittleRetry = Utils.castView(view, R.id.tv_little_retry, "field 'tvLittleRetry'", TextView.class);
    tvLittleRetryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivLinkResultIcon = Utils.findRequiredViewAsType(source, R.id.iv_link_result_icon, "field 'ivLinkResultIcon'", ImageView.class);
    target.tvLinkResultTxt = Utils.findRequiredViewAsType(source, R.id.tv_link_result_txt, "field 'tvLinkResultTxt'", TextView.class);
    target.llResult = Utils.findRequiredViewAsType(source, R.id.ll_result, "field 'llResult'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AddApActivity target = this.target;
    // Guards against a second unbind, since the fields and listeners are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTopBack = null;
    target.tvTopBar = null;
    target.ivTopRightMenu = null;
    target.tvTopRightMenu = null;
    target.text1 = null;
    target.aivAdddevWifiConnect = null;
    target.tvBigCancel = null;
    target.tvBigNext = null;
    target.tvLitttleCancel = null;
    target.tvLittleRetry = null;
    target.ivLinkResultIcon = null;
    target.tvLinkResultTxt = null;
    target.llResult = null;

    // Removing the listeners lets the views stop referencing the activity through the captured
    // target.
    ivTopBackView.setOnClickListener(null);
    ivTopBackView = null;
    tvBigCancelView.setOnClickListener(null);
    tvBigCancelView = null;
    tvBigNextView.setOnClickListener(null);
    tvBigNextView = null;
    tvLitttleCancelView.setOnClickListener(null);
    tvLitttleCancelView = null;
    tvLittleRetryView.setOnClickListener(null);
    tvLittleRetryView = null;
  }
}
