/*
 * Connects AlarmWithPictrueActivity's annotated fields to its layout views and routes clicks on
 * the close-buzzer, watch-now and close buttons to its single onViewClicked, which branches on the
 * view id. Each of the three clickable views is kept in its own field so unbind can remove its
 * listener. unbind clears the activity's fields first and throws if it is called again.
 */
package com.cydavex.ipc.device.alarm;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydavex.wifi.R;

public class AlarmWithPictrueActivity_ViewBinding implements Unbinder {
  private AlarmWithPictrueActivity target;

  private View closebuzzerView;

  private View watchnowView;

  private View closeView;

  public AlarmWithPictrueActivity_ViewBinding(AlarmWithPictrueActivity target) {
    // Lookups start from the decor view, so setContentView must have run before binding.
    this(target, target.getWindow().getDecorView());
  }

  public AlarmWithPictrueActivity_ViewBinding(final AlarmWithPictrueActivity target, View source) {
    this.target = target;

    // Each required lookup fails, naming the quoted field, when the id is missing from the layout
    // or the view has another type.
    target.tvDeviceAlarmTitle = Utils.findRequiredViewAsType(source, R.id.tv_device_alarm_title, "field 'tvDeviceAlarmTitle'", TextView.class);
    target.ivDeviceAlarmImage = Utils.findRequiredViewAsType(source, R.id.iv_device_alarm_image, "field 'ivDeviceAlarmImage'", ImageView.class);
    target.tvDeviceAlarmType = Utils.findRequiredViewAsType(source, R.id.tv_device_alarm_type, "field 'tvDeviceAlarmType'", TextView.class);
    target.ivDeviceAlarmPicture = Utils.findRequiredViewAsType(source, R.id.iv_device_alarm_picture, "field 'ivDeviceAlarmPicture'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_device_alarm_closebuzzer, "field 'tvDeviceAlarmClosebuzzer' and method 'onViewClicked'");
    target.tvDeviceAlarmClosebuzzer = Utils.castView(view, R.id.tv_device_alarm_closebuzzer, "field 'tvDeviceAlarmClosebuzzer'", TextView.class);
    closebuzzerView = view;
    // The debouncing listener passes the clicked view on, so onViewClicked can tell the three
    // buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_device_alarm_watchnow, "field 'tvDeviceAlarmWatchnow' and method 'onViewClicked'");
    target.tvDeviceAlarmWatchnow = Utils.castView(view, R.id.tv_device_alarm_watchnow, "field 'tvDeviceAlarmWatchnow'", TextView.class);
    watchnowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_device_alarm_close, "field 'tvDeviceAlarmClose' and method 'onViewClicked'");
    target.tvDeviceAlarmClose = Utils.castView(view, R.id.tv_device_alarm_close, "field 'tvDeviceAlarmClose'", TextView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AlarmWithPictrueActivity target = this.target;
    // A null target marks the binding as already unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDeviceAlarmTitle = null;
    target.ivDeviceAlarmImage = null;
    target.tvDeviceAlarmType = null;
    target.ivDeviceAlarmPicture = null;
    target.tvDeviceAlarmClosebuzzer = null;
    target.tvDeviceAlarmWatchnow = null;
    target.tvDeviceAlarmClose = null;

    // Listeners are detached so the kept views no longer call back into the activity.
    closebuzzerView.setOnClickListener(null);
    closebuzzerView = null;
    watchnowView.setOnClickListener(null);
    watchnowView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
