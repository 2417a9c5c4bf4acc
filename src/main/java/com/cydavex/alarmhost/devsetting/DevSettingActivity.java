/*
 * Shows the settings menu for the current alarm device and runs factory reset and firmware upgrade
 * for it. initComponent finds seventeen FormItem rows by the ids in
 * AlarmSmartConstants.List_Item_Id, shows or hides rows by device model, and gives each row a
 * listener that opens its screen through nextClase. The upgrade runs getUpdataVersion, then
 * updateFirmWare once the user confirms; updateFirmWare starts a Timer that posts to handler every
 * five seconds, and handler calls getTerminalRepply, whose result codes drive xhandler to update
 * or close the progress dialog. AlarmSmartConstants.System_Set.isMonitor is set true on confirming
 * and cleared on success, on failure codes and in onDestroy.
 */
package com.cydavex.alarmhost.devsetting;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lzy.okgo.model.Response;
import com.cydavex.alarmhost.devsetting.other.TimerTestActivity;
import com.cydavex.utils.AlarmSmartConstants;
import com.cydavex.utils.ResouceConstants;
import com.cydavex.utils.SmartCenter;
import com.cydavex.utils.ToastUtils;
import com.cydavex.utils.net.DirectionRequest;
import com.cydavex.utils.net.JsonCallback;
import com.cydavex.utils.net.OkUtil;
import com.cydavex.utils.okbean.FirmwareBean;
import com.cydavex.utils.okbean.ResponseBean;
import com.cydavex.utils.okbean.UpDateBean;
import com.cydavex.utils.widget.CommanDialog;
import com.cydavex.utils.widget.DialogClickface;
import com.cydavex.utils.widget.formitem.FormItem;
import com.cydavex.wifi.R;
import com.cydavex.wifi.base.BaseAlarmActivity;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

public class DevSettingActivity extends BaseAlarmActivity {

    ImageView ivTopBack;
    TextView tvTopBar;
    ImageView ivTopRightMenu;
    TextView tvAlarmDevsetInformationReset;
    TextView tvAlarmDevsetUpdate;

    /**
     * Indexed by position in AlarmSmartConstants.List_Item_Id, so every index used below relies on
     * that order.
     */
    FormItem[] formItems;
    AlertDialog mAlertDialog;
    /**
     * Set by getUpdataVersion; updateFirmWare and xhandler read its versions, so it must be
     * non-null before they run.
     */
    private FirmwareBean firmwareBean;
    /**
     * Command id from the upgrade request; each poll sends it back to the server.
     */
    String str_CommanId;
    /**
     * Polling timer from updateFirmWare; cancelled on a final result or in onDestroy.
     */
    Timer timer;
    /**
     * Latest progress from a poll, read by xhandler when it gets message 0.
     */
    int str_progress;
    TextView tv_progress;
    /**
     * Only used so handler can recognise a poll tick.
     */
    private static final int handle_Message_updata = 538513681;

