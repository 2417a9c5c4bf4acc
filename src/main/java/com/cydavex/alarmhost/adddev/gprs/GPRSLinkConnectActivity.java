/*
 * Runs the final add-device step. On start it posts the stored device number, programming password
 * and IMEI to the add-device endpoint, while a background thread ticks once a second to drive a
 * 25-second countdown. A 200 response switches the screen to the success image and a continue
 * button. Running past 25 ticks, or a 300 error, switches it to the failure image with retry and
 * cancel buttons. The countdown thread, the handler and the request callbacks share degreeIsRun,
 * degreePercent and mIsConncting, and leaving through cancel or continue sets result 1005 before
 * finishing.
 */
package com.cydavex.alarmhost.adddev.gprs;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lzy.okgo.model.Response;
import com.cydavex.utils.AppManager;
import com.cydavex.utils.AppUtil;
import com.cydavex.utils.ResouceConstants;
import com.cydavex.utils.SPUtils;
import com.cydavex.utils.net.JsonCallback;
import com.cydavex.utils.net.MyException;
import com.cydavex.utils.net.OkUtil;
import com.cydavex.utils.okbean.ResponseBean;
import com.cydavex.utils.widget.CommanDialog;
import com.cydavex.utils.widget.DialogClickface;
import com.cydavex.utils.widget.DigitalText;
import com.cydavex.wifi.R;
import com.cydavex.wifi.base.BaseAlarmActivity;

import java.util.HashMap;
import java.util.Locale;

