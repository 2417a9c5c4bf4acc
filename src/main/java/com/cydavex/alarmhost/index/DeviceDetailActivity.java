/*
 * Shows one alarm host's detail screen: arm, disarm and siren buttons, a grid of management
 * entries, a list of zone states and a firmware upgrade flow. initComponent builds both adapters
 * and shows the cached arm state. It then asks the server for the arm state, whose reply chains a
 * zone-state fetch and then a zone-name fetch, and also asks for firmware info. Two Timers never
 * touch views; they post to the main-thread Handler. timer1 polls the arm state while the screen
 * is resumed and no command or upgrade is pending (isUpdate_farm), and the per-upgrade timer polls
 * the device's reply until it reports finished or failed.
 */
package com.cydavex.alarmhost.index;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lzy.okgo.model.Response;
import com.cydavex.alarmhost.accessories.norzone.NorZoneSetActivity;
import com.cydavex.alarmhost.armtimer.ArmTimerActivity;
import com.cydavex.alarmhost.devsetting.DevSettingActivity;
import com.cydavex.alarmhost.sharedev.ShareListActivity;
import com.cydavex.ipc.device.player.MonitoerActivity;
import com.cydavex.utils.AlarmSmartConstants;
import com.cydavex.utils.HYStringUtils;
import com.cydavex.utils.IpcCenter;
import com.cydavex.utils.ResouceConstants;
import com.cydavex.utils.SPUtils;
import com.cydavex.utils.SmartCenter;
import com.cydavex.utils.SpList;
import com.cydavex.utils.ToastUtils;
import com.cydavex.utils.adapter.BaseRecyclerAdapter;
import com.cydavex.utils.adapter.RecyclerViewHolder;
import com.cydavex.utils.alarmentity.DevMenuInfos;
import com.cydavex.utils.data.DataManager;
import com.cydavex.utils.data.LinkageInfo;
import com.cydavex.utils.ipcentity.FriendStateInfo;
import com.cydavex.utils.net.DirectionRequest;
import com.cydavex.utils.net.JsonCallback;
import com.cydavex.utils.net.OkUtil;
import com.cydavex.utils.okbean.FirmwareBean;
import com.cydavex.utils.okbean.ResponseBean;
import com.cydavex.utils.okbean.ResponseBean02;
import com.cydavex.utils.okbean.UpDateBean;
import com.cydavex.utils.okbean.ZoneStateInfo;
import com.cydavex.utils.widget.CommanDialog;
import com.cydavex.utils.widget.DialogClickface;
import com.cydavex.utils.widget.DialogUtil;
import com.cydavex.utils.widget.ListUtis;
import com.cydavex.utils.widget.RecyclerView4ScrollView;
import com.cydavex.wifi.R;
import com.cydavex.wifi.base.BaseAlarmActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/*
 * 设备详情
 */
public class DeviceDetailActivity extends BaseAlarmActivity {


    ImageView ivTopBack;
    TextView tvTopBar;
    LinearLayout linear1;
    ImageView ivTopRightMenu;
    TextView tvAlarmDetailAwayArm;
    TextView tvAlarmDetailDisarm;
    TextView tvAlarmDetailOpenSiren;
    TextView tvAlarmDetailCloseSiren;
    TextView tvAlarmDetailAwayHomeArm;
    RecyclerView4ScrollView rvAlarmDetailManage;
    ImageView pointAwayArm;
    ImageView pointDisarm;
    ImageView pointHomeArm;
    TextView tvAlarmDetailTimedArmDisarm;
    ImageView ivAlarmDetailDevNew;
    TextView tvAlarmDetailDevSet;
    ImageView refresh;
    ProgressBar pgZonelist;
    RecyclerView4ScrollView rvAlarmZoneList;
    TextView tvAlarmDetailDevUpdate;


    /**
     * Filled by getUpdataVersion's reply and null until then, which is why the upgrade button
     * checks it before building the dialog or calling updateFirmWare.
     */
    private FirmwareBean firmwareBean;

