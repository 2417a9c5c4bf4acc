/*
 * Edits and sends the APN setting of a GPRS module. initComponent loads the SIM number, program
 * password, access point name, user name and user password from SPUtils, shows the top-right menu
 * icon and wires the password field to a number wheel dialog. onViewClicked either closes the
 * screen, opens GPRSLinkSetAPN2Activity for the DNS settings, or handles a send. A send first
 * checks that the SIM number is not empty, then sets the device on MessageCenter and sends the APN
 * payload before saving all five fields. A 1005 result from the DNS screen is passed on and closes
 * this screen as well.
 */
package com.cydavex.alarmhost.adddev.gprs;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.cydavex.utils.MessageCenter;
import com.cydavex.utils.SPUtils;
import com.cydavex.utils.ToastUtils;
import com.cydavex.utils.okbean.GsmDeviceInfo;
import com.cydavex.utils.widget.DialogInputInface;
import com.cydavex.utils.widget.HYDiaologUtils;
import com.cydavex.wifi.R;
import com.cydavex.wifi.base.BaseAlarmActivity;

public class GPRSLinkSetApnActivity extends BaseAlarmActivity {

    ImageView ivTopBack;
    TextView tvTopBar;
    ImageView ivTopRightMenu;
    EditText setapnEditTextSimCard;
    TextView setapnEditTextProgramPwd;
    EditText setapnEditTextAccessPointName;
    EditText setapnEditTextUserName;
    EditText setapnEditTextUserPwd;
    TextView tvAdddevGprsSetapnSend;

    @Override
    protected int getContentView() {
        return R.layout.activity_gprslink_set_apn;
    }

    @Override
    protected void initComponent() {
        tvTopBar.setText(R.string.apn_set);

        // simCardET and programPwdET are shared with the DNS screen; the other three keys are used
        // only here.
        setapnEditTextSimCard.setText(SPUtils.getInstance().getString("simCardET"));
        setapnEditTextProgramPwd.setText(SPUtils.getInstance().getString("programPwdET"));
        setapnEditTextAccessPointName.setText(SPUtils.getInstance().getString("accessPointNameET"));
        setapnEditTextUserName.setText(SPUtils.getInstance().getString("userNameET"));
        setapnEditTextUserPwd.setText(SPUtils.getInstance().getString("userPwdET"));
        // The right menu icon is made visible here because it is the entry point to the DNS screen
        // opened in onViewClicked.
        ivTopRightMenu.setImageResource(R.drawable.common_title_bar_set);
        ivTopRightMenu.setVisibility(View.VISIBLE);

        // The password picker is attached here in code, because the binding class sets no click
        // listener on this field.
        setapnEditTextProgramPwd.setOnClickListener(view -> {
            HYDiaologUtils.showNumWheel6Dialog(setapnEditTextProgramPwd, getString(R.string.adddev_lan_home_tip_progress_pwd),
                    mContext, 9, 0,
                    setapnEditTextProgramPwd.getText().toString(), new DialogInputInface() {
                        @Override
                        public void onclickOk(String str) {
                            setapnEditTextProgramPwd.setText(str);
                        }

                        @Override
                        public void onClickCancel() {
                        }
                    });
        });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();

                break;

            case R.id.iv_top_right_menu:
                // Request code 1000 is not checked in onActivityResult; only the child's result
                // code decides whether this screen closes.
                Intent intent3 = new Intent(mActivity, GPRSLinkSetAPN2Activity.class);
                startActivityForResult(intent3, 1000);
                break;

            case R.id.tv_adddev_gprs_setapn_send:
                // Only the SIM number is required. The access point, user name and user password
                // are sent as typed, even when empty.
                if (isEmptyForEditText(setapnEditTextSimCard)) return;


                // TODO 抽象为：模块发码事件
                GsmDeviceInfo gsmDeviceInfo = new GsmDeviceInfo();
                gsmDeviceInfo.passwordString=setapnEditTextProgramPwd.getText().toString();
                gsmDeviceInfo.phoneString=setapnEditTextSimCard.getText().toString();

                MessageCenter.getInstance().setDev(gsmDeviceInfo);



                // For access point a, user b and an empty password, the payload is ",80,a,b," with
                // an empty last slot.
                MessageCenter.getInstance().SendMessagePlus(",80,"
                                + setapnEditTextAccessPointName.getText().toString() + ","
                                + setapnEditTextUserName.getText().toString() + ","
                                + setapnEditTextUserPwd.getText().toString()
                        , this);

                // Saving happens only after the send call returns, so a throwing send leaves the
                // old stored values untouched.
                SPUtils.getInstance().put("simCardET",setapnEditTextSimCard.getText().toString());
                SPUtils.getInstance().put("programPwdET", setapnEditTextProgramPwd.getText().toString());
                SPUtils.getInstance().put("accessPointNameET", setapnEditTextAccessPointName.getText().toString());
                SPUtils.getInstance().put("userNameET", setapnEditTextUserName.getText().toString());
                SPUtils.getInstance().put("userPwdET", setapnEditTextUserPwd.getText().toString());

                break;

            default:
        }
    }

    /**
     * Returns true and shows the field's hint as a toast when the field is empty, so callers can
     * simply return on true.
     */
    public boolean isEmptyForEditText(EditText editText) {
        if (TextUtils.isEmpty(editText.getText().toString())) {
            ToastUtils.toastShort(mContext, editText.getHint().toString());
            return true;
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result code 1005 is forwarded to this screen's caller and the screen closes; any other
        // result leaves it open.
        if (resultCode == 1005) {
            setResult(1005);
            finish();
        }
    }

}
