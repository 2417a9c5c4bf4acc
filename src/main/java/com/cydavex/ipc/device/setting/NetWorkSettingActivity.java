/*
 * Shows and changes a device's network settings: wired or Wi-Fi, and which Wi-Fi network it joins.
 * Requests go out through P2PHandler, and answers come back as bus events. getNpcSettings leads to
 * vRetGetNetTypeResult, which for type 1 shows the list area and requests the network list,
 * answered by vRetGetWifiResult. Tapping a network asks for confirmation, then for a password if
 * its type is not 0, before setWifi. The acknowledgement clears the list, and the final result
 * returns to the main interface. wifi_type is shared between the reply handler and the type
 * picker, which preselects it and overwrites it with the user's choice.
 */
package com.cydavex.ipc.device.setting;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.p2p.core.P2PHandler;
import com.cydavex.utils.AppManager;
import com.cydavex.utils.ToastUtils;
import com.cydavex.utils.adapter.BaseRecyclerAdapter;
import com.cydavex.utils.adapter.RecyclerViewHolder;
import com.cydavex.utils.ipcentity.WiFiInfo;
import com.cydavex.utils.ipcentity.WiFiListInfos;
import com.cydavex.utils.widget.CommanDialog;
import com.cydavex.utils.widget.DialogClickface;
import com.cydavex.utils.widget.DialogInputInface;
import com.cydavex.wifi.R;
import com.cydavex.wifi.base.BaseIpcActivity;

import java.util.ArrayList;
import java.util.List;

