/*
 * Entry screen for adding a device, laid out as three four-column grids: camera link modes,
 * SMS/GSM device types and WiFi device types. Each grid tap starts the matching setup activity,
 * most with request code 1000. A broadcast receiver registered in onCreate closes this screen when
 * a device is added, setup succeeds or an exit is requested, and shows a connection-failure dialog
 * when setup fails. A result code of 1005 from any child is passed up and closes the screen.
 * onDestroy releases the sound-wave SDK if it was started and unregisters the receiver exactly
 * once.
 */
package com.cydavex.wifi.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jwkj.device.soundwave.SoundWaveManager;
import com.lsemtmf.genersdk.tools.commen.PreventViolence;
import com.cydavex.alarmhost.adddev.ap.ApChooseTypeActivity;
import com.cydavex.alarmhost.adddev.gprs.GPRSLinkHomeActivity;
import com.cydavex.alarmhost.adddev.gsm.GsmLinkNewActivity;
import com.cydavex.alarmhost.adddev.lan.LanLinkHomeActivity;
import com.cydavex.alarmhost.adddev.wifi.SmartLinkHomeActivity;
import com.cydavex.ipc.adddevice.smart.RadarAddActivity;
import com.cydavex.ipc.adddevice.wire.LocalDeviceListActivity;
import com.cydavex.utils.AddDevCenter;
import com.cydavex.utils.IpcDialog;
import com.cydavex.utils.WiFiUtils;
import com.cydavex.utils.adapter.BaseRecyclerAdapter;
import com.cydavex.utils.adapter.RecyclerViewHolder;
import com.cydavex.utils.alarmentity.CommandInfos;
import com.cydavex.utils.alarmentity.GsmDevType;
import com.cydavex.utils.alarmentity.WiFiDevInfos;
import com.cydavex.utils.widget.CommanDialog;
import com.cydavex.utils.widget.ConfirmDialog;
import com.cydavex.utils.widget.DialogClickface;
import com.cydavex.utils.widget.ListUtis;
import com.cydavex.utils.widget.PromptDialog;
import com.cydavex.utils.widget.RecyclerView4ScrollView;
import com.cydavex.wifi.R;

import java.util.ArrayList;
import java.util.List;

public class AddMainActivity extends BaseActivity {
    ImageView ivTopBack;
    TextView tvTopBar;
    ImageView ivTopRightMenu;
    RecyclerView4ScrollView rvAddDevSms;
    RecyclerView4ScrollView rvAddDevWifi;
    RecyclerView4ScrollView rvAddDevIpc;
    TextView tvSmartCameraList;

