/*
 * Lets the user name a device and, when required, give it a password, then binds it over HTTP to
 * the user ID stored in SPUtils. Intent extras supply the device ID, the add method and the
 * password flags; onCreate also sends a lock request whose reply is logged only on code "0".
 * save() checks the input and derives encrypted passwords from the default "123" and from the
 * typed text. After 800 ms it binds at once, sets the device's initial password first, or checks
 * the password over P2P. P2P replies arrive as RxBus events on the @Subscribe methods, which bind,
 * retry or show an error; a successful bind sends three refresh broadcasts and finishes.
 */
package com.cydavex.ipc.adddevice.smart;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.jwkj.device.soundwave.SoundWaveSender;
import com.libhttp.entity.DeviceBindMasterResult;
import com.libhttp.entity.DeviceSync;
import com.libhttp.entity.LockDeviceBindMasterResult;
import com.libhttp.request.MasterDeviceSync;
import com.libhttp.subscribers.SubscriberListener;
import com.p2p.core.P2PHandler;
import com.p2p.core.P2PSpecial.HttpSend;
import com.cydavex.service.MainService;
import com.cydavex.utils.AppManager;
import com.cydavex.utils.SPUtils;
import com.cydavex.utils.ToastUtils;
import com.cydavex.utils.Utils;
import com.cydavex.utils.ipcentity.ACKinfos;
import com.cydavex.utils.widget.CommanDialog;
import com.cydavex.utils.widget.DialogClickface;
import com.cydavex.wifi.R;
import com.cydavex.wifi.base.BaseIpcActivity;

public class AddIpcWiFiActivity extends BaseIpcActivity {

    ImageView ivTopBack;
    TextView tvTopBar;
    ImageView ivTopRightMenu;
    TextView tvDeviceId;
    CheckBox checkBox;
    EditText editDeviceName;
    EditText editDevicePwd;
    Button btToOk;
    String deviceID;
    String ipFlag = "0";

    String input_name;

    /**
     * When true, as when addDeviceMethod is 2, the password field is shown and required, and the
     * typed password drives the check, the initial-password call and the bind.
     */
    boolean isCreatePassword = false;
    /**
     * Reassigned to "123" at the start of every save(), so it is always the default password and
     * never user input.
     */
    String str_init_pwd = "123";
    String str_input_dev_pwd;
    /**
     * The _num_ values come from EntryPassword and go to P2P calls; the _ser_ values come from
     * HTTPEncrypt and go to the HTTP bind. The plain pair derives from "123" and the 2 pair from
     * the typed password.
     */
    String str_new_ser_pwd, str_new_ser_pwd2;
    String str_new_num_pwd, str_new_num_pwd2;

