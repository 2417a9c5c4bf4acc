/*
 * Collects a device number, IMEI and programming password, then posts them to the add-device
 * endpoint. The three fields start from the values saved by the previous send. They are instead
 * filled from the QRCodeInfo singleton when the activity is opened with position 22 or when a scan
 * returns RESULT_OK. Tapping send checks that no field is empty, saves all three and calls
 * addDevicNew, whose callback either finishes with result code 1005 or turns the server's reply or
 * error code into a message dialog. The view fields and click routing are set up by
 * GPRSLinkSetDevActivity_ViewBinding.
 */
package com.cydavex.alarmhost.adddev.gprs;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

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

public class GPRSLinkSetDevActivity extends BaseAlarmActivity {
    ImageView ivTopBack;
    TextView tvTopBar;
    ImageView ivTopRightMenu;
    EditText editAdddevGprsSetdevId;
    ImageView ivAdddevGprsSetdevQr;
    EditText editAdddevGprsSetdevIMEI;
    /**
     * Declared as a TextView rather than an EditText because the password is picked from a
     * number-wheel dialog opened on click, not typed.
     */
    TextView editAdddevGprsSetdevProgramPwd;
    TextView tvAdddevGprsSetdevSend;
    ImageView iv1;
    FrameLayout linear1;
    TextView tvTopRightMenu;


    /**
     * The same constant is passed to CaptureActivity and checked in onActivityResult, so both must
     * keep using it.
     */
    private static final int SCANNIN_GREQUEST_CODE = 2000;
    /**
     * Read from the "position" intent extra, which is -1 when absent; only the value 22 changes
     * behaviour here.
     */
    int mPosition;
    /**
     * Reassigned on every addDevicNew call before it is sent as languageType.
     */
    String languageCode;

    @Override
    protected int getContentView() {
        return R.layout.activity_gprslink_set_dev;
    }

