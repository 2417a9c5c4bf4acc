/*
 * Shows a device's name, ID, MAC address, LAN IP and firmware, kernel, rootfs and uboot versions,
 * and lets the user rename the device or run a firmware upgrade. Requests go out through
 * P2PHandler or HttpSend, and replies come back asynchronously to the @Subscribe methods under
 * their RxBus tags, which fill the labels and drive the dialogs. The inherited progressDialog is
 * shown when a request is sent and dismissed by the reply or acknowledgement handler. During an
 * upgrade, progress replies update a reusable AlertDialog through mhandler, and the finish or
 * failure reply closes it.
 */
package com.cydavex.ipc.device.setting;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.libhttp.entity.DeviceSync;
import com.libhttp.entity.OptionDeviceResult;
import com.libhttp.subscribers.SubscriberListener;
import com.p2p.core.P2PHandler;
import com.p2p.core.P2PSpecial.HttpSend;
import com.p2p.core.utils.MyUtils;
import com.cydavex.utils.IpcCenter;
import com.cydavex.utils.ToastUtils;
import com.cydavex.utils.Utils;
import com.cydavex.utils.ipcentity.CheckDeviceUpdateInfo;
import com.cydavex.utils.ipcentity.DoDeviceUpdateInfo;
import com.cydavex.utils.ipcentity.IPMACInfo;
import com.cydavex.utils.ipcentity.IpcInfoVersion;
import com.cydavex.utils.widget.CommanDialog;
import com.cydavex.utils.widget.DialogClickface;
import com.cydavex.utils.widget.DialogInputInface;
import com.cydavex.wifi.R;
import com.cydavex.wifi.base.BaseIpcActivity;

import java.net.InetAddress;
import java.net.UnknownHostException;

public class DeviceInformationActivity extends BaseIpcActivity {

