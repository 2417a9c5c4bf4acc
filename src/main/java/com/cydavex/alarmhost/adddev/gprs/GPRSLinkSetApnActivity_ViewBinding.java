/*
 * Connects GPRSLinkSetApnActivity to its layout. Every view field of the activity is found by id
 * under a root view and cast to its declared type. The back arrow, the top-right menu icon and the
 * send button get click listeners that forward to onViewClicked. The program-password field is
 * bound without a listener, because the activity attaches its own. The three clickable views are
 * kept so that unbind can detach their listeners before it clears all fields.
 */
package com.cydavex.alarmhost.adddev.gprs;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydavex.wifi.R;

public class GPRSLinkSetApnActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null on unbind, which is how a repeated unbind is detected.
   */
  private GPRSLinkSetApnActivity target;

  private View ivTopBackView;

  private View ivTopRightMenuView;

  private View tvSendView;

  /**
   * Searches from the window's decor view, so the content view must already be set or the required
   * lookups throw.
   */
  public GPRSLinkSetApnActivity_ViewBinding(GPRSLinkSetApnActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GPRSLinkSetApnActivity_ViewBinding(final GPRSLinkSetApnActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
    target.ivTopBack = Utils.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    ivTopBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTopBar = Utils.findRequiredViewAsType(source, R.id.tv_top_bar, "field 'tvTopBar'", TextView.class);
    // The menu icon is both stored in a field and clickable, so it is fetched untyped first and
    // then cast, with the view kept for unbind.
    view = Utils.findRequiredView(source, R.id.iv_top_right_menu, "field 'ivTopRightMenu' and method 'onViewClicked'");
    target.ivTopRightMenu = Utils.castView(view, R.id.iv_top_right_menu, "field 'ivTopRightMenu'", ImageView.class);
    ivTopRightMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.setapnEditTextSimCard = Utils.findRequiredViewAsType(source, R.id.setapn_EditText_simCard, "field 'setapnEditTextSimCard'", EditText.class);
    // No listener is set here; a tap on this field is handled only by the lambda set in the
    // activity's initComponent.
    target.setapnEditTextProgramPwd = Utils.findRequiredViewAsType(source, R.id.setapn_EditText_programPwd, "field 'setapnEditTextProgramPwd'", TextView.class);
    target.setapnEditTextAccessPointName = Utils.findRequiredViewAsType(source, R.id.setapn_EditText_accessPointName, "field 'setapnEditTextAccessPointName'", EditText.class);
    target.setapnEditTextUserName = Utils.findRequiredViewAsType(source, R.id.setapn_EditText_userName, "field 'setapnEditTextUserName'", EditText.class);
    target.setapnEditTextUserPwd = Utils.findRequiredViewAsType(source, R.id.setapn_EditText_userPwd, "field 'setapnEditTextUserPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_adddev_gprs_setapn_send, "field 'tvAdddevGprsSetapnSend' and method 'onViewClicked'");
    target.tvAdddevGprsSetapnSend = Utils.castView(view, R.id.tv_adddev_gprs_setapn_send, "field 'tvAdddevGprsSetapnSend'", TextView.class);
    tvSendView = view;
    // The debouncing listener ignores a tap that follows a handled one too closely, so a double
    // tap on send runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GPRSLinkSetApnActivity target = this.target;
    // A second call throws instead of touching the views, which are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTopBack = null;
    target.tvTopBar = null;
    target.ivTopRightMenu = null;
    target.setapnEditTextSimCard = null;
    target.setapnEditTextProgramPwd = null;
    target.setapnEditTextAccessPointName = null;
    target.setapnEditTextUserName = null;
    target.setapnEditTextUserPwd = null;
    target.tvAdddevGprsSetapnSend = null;

    // Detaching the listeners stops the kept views from calling into the activity once it is
    // unbound.
    ivTopBackView.setOnClickListener(null);
    ivTopBackView = null;
    ivTopRightMenuView.setOnClickListener(null);
    ivTopRightMenuView = null;
    tvSendView.setOnClickListener(null);
    tvSendView = null;
  }
}
