/*
 * Binds the views of SendSoundWaveGuideActivity's layout to its fields and sends clicks on the
 * back image and the send-wave button to the activity's onViewClicked, passing the clicked view so
 * one handler can serve both. The one-argument constructor searches the window's decor view. The
 * two-argument constructor does the binding. unbind undoes every field assignment and detaches
 * both click listeners, and it may run only once per binding.
 */
package com.cydavex.ipc.adddevice.smart;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydavex.wifi.R;

public class SendSoundWaveGuideActivity_ViewBinding implements Unbinder {
  private SendSoundWaveGuideActivity target;

  /**
   * Keeps the back image after its target field is cleared, so unbind can still detach its
   * listener.
   */
  private View view2131296665;

  private View view2131296913;

  public SendSoundWaveGuideActivity_ViewBinding(SendSoundWaveGuideActivity target) {
    // Searches the whole window, so the activity's content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public SendSoundWaveGuideActivity_ViewBinding(final SendSoundWaveGuideActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
    target.ivTopBack = Utils.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    view2131296665 = view;
    // The debouncing listener ignores rapid repeat clicks, so a double tap does not call
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTopBar = Utils.findRequiredViewAsType(source, R.id.tv_top_bar, "field 'tvTopBar'", TextView.class);
    target.ivTopRightMenu = Utils.findRequiredViewAsType(source, R.id.iv_top_right_menu, "field 'ivTopRightMenu'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.send_wave, "field 'sendWave' and method 'onViewClicked'");
    target.sendWave = Utils.castView(view, R.id.send_wave, "field 'sendWave'", Button.class);
    view2131296913 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SendSoundWaveGuideActivity target = this.target;
    // The first call nulls target, so a second unbind fails here instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTopBack = null;
    target.tvTopBar = null;
    target.ivTopRightMenu = null;
    target.sendWave = null;

    // Removing the listener drops the view's reference, through the anonymous class, to the
    // activity.
    view2131296665.setOnClickListener(null);
    view2131296665 = null;
    view2131296913.setOnClickListener(null);
    view2131296913 = null;
  }
}
