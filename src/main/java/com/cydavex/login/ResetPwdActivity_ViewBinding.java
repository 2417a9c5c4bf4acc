/*
 * Binds the twelve views of the reset-password layout to ResetPwdActivity's package-private fields
 * and forwards clicks on the back icon and on the submit text view to its onViewClicked. Each
 * lookup throws if its id is absent or the view has the wrong type, so the layout must contain
 * every one of these views. The two clicked views are kept in fields so that unbind, which may run
 * only once, can detach their listeners after nulling the activity's fields.
 */
package com.cydavex.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydavex.utils.widget.MyPassLinearLayout;
import com.cydavex.wifi.R;

public class ResetPwdActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null as its already-cleared marker.
   */
  private ResetPwdActivity target;

  private View view7f090199;

  /**
   * The submit view, kept only so that unbind can clear its click listener.
   */
  private View view7f0903ad;

  public ResetPwdActivity_ViewBinding(ResetPwdActivity target) {
    // Searches from the decor view, so this constructor only works after the activity has called
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public ResetPwdActivity_ViewBinding(final ResetPwdActivity target, View source) {
    this.target = target;

    View view;
    // The long description string appears only in the exception message if the lookup or the cast
    // fails.
    view = Utils.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
    target.ivTopBack = Utils.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    view7f090199 = view;
    // The debouncing listener suppresses rapid repeat clicks, which stops a quick double tap on
    // back from reaching onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType combines the lookup and the cast, which the two click-bound views do
    // in separate steps because they also need the plain View for the listener.
    target.tvTopBar = Utils.findRequiredViewAsType(source, R.id.tv_top_bar, "field 'tvTopBar'", TextView.class);
    target.ivTopRightMenu = Utils.findRequiredViewAsType(source, R.id.iv_top_right_menu, "field 'ivTopRightMenu'", ImageView.class);
    target.tvTopRightMenu = Utils.findRequiredViewAsType(source, R.id.tv_top_right_menu, "field 'tvTopRightMenu'", TextView.class);
    target.editLoginRegisterName = Utils.findRequiredViewAsType(source, R.id.edit_login_register_name, "field 'editLoginRegisterName'", EditText.class);
    target.editLoginRegisterEmail = Utils.findRequiredViewAsType(source, R.id.edit_login_register_email, "field 'editLoginRegisterEmail'", EditText.class);
    target.editLoginRegisterPwd1 = Utils.findRequiredViewAsType(source, R.id.edit_login_register_pwd1, "field 'editLoginRegisterPwd1'", EditText.class);
    target.editLoginRegisterPwd2 = Utils.findRequiredViewAsType(source, R.id.edit_login_register_pwd2, "field 'editLoginRegisterPwd2'", EditText.class);
    target.llP = Utils.findRequiredViewAsType(source, R.id.ll_p, "field 'llP'", MyPassLinearLayout.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'checkBox'", CheckBox.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sharedev_addDevice_add, "field 'tvSharedevAddDeviceAdd' and method 'onViewClicked'");
    target.tvSharedevAddDeviceAdd = Utils.castView(view, R.id.tv_sharedev_addDevice_add, "field 'tvSharedevAddDeviceAdd'", TextView.class);
    view7f0903ad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ResetPwdActivity target = this.target;
    // Copies target to a local first so the activity's fields can still be cleared after
    // this.target is set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTopBack = null;
    target.tvTopBar = null;
    target.ivTopRightMenu = null;
    target.tvTopRightMenu = null;
    target.editLoginRegisterName = null;
    target.editLoginRegisterEmail = null;
    target.editLoginRegisterPwd1 = null;
    target.editLoginRegisterPwd2 = null;
    target.llP = null;
    target.checkBox = null;
    target.tvTips = null;
    target.tvSharedevAddDeviceAdd = null;

    // Detaching the listeners drops their hold on target; otherwise the views would keep the
    // activity reachable through them.
    view7f090199.setOnClickListener(null);
    view7f090199 = null;
    view7f0903ad.setOnClickListener(null);
    view7f0903ad = null;
  }
}
