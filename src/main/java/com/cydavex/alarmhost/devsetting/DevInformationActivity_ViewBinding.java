/*
 * Binds the activity's view fields from its layout by id and clears them again in unbind. Each
 * field declared with @BindView in the activity gets exactly one assignment in the constructor and
 * one null in unbind, so the two lists must change together when a bound view is added or removed.
 */
package com.cydavex.alarmhost.devsetting;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydavex.utils.widget.RecyclerView4ScrollView;
import com.cydavex.utils.widget.formitem.FormItem;
import com.cydavex.wifi.R;

public class DevInformationActivity_ViewBinding implements Unbinder {
  private DevInformationActivity target;

  /**
   * Uses the activity window's decor view as the root for every lookup.
   */
  public DevInformationActivity_ViewBinding(DevInformationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DevInformationActivity_ViewBinding(DevInformationActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing from the layout or the view is not of the
    // given type; the quoted field name appears in that error.
    target.tvTopBar = Utils.findRequiredViewAsType(source, R.id.tv_top_bar, "field 'tvTopBar'", TextView.class);
    target.formitem1 = Utils.findRequiredViewAsType(source, R.id.formitem1, "field 'formitem1'", FormItem.class);
    target.formitem2 = Utils.findRequiredViewAsType(source, R.id.formitem2, "field 'formitem2'", FormItem.class);
    target.rvAlarmDevsetInformation = Utils.findRequiredViewAsType(source, R.id.rv_alarm_devset_information, "field 'rvAlarmDevsetInformation'", RecyclerView4ScrollView.class);
    target.rvDevSysQuery = Utils.findRequiredViewAsType(source, R.id.rv_dev_sys_query, "field 'rvDevSysQuery'", RecyclerView4ScrollView.class);
    target.formitem3 = Utils.findRequiredViewAsType(source, R.id.formitem3, "field 'formitem3'", FormItem.class);
    target.formitemAc = Utils.findRequiredViewAsType(source, R.id.formitem_ac, "field 'formitemAc'", FormItem.class);
    target.formitemBattery = Utils.findRequiredViewAsType(source, R.id.formitem_battery, "field 'formitemBattery'", FormItem.class);
    target.formitemVoltage = Utils.findRequiredViewAsType(source, R.id.formitem_voltage, "field 'formitemVoltage'", FormItem.class);
    target.formitemSignal = Utils.findRequiredViewAsType(source, R.id.formitem_signal, "field 'formitemSignal'", FormItem.class);
    target.formitemTemperature = Utils.findRequiredViewAsType(source, R.id.formitem_temperature, "field 'formitemTemperature'", FormItem.class);
    target.ll518DE = Utils.findRequiredViewAsType(source, R.id.ll_518DE, "field 'll518DE'", LinearLayout.class);
    target.formitemCcid = Utils.findRequiredViewAsType(source, R.id.formitem_ccid, "field 'formitemCcid'", FormItem.class);
    target.formitemQrcode = Utils.findRequiredViewAsType(source, R.id.formitem_qrcode, "field 'formitemQrcode'", FormItem.class);
  }

  @Override
  public void unbind() {
    DevInformationActivity target = this.target;
    // The target is cleared before the fields, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting each field to null drops the activity's references to its views.
    target.tvTopBar = null;
    target.formitem1 = null;
    target.formitem2 = null;
    target.rvAlarmDevsetInformation = null;
    target.rvDevSysQuery = null;
    target.formitem3 = null;
    target.formitemAc = null;
    target.formitemBattery = null;
    target.formitemVoltage = null;
    target.formitemSignal = null;
    target.formitemTemperature = null;
    target.ll518DE = null;
    target.formitemCcid = null;
    target.formitemQrcode = null;
  }
}