    /**
     * True while a remote command or firmware upgrade is in flight; the arm-state poll in handler
     * skips its request while this is set, so a poll reply cannot overwrite the icons mid-command.
     */
    boolean isUpdate_farm;
    TextView txt2;
    TextView tv_progress;
    /**
     * Command id returned by setFirmwareUpdate; every progress poll sends it back so the server
     * can report that one upgrade.
     */
    String str_CommanId;
    /**
     * Last progress value from getTerminalRepply, kept in a field because progressHandler reads it
     * when its message arrives.
     */
    int str_progress;
    /**
     * Per-upgrade polling timer, created in updateFirmWare and cancelled and nulled on finish,
     * failure or onDestroy.
     */
    Timer timer;
    /**
     * Arm-state polling timer, created with the activity and only scheduled in initComponent when
     * timed status polling is enabled.
     */
    Timer timer1 = new Timer();
    /**
     * Non-cancelable progress dialog built once in initComponent, shown by updateFirmWare, and
     * written to and dismissed by progressHandler.
     */
    AlertDialog mAlertDialog;
    BaseRecyclerAdapter<DevMenuInfos> baseRecyclerAdapter;
    BaseRecyclerAdapter<ZoneStateInfo> baseZoneAdapter;
    //轮询布防状态
    private final static int handle_Message_arms = 33654920;
    //设备升级
    private final static int handle_Message_updata = 2103569;
    /**
     * True between onResume and onPause; timerTask checks it so the Timer keeps ticking while
     * hidden but sends no arm-state requests.
     */
    private boolean isRunning = false;


    /**
     * Backing list of the zone adapter; it is cleared and refilled in place, never replaced, so
     * the adapter keeps seeing the same reference.
     */
    List<ZoneStateInfo> list_zone = new ArrayList<>();
    /**
     * Replaced in setRv before the adapter is built; the adapter, its item hiding and the click
     * listener all index this same list.
     */
    List<DevMenuInfos> list_manage = new ArrayList<>();
    //联动内容
    LinkageInfo linkageInfo;


    @Override
    protected int getContentView() {
        return R.layout.activity_device_detail;
    }

    @Override
    protected void initComponent() {

        // device is provided by BaseAlarmActivity and must already be set when the layout is
        // initialised.
        tvTopBar.setText(device.getDeviceName());
        ivTopRightMenu.setVisibility(View.VISIBLE);
        ivTopRightMenu.setImageResource(R.drawable.share_66_white);


        String localState = device.getArmState();                           // 布防状态
        setRv();
        setZoneRv();
        // The locally cached arm state is shown first so the dots are not blank until the server
        // reply arrives; an empty state leaves them as laid out.
        if (!TextUtils.isEmpty(localState)) {
            setArmStateIcon(localState);
        }

        // Its success handler also calls getZoneState, so this single call loads both the arm
        // state and the zone list.
        getDefenceStatus();
        getUpdataVersion();
        // When enabled, the first poll fires after 30 s and then every 20 s; each tick only
        // reaches the network if isRunning is true.
        if (AlarmSmartConstants.isTimerGetStatus()) {
            //开启定时任务
            timer1.schedule(timerTask, 30000, 20000);
        }

        //设备升级使用
        View content = View.inflate(this, R.layout.layout_dialog_update, null);
        // Built here but shown only once an upgrade request succeeds; setCancelable(false) keeps
        // back presses from closing it during an upgrade.
        mAlertDialog = new AlertDialog.Builder(this).setView(content).
                setTitle(getString(R.string.dialog_firmware_updating_tip)).setCancelable(false).create();


    }

    /**
     * Fills the four-column management grid from ListUtis.getDeviceManager and routes taps either
     * to the entry's target screen, to the linkage dialog or to the clear-access confirmation.
     */
    private void setRv() {


        list_manage = ListUtis.getDeviceManager(device, mContext);

        baseRecyclerAdapter = new BaseRecyclerAdapter<DevMenuInfos>(mContext, list_manage) {

            @Override
            protected void bindData(RecyclerViewHolder holder, int position, DevMenuInfos item) {
                holder.setText(R.id.tv_alarm_detail_rv_item_content, getString(item.getName()));
                holder.setDrawable(R.id.iv_alarm_detail_rv_item_text, item.getIcon());

                //W20 非3.0版本隐藏最后两个功能项
                if (device.isW20() && !device.isW20HardV30()
                        && (position == list_manage.size() - 1 | position == list_manage.size() - 2)) {
                    // Shrinking the item to 0×0 hides it while keeping list positions aligned with
                    // list_manage; with 8 entries, positions 6 and 7 collapse.
                    ViewGroup.LayoutParams layoutParams = holder.getItemView().getLayoutParams();
                    layoutParams.height = 0;
                    layoutParams.width = 0;

                }


            }

            @Override
            protected int getItemLayoutId(int viewType) {
                return R.layout.layout_rv_item_alarm_detail_manage;
            }
        };
        rvAlarmDetailManage.setLayoutManager(new GridLayoutManager(mContext, 4, GridLayoutManager.VERTICAL, false));
        rvAlarmDetailManage.setAdapter(baseRecyclerAdapter);
        baseRecyclerAdapter.setOnItemClickListener((itemView, position) -> {

           // On W20 hosts the last entry opens the linkage dialog; otherwise an entry with a
           // target class starts that screen and an entry whose class is null asks to clear
           // access.
           if (device.isW20()& position ==list_manage.size()-1){
               showLinkageClickDialog();
            }else {
               if (list_manage.get(position).getClasee_index()!=null)
                   startActivity(new Intent(mContext, list_manage.get(position).getClasee_index()));
               else{
                   clearAllAccess();
               }
           }

        });
        //recyclerview 内部嵌套另一个RecyclerView时，造成内部的RecyclerView显示不出来，解决方式有两种：
        //内部recyclerview设置 setHasFixedSize(true)
        //内部Recyclerview和父容器NestedScrollView设置 setNestedScrollingEnabled(false);
        rvAlarmZoneList.setHasFixedSize(true);
        rvAlarmZoneList.setNestedScrollingEnabled(false);


    }

