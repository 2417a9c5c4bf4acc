/*
 * Lists cameras found on the local network by a shake search and opens AddIpcWiFiActivity for the
 * one tapped. onCreate binds the views, builds the adapter over device_list, starts a search and
 * registers a broadcast receiver. The ShakeListener callbacks add devices with new ids, keep the
 * list sorted and refresh the adapter, and the progress dialog is shown when the search starts and
 * hidden when it completes. The refresh icon restarts the search, and onPause stops it. Any of
 * three broadcasts closes the screen. device_list is shared by the adapter, the search callbacks
 * and the click handler, so it is changed in place and never replaced.
 */
package com.cydavex.ipc.adddevice.wire;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jwkj.device.entity.LocalDevice;
import com.jwkj.device.shake.ShakeListener;
import com.jwkj.device.shake.ShakeManager;
import com.cydavex.ipc.adddevice.smart.AddIpcWiFiActivity;
import com.cydavex.utils.BaseView;
import com.cydavex.utils.ToastUtils;
import com.cydavex.wifi.R;
import com.cydavex.wifi.base.BaseIpcActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LocalDeviceListActivity extends BaseIpcActivity implements BaseView {
    ImageView ivTopBack;
    TextView tvTopBar;
    ImageView ivTopRightMenu;
    RecyclerView rcDevicelist;
    /**
     * The adapter is given this exact list, so clearing or adding here is what the RecyclerView
     * shows after notifyDataSetChanged.
     */
    private List<LocalDevice> device_list = new ArrayList<LocalDevice>();
    BaseQuickAdapter<LocalDevice, BaseViewHolder> baseQuickAdapter;
    /**
     * Records that mReceiver was registered, so onDestroy only unregisters it when it was;
     * unregistering an unknown receiver throws IllegalArgumentException.
     */
    boolean isRegFilter;
    private int addDeviceMethod;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_local_device_list);
        ButterKnife.bind(this);
        initUI();
        // Must come before getLocalDevice, whose clearing and callbacks call
        // baseQuickAdapter.notifyDataSetChanged and would throw on a null adapter.
        setRV();
        getLocalDevice();
        regFilter();
    }

    private void setRV() {
        baseQuickAdapter = new BaseQuickAdapter<LocalDevice, BaseViewHolder>(R.layout.list_item_local_device, device_list) {
            @Override
            protected void convert(BaseViewHolder helper, LocalDevice item) {
                helper.setText(R.id.tx_device_id, item.getId());
                helper.setText(R.id.tv_device_ip, item.getIP());
            }
        };
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rcDevicelist.setLayoutManager(linearLayoutManager);
        rcDevicelist.setAdapter(baseQuickAdapter);
        // The position indexes device_list directly, which matches the rows because the list is
        // re-sorted before every refresh.
        baseQuickAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(mContext, AddIpcWiFiActivity.class);
            intent.putExtra("deviceID", device_list.get(position).getId());
            // A flag of 0 asks the next screen to create a password, and any other value does not.
            if (device_list.get(position).getFlag() == 0) {
                intent.putExtra("isCreatePassword", true);
            } else {
                intent.putExtra("isCreatePassword", false);
            }
            intent.putExtra("isfactory", true);
            // last segment of the device's IP address
            intent.putExtra("ipFlag", device_list.get(position).getIP().substring(device_list.get(position).getIP().lastIndexOf(".") + 1));
            intent.putExtra("addDeviceMethod", 2);
            startActivity(intent);
        });
    }

    private void initUI() {
        ivTopRightMenu.setVisibility(View.VISIBLE);
        ivTopRightMenu.setImageResource(R.drawable.refresh);
        tvTopBar.setText(R.string.add_device);
    }

    public void regFilter() {
        IntentFilter addFriendRequestFilter = new IntentFilter();
        // Any one of these three actions finishes the screen.
        addFriendRequestFilter.addAction("com.cydavex.wifi.ADD_CONTACT_SUCCESS");
        addFriendRequestFilter.addAction("com.cydavex.wifi.LOCAL_DEVICE_SEARCH_END");
        addFriendRequestFilter.addAction("com.cydavex.wifi.EXIT_ADD_DEVICE");
        // Registered on mContext, so onDestroy unregisters from the same context.
        mContext.registerReceiver(mReceiver, addFriendRequestFilter);
        isRegFilter = true;
    }

    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The action is not checked, so every broadcast that matches the filter closes the
            // list.
            finish();
        }
    };

    /**
     * Called for a click on the back image.
     */
    public void onViewClicked() {
        finish();
    }

    private void getLocalDevice() {
        // A refresh starts from an empty list, and the adapter is told at once so the old rows
        // disappear before new results arrive.
        if (device_list.size() > 0) {
            device_list.clear();
            baseQuickAdapter.notifyDataSetChanged();
        }
        ShakeManager.getInstance().shaking(new ShakeListener() {
            @Override
            public void onStart() {
                showProgress();
            }
            @Override
            public void onNext(LocalDevice localDevice) {
                if (localDevice != null) {
                    boolean isContains = false;
                    if (device_list != null && device_list.size() > 0) {
                        for (LocalDevice device : device_list) {
                            // Duplicates are found by id only. If the same id is reported again
                            // with another IP, the first entry and its IP are kept.
                            if (device.getId().equals(localDevice.getId())) {
                                isContains = true;
                                break;
                            }
                        }
                    }
                    if (!isContains) {
                        device_list.add(localDevice);
                        // Sorting uses LocalDevice's own compareTo, so the display order is
                        // whatever that comparison defines, reapplied after each insertion.
                        Collections.sort(device_list);
                        baseQuickAdapter.notifyDataSetChanged();
                    }
                }

            }

            @Override
            public void onError(Throwable e) {
                // Every search error is shown with the shake_task_running message, whatever the
                // cause.
                showMsg(getString(R.string.shake_task_running));
            }

            @Override
            public void onCompleted() {
                // The dialog shown in onStart is closed only here, when the search finishes.
                hideProgress();
                showSuccessMsg(getString(R.string.shake_task_complete));
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The guard also makes a repeated onDestroy harmless, because the flag is cleared after
        // unregistering.
        if (isRegFilter) {
            mContext.unregisterReceiver(mReceiver);
            isRegFilter = false;
        }
    }

    @Override
    public void showProgress() {
        // Called from the search's onStart callback.
        progressDialog.show();
    }

    @Override
    public void hideProgress() {
        progressDialog.dismiss();
    }

    @Override
    public void showMsg(String msg) {
        ToastUtils.toastShort(mContext, msg);
    }

    public void showSuccessMsg(String msg) {
        ToastUtils.toastShort(mContext, msg);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the search when the screen leaves the foreground. Nothing restarts it on resume,
        // only the refresh icon does.
        ShakeManager.getInstance().closeShake();
    }

    /**
     * Called for a click on the top-right refresh icon, and it reruns the whole search from an
     * empty list.
     */
    public void onrightMenuClicked() {
        getLocalDevice();
    }
}
