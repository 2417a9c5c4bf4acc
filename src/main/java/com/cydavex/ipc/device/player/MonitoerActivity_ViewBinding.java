/*
 * Wires MonitoerActivity to its inflated layout, which holds a portrait (vertical) and a landscape
 * (horizontal) set of controls. The constructor looks up 52 views by id and writes each into the
 * activity field of the same name. The 40 clickable ones also get the shared listener and are
 * stored in clickViews in lookup order. unbind() runs the other way round: it drops target, nulls
 * the 52 fields, then walks clickViews to detach the listener. The instance is single use, and the
 * constructor and unbind() must name the same fields.
 */
package com.cydavex.ipc.device.player;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydavex.utils.widget.RoundMenuView;
import com.cydavex.wifi.R;

/**
 * Binds MonitoerActivity's portrait and landscape views by id and sends clicks on the 40 clickable
 * ones to the shared onViewClicked. unbind() reverses both steps.
 */
public class MonitoerActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from the constructor until unbind(); unbind() uses a null value to spot a second
   * call.
   */
  private MonitoerActivity target;

  /**
   * Views that got a listener, kept so unbind() can detach it after the target fields are
   * cleared.
   */
  private View[] clickViews;

  /**
   * Lookups run in layout order and each throws IllegalStateException quoting its description when
   * the id is missing or the view has the wrong type. A throw partway leaves the earlier fields
   * set and their listeners attached.
   */
  public MonitoerActivity_ViewBinding(final MonitoerActivity target, View source) {
    this.target = target;

    View view;
    // Counts the views given the listener; it is also the next free slot in clickViews, and it
    // ends at 40.
    int clickIndex = 0;
    // The size must equal the number of clickable bindings below. One more throws
    // ArrayIndexOutOfBoundsException at the extra store; one fewer leaves a null slot that
    // unbind()'s loop would dereference.
    clickViews = new View[40];
    // One debouncing listener serves every clickable view; onViewClicked tells them apart by id.
    DebouncingOnClickListener listener = new DebouncingOnClickListener() {
      // The listener class holds the final target parameter, so every view that keeps this
      // listener also keeps the activity reachable until unbind() detaches it. ButterKnife's
      // debouncing ignores a click that comes before the previous one is released on the main
      // thread, across all its listeners, so a fast double tap on two buttons reaches
      // onViewClicked once.
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    };
    // The player surface and its container only need lookups; they get no listener and take no
    // slot in clickViews.
    target.rlP2pview = Utils.findRequiredViewAsType(source, R.id.rl_p2pview, "field 'rlP2pview'", RelativeLayout.class);
    target.llDevicePlayer = Utils.findRequiredViewAsType(source, R.id.ll_device_player, "field 'llDevicePlayer'", LinearLayout.class);
    // Each clickable view follows the same four steps: find it, cast it to the field's type,
    // attach the listener, and store it at the next slot. castView throws IllegalStateException
    // naming the field if the view is not a RelativeLayout. This error overlay takes slot 0.
    view = Utils.findRequiredView(source, R.id.rl_prgError, "field 'rlPrgError' and method 'onViewClicked'");
    target.rlPrgError = Utils.castView(view, R.id.rl_prgError, "field 'rlPrgError'", RelativeLayout.class);
    view.setOnClickListener(listener);
    clickViews[clickIndex++] = view;
    // The portrait top bar container is a plain lookup; its back icon, title, share and menu icons
    // below take slots 1 to 4.
    target.llDevicePlayerVerticalTopBar = Utils.findRequiredViewAsType(source, R.id.ll_device_player_vertical_top_bar, "field 'llDevicePlayerVerticalTopBar'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_vertical_top_back, "field 'ivVerticalTopBack' and method 'onViewClicked'");
    target.ivVerticalTopBack = Utils.castView(view, R.id.iv_vertical_top_back, "field 'ivVerticalTopBack'", ImageView.class);
    view.setOnClickListener(listener);
    clickViews[clickIndex++] = view;
    view = Utils.findRequiredView(source, R.id.tv_vertical_top_bar, "field 'tvVerticalTopBar' and method 'onViewClicked'");
    target.tvVerticalTopBar = Utils.castView(view, R.id.tv_vertical_top_bar, "field 'tvVerticalTopBar'", TextView.class);
    view.setOnClickListener(listener);
    clickViews[clickIndex++] = view;
    view = Utils.findRequiredView(source, R.id.iv_verticaltop_right_share, "field 'ivVerticaltopRightShare' and method 'onViewClicked'");
    target.ivVerticaltopRightShare = Utils.castView(view, R.id.iv_verticaltop_right_share, "field 'ivVerticaltopRightShare'", ImageView.class);
    view.setOnClickListener(listener);
    clickViews[clickIndex++] = view;
    view = Utils.findRequiredView(source, R.id.iv_verticaltop_right_menu, "field 'ivVerticaltopRightMenu' and method 'onViewClicked'");
    target.ivVerticaltopRightMenu = Utils.castView(view, R.id.iv_verticaltop_right_menu, "field 'ivVerticaltopRightMenu'", ImageView.class);
    view.setOnClickListener(listener);
    clickViews[clickIndex++] = view;
    // The portrait count container is plain; the number and speed texts take slots 5 and 6.
    target.llDevicePlayerVerticalRenshu = Utils.findRequiredViewAsType(source, R.id.ll_device_player_vertical_renshu, "field 'llDevicePlayerVerticalRenshu'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_device_player_vertical_number, "field 'tvDevicePlayerVerticalNumber' and method 'onViewClicked'");
    target.tvDevicePlayerVerticalNumber = Utils.castView(view, R.id.tv_device_player_vertical_number, "field 'tvDevicePlayerVerticalNumber'", TextView.class);
    view.setOnClickListener(listener);
    clickViews[clickIndex++] = view;
    view = Utils.findRequiredView(source, R.id.tv_device_player_vertical_speed, "field 'tvDevicePlayerVerticalSpeed' and method 'onViewClicked'");
    target.tvDevicePlayerVerticalSpeed = Utils.castView(view, R.id.tv_device_player_vertical_speed, "field 'tvDevicePlayerVerticalSpeed'", TextView.class);
    view.setOnClickListener(listener);
    clickViews[clickIndex++] = view;
    // The portrait linkage, SOS, arm and door icons take slots 7 to 10 and reach onViewClicked
    // with their own ids.
    view = Utils.findRequiredView(source, R.id.iv_device_player_vertical_linkage, "field 'ivDevicePlayerVerticalLinkage' and method 'onViewClicked'");
    target.ivDevicePlayerVerticalLinkage = Utils.castView(view, R.id.iv_device_player_vertical_linkage, "field 'ivDevicePlayerVerticalLinkage'", ImageView.class);
    view.setOnClickListener(listener);
    clickViews[clickIndex++] = view;
    view = Utils.findRequiredView(source, R.id.iv_device_player_vertical_sos, "field 'ivDevicePlayerVerticalSos' and method 'onViewClicked'");
    target.ivDevicePlayerVerticalSos = Utils.castView(view, R.id.iv_device_player_vertical_sos, "field 'ivDevicePlayerVerticalSos'", ImageView.class);
    view.setOnClickListener(listener);
    clickViews[clickIndex++] = view;
    view = Utils.findRequiredView(source, R.id.iv_device_player_vertical_arm, "field 'ivDevicePlayerVerticalArm' and method 'onViewClicked'");
    target.ivDevicePlayerVerticalArm = Utils.castView(view, R.id.iv_device_player_vertical_arm, "field 'ivDevicePlayerVerticalArm'", ImageView.class);
    view.setOnClickListener(listener);
    clickViews[clickIndex++] = view;
    view = Utils.findRequiredView(source, R.id.iv_device_player_vertical_door, "field 'ivDevicePlayerVerticalDoor' and method 'onViewClicked'");
    target.ivDevicePlayerVerticalDoor = Utils.castView(view, R.id.iv_device_player_vertical_door, "field 'ivDevicePlayerVerticalDoor'", ImageView.class);
    view.setOnClickListener(listener);
    clickViews[clickIndex++] = view;
    // The portrait bottom menu container is plain; pause, ratio, volume, recording, cut and
    // playback below take slots 11 to 16.
    target.llDevicePlayerBottomMenu = Utils.findRequiredViewAsType(source, R.id.ll_device_player_bottom_menu, "field 'llDevicePlayerBottomMenu'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_device_player_vertical_pause, "field 'ivDevicePlayerVerticalPause' and method 'onViewClicked'");
    target.ivDevicePlayerVerticalPause = Utils.castView(view, R.id.iv_device_player_vertical_pause, "field 'ivDevicePlayerVerticalPause'", ImageView.class);
    view.setOnClickListener(listener);
    clickViews[clickIndex++] = view;
    // This view is cast to TextView, so the activity field must be declared as TextView or a
    // supertype, whatever its prefix suggests.
    view = Utils.findRequiredView(source, R.id.iv_device_player_vertical_ratio, "field 'ivDevicePlayerVerticalRatio' and method 'onViewClicked'");
    target.ivDevicePlayerVerticalRatio = Utils.castView(view, R.id.iv_device_player_vertical_ratio, "field 'ivDevicePlayerVerticalRatio'", TextView.class);
    view.setOnClickListener(listener);
    clickViews[clickIndex++] = view;
    view = Utils.findRequiredView(source, R.id.iv_device_player_vertical_volume, "field 'ivDevicePlayerVerticalVolume' and method 'onViewClicked'");
    target.ivDevicePlayerVerticalVolume = Utils.castView(view, R.id.iv_device_player_vertical_volume, "field 'ivDevicePlayerVerticalVolume'", ImageView.class);
    view.setOnClickListener(listener);
    clickViews[clickIndex++] = view;
    view = Utils.findRequiredView(source, R.id.iv_device_player_vertical_recording, "field 'ivDevicePlayerVerticalRecording' and method 'onViewClicked'");
    target.ivDevicePlayerVerticalRecording = Utils.castView(view, R.id.iv_device_player_vertical_recording, "field 'ivDevicePlayerVerticalRecording'", ImageView.class);
    view.setOnClickListener(listener);
    clickViews[clickIndex++] = view;
    view = Utils.findRequiredView(source, R.id.iv_device_player_vertical_cut, "field 'ivDevicePlayerVerticalCut' and method 'onViewClicked'");
    target.ivDevicePlayerVerticalCut = Utils.castView(view, R.id.iv_device_player_vertical_cut, "field 'ivDevicePlayerVerticalCut'", ImageView.class);
    view.setOnClickListener(listener);
    clickViews[clickIndex++] = view;
    view = Utils.findRequiredView(source, R.id.iv_device_player_full_vertical_playback, "field 'ivDevicePlayerFullVerticalPlayback' and method 'onViewClicked'");
    target.ivDevicePlayerFullVerticalPlayback = Utils.castView(view, R.id.iv_device_player_full_vertical_playback, "field 'ivDevicePlayerFullVerticalPlayback'", ImageView.class);
    view.setOnClickListener(listener);
    clickViews[clickIndex++] = view;
    // The shutter photo view is a plain lookup; the full screen and video icons below take slots
    // 17 and 18.
    target.ivShutterPhoto = Utils.findRequiredViewAsType(source, R.id.iv_shutter_photo, "field 'ivShutterPhoto'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_device_player_vertical_full_screen, "field 'ivDevicePlayerVerticalFullScreen' and method 'onViewClicked'");
    target.ivDevicePlayerVerticalFullScreen = Utils.castView(view, R.id.iv_device_player_vertical_full_screen, "field 'ivDevicePlayerVerticalFullScreen'", ImageView.class);
    view.setOnClickListener(listener);
    clickViews[clickIndex++] = view;
    view = Utils.findRequiredView(source, R.id.iv_device_player_vertical_video, "field 'ivDevicePlayerVerticalVideo' and method 'onViewClicked'");
    target.ivDevicePlayerVerticalVideo = Utils.castView(view, R.id.iv_device_player_vertical_video, "field 'ivDevicePlayerVerticalVideo'", ImageView.class);
    view.setOnClickListener(listener);
    clickViews[clickIndex++] = view;
    // The round menu (a RoundMenuView) and the landscape top bar container are plain lookups and
    // take no slot.
    target.round_view = Utils.findRequiredViewAsType(source, R.id.round_view, "field 'round_view'", RoundMenuView.class);
    target.llDevicePlayerHorizontalTopBar = Utils.findRequiredViewAsType(source, R.id.ll_device_player_horizontal_topBar, "field 'llDevicePlayerHorizontalTopBar'", LinearLayout.class);
    // The landscape back icon, title and menu take slots 19 to 21, matching the portrait bar but
    // with their own ids.
    view = Utils.findRequiredView(source, R.id.iv_horizontal_top_back, "field 'ivHorizontalTopBack' and method 'onViewClicked'");
    target.ivHorizontalTopBack = Utils.castView(view, R.id.iv_horizontal_top_back, "field 'ivHorizontalTopBack'", ImageView.class);
    view.setOnClickListener(listener);
    clickViews[clickIndex++] = view;
    view = Utils.findRequiredView(source, R.id.tv_horizontal_top_bar, "field 'tvHorizontalTopBar' and method 'onViewClicked'");
    target.tvHorizontalTopBar = Utils.castView(view, R.id.tv_horizontal_top_bar, "field 'tvHorizontalTopBar'", TextView.class);
    view.setOnClickListener(listener);
    clickViews[clickIndex++] = view;
    view = Utils.findRequiredView(source, R.id.iv_horizontal_top_right_menu, "field 'ivHorizontalTopRightMenu' and method 'onViewClicked'");
    target.ivHorizontalTopRightMenu = Utils.castView(view, R.id.iv_horizontal_top_right_menu, "field 'ivHorizontalTopRightMenu'", ImageView.class);
    view.setOnClickListener(listener);
    clickViews[clickIndex++] = view;
    // The landscape count container is plain; its number and speed texts take slots 22 and 23.
    target.llDevicePlayerHorizontalRenshu = Utils.findRequiredViewAsType(source, R.id.ll_device_player_horizontal_renshu, "field 'llDevicePlayerHorizontalRenshu'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_device_player_horizontal_number, "field 'tvDevicePlayerHorizontalNumber' and method 'onViewClicked'");
    target.tvDevicePlayerHorizontalNumber = Utils.castView(view, R.id.tv_device_player_horizontal_number, "field 'tvDevicePlayerHorizontalNumber'", TextView.class);
    view.setOnClickListener(listener);
    clickViews[clickIndex++] = view;
    view = Utils.findRequiredView(source, R.id.tv_device_player_horizontal_speed, "field 'tvDevicePlayerHorizontalSpeed' and method 'onViewClicked'");
    target.tvDevicePlayerHorizontalSpeed = Utils.castView(view, R.id.tv_device_player_horizontal_speed, "field 'tvDevicePlayerHorizontalSpeed'", TextView.class);
    view.setOnClickListener(listener);
    clickViews[clickIndex++] = view;
    // The landscape linkage, SOS, arm and door icons take slots 24 to 27; the "horizonta" ids must
    // match the layout's ids letter for letter, or the lookup throws.
    view = Utils.findRequiredView(source, R.id.iv_device_player_horizonta_linkage, "field 'ivDevicePlayerHorizontaLinkage' and method 'onViewClicked'");
    target.ivDevicePlayerHorizontaLinkage = Utils.castView(view, R.id.iv_device_player_horizonta_linkage, "field 'ivDevicePlayerHorizontaLinkage'", ImageView.class);
    view.setOnClickListener(listener);
    clickViews[clickIndex++] = view;
    view = Utils.findRequiredView(source, R.id.iv_device_player_horizontal_sos, "field 'ivDevicePlayerHorizontalSos' and method 'onViewClicked'");
    target.ivDevicePlayerHorizontalSos = Utils.castView(view, R.id.iv_device_player_horizontal_sos, "field 'ivDevicePlayerHorizontalSos'", ImageView.class);
    view.setOnClickListener(listener);
    clickViews[clickIndex++] = view;
    view = Utils.findRequiredView(source, R.id.iv_device_player_horizonta_arm, "field 'ivDevicePlayerHorizontaArm' and method 'onViewClicked'");
    target.ivDevicePlayerHorizontaArm = Utils.castView(view, R.id.iv_device_player_horizonta_arm, "field 'ivDevicePlayerHorizontaArm'", ImageView.class);
    view.setOnClickListener(listener);
    clickViews[clickIndex++] = view;
    view = Utils.findRequiredView(source, R.id.iv_device_player_horizonta_door, "field 'ivDevicePlayerHorizontaDoor' and method 'onViewClicked'");
    target.ivDevicePlayerHorizontaDoor = Utils.castView(view, R.id.iv_device_player_horizonta_door, "field 'ivDevicePlayerHorizontaDoor'", ImageView.class);
    view.setOnClickListener(listener);
    clickViews[clickIndex++] = view;
    // The landscape menu container is plain; pause through playback below take slots 28 to 33, and
    // half screen and video take 34 and 35. This ratio view is a TextView as well.
    target.llDevicePlayerHorizontalMenu = Utils.findRequiredViewAsType(source, R.id.ll_device_player_horizontal_menu, "field 'llDevicePlayerHorizontalMenu'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_device_player_horizontal_pause, "field 'ivDevicePlayerHorizontalPause' and method 'onViewClicked'");
    target.ivDevicePlayerHorizontalPause = Utils.castView(view, R.id.iv_device_player_horizontal_pause, "field 'ivDevicePlayerHorizontalPause'", ImageView.class);
    view.setOnClickListener(listener);
    clickViews[clickIndex++] = view;
    view = Utils.findRequiredView(source, R.id.iv_device_player_horizontal_ratio, "field 'ivDevicePlayerHorizontalRatio' and method 'onViewClicked'");
    target.ivDevicePlayerHorizontalRatio = Utils.castView(view, R.id.iv_device_player_horizontal_ratio, "field 'ivDevicePlayerHorizontalRatio'", TextView.class);
    view.setOnClickListener(listener);
    clickViews[clickIndex++] = view;
    view = Utils.findRequiredView(source, R.id.iv_device_player_horizontal_volume, "field 'ivDevicePlayerHorizontalVolume' and method 'onViewClicked'");
    target.ivDevicePlayerHorizontalVolume = Utils.castView(view, R.id.iv_device_player_horizontal_volume, "field 'ivDevicePlayerHorizontalVolume'", ImageView.class);
    view.setOnClickListener(listener);
    clickViews[clickIndex++] = view;
    view = Utils.findRequiredView(source, R.id.iv_device_player_horizontal_recording, "field 'ivDevicePlayerHorizontalRecording' and method 'onViewClicked'");
    target.ivDevicePlayerHorizontalRecording = Utils.castView(view, R.id.iv_device_player_horizontal_recording, "field 'ivDevicePlayerHorizontalRecording'", ImageView.class);
    view.setOnClickListener(listener);
    clickViews[clickIndex++] = view;
    view = Utils.findRequiredView(source, R.id.iv_device_player_horizontal_cut, "field 'ivDevicePlayerHorizontalCut' and method 'onViewClicked'");
    target.ivDevicePlayerHorizontalCut = Utils.castView(view, R.id.iv_device_player_horizontal_cut, "field 'ivDevicePlayerHorizontalCut'", ImageView.class);
    view.setOnClickListener(listener);
    clickViews[clickIndex++] = view;
    view = Utils.findRequiredView(source, R.id.iv_device_player_full_horizontal_playback, "field 'ivDevicePlayerFullHorizontalPlayback' and method 'onViewClicked'");
    target.ivDevicePlayerFullHorizontalPlayback = Utils.castView(view, R.id.iv_device_player_full_horizontal_playback, "field 'ivDevicePlayerFullHorizontalPlayback'", ImageView.class);
    view.setOnClickListener(listener);
    clickViews[clickIndex++] = view;
    view = Utils.findRequiredView(source, R.id.iv_device_player_horizontal_half_screen, "field 'ivDevicePlayerHorizontalHalfScreen' and method 'onViewClicked'");
    target.ivDevicePlayerHorizontalHalfScreen = Utils.castView(view, R.id.iv_device_player_horizontal_half_screen, "field 'ivDevicePlayerHorizontalHalfScreen'", ImageView.class);
    view.setOnClickListener(listener);
    clickViews[clickIndex++] = view;
    view = Utils.findRequiredView(source, R.id.iv_device_player_horizontal_video, "field 'ivDevicePlayerHorizontalVideo' and method 'onViewClicked'");
    target.ivDevicePlayerHorizontalVideo = Utils.castView(view, R.id.iv_device_player_horizontal_video, "field 'ivDevicePlayerHorizontalVideo'", ImageView.class);
    view.setOnClickListener(listener);
    clickViews[clickIndex++] = view;
    // The connection status views (progress, waiting text, refresh button, error text) take the
    // last slots, 36 to 39, which leaves clickIndex at 40 and the array exactly full.
    view = Utils.findRequiredView(source, R.id.prg_monitor, "field 'prgMonitor' and method 'onViewClicked'");
    target.prgMonitor = Utils.castView(view, R.id.prg_monitor, "field 'prgMonitor'", ProgressBar.class);
    view.setOnClickListener(listener);
    clickViews[clickIndex++] = view;
    view = Utils.findRequiredView(source, R.id.tx_wait_for_connect, "field 'txWaitForConnect' and method 'onViewClicked'");
    target.txWaitForConnect = Utils.castView(view, R.id.tx_wait_for_connect, "field 'txWaitForConnect'", TextView.class);
    view.setOnClickListener(listener);
    clickViews[clickIndex++] = view;
    view = Utils.findRequiredView(source, R.id.btn_refrash, "field 'btnRefrash' and method 'onViewClicked'");
    target.btnRefrash = Utils.castView(view, R.id.btn_refrash, "field 'btnRefrash'", Button.class);
    view.setOnClickListener(listener);
    clickViews[clickIndex++] = view;
    view = Utils.findRequiredView(source, R.id.tx_monitor_error, "field 'txMonitorError' and method 'onViewClicked'");
    target.txMonitorError = Utils.castView(view, R.id.tx_monitor_error, "field 'txMonitorError'", TextView.class);
    view.setOnClickListener(listener);
    clickViews[clickIndex++] = view;
    // The point container and its text are the last plain lookups; they need no listener.
    target.llDevicePlayerPoint = Utils.findRequiredViewAsType(source, R.id.ll_device_player_point, "field 'llDevicePlayerPoint'", LinearLayout.class);
    target.tvDevicePlayerLookPoiont = Utils.findRequiredViewAsType(source, R.id.tv_device_player_look_poiont, "field 'tvDevicePlayerLookPoiont'", TextView.class);
  }

  /**
   * Drops target first, then the fields, then the listeners, so a second call stops at the check
   * below before touching any view.
   */
  @Override
  public void unbind() {
    MonitoerActivity target = this.target;
    // A second unbind() throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the same 52 fields the constructor set, in the same order; a field added to the
    // constructor needs a matching line here, or the activity keeps holding that view.
    target.rlP2pview = null;
    target.llDevicePlayer = null;
    target.rlPrgError = null;
    target.llDevicePlayerVerticalTopBar = null;
    target.ivVerticalTopBack = null;
    target.tvVerticalTopBar = null;
    target.ivVerticaltopRightShare = null;
    target.ivVerticaltopRightMenu = null;
    target.llDevicePlayerVerticalRenshu = null;
    target.tvDevicePlayerVerticalNumber = null;
    target.tvDevicePlayerVerticalSpeed = null;
    target.ivDevicePlayerVerticalLinkage = null;
    target.ivDevicePlayerVerticalSos = null;
    target.ivDevicePlayerVerticalArm = null;
    target.ivDevicePlayerVerticalDoor = null;
    target.llDevicePlayerBottomMenu = null;
    target.ivDevicePlayerVerticalPause = null;
    target.ivDevicePlayerVerticalRatio = null;
    target.ivDevicePlayerVerticalVolume = null;
    target.ivDevicePlayerVerticalRecording = null;
    target.ivDevicePlayerVerticalCut = null;
    target.ivDevicePlayerFullVerticalPlayback = null;
    target.ivShutterPhoto = null;
    target.ivDevicePlayerVerticalFullScreen = null;
    target.ivDevicePlayerVerticalVideo = null;
    target.round_view = null;
    target.llDevicePlayerHorizontalTopBar = null;
    target.ivHorizontalTopBack = null;
    target.tvHorizontalTopBar = null;
    target.ivHorizontalTopRightMenu = null;
    target.llDevicePlayerHorizontalRenshu = null;
    target.tvDevicePlayerHorizontalNumber = null;
    target.tvDevicePlayerHorizontalSpeed = null;
    target.ivDevicePlayerHorizontaLinkage = null;
    target.ivDevicePlayerHorizontalSos = null;
    target.ivDevicePlayerHorizontaArm = null;
    target.ivDevicePlayerHorizontaDoor = null;
    target.llDevicePlayerHorizontalMenu = null;
    target.ivDevicePlayerHorizontalPause = null;
    target.ivDevicePlayerHorizontalRatio = null;
    target.ivDevicePlayerHorizontalVolume = null;
    target.ivDevicePlayerHorizontalRecording = null;
    target.ivDevicePlayerHorizontalCut = null;
    target.ivDevicePlayerFullHorizontalPlayback = null;
    target.ivDevicePlayerHorizontalHalfScreen = null;
    target.ivDevicePlayerHorizontalVideo = null;
    target.prgMonitor = null;
    target.txWaitForConnect = null;
    target.btnRefrash = null;
    target.txMonitorError = null;
    target.llDevicePlayerPoint = null;
    target.tvDevicePlayerLookPoiont = null;

    // All 40 slots are filled by the constructor, so no entry is null here. Detaching removes the
    // views' only reference to the listener, and with it to the activity.
    for (View clickView : clickViews) {
      clickView.setOnClickListener(null);
    }
    // Dropped so the view array can be collected along with the views.
    clickViews = null;
  }
}
