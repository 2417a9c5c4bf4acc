/*
 * Shows a device's settings menu as a six-row list, opens the matching settings screen when a row
 * is tapped, and lets the user unbind the device after a confirmation dialog. On creation it reads
 * the device ID and password from stateInfo, asks the device over P2P for its SD card information
 * and shows the progress dialog. The answer arrives later as bus events tagged ACK_vRetGetSDCard
 * and vRetGetSdCard. When the card state is not 1, the video row (index 4) gets the value "0",
 * which greys it out with a notice and blocks taps on it. Unbinding is an HTTP call that returns
 * to the main interface when the error code is "0".
 */
package com.cydavex.ipc.device.setting;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.libhttp.entity.HttpResult;
import com.libhttp.entity.OptionDeviceResult;
import com.libhttp.subscribers.SubscriberListener;
import com.p2p.core.P2PHandler;
import com.p2p.core.P2PSpecial.HttpSend;
import com.cydavex.utils.AppManager;
import com.cydavex.utils.ToastUtils;
import com.cydavex.utils.Utils;
import com.cydavex.utils.adapter.BaseRecyclerAdapter;
import com.cydavex.utils.adapter.RecyclerViewHolder;
import com.cydavex.utils.alarmentity.CommandInfos;
import com.cydavex.utils.ipcentity.SDCardInfo;
import com.cydavex.utils.widget.DialogUtil;
import com.cydavex.utils.widget.RecyclerView4ScrollView;
import com.cydavex.wifi.R;
import com.cydavex.wifi.base.BaseIpcActivity;

import java.util.ArrayList;
import java.util.List;

public class DeviceSettingActivity extends BaseIpcActivity {
    @BindView(R.id.iv_top_back)
    ImageView ivTopBack;
    @BindView(R.id.tv_top_bar)
    TextView tvTopBar;
    @BindView(R.id.tv_device_set_del_device)
    TextView tvDeviceSetDelDevice;
    @BindView(R.id.iv_top_right_menu)
    ImageView ivTopRightMenu;
    @BindView(R.id.rv_ipc_set)
    RecyclerView4ScrollView rvIpcSet;


    /**
     * Device ID, password and remark name are copied from stateInfo in initUI, so they are set
     * before any request or click handler uses them.
     */
    String str_deviceId;
    String str_devicepwd;
    String str_deviceName;
    String str_permission;

