/*
 * Collects the Wi-Fi SSID and password needed to add a device, then opens either the SmartLink
 * connect screen or the AP ready screen. The screen is chosen by the AddDeviceMethod extra. The
 * SSID field is filled from the current connection, and a password saved earlier is looked up in
 * SPUtils under the trimmed SSID. A connectivity broadcast receiver refills both fields whenever
 * the network changes, and onDestroy unregisters it. Result code 1005 travels back up the chain:
 * the top-right text or a child returning 1005 makes this screen set 1005 and finish.
 */
package com.cydavex.alarmhost.adddev.wifi;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Paint;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cydavex.alarmhost.adddev.ap.ApReadyActivity;
import com.cydavex.utils.AppUtil;
import com.cydavex.utils.SPUtils;
import com.cydavex.utils.ToastUtils;
import com.cydavex.utils.Utils;
import com.cydavex.utils.widget.CommanDialog;
import com.cydavex.utils.widget.DialogClickface;
import com.cydavex.utils.widget.PromptDialog;
import com.cydavex.wifi.R;
import com.cydavex.wifi.base.BaseAlarmActivity;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

public class SmartLinkSetWiFiActivity extends BaseAlarmActivity {


    @BindView(R.id.iv_top_back)
    ImageView ivTopBack;
    @BindView(R.id.tv_top_bar)
    TextView tvTopBar;
    @BindView(R.id.iv_top_right_menu)
    ImageView ivTopRightMenu;
    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.edit_login_input_phone)
    EditText editLoginInputPhone;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    @BindView(R.id.edit_login_input_pwd)
    EditText editLoginInputPwd;
    @BindView(R.id.iv_login_pwd_visible)
    ImageView ivLoginPwdVisible;
    @BindView(R.id.ll_pwd)
    LinearLayout llPwd;
    @BindView(R.id.tv_adddev_wifi_setwifi_next)
    TextView tvAdddevWifiSetwifiNext;
    @BindView(R.id.tv_adddev_wifi_setwifi_tip)
    TextView tvAdddevWifiSetwifiTip;
    @BindView(R.id.tv_top_right_menu)
    TextView tvTopRightMenu;

    /**
     * Tracks whether the password is shown as plain text; it starts hidden and the eye icon
     * toggles it.
     */
    private boolean isShowPwd = false;
    List<String> wifi;
    ArrayList<ScanResult> wifiList;
    private PromptDialog promptDialog;
    /**
     * 0, which is also the default when the extra is missing, selects SmartLinkConnectActivity;
     * any other value selects ApReadyActivity.
     */
    int mAddType;

    @Override
    protected int getContentView() {
        return R.layout.activity_smart_link_set_wi_fi;
    }

    @Override
    protected void initComponent() {
        // Shows the top-right text menu, whose click returns 1005 to the caller.
        tvTopBar.setText(R.string.set_wifi);
        tvTopRightMenu.setVisibility(View.VISIBLE);
        checkCamerPermission();
        editLoginInputPhone.setText(AppUtil.getSSid(mContext));
        String password = SPUtils.getInstance().getString(getSaveKey());
        // The saved password is filled in only when the stored string is non-empty, so a network
        // with no saved password leaves the field blank.
        if (password.length() != 0) {
            editLoginInputPwd.setText(password);
        }
        text1.setText(getString(R.string.adddev_wifi_setwifi_tip1, getString(R.string.device)));
        // Underlines the tip text, which opens the list of failure reasons when tapped.
        tvAdddevWifiSetwifiTip.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        // Listens for connectivity changes so the SSID and password follow the phone's current
        // Wi-Fi; onDestroy unregisters the receiver.
        registerReceiver(this.mWifiChangedReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    protected void getLastIntentData(Intent intent) {
        super.getLastIntentData(intent);
        // Read before the click handler runs; 0 when the caller passes no AddDeviceMethod extra.
        mAddType = intent.getIntExtra("AddDeviceMethod", 0);
    }

    /**
     * Returns the trimmed SSID field text, so " Home " becomes "Home". The same value is sent as
     * the WIFI_SSID extra and used as the SPUtils key for the remembered password.
     */
    private String getSaveKey() {
        return editLoginInputPhone.getText().toString().trim();
    }

    /**
     * Checks run in order and each failure shows its own toast. While disconnected, the receiver
     * writes a no-connectivity message into the SSID field, so the field is not empty and the
     * Wi-Fi check catches the case.
     */
    public boolean validateData() {
        String ssid = getSaveKey();
        if (TextUtils.isEmpty(ssid)) {
            ToastUtils.toastShort(this, getString(R.string.adddev_smartlink_ssid_empty));
            return false;
        } else if (!Utils.isWifiConnected()) {
            ToastUtils.toastShort(this, getString(R.string.please_connect_wifi));
            return false;
        } else {
            return true;
        }
    }

    /**
     * One handler serves every clickable view and dispatches on the view id. iv_top_right_menu has
     * no case, so its click reaches default and does nothing.
     */
    @OnClick({R.id.iv_top_back, R.id.iv_top_right_menu, R.id.tv_adddev_wifi_setwifi_next, R.id.tv_adddev_wifi_setwifi_tip, R.id.iv_login_pwd_visible, R.id.tv_top_right_menu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.tv_adddev_wifi_setwifi_next:
                // Stops before any navigation or saving when the SSID is empty or Wi-Fi is
                // disconnected.
                if (!validateData()) {
                    return;
                }
                // A non-empty password goes straight to the next screen, while an empty one asks
                // for confirmation first.
                if (editLoginInputPwd.getText().toString() != null && editLoginInputPwd.getText().toString().length() > 0) {
                    // Both targets use request code 1000, and onActivityResult reacts only to the
                    // result code, not the request code.
                    if (mAddType == 0) {
                        Intent intent = new Intent(mActivity, SmartLinkConnectActivity.class);
                        intent.putExtra("WIFI_SSID",getSaveKey());
                        // The extra carries the password untrimmed, but the saved copy is trimmed,
                        // so "abc " is sent as "abc " and stored as "abc".
                        intent.putExtra("WIFI_PWD",editLoginInputPwd.getText().toString());
                        // Saving before launching makes the next visit to this screen, or a
                        // reconnect to the same SSID, prefill this password.
                        SPUtils.getInstance().put(getSaveKey(), editLoginInputPwd.getText().toString().trim());
                        startActivityForResult(intent,1000);


                    } else {
                        Intent intent = new Intent(mActivity, ApReadyActivity.class);
                        intent.putExtra("WIFI_SSID",getSaveKey());
                        intent.putExtra("WIFI_PWD",editLoginInputPwd.getText().toString());
                        SPUtils.getInstance().put(getSaveKey(), editLoginInputPwd.getText().toString().trim());
                        startActivityForResult(intent,1000);

                    }
                } else {
                    // Cancel does nothing and leaves the user on this screen. OK runs the same
                    // launch as the non-empty branch, with an empty password sent and saved.
                    CommanDialog.showDangerousDialog(getString(R.string.tishi), getString(R.string.wifi_no_pwd), getSupportFragmentManager(), new DialogClickface() {
                        @Override
                        public void onClickCancel() {
                        }

                        @Override
                        public void onclickOk() {
                            if (mAddType == 0) {
                                Intent intent = new Intent(mActivity, SmartLinkConnectActivity.class);
                                intent.putExtra("WIFI_SSID",getSaveKey());
                                intent.putExtra("WIFI_PWD",editLoginInputPwd.getText().toString());
                                SPUtils.getInstance().put(getSaveKey(), editLoginInputPwd.getText().toString().trim());
                                startActivityForResult(intent,1000);

                            } else {
                                Intent intent = new Intent(mActivity, ApReadyActivity.class);
                                intent.putExtra("WIFI_SSID",getSaveKey());
                                intent.putExtra("WIFI_PWD",editLoginInputPwd.getText().toString());
                                SPUtils.getInstance().put(getSaveKey(), editLoginInputPwd.getText().toString().trim());
                                startActivityForResult(intent,1000);

                            }
                        }
                    });
                }
                break;
            case R.id.tv_adddev_wifi_setwifi_tip:
                // Starts with a blank line and puts reasons 1, 3, 4 and 5 on separate lines.
                String result = "\n" +
                        getString(R.string.wifi_fail_reason1) + "\n" +
                        getString(R.string.wifi_fail_reason3) + "\n" +
                        getString(R.string.wifi_fail_reason4) + "\n" +
                        getString(R.string.wifi_fail_reason5) + "\n";
                // Informational only; both callbacks are empty, so closing the dialog changes
                // nothing.
                CommanDialog.showInformationDialog(getString(R.string.camera_wifi_require), result, getSupportFragmentManager(), new DialogClickface() {
                    @Override
                    public void onClickCancel() {
                    }

                    @Override
                    public void onclickOk() {

                    }
                });
                break;
            case R.id.iv_login_pwd_visible:
                // HideReturnsTransformationMethod shows the text plainly, and
                // PasswordTransformationMethod masks it again.
                if (!isShowPwd) {
                    editLoginInputPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    isShowPwd = true;
                } else {
                    editLoginInputPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    isShowPwd = false;
                }
                // The icon's selected state mirrors isShowPwd, so a selector drawable can show the
                // matching eye icon.
                ivLoginPwdVisible.setSelected(isShowPwd);
                break;
            case R.id.tv_top_right_menu:

                // Tells the caller to close as well; a parent handling 1005 the same way passes it
                // further up.
                setResult(1005);
                this.finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any child that returns 1005 closes this screen with 1005 too. Other result codes,
        // including a cancelled child, leave this screen open.
        if(resultCode==1005){
            setResult(1005);
            this.finish();
        }

    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, so the exception is caught and only logged.
        try {
            unregisterReceiver(this.mWifiChangedReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs on every connectivity change and reads the current Wi-Fi state from
     * ConnectivityManager, not from the broadcast extras.
     */
    private BroadcastReceiver mWifiChangedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            ConnectivityManager connManager = (ConnectivityManager) getSystemService(
                    Context.CONNECTIVITY_SERVICE);

            NetworkInfo networkInfo = connManager
                    .getNetworkInfo(ConnectivityManager.TYPE_WIFI);

            if (null != networkInfo && networkInfo.isConnected()) {
                // When connected, the SSID is reread and the password for that SSID is loaded from
                // storage. Focus then moves to the password field.
                editLoginInputPhone.setText(AppUtil.getSSid(mContext));

                String password = SPUtils.getInstance().getString(editLoginInputPhone.getText().toString());
                if (password.length() != 0) {
                    editLoginInputPwd.setText(password);
                }
                editLoginInputPwd.requestFocus();
                editLoginInputPwd.setText("" + SPUtils.getInstance().getString(getSaveKey()));
            } else {
                // When disconnected, a message replaces the SSID, which makes validateData fail at
                // the Wi-Fi check.
                editLoginInputPhone.setText(getString(R.string.hiflying_smartlinker_no_wifi_connectivity));
                editLoginInputPhone.requestFocus();
            }

        }
    };

    /**
     * Requests fine location through RxPermissions, which Android needs before an app can read the
     * current Wi-Fi SSID. The result arrives asynchronously, and the lambda registers the
     * connectivity receiver only when permission is granted.
     */
    private void checkCamerPermission() {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.
                request(Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(granted -> {
                    if (granted) {
                        Log.e("checkCamerPermission: ", "执行获取权限后");
                        registerReceiver(mWifiChangedReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
                    }
                });
    }
}
