/*
 * Collects the Wi-Fi name and password used to add a device, then hands them to
 * DeviceReadyActivity. onCreate requests location permission, reads the add type from the intent,
 * and fills the fields. currentWifi takes the SSID from the active connection and a password
 * stored for that SSID, and initRememberPass may then replace that password with the last one
 * saved. A BroadcastReceiver re-reads the network on connectivity changes and closes the screen on
 * three app-defined actions. The Next click validates, saves the entered values to
 * SharedPreferences and starts the next screen with SSID, password and add type as extras.
 */
package com.cydavex.ipc.adddevice.smart;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Paint;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lsemtmf.genersdk.tools.commen.PreventViolence;
import com.cydavex.utils.IpcDialog;
import com.cydavex.utils.ToastUtils;
import com.cydavex.utils.Utils;
import com.cydavex.utils.WiFiUtils;
import com.cydavex.utils.data.SharedPreferencesManager;
import com.cydavex.utils.widget.CommanDialog;
import com.cydavex.utils.widget.ConfirmDialog;
import com.cydavex.utils.widget.DialogClickface;
import com.cydavex.wifi.R;
import com.cydavex.wifi.base.BaseIpcActivity;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class RadarAddActivity extends BaseIpcActivity {

    ImageView ivTopBack;
    TextView tvTopBar;
    ImageView ivTopRightMenu;
    TextView txConnectWifi;
    TextView txWifiName;
    EditText editAddDeviceRadarInputPwd;
    ImageView ivAddDeviceRadarPwdVisible;
    LinearLayout llPwd;
    Button next;
    TextView txWifiRequire;
    EditText editInputWifi;
    String ssid;
    WifiInfo info;
    String wifiPwd;
    /**
     * True once br has been registered; onDestroy checks it so unregisterReceiver only runs after
     * a registration.
     */
    boolean isRegFilter = false;
    /**
     * Current visibility of the password field, toggled by the eye icon and mirrored in its
     * selected state.
     */
    boolean isShowPwd = false;
    ConfirmDialog dialog;

    private String[] needPermissions = {
            Manifest.permission.ACCESS_FINE_LOCATION
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_radar_add);
        // Views must be bound before ininUI, which writes to them.
        ButterKnife.bind(this);
        // The permission result arrives through a subscription, so the rest of onCreate does not
        // wait for it.
        checkCamerPermission();
        getLastClassInent();
        ininUI();
    }


    private void getLastClassInent() {
        // Holds -1 when the starting intent carries no addType; it is passed on unchanged in
        // goNext.
        mAddType = getIntent().getIntExtra("addType", -1);
    }

    private void ininUI() {
        txWifiRequire.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvTopBar.setText(getString(R.string.first_step));
        regFilter();
        // currentWifi runs before initRememberPass so that the last saved password can override
        // the per-SSID one when the SSID matches.
        currentWifi();
        initRememberPass();
    }

    /**
     * 注册广播
     */
    public void regFilter() {


        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.cydavex.wifi.RADAR_SET_WIFI_FAILED");
        intentFilter.addAction("com.cydavex.wifi.RADAR_SET_WIFI_SUCCESS");
        intentFilter.addAction("com.cydavex.wifi.EXIT_ADD_DEVICE");
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // Connectivity changes make br refresh the SSID, and the three app actions make it close
        // the screen.
        registerReceiver(br, intentFilter);
        isRegFilter = true;

    }

    /**
     * 当前wifi
     */
    List<ScanResult> datas = new ArrayList<>();
    int mLocalIp;
    int mAddType;

    public void currentWifi() {
        // Only API 27 passes this range; there the SSID comes from the active network's extra info
        // with quotes removed, while every other level reads it through WifiManager.
        if (Build.VERSION.SDK_INT > 26 && Build.VERSION.SDK_INT < 28) {  //Android 8.1 从当前网络信息读取ssid
            if (Build.VERSION.SDK_INT == 27) {
                ConnectivityManager connectivityManager = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                // When there is no connected network, ssid keeps whatever value it already had.
                if (networkInfo != null && networkInfo.isConnected()) {
                    if (networkInfo.getExtraInfo() != null) {
                        this.ssid = networkInfo.getExtraInfo().replace("\"", "");
                    }
                }
            }
        } else {
            WifiManager wm = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);

            info = wm.getConnectionInfo();


            this.ssid = info.getSSID().replace("\"", "");

            // With Wi-Fi off the method stops here, so the fields are not refilled even though
            // ssid was just updated.
            if (!wm.isWifiEnabled()) {
                return;
            }

            wm.startScan();
            // getScanResults returns the last completed scan, which may predate the startScan call
            // just made.
            datas = wm.getScanResults();
        }
        if (ssid == null)
            return;
        if (ssid.equals("")) {
            return;
        }
        if (ssid.charAt(0) == '\"') {
            ssid = ssid.substring(1, ssid.length() - 1);
        }
        // Placeholder values returned when no real SSID is available are not shown in the field,
        // but the stored-password lookup below still runs for them.
        if (!ssid.equals("<unknown ssid>") && !ssid.equals("0x")) {
            editInputWifi.setText(ssid);
        }
        // The password saved by goNext for this SSID replaces whatever the user typed; br puts
        // typed text back when the network has not changed.
        String storeOs = SharedPreferencesManager.getInstance().getWifiPwd(RadarAddActivity.this, ssid);
        editAddDeviceRadarInputPwd.setText(storeOs);
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            // HideReturnsTransformationMethod shows the password as plain text, and
            // PasswordTransformationMethod masks it again.
            case R.id.iv_addDevice_radar_pwd_visible:   //显示密码
                if (!isShowPwd) { //没有显示密码  显示
                    editAddDeviceRadarInputPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    isShowPwd = true;
                } else {  //显示密码  隐藏
                    //隐藏密码
                    editAddDeviceRadarInputPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    isShowPwd = false;
                }
                ivAddDeviceRadarPwdVisible.setSelected(isShowPwd);
                break;
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.next:   //下一步
                // Runs before any check, so even a rejected attempt updates the remembered name
                // and password.
                saveRememberPass();
                if (!WiFiUtils.isWifiConnected(this)) {
                    dialog = IpcDialog.createNoWifiDialog(this);
                    return;
                }
                // Blocks repeat clicks on the button for 1000 ms.
                PreventViolence.preventClick(this, view, 1000);
                Utils.hindKeyBoard(view);
                wifiPwd = editAddDeviceRadarInputPwd.getText().toString();
                // A missing SSID or the system placeholder means there is no usable network, so
                // the user is asked to connect.
                if (ssid == null || ssid.equals("")) {
                    ToastUtils.toastShort(this, getString(R.string.please_connect_wifi));
                    return;
                }

                if(ssid.equals("<unknown ssid>")){
                    ToastUtils.toastShort(this, getString(R.string.please_connect_wifi));
                    return;
                }


                // An empty password, as for an open network, is accepted only after the user
                // confirms the dialog; Cancel leaves the screen as it is.
                if (wifiPwd.length() == 0) {
                    CommanDialog.showDangerousDialog(getString(R.string.tishi), getString(R.string.wifi_no_pwd), getSupportFragmentManager(), new DialogClickface() {
                        @Override
                        public void onclickOk() {
                            goNext();
                        }

                        @Override
                        public void onClickCancel() {
                        }
                    });

                    break;
                }


                goNext();

                break;
            case R.id.tx_wifi_require:
                // Five help strings are joined with a blank line between each, and the last ends
                // with a single newline.
                String reason1 = getString(R.string.wifi_fail_reason1) + "\n\n";
                String reason2 = getString(R.string.wifi_fail_reason2) + "\n\n";
                String reason3 = getString(R.string.wifi_fail_reason3) + "\n\n";
                String reason4 = getString(R.string.wifi_fail_reason4) + "\n\n";
                String reason5 = getString(R.string.wifi_fail_reason5) + "\n";
                String reason = reason1 + reason2 + reason3 + reason4 + reason5;
                CommanDialog.showInformationDialog(getString(R.string.tishi), reason, getSupportFragmentManager(), new DialogClickface() {
                    @Override
                    public void onClickCancel() {
                    }

                    @Override
                    public void onclickOk() {
                    }
                });
                break;
        }
    }


    public void initRememberPass() {
        String recentWifiName = SharedPreferencesManager.getInstance().getData(this, "gwell", "recentWifiName");
        String recentWifiPwd = SharedPreferencesManager.getInstance().getData(this, "gwell", "recentWifiPwd");

        // With nothing saved yet, the password filled in by currentWifi stays.
        if (recentWifiName.equals(""))
            return;

        // Example: a saved name of HomeNet and a current SSID of HomeNet put the last typed
        // password in the field; a different SSID leaves the field unchanged.
        if (recentWifiName.equals(ssid)) {
            editAddDeviceRadarInputPwd.setText(recentWifiPwd);
        }


    }

    public void saveRememberPass() {
        // Saves the detected ssid, not the editable name field, together with the password
        // currently in the field.
        SharedPreferencesManager.getInstance().putData(this, "gwell", "recentWifiName", ssid);
        SharedPreferencesManager.getInstance().putData(this, "gwell", "recentWifiPwd", editAddDeviceRadarInputPwd.getText().toString());

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isRegFilter) {
            unregisterReceiver(br);
            isRegFilter = false;
        }
    }

    public void goNext() {
        // Keys the password by the text in the editable SSID field, which the user may have
        // changed from the detected ssid; the same text goes out as the ssidname extra.
        SharedPreferencesManager.getInstance().putWifiPwd(this, editInputWifi.getText().toString(), wifiPwd);
        Intent intent = new Intent(this, DeviceReadyActivity.class);
        intent.putExtra("ssidname", editInputWifi.getText().toString());
        intent.putExtra("wifiPwd", wifiPwd);
        intent.putExtra("addType", mAddType);
        startActivity(intent);

    }

    BroadcastReceiver br = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Connectivity changes refresh the SSID; any other registered action closes the
            // activity.
            if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                // currentWifi overwrites the password field with the stored one, so the typed text
                // is captured first and restored when the SSID did not change. Example: typing abc
                // on HomeNet and reconnecting to HomeNet keeps abc.
                String oldSsid = ssid;
                String shownPwd = editAddDeviceRadarInputPwd.getText().toString();
                currentWifi();
                if (oldSsid != null && oldSsid.equals(ssid)) {
                    editAddDeviceRadarInputPwd.setText(shownPwd);
                }
            } else
                finish();
        }
    };

    private byte AuthModeOpen = 0;
    private byte AuthModeWPA = 3;
    private byte AuthModeWPA1PSKWPA2PSK = 9;
    private byte AuthModeWPA1WPA2 = 8;
    private byte AuthModeWPA2 = 6;
    private byte AuthModeWPA2PSK = 7;
    private byte AuthModeWPAPSK = 4;

    /**
     * 申请定位权限
     */
    private void checkCamerPermission() {

        // Requests fine location; when it is granted, regFilter runs again so the receiver is
        // registered after the grant.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.
                request(Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean isGranted) {
                        if (isGranted) {//若所有权限均正常授予
                            Log.e("checkCamerPermission: ", "执行获取权限后");
                            regFilter();

                        }

                    }
                });

    }


}
