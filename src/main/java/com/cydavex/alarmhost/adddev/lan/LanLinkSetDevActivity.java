/*
 * Collects a device ID, MAC and program password for adding a device over LAN, then posts them to
 * the add-device endpoint. The fields start with values stored under the SPUtils keys IDET2,
 * MacET2 and programPwdET2. The shared QRCodeInfo singleton overwrites them when the position
 * extra is 22 or when the scanner returns RESULT_OK. Send checks all three fields, saves them back
 * under the same keys and calls addDevicNew, whose callbacks either finish with result 1005 or
 * show a failure dialog. Result 1005 is also what the top-right text menu returns, and what this
 * screen passes on when another request comes back with 1005.
 */
package com.cydavex.alarmhost.adddev.lan;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lsemtmf.genersdk.tools.commen.StringUtils;
import com.lzy.okgo.model.Response;
import com.cydavex.utils.AppManager;
import com.cydavex.utils.AppUtil;
import com.cydavex.utils.ResouceConstants;
import com.cydavex.utils.SPUtils;
import com.cydavex.utils.ToastUtils;
import com.cydavex.utils.Utils;
import com.cydavex.utils.net.JsonCallback;
import com.cydavex.utils.net.MyException;
import com.cydavex.utils.net.OkUtil;
import com.cydavex.utils.okbean.QRCodeInfo;
import com.cydavex.utils.okbean.ResponseBean;
import com.cydavex.utils.widget.CommanDialog;
import com.cydavex.utils.widget.DialogClickface;
import com.cydavex.utils.widget.DialogInputInface;
import com.cydavex.utils.widget.HYDiaologUtils;
import com.cydavex.wifi.R;
import com.cydavex.wifi.base.BaseAlarmActivity;
import com.cydavex.zxing.activity.CaptureActivity;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.util.HashMap;

public class LanLinkSetDevActivity extends BaseAlarmActivity {
    /**
     * Request code for CaptureActivity; onActivityResult uses it to tell a scan result apart from
     * every other result.
     */
    private static final int SCANNIN_GREQUEST_CODE = 2000;
    @BindView(R.id.iv_top_back)
    ImageView ivTopBack;
    @BindView(R.id.tv_top_bar)
    TextView tvTopBar;
    @BindView(R.id.iv_top_right_menu)
    ImageView ivTopRightMenu;
    @BindView(R.id.edit_adddev_lan_setdev_id)
    EditText editAdddevLanSetdevId;
    @BindView(R.id.iv_adddev_gprs_setdev_qr)
    ImageView ivAdddevGprsSetdevQr;
    @BindView(R.id.edit_adddev_lan_setdev_Mac)
    EditText editAdddevLanSetdevMac;
    @BindView(R.id.edit_adddev_lan_setdev_programPwd)
    TextView editAdddevLanSetdevProgramPwd;
    @BindView(R.id.tv_adddev_lan_setdev_send)
    TextView tvAdddevLanSetdevSend;
    @BindView(R.id.tv_top_right_menu)
    TextView tvTopRightMenu;
    /**
     * Assigned in addDevicNew on each send, just before it goes into the request map as
     * languageType.
     */
    String languageCode;
    /**
     * Position extra from the starting intent; only the value 22 is acted on, and it triggers the
     * QR prefill.
     */
    int mPosition=-1;


    @Override
    protected int getContentView() {
        return R.layout.activity_lan_link_set_dev;
    }

