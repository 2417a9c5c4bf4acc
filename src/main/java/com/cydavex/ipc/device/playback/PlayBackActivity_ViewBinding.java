/*
 * Binds the playback screen's views into PlayBackActivity fields and sends clicks on its seven
 * control buttons to the activity's single onViewClicked handler. The constructor looks up every
 * view from the given root, assigns the fields and attaches debounced click listeners. unbind
 * reverses this by nulling each field and detaching each listener. The private View fields keep
 * the clicked views so unbind can still reach them after the activity's fields are cleared. unbind
 * may run only once after construction, and the activity's fields are valid only between the two.
 */
package com.cydavex.ipc.device.playback;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydavex.utils.widget.control.MonitorRangeSeekBar;
import com.cydavex.wifi.R;

public class PlayBackActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private PlayBackActivity target;

  /**
   * Kept only so unbind can remove the listener, like each of the other click fields below.
   */
  private View previousClick;

  private View pauseClick;

  private View nextClick;

  private View fastClick;

  private View closeVoiceClick;

  private View cutClick;

  private View videoClick;

  /**
   * Uses the window's decor view as the lookup root, so the activity must already have its content
   * view set when this runs.
   */
  public PlayBackActivity_ViewBinding(PlayBackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PlayBackActivity_ViewBinding(final PlayBackActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException with this description when the id is absent
    // from the layout, so a renamed or removed view fails at bind time instead of leaving a null
    // field.
    view = Utils.findRequiredView(source, R.id.previous, "field 'previous' and method 'onViewClicked'");
    // castView throws if the found view is not an ImageView.
    target.previous = Utils.castView(view, R.id.previous, "field 'previous'", ImageView.class);
    previousClick = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a double tap reaches onViewClicked once; the handler tells the buttons apart by the clicked
    // view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.pause, "field 'pause' and method 'onViewClicked'");
    target.pause = Utils.castView(view, R.id.pause, "field 'pause'", ImageView.class);
    pauseClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onViewClicked'");
    target.next = Utils.castView(view, R.id.next, "field 'next'", ImageView.class);
    nextClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fast, "field 'fast' and method 'onViewClicked'");
    target.fast = Utils.castView(view, R.id.fast, "field 'fast'", ImageView.class);
    fastClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The seek bar, the layouts and the text view are only assigned and get no listener, so they
    // have no click field and unbind only nulls them.
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'seekBar'", MonitorRangeSeekBar.class);
    view = Utils.findRequiredView(source, R.id.close_voice, "field 'closeVoice' and method 'onViewClicked'");
    target.closeVoice = Utils.castView(view, R.id.close_voice, "field 'closeVoice'", ImageView.class);
    closeVoiceClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.controlBottom = Utils.findRequiredViewAsType(source, R.id.control_bottom, "field 'controlBottom'", LinearLayout.class);
    target.playbackLayout = Utils.findRequiredViewAsType(source, R.id.playback_layout, "field 'playbackLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_device_playback_cut, "field 'ivDevicePlaybackCut' and method 'onViewClicked'");
    target.ivDevicePlaybackCut = Utils.castView(view, R.id.iv_device_playback_cut, "field 'ivDevicePlaybackCut'", ImageView.class);
    cutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_device_playback_video, "field 'ivDevicePlaybackVideo' and method 'onViewClicked'");
    target.ivDevicePlaybackVideo = Utils.castView(view, R.id.iv_device_playback_video, "field 'ivDevicePlaybackVideo'", ImageView.class);
    videoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llControlRight = Utils.findRequiredViewAsType(source, R.id.ll_control_right, "field 'llControlRight'", LinearLayout.class);
    target.tvDevicePlaybackLookPoiont = Utils.findRequiredViewAsType(source, R.id.tv_device_playback_look_poiont, "field 'tvDevicePlaybackLookPoiont'", TextView.class);
    target.llDevicePlaybackPoint = Utils.findRequiredViewAsType(source, R.id.ll_device_playback_point, "field 'llDevicePlaybackPoint'", LinearLayout.class);
  }

  /**
   * Clears the target first so a second call throws instead of touching cleared state, then nulls
   * the fields, then detaches the listeners so the views no longer reach the activity through the
   * anonymous listener classes.
   */
  @Override
  public void unbind() {
    PlayBackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.previous = null;
    target.pause = null;
    target.next = null;
    target.fast = null;
    target.seekBar = null;
    target.closeVoice = null;
    target.controlBottom = null;
    target.playbackLayout = null;
    target.ivDevicePlaybackCut = null;
    target.ivDevicePlaybackVideo = null;
    target.llControlRight = null;
    target.tvDevicePlaybackLookPoiont = null;
    target.llDevicePlaybackPoint = null;

    // Listeners are detached through the saved views because the activity fields that point at the
    // same views were nulled above.
    previousClick.setOnClickListener(null);
    previousClick = null;
    pauseClick.setOnClickListener(null);
    pauseClick = null;
    nextClick.setOnClickListener(null);
    nextClick = null;
    fastClick.setOnClickListener(null);
    fastClick = null;
    closeVoiceClick.setOnClickListener(null);
    closeVoiceClick = null;
    cutClick.setOnClickListener(null);
    cutClick = null;
    videoClick.setOnClickListener(null);
    videoClick = null;
  }
}