    private PromptDialog promptDialog;
    /**
     * Set true as soon as SoundWaveManager.init is called, whatever it returns, so onDestroy knows
     * to release it; the success broadcast clears it before finishing.
     */
    public boolean isInitEMTMFSDK = false;
    ConfirmDialog dialog;
    /**
     * Guards unregisterReceiver, which would throw for a receiver that was never registered or
     * already removed.
     */
    boolean isRegFilter = false;
    /**
     * Handles the four actions from regFilter. Success clears the SDK flag and finishes, and
     * failure shows a dialog. ADD_CONTACT_SUCCESS and EXIT_ADD_DEVICE both fall to the last branch
     * and just finish.
     */
    BroadcastReceiver br = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if(intent.getAction().equals("com.cydavex.wifi.RADAR_SET_WIFI_SUCCESS")){
                isInitEMTMFSDK = false;
                finish();
            }else if(intent.getAction().equals("com.cydavex.wifi.RADAR_SET_WIFI_FAILED")){
                // Builds a new failure dialog only when none is already showing, so repeated
                // failure broadcasts do not stack dialogs.
                if (!(promptDialog != null && promptDialog.isShowing())) {
                    promptDialog = IpcDialog.createConnFailDialog(context, null);
                }
            }else {
                finish();
            }
        }
    };
    /**
     * Replaced with the list from ListUtis in setWifiRV; the click handler indexes this field, so
     * it must stay the same list the adapter shows.
     */
    List<WiFiDevInfos> list_wifiDev = new ArrayList<>();
    List<GsmDevType> list_gsm = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_main);
        // Must run before initUI and the grid setup, because those use the view fields the binding
        // fills in.
        ButterKnife.bind(this);
        initUI();
        regFilter();
        setIpcRV();
        tvSmartCameraList.setVisibility(View.VISIBLE);
        setSmsRV();
        setWifiRV();
    }

    public void initUI(){
        tvTopBar.setText(R.string.add_device);
        ivTopRightMenu.setImageResource(R.drawable.scan_code);
    }

    /**
     * Registered in onCreate and removed in onDestroy, so broadcasts are only handled while this
     * screen exists.
     */
    public void regFilter(){
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.cydavex.wifi.ADD_CONTACT_SUCCESS");
        filter.addAction("com.cydavex.wifi.RADAR_SET_WIFI_SUCCESS");
        filter.addAction("com.cydavex.wifi.RADAR_SET_WIFI_FAILED");
        filter.addAction("com.cydavex.wifi.EXIT_ADD_DEVICE");
        registerReceiver(br, filter);
        isRegFilter = true;
    }

    /**
     * Three fixed entries whose position decides the action: 0 smart link, 1 AP link, 2 network
     * cable.
     */
    private void setIpcRV(){
        List<CommandInfos> lists = new ArrayList<>();
        int [] icons = new int[]{R.drawable.smart_link_red,R.drawable.ap_green,R.drawable.network_cable_gray};
        String [] titles = new String[]{getResources().getString(R.string.smart_link),getResources().getString(R.string.AP_link),getResources().getString(R.string.network_cable_link)};
        for(int i = 0;i < icons.length;i++){
            lists.add(new CommandInfos(
                    icons[i],
                    titles[i],
                    titles[i],
                    null
            ));
        }

        BaseRecyclerAdapter adapter = new BaseRecyclerAdapter<CommandInfos>(mContext, lists) {
            @Override
            protected void bindData(RecyclerViewHolder holder, int position, CommandInfos item) {
                holder.setText(R.id.tv_alarm_detail_rv_item_content, item.getTitle());
                holder.setDrawable(R.id.iv_alarm_detail_rv_item_text, item.getIcon());
            }
            @Override
            protected int getItemLayoutId(int viewType) {
                return R.layout.layout_rv_item_alarm_detail_manage;
            }
        };
        // Four columns, so the three entries sit in a single row.
        rvAddDevIpc.setLayoutManager(new GridLayoutManager(mContext, 4,RecyclerView.VERTICAL,false));
        rvAddDevIpc.setAdapter(adapter);
        adapter.setOnItemClickListener((view,position)->{
            if(position==0){
                // Blocks repeat taps on this item for 1000 ms before the SDK is started.
                PreventViolence.preventClick(this, view, 1000);
                // When init fails, nothing happens if the confirm dialog is already up; otherwise
                // a warning appears only if WiFi is not connected. A failed init while WiFi is
                // connected leaves the screen unchanged.
                boolean result = SoundWaveManager.init(AddMainActivity.this);
                isInitEMTMFSDK = true;
                if (!result) {
                    if (dialog != null && dialog.isShowing()) {
                        return;
                    }
                    if(!WiFiUtils.isWifiConnected(AddMainActivity.this))
                        CommanDialog.showInformationDialog(getString(R.string.warning), getString(R.string.please_connect_wifi), getSupportFragmentManager(), new DialogClickface() {
                            @Override
                            public void onClickCancel() {
                            }

                            @Override
                            public void onclickOk() {
                            }
                        });
                } else {
                    Intent intent = new Intent(this, RadarAddActivity.class);
                    // RadarAddActivity is also used for AP linking; addType 1 here and 3 below
                    // tell the two modes apart.
                    intent.putExtra("addType", 1);
                    startActivity(intent);
                }
            }else if(position == 1){//AP
                Intent intent = new Intent(mContext, RadarAddActivity.class);
                intent.putExtra("addType",3);
                startActivity(intent);
            }
            //有线连接
            else if(position == 2){
                Intent intent = new Intent(AddMainActivity.this,LocalDeviceListActivity.class);
                // Cable linking goes to the local device list instead of the radar flow.
                intent.putExtra("connect_mode", 1);
                intent.putExtra("addDeviceMethod", 2);
                startActivity(intent);
            }
        });
    }

    /**
     * The last two entries are fixed to LAN and GPRS, and every earlier entry is a WiFi device
     * type. With five entries, position 4 opens LAN, 3 opens GPRS and 0 to 2 open AP or smart-link
     * setup. With a single entry, position 0 equals size-1 and opens LAN.
     */
    private void setWifiRV(){
        list_wifiDev.clear();
        list_wifiDev = ListUtis.getWiFiAddType(mContext);
        BaseRecyclerAdapter adapter = new BaseRecyclerAdapter<WiFiDevInfos>(mContext, list_wifiDev) {
            @Override
            protected void bindData(RecyclerViewHolder holder, int position, WiFiDevInfos item) {
                holder.setText(R.id.tv_alarm_detail_rv_item_content, AddMainActivity.this.getString(item.getName()));
                holder.setDrawable(R.id.iv_alarm_detail_rv_item_text, item.getIcon());
            }
            @Override
            protected int getItemLayoutId(int viewType) {
                return R.layout.layout_rv_item_alarm_detail_manage;
            }
        };
        rvAddDevWifi.setLayoutManager(new GridLayoutManager(mContext, 4, RecyclerView.VERTICAL,false));
        rvAddDevWifi.setAdapter(adapter);
        adapter.setOnItemClickListener((view,position)->{
            if(position == list_wifiDev.size() - 1){
                startActivityForResult(new Intent(mActivity, LanLinkHomeActivity.class),1000);
            }else
            if(position == list_wifiDev.size() - 2){
                startActivityForResult(new Intent(mActivity, GPRSLinkHomeActivity.class),1000);
            }else {
                // Devices that support AP mode first get the AP type chooser; the rest go straight
                // to smart link.
                boolean isAp = list_wifiDev.get(position).isSupportAp();
                Intent intent = new Intent(mActivity, isAp ? ApChooseTypeActivity.class : SmartLinkHomeActivity.class);
                // The chosen entry is stored in the AddDevCenter singleton instead of the intent,
                // so it must be set before the activity starts.
                AddDevCenter.getInstance().setWiFiDevInfos(list_wifiDev.get(position));
                startActivityForResult(intent, 1000);
            }
        });
    }

    private void setSmsRV(){
        list_gsm.clear();
        list_gsm = ListUtis.getSmsAddType();
        BaseRecyclerAdapter adapter = new BaseRecyclerAdapter<GsmDevType>(mContext, list_gsm) {
            @Override
            protected void bindData(RecyclerViewHolder holder, int position, GsmDevType item) {
                holder.setText(R.id.tv_alarm_detail_rv_item_content, AddMainActivity.this.getString(item.getName()));
                holder.setDrawable(R.id.iv_alarm_detail_rv_item_text, item.getIcon());
            }
            @Override
            protected int getItemLayoutId(int viewType) {
                return R.layout.layout_rv_item_alarm_detail_manage;
            }
        };
        rvAddDevSms.setLayoutManager(new GridLayoutManager(mContext, 4, RecyclerView.VERTICAL,false));
        rvAddDevSms.setAdapter(adapter);
        adapter.setOnItemClickListener((view,position)->{
            Intent intent = new Intent(mActivity, GsmLinkNewActivity.class);
            // putExtra with this object compiles only because GsmDevType is Parcelable or
            // Serializable; the whole entry for the tapped position is sent.
            intent.putExtra("gsmDeviceList", list_gsm.get(position));
            startActivityForResult(intent, 1000);
        });
    }

    /**
     * Both the back and the scan-code views are bound to this method, but only the back id is
     * handled here.
     */
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.iv_top_back:
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The request code is not checked, so 1005 from any child started here is passed to this
        // screen's caller and closes it.
        if(resultCode==1005){
            setResult(1005);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Released only if the smart-link tap started the SDK and the success broadcast has not
        // already cleared the flag.
        if(isInitEMTMFSDK){
            SoundWaveManager.onDestroy(AddMainActivity.this);
            isInitEMTMFSDK = false;
        }
        if(isRegFilter){
            unregisterReceiver(br);
            isRegFilter = false;
        }
    }
}
