/*
 * Wires AlarmPictureActivity's annotated fields to the views of its layout and connects the back
 * button to the activity's onViewClicked. The constructor looks up each required view by id under
 * the source view and casts it to the field's type. unbind later clears those fields and detaches
 * the click listener, and it can succeed only once per binding object.
 */
package com.cydavex.ipc.device.alarm;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bluemobi.dylan.photoview.library.PhotoView;

import com.cydavex.wifi.R;

public class AlarmPictureActivity_ViewBinding implements Unbinder {
  private AlarmPictureActivity target;

  private View topBackView;

  public AlarmPictureActivity_ViewBinding(AlarmPictureActivity target) {
    // With no source given, lookups start from the window's decor view, so the content view must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public AlarmPictureActivity_ViewBinding(final AlarmPictureActivity target, View source) {
    this.target = target;

    target.pvAlarmPicturePhot = Utils.findRequiredViewAsType(source, R.id.pv_alarm_picture_phot, "field 'pvAlarmPicturePhot'", PhotoView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
    target.ivTopBack = Utils.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    // The back view is kept so unbind can remove its listener after the target's fields are
    // cleared.
    topBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTopBar = Utils.findRequiredViewAsType(source, R.id.tv_top_bar, "field 'tvTopBar'", TextView.class);
    target.ivTopRightMenu = Utils.findRequiredViewAsType(source, R.id.iv_top_right_menu, "field 'ivTopRightMenu'", ImageView.class);
    target.videoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'videoView'", VideoView.class);
  }

  @Override
  public void unbind() {
    AlarmPictureActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pvAlarmPicturePhot = null;
    target.ivTopBack = null;
    target.tvTopBar = null;
    target.ivTopRightMenu = null;
    target.videoView = null;

    topBackView.setOnClickListener(null);
    topBackView = null;
  }
}