    /**
     * Timer ticks arrive here on the looper of the thread that builds the activity, so the status
     * request starts from that thread and not from the Timer thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == handle_Message_updata) {
                getTerminalRepply(str_CommanId);
            }
        }
    };

    @Override
    protected int getContentView() {
        return R.layout.activity_dev_setting;
    }

    @Override
    protected void initComponent() {
        tvTopBar.setText(R.string.device_set);

        // The loop reads the first 17 ids, so List_Item_Id must hold at least that many.
        formItems = new FormItem[17];
        for (int i = 0; i < formItems.length; i++) {
            formItems[i] = (FormItem) findViewById(AlarmSmartConstants.List_Item_Id[i]);
        }

        // Each block changes only the rows it names, so a row's final state comes from the last
        // matching block; rows no block touches keep their layout visibility.
        if (device.is518C()) {
            formItems[10].setVisibility(View.VISIBLE);//远程编程
            formItems[11].setVisibility(View.VISIBLE);//防区侦测测试
            formItems[6].setVisibility(View.GONE);// RFID卡设置
        }

        // The non-short-circuit | calls both model checks every time; the result equals that of
        // ||.
        if (device.is518D() | device.is518E()) {
            formItems[10].setVisibility(View.VISIBLE);//远程编程
            formItems[11].setVisibility(View.VISIBLE);//防区侦测测试
            formItems[6].setVisibility(View.GONE);// RFID卡设置
            formItems[14].setVisibility(View.VISIBLE);//CMS
        }
        if (device.is518D()) {
            formItems[15].setVisibility(View.VISIBLE);//LED设置
        }

        if (device.isSGW01()) {
            formItems[5].setVisibility(View.VISIBLE);// 灯控设置
        }

        if (device.isW7()) {
            formItems[5].setVisibility(View.VISIBLE);// 灯控设置
        }

        if (device.isW21()) {
            formItems[12].setVisibility(View.GONE);// 网络设置
            formItems[11].setVisibility(View.VISIBLE);//防区侦测测试
        }
        // Row 8 is hidden only for W21 units that fail isW21HardV20.
        if (device.isW21() & !device.isW21HardV20()) {
            formItems[8].setVisibility(View.GONE);// 其他设置
        }

        if (device.isWithAPNSet()) {
            formItems[14].setVisibility(View.VISIBLE);// CMS
        }

        if (device.isW5()) {
            formItems[8].setVisibility(View.GONE);// 其他设置
            formItems[11].setVisibility(View.VISIBLE);//防区侦测测试
            formItems[12].setVisibility(View.GONE);// 网络设置
        }

        // Row 13 is hidden only for W20 units that fail isW20HardV30.
        if (device.isW20() && !device.isW20HardV30()) {
            formItems[13].setVisibility(View.GONE);// timer设置
        }

        if (device.isW1()) {
            formItems[5].setVisibility(View.VISIBLE);// 灯具设置
        }

        if (device.is518F()) {
            formItems[15].setVisibility(View.VISIBLE);//LED设置
            formItems[12].setVisibility(View.GONE);// 网络设置
            formItems[5].setVisibility(View.VISIBLE);// 灯控设置
            formItems[6].setVisibility(View.GONE);// RFID卡设置
            formItems[16].setVisibility(View.VISIBLE);// APN 设置
        }

        if (device.isSIA_APN()){
            formItems[7].setVisibility(View.VISIBLE);// SIA 服务器设置
            formItems[16].setVisibility(View.VISIBLE);// APN 设置
        }

        //设备信息
        formItems[0].setFormListener((dialog, which) -> nextClase(DevInformationActivity.class));
        //设备时间
        formItems[1].setFormListener((dialog, which) -> nextClase(DevTimeActivity.class));
        //报警设置
        formItems[2].setFormListener((dialog, which) -> nextClase(DevAlarmSetActivity.class));
        //密码设置
        formItems[3].setFormListener((dialog, which) -> nextClase(DevPwdSetActivity.class));
        //语音设置
        formItems[4].setFormListener((dialog, which) -> nextClase(DevVoiceSetActivity.class));

        formItems[5].setFormListener((dialog, which) -> nextClase(DevLightSetActivity.class));// 灯控设置

        formItems[6].setFormListener((dialog, which) -> nextClase(DevRFIDSetActivity.class)); // RFID卡设置

        formItems[7].setFormListener((dialog, which) -> nextClase(DevSIAIPActivity.class)); // SIA 服务器设置

        formItems[8].setFormListener((dialog, which) -> nextClase(DevOtherSetActivity.class));// 其他设置

        formItems[9].setFormListener((dialog, which) -> nextClase(DevProgramSetActivity.class));

        formItems[10].setFormListener((dialog, which) -> nextClase(DevProgramSearchActivity.class));//远程编程
        formItems[11].setFormListener((dialog, which) -> nextClase(DevZoneSetActivity.class));//防区侦测测试
        formItems[12].setFormListener((dialog, which) -> nextClase(DevNetSetActivity.class));// 网络设置

        formItems[13].setFormListener((dialog, which) -> nextClase
                (TimerTestActivity.class));// timer设置

        // The target is chosen at click time: 518D and 518E devices open CMS518DEActivity, every
        // other model opens DevCMSActivity.
        formItems[14].setFormListener((dialog, which) -> nextClase(
                device.is518D() | device.is518E() ? CMS518DEActivity.class :
                        DevCMSActivity.class));// CMS

        formItems[15].setFormListener((dialog, which) -> nextClase(DevLEDSetActivity.class));//LED设置

        formItems[16].setFormListener((dialog, which) -> nextClase(DevApnSetActivity.class));// APN设置

    }

    /**
     * DevSettingActivity_ViewBinding routes clicks here from four views; the top-right menu has no
     * case, so its clicks do nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.tv_alarm_devset_information_reset:
                //恢复出厂设置
                CommanDialog.showDangerousDialog(getString(R.string.warning), getString(R.string
                        .restory_factory), fm, new DialogClickface() {
                    @Override
                    public void onclickOk() {
                        // Sends the reset as a remote control command with "0" and "9"; a reply
                        // value of "0" shows success, any other non-null value shows failure, and
                        // null shows nothing.
                        DirectionRequest.sendRemoteControl(mActivity, true, device.getDeviceId(),
                                "0", "9", response -> {
                                    if (response.body().value == null) {
                                        return;
                                    }
                                    if (response.body().value.equals("0")) {
                                        ToastUtils.toastShort(mActivity, getString(R.string
                                                .set_success));
                                    } else {
                                        ToastUtils.toastShort(mActivity, getString(R.string
                                                .set_defeat));
                                    }
                                });
                    }

                    @Override
                    public void onClickCancel() {

                    }
                });

                break;
            case R.id.tv_alarm_devset_update:
                //后台升级
                getUpdataVersion();

                break;
        }
    }

    /**
     * Opens the given activity with a plain intent that carries no extras.
     */
    public void nextClase(Class clazz) {
        Intent intent = new Intent(this, clazz);
        startActivity(intent);
    }

