/*
 * Connects SmsRfidActivity to its layout. The constructor looks up the title text and the RFID
 * card block into the activity's fields, and it routes clicks on the three send views to
 * onViewClicked. unbind undoes all of this by clearing the fields and listeners, and it may run
 * only once.
 */
package com.cydavex.sms.arm;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydavex.wifi.R;

public class SmsRfidActivity_ViewBinding implements Unbinder {
  private SmsRfidActivity target;
  private View sendSms01View;
  private View sendSms02View;
  private View sendSms03View;

  public SmsRfidActivity_ViewBinding(SmsRfidActivity target) {
    // With no explicit root view, the search runs over the whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SmsRfidActivity_ViewBinding(final SmsRfidActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.tvTopBar = Utils.findRequiredViewAsType(source, R.id.tv_top_bar, "field 'tvTopBar'", TextView.class);
    target.llRfidCard = Utils.findRequiredViewAsType(source, R.id.ll_rfid_card, "field 'llRfidCard'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_sms_send_sms01, "method 'onViewClicked'");
    sendSms01View = view;
    // The debouncing listener lets only one of several rapid taps through to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sms_send_sms02, "method 'onViewClicked'");
    sendSms02View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sms_send_sms03, "method 'onViewClicked'");
    sendSms03View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SmsRfidActivity target = this.target;
    // A second unbind call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopBar = null;
    target.llRfidCard = null;

    // The three views are kept so that their listeners can be removed here, which releases the
    // activity reference those listeners capture.
    sendSms01View.setOnClickListener(null);
    sendSms01View = null;
    sendSms02View.setOnClickListener(null);
    sendSms02View = null;
    sendSms03View.setOnClickListener(null);
    sendSms03View = null;
  }
}
