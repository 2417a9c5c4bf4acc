/*
 * Final step of adding a host found through a device access point. It reads the LinkedModule
 * passed in the starting intent and shows its IP and MAC. When the finish button is pressed, it
 * posts an add-device request carrying that MAC, the time zone and a language code. A response
 * with status 200 ends the screen with result 1005. Errors wrapped in MyException either map a
 * status-300 result string to a hint dialog or, for status 400, send the user to login. The
 * top-right menu and some dialogs also return 1005, and the parent screens watch for that value.
 */
package com.cydavex.alarmhost.adddev.ap;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lzy.okgo.model.Response;
import com.cydavex.utils.AppManager;
import com.cydavex.utils.AppUtil;
import com.cydavex.utils.ResouceConstants;
import com.cydavex.utils.SPUtils;
import com.cydavex.utils.Utils;
import com.cydavex.utils.aplink.LinkedModule;
import com.cydavex.utils.net.JsonCallback;
import com.cydavex.utils.net.MyException;
import com.cydavex.utils.net.OkUtil;
import com.cydavex.utils.okbean.ResponseBean;
import com.cydavex.utils.widget.CommanDialog;
import com.cydavex.utils.widget.DialogClickface;
import com.cydavex.wifi.R;
import com.cydavex.wifi.base.BaseIpcActivity;

import java.util.HashMap;

public class ApBindActivity extends BaseIpcActivity {

    ImageView ivTopBack;
    TextView tvTopBar;
    ImageView ivTopRightMenu;
    TextView tvTopRightMenu;
    TextView text1;
    ImageView ivLinkResultIcon;
    ImageView imageView3;
    View view00;
    ImageView imageView4;
    View view11;
    TextView tvBigNext;
    TextView tvId;
    TextView tvMac;
    /*设备模型*/
    LinkedModule moduleee;

