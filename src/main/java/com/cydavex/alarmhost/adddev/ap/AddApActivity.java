/*
 * Adds a device by connecting through its access point. The screen reads the target Wi-Fi SSID,
 * password and AP name from the intent and configures the shared ApLinker with them and a blank AP
 * password. It then starts a 60-second countdown thread together with the link. Each second the
 * thread posts a message to the handler, which shows the remaining seconds or, once the count
 * drops below 1, stops the linker and shows failure. Linker callbacks store the linked module and
 * its MAC; onFinished opens ApBindActivity when a MAC arrived, and a 1005 result from there or
 * from the cancel buttons is returned to the caller. The flags degreeIsRun and mIsConncting and
 * the degreeThread reference hold the shared state between the countdown, the link and the
 * buttons.
 */
package com.cydavex.alarmhost.adddev.ap;

import android.content.Intent;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jwkj.device.entity.SSIDType;
import com.cydavex.utils.AddDevCenter;
import com.cydavex.utils.alarmentity.WiFiDevInfos;
import com.cydavex.utils.aplink.ApLinker;
import com.cydavex.utils.aplink.LinkedModule;
import com.cydavex.utils.aplink.LinkingError;
import com.cydavex.utils.aplink.LinkingProgress;
import com.cydavex.utils.aplink.OnLinkListener;
import com.cydavex.utils.widget.CommanDialog;
import com.cydavex.utils.widget.DialogClickface;
import com.cydavex.wifi.R;
import com.cydavex.wifi.base.BaseIpcActivity;

/**
 * 类说明 通过AP热点连接设备
 */
public class AddApActivity extends BaseIpcActivity implements OnLinkListener {


    /**
     * The what code of the countdown tick messages that the background thread sends to handler.
     */
    public static final int MSG_UPDATEDEGREE_AP = 10001;

    ImageView ivTopBack;
    TextView tvTopBar;
    ImageView ivTopRightMenu;
    TextView tvTopRightMenu;

    TextView text1;
    SimpleDraweeView aivAdddevWifiConnect;

    TextView tvBigCancel;
    TextView tvBigNext;
    TextView tvLitttleCancel;
    TextView tvLittleRetry;
    ImageView ivLinkResultIcon;
    TextView tvLinkResultTxt;
    LinearLayout llResult;


    private String ssidName;
    private String ssidPwd;
    private String apWifiSSID;

    boolean isRegFilter;
    private SSIDType wifiType = SSIDType.NONE;
    String[] icon_all = new String[]{"w20_black_wifi.webp", "w7_wifi.webp", "sp310_wifi.webp"};
    String text_top;
    private ApLinker mApLinker;
    /**
     * Set by onLinked; onFinished treats a non-null value as a successful link.
     */
    protected String mac;


    WiFiDevInfos wiFiDevInfos;

