/*
 * Binds SoundPictureSettingActivity's back and refresh icons, title, volume seek bar and three
 * FormItem rows into the activity's fields. Clicks on the two icons are routed to the activity's
 * onViewClicked. The constructor fills the fields one lookup at a time, and unbind clears them
 * once and removes the two click listeners it kept.
 */
package com.cydavex.ipc.device.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydavex.utils.widget.formitem.FormItem;
import com.cydavex.wifi.R;

public class SoundPictureSettingActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null target marks the bindings as already cleared.
   */
  private SoundPictureSettingActivity target;

  /**
   * Kept so that unbind can detach the listener installed on this view.
   */
  private View view2131296665;

  private View view2131296666;

  /**
   * Searches the decor view, so the layout must already be set, as onCreate does before binding.
   */
  public SoundPictureSettingActivity_ViewBinding(SoundPictureSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SoundPictureSettingActivity_ViewBinding(final SoundPictureSettingActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type makes the lookup throw with the quoted field name.
    view = Utils.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
    target.ivTopBack = Utils.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    view2131296665 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTopBar = Utils.findRequiredViewAsType(source, R.id.tv_top_bar, "field 'tvTopBar'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_top_right_menu, "field 'ivTopRightMenu' and method 'onViewClicked'");
    target.ivTopRightMenu = Utils.castView(view, R.id.iv_top_right_menu, "field 'ivTopRightMenu'", ImageView.class);
    view2131296666 = view;
    // Both icons share onViewClicked, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These fields get no listener here; the activity installs its own on the seek bar and form
    // items in ininUI.
    target.seekbDeviceSetSoundVolume = Utils.findRequiredViewAsType(source, R.id.seekb_device_set_sound_volume, "field 'seekbDeviceSetSoundVolume'", SeekBar.class);
    target.formitemVideo = Utils.findRequiredViewAsType(source, R.id.formitem_video, "field 'formitemVideo'", FormItem.class);
    target.formitemTurnOver = Utils.findRequiredViewAsType(source, R.id.formitem_turnOver, "field 'formitemTurnOver'", FormItem.class);
    target.formitemSoundVolum = Utils.findRequiredViewAsType(source, R.id.formitem_soundVolum, "field 'formitemSoundVolum'", FormItem.class);
  }

  @Override
  public void unbind() {
    SoundPictureSettingActivity target = this.target;
    // A second call fails here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTopBack = null;
    target.tvTopBar = null;
    target.ivTopRightMenu = null;
    target.seekbDeviceSetSoundVolume = null;
    target.formitemVideo = null;
    target.formitemTurnOver = null;
    target.formitemSoundVolum = null;

    view2131296665.setOnClickListener(null);
    view2131296665 = null;
    view2131296666.setOnClickListener(null);
    view2131296666 = null;
  }
}