    /**
     * Only a starting value: addDevice overwrites it on every call before sending, using either
     * the saved app language or the system language.
     */
    String languageCode = "0001";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ap_bind);
        ButterKnife.bind(this);
        // Has to run before the lines below, because moduleee stays null until the intent extra is
        // copied in.
        getLastIntentData();
        tvTopBar.setText(R.string.bind_dev);
        // With no LinkedModule extra, the IP and MAC labels keep whatever text the layout gives
        // them.
        if (moduleee != null) {
            Log.e("onCreate: ", moduleee.toString());
            tvId.setText(moduleee.getIp());
            tvMac.setText(moduleee.getMac());
        }
        tvTopRightMenu.setVisibility(View.VISIBLE);
    }

    private void getLastIntentData() {
        // Yields null when the starting intent has no LinkedModule extra; any value stored under
        // that key must be a LinkedModule or the cast throws.
        moduleee = (LinkedModule) getIntent().getSerializableExtra("LinkedModule");
    }


    /*添加主机*/
    public void addDevice() {
        String lang4Code;
        // The code is chosen in two stages. A language saved under KEY_CURRENT_LANGUAGE is
        // converted by Utils.getLang4Code. If nothing is saved, or the conversion returns null,
        // Utils.getSysLanguage supplies the code instead.
        String sysLanguage = SPUtils.getInstance().getString("KEY_CURRENT_LANGUAGE");
        if (sysLanguage != null) {
            lang4Code = Utils.getLang4Code(sysLanguage);
            if (lang4Code != null)
                languageCode = lang4Code;
            else
                languageCode = Utils.getSysLanguage(mContext);
        } else
            languageCode = Utils.getSysLanguage(mContext);

        // addType goes out as the string 0; the number, password and IMEI keys are still sent, as
        // empty strings, alongside the MAC read from the module.
        HashMap<String, Object> params = new HashMap<>();
        params.put("addType", "0");/*添加主机*/
        params.put("deviceNO", "");
        params.put("devicePwd", "");
        params.put("deviceMAC", moduleee.getMac());
        params.put("deviceIMEI", "");
        params.put("timeZone", AppUtil.getTimeZoneName());
        params.put("languageType", languageCode);
        // Whichever handler runs dismisses progressDialog itself if it is still showing.
        OkUtil.postRequest(ResouceConstants.setAddDevice(), this, mContext, params, new JsonCallback<ResponseBean>(mActivity, true) {
            @Override
            public void onSuccess(Response<ResponseBean> response) {
                if (progressDialog != null && progressDialog.isShowing())
                    progressDialog.dismiss();
                // Only status 200 ends the screen with result 1005; any other status in a
                // successful response leaves the user here with no message.
                if (response.body().statusCode == 200) {
                    setResult(1005);
                    finish();
                }
            }

            @Override
            public void onError(Response<ResponseBean> response) {
                if (progressDialog != null && progressDialog.isShowing())
                    progressDialog.dismiss();
                // Errors not wrapped in MyException produce no dialog at all.
                if (response.getException() instanceof MyException) {
                    switch (((MyException) response.getException()).getErrorBean().getCode()) {
                        // For code 300 the nested switch picks a message by the error bean's
                        // result string, always under the same title. The first argument decides
                        // whether pressing OK also closes this screen. Result strings not listed
                        // here show nothing.
                        case 300:
                            switch (((MyException) response.getException()).getErrorBean().getResult()) {
                                case "317":
                                    showHintDialog(0, getString(R.string.wifi_contect_fail), getString(R.string.messagecode_317));
                                    break;
                                case "319":
                                    showHintDialog(0, getString(R.string.wifi_contect_fail), getString(R.string.messagecode_319));
                                    break;
                                case "321":
                                    showHintDialog(1, getString(R.string.wifi_contect_fail), getString(R.string.messagecode_321));
                                    break;
                                case "323":
                                    showHintDialog(0, getString(R.string.wifi_contect_fail), getString(R.string.messagecode_323));
                                    break;
                                case "320":
                                    showHintDialog(1, getString(R.string.wifi_contect_fail), getString(R.string.messagecode_320));
                                    break;
                                case "305":
                                    showHintDialog(1, getString(R.string.wifi_contect_fail), getString(R.string.messagecode_305));
                                    break;
                                case "307":
                                    showHintDialog(1, getString(R.string.wifi_contect_fail), getString(R.string.messagecode_307));
                                    break;
                                case "326":
                                    showHintDialog(1, getString(R.string.wifi_contect_fail), getString(R.string.messagecode_326));
                                    break;
                                case "327":
                                    showHintDialog(0, getString(R.string.wifi_contect_fail), getString(R.string.messagecode_327));
                                    break;
                                case "329":
                                    showHintDialog(1, getString(R.string.wifi_contect_fail), getString(R.string.messagecode_329));
                                    break;
                                case "330":
                                    showHintDialog(1, getString(R.string.wifi_contect_fail), getString(R.string.messagecode_330));
                                    break;
                            }
                            break;
                        // Code 400 hands control to AppManager.goToLoginInterface instead of
                        // showing a dialog.
                        case 400:
                            AppManager.goToLoginInterface();
                            break;
                    }
                }
            }
        });
    }

    /**
     * 弹出提示框
     *
     * @param type 1: closing the dialog also ends this screen with result 1005
     */
    private void showHintDialog(final int type, String title, String message) {
        // type is final so the anonymous listener can still read it when OK is pressed later.
        CommanDialog.showInformationDialog(title, message, getSupportFragmentManager(), new DialogClickface() {

            @Override
            public void onclickOk() {
                if (type == 1) {
                    setResult(1005);
                    finish();
                }

            }

            // Cancel does nothing for either type, so the screen stays open.
            @Override
            public void onClickCancel() {

            }
        });
    }

    /**
     * Reached from the back arrow, the finish button and the top-right text through
     * ApBindActivity_ViewBinding. Back finishes without setting a result, unlike the top-right
     * exit.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.tv_big_next:/*完成绑定*/
                addDevice();
                break;
            // Result 1005 is the value ApChooseTypeActivity and ApReadyActivity check in
            // onActivityResult before closing themselves too.
            case R.id.tv_top_right_menu:
                setResult(1005);
                finish();
                break;
        }
    }


}
