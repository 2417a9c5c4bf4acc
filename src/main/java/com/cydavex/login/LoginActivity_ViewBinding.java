/*
 * Attaches LoginActivity's view fields to the views found under a source view and sends six views'
 * clicks to LoginActivity.onViewClicked, under ButterKnife's Unbinder contract. Four fields, the
 * two text inputs and the two checkboxes, are only looked up. The six clickable views are looked
 * up, cast, kept in a private field of this class and given a debouncing listener. unbind nulls
 * all ten target fields, detaches the six listeners, and works once only.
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

import com.cydavex.wifi.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind sets it to null; that null is how a second unbind is detected.
   */
  private LoginActivity target;

  /**
   * Raw references to the six clicked views, kept only so unbind can clear their listeners.
   */
  private View tvLoginLoginView;
  private View tvLoginForgetPwdView;
  private View tvLoginRegisterView;
  private View ivLoginPwdVisibleView;
  private View tvLoginChooseView;
  private View ivLoginDeleteAccountView;

  /**
   * Uses the whole window's decor view as the search root, so every id below must be present in
   * the activity's content.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    // Reused for each clickable view so its listener can be set after the cast.
    View view;
    // Each lookup throws, naming the field from its description string, when the id is missing
    // under source or the view has another type. A layout change that drops one of these ids
    // therefore fails here at bind time.
    target.edit_Login_Input_Phone = Utils.findRequiredViewAsType(source, R.id.edit_login_input_phone, "field 'edit_Login_Input_Phone'", EditText.class);
    target.edit_Login_InputPwd = Utils.findRequiredViewAsType(source, R.id.edit_login_input_pwd, "field 'edit_Login_InputPwd'", EditText.class);
    target.cb_Login_Remember_Pwd = Utils.findRequiredViewAsType(source, R.id.cb_login_remember_pwd, "field 'cb_Login_Remember_Pwd'", CheckBox.class);
    target.cb_Login_Auto_Login = Utils.findRequiredViewAsType(source, R.id.cb_login_auto_login, "field 'cb_Login_Auto_Login'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_login_login, "field 'tv_Login_Login' and method 'onViewClicked'");
    target.tv_Login_Login = Utils.castView(view, R.id.tv_login_login, "field 'tv_Login_Login'", TextView.class);
    tvLoginLoginView = view;
    // All six listeners forward the clicked view to one onViewClicked, which can only tell them
    // apart by that view, so a new clickable view needs handling there as well as a block here.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_forget_pwd, "field 'tv_Login_Forget_Pwd' and method 'onViewClicked'");
    target.tv_Login_Forget_Pwd = Utils.castView(view, R.id.tv_login_forget_pwd, "field 'tv_Login_Forget_Pwd'", TextView.class);
    tvLoginForgetPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_register, "field 'tv_Login_Register' and method 'onViewClicked'");
    target.tv_Login_Register = Utils.castView(view, R.id.tv_login_register, "field 'tv_Login_Register'", TextView.class);
    tvLoginRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_login_pwd_visible, "field 'iv_Login_Pwd_Visible' and method 'onViewClicked'");
    target.iv_Login_Pwd_Visible = Utils.castView(view, R.id.iv_login_pwd_visible, "field 'iv_Login_Pwd_Visible'", ImageView.class);
    ivLoginPwdVisibleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_choose, "field 'tvLoginChoose' and method 'onViewClicked'");
    target.tvLoginChoose = Utils.castView(view, R.id.tv_login_choose, "field 'tvLoginChoose'", TextView.class);
    tvLoginChooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_login_delete_account, "field 'ivLoginDeleteAccount' and method 'onViewClicked'");
    target.ivLoginDeleteAccount = Utils.castView(view, R.id.iv_login_delete_account, "field 'ivLoginDeleteAccount'", ImageView.class);
    ivLoginDeleteAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Releases every reference this binding set up, on the activity and on the views.
   */
  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // Calling unbind twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulled in the same order as bound; the order has no effect, since no step reads another
    // field.
    target.edit_Login_Input_Phone = null;
    target.edit_Login_InputPwd = null;
    target.cb_Login_Remember_Pwd = null;
    target.cb_Login_Auto_Login = null;
    target.tv_Login_Login = null;
    target.tv_Login_Forget_Pwd = null;
    target.tv_Login_Register = null;
    target.iv_Login_Pwd_Visible = null;
    target.tvLoginChoose = null;
    target.ivLoginDeleteAccount = null;

    // Each stored view is non-null here because the constructor assigned all six before returning.
    tvLoginLoginView.setOnClickListener(null);
    tvLoginLoginView = null;
    tvLoginForgetPwdView.setOnClickListener(null);
    tvLoginForgetPwdView = null;
    tvLoginRegisterView.setOnClickListener(null);
    tvLoginRegisterView = null;
    ivLoginPwdVisibleView.setOnClickListener(null);
    ivLoginPwdVisibleView = null;
    tvLoginChooseView.setOnClickListener(null);
    tvLoginChooseView = null;
    ivLoginDeleteAccountView.setOnClickListener(null);
    ivLoginDeleteAccountView = null;
  }
}