    @Override
    protected void initComponent() {
        tvTopBar.setText(R.string.add_device);
        // The right-hand text menu is shown here; clicking it finishes with result 1005, the same
        // code a successful add returns.
        tvTopRightMenu.setVisibility(View.VISIBLE);
        mPosition = getIntent().getIntExtra("position", -1);
        // These keys are written just before each request, so input from a failed attempt
        // reappears on the next visit.
        editAdddevGprsSetdevId.setText(SPUtils.getInstance().getString("IDET"));
        editAdddevGprsSetdevProgramPwd.setText(SPUtils.getInstance().getString("programPwdET"));
        editAdddevGprsSetdevIMEI.setText(SPUtils.getInstance().getString("IMEIET"));
        // Runs after the saved values are applied, so in this case the QR values replace them.
        if (mPosition == 22) {
            refreshView();
        }
        // Starts the scanner with extra type 2. On RESULT_OK, refreshView reads the scanned values
        // from QRCodeInfo; the result Intent itself is never read.
        ivAdddevGprsSetdevQr.setOnClickListener(v -> {
            Intent intent = new Intent(GPRSLinkSetDevActivity.this, CaptureActivity.class);
            intent.putExtra("type", 2);
            startActivityForResult(intent, SCANNIN_GREQUEST_CODE);
        });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.edit_adddev_gprs_setdev_programPwd:
                // The wheel dialog is anchored to the first child of the content view and is
                // seeded with the current password text. OK writes the chosen value back into the
                // field, and cancel leaves the field unchanged.
                HYDiaologUtils.showNumWheel6Dialog(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0), getString(R.string.adddev_lan_home_tip_progress_pwd), mActivity, 9, 0, editAdddevGprsSetdevProgramPwd.getText().toString(), new DialogInputInface() {
                    @Override
                    public void onclickOk(String value) {
                        editAdddevGprsSetdevProgramPwd.setText(value);
                    }

                    @Override
                    public void onClickCancel() {
                    }
                });
                break;
            case R.id.tv_adddev_gprs_setdev_send:
                // Fields are checked in screen order and the check stops at the first empty one,
                // whose hint text becomes the toast message.
                if (TextUtils.isEmpty(editAdddevGprsSetdevId.getText().toString())) {
                    ToastUtils.toastShort(mContext, editAdddevGprsSetdevId.getHint().toString());
                    return;
                }
                if (TextUtils.isEmpty(editAdddevGprsSetdevIMEI.getText().toString())) {
                    ToastUtils.toastShort(mContext, editAdddevGprsSetdevIMEI.getHint().toString());
                    return;
                }
                if (TextUtils.isEmpty(editAdddevGprsSetdevProgramPwd.getText().toString())) {
                    ToastUtils.toastShort(mContext, editAdddevGprsSetdevProgramPwd.getHint().toString());
                    return;
                }
                // Saved before the request is sent, so the values persist whether or not the add
                // succeeds.
                SPUtils.getInstance().put("IDET", editAdddevGprsSetdevId.getText().toString());
                SPUtils.getInstance().put("programPwdET", editAdddevGprsSetdevProgramPwd.getText().toString());
                SPUtils.getInstance().put("IMEIET", editAdddevGprsSetdevIMEI.getText().toString());
                // addDevicNew reads the current field text again rather than the saved copies.
                addDevicNew();
                break;
            case R.id.tv_top_right_menu:
                setResult(1005);
                finish();
                break;
        }
    }

    public void addDevicNew() {
        String currentLanguage = SPUtils.getInstance().getString("KEY_CURRENT_LANGUAGE", "0001");
        if (currentLanguage != null) {
            String sysLanguage = Utils.getLang4Code(currentLanguage);
            if (sysLanguage != null) {// 支持该语言
                languageCode = sysLanguage;
            } else {// 不支持该语言，使用系统语言
                languageCode = Utils.getSysLanguage(mContext);
            }
        } else if (currentLanguage == null) {
            languageCode = Utils.getSysLanguage(mContext);
        }
        languageCode = "0086";
        // The request body has addType fixed at "1" and deviceMAC sent as an empty string;
        // timeZone comes from AppUtil.getTimeZoneName().
        HashMap<String, Object> param = new HashMap<>();
        param.put("addType", "1");
        param.put("deviceNO", editAdddevGprsSetdevId.getText().toString());
        param.put("devicePwd", editAdddevGprsSetdevProgramPwd.getText().toString());
        param.put("deviceMAC", "");
        param.put("deviceIMEI", editAdddevGprsSetdevIMEI.getText().toString());
        param.put("timeZone", AppUtil.getTimeZoneName());
        param.put("languageType", languageCode);
        OkUtil.postRequest(ResouceConstants.setAddDevice(), this, mContext, param, new JsonCallback<ResponseBean>(mActivity, true) {
            @Override
            public void onSuccess(Response<ResponseBean> response) {
                // Only a 200 status is examined, then split on the value string. "0" toasts
                // success and finishes with 1005. "1" to "6" each open a failure dialog, with "3"
                // and "6" sharing the pwd_error_input_again text. Any other status or value shows
                // nothing.
                if (response.body().statusCode == 200) {
                    if (response.body().value.equals("0")) {
                        ToastUtils.toastShort(mContext, getString(R.string.add_success));
                        setResult(1005);
                        finish();
                    } else if (response.body().value.equals("1")) {
                        showHintDialog(getString(R.string.wifi_contect_fail), getString(R.string.messagecode_311));
                    } else if (response.body().value.equals("2")) {
                        showHintDialog(getString(R.string.wifi_contect_fail), getString(R.string.error_MAC_IMEI));
                    } else if (response.body().value.equals("3") | response.body().value.equals("6")) {
                        showHintDialog(getString(R.string.wifi_contect_fail), getString(R.string.pwd_error_input_again));
                    } else if (response.body().value.equals("4")) {
                        showHintDialog(getString(R.string.wifi_contect_fail), getString(R.string.messagecode_327));
                    } else if (response.body().value.equals("5")) {
                        showHintDialog(getString(R.string.wifi_contect_fail), getString(R.string.messagecode_302));
                    }
                }
            }

            @Override
            public void onError(Response<ResponseBean> response) {
                // A timeout and any other socket error give the same net_error toast.
                if (response.getException() instanceof SocketTimeoutException) {//连接超时
                    ToastUtils.toastShort(mContext, getString(R.string.net_error));
                } else if (response.getException() instanceof SocketException) {//其他网络异常
                    ToastUtils.toastShort(mContext, getString(R.string.net_error));
                }
                if (response.getException() instanceof MyException) {
                    // For errors the server reports, the numeric code chooses the handling. Code
                    // 300 carries a string result that selects a dialog, and code 400 sends the
                    // user to the login screen through AppManager. Other codes show nothing.
                    int code = ((MyException) response.getException()).getErrorBean().getCode();
                    switch (code) {
                        case 300:
                            // Each listed result maps to the string resource with the same number
                            // under the wifi_contect_fail title; for example, "307" shows
                            // messagecode_307. Results outside the list show nothing.
                            switch (((MyException) response.getException()).getErrorBean().getResult()) {
                                case "307":
                                    showHintDialog(getString(R.string.wifi_contect_fail),
                                            getString(R.string.messagecode_307));
                                    break;
                                case "304":
                                    showHintDialog(getString(R.string.wifi_contect_fail), getString(R.string.messagecode_304));
                                    break;
                                case "305":
                                    showHintDialog(getString(R.string.wifi_contect_fail), getString(R.string.messagecode_305));
                                    break;
                                case "311":
                                    showHintDialog(getString(R.string.wifi_contect_fail), getString(R.string.messagecode_311));
                                    break;
                                case "312":
                                    showHintDialog(getString(R.string.wifi_contect_fail), getString(R.string.messagecode_312));
                                    break;
                                case "313":
                                    showHintDialog(getString(R.string.wifi_contect_fail), getString(R.string.messagecode_313));
                                    break;
                                case "317":
                                    showHintDialog(getString(R.string.wifi_contect_fail), getString(R.string.messagecode_317));
                                    break;
                                case "320":
                                    showHintDialog(getString(R.string.wifi_contect_fail), getString(R.string.messagecode_320));
                                    break;
                                case "321":
                                    showHintDialog(getString(R.string.wifi_contect_fail), getString(R.string.messagecode_321));
                                    break;
                                case "323":
                                    showHintDialog(getString(R.string.wifi_contect_fail), getString(R.string.messagecode_323));
                                    break;
                                case "326":
                                    showHintDialog(getString(R.string.wifi_contect_fail), getString(R.string.messagecode_326));
                                    break;
                                case "327":
                                    showHintDialog(getString(R.string.wifi_contect_fail), getString(R.string.messagecode_327));
                                    break;
                                case "329":
                                    showHintDialog(getString(R.string.wifi_contect_fail), getString(R.string.messagecode_329));
                                    break;
                                case "330":
                                    showHintDialog(getString(R.string.wifi_contect_fail), getString(R.string.messagecode_330));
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
     * Shows an information dialog through the fragment manager fm. Both callbacks are empty, so no
     * follow-up action runs after either button.
     */
    private void showHintDialog(String title, String hintContent) {
        CommanDialog.showInformationDialog(title, hintContent, fm, new DialogClickface() {
            @Override
            public void onClickCancel() {
            }

            @Override
            public void onclickOk() {
            }
        });
    }

    /**
     * Copies the id, IMEI and password held in the QRCodeInfo singleton into the three fields, so
     * that singleton must already hold scanned data when this runs.
     */
    private void refreshView() {
        QRCodeInfo qr = QRCodeInfo.getInstance();
        editAdddevGprsSetdevId.setText(qr.codeId);
        editAdddevGprsSetdevIMEI.setText(qr.codeImei);
        editAdddevGprsSetdevProgramPwd.setText(qr.codePwd);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other request codes and non-OK results are ignored.
        if (requestCode == SCANNIN_GREQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                refreshView();
            }
        }

    }

}
