/*
 * Serves both account registration and password reset, chosen by the "type_register" intent extra.
 * A value of 2 means reset; anything else, including the default 1 when the extra is absent, means
 * register. onViewClicked validates name, email and passwords in a fixed order, then calls
 * resetPwdAlarm or registerAlarm, each of which posts a parameter map through OkUtil. On a 200
 * status both put the name and password into the starting intent, return it with result code 2 and
 * finish, so the caller can read them back.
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
import com.cydavex.utils.AppUtil;
import com.cydavex.utils.ResouceConstants;
import com.cydavex.utils.SPUtils;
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

public class RegisterActivity extends BaseActivity {


    /**
     * Assigned by ButterKnife.bind in onCreate and not usable before it.
     */
    ImageView ivTopBack;
    TextView tvTopBar;
    ImageView ivTopRightMenu;
    EditText editLoginRegisterName;
    EditText editLoginRegisterEmail;
    EditText editLoginRegisterPwd1;
    EditText editLoginRegisterPwd2;
    TextView tvSharedevAddDeviceAdd;
    MyPassLinearLayout llP;
    CheckBox checkBox;
    /**
     * 2 重置密码，其他 注册
     */
    int type = -1;
    /**
     * Language code sent on register; registerAlarm overwrites it when a language is stored.
     */
    String languageCode = "0001";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        tvTopBar.setText(R.string.register);
        // The initial -1 is always replaced here; a missing extra gives 1, so only an explicit 2
        // selects reset.
        type = getIntent().getIntExtra("type_register", 1);
        // The title starts as register and is swapped only for reset.
        if (type == 2) {
            tvTopBar.setText(R.string.reset_pwd);
        }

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

        // Links llP to the first password field so that llP.isWeakpassword() in onViewClicked can
        // answer for it.
        llP.setEditextListener(editLoginRegisterPwd1);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.tv_sharedev_addDevice_add:
                if (TextUtils.isEmpty(editLoginRegisterName.getText().toString())) {
                    ToastUtils.toastShort(mContext, editLoginRegisterName.getHint().toString());
                } else if (TextUtils.isEmpty(editLoginRegisterEmail.getText().toString())) {
                    ToastUtils.toastShort(mContext, editLoginRegisterEmail.getHint().toString());
                } else if (TextUtils.isEmpty(editLoginRegisterPwd1.getText().toString())) {
                    ToastUtils.toastShort(mContext, editLoginRegisterPwd1.getHint().toString());
                } else if (editLoginRegisterEmail.getText().toString().contains(" ")) {
                    ToastUtils.toastShort(mContext, R.string.email_space_tips);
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
                    if (type == 2) {
                        resetPwdAlarm();
                    } else {
                        registerAlarm();
                    }
                }

                break;
            default:
                break;
        }
    }


    //注册
    private void registerAlarm() {
        // A stored language is mapped by Utils.getLang4Code, and a null mapping resets
        // languageCode to "0001". A null stored value leaves languageCode as it was, "0001" unless
        // an earlier call changed it.
        String lang = SPUtils.getInstance().getString("KEY_CURRENT_LANGUAGE");
        if (lang != null) {
            String langCode = Utils.getLang4Code(lang);
            if (langCode != null) {
                languageCode = langCode;
            } else {
                languageCode = "0001";
            }
        }

        Map<String, Object> params = new HashMap<>();
        params.put("loginName", editLoginRegisterName.getText().toString());
        params.put("userEmail", editLoginRegisterEmail.getText().toString());
        params.put("loginPwd", editLoginRegisterPwd1.getText().toString());
        // identifyCode, nickName and userNation are always sent as empty strings.
        params.put("identifyCode", "");
        params.put("timeZone", AppUtil.getTimeZone());
        params.put("languageType", languageCode);
        params.put("nickName", "");
        params.put("userNation", "");

        OkUtil.postRequest(ResouceConstants.getRegisterUrl(), mContext, mContext, params, new JsonCallback<ResponseBean>(mActivity, true) {
            @Override
            public void onSuccess(Response<ResponseBean> response) {
                ResponseBean resultMap = response.body();
                // Only a 200 status acts; any other code leaves the screen open with no message
                // from this method.
                if (resultMap.statusCode == 200) {
                    Toast.makeText(RegisterActivity.this, getString(R.string.register_success), Toast.LENGTH_SHORT).show();
                    // Reuses the intent that started this activity as the result, so extras it
                    // carried, such as type_register, go back too. It adds "email", taken from the
                    // name field, and "password".
                    Intent data = getIntent();
                    data.putExtra("email", editLoginRegisterName.getText().toString());
                    data.putExtra("password", editLoginRegisterPwd1.getText().toString());
                    setResult(2, data);
                    finish();
                }

            }
        });
    }

    /**
     * Sends the email under "emailAddress" rather than "userEmail", and sends no language or time
     * zone.
     */
    private void resetPwdAlarm() {
        Map<String, Object> params = new HashMap<>();
        params.put("loginName", editLoginRegisterName.getText().toString());
        params.put("emailAddress", editLoginRegisterEmail.getText().toString());
        params.put("loginPwd", editLoginRegisterPwd1.getText().toString());
        OkUtil.postRequest(ResouceConstants.getResetPwd(), mContext, mContext, params, new JsonCallback<ResponseBean>(mActivity, true) {
            @Override
            public void onSuccess(Response<ResponseBean> response) {
                ResponseBean resultMap = response.body();
                // On 200 the result goes back exactly as in registerAlarm, with the same result
                // code 2; other codes are ignored.
                if (resultMap.statusCode == 200) {
                    Toast.makeText(RegisterActivity.this, getString(R.string.change_success), Toast.LENGTH_SHORT).show();
                    Intent data = getIntent();
                    data.putExtra("email", editLoginRegisterName.getText().toString());
                    data.putExtra("password", editLoginRegisterPwd1.getText().toString());
                    setResult(2, data);
                    finish();
                }

            }
        });
    }
}
