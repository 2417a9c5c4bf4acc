/*
 * Edits and sends the DNS setting of a GPRS module by text command. initComponent fills the four
 * fields from values stored in SPUtils, and onViewClicked handles the back arrow, the
 * program-password picker and the send button. On send, the SIM number and program password go to
 * MessageCenter through setDev, and the two DNS entries become the payload of SendMessagePlus. All
 * four fields are then written back to SPUtils so the screen opens pre-filled next time. A result
 * code of 1005 from an activity started by this one is passed on to this activity's caller before
 * it closes.
 */
package com.cydavex.alarmhost.adddev.gprs;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydavex.utils.MessageCenter;
import com.cydavex.utils.SPUtils;
import com.cydavex.utils.ToastUtils;
import com.cydavex.utils.okbean.GsmDeviceInfo;
import com.cydavex.utils.widget.DialogInputInface;
import com.cydavex.utils.widget.HYDiaologUtils;
import com.cydavex.wifi.R;
import com.cydavex.wifi.base.BaseAlarmActivity;

public class GPRSLinkSetAPN2Activity extends BaseAlarmActivity {

    ImageView ivTopBack;
    TextView tvTopBar;
    ImageView ivTopRightMenu;
    EditText setapn2EditTextSimCard;
    TextView setapn2EditTextProgramPwd;
    EditText setapn2EditTextPrimaryDNSIP;
    EditText setapn2EditTextSecondaryDNSIP;
    LinearLayout adddevGprslinkSetapn2Layout;
    TextView tvAdddevGprsSetapn2Send;
    private boolean isCreate = false;

    @Override
    protected int getContentView() {
        return R.layout.activity_gprslink_set_apn2;
    }

    @Override
    protected void initComponent() {
//        先初始化主页面

        tvTopBar.setText(R.string.advanced_set);

        String simcardString = SPUtils.getInstance().getString("simCardET");
        // The keys simCardET and programPwdET are also read and written by the APN screen, so a
        // SIM number or password saved on either screen shows up on both.
        setapn2EditTextSimCard.setText(SPUtils.getInstance().getString("simCardET"));
        setapn2EditTextProgramPwd.setText(SPUtils.getInstance().getString("programPwdET"));
        setapn2EditTextPrimaryDNSIP.setText(SPUtils.getInstance().getString("primaryDNSIPET"));
        setapn2EditTextSecondaryDNSIP.setText(SPUtils.getInstance().getString("secondaryDNSIPET"));


    }


    public void onViewClicked(View view) {
        // TODO 抽象为：模块发码事件
        switch (view.getId()) {

            case R.id.iv_top_back:
                finish();
                break;
            case R.id.tv_adddev_gprs_setapn2_send:

                // An empty SIM number stops the send before anything is built or stored. The
                // field's hint text is shown as the toast, so the hint doubles as the error
                // message.
                if (TextUtils.isEmpty(setapn2EditTextSimCard.getText().toString())){
                    ToastUtils.toastShort(mContext,setapn2EditTextSimCard.getHint().toString());
                    return;
                }
                // The target device is set on the shared MessageCenter first, holding the SIM
                // number and program password; the send call that follows receives only the
                // comma-separated payload.
                GsmDeviceInfo gsmDeviceInfo = new GsmDeviceInfo();
                gsmDeviceInfo.passwordString=setapn2EditTextProgramPwd.getText().toString();
                gsmDeviceInfo.phoneString=setapn2EditTextSimCard.getText().toString();
                MessageCenter.getInstance().setDev(gsmDeviceInfo);
//                短信指令：81,主 DNS IP,副 DNS IP
                MessageCenter.getInstance().SendMessagePlus(",81,"
                                + setapn2EditTextPrimaryDNSIP.getText().toString() + ","
                                + setapn2EditTextSecondaryDNSIP.getText().toString()
                        , this);


                // Values are stored only after the send call returns, so if that call throws, the
                // previously saved values stay in place.
                SPUtils.getInstance().put("simCardET",setapn2EditTextSimCard.getText().toString());
                SPUtils.getInstance().put("programPwdET", setapn2EditTextProgramPwd.getText().toString());
                SPUtils.getInstance().put("primaryDNSIPET", setapn2EditTextPrimaryDNSIP.getText().toString());
                SPUtils.getInstance().put("secondaryDNSIPET", setapn2EditTextSecondaryDNSIP.getText().toString());

                break;
            case R.id.setapn2_EditText_programPwd:

                // Opens a numeric wheel dialog seeded with the current password. onclickOk
                // replaces the shown text with the chosen value, and onClickCancel leaves it
                // unchanged.
                HYDiaologUtils.showNumWheel6Dialog(setapn2EditTextProgramPwd,
                        getString(R.string.adddev_lan_home_tip_progress_pwd),
                        mContext,
                        9, 0,
                        setapn2EditTextProgramPwd.getText().toString(),
                        new DialogInputInface() {
                            @Override
                            public void onclickOk(String str) {
                                setapn2EditTextProgramPwd.setText(str);
                            }

                            @Override
                            public void onClickCancel() {
                            }
                        }
                );

                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The request code is ignored; only result code 1005 matters. It is re-sent to this
        // activity's caller, so a chain of these screens closes together.
        if (resultCode == 1005) {
            setResult(1005);
            finish();
        }
    }

}