    /*
     * 设置防区列表adapter
     */
    private void setZoneRv() {
        // Binds each zone's state and name, and for non-SGW01 hosts makes each row open the zone
        // settings screen.
        baseZoneAdapter = new BaseRecyclerAdapter<ZoneStateInfo>(mContext, list_zone) {


            @Override
            protected void bindData(RecyclerViewHolder holder, int position, ZoneStateInfo item) {

                // getStateValue indexes three parallel arrays for icon, label and colour, so each
                // value the server sends must be a valid index into all three.
                holder.setDrawable(R.id.iv_command_icon, AlarmSmartConstants.Show_Icon[item.getStateValue()]);
                holder.setText(R.id.tv_command_value, getString(AlarmSmartConstants.Zone_state[item.getStateValue()]));
                holder.setTextColor(mContext, R.id.tv_command_value, AlarmSmartConstants.Show_Color[item.getStateValue()]);
                // A null or empty name falls back to the zone string plus the state ID with no
                // space, e.g. ID 3 gives "<zone>3".
                holder.setText(R.id.tv_command_name, item.getZn() == null || item.getZn().equals("") ?
                        getString(R.string.zone) + item.getStateID() : item.getZn());
                // On SGW01 hosts zones in state 0 collapse to 0×0 and the rest are reset to
                // wrap/match size; the reset is needed because a recycled holder may still carry
                // zero size from an earlier row.
                if (device.isSGW01()) {
                    if (item.getStateValue() == 0) {
                        ViewGroup.LayoutParams layoutParams = holder.getItemView().getLayoutParams();
                        layoutParams.height = 0;
                        layoutParams.width = 0;
                    } else {
                        ViewGroup.LayoutParams layoutParams =
                                holder.getItemView().getLayoutParams();
                        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    }

                } else {
                    // Only non-SGW01 rows are clickable, so only they get the right-hand arrow.
                    holder.setVisibility(R.id.iv_command_right, true);
                }

            }

            @Override
            protected int getItemLayoutId(int viewType) {
                return R.layout.layout_rv_item_zonelist;
            }
        };
        rvAlarmZoneList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rvAlarmZoneList.setAdapter(baseZoneAdapter);
        //条目点击监听
        if (!device.isSGW01()) {
            // Opened with request code 1000; the settings screen replying with result 1005 makes
            // onActivityResult reload the zone list.
            baseZoneAdapter.setOnItemClickListener((itemView, position) -> {

                //防区条目点击，进入防区设置
                Intent intent = new Intent(mActivity, NorZoneSetActivity.class);
                // Only a null name is replaced here, with the zone string, a space and position +
                // 1, e.g. position 0 gives "<zone> 1".
                intent.putExtra("title", list_zone.get(position).getZn() == null ? getString(R.string.zone) + " " + (position + 1) :
                        list_zone.get(position).getZn());
                intent.putExtra("position", position);
                startActivityForResult(intent, 1000);
            });
        }
    }

