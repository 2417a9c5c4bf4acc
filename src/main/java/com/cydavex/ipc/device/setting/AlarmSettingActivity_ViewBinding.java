/*
 * Binds AlarmSettingActivity's top bar, text and form-item views to its fields and sends clicks on
 * the back and refresh icons to its onViewClicked. The constructor looks up every view from the
 * root and fails at once if an id is missing or has the wrong type. unbind nulls the fields and
 * detaches both listeners, and it may run only once.
 */
package com.cydavex.ipc.device.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydavex.utils.addbar.AddBar;
import com.cydavex.utils.widget.formitem.FormItem;
import com.cydavex.wifi.R;

public class AlarmSettingActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a second unbind sees null and throws.
   */
  private AlarmSettingActivity target;

  /**
   * Kept so unbind can detach the listeners after the activity's fields have been nulled.
   */
  private View ivTopBackClick;

  private View ivTopRightMenuClick;

  public AlarmSettingActivity_ViewBinding(AlarmSettingActivity target) {
    // Looks views up from the window's decor view, so setContentView must run first, as onCreate
    // does before calling ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  public AlarmSettingActivity_ViewBinding(final AlarmSettingActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
    target.ivTopBack = Utils.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    ivTopBackClick = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous one is handled, so a
    // double tap on refresh does not send the queries twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTopBar = Utils.findRequiredViewAsType(source, R.id.tv_top_bar, "field 'tvTopBar'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_top_right_menu, "field 'ivTopRightMenu' and method 'onViewClicked'");
    target.ivTopRightMenu = Utils.castView(view, R.id.iv_top_right_menu, "field 'ivTopRightMenu'", ImageView.class);
    ivTopRightMenuClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvDeviceSetAlarmsetPushCount = Utils.findRequiredViewAsType(source, R.id.tv_device_set_alarmset_push_count, "field 'tvDeviceSetAlarmsetPushCount'", TextView.class);
    target.llDeviceSetAlarmsetPushCount = Utils.findRequiredViewAsType(source, R.id.ll_device_set_alarmset_push_count, "field 'llDeviceSetAlarmsetPushCount'", LinearLayout.class);
    target.addBarParent = Utils.findRequiredViewAsType(source, R.id.add_bar_parent, "field 'addBarParent'", LinearLayout.class);
    // The add bar and form items get no click listener here; AlarmSettingActivity attaches its own
    // listeners to them in initUI.
    target.addBar = Utils.findRequiredViewAsType(source, R.id.add_bar, "field 'addBar'", AddBar.class);
    target.formitemMotionSens = Utils.findRequiredViewAsType(source, R.id.formitem_Motion_Sens, "field 'formitemMotionSens'", FormItem.class);
    target.formitemMoveSenseSwitch = Utils.findRequiredViewAsType(source, R.id.formitem_moveSense_switch, "field 'formitemMoveSenseSwitch'", FormItem.class);
    target.formitemAlarmBuzzer = Utils.findRequiredViewAsType(source, R.id.formitem_Alarm_Buzzer, "field 'formitemAlarmBuzzer'", FormItem.class);
    target.formitemAlarmSetSwitch = Utils.findRequiredViewAsType(source, R.id.formitem_alarmSet_switch, "field 'formitemAlarmSetSwitch'", FormItem.class);
  }

  @Override
  public void unbind() {
    AlarmSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTopBack = null;
    target.tvTopBar = null;
    target.ivTopRightMenu = null;
    target.tvDeviceSetAlarmsetPushCount = null;
    target.llDeviceSetAlarmsetPushCount = null;
    target.addBarParent = null;
    target.addBar = null;
    target.formitemMotionSens = null;
    target.formitemMoveSenseSwitch = null;
    target.formitemAlarmBuzzer = null;
    target.formitemAlarmSetSwitch = null;

    // Detaching the listeners removes the views' references to the activity through the anonymous
    // listener classes.
    ivTopBackClick.setOnClickListener(null);
    ivTopBackClick = null;
    ivTopRightMenuClick.setOnClickListener(null);
    ivTopRightMenuClick = null;
  }
}
