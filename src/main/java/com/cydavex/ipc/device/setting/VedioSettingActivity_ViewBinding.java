/*
 * Connects a VedioSettingActivity to its layout by finding each required view in a source view,
 * casting it to the field's type and assigning it to the activity. The back button, refresh menu
 * button and SD-card format text also get debouncing click listeners that forward to
 * onViewClicked. Their views are kept in view7f09005a, view7f090093 and view7f090159. unbind
 * clears every assigned field and those listeners; a second call throws IllegalStateException.
 */
package com.cydavex.ipc.device.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydavex.utils.widget.formitem.FormItem;
import com.cydavex.wifi.R;

public class VedioSettingActivity_ViewBinding implements Unbinder {
  private VedioSettingActivity target;

  private View view7f09005a;

  private View view7f090093;

  /**
   * Holds the SD-card format text so unbind can detach its listener; the other two view fields do
   * the same for the back and menu buttons.
   */
  private View view7f090159;

  public VedioSettingActivity_ViewBinding(VedioSettingActivity target) {
    // Binds against the window's decor view, so the layout must be set first; VedioSettingActivity
    // calls setContentView before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  public VedioSettingActivity_ViewBinding(final VedioSettingActivity target, View source) {
    this.target = target;

    View view;
    // Views that have both a field and a click handler are found with findRequiredView and then
    // cast, so the same View can be kept for unbind. Views with only a field use
    // findRequiredViewAsType in one step.
    view = Utils.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
    target.ivTopBack = Utils.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    view7f09005a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTopBar = Utils.findRequiredViewAsType(source, R.id.tv_top_bar, "field 'tvTopBar'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_top_right_menu, "field 'ivTopRightMenu' and method 'onViewClicked'");
    target.ivTopRightMenu = Utils.castView(view, R.id.iv_top_right_menu, "field 'ivTopRightMenu'", ImageView.class);
    view7f090093 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The format text is bound as a click target as well; its clicks lead to the SD-card format
    // confirmation dialog.
    view = Utils.findRequiredView(source, R.id.tv_device_set_vedio_format_sd_card, "field 'tvDeviceSetVedioFormatSdCard' and method 'onViewClicked'");
    target.tvDeviceSetVedioFormatSdCard = Utils.castView(view, R.id.tv_device_set_vedio_format_sd_card, "field 'tvDeviceSetVedioFormatSdCard'", TextView.class);
    view7f090159 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.formitemVedioQuality = Utils.findRequiredViewAsType(source, R.id.formitem_vedioQuality, "field 'formitemVedioQuality'", FormItem.class);
    target.formitemMemoryCapacity = Utils.findRequiredViewAsType(source, R.id.formitem_memoryCapacity, "field 'formitemMemoryCapacity'", FormItem.class);
    target.formitemSurplusCapacity = Utils.findRequiredViewAsType(source, R.id.formitem_surplus_capacity, "field 'formitemSurplusCapacity'", FormItem.class);
    target.formitemVideoSwitch = Utils.findRequiredViewAsType(source, R.id.formitem_video_Switch, "field 'formitemVideoSwitch'", FormItem.class);
    target.formitemVideoDuration = Utils.findRequiredViewAsType(source, R.id.formitem_video_Duration, "field 'formitemVideoDuration'", FormItem.class);
    target.formitemVedioTimingy = Utils.findRequiredViewAsType(source, R.id.formitem_vedio_Timingy, "field 'formitemVedioTimingy'", FormItem.class);
    target.formitemVedioType = Utils.findRequiredViewAsType(source, R.id.formitem_vedio_Type, "field 'formitemVedioType'", FormItem.class);
    // txt1 must exist in the layout like every other bound view, or binding throws.
    target.txt1 = Utils.findRequiredViewAsType(source, R.id.txt1, "field 'txt1'", TextView.class);
  }

  @Override
  public void unbind() {
    VedioSettingActivity target = this.target;
    // Checking and clearing target makes unbind usable only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTopBack = null;
    target.tvTopBar = null;
    target.ivTopRightMenu = null;
    target.tvDeviceSetVedioFormatSdCard = null;
    target.formitemVedioQuality = null;
    target.formitemMemoryCapacity = null;
    target.formitemSurplusCapacity = null;
    target.formitemVideoSwitch = null;
    target.formitemVideoDuration = null;
    target.formitemVedioTimingy = null;
    target.formitemVedioType = null;
    target.txt1 = null;

    // Listeners are removed through the stored views, which this object still holds after the
    // activity's fields have been nulled.
    view7f09005a.setOnClickListener(null);
    view7f09005a = null;
    view7f090093.setOnClickListener(null);
    view7f090093 = null;
    view7f090159.setOnClickListener(null);
    view7f090159 = null;
  }
}
