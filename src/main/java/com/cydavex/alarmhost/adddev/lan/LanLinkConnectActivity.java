/*
 * Runs the add-device step for a LAN device: it takes the device number, MAC and password from the
 * launching intent, posts them to the add-device endpoint, and shows a 25-second countdown while
 * it waits. startDegree starts a one-second ticker thread and then calls startConnect, which sends
 * the request only if none is pending. The ticker posts messages to handler on the main thread,
 * which updates the countdown or fails the attempt once it runs out. setSuccessOper and
 * setFailOper stop the ticker, clear the request guard and swap the buttons. Retry calls
 * startDegree again, and cancel or done return result code 1005.
 */
package com.cydavex.alarmhost.adddev.lan;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lzy.okgo.model.Response;
import com.cydavex.utils.AppManager;
import com.cydavex.utils.AppUtil;
import com.cydavex.utils.LanguageService;
import com.cydavex.utils.ResouceConstants;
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

import butterknife.BindView;
import butterknife.OnClick;

public class LanLinkConnectActivity extends BaseAlarmActivity {

    @BindView(R.id.iv_top_back)
    ImageView ivTopBack;
    @BindView(R.id.tv_top_bar)
    TextView tvTopBar;
    @BindView(R.id.iv_top_right_menu)
    ImageView ivTopRightMenu;
    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.tv_fail_result)
    TextView tvFailResult;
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
     * Set from the LAN_ID, LAN_MAC and LAN_PWD intent extras and sent as deviceNO, deviceMAC and
     * devicePwd.
     */
    String lan_id,lan_Mac,lan_pwd;
    // connect
    private boolean mIsConncting = false; // 是否正在进行连接请求
    /**
     * Number of one-second ticks since the last startDegree; handler shows 25 minus this value and
     * fails the attempt once it passes 25.
     */
    protected int degreePercent = 0; //轮询次数
    /**
     * Loop flag for the ticker thread; success, failure, cancel and onDestroy clear it, so the
     * thread exits after its current sleep.
     */
    protected boolean degreeIsRun = true; //轮询
    /**
     * Holds the current ticker, and a thread keeps looping only while it is still the one stored
     * here. A retry stores a new thread, and the old one stops at its next check; volatile makes
     * the main thread's new assignment visible to the old thread.
     */
    private volatile Thread degreeThread;
    public static final int MSG_UPDATEDEGREE = 1000;

    @Override
    protected void initComponent() {
        tvTopBar.setText(R.string.add_device);
        // Starts the countdown and the first request as soon as the screen is built, so lan_id,
        // lan_Mac and lan_pwd need to be set from the intent by then.
        startDegree();
    }

    @Override
    protected void getLastIntentData(Intent data) {
        super.getLastIntentData(data);
        // A missing extra leaves the field null, and that null goes into the request map as is.
        lan_id=data.getStringExtra("LAN_ID");
        lan_Mac=data.getStringExtra("LAN_MAC");
        lan_pwd=data.getStringExtra("LAN_PWD");
    }

    /**
     * 发起连接请求，由此开始
     */
    public void startConnect() {
        // Guard against duplicate requests: while one is pending, further calls do nothing, and
        // only the success, failure, cancel/done and onDestroy paths reset it.
        if (!mIsConncting) {
            try {
                mIsConncting = true;
                addDeviceNew();   //添加设备
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // 交互部分
    String languageCode;

    /**
     * 添加设备接口
     */
    public void addDeviceNew() {
        new LanguageService();
        languageCode = "0001";
        languageCode = "0086";
        // Body: addType "2", the device identity from the intent, an empty IMEI, the phone's time
        // zone name and languageCode.
        HashMap<String, Object> map = new HashMap<>();
        map.put("addType", "2");
        map.put("deviceNO", lan_id);//设备编号
        map.put("devicePwd", lan_pwd);//设备密码
        map.put("deviceMAC", lan_Mac);//设备mac地址
        map.put("deviceIMEI", "");
        map.put("timeZone", AppUtil.getTimeZoneName());//当前时区
        map.put("languageType", languageCode);//当前语言

        OkUtil.postRequest(ResouceConstants.setAddDevice(), this, mContext, map, new JsonCallback<ResponseBean>(mActivity, false) {

            @Override
            public void onSuccess(Response<ResponseBean> response) {
                // Only a body statusCode of 200 counts as success; any other status changes
                // nothing here, so the countdown keeps running until it fails the attempt.
                if (response.body().statusCode == 200) {
                    setSuccessOper();
                }
            }

            @Override
            public void onError(Response<ResponseBean> response) {
                // Only MyException errors are handled. Code 300 ends the attempt, code 400 sends
                // the user to login, and any other code is ignored.
                if (response.getException() instanceof MyException) {
                    int cCode = ((MyException) response.getException()).getErrorBean().getCode();
                    switch (cCode) {
                        case 300:
                            String info = ((MyException) response.getException()).getErrorBean().getResult();
                            // The result string picks a message for four known values; any other
                            // value shows no dialog, but setFailOper below still runs.
                            switch (info) {
                                case "321":
                                    showHintDialog(getString(R.string.wifi_contect_fail), getString(R.string.messagecode_321));
                                    break;
                                case "326":
                                    showHintDialog(getString(R.string.wifi_contect_fail), getString(R.string.messagecode_326));
                                    break;
                                case "312":
                                    showHintDialog(getString(R.string.wifi_contect_fail), getString(R.string.messagecode_312));
                                    break;
                                case "313":
                                    showHintDialog(getString(R.string.wifi_contect_fail), getString(R.string.messagecode_313));
                                    break;
                                default:
                                    break;
                            }
                            setFailOper();
                            break;
                        case 400:
                            // Sends the user to login without stopping the ticker or clearing the
                            // request guard.
                            AppManager.goToLoginInterface();
                            break;
                        default:

                            break;
                    }
                }
            }
        });
    }
//连接成功的操作
    public void setSuccessOper() {
        // Stops the ticker and clears the guard, then shows the done button and the success image
        // and hides cancel and the countdown.
        degreeIsRun = false;
        mIsConncting = false;
        tvAdddevWifiConnectNext22.setVisibility(View.VISIBLE);
        tvAdddevWifiConnectCancel.setVisibility(View.GONE);
        ivAdddevWifiConnectResult.setVisibility(View.VISIBLE);
        ivAdddevWifiConnectResult.setImageResource(R.drawable.smartlink_success);
        llTimeDown.setVisibility(View.GONE);
    }
     //连接失败的操作
    public void setFailOper() {
        // Same teardown as success, but it shows retry, the second cancel button and the failure
        // image; both the 300 error path and the expired countdown call it.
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
        return R.layout.activity_lan_link_connect;
    }


    @OnClick({R.id.iv_top_back, R.id.tv_adddev_wifi_connect_cancel, R.id.tv_adddev_wifi_connect_next22, R.id.tv_adddev_wifi_connect_cancel22, R.id.tv_adddev_wifi_connect_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                // Back sets no result; onDestroy stops the ticker.
                finish(); //返回上一级
                break;
            case R.id.tv_adddev_wifi_connect_cancel: //取消
            case R.id.tv_adddev_wifi_connect_cancel22: //取消
            case R.id.tv_adddev_wifi_connect_next22: //完成
                // Cancel, second cancel and done share one path: stop the ticker, clear the guard
                // and return 1005 to the activity that started this one.
                degreeIsRun = false;
                mIsConncting = false;
                setResult(1005);
                finish();
                break;
            case R.id.tv_adddev_wifi_connect_next: //重试
                // Retry restores the waiting layout; startDegree resets the count to 0 and sends
                // the request again.
                tvAdddevWifiConnectCancel22.setVisibility(View.GONE);
                tvAdddevWifiConnectNext.setVisibility(View.GONE);
                tvAdddevWifiConnectCancel.setVisibility(View.VISIBLE);
                llTimeDown.setVisibility(View.VISIBLE);
                tvFailResult.setText("");
                startDegree();
                break;
        }
    }

    /**
     * 累加 进行轮询
     */
    public void startDegree() {
        // Reset before the new thread starts, so its loop condition holds and the countdown
        // restarts from 25.
        degreeIsRun = true;
        degreePercent = 0;
        degreeThread = new Thread() {
            @Override
            public void run() {
                while (degreeIsRun && degreeThread == this) {
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        // An interrupt only cuts the sleep short; the checks below still run.
                        e.printStackTrace();
                    }
                    // Checked again after the sleep so a replaced thread does not post a tick into
                    // the new countdown.
                    if (degreeThread != this) {
                        break;
                    }
                    // The tick is passed to handler instead of touching views, because views may
                    // only be changed on the main thread.
                    degreePercent++;
                    Message msg = new Message();
                    msg.what = MSG_UPDATEDEGREE;
                    msg.obj = degreePercent;
                    handler.sendMessage(msg);
                }
            }
        };
        degreeThread.start();
        // The request goes out after the ticker starts, so the countdown runs while the reply is
        // pending.
        startConnect();
    }

    @Override
    protected void onDestroy() {
        // Clearing the flag lets the ticker thread exit after its current sleep once the screen is
        // destroyed.
        degreeIsRun = false;
        mIsConncting = false;
        degreePercent = 0;
        super.onDestroy();
    }


    /* 处理轮询结果 */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_UPDATEDEGREE) {
                // Reads the field, not msg.obj. Example: at 1 the text shows 24, at 25 it shows 0,
                // and at 26 setFailOper runs.
                if (degreePercent > 25) {
                    setFailOper();
                } else {
                    textItem5.setText((25 - degreePercent) + "");
                }
            }
        }
    };

    /**
     * 提示对话框
     *
     * @param title     标题
     * @param messageId 内容
     */
    private void showHintDialog(String title, String messageId) {
        // Both button callbacks are empty, so the dialog only informs; the failure layout is set
        // separately by setFailOper.
        CommanDialog.showInformationDialog(title, messageId, fm, new DialogClickface() {
            @Override
            public void onClickCancel() {

            }

            @Override
            public void onclickOk() {
            }
        });
    }

}
