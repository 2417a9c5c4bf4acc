/*
 * Shows and changes a camera's alarm settings: motion detection on or off, motion sensitivity,
 * buzzer option, and whether the current user is in the device's list of bound alarm ids. initUI
 * reads the device id and password, sends three query requests through P2PHandler and shows the
 * progress dialog. The answers arrive as RxBus events at the @Subscribe methods, which store the
 * state and fill the form items. A change made through a form item shows a spinner on it and sends
 * a set request, and the matching set-result event stops the spinner and, on result 0, shows the
 * new value.
 */
package com.cydavex.ipc.device.setting;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.p2p.core.P2PHandler;
import com.cydavex.utils.SPUtils;
import com.cydavex.utils.ToastUtils;
import com.cydavex.utils.addbar.AddBar;
import com.cydavex.utils.ipcentity.BindAlarmIdInfo;
import com.cydavex.utils.widget.formitem.FormItem;
import com.cydavex.wifi.R;
import com.cydavex.wifi.base.BaseIpcActivity;

public class AlarmSettingActivity extends BaseIpcActivity {


    ImageView ivTopBack;
    TextView tvTopBar;
    ImageView ivTopRightMenu;
    TextView tvDeviceSetAlarmsetPushCount;
    LinearLayout llDeviceSetAlarmsetPushCount;
    LinearLayout addBarParent;
    AddBar addBar;
    FormItem formitemMotionSens;
    FormItem formitemMoveSenseSwitch;
    FormItem formitemAlarmBuzzer;
    FormItem formitemAlarmSetSwitch;