    @Override
    protected void initComponent() {

        tvTopBar.setText(R.string.add_device);
        // Defaults to -1 when the caller gives no extra, so the QR prefill below is skipped.
        mPosition = getIntent().getIntExtra("position", -1);
        tvTopRightMenu.setVisibility(View.VISIBLE);
        // These are the values last saved by a send that passed the checks. Because they are set
        // first, the QR data below replaces them when it is used.
        editAdddevLanSetdevId.setText(SPUtils.getInstance().getString("IDET2"));
        editAdddevLanSetdevMac.setText(SPUtils.getInstance().getString("MacET2"));
        editAdddevLanSetdevProgramPwd.setText(SPUtils.getInstance().getString("programPwdET2"));

        // Fills the form from QRCodeInfo, so that singleton must already hold scan data when the
        // screen starts with position 22.
        if(mPosition==22)
        {
            refreshView();
        }
        // The password is chosen from a number wheel dialog instead of being typed. The current
        // text is passed in as the starting value, OK writes the chosen value back, and Cancel
        // leaves the field as it was.
        editAdddevLanSetdevProgramPwd.setOnClickListener(view -> {
            HYDiaologUtils.showNumWheel6Dialog(((ViewGroup)findViewById(android.R.id.content)).getChildAt(0), getString(R.string.adddev_lan_home_tip_progress_pwd),mActivity, 9,0,editAdddevLanSetdevProgramPwd.getText().toString(), new DialogInputInface() {
                @Override
                public void onclickOk(String currentValue) {
                    editAdddevLanSetdevProgramPwd.setText(currentValue);
                }

                @Override
                public void onClickCancel() {

                }
            });
        });
    }
    @OnClick({R.id.iv_top_back, R.id.iv_top_right_menu, R.id.iv_adddev_gprs_setdev_qr, R.id.tv_adddev_lan_setdev_send,R.id.tv_top_right_menu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.iv_adddev_gprs_setdev_qr:
                // Opens the scanner with a type extra of 2. Its result comes back in
                // onActivityResult under SCANNIN_GREQUEST_CODE.
                Intent intent = new Intent(LanLinkSetDevActivity.this, CaptureActivity.class);
                intent.putExtra("type", 2);
                startActivityForResult(intent, SCANNIN_GREQUEST_CODE);
                break;
            case R.id.tv_adddev_lan_setdev_send:
                // Checks the ID, then the MAC, then the password. The first empty field shows its
                // own hint as the toast and stops the chain, so each tap gives at most one
                // message. Nothing is saved or sent unless all three have text.
                if (StringUtils.isEmpty(editAdddevLanSetdevId.getText().toString())) {
                    ToastUtils.toastShort(mContext, editAdddevLanSetdevId.getHint().toString());
                } else if (StringUtils.isEmpty(editAdddevLanSetdevMac.getText().toString())) {
                    ToastUtils.toastShort(mContext, editAdddevLanSetdevMac.getHint().toString());
                } else if (StringUtils.isEmpty(editAdddevLanSetdevProgramPwd.getText().toString())) {
                    ToastUtils.toastShort(mContext, editAdddevLanSetdevProgramPwd.getHint().toString());
                } else {
                    // Saved before the request is made, so the entries come back on the next visit
                    // even when adding fails.
                    SPUtils.getInstance().put("IDET2",editAdddevLanSetdevId.getText().toString());
                    SPUtils.getInstance().put("MacET2", editAdddevLanSetdevMac.getText().toString());
                    SPUtils.getInstance().put("programPwdET2", editAdddevLanSetdevProgramPwd.getText().toString());
                    addDevicNew();
                }
                break;
            case R.id.tv_top_right_menu:
                // Hands 1005 back to the caller and closes without adding anything.
                setResult(1005);
                finish();
                break;
        }
    }