    /**
     * 获取可升级的版本
     */
    public void getUpdataVersion() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("deviceID", device.getDeviceId());

        OkUtil.postRequest(ResouceConstants.getFirmwareUpdateInfo(), this, mContext, map,
                new JsonCallback<ResponseBean<FirmwareBean>>(this, true) {
                    @Override
                    public void onSuccess(Response<ResponseBean<FirmwareBean>> response) {
                        // A null value returns here without touching firmwareBean or the cached
                        // device.
                        if (response.body().value == null) {
                            return;
                        }
                        firmwareBean = response.body().value;

                        // Update state 1 offers the confirm dialog with the current and new
                        // versions; any other state only shows the current version in a toast.
                        if (firmwareBean.getUpdateState() == 1) {
                            String msg = getString(R.string.now_firewar_version) + firmwareBean
                                    .getNowVersion() + "\n" + getString(R.string
                                    .new_firewar_version) + firmwareBean.getNewVersion() + "\n\n"
                                    + getString(R.string.dialog_firmware_connecting_tip) + "\n\n"
                                    + getString(R.string.dialog_firmware_waiting_tip);
                            CommanDialog.showDangerousDialog(getString(R.string
                                    .alarm_detail_dev_update), msg, fm, new DialogClickface() {
                                @Override
                                public void onclickOk() {
                                    AlarmSmartConstants.System_Set.isMonitor = true;
                                    updateFirmWare();
                                }

                                @Override
                                public void onClickCancel() {

                                }
                            });
                        } else {
                            ToastUtils.toastShort(mContext, getString(R.string
                                    .now_firewar_version) + firmwareBean.getNowVersion() + " " +
                                    getString(R.string.updata_no));
                        }
                        // Runs in both branches, so the cached device takes the server's current
                        // version even when no update is offered.
                        device.setSoftVersion(firmwareBean.getNowVersion());
                        SmartCenter.getInstance().setDev(device);
                    }
                });
    }

    /**
     * 开始升级 ，提示dialog
     */
    public void updateFirmWare() {
        // The progress dialog is built before the request but shown only once the server accepts;
        // it is not cancelable, so it stays up until xhandler or onDestroy cancels it.
        View view1 = View.inflate(this, R.layout.layout_dialog_update, null);
        mAlertDialog = new AlertDialog.Builder(this).setView(view1).setTitle(getString(R.string
                .dialog_firmware_updating_tip))
                .setCancelable(false).create();

        HashMap<String, Object> map = new HashMap<>();
        map.put("deviceID", device.getDeviceId());
        map.put("newVersion", firmwareBean.getNewVersion());
        map.put("hardwareVersion", firmwareBean.getHardwareVersion());
        OkUtil.postRequest(ResouceConstants.setFirmwareUpdate(), this, mContext, map, new
                JsonCallback<ResponseBean>(mActivity, true) {
                    @Override
                    public void onSuccess(Response<ResponseBean> response) {
                        if (mAlertDialog != null && !mAlertDialog.isShowing()) {
                            mAlertDialog.show();
                        }

                        // The reply value is cast to String and kept for every later poll.
                        str_CommanId = (String) response.body().value;

                        // First tick after 1 s, then every 5 s, e.g. ticks at 1, 6, 11 and 16 s;
                        // each tick only posts a message so the request starts from handler.
                        timer = new Timer();
                        timer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                handler.sendEmptyMessage(handle_Message_updata);
                            }
                        }, 1000, 5 * 1000);
                    }
                });

    }

    /**
     * 获取进度
     */
    public void getTerminalRepply(String str_commander) {
        // Polls upgrade status for the given command id; progress is stored before the switch so
        // xhandler always reads the newest value.
        HashMap<String, Object> map = new HashMap<>();
        map.put("deviceID", device.getDeviceId());
        map.put("commandID", str_commander);
        OkUtil.postRequest(ResouceConstants.getTerminalRepply(), DevSettingActivity.this, mContext
                , map, new JsonCallback<ResponseBean<UpDateBean>>(mActivity, false) {

                    @Override
                    public void onSuccess(Response<ResponseBean<UpDateBean>> response) {
                        if (response.body().value == null) {
                            return;
                        }
                        int result = response.body().value.getResult();
                        str_progress = response.body().value.getProgresss();

                        // Result 0 does nothing and polling continues; 1 posts a progress update;
                        // 2 posts success; 3, 4 and 5 post failure. Both final branches clear
                        // isMonitor and cancel the timer, which stops further polls; any other
                        // value is ignored.
                        switch (result) {
                            case 0:
                                break;
                            case 1: // 进度更新
                                xhandler.sendEmptyMessage(0);
                                break;
                            case 2: // 升级成功
                                xhandler.sendEmptyMessage(1);
                                AlarmSmartConstants.System_Set.isMonitor = false;
                                if (timer != null) {
                                    timer.cancel();
                                }
                                break;
                            case 3: // 升级失败
                            case 4:
                            case 5:
                                AlarmSmartConstants.System_Set.isMonitor = false;
                                xhandler.sendEmptyMessage(2);
                                if (timer != null) {
                                    timer.cancel();
                                }
                                break;
                        }
                    }

                });

    }

    /**
     * Runs dialog updates on the main thread: what 0 shows progress, 1 records the new version and
     * shows the finished dialog, 2 shows the failure dialog.
     */
    private Handler xhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int flag = msg.what;
            // The view is looked up in the progress dialog on every message, which needs
            // mAlertDialog to exist, as it does once updateFirmWare has run.
            tv_progress = (TextView) mAlertDialog.findViewById(R.id.tv_dialog_Yes_Or_No_cancel);
            // Every message first sets the waiting text; the branches below then replace it where
            // they apply.
            tv_progress.setText(R.string.dialog_firmware_waiting);
            if (flag == 0) {
                // Progress 99 shows the installing text rather than a number; e.g. 42 shows "42%".
                if (str_progress == 99) {
                    tv_progress.setText(R.string.dialog_firmware_installing);
                } else {
                    tv_progress.setText(str_progress + "%");
                }
            } else {
                if ((mAlertDialog != null) && mAlertDialog.isShowing()) {
                    mAlertDialog.cancel();
                }
                if (flag == 1) {
                    // On success the cached device takes the new version from firmwareBean and is
                    // stored back in SmartCenter.
                    device.setSoftVersion(firmwareBean.getNewVersion());
                    SmartCenter.getInstance().setDev(device);
                    showFinishDialog(getString(R.string.dialog_firmware_finish));
                } else if (flag == 2) {
                    showFinishDialog(getString(R.string.dialog_firmware_fail));
                }
            }
        }
    };

    /**
     * Builds a one-button message dialog: the cancel view is hidden and OK dismisses it.
     */
    private void showFinishDialog(String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        View view2 = LayoutInflater.from(mContext).inflate(R.layout.layout_dialog_yes_or_no, null);
        builder.setView(view2);
        TextView tv_cancel = (TextView) view2.findViewById(R.id.tv_dialog_Yes_Or_No_cancel);
        tv_cancel.setVisibility(View.GONE);
        TextView tv_ok = (TextView) view2.findViewById(R.id.tv_dialog_Yes_Or_No_ok);
        tv_ok.setText(R.string.ok);
        TextView dialog_message = (TextView) view2.findViewById(R.id.tv_dialog_Yes_Or_No_message);
        dialog_message.setText(msg);

        // This local variable shadows the field, so the progress dialog field is left unchanged.
        AlertDialog mAlertDialog = builder.show();
        // Not cancelable after showing, so back presses and outside taps don't close it; only OK
        // does.
        mAlertDialog.setCancelable(false);
        tv_ok.setOnClickListener(v -> mAlertDialog.dismiss());
    }

    /**
     * Tears down what the upgrade started: clears isMonitor, drops queued messages in both
     * handlers so no callback reaches a destroyed activity, cancels the timer and closes the
     * progress dialog.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        AlarmSmartConstants.System_Set.isMonitor = false;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (xhandler != null) {
            xhandler.removeCallbacksAndMessages(null);
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (mAlertDialog != null && mAlertDialog.isShowing()) {
            mAlertDialog.cancel();
        }
    }
}
