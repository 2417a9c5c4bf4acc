/*
 * Connects GPRSLinkSetDevActivity to its layout. The constructor looks up each required view under
 * source and casts it into the activity's matching field. For the five clickable views it also
 * installs a debouncing listener that forwards the click to onViewClicked, and it keeps each of
 * those views in a field of its own so that unbind can later detach the listener. unbind nulls the
 * activity's view fields and removes the listeners. It can run only once: a second call throws
 * IllegalStateException.
 */
package com.cydavex.alarmhost.adddev.gprs;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydavex.wifi.R;

public class GPRSLinkSetDevActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as cleared.
   */
  private GPRSLinkSetDevActivity target;

  private View view2131296665;

  private View view2131296666;

  private View view2131296422;

  private View view2131297048;

  private View view2131297233;

  /**
   * Uses the window's decor view as the root under which every id is searched.
   */
  public GPRSLinkSetDevActivity_ViewBinding(GPRSLinkSetDevActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GPRSLinkSetDevActivity_ViewBinding(final GPRSLinkSetDevActivity target, View source) {
    this.target = target;

    View view;
    // Raises an error naming this field and method if the id is missing from the layout or the
    // view has the wrong type.
    view = Utils.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
    target.ivTopBack = Utils.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    view2131296665 = view;
    // The debouncing listener ignores a click that comes too soon after an earlier one, which
    // limits duplicate sends from a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTopBar = Utils.findRequiredViewAsType(source, R.id.tv_top_bar, "field 'tvTopBar'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_top_right_menu, "field 'ivTopRightMenu' and method 'onViewClicked'");
    target.ivTopRightMenu = Utils.castView(view, R.id.iv_top_right_menu, "field 'ivTopRightMenu'", ImageView.class);
    view2131296666 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.editAdddevGprsSetdevId = Utils.findRequiredViewAsType(source, R.id.edit_adddev_gprs_setdev_id, "field 'editAdddevGprsSetdevId'", EditText.class);
    target.ivAdddevGprsSetdevQr = Utils.findRequiredViewAsType(source, R.id.iv_adddev_gprs_setdev_qr, "field 'ivAdddevGprsSetdevQr'", ImageView.class);
    target.editAdddevGprsSetdevIMEI = Utils.findRequiredViewAsType(source, R.id.edit_adddev_gprs_setdev_IMEI, "field 'editAdddevGprsSetdevIMEI'", EditText.class);
    // The password view is bound as a TextView and given a click listener, which lets
    // onViewClicked open the number wheel.
    view = Utils.findRequiredView(source, R.id.edit_adddev_gprs_setdev_programPwd, "field 'editAdddevGprsSetdevProgramPwd' and method 'onViewClicked'");
    target.editAdddevGprsSetdevProgramPwd = Utils.castView(view, R.id.edit_adddev_gprs_setdev_programPwd, "field 'editAdddevGprsSetdevProgramPwd'", TextView.class);
    view2131296422 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The send button's click goes through onViewClicked's validation before any request is made.
    view = Utils.findRequiredView(source, R.id.tv_adddev_gprs_setdev_send, "field 'tvAdddevGprsSetdevSend' and method 'onViewClicked'");
    target.tvAdddevGprsSetdevSend = Utils.castView(view, R.id.tv_adddev_gprs_setdev_send, "field 'tvAdddevGprsSetdevSend'", TextView.class);
    view2131297048 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
    target.linear1 = Utils.findRequiredViewAsType(source, R.id.linear1, "field 'linear1'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_top_right_menu, "field 'tvTopRightMenu' and method 'onViewClicked'");
    target.tvTopRightMenu = Utils.castView(view, R.id.tv_top_right_menu, "field 'tvTopRightMenu'", TextView.class);
    view2131297233 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    GPRSLinkSetDevActivity target = this.target;
    // A null target means unbind already ran, so a repeat call fails here instead of dereferencing
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTopBack = null;
    target.tvTopBar = null;
    target.ivTopRightMenu = null;
    target.editAdddevGprsSetdevId = null;
    target.ivAdddevGprsSetdevQr = null;
    target.editAdddevGprsSetdevIMEI = null;
    target.editAdddevGprsSetdevProgramPwd = null;
    target.tvAdddevGprsSetdevSend = null;
    target.iv1 = null;
    target.linear1 = null;
    target.tvTopRightMenu = null;

    // Listeners are removed through the stored views because the activity's own fields have just
    // been set to null.
    view2131296665.setOnClickListener(null);
    view2131296665 = null;
    view2131296666.setOnClickListener(null);
    view2131296666 = null;
    view2131296422.setOnClickListener(null);
    view2131296422 = null;
    view2131297048.setOnClickListener(null);
    view2131297048 = null;
    view2131297233.setOnClickListener(null);
    view2131297233 = null;
  }
}