    /**
     * 刷新
     */
    private void refreshView() {
        // 显示扫描到的内容
        QRCodeInfo qrCodeInfo = QRCodeInfo.getInstance();
        // Reads the shared singleton rather than any result intent, so the values are whatever the
        // scanner left there.
        editAdddevLanSetdevId.setText(qrCodeInfo.codeId);
        editAdddevLanSetdevMac.setText(qrCodeInfo.codeMac);
        editAdddevLanSetdevProgramPwd.setText(qrCodeInfo.codePwd);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A scan that does not return RESULT_OK leaves the fields untouched. Any other request
        // that returns 1005 passes 1005 on and closes this screen as well.
        if (requestCode == SCANNIN_GREQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                refreshView();
            }
        } else {
            if (resultCode == 1005) {
                setResult(1005);
                finish();
            }
        }
    }
    /**
     * Sends the form to ResouceConstants.setAddDevice() through OkUtil.postRequest. The outcome is
     * handled only in the callback below: the screen closes on success, and otherwise stays open
     * for editing and retrying.
     */
    public void addDevicNew() {
        String savedLanguage = SPUtils.getInstance().getString("KEY_CURRENT_LANGUAGE", "");
        if (savedLanguage != null) {
            String languageCode1 = Utils.getLang4Code(savedLanguage);
            if (languageCode1 != null) {
                languageCode = languageCode1;
            } else {
                languageCode = Utils.getSysLanguage(mContext);
            }
        } else {
            languageCode = Utils.getSysLanguage(mContext);
        }
        if (languageCode.equals("")) {
            languageCode = "0001";
        }
        languageCode = "0086";
        // Request fields: addType is always "2", deviceIMEI is always empty, and timeZone comes
        // from AppUtil.getTimeZoneName().
        HashMap<String, Object> map = new HashMap<>();
        map.put("addType", "2");
        map.put("deviceNO", editAdddevLanSetdevId.getText().toString());
        map.put("devicePwd", editAdddevLanSetdevProgramPwd.getText().toString());
        map.put("deviceMAC", editAdddevLanSetdevMac.getText().toString());
        map.put("deviceIMEI", "");
        map.put("timeZone", AppUtil.getTimeZoneName());
        map.put("languageType", languageCode);
        OkUtil.postRequest(ResouceConstants.setAddDevice(), this, mContext, map, new JsonCallback<ResponseBean>(mActivity, true) {
            @Override
            public void onSuccess(Response<ResponseBean> response) {
                // Only statusCode 200 is handled. A value of "0" shows add_success, sets result
                // 1005 and finishes. Values "1" to "6" each open a failure dialog with their own
                // message, except that "3" and "6" share the password-error text. Any other status
                // or value shows nothing.
                if (response.body().statusCode == 200) {
                        //添加成功
                    if (response.body().value.equals("0")) {
                        ToastUtils.toastShort(mContext, getString(R.string.add_success));
                        setResult(1005);
                        finish();
                    } else if (response.body().value.equals("1")) {
                        showHintDialog(getString(R.string.wifi_contect_fail),getString(R.string.messagecode_311));
                    } else if (response.body().value.equals("2")) {
                        showHintDialog(getString(R.string.wifi_contect_fail),getString(R.string.error_MAC_IMEI));
                    } else if (response.body().value.equals("3") | response.body().value.equals("6")) {
                        showHintDialog(getString(R.string.wifi_contect_fail),getString(R.string.pwd_error_input_again));
                    }
                    else if (response.body().value.equals("4")) {
                        showHintDialog(getString(R.string.wifi_contect_fail),getString(R.string.messagecode_327));
                    } else if (response.body().value.equals("5")) {
                        showHintDialog(getString(R.string.wifi_contect_fail),getString(R.string.messagecode_302));
                    }
                }
            }

            @Override
            public void onError(Response<ResponseBean> response) {
                // Timeouts and other socket errors show the same net_error toast. The MyException
                // check after this is separate, so it runs whichever way this branch goes.
                if (response.getException() instanceof SocketTimeoutException) {
                    ToastUtils.toastShort(mContext, getString(R.string.net_error));
                } else if (response.getException() instanceof SocketException) {
                    ToastUtils.toastShort(mContext, getString(R.string.net_error));
                }
                if (response.getException() instanceof MyException) {
                    // Error code 300 carries a result string, and each listed result shows the
                    // messagecode_ resource with the same number; results not listed show nothing.
                    // Code 400 sends the user to the login screen through AppManager, and any
                    // other code is ignored.
                    switch (((MyException) response.getException()).getErrorBean().getCode()) {
                        case 300:
                            switch (((MyException) response.getException()).getErrorBean().getResult()){
                                case "321":
                                    showHintDialog(getString(R.string.wifi_contect_fail),getString(R.string.messagecode_321));
                                    break;
                                case "326":
                                    showHintDialog(getString(R.string.wifi_contect_fail),getString(R.string.messagecode_326));
                                    break;
                                case "312":
                                    showHintDialog(getString(R.string.wifi_contect_fail),getString(R.string.messagecode_312));
                                    break;
                                case "313":
                                    showHintDialog(getString(R.string.wifi_contect_fail),getString(R.string.messagecode_313));
                                    break;
                                case "327":
                                    showHintDialog(getString(R.string.wifi_contect_fail),getString(R.string.messagecode_327));
                                    break;
                                case "311":
                                    showHintDialog(getString(R.string.wifi_contect_fail),getString(R.string.messagecode_311));
                                    break;
                                case "304":
                                    showHintDialog(getString(R.string.wifi_contect_fail),getString(R.string.messagecode_304));
                                    break;
                                case "320":
                                    showHintDialog(getString(R.string.wifi_contect_fail),getString(R.string.messagecode_320));
                                    break;
                                case "329":
                                    showHintDialog(getString(R.string.wifi_contect_fail),getString(R.string.messagecode_329));
                                    break;
                                case "330":
                                    showHintDialog(getString(R.string.wifi_contect_fail),getString(R.string.messagecode_330));
                                    break;
                                case "305":
                                    showHintDialog(getString(R.string.wifi_contect_fail),getString(R.string.messagecode_305));
                                    break;
                                case "307":
                                    showHintDialog(getString(R.string.wifi_contect_fail),getString(R.string.messagecode_307));
                                    break;
                            }
                            break;
                        case 400:
                            AppManager.goToLoginInterface();
                            break;
                    }
                }
            }
        });
    }
    /**
     * Both button callbacks are empty, so closing the dialog leaves the form as it was for another
     * try.
     */
    private void showHintDialog(String title,String content) {
        CommanDialog.showInformationDialog(title, content, fm, new DialogClickface() {
            @Override
            public void onClickCancel() {
            }
            @Override
            public void onclickOk() {
            }
        });
    }
}