    String str_deviceId;
    String str_devciePwd;
    /**
     * buzzerState and sensState hold the last value read from the device or chosen by the user;
     * the set-result handlers display them, so the listeners write them before the result arrives.
     */
    int buzzerState=0;
    int sensState=0;
    /**
     * Mirrors the device's motion detection state; the switch listener sends its opposite, and
     * setMotionResult flips it only on success.
     */
    boolean isMotion=false;
    boolean isPush=false;
    /**
     * True when str_userID appears in last_bind_data; it decides whether the alarm switch removes
     * or appends the user.
     */
    boolean isBindAlarmId=false;
    String[] new_data;
    /**
     * Null until the first bind-id result arrives; the alarm switch does nothing while it is null.
     */
    String[] last_bind_data;
    int max_alarm_count;
    String str_userID;
    private boolean isClickAlarm=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alarm_setting);
        // Binding must come before initUI, which uses the bound views straight away.
        ButterKnife.bind(this);
        initUI();
    }

    private void initUI() {
        String[] strArray=new String[]{

            getResources().getString(R.string.close),
            getResources().getString(R.string.one_minute),
            getResources().getString(R.string.two_minute),
            getResources().getString(R.string.three_minute)
        };
        tvTopBar.setText(R.string.alarm_set);
        ivTopRightMenu.setVisibility(View.VISIBLE);
        ivTopRightMenu.setImageResource(R.drawable.refresh);
        // The id and password from stateInfo are sent with every request on this screen.
        str_deviceId=stateInfo.getContactIds();
        str_devciePwd=stateInfo.getStr_devciePwd();
        formitemAlarmBuzzer.setEntries(strArray);
        str_userID = SPUtils.getInstance().getString("UserId");
        // The three queries answer through the @Subscribe methods below, which dismiss the dialog
        // shown next.
        P2PHandler.getInstance().getNpcSettings(str_deviceId,str_devciePwd,0);
        P2PHandler.getInstance().getAlarmEmail(str_deviceId,str_devciePwd,0);
        P2PHandler.getInstance().getBindAlarmId(str_deviceId,str_devciePwd,0);
        if (progressDialog != null)
            progressDialog.show();
        addBar.setOnLeftIconClickListener((leftIconView, item) -> {
        });
        formitemMotionSens.setOptionListener((key, value) -> {
            formitemMotionSens.setPbOn();
            formitemMotionSens.setTvalueoff();
            // The chosen value is stored in sensState so setMotionSenResult can show it once the
            // device confirms.
            P2PHandler.getInstance().setMotionSens(str_deviceId, str_devciePwd, value, 0);
            sensState=value;
        });
        formitemMoveSenseSwitch.setSwitchListener(aBoolean -> {

            formitemMoveSenseSwitch.setPbOn();
            formitemMoveSenseSwitch.setTbOff();
            // Sends the opposite of the current state, 1 when off and 0 when on; the switch's own
            // boolean argument is not used.
            P2PHandler.getInstance().setMotion(str_deviceId, str_devciePwd, isMotion ? 0 : 1,0);
        });
        formitemAlarmBuzzer.setOptionListener((key, value) -> {
            formitemAlarmBuzzer.setTvalueoff();
            formitemAlarmBuzzer.setPbOn();
            P2PHandler.getInstance().setBuzzer(str_deviceId, str_devciePwd, value, 0);
            buzzerState=value;
        });
        formitemAlarmSetSwitch.setSwitchListener(aBoolean -> {
            // Taps are ignored until the bound list has been read from the device.
            if (last_bind_data == null)
                return;
            formitemAlarmSetSwitch.setPbOn();
            formitemAlarmSetSwitch.setTbOff();
            if (isBindAlarmId)
            {
                // Remove the current user from the bound alarm ids; "0" stands for an empty list
                String[] str_data=last_bind_data;
                // Example: with last_bind_data {"A", userId}, new_data becomes {"A"}; with
                // {userId} alone the shortened array would be empty, so {"0"} is sent instead.
                if (str_data.length <= 0){
                    new_data=new String[1];
                    new_data[0]="0";
                } else {
                    new_data=new String[str_data.length-1];
                    if (new_data.length == 0){
                        new_data=new String[1];
                        new_data[0]="0";
                    } else {
                        int len=str_data.length;
                        int position=0;
                        for (int j=0;j<len;j++){
                            String str=str_data[j];
                            if (!str.equals(str_userID)){

                                new_data[position]=str;
                                position++;

                            }
                        }
                    }
                }
                // The device's reply arrives as EVENT_RET_SET_BIND_ALARM_ID and is handled by
                // setBindAlarmId.
                P2PHandler.getInstance().setBindAlarmId(str_deviceId,str_devciePwd,new_data.length,new_data,0);
            }else {
                // Append the current user unless the device limit is reached
                if (last_bind_data.length>=max_alarm_count){
                    ToastUtils.toastShort(mContext,getString(R.string.chaoguo));
                    return;
                }
                // Example: {"A"} with a limit of 2 becomes {"A", userId}; with {"A", "B"} and a
                // limit of 2 the toast above is shown and nothing is sent.
                new_data=new String[last_bind_data.length+1];
                System.arraycopy(last_bind_data,0,new_data,0,last_bind_data.length);
                new_data[new_data.length-1]=str_userID;
                P2PHandler.getInstance().setBindAlarmId(str_deviceId,str_devciePwd,new_data.length,new_data,0);
            }
        });
    }

    @Subscribe(tags = {
            @Tag("EVENT_ACK_DEVICE_SET_DEVICE_ALARM_BUZZER"),
            @Tag("ACK_vRetSetNpcSettingsMotion"),
            @Tag("ACK_vRetSetNpcSettingsMotionSens"),
            @Tag("ACK_vRetGetNpcSettings")
    })
    public void CommandSendStatus(Integer status) {
        Log.e("测试移动侦测回调", status + "");
        // Status 9997 leaves the dialog open and shows nothing; every other status closes the
        // dialog and is passed to toastError.
        if (status != 9997){
            if (progressDialog != null)
                progressDialog.dismiss();
            ToastUtils.toastError(this, status);
        }
    }

    @Subscribe(tags = {
            @Tag("EVENT_DEVICE_SET_DEVICE_ALARM_BUZZER")
    })
    public void getBuzzerResult(Integer state) {
        // Stored so the value is still known if a later buzzer set result comes back.
        buzzerState=state;
        if (progressDialog != null)
            progressDialog.dismiss();
        formitemAlarmBuzzer.setValue(buzzerState + "");

    }
    @Subscribe(tags = {
            @Tag("DEVICE_SET_DEVICE_ALARM_SET_BUZZER")
    })
    public void setBuzzerResult(Integer result) {
        formitemAlarmBuzzer.setPbOff();
        formitemAlarmBuzzer.setTvalueOn();
        if (result == 0) {
            ToastUtils.toastShort(this, getString(R.string.set_success));
            // Shows buzzerState, the value the option listener recorded when it sent the request.
            formitemAlarmBuzzer.setValue(buzzerState + "");
        }else {
            ToastUtils.toastShort(this, getString(R.string.set_defeat));
        }
    }
    @Subscribe(tags = {
            @Tag("EVENT_RET_GET_MOTION")
    })
    public void getMotionResult(Integer state) {
        if (progressDialog != null)
            progressDialog.dismiss();
        // 0 and 1 set the flag; 0xFF disables the switch and labels it unsupported; any other
        // value keeps the previous flag, which the switch shows afterwards.
        if (state == 0)
            isMotion = false;
        else if (state == 1)
            isMotion = true;
        else if (state == 0XFF) {
            formitemMoveSenseSwitch.setTbOff();
            formitemMoveSenseSwitch.setValue(getString(R.string.nonsupport));
        }
        formitemMoveSenseSwitch.setValue(isMotion);
    }
    @Subscribe(tags = {
            @Tag("vRetSetMotionResult")
    })
    public void setMotionResult(Integer result) {
        formitemMoveSenseSwitch.setPbOff();
        formitemMoveSenseSwitch.setTbOn();
        if (result == 0) {
            ToastUtils.toastShort(this, getString(R.string.set_success));
            // Flips the local state only after the device confirms, so a failed set leaves the
            // switch on its old value.
            formitemMoveSenseSwitch.setValue(!isMotion);
            isMotion = !isMotion;
        }else {
            ToastUtils.toastShort(this, getString(R.string.set_defeat));
        }
    }

    @Subscribe(tags = {
            @Tag("vRetGetMotionSensResult")
    })
    public void getMotionSensResult(Integer sensResult) {
        if (progressDialog != null)
            progressDialog.dismiss();
        Log.e("getMotionSensResult: ", sensResult + "");
        sensState=sensResult;
        formitemMotionSens.setValue(sensResult + "");
    }
    @Subscribe(tags = {
            @Tag("vRetSetMotionSensResult")
    })
    public void setMotionSenResult(Integer result) {
        formitemMotionSens.setPbOff();
        formitemMotionSens.setTvalueOn();

        if (result == 0) {
            ToastUtils.toastShort(this, getString(R.string.set_success));
            formitemMotionSens.setValue(sensState + "");
        }else {
            ToastUtils.toastShort(this, getString(R.string.set_defeat));
        }
    }
    @Subscribe(tags = {
            @Tag("EVENT_RET_GET_BIND_ALARM_ID")
    })
    public void vRetBindAlarmIdResult(BindAlarmIdInfo bindAlarmIdInfo) {
        Log.e("BindAlarmIdInfo", bindAlarmIdInfo.toString());
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
        formitemAlarmSetSwitch.setTbOn();
        formitemAlarmSetSwitch.setPbOff();
        int dataLen=bindAlarmIdInfo.getData().length;
        last_bind_data=bindAlarmIdInfo.getData();
        max_alarm_count=bindAlarmIdInfo.getMaxCount();
        // Reset before the scan so the flag reflects only the list just received.
        isBindAlarmId=false;
        for (int i=0;i<dataLen;i++){
            String str=last_bind_data[i];
            if (str.equals(str_userID)){
                isBindAlarmId=true;
            }
        }
        if (dataLen<=0)
            isBindAlarmId=false;
        formitemAlarmSetSwitch.setValue(isBindAlarmId);

    }

    @Subscribe(tags = {
            @Tag("EVENT_RET_SET_BIND_ALARM_ID")
    })
    public void setBindAlarmId(BindAlarmIdInfo bindAlarmIdInfo) {
        if (bindAlarmIdInfo.getResult() == 0) {
            ToastUtils.toastShort(this, getString(R.string.set_success));
            // On success the list is read again, so last_bind_data and the switch match the device
            // before the next toggle.
            P2PHandler.getInstance().getBindAlarmId(str_deviceId,str_devciePwd,0);

        }else {
            ToastUtils.toastShort(this, getString(R.string.set_defeat));
        }

    }

    /**
     * Reached through the view binding for the back and refresh icons; refresh repeats initUI's
     * three queries and shows the dialog again.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.iv_top_right_menu:
                P2PHandler.getInstance().getNpcSettings(str_deviceId,str_devciePwd,0);
                P2PHandler.getInstance().getAlarmEmail(str_deviceId,str_devciePwd,0);
                P2PHandler.getInstance().getBindAlarmId(str_deviceId,str_devciePwd,0);
                if (progressDialog != null)
                    progressDialog.show();
                break;
        }
    }
}