    //点击监听
    public void onViewClicked(View view) {

        // Arm buttons call setRemoteControl with type 1 and action "1" (away), "2" (home) or "3"
        // (disarm). Siren buttons use type 2 with "4" (open) or "5" (close). The type decides
        // which success message and UI update the reply gets.
        switch (view.getId()) {
            case R.id.iv_top_back:
                this.finish();
                break;
            case R.id.iv_top_right_menu:
                // When shareState is "2" a toast is shown and the share list is not opened.
                if (device.getShareState().equals("2")) {
                    ToastUtils.toastShort(mContext, getString(R.string.messagecode_322));
                    return;
                }
                startActivity(new Intent(mActivity, ShareListActivity.class));
                break;
            case R.id.tv_alarm_detail_timed_arm_disarm://定时配置
                // Timer configuration, like nextClase, requires shareRight "0"; any other value
                // only shows a no-permission toast.
                if (device.getShareRight().equals("0")) {
                    startActivity(new Intent(mContext, ArmTimerActivity.class));
                } else ToastUtils.toastShort(mContext, getString(R.string.permission_no));
                break;
            case R.id.tv_alarm_detail_away_arm:
                setRemoteControl(1, "0", "1", null);
                break;
            case R.id.tv_alarm_detail_disarm:
                setRemoteControl(1, "0", "3", null);
                break;
            case R.id.tv_alarm_detail_open_siren:
                setRemoteControl(2, "0", "4", null);
                break;
            case R.id.tv_alarm_detail_away_home_arm:
                setRemoteControl(1, "0", "2", null);
                break;
            case R.id.tv_alarm_detail_close_siren:
                setRemoteControl(2, "0", "5", null);
                break;
            case R.id.tv_alarm_detail_dev_set:  //设备设置
                nextClase(DevSettingActivity.class);
                break;
            case R.id.tv_alarm_detail_dev_update:  //设备升级
                // A tap before the firmware reply arrives, or after it failed, only shows a
                // check-network toast.
                if (firmwareBean == null) {
                    ToastUtils.toastShort(mContext, getString(R.string.not_data_check_net));
                    return;
                }
                // updateState 1 means a newer version exists; any other value only toasts the
                // current version.
                if (firmwareBean.getUpdateState() == 1) {

                    String updataDetail = getString(R.string.now_firewar_version) + firmwareBean.getNowVersion() + "\n" +
                            getString(R.string.new_firewar_version) + firmwareBean.getNewVersion() + "\n\n" +
                            getString(R.string.dialog_firmware_connecting_tip) + "\n\n" +
                            getString(R.string.dialog_firmware_waiting_tip);
                    CommanDialog.showDangerousDialog(getString(R.string.alarm_detail_dev_update), updataDetail, fm, new DialogClickface() {
                        @Override
                        public void onclickOk() {
                            // The flags are set before the request so arm-state polling pauses at
                            // once; getTerminalRepply clears them on completion or failure.
                            isUpdate_farm = true;
                            AlarmSmartConstants.System_Set.isMonitor = true;
                            updateFirmWare();
                        }

                        @Override
                        public void onClickCancel() {

                        }
                    });
                } else {
                    ToastUtils.toastShort(mContext, getString(R.string.now_firewar_version) + this.firmwareBean.getNowVersion() + " " + getString(R.string.updata_no));

                }
                break;
            case R.id.refresh:
                // The list is emptied and redrawn before the request so stale zones disappear
                // while the spinner shows.
                list_zone.clear();
                baseZoneAdapter.notifyDataSetChanged();
                getZoneState(false);
                break;
        }
    }

    /*
     * 获取布防状态
     */
    public void getDefenceStatus() {
        // Posts the device ID; on success the returned state string drives setArmStateIcon and
        // then reloads the zones.
        HashMap<String, Object> map = new HashMap<>();
        map.put("deviceID", device.getDeviceId());

        OkUtil.postRequest(ResouceConstants.getArmState(), this, mContext,
                map, new JsonCallback<ResponseBean>(this, false) {
                    @Override
                    public void onSuccess(Response<ResponseBean> response) {

                        setArmStateIcon((String) response.body().value);
                        getZoneState(false);
                    }
                });
    }

    public void nextClase(Class targetClass) {

        // Only shareRight "0" may open the target screen; every other value gets a no-permission
        // toast.
        if (device.getShareRight().equals("0"))
            startActivity(new Intent(mContext, targetClass));
        else
            ToastUtils.toastShort(mContext, getString(R.string.permission_no));
    }

    /*
     * 设置布防状态的图标
     */

    public void setArmStateIcon(String state) {
        // Maps the server state string to a dot: "1" becomes 0 (away), "2" becomes 1 (home), and
        // "0" and "3" both show the disarm dot. Any other string, including empty or null, leaves
        // -1, matches no case and leaves the dots unchanged.
        int selectedState = -1;
        if (!TextUtils.isEmpty(state))
            switch (state) {

                case "1":
                    selectedState = 0;

                    break;
                case "2":
                    selectedState = 1;

                    break;
                case "3":
                    selectedState = 3;

                    break;
                case "0":
                    selectedState = 2;

                    break;
            }
        switch (selectedState) {
            case 0:
                pointAwayArm.setVisibility(View.VISIBLE);
                pointDisarm.setVisibility(View.GONE);
                pointHomeArm.setVisibility(View.GONE);

                break;
            case 1:
                pointAwayArm.setVisibility(View.GONE);
                pointDisarm.setVisibility(View.GONE);
                pointHomeArm.setVisibility(View.VISIBLE);

                break;
            case 2:
            case 3:
                pointAwayArm.setVisibility(View.GONE);
                pointDisarm.setVisibility(View.VISIBLE);
                pointHomeArm.setVisibility(View.GONE);

                break;
        }

    }