    private boolean isRecieve = false;
    /**
     * Incremented once per delayed attempt that save() posts; checkPwd(ACKinfos) calls save()
     * again only while it is below 3.
     */
    private int add_Times = 0;
    boolean isfactory;
    /**
     * -1 when the extra is absent; AddWaitActivity passes 1; 2 makes the password mandatory like
     * isCreatePassword.
     */
    private int addDeviceMethod;
    long userId;
    String str_guestKey;
    String str_userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_ipc_wi_fi);
        ButterKnife.bind(this);
        getLastClassIntent();
        initUI();
        // Runs after getLastClassIntent because the request needs deviceID.
        lockDev();
    }

    private void lockDev() {
        HttpSend.getInstance().lockDeviceBindMaster(deviceID, new SubscriberListener<LockDeviceBindMasterResult>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onNext(LockDeviceBindMasterResult lockDeviceBindMasterResult) {
                // Only "0" does anything, and that is a log line; every other listed or unlisted
                // code falls through with no effect.
                switch (lockDeviceBindMasterResult.getError_code()) {
                    case "0":
                        Log.e("onNext: ", "锁定成功");
                        break;
                    case "10902012":
                        break;
                    case "10905001":
                        break;
                    case "10905004":
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onError(String message, Throwable e) {

            }
        });
    }

    private void getLastClassIntent() {
        deviceID = getIntent().getStringExtra("deviceID");
        isCreatePassword = getIntent().getBooleanExtra("isCreatePassword", false);
        ipFlag = getIntent().getStringExtra("ipFlag");
        isfactory = getIntent().getBooleanExtra("isfactory", false);
        addDeviceMethod = getIntent().getIntExtra("addDeviceMethod", -1);

        long temp = 0;
        // A missing or non-numeric UserId throws inside the try; the exception is swallowed and
        // temp stays 0.
        str_userId = SPUtils.getInstance().getString("UserId");
        try {
            temp = Long.parseLong(str_userId.trim());
        } catch (Exception e) {
        }
        // For temp in [0, 2^31) the result is -2147483648 + temp, e.g. temp 1234 gives
        // -2147482414; temp 0 gives -2147483648.
        userId = 0xFFFFFFFF80000000L | temp;
        // The guest key comes from the decimal string of userId, a fixed second argument and 128,
        // and is passed to MasterDeviceSync in setBindDevice.
        str_guestKey = P2PHandler.getInstance().HTTPEncrypt("" + userId, "1122123", 128);
    }

    private void initUI() {
        tvTopBar.setText(getString(R.string.wanshanziliao));//完善资料
        tvDeviceId.setText(deviceID);
        progressDialog.setCanceledOnTouchOutside(false);
        // Checked shows the password as plain text, unchecked masks it again.
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                editDevicePwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                editDevicePwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
        });

        // Both operands are booleans, so | gives the same result as ||; the field stays as it was
        // when neither holds.
        if (isCreatePassword | (addDeviceMethod == 2)) {
            editDevicePwd.setVisibility(View.VISIBLE);
            checkBox.setVisibility(View.VISIBLE);
        }
    }


    /**
     * 用输入的密码设置设备初始密码
     */
    public void setInitPassword() {
        // Needs str_new_num_pwd2, which save() sets only for method 2 or isCreatePassword; the
        // reply comes back through ACK_vRetSetInitPassword and vRetSetInitPasswordResult.
        P2PHandler.getInstance().setInitPassword(deviceID, str_new_num_pwd2, str_input_dev_pwd, str_input_dev_pwd, 0);
    }

    /**
     * 校验设备密码
     */
    public void checkPwd() {
        // save() may already have shown the dialog, so it is shown only if it is hidden.
        if (progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.show();
        }
        // Method 1 checks the password derived from "123"; every other method checks the typed
        // one. The reply lands in checkPwd(ACKinfos).
        if (addDeviceMethod == 1) {
            P2PHandler.getInstance().checkPassword(deviceID, str_new_num_pwd, 0);
        } else {
            P2PHandler.getInstance().checkPassword(deviceID, str_new_num_pwd2, 0);
        }
    }

    public void setBindDevice() {
        // | binds tighter than ?:. Method 2 or isCreatePassword sends the typed password (as save()
        // builds it); otherwise the one derived from the default "123" is sent.
        String psw = addDeviceMethod == 2 | isCreatePassword ? str_new_ser_pwd2 : str_new_ser_pwd;
        // The timestamp comes from Utils.getTime() and the name is the text that save() read.
        DeviceSync deviceSync = new DeviceSync(deviceID, psw, Utils.getTime(), input_name);
        deviceSync.setDeviceID(deviceID);
        deviceSync.setDeviceInfoVersion("0");
        deviceSync.setPermission("511");
        deviceSync.setDropFlag("1");
        MasterDeviceSync masterDeviceSyncr = new MasterDeviceSync(str_guestKey, deviceSync, 0
                , "000000000000");
        HttpSend.getInstance().deviceBindMaster(masterDeviceSyncr, 1, new SubscriberListener<DeviceBindMasterResult>() {
            @Override
            public void onStart() {
                if (progressDialog != null) {
                    progressDialog.show();
                }
            }

            @Override
            public void onNext(DeviceBindMasterResult deviceBindMasterResult) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                // On "0" the list-refresh broadcasts are sent before finish(), so other screens
                // update after the activity closes.
                if ("0".equals(deviceBindMasterResult.getError_code())) {
                    ToastUtils.toastShort(mContext, R.string.add_success);
                    //添加完成后需要进行刷新设备列表
                    Intent intent = new Intent();
                    intent.setAction("com.cydavex.wifi.ADD_CONTACT_SUCCESS");
                    mContext.sendBroadcast(intent);
                    Intent intent1 = new Intent();
                    intent1.setAction("com.cydavex.wifi.refresh.contants");
                    mContext.sendBroadcast(intent1);
                    Intent intent2 = new Intent();
                    intent2.setAction("com.cydavex.wifi.ACTION_REFRESH_NEARLY_TELL");
                    mContext.sendBroadcast(intent2);
                    finish();
                } else if ("10902012".equals(deviceBindMasterResult.getError_code())) {
                    AppManager.goToLoginInterface();
                }
            }

            @Override
            public void onError(String message, Throwable e) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
            }
        });
    }

    void save() {
        input_name = editDeviceName.getText().toString();
        str_input_dev_pwd = editDevicePwd.getText().toString();
        // getText().toString() does not give null here, so this rejects an empty or
        // whitespace-only name.
        if (input_name != null && input_name.trim().equals("")) {
            ToastUtils.toastShort(mContext, R.string.input_contact_name);
            return;
        }

        // Both operands are always evaluated; the password is required only in these two modes.
        if ((addDeviceMethod == 2) | isCreatePassword) {
            if (str_input_dev_pwd == null | str_input_dev_pwd.equals("")) {
                ToastUtils.toastShort(mContext, R.string.input_contact_new_pwd);
                return;
            }
        }

        str_init_pwd = "123";
        str_new_num_pwd = P2PHandler.getInstance().EntryPassword(str_init_pwd);
        str_new_ser_pwd = P2PHandler.getInstance().HTTPEncrypt("" + userId, str_init_pwd, 128);

        if ((addDeviceMethod == 2) | isCreatePassword) {
            str_new_num_pwd2 = P2PHandler.getInstance().EntryPassword(str_input_dev_pwd);
            str_new_ser_pwd2 = P2PHandler.getInstance().HTTPEncrypt("" + userId, str_input_dev_pwd, 128);
        }

        // If the P2P link is not up, nothing is scheduled. MainService is started and the user
        // must press OK again.
        if (P2PHandler.getInstance().getP2PLinkOK() != 1) {
            ToastUtils.toastShort(mContext, R.string.link_error_relink);
            startService(new Intent(mContext, MainService.class));
        } else {
            if (progressDialog != null && !progressDialog.isShowing()) {
                progressDialog.show();
            }
            // Example: method 1 with isfactory and isCreatePassword leads to setInitPassword;
            // method 1 otherwise binds directly; any other method goes through checkPwd first.
            new Handler().postDelayed(() -> {
                add_Times++;
                //需要判断是否是SoundWave添加信息
                if (addDeviceMethod == 1) {
                    if (isfactory) {
                        if (isCreatePassword) {
                            setInitPassword();
                        } else {
                            setBindDevice();
                        }
                    } else {
                        setBindDevice();
                    }
                } else {
                    checkPwd();
                }
            }, 800);

        }
    }

    /**
     * iv_top_right_menu is also routed here and falls into default, so it does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                showExitDialog();
                break;
            case R.id.bt_to_ok:
                isRecieve = false;
                save();
                break;
            default:
                break;
        }
    }

    public void showExitDialog() {
        CommanDialog.showDangerousDialog(getString(R.string.prepoint_abandon), getString(R.string.add_device_back), getSupportFragmentManager(), new DialogClickface() {
            @Override
            public void onclickOk() {
                Intent intent = new Intent();
                intent.setAction("com.cydavex.wifi.EXIT_ADD_DEVICE");
                sendBroadcast(intent);
                AddIpcWiFiActivity.this.finish();
            }

            @Override
            public void onClickCancel() {

            }
        });
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The back key is consumed so leaving goes through the confirm dialog, which broadcasts
        // EXIT_ADD_DEVICE.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            showExitDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onStop() {
        // Stops any SoundWaveSender transmission still running when the screen is no longer
        // visible.
        SoundWaveSender.getInstance().with(this).stopSend();
        super.onStop();
    }

    @Subscribe(tags = {@Tag("ACK_vRetSetInitPassword")})
    public void ACK_vRetSetInitPassword(ACKinfos obj) {
        // 9997 does nothing here, and binding on this path waits for vRetSetInitPasswordResult.
        // 9999 ends with an error toast, 9998 calls setInitPassword again, and 9995 shows a toast
        // but leaves the dialog up.
        if (obj.getResult() == 9997) {

        } else if (obj.getResult() == 9999) {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            ToastUtils.toastShort(mContext, R.string.pwd_error);

        } else if (obj.getResult() == 9998) {
            //重新尝试
            setInitPassword();

        } else if (obj.getResult() == 9995) {
            ToastUtils.toastShort(mContext, R.string.mydev_devlist_devoffline);
        }

    }


    //初始密码设置成功后绑定设备
    @Subscribe(tags = {@Tag("vRetSetInitPasswordResult")})
    public void vRetSetInitPasswordResult(Integer obj) {
        // Compares the unboxed value; only 0 leads to setBindDevice, and any other value is
        // ignored.
        if (obj == 0) {
            setBindDevice();
        }
    }


    @Subscribe(tags = {@Tag("com.cydavex.wifi.ACK_RET_CHECK_PASSWORD")})
    public void checkPwd(ACKinfos obj) {
        Log.e("checkPwd: ", obj.getResult() + "");
        // 9997 binds, and 9999 is an error or a save() retry. 9998 sends the check again through
        // the no-argument checkPwd, and any other result is ignored.
        if (obj.getResult() == 9997) {
            setBindDevice();
        } else if (obj.getResult() == 9999) {
            //密码错误
            //需要判断是sound wave 还是 输入设备id
            if (addDeviceMethod == 2 | isCreatePassword) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                ToastUtils.toastShort(mContext, R.string.pwd_error);
            } else {
                // Only the method-1 path retries. Example: the first post makes add_Times 1, and
                // two 9999 replies bring it to 2 and then 3. A third 9999 dismisses the dialog
                // with an error.
                if (add_Times < 3) {
                    save();
                } else {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    ToastUtils.toastShort(mContext, R.string.pwd_error);
                }
            }
        } else if (obj.getResult() == 9998) {
            //重新尝试
            checkPwd();
        }
    }
}
