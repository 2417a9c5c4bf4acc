/*
 * Changes the user's password. The user types the old password and the new one twice.
 * onViewClicked runs validateData on the submit click, and only when every check passes does
 * changePwd post both passwords to the server. ButterKnife.bind in onCreate fills the view fields
 * through ChangePwdActivity_ViewBinding, which also routes the two clicks here. On a 200 status in
 * the response body the screen hands the new password to AppManager.goToLoginChangePwd and closes;
 * any other status only shows a failure toast.
 */
package com.cydavex.login;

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
import com.cydavex.utils.AppManager;
import com.cydavex.utils.ResouceConstants;
import com.cydavex.utils.ToastUtils;
import com.cydavex.utils.net.JsonCallback;
import com.cydavex.utils.net.OkUtil;
import com.cydavex.utils.okbean.ResponseBean;
import com.cydavex.utils.widget.MyPassLinearLayout;
import com.cydavex.wifi.R;
import com.cydavex.wifi.base.BaseActivity;

import java.util.HashMap;
import java.util.Map;

public class ChangePwdActivity extends BaseActivity {


    /**
     * Not assigned in this class; ChangePwdActivity_ViewBinding sets each of these and nulls them
     * all on unbind, so they are usable only between bind and unbind.
     */
    ImageView ivTopBack;
    TextView tvTopBar;
    ImageView ivTopRightMenu;
    EditText editLoginRegisterOld;
    EditText editLoginRegisterPwd1;
    EditText editLoginRegisterPwd2;
    TextView tvSharedevAddDeviceAdd;
    MyPassLinearLayout llP;
    CheckBox checkBox;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_pwd);
        // Must run before the lines below: it builds ChangePwdActivity_ViewBinding, which assigns
        // every view field; without it tvTopBar, llP and checkBox are still null.
        ButterKnife.bind(this);

        tvTopBar.setText(R.string.change_pwd);
        // Ties llP to the first new-password field; validateData later asks llP.isWeakpassword()
        // rather than inspecting that text itself.
        llP.setEditextListener(editLoginRegisterPwd1);
        // One checkbox toggles both new-password fields together; the old-password field keeps
        // whatever transformation the layout gives it.
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                //选择状态 显示明文-显示密码
                editLoginRegisterPwd1.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                editLoginRegisterPwd2.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                //默认状态显示密码-隐藏密码
                editLoginRegisterPwd1.setTransformationMethod(PasswordTransformationMethod.getInstance());
                editLoginRegisterPwd2.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
        });
    }

    /**
     * Checks run in a fixed order and stop at the first failure, showing one toast each: old
     * empty, new empty, confirmation empty, mismatch, then weak. For example old "a", new
     * "abc123", confirm "abc124" fails at the mismatch and never reaches isWeakpassword. No
     * trimming happens here, so a value of spaces counts as filled in.
     */
    public boolean validateData() {

        String oldPwd = editLoginRegisterOld.getText().toString();
        String pwd01 = editLoginRegisterPwd1.getText().toString();
        String pwd02 = editLoginRegisterPwd2.getText().toString();
        if (TextUtils.isEmpty(oldPwd)) {
            Toast.makeText(this, R.string.edit_old_pwd, Toast.LENGTH_SHORT).show();
            return false;
        }

        if (TextUtils.isEmpty(pwd01)) {
            Toast.makeText(this, R.string.edit_new_pwd, Toast.LENGTH_SHORT).show();
            return false;
        }

        if (TextUtils.isEmpty(pwd02)) {
            Toast.makeText(this, R.string.input_again, Toast.LENGTH_SHORT).show();
            return false;
        }

        // Exact, case-sensitive comparison of the untrimmed texts.
        if (!pwd02.equals(pwd01)) {
            Toast.makeText(this, R.string.differentpassword, Toast.LENGTH_SHORT).show();
            return false;
        }

        if (llP.isWeakpassword()) {
            ToastUtils.toastShort(mContext, R.string.simple_password);
            return false;
        }

        return true;
    }

    /**
     * Reached through the binding's debouncing listeners for the back arrow and the submit text
     * only; any other id falls to default and does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.tv_sharedev_addDevice_add:
                if (validateData()) {
                    changePwd();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Both passwords are trimmed before sending, so leading or trailing spaces typed in either
     * field are dropped from the request.
     */
    private void changePwd() {

        Map<String, Object> params = new HashMap<>();
        //填写修改用户密码所需要传递的参数
        params.put("oldPassword", editLoginRegisterOld.getText().toString().trim());
        params.put("newPassword", editLoginRegisterPwd1.getText().toString().trim());

        OkUtil.postRequest(ResouceConstants.setModifyPwd(), mContext, mContext, params, new JsonCallback<ResponseBean>(mActivity, true) {
            @Override
            public void onSuccess(Response<ResponseBean> response) {
                ResponseBean resultMap = response.body();
                // The body's statusCode decides the outcome; anything but 200 shows the failure
                // toast and leaves the screen open so the user can try again.
                if (resultMap.statusCode == 200) {
                    Toast.makeText(ChangePwdActivity.this, getString(R.string.change_success), Toast.LENGTH_SHORT).show();

                    //退出重新登录改密码后
                    AppManager.goToLoginChangePwd(editLoginRegisterPwd1.getText().toString());
                    finish();
                } else {
                    Toast.makeText(ChangePwdActivity.this, getString(R.string.change_fail), Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

}