    @BindView(R.id.iv_top_back)
    ImageView ivTopBack;
    @BindView(R.id.tv_top_bar)
    TextView tvTopBar;
    @BindView(R.id.tv_device_set_information_name)
    TextView tvDeviceSetInformationName;
    @BindView(R.id.ll_device_set_information_name)
    LinearLayout llDeviceSetInformationName;
    @BindView(R.id.tv_device_set_information_ID)
    TextView tvDeviceSetInformationID;
    @BindView(R.id.tv_device_set_information_MAC_address)
    TextView tvDeviceSetInformationMACAddress;
    @BindView(R.id.tv_device_set_information_LAN_ip)
    TextView tvDeviceSetInformationLANIp;
    @BindView(R.id.tv_device_set_information_firmware_version)
    TextView tvDeviceSetInformationFirmwareVersion;
    @BindView(R.id.tv_device_set_information_core_version)
    TextView tvDeviceSetInformationCoreVersion;
    @BindView(R.id.tv_device_set_information_system_version)
    TextView tvDeviceSetInformationSystemVersion;
    @BindView(R.id.tv_device_set_information_uBoot_version)
    TextView tvDeviceSetInformationUBootVersion;
    @BindView(R.id.tv_device_set_information_updata_version)
    TextView tvDeviceSetInformationUpdataVersion;
    @BindView(R.id.iv_top_right_menu)
    ImageView ivTopRightMenu;
    /**
     * Upgrade-progress dialog, built once in initUI and shown again by each in-progress reply.
     * Both mhandler and the cancel button use it, so initUI must run before any upgrade reply
     * arrives.
     */
    AlertDialog mAlertDialog;
    /**
     * Device ID and password are copied from stateInfo in initUI and passed to every P2P and HTTP
     * request on this screen.
     */
    String str_deviceId;
    String str_devciePwd;
    /**
     * Latest upgrade percentage. vRetDoDeviceUpdate sets it before posting message 0, so the
     * handler reads the new value.
     */
    int index;
    /**
     * Current display name. It is the rename dialog's starting text and is updated only after a
     * rename succeeds.
     */
    String str_deviceName;
    /**
     * Message 0 writes index as a percentage into the dialog's text view, e.g. index 42 gives
     * "42%". Any other what value cancels the dialog. The handler is created with the activity, so
     * messages run on that thread.
     */
    private Handler mhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                // The dialog is shown just before message 0 is posted, so its content view exists
                // when this lookup runs.
                TextView tv = (TextView) (mAlertDialog.findViewById(R.id.tv_dialog_Yes_Or_No_cancel));
                tv.setText(index + "%");
            } else {
                if (mAlertDialog != null) {
                    mAlertDialog.cancel();
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_information);
        ButterKnife.bind(this);
        // Runs after bind because it writes into the bound views.
        initUI();

    }


    protected void initUI() {
        tvTopBar.setText(R.string.device_information);
        ivTopRightMenu.setVisibility(View.VISIBLE);
        ivTopRightMenu.setImageResource(R.drawable.refresh);
        // stateInfo comes from BaseIpcActivity. Its ID, password and remark name seed the request
        // fields and the name label.
        str_deviceId = stateInfo.getContactIds();
        str_devciePwd = stateInfo.getStr_devciePwd();
        str_deviceName = stateInfo.getRemarkName();
        tvDeviceSetInformationName.setText(str_deviceName);
        // Both queries answer asynchronously, in RetGetDeviceVersion and vRetGetDeviceIPInfo.
        P2PHandler.getInstance().getDeviceVersion(str_deviceId, str_devciePwd, 0);
        P2PHandler.getInstance().getDeviceIPInfo(str_deviceId, str_devciePwd, 0);
        if (progressDialog != null) {
            progressDialog.show();
        }
        View contentView = View.inflate(getApplicationContext(), R.layout.layout_dialog_update, null);
        // The positive button is the cancel action. It shows progress and asks the device to stop
        // the upgrade. The reply goes to vRetCancelDeviceUpdate and the send status to
        // CommandSendStatus.
        mAlertDialog = new AlertDialog.Builder(this).setView(contentView).setPositiveButton(getString(R.string.cancel), (dialog, which) -> {
                    if (progressDialog != null) {
                        progressDialog.show();
                    }
                    P2PHandler.getInstance().cancelDeviceUpdate(str_deviceId, str_devciePwd, 0);
                    mAlertDialog.cancel();
                }
        ).create();
        mAlertDialog.setTitle(getString(R.string.xiazai));
    }

    /**
     * Informational dialog that reports how an upgrade ended. Both callbacks are empty.
     */
    private void showFinishDialog(String txt) {
        CommanDialog.showInformationDialog(getString(R.string.tishi), txt, getSupportFragmentManager(), new DialogClickface() {
            @Override
            public void onClickCancel() {

            }

            @Override
            public void onclickOk() {

            }
        });
    }

    /**
     * Reply to getDeviceVersion. Concatenating with "" turns each value into a String, so a
     * numeric version is never taken as a string resource ID by setText(int).
     */
    @Subscribe(tags = {@Tag("DEVICE_SET_DEVICE_INFORMATION")})
    public void RetGetDeviceVersion(IpcInfoVersion info) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        tvDeviceSetInformationUBootVersion.setText("" + info.getiUbootVersion());
        tvDeviceSetInformationCoreVersion.setText("" + info.getiKernelVersion());
        tvDeviceSetInformationSystemVersion.setText("" + info.getiRootfsVersion());
        tvDeviceSetInformationFirmwareVersion.setText("" + info.getCur_version());
    }

    /**
     * Send-status acknowledgements for the four device commands. 9997 is passed over silently. Any
     * other status dismisses progress and shows an error toast chosen by ToastUtils.toastError.
     */
    @Subscribe(tags = {@Tag("ACK_vRetCheckDeviceUpdate"), @Tag("ACK_vRetDoDeviceUpdate"),
            @Tag("ACK_vRetCancelDeviceUpdate"), @Tag("ACK_vRetGetDeviceVersion")})
    public void CommandSendStatus(final Integer state) {
        if (state != 9997) {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            ToastUtils.toastError(this, state);
        }
    }

    @Subscribe(tags = {@Tag("vRetGetDeviceIPInfo")})
    public void vRetGetDeviceIPInfo(IPMACInfo info) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        MyUtils.byte2ToShort(info.getData(), 3);
        MyUtils.byte2ToShort(info.getData(), 5);
        // The IP address starts at offset 7 of the reply data.
        InetAddress ipaddr = MyUtils.intToInetAddress(info.getData(), 7);
        String ipAddr = ipaddr.getHostAddress();

        // The MAC is the six bytes from offset 11, so the data must be at least 17 bytes long or
        // arraycopy throws IndexOutOfBoundsException.
        byte[] macbuffer = new byte[6];
        System.arraycopy(info.getData(), 11, macbuffer, 0, macbuffer.length);
        String macString = MyUtils.getMacAddress(macbuffer, ":");
        tvDeviceSetInformationMACAddress.setText(macString);
        tvDeviceSetInformationLANIp.setText(ipAddr);
        tvDeviceSetInformationID.setText(info.getContactId());

    }

    /**
     * Result 1 opens a confirmation dialog that shows the current and upgrade versions. Any other
     * result shows a no-new-version toast.
     */
    @Subscribe(tags = {@Tag("vRetCheckDeviceUpdate")})
    public void vRetCheckDeviceUpdate(CheckDeviceUpdateInfo info) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        Log.e("获取固件升级返回", info.toString());
        if (info.getResult() == 1) {
            showDangerousDialog(info.getCur_version(), info.getUpg_version());
        } else {
            ToastUtils.toastShort(mContext,getString(R.string.no_new_version));
        }


    }

    /**
     * Called repeatedly while an upgrade runs, once per progress report and once at the end.
     */
    @Subscribe(tags = {@Tag("vRetDoDeviceUpdate")})
    public void vRetDoDeviceUpdate(DoDeviceUpdateInfo info) {
        Log.e("更新状态，", info.toString());
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        int result = info.getResult();
        switch (result) {
            case 0x01:
                /*处于升级 状态中*/
                if (mAlertDialog != null && !mAlertDialog.isShowing()) {
                    mAlertDialog.show();
                }
                // Stores the percentage before posting, because the handler reads index later on
                // its own turn.
                index = info.getValue();
                mhandler.sendEmptyMessage(0);

                break;
            case 0x41: // 升级完成
                mhandler.sendEmptyMessage(1);
                showFinishDialog(getString(R.string.dialog_firmware_finish));
                break;
            // Every result other than 0x01 and 0x41 counts as failure: the progress dialog closes
            // and the failure message is shown.
            default:
                mhandler.sendEmptyMessage(1);
                showFinishDialog(getString(R.string.dialog_firmware_fail));
                break;
        }
    }


    /**
     * Reply to the cancel request. It only dismisses progress; the switch takes no action for any
     * value.
     */
    @Subscribe(tags = {@Tag("vRetCancelDeviceUpdate")})
    public void vRetCancelDeviceUpdate(Integer cancel) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }

        switch (cancel) {
            case 1:
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    /**
     * Handles the four clicks that the ViewBinding routes here, matched by view ID.
     */
    @OnClick({R.id.iv_top_back, R.id.tv_device_set_information_updata_version, R.id.ll_device_set_information_name, R.id.iv_top_right_menu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.ll_device_set_information_name:
                showChangeNameDialog();
                break;
            case R.id.tv_device_set_information_updata_version:
                // The answer arrives in vRetCheckDeviceUpdate, which may go on to offer the
                // upgrade.
                P2PHandler.getInstance().checkDeviceUpdate(str_deviceId, str_devciePwd, 0);
                if (progressDialog != null) {
                    progressDialog.show();
                }
                break;
            case R.id.iv_top_right_menu:
                // Refresh re-sends the same two queries that initUI sends.
                P2PHandler.getInstance().getDeviceVersion(str_deviceId, str_devciePwd, 0);
                P2PHandler.getInstance().getDeviceIPInfo(str_deviceId, str_devciePwd, 0);
                if (progressDialog != null) {
                    progressDialog.show();
                }
                break;
        }
    }

    /**
     * Builds an IPv4 address from the four bytes at start. It returns null when fewer than four
     * remain, e.g. a length of 10 with start 7 leaves 3, which gives null.
     */
    public static InetAddress intToInetAddress(byte[] buffer, int start) {
        if (buffer.length - start < 4) {
            return null;     //ipaddress size = 4
        }
        byte[] ipAddress = new byte[4];
        ipAddress[0] = buffer[start];
        ipAddress[1] = buffer[start + 1];
        ipAddress[2] = buffer[start + 2];
        ipAddress[3] = buffer[start + 3];
        try {
            return InetAddress.getByAddress(ipAddress);
        } catch (UnknownHostException e) {
            // getByAddress only throws for an illegal array length, and this array is always 4
            // bytes.
            throw new AssertionError();
        }
    }


    /**
     * Joins each byte as two lowercase hex digits, with append between bytes. For example, {0x0A,
     * (byte)0xFF} with ":" gives "0a:ff", and an empty array gives "".
     */
    public static String getMacAddress(byte[] macBuf, String append) {
        StringBuilder str = new StringBuilder();
        int totalLen = macBuf.length;
        for (int i = 0; i < macBuf.length; i++) {
            // Masking with 0xFF removes sign extension, so (byte)0xFF becomes "ff" rather than
            // "ffffffff".
            String temp_str = Integer.toHexString(macBuf[i] & 0xFF);
            if (temp_str.length() == 1) {
                temp_str = "0" + temp_str;
            }
            str.append(temp_str);
            if (i < (totalLen - 1)) {
                str.append(append);
            } else {
                break;
            }
        }
        return str.toString();
    }

    /**
     * Confirmation before upgrading. OK starts the upgrade, and its progress replies then arrive
     * at vRetDoDeviceUpdate.
     */
    private void showDangerousDialog(String cver, String nver) {
        CommanDialog.showDangerousDialog(getString(R.string.version_update), getString(R.string.now_version) + cver + getString(R.string.new_version) + nver,
                getSupportFragmentManager(), new DialogClickface() {
                    @Override
                    public void onclickOk() {
                        P2PHandler.getInstance().doDeviceUpdate(str_deviceId, str_devciePwd, 0);
                        if (progressDialog != null) {
                            progressDialog.show();
                        }
                    }

                    @Override
                    public void onClickCancel() {

                    }
                });
    }

    /**
     * 弹出修改设备名称框
     */
    public void showChangeNameDialog() {
        CommanDialog.showInputDialog(mContext, getString(R.string.rename), str_deviceName, "", 20,
                getSupportFragmentManager(), InputType.TYPE_CLASS_TEXT, false, new DialogInputInface() {
                    @Override
                    public void onclickOk(String string) {
                        // The rename goes over HTTP, not P2P. The request carries the ID,
                        // password, current time and the new name.
                        HttpSend.getInstance().modifyDevice(new DeviceSync(str_deviceId, str_devciePwd, Utils.getTime(), string),
                                new SubscriberListener<OptionDeviceResult>() {
                                    @Override
                                    public void onStart() {
                                        if (progressDialog != null) {
                                            progressDialog.show();
                                        }
                                    }

                                    @Override
                                    public void onNext(OptionDeviceResult optionDeviceResult) {
                                        if (progressDialog != null) {
                                            progressDialog.dismiss();
                                        }
                                        // Error code "0" is success. The label, the field,
                                        // stateInfo and IpcCenter's copy are all updated so they
                                        // agree on the new name.
                                        if (optionDeviceResult.getError_code().equals("0")) {
                                            tvDeviceSetInformationName.setText(string);
                                            str_deviceName = string;
                                            stateInfo.setRemarkName(string);
                                            IpcCenter.getInstance().setStateInfo(stateInfo);
                                        } else {
                                            ToastUtils.toastShort(mContext, getString(R.string.set_defeat));
                                        }
                                    }

                                    @Override
                                    public void onError(String msg, Throwable e) {
                                        if (progressDialog != null) {
                                            progressDialog.dismiss();
                                        }

                                    }
                                });

                    }

                    @Override
                    public void onClickCancel() {

                    }
                });
    }
}