    boolean isArm;
    BaseRecyclerAdapter<CommandInfos> baseRecyclerAdapter;
    /**
     * Read from the "Intent_From" extra and false when that extra is absent.
     */
    boolean isFromDeviceFrg = false;
    /**
     * Rows built by setRV in the order of icons. The row index doubles as the index into the
     * screen classes, and index 4 is the video row. A value of "0" marks a row as disabled.
     */
    List<CommandInfos> list_set = new ArrayList<>();
    /**
     * Parallel to name and to the class array in setRV: index i of each forms one row. setRV loops
     * over icons.length, so the other two arrays need at least that many entries.
     */
    int[] icons = {
            R.drawable.camera,
            R.drawable.clock_gray,
            R.drawable.circle_play_green,
            R.drawable.wifi_blue,
            R.drawable.video_camera_black,
            R.drawable.warn_red
    };
    int[] name = {
            R.string.device_information,
            R.string.time_set,
            R.string.sound_picture,
            R.string.network_set,
            R.string.vedio_set,
            R.string.alarm_set
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_setting);
        // Binding must come before initUI, which writes to tvTopBar.
        ButterKnife.bind(this);
        initUI();
        setRV();

    }


    private void setRV() {
        // Indexed by tapped row position, so its order must match icons and name.
        final Class[] clases = {
                DeviceInformationActivity.class,
                TimeSettingActivity.class,
                SoundPictureSettingActivity.class,
                NetWorkSettingActivity.class,
                VedioSettingActivity.class,
                AlarmSettingActivity.class
        };
        for (int i = 0; i < icons.length; i++) {
            // The title and the second text both come from the same string, and the value starts
            // as "", which keeps the row enabled.
            list_set.add(new CommandInfos(icons[i], getString(name[i]), getString(name[i]), ""));
        }
        baseRecyclerAdapter = new BaseRecyclerAdapter<CommandInfos>(mActivity, list_set) {
            @Override
            protected void bindData(RecyclerViewHolder holder, int position, CommandInfos commandInfos) {
                holder.setDrawable(R.id.iv_command_icon, commandInfos.getIcon());
                holder.setText(R.id.tv_command_name, commandInfos.getTitle());
                holder.setDrawableRight(mContext, R.id.tv_command_value, R.drawable.details_arrow);
                // Only row 4 with value "0" shows the grey "no video" notice. Every other case
                // clears the value text so a recycled holder never keeps an old notice.
                if (position==4&commandInfos.getValue().equals("0")){
                    TextView textView=(TextView)holder.getView(R.id.tv_command_value);
                    textView.setTextColor(getResources().getColor(R.color.colorGray));
                    textView.setText(R.string.video_no_exist);
                }else {
                    TextView textView=(TextView)holder.getView(R.id.tv_command_value);
                    textView.setText("");
                }
            }

            @Override
            protected int getItemLayoutId(int viewType) {
                return R.layout.layout_icon_name_arrow;
            }
        };

        rvIpcSet.setLayoutManager(new LinearLayoutManager(mContext));
        rvIpcSet.setAdapter(baseRecyclerAdapter);
        // A row with value "0" ignores taps. For example, after a card state other than 1, tapping
        // row 4 does nothing, while rows 0–3 and 5 still open clases[position].
        baseRecyclerAdapter.setOnItemClickListener((view, position) -> {
            if (!list_set.get(position).getValue().equals("0")){
                nextClase(clases[position]);
            }
        });
    }

    // 初始化Ui
    protected void initUI() {
        tvTopBar.setText(getString(R.string.device_set));
        isFromDeviceFrg = getIntent().getBooleanExtra("Intent_From", false);
        str_deviceId = stateInfo.getContactIds();
        str_devicepwd = stateInfo.getStr_devciePwd();
        str_deviceName = stateInfo.getRemarkName();
        // Asks the device for its SD card information. The result comes back in vRetGetSdCard, and
        // a send failure comes back in CommandSendStatus.
        P2PHandler.getInstance().getSdCardCapacity(str_deviceId, str_devicepwd, 0);
        // The dialog stays up until one of the bus handlers dismisses it.
        if (progressDialog!=null)
        progressDialog.show();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }


    /**
     * 获取命令发送状态
     */
    @Subscribe(tags = {
            @Tag("ACK_vRetGetSDCard")
    })
    public void CommandSendStatus(Integer sessionID) {
        // Any session ID other than 9997 closes the dialog and shows an error toast for that ID.
        // 9997 leaves the dialog open so it waits for the vRetGetSdCard result.
        if (sessionID != 9997) {
            //dismiss
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            ToastUtils.toastError(DeviceSettingActivity.this, sessionID);
        }
    }

    /**
     * SD卡信息返回结果
     */
    @Subscribe(tags = {
            @Tag("vRetGetSdCard")
    })
    public synchronized void vRetGetSdCard(SDCardInfo sdCardInfo) {
        //dismiss
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        //设备未插入SD卡
        if (sdCardInfo.getState() != 1) {
            list_set.get(4).setValue("0");
            baseRecyclerAdapter.notifyDataSetChanged();
        }
    }

    @OnClick({R.id.iv_top_back, R.id.tv_device_set_del_device})
    public void onViewClicked(View view) {
        // Back finishes the screen. The delete text only opens the confirmation dialog, and the
        // request is sent from there.
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.tv_device_set_del_device:
                showDangerousDialog();
                break;
        }
    }

    /**
     * Starts the given screen with a bare intent and adds no extras.
     */
    public void nextClase(Class clase) {
        Intent intent = new Intent(this, clase);
        startActivity(intent);
    }

    //显示危险操作弹窗
    private void showDangerousDialog() {
        DialogUtil dialogUtil = new DialogUtil();
        dialogUtil.show(getSupportFragmentManager(), null);
        // Not cancelable, so only the two buttons close the dialog.
        dialogUtil.setCancelable(false);
        dialogUtil.setDialogListener((inflater, container, savedInstanceState) -> {
            @SuppressLint("InflateParams") View rootView = inflater.inflate(R.layout.layout_dialog_yes_or_no, container, false);
            //定义点击事件
            View.OnClickListener listener = v -> {
                switch (v.getId()) {
                    case R.id.tv_dialog_Yes_Or_No_cancel:
                        break;
                    case R.id.tv_dialog_Yes_Or_No_ok:
                        deleteBind();
                        break;
                }
                dialogUtil.dismiss();
            };
            TextView tv_dialog_Yes_Or_No_cancel = rootView.findViewById(R.id.tv_dialog_Yes_Or_No_cancel);
            TextView tv_dialog_Yes_Or_No_ok = rootView.findViewById(R.id.tv_dialog_Yes_Or_No_ok);
            TextView tv_dialog_Yes_Or_No_Title = rootView.findViewById(R.id.tv_dialog_Yes_Or_No_Title);
            TextView tv_dialog_Yes_Or_No_message = rootView.findViewById(R.id.tv_dialog_Yes_Or_No_message);

            tv_dialog_Yes_Or_No_cancel.setText(R.string.cancel);
            tv_dialog_Yes_Or_No_ok.setText(R.string.ok);
            tv_dialog_Yes_Or_No_Title.setText(R.string.warning);
            tv_dialog_Yes_Or_No_message.setText(R.string.del_device_warn_message);

            tv_dialog_Yes_Or_No_cancel.setOnClickListener(listener);
            tv_dialog_Yes_Or_No_ok.setOnClickListener(listener);
            return rootView;
        });
    }

    //删除设备
    private void deleteDevice() {
        // On error code "0", it reports RESULT_OK to the caller, shows a toast and finishes. Any
        // other code only closes the progress dialog.
        HttpSend.getInstance().deleteDevice(str_deviceId, Utils.getTime(), new SubscriberListener<OptionDeviceResult>() {
            @Override
            public void onStart() {
                //started
                if (progressDialog != null)
                    progressDialog.show();
            }

            @Override
            public void onNext(OptionDeviceResult deviceResult) {
                Log.e("删除设备返回", deviceResult.toString());
                if (progressDialog != null)
                    progressDialog.dismiss();
                // The comparison is written with the literal first, so a null error code simply
                // counts as failure.
                if ("0".equals(deviceResult.getError_code())) {
                    setResult(RESULT_OK);
                    ToastUtils.toastShort(mContext, getString(R.string.delete_success));
                    finish();
                }
            }

            @Override
            public void onError(String message, Throwable t) {
                //error
                if (progressDialog != null)
                    progressDialog.dismiss();
                ToastUtils.toastShort(mContext, "onError:" + message);
            }
        });
    }


    //解绑
    private void deleteBind() {
        // Unbinds this device over HTTP. onStart shows the progress dialog, and onNext or onError
        // hides it again.
        HttpSend.getInstance().deleteMasterInfo(str_deviceId, "0", new SubscriberListener<HttpResult>() {
            @Override
            public void onStart() {
                //started
                if (progressDialog != null)
                    progressDialog.show();
            }

            @Override
            public void onNext(HttpResult httpResult) {
                if (progressDialog != null)
                    progressDialog.dismiss();
                // Only "0" is handled: it shows a success toast and jumps back to the main
                // interface. Any other code closes the dialog with no message.
                switch (httpResult.getError_code()) {
                    case "0":
                        ToastUtils.toastShort(mContext, getString(R.string.delete_success));
                        AppManager.goToMainInterface();
                        break;
                }

            }

            @Override
            public void onError(String message, Throwable t) {
                if (progressDialog != null)
                    progressDialog.dismiss();
                // The server-side message is shown prefixed with "onError:".
                ToastUtils.toastShort(mContext, "onError:" + message);
            }
        });
    }
}
