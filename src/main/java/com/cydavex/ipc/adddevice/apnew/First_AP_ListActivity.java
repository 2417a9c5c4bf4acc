/*
 * Lists nearby device access points found by a WifiTool scan, and when one is tapped, joins it and
 * sends the home network name and password to the device through APManager. onCreate reads the
 * chosen home network from the intent, builds the list, registers a receiver and starts a
 * background scan whose results replace wifiList on the UI thread. After a tap, a check 2 seconds
 * later tests the connection. On success the SSID-derived device id is set on the configuration,
 * and APManager's callbacks either open AddIpcWiFiActivity and finish or show a failure toast. The
 * receiver closes the screen on add-contact or exit broadcasts, and onDestroy unregisters it and
 * stops UDPApHander.
 */
package com.cydavex.ipc.adddevice.apnew;

import android.animation.ObjectAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jwkj.device.apmode.APManager;
import com.jwkj.device.apmode.ResultCallback;
import com.jwkj.device.entity.APDeviceConfig;
import com.jwkj.device.entity.SSIDType;
import com.jwkj.device.utils.WifiUtils;
import com.p2p.core.utils.UDPApHander;
import com.cydavex.ipc.adddevice.smart.AddIpcWiFiActivity;
import com.cydavex.utils.ToastUtils;
import com.cydavex.utils.WifiTool;
import com.cydavex.utils.adapter.BaseRecyclerAdapter;
import com.cydavex.utils.adapter.RecyclerViewHolder;
import com.cydavex.wifi.R;
import com.cydavex.wifi.base.BaseIpcActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class First_AP_ListActivity extends BaseIpcActivity {
    ImageView ivTopBack;
    TextView tvTopBar;
    ImageView ivTopRightMenu;
    View line;
    ImageView ivRefresh;
    RecyclerView listLocalDevice;
    ObjectAnimator animator;

    private String ssidName;
    private String ssidPwd;
    /**
     * Replaced in getLastClassIntent by the "type" extra, which is null when the caller did not
     * supply it.
     */
    private SSIDType wifiType = SSIDType.NONE;
    APDeviceConfig deviceConfig;
    private WifiTool tool;
    /**
     * Backing list of the adapter; it is only modified on the UI thread in getAPWifiList.
     */
    private ArrayList<String> wifiList = new ArrayList<>();
    BaseRecyclerAdapter<String> baseRecyclerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first__ap__list);
        ButterKnife.bind(this);
        getLastClassIntent();
        // Built with the application context, so the tool does not hold this activity.
        tool = new WifiTool(getApplicationContext());
        initUI();
        getAPWifiList();
    }

    private void getLastClassIntent() {
        ssidName = getIntent().getStringExtra("ssidname");
        ssidPwd = getIntent().getStringExtra("wifiPwd");
        wifiType = (SSIDType) getIntent().getSerializableExtra("type");
    }

    private void initUI() {
        tvTopBar.setText(R.string.third_step);
        // Rotates the refresh icon one full turn in 800 ms each time a refresh click starts it.
        animator = ObjectAnimator.ofFloat(ivRefresh, "rotation", 0f, 360f);
        animator.setDuration(800);
        initCompt();
        regFilter();
        ivRefresh.setClickable(true);

    }

    private void initCompt() {
        // wifiList is still empty at this point, so the line is hidden and the refresh icon shown.
        showHideLine(wifiList);
        baseRecyclerAdapter = new BaseRecyclerAdapter<String>(mContext, wifiList) {
            @Override
            protected void bindData(RecyclerViewHolder holder, int position, String item) {
                holder.setText(R.id.tx_device_id, item);
            }

            @Override
            protected int getItemLayoutId(int viewType) {
                return R.layout.list_item_ap_device;
            }
        };
        listLocalDevice.setLayoutManager(new LinearLayoutManager(mContext));
        listLocalDevice.setAdapter(baseRecyclerAdapter);
        baseRecyclerAdapter.setOnItemClickListener((itemView, position) -> {
            if (progressDialog != null && !progressDialog.isShowing()) {
                progressDialog.show();
            }
            // Kept in a field because the delayed check reads it; a second tap within 2 seconds
            // replaces it before the first check runs.
            apWifiSSID = wifiList.get(position);
            try {
                // The device AP is joined as PSK with an empty password; exceptions are only
                // printed, so the delayed connection check decides the outcome.
                WifiUtils.getInstance().with(mContext).connectWifi(apWifiSSID, "", SSIDType.PSK);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Give the phone time to join the device's AP before sending the configuration
            new Handler().postDelayed(() -> {
                // Not connected after 2 seconds: the progress dialog is dismissed and the user is
                // asked to retry.
                if (!WifiUtils.getInstance().isConnectWifi(apWifiSSID)) {
                    Log.e("开始执行", "准备阶段-1");
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    ToastUtils.toastShort(mContext, getString(R.string.ap_fail_restart));
                } else {
                    if (!TextUtils.isEmpty(apWifiSSID)) {
                        deviceConfig = new APDeviceConfig(ssidName, ssidPwd, apWifiSSID, "123");
                        // The device id is the SSID minus its first six characters, so a
                        // 10-character SSID keeps its last 4; an SSID shorter than six characters
                        // throws StringIndexOutOfBoundsException.
                        String deviceId = apWifiSSID.substring(6);
                        deviceConfig.setDeviceID(deviceId);
                        APManager.getInstance()
                                .with(mContext)
                                .setApDeviceConfig(deviceConfig)
                                .send(new ResultCallback() {
                                    @Override
                                    public void onStart() {
                                        Log.e("开始执行", "第一步");
                                    }

                                    @Override
                                    public void onStateChange(String message, int types) {
                                        Log.e("开始执行", "第er步");
                                        if (types == 0) {
                                            Message msg = Message.obtain();
                                            Bundle bundle = new Bundle();
                                            bundle.putString("result_data", "\n\n设备" + message + "收到wifi名字和密码了");
                                            msg.setData(bundle);
                                            Log.e("hdltag", "onNext(APManager.java:141):设备已经收到了，停止接收，然后再发送确认wifi");
                                        }
                                    }

                                    @Override
                                    public void onConfigPwdSuccess(String deviceId, int types) {
                                        Log.e("开始执行", "第3步");
                                        if (progressDialog != null && progressDialog.isShowing()) {
                                            progressDialog.dismiss();
                                        }
                                        Intent intentbroad = new Intent();
                                        intentbroad.setAction("com.cydavex.wifi.RADAR_SET_WIFI_SUCCESS");
                                        mContext.sendBroadcast(intentbroad);
                                        Map<String, String> map = new HashMap<>();
                                        Intent intent = new Intent(mContext, AddIpcWiFiActivity.class);
                                        intent.putExtra("deviceID", deviceId);
                                        intent.putExtra("isCreatePassword", false);
                                        intent.putExtra("isfactory", false);
                                        intent.putExtra("addDeviceMethod", 1);
                                        startActivity(intent);
                                        finish();
                                    }

                                    @Override
                                    public void onError(Throwable t) {
                                        // Posted with runOnUiThread so the dialog and toast are
                                        // touched on the main thread.
                                        runOnUiThread(() -> {
                                            if (progressDialog != null && progressDialog.isShowing()) {
                                                progressDialog.dismiss();
                                            }
                                            ToastUtils.toastShort(mContext, getString(R.string.ap_fail_restart));
                                        });
                                    }
                                });
                    } else {
                        // An empty SSID ends with the retry toast and no configuration is sent.
                        Log.e("开始执行", "准备阶段00" + apWifiSSID);
                        ToastUtils.toastShort(mContext, getString(R.string.ap_fail_restart));
                    }
                }
            }, 2000);
        });

    }

    /**
     * Written by the item click handler and read by its delayed check and the APManager setup.
     */
    private String apWifiSSID;

    /**
     * Set by regFilter; onDestroy unregisters only when it is true.
     */
    boolean isRegFilter;

    public void regFilter() {
        IntentFilter intent = new IntentFilter();
        intent.addAction("com.cydavex.wifi.ADD_CONTACT_SUCCESS");
        intent.addAction("com.cydavex.wifi.EXIT_ADD_DEVICE");
        intent.addAction("com.cydavex.wifi.RADAR_SET_WIFI_FAILED");
        intent.addAction("com.cydavex.wifi.RADAR_SET_WIFI_SUCCESS");
        // Five actions are registered, but onReceive acts on only two; the others fall to the
        // default case.
        intent.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        mContext.registerReceiver(mReceiver, intent);
        isRegFilter = true;
    }

    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case "com.cydavex.wifi.ADD_CONTACT_SUCCESS":
                case "com.cydavex.wifi.EXIT_ADD_DEVICE":
                    // Both a successful add and an explicit exit close this screen.
                    finish();
                    break;
                default:
                    break;
            }
        }
    };

    private void getAPWifiList() {
        // Each call starts a new thread, so repeated refresh clicks can run overlapping scans, and
        // whichever finishes last sets the list.
        new Thread() {
            @Override
            public void run() {
                // The scan runs off the UI thread. The list update and adapter notification are
                // posted back, because RecyclerView must be updated on the main thread.
                List<String> result = tool.accordSsid();
                runOnUiThread(() -> {
                    wifiList.clear();
                    wifiList.addAll(result);
                    baseRecyclerAdapter.notifyDataSetChanged();
                });
            }
        }.start();
    }

    private void showHideLine(List<String> data) {
        // The divider line and the refresh icon are shown exclusively: the icon appears only when
        // there is nothing to list.
        if (data.size() <= 0) {
            line.setVisibility(View.GONE);
            ivRefresh.setVisibility(View.VISIBLE);
        } else {
            line.setVisibility(View.VISIBLE);
            ivRefresh.setVisibility(View.GONE);
        }
    }

    /**
     * The binding class routes clicks from the back, top-right menu and refresh views here; the
     * menu id has no case, so its clicks do nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.iv_refresh:
                animator.start();
                getAPWifiList();
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isRegFilter) {
            mContext.unregisterReceiver(mReceiver);
            isRegFilter = false;
        }
        // Stops both sending and listening on the UDPApHander instance obtained for this context.
        if (mContext != null) {
            UDPApHander.getInstance(mContext).stopSend();
            UDPApHander.getInstance(mContext).StopListen();
        }
    }
}
