/*
 * Looks up an AlarmPhoneActivity's back icon, title text, top-right menu icon and recycler list
 * under a source view and stores them in the activity's fields. It also puts a debounced click
 * handler on the menu icon that calls the activity's no-argument onViewClicked. unbind undoes all
 * of this and works only once per binding.
 */
package com.cydavex.alarmhost.devsetting.alarm;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydavex.wifi.R;

public class AlarmPhoneActivity_ViewBinding implements Unbinder {
  private AlarmPhoneActivity target;

  /**
   * Keeps the menu icon so unbind can take off its click listener.
   */
  private View view7f09019a;

  public AlarmPhoneActivity_ViewBinding(AlarmPhoneActivity target) {
    // Searches the window's decor view, so this must run after the activity has set its content
    // view.
    this(target, target.getWindow().getDecorView());
  }

  public AlarmPhoneActivity_ViewBinding(final AlarmPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.ivTopBack = Utils.findRequiredViewAsType(source, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    target.tvTopBar = Utils.findRequiredViewAsType(source, R.id.tv_top_bar, "field 'tvTopBar'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_top_right_menu, "field 'ivTopRightMenu' and method 'onViewClicked'");
    target.ivTopRightMenu = Utils.castView(view, R.id.iv_top_right_menu, "field 'ivTopRightMenu'", ImageView.class);
    view7f09019a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.rvAlarmDevsetAlarmAlarmphone = Utils.findRequiredViewAsType(source, R.id.rv_alarm_devset_alarm_alarmphone, "field 'rvAlarmDevsetAlarmAlarmphone'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AlarmPhoneActivity target = this.target;
    // The first unbind sets target to null, so a second call throws here before it touches
    // released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTopBack = null;
    target.tvTopBar = null;
    target.ivTopRightMenu = null;
    target.rvAlarmDevsetAlarmAlarmphone = null;

    view7f09019a.setOnClickListener(null);
    view7f09019a = null;
  }
}
