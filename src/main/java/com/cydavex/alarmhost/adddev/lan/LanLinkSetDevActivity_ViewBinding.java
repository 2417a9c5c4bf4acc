/*
 * Connects LanLinkSetDevActivity's view fields to views found by ID and routes clicks on five of
 * them to onViewClicked. The constructor looks up each view, casts it to the field's declared
 * type, and keeps each clickable view in a private field. unbind later nulls the activity's fields
 * and removes those listeners. Lookups happen at construction, so the activity's layout must
 * already be in place.
 */
package com.cydavex.alarmhost.adddev.lan;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydavex.wifi.R;

public class LanLinkSetDevActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared; a second unbind then throws.
   */
  private LanLinkSetDevActivity target;

  /**
   * Kept only so that unbind can detach this view's click listener.
   */
  private View ivTopBackView;

  private View ivTopRightMenuView;

  private View ivAdddevGprsSetdevQrView;

  private View tvAdddevLanSetdevSendView;

  private View tvTopRightMenuView;

  public LanLinkSetDevActivity_ViewBinding(LanLinkSetDevActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's hierarchy can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  public LanLinkSetDevActivity_ViewBinding(final LanLinkSetDevActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the ID is absent, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
    target.ivTopBack = Utils.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    ivTopBackView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the next
    // main-thread post, so a quick double tap on send calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are looked up and cast in one call and are not kept here,
    // because there is no listener to remove later.
    target.tvTopBar = Utils.findRequiredViewAsType(source, R.id.tv_top_bar, "field 'tvTopBar'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_top_right_menu, "field 'ivTopRightMenu' and method 'onViewClicked'");
    target.ivTopRightMenu = Utils.castView(view, R.id.iv_top_right_menu, "field 'ivTopRightMenu'", ImageView.class);
    ivTopRightMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editAdddevLanSetdevId = Utils.findRequiredViewAsType(source, R.id.edit_adddev_lan_setdev_id, "field 'editAdddevLanSetdevId'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_adddev_gprs_setdev_qr, "field 'ivAdddevGprsSetdevQr' and method 'onViewClicked'");
    target.ivAdddevGprsSetdevQr = Utils.castView(view, R.id.iv_adddev_gprs_setdev_qr, "field 'ivAdddevGprsSetdevQr'", ImageView.class);
    ivAdddevGprsSetdevQrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editAdddevLanSetdevMac = Utils.findRequiredViewAsType(source, R.id.edit_adddev_lan_setdev_Mac, "field 'editAdddevLanSetdevMac'", EditText.class);
    target.editAdddevLanSetdevProgramPwd = Utils.findRequiredViewAsType(source, R.id.edit_adddev_lan_setdev_programPwd, "field 'editAdddevLanSetdevProgramPwd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_adddev_lan_setdev_send, "field 'tvAdddevLanSetdevSend' and method 'onViewClicked'");
    target.tvAdddevLanSetdevSend = Utils.castView(view, R.id.tv_adddev_lan_setdev_send, "field 'tvAdddevLanSetdevSend'", TextView.class);
    tvAdddevLanSetdevSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_top_right_menu, "field 'tvTopRightMenu' and method 'onViewClicked'");
    target.tvTopRightMenu = Utils.castView(view, R.id.tv_top_right_menu, "field 'tvTopRightMenu'", TextView.class);
    tvTopRightMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LanLinkSetDevActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each bound field so the activity no longer refers to its views.
    target.ivTopBack = null;
    target.tvTopBar = null;
    target.ivTopRightMenu = null;
    target.editAdddevLanSetdevId = null;
    target.ivAdddevGprsSetdevQr = null;
    target.editAdddevLanSetdevMac = null;
    target.editAdddevLanSetdevProgramPwd = null;
    target.tvAdddevLanSetdevSend = null;
    target.tvTopRightMenu = null;

    // Detaches each listener so that later clicks cannot reach the released activity.
    ivTopBackView.setOnClickListener(null);
    ivTopBackView = null;
    ivTopRightMenuView.setOnClickListener(null);
    ivTopRightMenuView = null;
    ivAdddevGprsSetdevQrView.setOnClickListener(null);
    ivAdddevGprsSetdevQrView = null;
    tvAdddevLanSetdevSendView.setOnClickListener(null);
    tvAdddevLanSetdevSendView = null;
    tvTopRightMenuView.setOnClickListener(null);
    tvTopRightMenuView = null;
  }
}