    /*
     * 遥控主机
     */
    public void setRemoteControl(int type, String s, String a, String randCode) {
        // Pauses arm-state polling until the reply arrives; the flag is cleared before the null
        // check, so an empty reply also resumes polling.
        isUpdate_farm = true;
        DirectionRequest.sendRemoteControl(this, true, device.getDeviceId(), s, a, randCode, response -> {
            isUpdate_farm = false;
            if (response.body().value == null) return;
            //不为0就设置失败
            int isOk = -1;
            // The reply value is an integer in a string; a non-numeric value leaves -1 and is
            // reported as a failure.
            try {
                isOk = Integer.parseInt((String) response.body().value);
            } catch (Exception ex) {
            }
            if (isOk == 0) {
                switch (type) {
                    case 1:

                        // The arm action code "1", "2" or "3" is the same string setArmStateIcon
                        // accepts, so the dots update without waiting for the next poll.
                        setArmStateIcon(a);  //强制刷新布撤防UI

                        ToastUtils.toastShort(mContext, getString(R.string.set_success));
                        break;
                    case 2:

                        // Only "4" counts as opening the siren; any other type-2 action reports
                        // closing.
                        if (a.equals("4")) {
                            ToastUtils.toastShort(mContext, getString(R.string.open_siren_success));
                        } else ToastUtils.toastShort(mContext, getString(R.string.close_siren_success));
                        break;
                }
            } else {
                ToastUtils.toastShort(mContext, getString(R.string.set_defeat));
            }

        });
    }

    /*
     * 升级前协议
     */
    public void getUpdataVersion() {
        // Stores the firmware info and sets the new-version badge, pushes the current version into
        // device and SmartCenter for other screens, and is run again after a finished upgrade.
        HashMap<String, Object> map = new HashMap<>();
        map.put("deviceID", device.getDeviceId());

        OkUtil.postRequest(ResouceConstants.getFirmwareUpdateInfo(), this, mContext, map, new JsonCallback<ResponseBean<FirmwareBean>>(this, false) {
            @Override
            public void onSuccess(Response<ResponseBean<FirmwareBean>> response) {
                if (response.body().value == null) return;
                /*
                 * 升级状态  1有新版本
                 */
                firmwareBean = response.body().value;
                if (firmwareBean.getUpdateState() == 1) {
                    ivAlarmDetailDevNew.setVisibility(View.VISIBLE);
                }
                //W20 1.0 2.0不显示升级
                if (device.isW20() & (device.isW20HardV10() | device.isW20HardV20())){
                    // This runs after the badge is shown, so for W20 hosts with V10 or V20
                    // hardware the hidden state wins even when an update exists.
                    ivAlarmDetailDevNew.setVisibility(View.INVISIBLE);
                }

                device.setSoftVersion(firmwareBean.getNowVersion());

                SmartCenter.getInstance().setDev(device);
            }
        });
    }


