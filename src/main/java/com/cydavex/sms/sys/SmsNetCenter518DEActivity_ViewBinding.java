/*
 * Connects the SMS network-centre activity's fields to views in its layout and routes clicks on
 * the back icon and the send-SMS text view to the activity's onViewClicked. The constructor finds
 * each view by id through Utils, which fails if a required view is missing. It keeps the two
 * clickable views in its own fields so that unbind can detach their listeners after it nulls the
 * activity's fields. unbind works only once.
 */
package com.cydavex.sms.sys;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydavex.wifi.R;

public class SmsNetCenter518DEActivity_ViewBinding implements Unbinder {
  private SmsNetCenter518DEActivity target;

  private View ivTopBackView;

  private View tvSmsSendSms01View;

  /**
   * Searches from the window's decor view, so the activity must already have set its content view.
   */
  public SmsNetCenter518DEActivity_ViewBinding(SmsNetCenter518DEActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SmsNetCenter518DEActivity_ViewBinding(final SmsNetCenter518DEActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string names the field and method in the error thrown when the id is not
    // found.
    view = Utils.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
    target.ivTopBack = Utils.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    ivTopBackView = view;
    // The debouncing listener ignores a click that follows another too quickly, so a double tap
    // calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTopBar = Utils.findRequiredViewAsType(source, R.id.tv_top_bar, "field 'tvTopBar'", TextView.class);
    target.ivTopRightMenu = Utils.findRequiredViewAsType(source, R.id.iv_top_right_menu, "field 'ivTopRightMenu'", ImageView.class);
    target.tvTopRightMenu = Utils.findRequiredViewAsType(source, R.id.tv_top_right_menu, "field 'tvTopRightMenu'", TextView.class);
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
    SmsNetCenter518DEActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of touching cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTopBack = null;
    target.tvTopBar = null;
    target.ivTopRightMenu = null;
    target.tvTopRightMenu = null;
    target.tvSmsSendSms01 = null;

    // Listeners are removed through the kept view references, because the activity's fields were
    // just set to null.
    ivTopBackView.setOnClickListener(null);
    ivTopBackView = null;
    tvSmsSendSms01View.setOnClickListener(null);
    tvSmsSendSms01View = null;
  }
}
