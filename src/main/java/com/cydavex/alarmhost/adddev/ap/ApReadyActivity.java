/*
 * Scans for device access points and lets the user pick one before going on to AddApActivity. A
 * scan runs one second after the screen opens and again after each refresh tap. It reads matching
 * SSIDs from WifiTool on a worker thread, then posts the tip text and the new list back to the
 * main thread, where the selection is reset and the progress dialog closed. The Wi-Fi name and
 * password from the starting intent are passed on with the chosen access point name. Result 1005
 * from the next screen closes this one with the same result.
 */
package com.cydavex.alarmhost.adddev.ap;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cydavex.utils.ToastUtils;
import com.cydavex.utils.WifiTool;
import com.cydavex.utils.adapter.BaseRecyclerAdapter;
import com.cydavex.utils.adapter.RecyclerViewHolder;
import com.cydavex.utils.okbean.ApWiFiInfo;
import com.cydavex.wifi.R;
import com.cydavex.wifi.base.BaseIpcActivity;

import java.util.ArrayList;
import java.util.List;

public class ApReadyActivity extends BaseIpcActivity {


    ImageView ivTopBack;
    TextView tvTopBar;
    ImageView ivTopRightMenu;
    TextView tvTopRightMenu;
    RecyclerView rvApWifiList;
    TextView next;
    TextView textTips1;
    TextView textTips2;


    private WifiTool tool;

    /**
     * Built on a worker thread and swapped in on the main thread, where the adapter is notified.
     */
    List<ApWiFiInfo> devices_exits = new ArrayList<>();

    /*列表适配器*/
    BaseRecyclerAdapter<ApWiFiInfo> baseRecyclerAdapter;

    /**
     * Index of the selected row in devices_exits, or -1 when nothing is selected; set by row taps
     * and reset after every scan.
     */
    int pressColum = -1;

    private String ssidName;
    private String ssidPwd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ap_deady);
        ButterKnife.bind(this);
        getLastIntentData(getIntent());
        // Has to run before the delayed scan, because it creates the WifiTool and the adapter that
        // the scan uses.
        initComponent();
        progressDialog.show();
        // The Handler is created on the main thread, so getAPWifiList is started from there after
        // a one-second delay while progressDialog is showing.
        new Handler().postDelayed(() -> {
                    getAPWifiList();
                }
                , 1000);
    }

    protected void initComponent() {
        tvTopBar.setText(R.string.ap_add_linkAP_title);
        ivTopRightMenu.setVisibility(View.VISIBLE);

        ivTopRightMenu.setImageResource(R.drawable.refresh);
        tool = new WifiTool(getApplicationContext());

        setRV();
    }

    protected void getLastIntentData(Intent intent) {
        // A missing extra leaves its field null, and that null is forwarded to AddApActivity as
        // is.
        ssidName = getIntent().getStringExtra("WIFI_SSID");
        ssidPwd = getIntent().getStringExtra("WIFI_PWD");
    }

    private void setRV() {
        baseRecyclerAdapter = new BaseRecyclerAdapter<ApWiFiInfo>(mContext, devices_exits) {
            @Override
            protected void bindData(RecyclerViewHolder recyclerViewHolder, int i, ApWiFiInfo apWiFiInfo) {
                // Only the row whose index equals pressColum is drawn selected; with -1, no row
                // is.
                recyclerViewHolder.setSelected(R.id.iv_sms_zone_home_list_rv_item_iv, pressColum == i);
                recyclerViewHolder.setText(R.id.tv_sms_zone_home_list_rv_item_title, apWiFiInfo.getWifiName());
            }

            @Override
            protected int getItemLayoutId(int i) {
                return R.layout.layout_ap_list;
            }
        };
        rvApWifiList.setLayoutManager(new LinearLayoutManager(mContext));
        rvApWifiList.setAdapter(baseRecyclerAdapter);
        baseRecyclerAdapter.setOnItemClickListener((view, i) -> {
            pressColum = i;
            // A full redraw is needed so the previously selected row loses its highlight as well.
            baseRecyclerAdapter.notifyDataSetChanged();
        });
    }

    /*查找设备wifi*/
    private void getAPWifiList() {
        new Thread() {
            @Override
            public void run() {
                // Results are collected in a local list, not devices_exits, so the adapter's list
                // is only changed on the main thread.
                List<ApWiFiInfo> found = new ArrayList<>();
                List<String> strings = tool.accordDevSsid();
                // A null or empty result counts as a failed search: the failure tips are shown,
                // and the list is emptied further down.
                if (strings != null && strings.size() > 0) {
                    for (int i = 0; i < strings.size(); i++) {
                        found.add(new ApWiFiInfo(strings.get(i), false));
                    }
                    runOnUiThread(() -> {
                        textTips1.setText(R.string.ap_add_linkAP_find_success);
                        textTips2.setText(R.string.ap_add_linkAP_find_success_intro);
                    });
                } else
                    runOnUiThread(() -> {
                        textTips1.setText(R.string.ap_add_linkAP_find_fail);
                        textTips2.setText(R.string.ap_add_linkAP_find_fail_intro);
                    });

                // Posted after the tip update, so on the main thread the texts change first. The
                // old list is replaced and pressColum reset to -1, so an earlier selection cannot
                // point past a shorter new list.
                runOnUiThread(() -> {
                    devices_exits.clear();
                    devices_exits.addAll(found);
                    pressColum = -1;
                    baseRecyclerAdapter.notifyDataSetChanged();
                    if (progressDialog != null && progressDialog.isShowing())
                        progressDialog.dismiss();
                });
            }
        }.start();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.next:
                // Without a selection only a toast is shown. pressColum is a valid index here
                // because every list swap resets it.
                if (pressColum != -1) {
                    Intent intent = new Intent(this, AddApActivity.class);
                    intent.putExtra("WIFI_SSID", ssidName);
                    intent.putExtra("WIFI_PWD", ssidPwd);
                    intent.putExtra("apName", devices_exits.get(pressColum).getWifiName());
                    startActivityForResult(intent, 1000);
                } else
                    ToastUtils.toastShort(mContext, getString(R.string.please_select_host));

                break;
            case R.id.iv_top_right_menu:
                progressDialog.show();
                // Refresh repeats the start-up sequence: dialog shown, then the scan after one
                // second.
                new Handler().postDelayed(() -> {
                            getAPWifiList();
                        }
                        , 1000);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked; any other result leaves this screen open for another
        // choice.
        if (resultCode == 1005) {
            setResult(1005);
            finish();
        }
    }
}