    /*
     * 设备升级
     */
    public void updateFirmWare() {
        // Needs firmwareBean to be non-null; onViewClicked only calls this after that check.
        HashMap<String, Object> map = new HashMap<>();
        map.put("deviceID", device.getDeviceId());
        map.put("newVersion", firmwareBean.getNewVersion());
        map.put("hardwareVersion", firmwareBean.getHardwareVersion());
        OkUtil.postRequest(ResouceConstants.setFirmwareUpdate(), this, mContext, map,
                new JsonCallback<ResponseBean>(mActivity, true) {
                    @Override
                    public void onSuccess(Response<ResponseBean> response) {
                        try {
                            // Waits one second in the success callback before showing the progress
                            // dialog and starting the poll.
                            Thread.sleep(1000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }

                        if (mAlertDialog != null && !mAlertDialog.isShowing()) {

                            mAlertDialog.show();
                        }
                        // A fresh Timer and TimerTask are made for each upgrade because a
                        // cancelled Timer cannot schedule again.
                        timer = new Timer();
                        str_CommanId = (String) response.body().value;
                        task = new TimerTask() {
                            @Override
                            public void run() {
                                handler.sendEmptyMessage(handle_Message_updata);
                            }
                        };
                        // First poll after 100 ms, then every 5 s; the tick only posts a message
                        // so the request starts from the main thread.
                        timer.schedule(task, 100, 5000);

                    }
                });
    }

    /*
     * 返回终端应答结果
     */
    public void getTerminalRepply(String str_CommanId) {
        // Result 1 updates the progress text, 2 ends as finished and 3, 4 or 5 end as failed; 0 or
        // any other value changes nothing and polling goes on. Both end states dismiss the dialog,
        // clear the pause flags and cancel the timer.
        HashMap<String, Object> map = new HashMap<>();
        map.put("deviceID", device.getDeviceId());
        //此字段 由 设置固件升级 返回  用来查询设备升级进度
        map.put("commandID", str_CommanId);
        OkUtil.postRequest(ResouceConstants.getTerminalRepply(), this, mContext, map,
                new JsonCallback<ResponseBean<UpDateBean>>(mActivity, false) {
                    @Override
                    public void onSuccess(Response<ResponseBean<UpDateBean>> response) {
                        if (response.body().value == null) return;
                        int intErroInt = response.body().value.getResult();//此值用于判断升级状态
                        // Saved before the switch because progressHandler reads the field when the
                        // message is handled.
                        str_progress= response.body().value.getProgresss();    //升级进度
                        switch (intErroInt) {
                            case 0:
                                break;
                            case 1:      //下载中
                                progressHandler.sendEmptyMessage(0);
                                break;
                            case 2:      //升级完成
                                progressHandler.sendEmptyMessage(1);
                                isUpdate_farm = false;
                                AlarmSmartConstants.System_Set.isMonitor = false;
                                showFinishDialog(getString(R.string.dialog_firmware_finish));

                                ivAlarmDetailDevNew.setVisibility(View.GONE);


                                // Fetching the firmware info again refreshes firmwareBean and the
                                // stored version after the upgrade.
                                getUpdataVersion();
                                if (timer != null) {
                                    timer.cancel();
                                    timer = null;
                                }
                                break;
                            case 3:        //升级失败
                            case 4:
                            case 5:
                                isUpdate_farm = false;
                                AlarmSmartConstants.System_Set.isMonitor = false;
                                progressHandler.sendEmptyMessage(1);
                                showFinishDialog(getString(R.string.dialog_firmware_fail));
                                if (timer != null) {
                                    timer.cancel();
                                    timer = null;
                                }
                                break;

                        }

                    }
                });
    }

    /*
     * 更新升级进度弹窗
     */
    private Handler progressHandler = new Handler() {
        // Message 0 shows the progress, e.g. 45 gives "45%" and 99 shows the installing text; any
        // other message dismisses the dialog if it is showing.
        public void handleMessage(Message msg) {
            // The label is looked up inside the dialog on every message, so the dialog's view must
            // already be created when a message arrives.
            tv_progress = (TextView) mAlertDialog.findViewById(R.id.tv_dialog_Yes_Or_No_cancel);
            tv_progress.setText(R.string.dialog_firmware_waiting);
            switch (msg.what) {
                case 0:
                    if (str_progress == 99) {
                        tv_progress.setText(R.string.dialog_firmware_installing);
                    } else {
                        tv_progress.setText(str_progress + "%");
                    }
                    break;
                default:
                    if (mAlertDialog.isShowing())
                        mAlertDialog.dismiss();
                    break;
            }
        }
    };



    /*
     * 显示升级结果
     */
    private void showFinishDialog(String str0) {
        // Information dialog whose buttons do nothing beyond closing it.
        CommanDialog.showInformationDialog(getString(R.string.tishi), str0, getSupportFragmentManager(), new DialogClickface() {
            @Override
            public void onclickOk() {

            }

            @Override
            public void onClickCancel() {

            }
        });
    }

    /*
     * 清除房间的开门信息
     */
    private void clearAllAccess() {
        // Asks for confirmation, then sends action "8" through the overload without a random code;
        // only a reply of "0" counts as success.
        CommanDialog.showDangerousDialog(getString(R.string.warning), getString(R.string.dialog_telecontrol_clearPart_tip), fm, new DialogClickface() {


            @Override
            public void onclickOk() {
                DirectionRequest.sendRemoteControl(mActivity, true, device.getDeviceId(), "0", "8", response -> {
                    if (response.body().value == null) return;

                    if (response.body().value.equals("0")) {
                        ToastUtils.toastShort(mActivity, getString(R.string.set_success));
                    } else {
                        ToastUtils.toastShort(mActivity, getString(R.string.set_defeat));
                    }

                });
            }

            @Override
            public void onClickCancel() {

            }
        });
    }

    /**
     * Runs on the Timer's thread, so it only posts to handler, which calls getDefenceStatus on the
     * main thread.
     */
    private TimerTask timerTask = new TimerTask() {
        @Override
        public void run() {
            if (isRunning) {
                handler.sendEmptyMessage(handle_Message_arms);
            }
        }
    };

    /*
     * 轮询获取状态
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Both timers feed this handler: arm-state ticks are dropped while isUpdate_farm is
            // set, and upgrade ticks poll with the stored command ID.
            switch (msg.what) {
                case handle_Message_arms:
                    if (!isUpdate_farm) getDefenceStatus();
                    break;
                case handle_Message_updata:
                    getTerminalRepply(str_CommanId);

                    break;

            }
        }
    };
    /**
     * Made anew for each update, because a cancelled TimerTask can't be scheduled again.
     */
    TimerTask task;

    /*
     * 获取 防区状态
     */
    public void getZoneState(boolean isToast) {
        // Makes two requests in sequence: zone states for stateList type "3", then zone names,
        // merged by index into list_zone before one adapter refresh.
        List<Object> mApps = new ArrayList<>();
        mApps.add(HYStringUtils.getMapWithType("3"));

        HashMap<String, Object> map = new HashMap<>();
        map.put("deviceID", device.getDeviceId());
        map.put("stateList", mApps);
        // The spinner replaces the refresh button until a reply swaps them back.
        pgZonelist.setVisibility(View.VISIBLE);
        refresh.setVisibility(View.GONE);

        OkUtil.postRequest(ResouceConstants.getTerminalStatus(), mActivity, mActivity, map, new JsonCallback<ResponseBean<ResponseBean02<List<ZoneStateInfo>>>>(mActivity, isToast) {
            @Override
            public void onSuccess(Response<ResponseBean<ResponseBean02<List<ZoneStateInfo>>>> response) {
                // With no value or no zone list, the spinner is swapped back and list_zone keeps
                // its current contents.
                if (response.body().value == null || response.body().value.getZoneStateList() == null | response.body().value.equals("0")) {
                    pgZonelist.setVisibility(View.GONE);
                    refresh.setVisibility(View.VISIBLE);
                    return;
                }
                List<ZoneStateInfo> list = response.body().value.getZoneStateList();

                // list_zone changes here but the adapter is only told after the name reply, so the
                // rows stay as they were until then.
                list_zone.clear();
                list_zone.addAll(list);
                //获取防区名称 接口
                HashMap<String, Object> map2 = new HashMap<>();
                map2.put("deviceID", device.getDeviceId());

                OkUtil.postRequest(ResouceConstants.getZoneNameList(), mContext, mContext, map2, new JsonCallback<ResponseBean<List<ZoneStateInfo>>>(mActivity, isToast) {
                    @Override
                    public void onSuccess(Response<ResponseBean<List<ZoneStateInfo>>> response) {
                        // The spinner is swapped back before the null check, so an empty name
                        // reply still restores the refresh button.
                        pgZonelist.setVisibility(View.GONE);
                        refresh.setVisibility(View.VISIBLE);
                        if (response.body().value == null) return;
                        List<ZoneStateInfo> mList = response.body().value;

                        //防区name 赋值
                        for (int i = 0; i < list.size(); i++) {
                            // Names are copied up to the shorter list; with 8 states and 6 names,
                            // zones 7 and 8 keep no name and show the fallback label.
                            if (!(i < mList.size())) break;
                            list_zone.get(i).setZn(mList.get(i).getZn());
                        }
                        baseZoneAdapter.notifyDataSetChanged();
                    }

                });


            }

        });


    }

    /**
     * linkage dialog
     */
    private void showLinkageClickDialog() {
        // The fragment builds its view through the listener. Options 01 to 04 send setAutoDoor(0
        // to 3) and option 05 opens the linked camera's monitor. Every tap closes the dialog.
        DialogUtil dialogFragment = new DialogUtil();
        dialogFragment.show(getSupportFragmentManager(), null);
        dialogFragment.setCancelable(true);
        dialogFragment.setDialogListener((inflater, container, savedInstanceState)  -> {
            View view = inflater.inflate(R.layout.layout_dialog_linkage, container, false);
            View.OnClickListener listener = v  ->{
                switch (v.getId()) {
                    case R.id.tv_dialog_linkage_01:
                        setAutoDoor(0);
                        break;
                    case R.id.tv_dialog_linkage_02:
                        setAutoDoor(1);
                        break;
                    case R.id.tv_dialog_linkage_03:
                        setAutoDoor(2);
                        break;
                    case R.id.tv_dialog_linkage_04:
                        setAutoDoor(3);
                        break;
                    case R.id.tv_dialog_linkage_05:
                        String userId = SPUtils.getInstance().getString("UserId");
                        List<FriendStateInfo> list = SpList.getList(mContext, "Device_List" + userId);
                        //打开联动摄像头的监控画面
                        if (list != null) {
                            for (int j = 0; j < list.size(); j++) {
                                // Each entry whose contact ID equals the linked camera ID is set
                                // in IpcCenter and starts the monitor screen.
                                if (list.get(j).getContactIds().equals(linkageInfo.ipcId)) {
                                    Intent i = new Intent(mContext, MonitoerActivity.class);
                                    IpcCenter.getInstance().setStateInfo(list.get(j));
                                    startActivity(i);
                                }
                            }
                        }
                        break;
                }
                dialogFragment.dismiss();
            };


            View  tv_farm_linkage_01 = view.findViewById(R.id.tv_dialog_linkage_01);
            View tv_farm_linkage_02= view.findViewById(R.id.tv_dialog_linkage_02);
            View tv_farm_linkage_03= view.findViewById(R.id.tv_dialog_linkage_03);
            View tv_farm_linkage_04= view.findViewById(R.id.tv_dialog_linkage_04);
            View tv_farm_linkage_05= view.findViewById(R.id.tv_dialog_linkage_05);
            LinearLayout ll_camera = (LinearLayout) view.findViewById(R.id.ll_camera);


            String userId = SPUtils.getInstance().getString("UserId");
            List<FriendStateInfo> list = SpList.getList(mContext, "Device_List" + userId);
            // linkageInfo is stored in the field here, while the view is built, and option 05 then
            // reads it from that field.
            linkageInfo = DataManager.findLinkageByDeviceId(this, device.getDeviceId());
            // The camera row is made visible only when the saved device list contains the linked
            // camera.
            if (list != null & linkageInfo != null)
                for (int j = 0; j < list.size(); j++) {
                    if (list.get(j).getContactIds().equals(linkageInfo.ipcId)) {
                       ll_camera.setVisibility(View.VISIBLE);
                    }
                }

            tv_farm_linkage_01.setOnClickListener(listener);
            tv_farm_linkage_02.setOnClickListener(listener);
            tv_farm_linkage_03.setOnClickListener(listener);
            tv_farm_linkage_04.setOnClickListener(listener);
            tv_farm_linkage_05.setOnClickListener(listener);


            return view;
        });

    }

    /**
     * pos must be 0 to 3, one per dialog option, each picking one of the four action codes; only a
     * reply of 0 counts as success.
     */
    private void setAutoDoor(int pos) {
        String[] msgList = {"32", "33", "34", "35"};

        DirectionRequest.sendRemoteControl(this, true, device.getDeviceId(), "0", msgList[pos], null, response -> {
            if (response.body().value == null) return;

            int value = Integer.parseInt((String) response.body().value);
            if (value == 0) {
                ToastUtils.toastShort(mContext, getString(R.string.set_success));
            } else
                ToastUtils.toastShort(mContext, getString(R.string.set_defeat));

        });

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 2002 from any child screen is passed on to this screen's caller and closes this
        // screen.
        if (resultCode == 2002) {
            setResult(2002);
            finish();
        }
        // Result 1005, sent back by the zone settings screen, clears and reloads the zone list.
        if (resultCode == 1005) {
            list_zone.clear();
            baseZoneAdapter.notifyDataSetChanged();
            getZoneState(false);
        }

    }




    @Override
    protected void onPause() {
        super.onPause();
        // Stops timerTask from requesting while the screen is hidden; the Timer itself keeps
        // running.
        isRunning = false;
    }

    @Override
    protected void onResume() {
        super.onResume();

        isRunning = true;
    }


    @Override
    protected void onStart() {
        super.onStart();

    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // timerTask is only cancelled when timed polling was enabled, which is the only case in
        // which it was scheduled.
        if (AlarmSmartConstants.isTimerGetStatus()) {
            if (timerTask != null) {
                timerTask.cancel();
            }
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (timer1 != null) {
            timer1.cancel();
            timer1 = null;
        }

        // Removing queued messages stops any tick already posted from starting a request or
        // touching the dialog after destroy.
        if (handler != null)
            handler.removeCallbacksAndMessages(null);
        if (progressHandler != null)
            progressHandler.removeCallbacksAndMessages(null);

    }
}
