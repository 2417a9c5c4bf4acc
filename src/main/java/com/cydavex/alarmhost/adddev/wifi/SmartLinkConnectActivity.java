/*
 * Runs one SmartLink Wi-Fi provisioning attempt with a 60-second countdown, then registers the
 * found device with the server. getLastIntentData supplies the SSID, password and device
 * description, which initComponent needs before it loads the animation and calls startDegree.
 * startDegree starts a background thread that counts down once per second and posts each tick to
 * the main-thread handler, and it also starts the multicast linker. The linker's callbacks store
 * the module's MAC and trigger addDevice, whose response picks setSuccessOper or setFailOper. A
 * countdown reaching zero or a linker timeout leads to the same failure layout, from which the
 * user can retry or leave with result 1005.
 */
package com.cydavex.alarmhost.adddev.wifi;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hiflying.smartlink.ISmartLinker;
import com.hiflying.smartlink.OnSmartLinkListener;
import com.hiflying.smartlink.SmartLinkedModule;
import com.hiflying.smartlink.v7.MulticastSmartLinker;
import com.lzy.okgo.model.Response;
import com.cydavex.utils.AddDevCenter;
import com.cydavex.utils.AppManager;
import com.cydavex.utils.AppUtil;
import com.cydavex.utils.ResouceConstants;
import com.cydavex.utils.SPUtils;
import com.cydavex.utils.Utils;
import com.cydavex.utils.alarmentity.WiFiDevInfos;
import com.cydavex.utils.net.JsonCallback;
import com.cydavex.utils.net.MyException;
import com.cydavex.utils.net.OkUtil;
import com.cydavex.utils.okbean.ResponseBean;
import com.cydavex.wifi.R;
import com.cydavex.wifi.base.BaseAlarmActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * SmartLink配网连接页面
 * <p>
 * 流程：
 * 1.SmartLink配置连接 60秒后超时 展示失败 点重新配置后 重新一轮
 * 2.SmartLink链接成功 调用API添加设备
 */
public class SmartLinkConnectActivity extends BaseAlarmActivity implements OnSmartLinkListener {

    ImageView ivTopBack;
    TextView tvTopBar;
    ImageView ivTopRightMenu;
    TextView text1;
    SimpleDraweeView aivAdddevWifiConnect;
    TextView tvAdddevWifiConnectNext;
    TextView tvAdddevWifiConnectCancel;
    TextView tvAdddevWifiConnectCancel22;
    TextView tvAdddevWifiConnectNext22;
    ImageView ivLinkResultIcon;
    TextView tvLinkResultTxt;
    LinearLayout llResult;
    TextView tvLinkProcedureTxt;

    /**
     * Device description taken from AddDevCenter; its link animation path picks the asset shown
     * while linking.
     */
    WiFiDevInfos wiFiDevInfos;

