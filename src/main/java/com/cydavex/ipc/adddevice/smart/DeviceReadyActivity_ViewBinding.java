/*
 * Binds DeviceReadyActivity's views into its fields and wires three clickable views (back arrow,
 * listen button and no-listen text) to one onViewClicked(View) handler, which has to tell them
 * apart by view id. Each click listener debounces, so a rapid second tap on a bound view is
 * dropped. unbind nulls the seven fields and then detaches the three listeners, using the views
 * saved at bind time because the activity's fields are already cleared by then.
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

public class DeviceReadyActivity_ViewBinding implements Unbinder {
  private DeviceReadyActivity target;

  /**
   * Saved clickable views; unbind needs them to remove listeners after target's fields are nulled.
   */
  private View viewIvTopBack;

  private View viewBtListen;

  private View viewTvNoListen;

  public DeviceReadyActivity_ViewBinding(DeviceReadyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DeviceReadyActivity_ViewBinding(final DeviceReadyActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
    target.ivTopBack = Utils.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    viewIvTopBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTopBar = Utils.findRequiredViewAsType(source, R.id.tv_top_bar, "field 'tvTopBar'", TextView.class);
    target.ivTopRightMenu = Utils.findRequiredViewAsType(source, R.id.iv_top_right_menu, "field 'ivTopRightMenu'", ImageView.class);
    // Same pattern as the back arrow: look the view up, cast it to Button (a wrong widget type
    // fails here), remember it, then attach the shared handler.
    view = Utils.findRequiredView(source, R.id.bt_listen, "field 'btListen' and method 'onViewClicked'");
    target.btListen = Utils.castView(view, R.id.bt_listen, "field 'btListen'", Button.class);
    viewBtListen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_no_listen, "field 'tvNoListen' and method 'onViewClicked'");
    target.tvNoListen = Utils.castView(view, R.id.tv_no_listen, "field 'tvNoListen'", TextView.class);
    viewTvNoListen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txt1 = Utils.findRequiredViewAsType(source, R.id.txt_1, "field 'txt1'", TextView.class);
    target.txt2 = Utils.findRequiredViewAsType(source, R.id.txt_2, "field 'txt2'", TextView.class);
  }

  @Override
  public void unbind() {
    DeviceReadyActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTopBack = null;
    target.tvTopBar = null;
    target.ivTopRightMenu = null;
    target.btListen = null;
    target.tvNoListen = null;
    target.txt1 = null;
    target.txt2 = null;

    // Listeners are removed so these views stop calling into the released activity.
    viewIvTopBack.setOnClickListener(null);
    viewIvTopBack = null;
    viewBtListen.setOnClickListener(null);
    viewBtListen = null;
    viewTvNoListen.setOnClickListener(null);
    viewTvNoListen = null;
  }
}
