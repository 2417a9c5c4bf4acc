/*
 * Shows a password-reset form that takes a login name, an email address and a new password typed
 * twice, checks these locally, and posts them to the reset endpoint. onCreate binds the views
 * through ButterKnife, which also routes back and submit clicks to onViewClicked. It also ties the
 * show-password checkbox to both password fields. A submit that passes every check calls
 * resetPwdAlarm, whose success callback returns the name and password to the caller with result
 * code 2 and closes the screen.
 */
package com.cydavex.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.lzy.okgo.model.Response;
import com.cydavex.utils.ResouceConstants;
import com.cydavex.utils.ToastUtils;
import com.cydavex.utils.Utils;
import com.cydavex.utils.net.JsonCallback;
import com.cydavex.utils.net.OkUtil;
import com.cydavex.utils.okbean.ResponseBean;
import com.cydavex.utils.widget.MyPassLinearLayout;
import com.cydavex.wifi.R;
import com.cydavex.wifi.base.BaseActivity;

import java.util.HashMap;
import java.util.Map;

public class ResetPwdActivity extends BaseActivity {

    ImageView ivTopBack;
    TextView tvTopBar;
    ImageView ivTopRightMenu;
    TextView tvTopRightMenu;
    EditText editLoginRegisterName;
    EditText editLoginRegisterEmail;
    EditText editLoginRegisterPwd1;
    EditText editLoginRegisterPwd2;
    MyPassLinearLayout llP;
    CheckBox checkBox;
    TextView tvTips;
    TextView tvSharedevAddDeviceAdd;

    String languageCode = "0001";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_pwd);
        // Must follow setContentView, because binding looks up the views in the window content;
        // every view field used below is null until then.
        ButterKnife.bind(this);
        tvTopBar.setText(R.string.reset_pwd);
        // When checked, both passwords show as plain text, and when unchecked, both are masked
        // again; the two fields always switch together.
        checkBox.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                editLoginRegisterPwd1.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                editLoginRegisterPwd2.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                editLoginRegisterPwd1.setTransformationMethod(PasswordTransformationMethod.getInstance());
                editLoginRegisterPwd2.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
        });
        // Hands the first password field to llP, whose isWeakpassword is consulted on submit.
        llP.setEditextListener(editLoginRegisterPwd1);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.tv_sharedev_addDevice_add:
                // The checks run in a fixed order and only the first failure is reported: empty
                // name, empty email, empty password, fewer than 6 characters, weak according to
                // llP, mismatch with the second field, then email format. For example, a
                // 5-character password gets the simple_password message even when the confirm
                // field also differs. An empty field is reported by toasting its own hint text.
                if (TextUtils.isEmpty(editLoginRegisterName.getText().toString())) {
                    ToastUtils.toastShort(mContext, editLoginRegisterName.getHint().toString());
                } else if (TextUtils.isEmpty(editLoginRegisterEmail.getText().toString())) {
                    ToastUtils.toastShort(mContext, editLoginRegisterEmail.getHint().toString());
                } else if (TextUtils.isEmpty(editLoginRegisterPwd1.getText().toString())) {
                    ToastUtils.toastShort(mContext, editLoginRegisterPwd1.getHint().toString());
                } else if (editLoginRegisterPwd1.getText().toString().length() < 6) {
                    editLoginRegisterPwd1.setError(getString(R.string.simple_password));
                    ToastUtils.toastShort(mContext, R.string.simple_password);
                } else if (llP.isWeakpassword()) {
                    ToastUtils.toastShort(mContext, R.string.simple_password);
                } else if (!editLoginRegisterPwd1.getText().toString().equals(editLoginRegisterPwd2.getText().toString())) {
                    ToastUtils.toastShort(mContext, getString(R.string.messagecode_308));
                } else if (!Utils.isEmailHY(editLoginRegisterEmail.getText().toString())) {
                    ToastUtils.toastShort(this, getString(R.string.messagecode_305));
                } else {
                    resetPwdAlarm();
                }
                break;
        }
    }

    /**
     * Sends the name, the email and the first password as parameters; the second password field is
     * not sent, since it already had to match.
     */
    private void resetPwdAlarm() {
        Map<String, Object> params = new HashMap<>();
        params.put("loginName", editLoginRegisterName.getText().toString());
        params.put("emailAddress", editLoginRegisterEmail.getText().toString());
        params.put("loginPwd", editLoginRegisterPwd1.getText().toString());
        // The JsonCallback is given the activity and true; in this override, only a body
        // statusCode of 200 leads to any action, and other codes leave the screen open.
        OkUtil.postRequest(ResouceConstants.getResetPwd(), mContext, mContext, params, new JsonCallback<ResponseBean>(mActivity, true) {
            @Override
            public void onSuccess(Response<ResponseBean> response) {
                if (response.body().statusCode == 200) {
                    Toast.makeText(ResetPwdActivity.this, getString(R.string.change_success), Toast.LENGTH_SHORT).show();
                    // Reuses the intent that started this activity as the result, putting the
                    // login name under "email" and the new password under "password"; result code
                    // 2 lets the caller tell this outcome apart.
                    Intent intent = getIntent();
                    intent.putExtra("email", editLoginRegisterName.getText().toString());
                    intent.putExtra("password", editLoginRegisterPwd1.getText().toString());
                    setResult(2, intent);
                    finish();
                }
            }
        });
    }
}
