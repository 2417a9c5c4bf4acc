/*
 * Binds the views of the register layout to RegisterActivity's fields and forwards clicks on the
 * back icon and on the submit text view to its onViewClicked. The constructor looks up each view
 * by id under a root view and casts it to the field's type. It keeps the two clickable views so
 * that unbind can detach their listeners after nulling every field it set. Construction must come
 * before unbind, and unbind may run only once.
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

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; unbind treats null as the sign that the bindings
   * were already released.
   */
  private RegisterActivity target;

  /**
   * Holds the back-icon view so that unbind can remove its click listener.
   */
  private View view7f090199;

  private View view7f0903ad;

  /**
   * Uses the activity window's decor view as the root for every lookup, so the activity's content
   * view must already be set.
   */
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found under source, and the description string is
    // used in that error message.
    view = Utils.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
    target.ivTopBack = Utils.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    view7f090199 = view;
    // The debouncing listener suppresses rapid repeat clicks, so a quick double tap on back
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTopBar = Utils.findRequiredViewAsType(source, R.id.tv_top_bar, "field 'tvTopBar'", TextView.class);
    target.ivTopRightMenu = Utils.findRequiredViewAsType(source, R.id.iv_top_right_menu, "field 'ivTopRightMenu'", ImageView.class);
    target.editLoginRegisterName = Utils.findRequiredViewAsType(source, R.id.edit_login_register_name, "field 'editLoginRegisterName'", EditText.class);
    target.editLoginRegisterPwd1 = Utils.findRequiredViewAsType(source, R.id.edit_login_register_pwd1, "field 'editLoginRegisterPwd1'", EditText.class);
    target.editLoginRegisterPwd2 = Utils.findRequiredViewAsType(source, R.id.edit_login_register_pwd2, "field 'editLoginRegisterPwd2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_sharedev_addDevice_add, "field 'tvSharedevAddDeviceAdd' and method 'onViewClicked'");
    target.tvSharedevAddDeviceAdd = Utils.castView(view, R.id.tv_sharedev_addDevice_add, "field 'tvSharedevAddDeviceAdd'", TextView.class);
    view7f0903ad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editLoginRegisterEmail = Utils.findRequiredViewAsType(source, R.id.edit_login_register_email, "field 'editLoginRegisterEmail'", EditText.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'checkBox'", CheckBox.class);
    target.llP = Utils.findRequiredViewAsType(source, R.id.ll_p, "field 'llP'", MyPassLinearLayout.class);
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // A second unbind throws instead of passing silently, because the first unbind set target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTopBack = null;
    target.tvTopBar = null;
    target.ivTopRightMenu = null;
    target.editLoginRegisterName = null;
    target.editLoginRegisterPwd1 = null;
    target.editLoginRegisterPwd2 = null;
    target.tvSharedevAddDeviceAdd = null;
    target.editLoginRegisterEmail = null;
    target.checkBox = null;
    target.llP = null;

    // The listeners are cleared before the references are dropped, so the views no longer hold the
    // anonymous listeners that capture target.
    view7f090199.setOnClickListener(null);
    view7f090199 = null;
    view7f0903ad.setOnClickListener(null);
    view7f0903ad = null;
  }
}