    LinkedModule moduleee;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_ap);
        ButterKnife.bind(this);

        // Reads the WIFI_SSID, WIFI_PWD and apName extras from getIntent(); an absent extra leaves
        // the field null and it is passed to the linker as is.
        getLastIntentData(getIntent());

        // Must be loaded before initUI, which builds the animation URI from it.
        wiFiDevInfos = AddDevCenter.getInstance()
                .getWiFiDevInfos();

        initUI();

    }

    protected void getLastIntentData(Intent intent) {
        ssidName = getIntent().getStringExtra("WIFI_SSID");
        ssidPwd = getIntent().getStringExtra("WIFI_PWD");
        apWifiSSID = getIntent().getStringExtra("apName");
    }

    private void initUI() {


        tvTopBar.setText(R.string.on_set);
        aivAdddevWifiConnect.setAspectRatio(1.3f);
        Uri uri = Uri.parse("asset://" + getPackageName() + "/" + wiFiDevInfos.getLink_WiFi_url());
        AbstractDraweeController controller = Fresco.newDraweeControllerBuilder().setUri(uri).setAutoPlayAnimations(true).build();
        aivAdddevWifiConnect.setController(controller);

        text_top = getString(R.string.adddev_wifi_connect_tip1, getString(R.string.host));
        text1.setText(text_top);

        // The linker is set up and given its listener and credentials before startDegree, because
        // startDegree calls startConnect, which starts linking at once.
        mApLinker = ApLinker.getInstance(this);
        mApLinker.init();
        mApLinker.setOnLinkListener(this);
        mApLinker.setSsid(ssidName);
        mApLinker.setPassword(ssidPwd);
        mApLinker.setApSsid(apWifiSSID);
        mApLinker.setApPassword("");
        tvLitttleCancel.setVisibility(View.GONE);
        tvLittleRetry.setVisibility(View.GONE);
        tvBigCancel.setVisibility(View.VISIBLE);

        startDegree();

    }

    /**
     * Handler is built with no looper argument, so it handles messages on the thread that created
     * the activity; background ticks update the views only through it.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == MSG_UPDATEDEGREE_AP) {
                // The count starts at 60 and drops by one per tick, so the 60th tick leaves 0 and
                // triggers failure here; for example, the first tick shows 59 on the cancel
                // button.
                if (degreePercent < 1) {//链接失败
                    if (mApLinker.isSmartLinking()) {
                        mApLinker.stop();
                    }
                    setFailOper();

                } else {
                    tvBigCancel.setText("" + degreePercent);
                }

            }
        }
    };
    /**
     * Written by the countdown thread and read in handleMessage. Each message also carries the
     * count in msg.obj, but the handler reads this field.
     */
    protected int degreePercent = 0;
    protected boolean degreeIsRun = true;
    /**
     * Holds the current countdown thread; each thread compares itself with this reference and
     * stops once a newer startDegree has replaced it.
     */
    private volatile Thread degreeThread;

    public void startConnect() {
        // The guard stops a second start while one link is in progress. The flag is set even if
        // start throws, and it is cleared again only by setFailOper, setSuccessOper or the cancel
        // buttons.
        if (!mIsConncting) {
            try {
                mApLinker.start();
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                mIsConncting = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private boolean mIsConncting = false;

    public void startDegree() {

        // Resets the countdown to 60 seconds and shows the animation again, which lets the retry
        // button reuse this method.
        degreeIsRun = true;
        degreePercent = 60; //从60秒开始倒数
        aivAdddevWifiConnect.setVisibility(View.VISIBLE);

        degreeThread = new Thread() {
            @Override
            public void run() {
                // degreeIsRun is checked only before each sleep, so one more tick can still be
                // posted after it is cleared.
                while (degreeIsRun && degreeThread == this) {
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    // Checked again after the sleep so that a thread replaced during its sleep
                    // posts no further tick.
                    if (degreeThread != this) {
                        break;
                    }
                    degreePercent--;
                    Message msg = new Message();
                    msg.what = MSG_UPDATEDEGREE_AP;
                    msg.obj = degreePercent;
                    handler.sendMessage(msg);
                }
            }
        };
        degreeThread.start();
        startConnect();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the shared linker when the screen closes.
        mApLinker.destroy();
    }

    @Override
    public void onWifiConnectivityChangedBeforeLink(boolean isConnected, String ssid, WifiInfo wifiInfo) {
    }

    @Override
    public void onProgress(LinkingProgress off ) {
    }

    @Override
    public void onLinked(LinkedModule module) {
        // The module is kept so onFinished can pass it to the bind screen.
        moduleee = module;
        mac = module.getMac();

    }

    @Override
    public void onFinished() {
        // A null MAC at the end of linking means no module reported in, and that counts as a
        // failure.
        if (mac != null) {
            setSuccessOper();
            Intent intent = new Intent(this, ApBindActivity.class);
            intent.putExtra("LinkedModule", moduleee);
            // Request code 1000; onActivityResult does not check it and acts only on result code
            // 1005.
            startActivityForResult(intent, 1000);
        } else {
            setFailOper();
        }
    }

    @Override
    public void onTimeOut() {
        setFailOper();
    }

    @Override
    public void onError(LinkingError error) {
        // Shows the error's text in the result area before switching to the failure state.
        tvLinkResultTxt.setText(error.toString());
        setFailOper();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes a 1005 result from the bind screen on to this screen's caller and closes, so the
        // whole add flow ends together.
        if (resultCode == 1005) {
            setResult(1005);
            finish();
        }
    }

    private void showHintDialog(String title, String content) {
        CommanDialog.showInformationDialog(title, content, getSupportFragmentManager(), new DialogClickface() {

            @Override
            public void onClickCancel() {

            }

            @Override
            public void onclickOk() {

            }
        });
    }

    /**
     * Receives clicks on the five buttons that AddApActivity_ViewBinding wires up. Back stops
     * linking and finishes without setting a result. Cancel and next clear both flags and return
     * 1005. Retry restores the initial prompt and restarts the countdown, and with it the
     * connection, which works because setFailOper has already cleared mIsConncting.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                if (mApLinker.isSmartLinking()) {
                    mApLinker.stop();
                }
                finish();
                break;

            case R.id.tv_big_cancel:
            case R.id.tv_big_next:
            case R.id.tv_litttle_cancel:
                if (mApLinker.isSmartLinking()) {
                    mApLinker.stop();
                }
                degreeIsRun = false;
                mIsConncting = false;
                setResult(1005);
                finish();
                break;
            case R.id.tv_little_retry:
                tvLittleRetry.setVisibility(View.GONE);
                tvLitttleCancel.setVisibility(View.GONE);
                text1.setVisibility(View.VISIBLE);
                text1.setText(text_top);
                text1.setTextColor(getResources().getColor(R.color.colorTabBlue));// 得到颜色值
                llResult.setVisibility(View.GONE);

                tvTopBar.setText(R.string.on_set);

                startDegree();
                tvBigCancel.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Can be reached from the handler timeout, onTimeOut, onError and onFinished. It stops linking
     * only when the linker still reports that it is linking, and it switches to the retry and
     * cancel buttons.
     */
    public void setFailOper() {
        degreeIsRun = false;
        mIsConncting = false;
        text1.setText(R.string.wifi_contect_fail);
        text1.setTextColor(getResources().getColor(R.color.colorRed));
        tvTopBar.setText(R.string.wifi_contect_fail);
        llResult.setVisibility(View.VISIBLE);
        aivAdddevWifiConnect.setVisibility(View.GONE);

        tvLittleRetry.setVisibility(View.VISIBLE);
        tvBigCancel.setVisibility(View.GONE);
        tvLitttleCancel.setVisibility(View.VISIBLE);
        if (mApLinker.isSmartLinking()) {
            mApLinker.stop();
        }

    }

    /**
     * Stops the countdown and the linker and swaps the big cancel button for the next button,
     * which onViewClicked treats like cancel.
     */
    public void setSuccessOper() {
        degreeIsRun = false;
        mIsConncting = false;
        tvBigNext.setVisibility(View.VISIBLE);
        tvBigCancel.setVisibility(View.GONE);

        aivAdddevWifiConnect.setVisibility(View.GONE);
        tvTopBar.setText(R.string.add_success);
        llResult.setVisibility(View.VISIBLE);
        text1.setText(R.string.add_success);
        text1.setTextColor(getResources().getColor(R.color.colorTabBlue));// 得到颜色值
        ivLinkResultIcon.setImageResource(R.drawable.smartlink_success);
        if (mApLinker.isSmartLinking()) {
            mApLinker.stop();
        }
    }
}
