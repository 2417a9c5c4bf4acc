/*
 * Binds the views of AddWaitActivity's layout into the activity's fields and routes back-arrow
 * clicks to its no-argument onViewClicked. The constructor must run after the layout is set, since
 * each lookup requires its view to exist. unbind later clears every field and the one listener,
 * and it may run only once per instance.
 */
package com.cydavex.ipc.adddevice.smart;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydavex.wifi.R;

public class AddWaitActivity_ViewBinding implements Unbinder {
  private AddWaitActivity target;

  /**
   * Holds the back-arrow view so unbind can still detach its listener after the activity's fields
   * have been nulled.
   */
  private View viewSource;

  /**
   * Looks views up from the window's decor view, so the search covers the whole content set with
   * setContentView.
   */
  public AddWaitActivity_ViewBinding(AddWaitActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddWaitActivity_ViewBinding(final AddWaitActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, naming the field and method in its message.
    view = Utils.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
    target.ivTopBack = Utils.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    viewSource = view;
    // The debouncing listener drops a second tap that arrives before the first one's re-enable
    // post has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTopBar = Utils.findRequiredViewAsType(source, R.id.tv_top_bar, "field 'tvTopBar'", TextView.class);
    target.ivTopRightMenu = Utils.findRequiredViewAsType(source, R.id.iv_top_right_menu, "field 'ivTopRightMenu'", ImageView.class);
    target.txShang = Utils.findRequiredViewAsType(source, R.id.tx_shang, "field 'txShang'", TextView.class);
    target.ivSoundWave = Utils.findRequiredViewAsType(source, R.id.iv_sound_wave, "field 'ivSoundWave'", ImageView.class);
    target.ivSoundWaveOut = Utils.findRequiredViewAsType(source, R.id.iv_sound_wave_out, "field 'ivSoundWaveOut'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    AddWaitActivity target = this.target;
    // Clearing this.target on the first call makes any second unbind fail here instead of touching
    // nulled state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTopBack = null;
    target.tvTopBar = null;
    target.ivTopRightMenu = null;
    target.txShang = null;
    target.ivSoundWave = null;
    target.ivSoundWaveOut = null;
    target.tvTime = null;

    viewSource.setOnClickListener(null);
    viewSource = null;
  }
}
