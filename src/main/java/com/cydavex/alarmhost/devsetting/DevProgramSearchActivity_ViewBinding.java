/*
 * Connects DevProgramSearchActivity to its layout. Six views are found by id and written into the
 * activity's fields, and the back button, the right-menu icon and the send button each get a click
 * listener that forwards to onViewClicked. The three clickable views are also kept in this object
 * so unbind can detach their listeners after clearing the activity's fields. The binding holds the
 * activity until unbind, which may run only once.
 */
package com.cydavex.alarmhost.devsetting;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydavex.utils.widget.formitem.FormItem;
import com.cydavex.wifi.R;

public class DevProgramSearchActivity_ViewBinding implements Unbinder {
  private DevProgramSearchActivity target;

  /**
   * Kept only so unbind can remove the listener set on this view.
   */
  private View ivTopBackView;

  private View ivTopRightMenuView;

  private View tvSmsSendSms01View;

  public DevProgramSearchActivity_ViewBinding(DevProgramSearchActivity target) {
    // Without an explicit root, the lookup starts at the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public DevProgramSearchActivity_ViewBinding(final DevProgramSearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, and the quoted text names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
    target.ivTopBack = Utils.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    ivTopBackView = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession, so a fast
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    target.formitem1 = Utils.findRequiredViewAsType(source, R.id.formitem1, "field 'formitem1'", FormItem.class);
    target.formitem2 = Utils.findRequiredViewAsType(source, R.id.formitem2, "field 'formitem2'", FormItem.class);
    view = Utils.findRequiredView(source, R.id.tv_sms_send_sms01, "field 'tvSmsSendSms01' and method 'onViewClicked'");
    target.tvSmsSendSms01 = Utils.castView(view, R.id.tv_sms_send_sms01, "field 'tvSmsSendSms01'", TextView.class);
    tvSmsSendSms01View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DevProgramSearchActivity target = this.target;
    // Calling unbind a second time throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTopBack = null;
    target.tvTopBar = null;
    target.ivTopRightMenu = null;
    target.formitem1 = null;
    target.formitem2 = null;
    target.tvSmsSendSms01 = null;

    // Removing the listeners ends the views' hold on the activity, since each listener captures
    // target.
    ivTopBackView.setOnClickListener(null);
    ivTopBackView = null;
    ivTopRightMenuView.setOnClickListener(null);
    ivTopRightMenuView = null;
    tvSmsSendSms01View.setOnClickListener(null);
    tvSmsSendSms01View = null;
  }
}
