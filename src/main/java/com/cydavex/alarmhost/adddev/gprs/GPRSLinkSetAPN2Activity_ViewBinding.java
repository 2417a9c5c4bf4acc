/*
 * Connects GPRSLinkSetAPN2Activity to its layout. Each view field of the activity is looked up by
 * id under a root view and cast to its declared type. Three of them, the back arrow, the
 * program-password field and the send button, get click listeners that forward to onViewClicked.
 * Those three views are also kept here so that unbind can detach their listeners. unbind clears
 * every field set here and may run only once.
 */
package com.cydavex.alarmhost.adddev.gprs;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydavex.wifi.R;

public class GPRSLinkSetAPN2Activity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind then finds null and throws.
   */
  private GPRSLinkSetAPN2Activity target;

  private View ivTopBackView;

  private View setapn2ProgramPwdView;

  private View tvSendView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or the required lookups fail.
   */
  public GPRSLinkSetAPN2Activity_ViewBinding(GPRSLinkSetAPN2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GPRSLinkSetAPN2Activity_ViewBinding(final GPRSLinkSetAPN2Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is not found under the root. The description string
    // names the field and method, so the error says what was being bound.
    view = Utils.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
    target.ivTopBack = Utils.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    ivTopBackView = view;
    // DebouncingOnClickListener ignores taps that come right after a handled one, which keeps a
    // quick double tap from running onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTopBar = Utils.findRequiredViewAsType(source, R.id.tv_top_bar, "field 'tvTopBar'", TextView.class);
    target.ivTopRightMenu = Utils.findRequiredViewAsType(source, R.id.iv_top_right_menu, "field 'ivTopRightMenu'", ImageView.class);
    target.setapn2EditTextSimCard = Utils.findRequiredViewAsType(source, R.id.setapn2_EditText_simCard, "field 'setapn2EditTextSimCard'", EditText.class);
    view = Utils.findRequiredView(source, R.id.setapn2_EditText_programPwd, "field 'setapn2EditTextProgramPwd' and method 'onViewClicked'");
    // The password view is bound as a TextView to match the activity field's type; castView throws
    // if the layout holds a view of another class.
    target.setapn2EditTextProgramPwd = Utils.castView(view, R.id.setapn2_EditText_programPwd, "field 'setapn2EditTextProgramPwd'", TextView.class);
    setapn2ProgramPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.setapn2EditTextPrimaryDNSIP = Utils.findRequiredViewAsType(source, R.id.setapn2_EditText_primaryDNSIP, "field 'setapn2EditTextPrimaryDNSIP'", EditText.class);
    target.setapn2EditTextSecondaryDNSIP = Utils.findRequiredViewAsType(source, R.id.setapn2_EditText_secondaryDNSIP, "field 'setapn2EditTextSecondaryDNSIP'", EditText.class);
    target.adddevGprslinkSetapn2Layout = Utils.findRequiredViewAsType(source, R.id.adddev_gprslink_setapn2_layout, "field 'adddevGprslinkSetapn2Layout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_adddev_gprs_setapn2_send, "field 'tvAdddevGprsSetapn2Send' and method 'onViewClicked'");
    target.tvAdddevGprsSetapn2Send = Utils.castView(view, R.id.tv_adddev_gprs_setapn2_send, "field 'tvAdddevGprsSetapn2Send'", TextView.class);
    tvSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GPRSLinkSetAPN2Activity target = this.target;
    // Guards against a double unbind, which would otherwise hit the already-nulled listener views
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTopBack = null;
    target.tvTopBar = null;
    target.ivTopRightMenu = null;
    target.setapn2EditTextSimCard = null;
    target.setapn2EditTextProgramPwd = null;
    target.setapn2EditTextPrimaryDNSIP = null;
    target.setapn2EditTextSecondaryDNSIP = null;
    target.adddevGprslinkSetapn2Layout = null;
    target.tvAdddevGprsSetapn2Send = null;

    // Listeners are removed from the kept views so they no longer reach the activity after unbind.
    ivTopBackView.setOnClickListener(null);
    ivTopBackView = null;
    setapn2ProgramPwdView.setOnClickListener(null);
    setapn2ProgramPwdView = null;
    tvSendView.setOnClickListener(null);
    tvSendView = null;
  }
}