    private ISmartLinker iSmartLinker;
    protected StringBuilder printText;
    protected int printIndex;
    protected String ssid, password, mac;
    /**
     * Seconds left in the countdown. startDegree sets it to 60, the countdown thread lowers it by
     * one per tick, and the handler reads it on the main thread.
     */
    protected int degreePercent = 0;
    /**
     * Loop flag for the countdown thread; success, failure and every exit button clear it.
     */
    protected boolean degreeIsRun = true;
    /**
     * Identifies the current countdown thread. A thread whose reference has been replaced by a
     * later startDegree stops counting, so a retry leaves only one thread lowering degreePercent.
     */
    private volatile Thread degreeThread;
    /**
     * Stops startConnect from starting the linker a second time. It is cleared on completion,
     * success, failure and exit.
     */
    private boolean mIsConncting = false;
    public static final int MSG_UPDATEDEGREE = 1000;
    String text_top, hint;
    StringBuilder stringBuilder = new StringBuilder();
    /**
     * Created with the activity on the main thread, so handleMessage can touch views. It reads
     * degreePercent directly and not message.obj.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == MSG_UPDATEDEGREE) {
                // When the count reaches 0 (60 ticks after startDegree set 60), the listener is
                // removed before stop so the linker cannot call back into a failure screen.
                // Otherwise the remaining seconds are shown on the cancel button.
                if (degreePercent < 1) {
                    iSmartLinker.setOnSmartLinkListener(null);
                    iSmartLinker.stop();
                    tvLinkResultTxt.setText(hint);
                    setFailOper();
                } else {
                    tvAdddevWifiConnectCancel.setText(degreePercent + "");
                }
            }
        }
    };

    @Override
    protected void initComponent() {
        tvTopBar.setText(R.string.on_set);
        // Five troubleshooting tips separated by blank lines, shown when the countdown expires or
        // the linker reports a timeout.
        hint = getString(R.string.wifi_contect_fail_tips_1) + "\n\n" + getString(R.string.wifi_contect_fail_tips_2) + "\n\n" + getString(R.string.wifi_contect_fail_tips_3) + "\n\n" + getString(R.string.wifi_contect_fail_tips_4) + "\n\n" + getString(R.string.wifi_contect_fail_tips_5);
        //设置动画的控件比例
        aivAdddevWifiConnect.setAspectRatio((float) 1.3F);
        //用uri加载assets中的动画
        Uri uri =Uri.parse("asset://"+getPackageName()+"/"+wiFiDevInfos.getLink_WiFi_url());

        AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                .setUri(uri)
                .setAutoPlayAnimations(true)
                .build();
        aivAdddevWifiConnect.setController(controller);
        text_top = getString(R.string.adddev_wifi_connect_tip1, getString(R.string.device));
        text1.setText(text_top);
        iSmartLinker = MulticastSmartLinker.getInstance();
        printText = new StringBuilder();
        printIndex = 1;

        // Starts in the linking layout, where only the countdown or cancel button is visible.
        tvAdddevWifiConnectCancel22.setVisibility(View.GONE);
        tvAdddevWifiConnectNext.setVisibility(View.GONE);
        tvAdddevWifiConnectCancel.setVisibility(View.VISIBLE);
        startDegree();
    }

    @Override
    protected void getLastIntentData(Intent intent) {
        super.getLastIntentData(intent);
        ssid = intent.getStringExtra("WIFI_SSID");
        password = intent.getStringExtra("WIFI_PWD");
        wiFiDevInfos = AddDevCenter.getInstance().getWiFiDevInfos();
    }

    /**
     * Registers this activity as listener and starts the linker with the password and SSID. The
     * flag is set only if start returns normally, so after an exception a later call can try
     * again, and the running countdown still ends in the failure screen.
     */
    public void startConnect() {
        if (!mIsConncting) {
            try {
                if (iSmartLinker == null) {
                    iSmartLinker = MulticastSmartLinker.getInstance();
                }
                iSmartLinker.setOnSmartLinkListener(this);
                iSmartLinker.start(this, password, ssid);
                mIsConncting = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Resets the count to 60 and replaces degreeThread, so any earlier thread sees it is no longer
     * current and exits at its next check. It then starts linking.
     */
    public void startDegree() {
        degreeIsRun = true;
        degreePercent = 60;
        printIndex = 1;
        aivAdddevWifiConnect.setVisibility(View.VISIBLE);

        //每秒倒计时一次，交给handler刷新界面
        degreeThread = new Thread() {
            @Override
            public void run() {
                while (degreeIsRun && degreeThread == this) {
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    // Checked again after the one-second sleep so a thread replaced during its
                    // sleep does not send one more tick.
                    if (degreeThread != this) {
                        break;
                    }
                    degreePercent--;
                    Message message = new Message();
                    message.what = MSG_UPDATEDEGREE;
                    message.obj = degreePercent;
                    handler.sendMessage(message);
                }
            }
        };
        degreeThread.start();
        startConnect();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_smart_link_connect;
    }

    /**
     * Click handler connected by SmartLinkConnectActivity_ViewBinding.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                if (iSmartLinker.isSmartLinking()) {
                    iSmartLinker.stop();
                }
                finish();
                break;
            case R.id.iv_top_right_menu:
                break;
            // Retry from the failure layout: it restores the linking texts and colors, clears the
            // previous MAC and IP line, and runs a new countdown and linker round.
            case R.id.tv_adddev_wifi_connect_next:
                tvAdddevWifiConnectCancel22.setVisibility(View.GONE);
                tvAdddevWifiConnectNext.setVisibility(View.GONE);
                text1.setVisibility(View.VISIBLE);
                text1.setText(text_top);
                text1.setTextColor(getResources().getColor(R.color.colorTabBlue));
                llResult.setVisibility(View.GONE);
                tvTopBar.setText(R.string.on_set);
                tvLinkProcedureTxt.setText("");
                startDegree();
                tvAdddevWifiConnectCancel.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_adddev_wifi_connect_cancel:
            // All three exit buttons stop the linker, with any exception ignored, and finish with
            // result 1005. SmartLinkHomeActivity passes that code on and closes too.
            case R.id.tv_adddev_wifi_connect_cancel22:
            case R.id.tv_adddev_wifi_connect_next22:
                try {
                    iSmartLinker.setOnSmartLinkListener(null);
                    iSmartLinker.stop();
                } catch (Exception e) {
                }
                degreeIsRun = false;
                mIsConncting = false;
                setResult(1005);
                finish();
                break;

        }
    }

    @Override
    public void onLinked(SmartLinkedModule module) {
        stringBuilder.setLength(0);
        stringBuilder.append("Mac:").append(module.getMac()).append("\n");
        stringBuilder.append(" ip:").append(module.getIp());
        mac = module.getMac();
        tvLinkProcedureTxt.setText(stringBuilder.toString());
    }

    @Override
    public void onCompleted() {
        mIsConncting = false;
        addDevice();
    }

    @Override
    public void onTimeOut() {
        tvLinkResultTxt.setText(hint);
        setFailOper();
    }

    /**
     * Default language code, replaced on every addDevice call.
     */
    String languageCode = "0001";

    public void addDevice() {
        // The stored app language is converted with getLang4Code. The system language is used when
        // nothing is stored or the conversion returns null.
        String languageTypef = SPUtils.getInstance().getString("KEY_CURRENT_LANGUAGE");
        if (languageTypef != null) {
            String languageTypef4 = Utils.getLang4Code(languageTypef);
            if (languageTypef4 != null) {
                languageCode = languageTypef4;
            } else {
                languageCode = Utils.getSysLanguage(mContext);
            }
        } else {
            languageCode = Utils.getSysLanguage(mContext);
        }
        Map<String, Object> mapStr = new HashMap<>();
        // A Wi-Fi add request: addType "0", empty number, password and IMEI, and the MAC captured
        // in onLinked.
        mapStr.put("addType", "0");
        mapStr.put("deviceNO", "");
        mapStr.put("devicePwd", "");
        mapStr.put("deviceMAC", mac);
        mapStr.put("deviceIMEI", "");
        //设置手机时区，上传给后台
        mapStr.put("timeZone", AppUtil.getTimeZoneName());
        mapStr.put("languageType", languageCode);
        OkUtil.postRequest(ResouceConstants.setAddDevice(), this, mContext, mapStr, new JsonCallback<ResponseBean>(mActivity, false) {
            @Override
            public void onSuccess(Response<ResponseBean> response) {
                // Only statusCode 200 switches to the success layout; any other status leaves the
                // screen as it is.
                if (response.body().statusCode == 200) {
                    setSuccessOper();
                }

            }

            @Override
            public void onError(Response<ResponseBean> response) {
                // Only MyException errors are handled. Code 300 maps the result string to a
                // message and then shows failure; an unlisted result keeps the earlier text but
                // still fails. Code 400 sends the user to login, and other codes change nothing.
                if (response.getException() instanceof MyException) {

                    switch (((MyException) response.getException()).getErrorBean().getCode()) {
                        case 300:
                            String getResult = ((MyException) response.getException()).getErrorBean().getResult();
                            switch (getResult) {
                                case "321":
                                    tvLinkResultTxt.setText(getString(R.string.messagecode_321));
                                    break;
                                case "323":
                                    tvLinkResultTxt.setText(getText(R.string.messagecode_323));
                                    break;
                                case "326":
                                    tvLinkResultTxt.setText(getString(R.string.messagecode_326));
                                    break;
                                case "319":
                                    tvLinkResultTxt.setText(getString(R.string.messagecode_319));
                                    break;
                                case "327":
                                    tvLinkResultTxt.setText(getString(R.string.messagecode_327));
                                    break;
                                case "317":
                                    tvLinkResultTxt.setText(getString(R.string.messagecode_317));
                                    break;
                                case "320":
                                    tvLinkResultTxt.setText(getString(R.string.messagecode_320));
                                    break;
                                case "329":
                                    tvLinkResultTxt.setText(getString(R.string.messagecode_329));
                                    break;
                                case "330":
                                    tvLinkResultTxt.setText(getString(R.string.messagecode_330));
                                    break;
                                case "305":
                                    tvLinkResultTxt.setText(getString(R.string.messagecode_305));
                                    break;
                                case "307":
                                    tvLinkResultTxt.setText(getString(R.string.messagecode_307));
                                    break;
                            }
                            setFailOper();
                            break;
                        case 400:
                            //跳转到登录
                            AppManager.goToLoginInterface();
                            break;
                    }
                }
            }
        });
    }

    /**
     * Stops the countdown, hides the animation and countdown button, and shows the success icon
     * and the finish button (next22). The linker is stopped only if it still reports linking.
     */
    public void setSuccessOper() {
        degreeIsRun = false;
        mIsConncting = false;
        tvAdddevWifiConnectNext22.setVisibility(View.VISIBLE);
        tvAdddevWifiConnectCancel.setVisibility(View.GONE);
        aivAdddevWifiConnect.setVisibility(View.GONE);
        tvTopBar.setText(R.string.add_success);
        llResult.setVisibility(View.VISIBLE);
        text1.setText(R.string.add_success);
        text1.setTextColor(getResources().getColor(R.color.colorTabBlue));
        ivLinkResultIcon.setImageResource(R.drawable.smartlink_success);
        if (iSmartLinker.isSmartLinking()) {
            iSmartLinker.stop();
        }

    }

    /**
     * Stops the countdown and shows the retry (next) and exit (cancel22) buttons. Callers set
     * tvLinkResultTxt beforehand.
     */
    public void setFailOper() {
        degreeIsRun = false;
        mIsConncting = false;
        text1.setText(R.string.wifi_contect_fail);
        text1.setTextColor(getResources().getColor(R.color.colorRed));
        tvTopBar.setText(R.string.wifi_contect_fail);
        llResult.setVisibility(View.VISIBLE);
        aivAdddevWifiConnect.setVisibility(View.GONE);
        tvAdddevWifiConnectNext.setVisibility(View.VISIBLE);
        tvAdddevWifiConnectCancel.setVisibility(View.GONE);
        tvAdddevWifiConnectCancel22.setVisibility(View.VISIBLE);
        if (iSmartLinker.isSmartLinking()) {
            iSmartLinker.stop();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the listener so the shared linker instance no longer calls back into this
        // destroyed activity.
        iSmartLinker.setOnSmartLinkListener(null);

    }
}