public class GPRSLinkConnectActivity extends BaseAlarmActivity {
    @BindView(R.id.iv_top_back)
    ImageView ivTopBack;
    @BindView(R.id.tv_top_bar)
    TextView tvTopBar;
    @BindView(R.id.iv_top_right_menu)
    ImageView ivTopRightMenu;
    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.iv_adddev_wifi_connect_result)
    ImageView ivAdddevWifiConnectResult;
    @BindView(R.id.tv_adddev_wifi_connect_cancel)
    TextView tvAdddevWifiConnectCancel;
    @BindView(R.id.tv_adddev_wifi_connect_next22)
    TextView tvAdddevWifiConnectNext22;
    @BindView(R.id.tv_adddev_wifi_connect_cancel22)
    TextView tvAdddevWifiConnectCancel22;
    @BindView(R.id.tv_adddev_wifi_connect_next)
    TextView tvAdddevWifiConnectNext;
    @BindView(R.id.textItem5)
    DigitalText textItem5;
    @BindView(R.id.ll_time_down)
    LinearLayout llTimeDown;

    /**
     * 是否需要连接循环，
     */
    private boolean mIsConncting = false;
    protected String ssid;
    protected String password;
    /**
     * Sent as languageType. addDevicNew assigns it again before every request.
     */
    String languageCode;

    /**
     * Sets the title and at once starts both the countdown and the request, so the add attempt
     * begins as soon as the base activity calls this.
     */
    @Override
    protected void initComponent() {
        tvTopBar.setText(R.string.add_device);
        startDegree();
    }

    /**
     * Message code that the countdown thread posts to handler once per tick.
     */
    public static final int MSG_UPDATEDEGREE = 1000;
    protected int degreePercent = 0;// 转盘的百分比
    protected boolean degreeIsRun = true;// 是否在转转盘
    /**
     * The current countdown thread. It is volatile so that a running thread sees when startDegree
     * has replaced it, and then exits.
     */
    private volatile Thread degreeThread;

    //进度百分比
    public void startDegree() {
        degreeIsRun = true;
        degreePercent = 0;
        degreeThread = new Thread() {
            public void run() {
                while (degreeIsRun && degreeThread == this) {
                    try {
                        // Each pass waits about one second before counting a tick, so
                        // degreePercent approximates the elapsed seconds.
                        sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    // Checked again after sleeping because a retry may have started a newer thread
                    // during the wait. Without this check, the old thread would add one more tick
                    // to the shared counter.
                    if (degreeThread != this) {
                        break;
                    }
                    degreePercent += 1;
                    Message msg = new Message();
                    msg.what = MSG_UPDATEDEGREE;
                    msg.obj = degreePercent;
                    handler.sendMessage(msg);
                }
            }
        };
        degreeThread.start();
        startConnect();
    }

    /**
     * Created on the main thread when the activity is constructed, so handleMessage runs there and
     * can touch views. It reads degreePercent directly: after 3 ticks it shows 22, after 25 ticks
     * it shows 0, and at tick 26 it switches to the failure state.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_UPDATEDEGREE) {
                if (degreePercent > 25) {
                    setFailOper();
                } else {
                    textItem5.setText(""+(25-degreePercent));
                }
            }
        }
    };

    //试图去连接
    public void startConnect() {
        // mIsConncting stops a second request from being sent while one is pending. setSuccessOper
        // and setFailOper clear it so that a retry can send again.
        if (!mIsConncting) {
            try {
                mIsConncting = true;
                addDevicNew();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds the request body from the stored device values, with addType 1, an empty MAC and the
     * device's time zone name, and posts it. Only a statusCode of 200 in a successful response
     * leads to setSuccessOper. Any other code leaves the countdown to end in the failure state.
     */
    public void addDevicNew() {
        languageCode = "0001";
        languageCode = "0086";
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("addType", "1");
        hashMap.put("deviceNO", getDevString("IDET"));
        hashMap.put("devicePwd", getDevString("programPwdET"));
        hashMap.put("deviceMAC", "");
        hashMap.put("deviceIMEI", getDevString("IMEIET"));
        hashMap.put("timeZone", AppUtil.getTimeZoneName());
        Log.e("addDevicNew: ",AppUtil.getTimeZoneName()+"+");
        hashMap.put("languageType", languageCode);
        OkUtil.postRequest(ResouceConstants.setAddDevice(), this, mContext, hashMap, new JsonCallback<ResponseBean>(mActivity, false) {
            @Override
            public void onSuccess(Response<ResponseBean> response) {
                int statusCode = response.body().statusCode;
                if (statusCode == 200) {
                    setSuccessOper();
                }
            }

            @Override
            public void onError(Response<ResponseBean> response) {
                // Only MyException errors are handled. Their error bean carries a code and, for
                // code 300, a result string.
                if(response.getException() instanceof MyException){
                    int code = ((MyException) response.getException()).getErrorBean().getCode();
                    switch (code){
                        case 300:
                            String result = ((MyException) response.getException()).getErrorBean().getResult();
                            // Results 312, 313, 321 and 326 each get a dialog with their own
                            // message, and any other result shows no dialog. Every 300 error still
                            // ends in setFailOper.
                            switch (result){
                                case "312":
                                    showHintDialog(getString(R.string.wifi_contect_fail),getString(R.string.messagecode_312));
                                    break;
                                case "313":
                                    showHintDialog(getString(R.string.wifi_contect_fail),getString(R.string.messagecode_313));
                                    break;
                                case "321":
                                    showHintDialog(getString(R.string.wifi_contect_fail),getString(R.string.messagecode_321));
                                    break;
                                case "326":
                                    showHintDialog(getString(R.string.wifi_contect_fail),getString(R.string.messagecode_326));
                                    break;
                            }
                            setFailOper();
                            break;
                        // 400 sends the user to the login screen without changing this screen's
                        // state. Other codes are ignored.
                        case 400:
                            AppManager.goToLoginInterface();
                            break;
                    }
                }

            }
        });
    }

    /**
     * Reads the value saved under key, trims it and upper-cases it with the device locale, so "
     * ab12 " becomes "AB12".
     */
    public String getDevString(String key) {
        return SPUtils.getInstance().getString(key).trim().toUpperCase(Locale.getDefault());
    }

    /**
     * Stops the countdown loop and releases the request guard. It then hides cancel and the
     * countdown and shows the success image with the continue button.
     */
    public void setSuccessOper() {
        degreeIsRun = false;
        mIsConncting = false;

        tvAdddevWifiConnectNext22.setVisibility(View.VISIBLE);
        tvAdddevWifiConnectCancel.setVisibility(View.GONE);
        ivAdddevWifiConnectResult.setVisibility(View.VISIBLE);
        ivAdddevWifiConnectResult.setImageResource(R.drawable.smartlink_success);
        llTimeDown.setVisibility(View.GONE);
    }

    /**
     * Stops things the same way as setSuccessOper but shows the failure image with retry and
     * cancel. Retry is tv_adddev_wifi_connect_next in onViewClicked.
     */
    public void setFailOper() {
        degreeIsRun = false;
        mIsConncting = false;

        tvAdddevWifiConnectNext.setVisibility(View.VISIBLE);
        tvAdddevWifiConnectCancel.setVisibility(View.GONE);
        tvAdddevWifiConnectCancel22.setVisibility(View.VISIBLE);
        ivAdddevWifiConnectResult.setVisibility(View.VISIBLE);
        ivAdddevWifiConnectResult.setImageResource(R.drawable.smartlink_failed);
        llTimeDown.setVisibility(View.GONE);
    }


    @Override
    protected int getContentView() {
        return R.layout.activity_gprslink_connect;
    }

    /**
     * Called by the binding's click listeners. Cancel, continue and the failure-cancel button all
     * stop the countdown and return 1005, which GPRSLinkHomeActivity passes on to its own caller.
     * Retry restores the in-progress layout and then calls startDegree, which resets the count and
     * sends a new request.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.tv_adddev_wifi_connect_cancel:
            case R.id.tv_adddev_wifi_connect_next22:
            case R.id.tv_adddev_wifi_connect_cancel22:
                degreeIsRun = false;
                mIsConncting = false;
                setResult(1005);
                finish();
                break;
            case R.id.tv_adddev_wifi_connect_next:
                tvAdddevWifiConnectCancel22.setVisibility(View.GONE);
                tvAdddevWifiConnectNext.setVisibility(View.GONE);
                tvAdddevWifiConnectCancel.setVisibility(View.VISIBLE);
                llTimeDown.setVisibility(View.VISIBLE);
                startDegree();
                break;
        }
    }

    /**
     * Clears the flags so that a countdown thread still running leaves its loop after its current
     * tick, rather than going on ticking for a destroyed screen.
     */
    @Override
    protected void onDestroy() {
        degreeIsRun = false;
        mIsConncting = false;
        degreePercent = 0;
        super.onDestroy();
    }

    /**
     * Shows an information dialog through the activity's fm. Both callbacks do nothing, so the
     * failure state set afterwards decides what the user can do next.
     */
    private void showHintDialog(String title,String msg){
        CommanDialog.showInformationDialog(title, msg, fm, new DialogClickface() {
            @Override
            public void onClickCancel() {

            }

            @Override
            public void onclickOk() {

            }
        });
    }
}