public class NetWorkSettingActivity extends BaseIpcActivity {
    @BindView(R.id.iv_top_back)
    ImageView ivTopBack;
    @BindView(R.id.tv_top_bar)
    TextView tvTopBar;
    @BindView(R.id.iv_top_right_menu)
    ImageView ivTopRightMenu;
    @BindView(R.id.tv_device_set_network_type)
    TextView tvDeviceSetNetworkType;
    @BindView(R.id.ll_device_set_network_type)
    LinearLayout llDeviceSetNetworkType;
    @BindView(R.id.tv_device_set_wifi)
    TextView tvDeviceSetWifi;
    @BindView(R.id.ll_device_set_network_wifi_list)
    LinearLayout llDeviceSetNetworkWifiList;
    @BindView(R.id.rv_device_set_network_net_list)
    RecyclerView rvDeviceSetNetworkNetList;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    BaseRecyclerAdapter<WiFiListInfos> baseRecyclerAdapter;
    LinearLayoutManager linearLayoutManager;
    List<WiFiListInfos> list_wifi = new ArrayList<>();
    /**
     * 0 is shown as wired and any other value as Wi-Fi. The value is set by the device reply and
     * by the picker.
     */
    int wifi_type;
    /**
     * Index into list_wifi of the network the device is on, taken from getCurrentId. The row at
     * this index shows the selected icon.
     */
    int wifi_select_position;
    /**
     * Indexed directly by getStrengths(), so strengths must be 0 to 4.
     */
    int[] images = {
            R.drawable.ic_strength1,
            R.drawable.ic_strength2,
            R.drawable.ic_strength3,
            R.drawable.ic_strength4,
            R.drawable.ic_strength5
    };
    String str_deviceId;
    String str_devciePwd;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_net_work_setting);
        ButterKnife.bind(this);
        // The IDs must be loaded before ininUI sends its request with them.
        getLastClassInent();
        ininUI();
        setRV();
    }

    private void getLastClassInent() {
        str_deviceId = stateInfo.getContactIds();
        str_devciePwd = stateInfo.getStr_devciePwd();
    }

    private void ininUI() {
        tvTopBar.setText(R.string.network_set);
        ivTopRightMenu.setVisibility(View.VISIBLE);
        ivTopRightMenu.setImageResource(R.drawable.refresh);
        // Starts the chain: the reply arrives in vRetGetNetTypeResult, and a send failure arrives
        // in CommandSendStatus.
        P2PHandler.getInstance().getNpcSettings(str_deviceId, str_devciePwd, 0);
        if (progressDialog != null)
            progressDialog.show();
    }

    private void setRV() {
        baseRecyclerAdapter = new BaseRecyclerAdapter<WiFiListInfos>(this, list_wifi) {
            @Override
            protected void bindData(RecyclerViewHolder holder, int position, WiFiListInfos wiFiListInfos) {
                // Compares the holder's layout position with the device's current index. For
                // example, if getCurrentId returned 2, only the third row shows the icon.
                holder.getView(R.id.iv_device_set_network_rv_item_photo).setVisibility(
                        (holder.getLayoutPosition() == wifi_select_position ? View.VISIBLE : View.INVISIBLE)
                );
                holder.setDrawable(R.id.iv_device_set_network_rv_item_sign, images[wiFiListInfos.getStrengths()]);
                holder.setText(R.id.tv_device_set_network_rv_item_title, wiFiListInfos.getNames());
                // Type 0 hides the lock icon, and every other type shows it.
                holder.getView(R.id.iv_device_set_network_rv_item_suo).setVisibility(wiFiListInfos.getTypes() == 0 ? View.INVISIBLE : View.VISIBLE);
            }

            @Override
            protected int getItemLayoutId(int viewType) {
                return R.layout.layout_rv_item_device_network_list;
            }
        };
        rvDeviceSetNetworkNetList.setAdapter(baseRecyclerAdapter);
        linearLayoutManager = new LinearLayoutManager(this, LinearLayout.VERTICAL, false);
        rvDeviceSetNetworkNetList.setLayoutManager(linearLayoutManager);
        baseRecyclerAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                // The row's type decides later whether a password is asked for.
                showDangerousDialog(list_wifi.get(position).getTypes(), list_wifi.get(position).getNames());
            }
        });
    }


    /**
     * 获取命令发送状态
     */
    @Subscribe(tags = {
            @Tag("ACK_vRetGetNpcSettings"),
            @Tag("ACK_vRetSetNpcSettingsNetType"),
            @Tag("ACK_vRetGetWifiList")
    })
    public void CommandSendStatus(Integer sessionID) {
        // Shared by three request tags. Any ID other than 9997 closes the dialog with an error
        // toast, and 9997 leaves it open for the result event.
        if (sessionID != 9997) {
            //dismiss
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            ToastUtils.toastError(NetWorkSettingActivity.this, sessionID);
        }
    }

    /**
     * 设置Wifi命令发送状态
     */
    @Subscribe(tags = {
            @Tag("ACK_vRetSetWifi")
    })
    public void ACK_setWifi(Integer sessionID) {
        // On 9997 the old list is cleared and the spinner shown while the device switches
        // networks, and the progress dialog stays up. Any other ID closes it and shows the error.
        if (sessionID == 9997) {
            progressBar.setVisibility(View.VISIBLE);
            list_wifi.clear();
            baseRecyclerAdapter.notifyDataSetChanged();
        } else {
            //dismiss
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            ToastUtils.toastError(NetWorkSettingActivity.this, sessionID);
        }
    }


    /**
     * 网络类型返回结果
     */
    @Subscribe(tags = {
            @Tag("vRetGetNetTypeResult")
    })
    public void vRetGetNetTypeResult(Integer wifi_type) {
        //dismiss
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        this.wifi_type = wifi_type;
        tvDeviceSetNetworkType.setText(getString(wifi_type == 0 ? R.string.wired : R.string.wifi));
        // Only type 1 shows the list area and fetches networks. Any other type hides the list.
        if (this.wifi_type == 1) {
            llDeviceSetNetworkWifiList.setVisibility(View.VISIBLE);
            P2PHandler.getInstance().getWifiList(str_deviceId, str_devciePwd, 0);
        } else {
            llDeviceSetNetworkWifiList.setVisibility(View.GONE);
        }
    }

    /**
     * 网络类型设置返回结果
     */
    @Subscribe(tags = {
            @Tag("vRetSetNetTypeResult")
    })
    public void vRetSetNetTypeResult(Integer result) {
        //dismiss
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        // 0 means success. The label uses wifi_type, which the picker already set to the chosen
        // option before sending.
        if (result == 0) {
            ToastUtils.toastShort(NetWorkSettingActivity.this, getString(R.string.set_success));
            tvDeviceSetNetworkType.setText(getString(wifi_type == 0 ? R.string.wired : R.string.wifi));
        } else {
            ToastUtils.toastShort(NetWorkSettingActivity.this, getString(R.string.set_defeat));
        }
    }

    /**
     * Wifi列表返回
     */
    @Subscribe(tags = {
            @Tag("vRetGetWifiResult")
    })
    public void vRetGetWifiResult(WiFiInfo wifiInfo) {
        // Replaces the whole list. The types and strengths arrays are read at the same index as
        // names, so they need at least as many entries.
        progressBar.setVisibility(View.GONE);
        list_wifi.clear();
        for (int i = 0; i < wifiInfo.getNames().length; i++) {
            list_wifi.add(new WiFiListInfos(wifiInfo.getTypes()[i], wifiInfo.getStrengths()[i], wifiInfo.getNames()[i]));
        }
        wifi_select_position = wifiInfo.getCurrentId();
        baseRecyclerAdapter.notifyDataSetChanged();
    }

    /**
     * 设置Wifi返回结果，返回主界面
     */
    @Subscribe(tags = {
            @Tag("vRetSetWifiResult")
    })
    public void vRetSetWifiResult(WiFiInfo wfInfo) {
        // Closes the dialog only if it is still showing, then leaves for the main interface
        // whatever wfInfo holds.
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
        AppManager.goToMainInterface();
    }

    @OnClick({R.id.iv_top_back, R.id.iv_top_right_menu, R.id.ll_device_set_network_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.iv_top_right_menu:
                // Refresh re-runs the whole chain from the network type, which also re-fetches the
                // Wi-Fi list when the type is 1.
                P2PHandler.getInstance().getNpcSettings(str_deviceId, str_devciePwd, 0);
                if (progressDialog != null)
                    progressDialog.show();
                break;
            case R.id.ll_device_set_network_type:
                showNetTypeDialog();
                break;
        }
    }

    private void showNetTypeDialog() {
        List<String> list = new ArrayList<>();
        list.add(getString(R.string.wired));
        list.add(getString(R.string.wifi));
        // options1 is the picked index in list: 0 for wired and 1 for Wi-Fi, the same values
        // wifi_type uses.
        OptionsPickerView pvNoLinkOptions = new OptionsPickerBuilder(NetWorkSettingActivity.this, (options1, option2, options3, v) -> {
            if (progressDialog != null)
                progressDialog.show();
            P2PHandler.getInstance().setNetType(str_deviceId, str_devciePwd, options1, 0);
            // Stored before the reply, so vRetSetNetTypeResult labels the new type. On failure the
            // field still holds the choice.
            wifi_type = options1;
        })
                .setSubmitText(getString(R.string.ok))
                .setCancelText(getString(R.string.cancel))
                .isCenterLabel(true)
                .setBgColor(0xffefeff4)
                .setTitleBgColor(0xffffffff)
                .setLineSpacingMultiplier(2.3f)
                .setSubmitColor(0xff000000)
                .setCancelColor(0xff000000)
                .setSelectOptions(wifi_type)
                .build();
        pvNoLinkOptions.setPicker(list);
        pvNoLinkOptions.show();
    }

    //显示危险操作弹窗
    private void showDangerousDialog(int type, String wifiName) {
        CommanDialog.showDangerousDialog(getString(R.string.warning), getString(R.string.warning_message), getSupportFragmentManager(), new DialogClickface() {
            @Override
            public void onclickOk() {
                // Type 0 joins at once with "0" as the password argument, and no password is asked
                // for. Other types go through the password prompt.
                if (type == 0) {
                    P2PHandler.getInstance().setWifi(str_deviceId, str_devciePwd, 0, wifiName, "0", 0);
                } else {
                    showInputPwdDialog(type, wifiName);
                }
            }

            @Override
            public void onClickCancel() {
            }
        });
    }

    private void showInputPwdDialog(int type, String wifiName) {
        CommanDialog.showInputDialog(mContext, getString(R.string.change_wifi) + "(" + wifiName + ")", "", getString(R.string.adddev_gprslink_setapn_inputUserPassword), 30, getSupportFragmentManager(), 1, false, new DialogInputInface() {
            @Override
            public void onclickOk(String input_str) {
                // Empty input only shows a toast and sends nothing. The dialog's handling after OK
                // is left to CommanDialog.
                if (TextUtils.isEmpty(input_str)) {
                    ToastUtils.toastShort(mContext, getString(R.string.wifi_pwd));
                } else {
                    // The dialog is shown after the request is sent and stays up until the
                    // acknowledgement fails or vRetSetWifiResult closes it.
                    P2PHandler.getInstance().setWifi(str_deviceId, str_devciePwd, type, wifiName, input_str, 0);
                    if (progressDialog != null)
                        progressDialog.show();
                }
            }

            @Override
            public void onClickCancel() {

            }
        });
    }

}
