/*
 * Shows the signed-in user's devices in three lists: cameras, alarm hosts and GSM devices. Cameras
 * are fetched through HttpSend and then queried for online state over P2P. Alarm hosts come from a
 * paged POST request, and GSM devices are read from the local GsmDataDBTools store. Each list has
 * a display copy bound to its adapter and a full "_serve" copy, and the search box rebuilds the
 * display copies from the full ones. Camera state, arm results and password-change results arrive
 * as broadcasts through a receiver registered in onResume and unregistered in onPause. Long-press
 * menus drive delete, rename, share, settings and password flows.
 */
package com.cydavex.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.libhttp.entity.DeviceSync;
import com.libhttp.entity.HttpResult;
import com.libhttp.entity.LoadDeviceResult;
import com.libhttp.entity.OptionDeviceResult;
import com.libhttp.subscribers.SubscriberListener;
import com.lzy.okgo.model.Response;
import com.p2p.core.P2PHandler;
import com.p2p.core.P2PSpecial.HttpSend;
import com.cydavex.alarmhost.adddev.gsm.GsmLinkConnectActivity;
import com.cydavex.alarmhost.devsetting.DevSettingActivity;
import com.cydavex.alarmhost.index.DeviceDetailActivity;
import com.cydavex.alarmhost.sharedev.ShareListActivity;
import com.cydavex.ipc.device.RecordFilesActivity;
import com.cydavex.ipc.device.player.MonitoerActivity;
import com.cydavex.ipc.device.setting.DeviceSettingActivity;
import com.cydavex.ipc.sharedev.GuestListActivity;
import com.cydavex.service.MainService;
import com.cydavex.sms.index.SmsDetailActivity;
import com.cydavex.utils.AppManager;
import com.cydavex.utils.IpcCenter;
import com.cydavex.utils.MessageCenter;
import com.cydavex.utils.ResouceConstants;
import com.cydavex.utils.SPUtils;
import com.cydavex.utils.SmartCenter;
import com.cydavex.utils.SmartConstants;
import com.cydavex.utils.SpList;
import com.cydavex.utils.ToastUtils;
import com.cydavex.utils.Utils;
import com.cydavex.utils.adapter.BaseRecyclerAdapter;
import com.cydavex.utils.adapter.RecyclerViewHolder;
import com.cydavex.utils.data.DataManager;
import com.cydavex.utils.ipcentity.DeviceInfo;
import com.cydavex.utils.ipcentity.FriendStateInfo;
import com.cydavex.utils.net.DirectionRequest;
import com.cydavex.utils.net.JsonCallback;
import com.cydavex.utils.net.OkUtil;
import com.cydavex.utils.okbean.Device;
import com.cydavex.utils.okbean.GsmDeviceInfo;
import com.cydavex.utils.okbean.ResponseBean;
import com.cydavex.utils.okbean.User;
import com.cydavex.utils.widget.CommanDialog;
import com.cydavex.utils.widget.DialogClickface;
import com.cydavex.utils.widget.DialogInputInface;
import com.cydavex.utils.widget.DialogUtil;
import com.cydavex.utils.widget.GsmDataDBTools;
import com.cydavex.utils.widget.HYDiaologUtils;
import com.cydavex.wifi.R;
import com.cydavex.wifi.base.AddMainActivity;
import com.cydavex.wifi.base.BaseFragment;
import com.cydavex.zxing.activity.CaptureActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class DeviceFragment extends BaseFragment {

    /**
     * One layout-manager field is reassigned by each of setIPCRV, setAlarmRV and setGsmRV, so
     * after initUI it holds the GSM list's manager; each RecyclerView keeps its own instance.
     */
    LinearLayoutManager linearLayoutManager;
    private SwipeRefreshLayout refresh;
    ImageView ivSearchDevDel;

    /**
     * True while a camera load is in flight. The refresh listener sets it, and it is cleared by
     * the DEVICE_FRIEND_STATE broadcast, an empty or unreachable result in getIpcDeviceList,
     * onError or onPause. hideRefresh will not stop the spinner while it is set.
     */
    private boolean isRefreshMore = false;
    /**
     * True while the alarm-host request is in flight. It is set by the refresh listener and
     * cleared in getAlarmDeviceList's onSuccess or in onPause. Together with isRefreshMore it
     * blocks a second pull-refresh until both loads finish.
     */
    private boolean isDevRefreshMore = false;
    TextView tv_alarm_title;
    TextView tv_ipc_title;
    TextView tv_gsm_title;
    EditText editSearchDev;

    //ip gsm
    private RecyclerView rv_device, rv_alarm,rv_gsm_dev;
    /**
     * list_device is the filtered list the camera adapter shows. list_device_serve holds every
     * camera from the last status broadcast, so the search box can rebuild list_device from it.
     */
    private List<FriendStateInfo> list_device = new ArrayList<>();
    private List<FriendStateInfo> list_device_serve = new ArrayList<>();
    private BaseRecyclerAdapter<FriendStateInfo> baseRecyclerAdapter;
    /**
     * Raw device records from the last readDevice reply. onNext replaces this reference with the
     * reply's own list, so clearing it in the refresh listener empties only the previous reply.
     */
    List<DeviceSync> devices = new ArrayList<>();
    /**
     * Kept cameras, in the same order as the contact-ID array sent to getFriendStatus. The
     * DEVICE_FRIEND_STATE handler relies on this order to pair broadcast index i with
     * devices_exits.get(i) for permission, key, remark and drop flag.
     */
    List<DeviceInfo> devices_exits = new ArrayList<>();
    /**
     * Overwritten in initUI from the "UserId" preference. It is used as the suffix of the
     * "Device_List" key under which SpList stores the camera list.
     */
    String str_userID = "028145712";
    /**
     * Derived once in initUI. It is used only as the text of the first argument to HTTPEncrypt
     * when a camera is re-registered after a password change.
     */
    long userId;
    /**
     * Tracks whether receiver is currently registered, so onResume registers it once and onPause
     * can mark it for re-registration.
     */
    private boolean isRegFilter = false;

    @Override
    protected int getContentView() {
        return R.layout.fragment_device;
    }

    @Override
    protected void initView(View view) {
        initUI(view);
    }

    /**
     * Registers for the five actions the receiver handles. Camera online states and P2P command
     * results reach this fragment only through these broadcasts, so this must run before
     * getFriendStatus or setRemoteDefence replies arrive. requireNonNull throws if the fragment
     * has no activity.
     */
    private void regFilter() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("DEVICE_FRIEND_STATE");
        filter.addAction("EVENT_RET_SET_REMOTE_DEFENCE");
        filter.addAction("vRetGetSdCardPro");
        filter.addAction("vRetSetDevicePasswordResult");
        filter.addAction("ACK_vRetSetDevicePassword");
        Objects.requireNonNull(getActivity()).registerReceiver(receiver, filter);
    }

    /**
     * Wires views and listeners; the order matters. The three adapters must exist before the
     * refresh listener and the search watcher, which call notifyDataSetChanged on them. No data is
     * loaded here; onStart triggers the first fetch.
     */
    public void initUI(View view) {
        tv_alarm_title = (TextView) view.findViewById(R.id.tv_devicefragment_alarm);
        tv_ipc_title = (TextView) view.findViewById(R.id.tv_devicefragment_ipc);
        tv_gsm_title = (TextView)view.findViewById(R.id.tv_devicefragment_gsm);
        editSearchDev = (EditText) view.findViewById(R.id.edit_device_search);
        ivSearchDevDel = (ImageView) view.findViewById(R.id.iv_device_delete);
        ImageView iv_device_add = view.findViewById(R.id.iv_device_add);
        ImageView iv_device_scan = view.findViewById(R.id.iv_device_scan);
        str_userID = SPUtils.getInstance().getString("UserId");
        long userIcd = 0;
        // A missing or non-numeric "UserId" throws inside the try, including the
        // NullPointerException from trim on null. The catch then leaves userIcd at 0.
        try {
            userIcd = Long.parseLong(str_userID.trim());
        } catch (Exception e) {
        }
        // The OR forces the upper 33 bits on whatever was parsed. For example, a failed parse
        // leaves 0, so userId becomes 0xffffffff80000000 itself.
        userId = userIcd | 0xffffffff80000000L;
        rv_device = view.findViewById(R.id.rv_device_smart_camera);
        rv_alarm = view.findViewById(R.id.rv_device_alarm_dev);
        rv_gsm_dev = view.findViewById(R.id.rv_device_gsm_dev);
        // The adapters are created here, before any fetch, because every load callback calls
        // notifyDataSetChanged on them.
        setIPCRV();
        setAlarmRV();
        setGsmRV();
        refresh = (SwipeRefreshLayout) view.findViewById(R.id.refresh);
        refresh.setColorSchemeResources(R.color.colorBlue);
        User user = (User) SPUtils.getInstance().getObject("user");
        // The MessageCenter file name is set only when a cached User object exists; otherwise it
        // keeps any earlier value.
        if (user != null) {
            MessageCenter.getInstance().setFileName("" + user.getUserID());
        }
        // The pull-refresh is ignored while either load is still running. Otherwise it empties the
        // camera and alarm display lists and starts the loads. Cameras are fetched only when the
        // IPC login flag is set; if it is not, isRefreshMore stays false and the spinner stops as
        // soon as the alarm load finishes. The GSM list is not cleared here, because
        // getGsmDeviceList rebuilds it synchronously.
        refresh.setOnRefreshListener(() -> {
            if (!isRefreshMore & !isDevRefreshMore) {
                isDevRefreshMore = true;
                list_device.clear();
                devices.clear();
                baseRecyclerAdapter.notifyDataSetChanged();
                list_alarm_dev.clear();
                baseAlarmAdapter.notifyDataSetChanged();
                if (SmartConstants.Sys_Data.isIpcLoginSuccess & true) {
                    isRefreshMore = true;
                    getIpcDeviceList(false);
                }
                getAlarmDeviceList(false);
                getGsmDeviceList();
            }
        });
        iv_device_add.setOnClickListener(view1 ->
                startActivity(new Intent(getContext(), AddMainActivity.class)));
        // The scanner result returns through onActivityResult, which branches only on the result
        // codes RESULTCODE_DELLINK and 1005.
        iv_device_scan.setOnClickListener(view13 -> startActivityForResult(new Intent(getActivity(), CaptureActivity.class),QRcodeRequestCode));
        editSearchDev.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            // Runs on every edit and rebuilds all three display lists from their full copies.
            // Empty text restores everything. Otherwise it keeps entries whose alarm name, camera
            // remark name or GSM nickname contains the typed text; String.contains is
            // case-sensitive. Clearing first and notifying after each rebuild keeps adapters in
            // step with list sizes.
            @Override
            public void afterTextChanged(Editable editable) {
                list_alarm_dev.clear();
                baseAlarmAdapter.notifyDataSetChanged();
                list_device.clear();
                baseRecyclerAdapter.notifyDataSetChanged();
                gsmDevList.clear();
                baseGsmAdapter.notifyDataSetChanged();
                if (editSearchDev.getText().toString().equals("")) {
                    list_alarm_dev.addAll(list_alarm_dev_serve);
                    // The comparator reverses the natural order of the line-state strings. For
                    // example, "1" (online) sorts before "0", so online hosts come first. Camera
                    // and GSM entries keep their source order.
                    Collections.sort(list_alarm_dev, (o1, o2) -> o2.getLineState().compareTo(o1.getLineState()));
                    baseAlarmAdapter.notifyDataSetChanged();
                    list_device.addAll(list_device_serve);
                    baseRecyclerAdapter.notifyDataSetChanged();
                    gsmDevList.addAll(gsmDevList_serve);
                    baseGsmAdapter.notifyDataSetChanged();
                } else {
                    for (int i = 0; i < list_alarm_dev_serve.size(); i++) {
                        if (list_alarm_dev_serve.get(i).getDeviceName().contains(editSearchDev.getText().toString())) {
                            list_alarm_dev.add(list_alarm_dev_serve.get(i));
                        }
                    }
                    Collections.sort(list_alarm_dev, (o1, o2) -> o2.getLineState().compareTo(o1.getLineState()));
                    baseAlarmAdapter.notifyDataSetChanged();
                    for (int i = 0; i < list_device_serve.size(); i++) {
                        if (list_device_serve.get(i).getRemarkName().contains(editSearchDev.getText().toString())) {
                            list_device.add(list_device_serve.get(i));
                        }
                    }
                    baseRecyclerAdapter.notifyDataSetChanged();
                    for (int i = 0; i < gsmDevList_serve.size(); i++) {
                        if (gsmDevList_serve.get(i).getNickNameString().contains(editSearchDev.getText().toString())) {
                            gsmDevList.add(gsmDevList_serve.get(i));
                        }
                    }
                    baseGsmAdapter.notifyDataSetChanged();
                }
            }
        });
        ivSearchDevDel.setOnClickListener(view12 -> editSearchDev.setText(""));
    }


    /**
     * index_replay counts resends after a 9998 acknowledgement. index_device and str_newPwd
     * remember the target row and new password, so the retry path and the success handler reuse
     * them after the dialog has closed.
     */
    int index_replay = 0;
    int index_device = 0;
    String str_newPwd;
    public int index_playback;
    /**
     * 设备状态及设置结果广播
     */
    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Camera online-state reply to getFriendStatus. It ends the camera load, then builds
            // one FriendStateInfo per contact ID. Each parallel array is read at i, or at its last
            // element when it is shorter. For example, with 3 IDs and 2 status values, ID 2 takes
            // status[1]. Per-device server fields come from devices_exits at the same index, with
            // the same fallback.
            if (Objects.requireNonNull(intent.getAction()).equals("DEVICE_FRIEND_STATE")) {
                isRefreshMore = false;
                hideRefresh();
                String strs[] = (String[]) intent.getCharSequenceArrayExtra("contactIds");
                int status[] = intent.getIntArrayExtra("status");
                int DefenceState[] = intent.getIntArrayExtra("DefenceState");
                int DevTypes[] = intent.getIntArrayExtra("DevTypes");
                int SubType[] = intent.getIntArrayExtra("SubType");
                short p2pLibVersions[] = intent.getShortArrayExtra("p2pLibVersion");
                list_device.clear();
                list_device_serve.clear();
                if (Objects.nonNull(devices_exits)) {
                    // Rows are built only when the broadcast carries IDs and at least one kept
                    // device exists. Otherwise the camera header is hidden and both lists stay
                    // empty from the clears above.
                    if (strs.length > 0 && devices_exits.size() > 0) {
                        for (int i = 0; i < strs.length; i++) {
                            list_device.add(new FriendStateInfo(strs[i], i < status.length ?
                                    status[i] : status[status.length-1], i < DevTypes.length ?
                                    DevTypes[i] : DevTypes[DevTypes.length-1], i < SubType.length ?
                                    SubType[i] : SubType[SubType.length-1], i < DefenceState.length ?
                                    DefenceState[i] : DefenceState[DefenceState.length-1], i < devices_exits.size() ?
                                    devices_exits.get(i).getPermission() :
                                    devices_exits.get(devices_exits.size() - 1).getPermission(), i < devices_exits.size() ?
                                    devices_exits.get(i).getSecretKey() : devices_exits.get(devices_exits.size() - 1).getSecretKey(),
                                    i < devices_exits.size() ? devices_exits.get(i).getRemarkName() :
                                            devices_exits.get(devices_exits.size() - 1).getRemarkName(),
                                    i < devices_exits.size() ? devices_exits.get(i).getDropFlag() :
                                            devices_exits.get(devices_exits.size() - 1).getDropFlag(),p2pLibVersions[i]));
                        }
                        // The full copy feeds the search box. The same list is persisted under
                        // "Device_List" plus the user ID.
                        list_device_serve.addAll(list_device);
                        SpList.putList(getContext(), "Device_List" + str_userID, list_device);
                        tv_ipc_title.setVisibility(View.VISIBLE);
                        baseRecyclerAdapter.notifyDataSetChanged();
                    } else {
                        tv_ipc_title.setVisibility(View.GONE);
                    }
                }
            } else if (intent.getAction().equals("EVENT_RET_SET_REMOTE_DEFENCE")) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                if (intent.getIntExtra("result", -1) == 0) {
                    isArm = !isArm;
                    list_device.get(position11).setDefenceState(isArm==true?1:0);
                    baseRecyclerAdapter.notifyDataSetChanged();
                }
            } else if (intent.getAction().equals("vRetGetSdCardPro")){
                if (progressDialog.isShowing() & progressDialog != null) {
                    progressDialog.dismiss();
                }
            }else if (intent.getAction().equals("ACK_vRetSetDevicePassword")){ //更改设备密码返回
                switch (intent.getIntExtra("result", -1)) {
                    case 9997:
                    case 9999:
                        break;
                    case 9998:
                        index_replay++;
                        if (index_replay < 3) {
                            setDevicePassword(index_device, str_newPwd);
                        }
                        break;
                    default:
                        index_replay = 0;
                        ToastUtils.toastShort(getContext(),R.string.time_out);
                        boolean isShow = progressDialog != null;
                        if (progressDialog.isShowing() & isShow) {
                            progressDialog.dismiss();
                        }
                        break;
                }
            } else if (intent.getAction().equals("vRetSetDevicePasswordResult")) {//修改设备密码返回
                if(intent.getIntExtra("result", -1) == 0){
                    DeviceSync deviceSync = new DeviceSync(list_device.get(index_device).getContactIds(), P2PHandler.getInstance().HTTPEncrypt("" + userId, str_newPwd, 128), Utils.getTime(), list_device.get(index_device).getRemarkName());
                    deviceSync.setDeviceInfoVersion("0");
                    deviceSync.setPermission("271");
                    HttpSend.getInstance().addDevice(deviceSync, new SubscriberListener<OptionDeviceResult>() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onNext(OptionDeviceResult result) {
                            if (progressDialog.isShowing() & progressDialog != null) {
                                progressDialog.dismiss();
                            }
                            if (result.getError_code().equals("0")) {
                                ToastUtils.toastShort(getContext(),R.string.change_success);
                                getIpcDeviceList(true);
                            }
                        }

                        @Override
                        public void onError(String msg, Throwable errroCode) {

                        }
                    });
                }
            }
        }
    };

    /**
     * Binds list_device to the camera list. Every row reuses layout_rv_item_device, as the alarm
     * and GSM lists do.
     */
    public void setIPCRV() {
        baseRecyclerAdapter = new BaseRecyclerAdapter<FriendStateInfo>(getContext(), list_device) {
            @Override
            protected void bindData(RecyclerViewHolder holder, int position, FriendStateInfo item) {
                String tip = Objects.requireNonNull(getActivity()).getString(R.string.mydev_devlist_statetip);
                holder.setText(R.id.tv_device_rv_item_device, item.getRemarkName());
                holder.setDrawable(R.id.iv_device_rv_item_camera, R.drawable.camera_line);
                holder.getView(R.id.iv_device_rv_item_camera).setPadding(12, 12, 12, 12);
                // Status 0 means offline: the texts are greyed and the arm button is hidden. Any
                // other status counts as online.
                if (item.getStatus() == 0) {
                    TextView tvState = (TextView) holder.getView(R.id.tv_device_rv_item_state);
                    TextView tvDevice = (TextView) holder.getView(R.id.tv_device_rv_item_device);
                    tvState.setTextColor(getResources().getColor(R.color.colorGray));
                    tvDevice.setTextColor(getResources().getColor(R.color.colorGray));
                    holder.setText(R.id.tv_device_rv_item_state, tip+getString(R.string.off_line));
                    holder.setVisibility(R.id.iv_device_rv_item_arm, false);
                } else {
                    holder.setText(R.id.tv_device_rv_item_state, tip+getString(R.string.on_line));
                    holder.setVisibility(R.id.iv_device_rv_item_arm, true);
                    TextView tvState = (TextView) holder.getView(R.id.tv_device_rv_item_state);
                    TextView tvDevice = (TextView) holder.getView(R.id.tv_device_rv_item_device);
                    tvState.setTextColor(getResources().getColor(R.color.colorBlack));
                    tvDevice.setTextColor(getResources().getColor(R.color.colorBlack));
                }
                // Owners see no share badge. For shared cameras, arm-button visibility is set from
                // isArmPer, after and regardless of the online check, and the share badge is
                // shown.
                if (item.isOwner()) {
                    holder.setVisibility(R.id.iv_device_rv_item_way, false);
                } else {
                    if (!item.isArmPer()) {
                        holder.setVisibility(R.id.iv_device_rv_item_arm, false);
                    } else {
                        holder.setVisibility(R.id.iv_device_rv_item_arm, true);
                    }
                    holder.setVisibility(R.id.iv_device_rv_item_way, true);
                    holder.setDrawable(R.id.iv_device_rv_item_way, R.drawable.devlist_state_share);
                }
                // The arm button is drawn selected when the defence state is 1.
                holder.setSelected(R.id.iv_device_rv_item_arm, item.getDefenceState() == 1 ? true : false);
                // Records the row and its current state, then asks the device for the opposite
                // state: armed sends 0, disarmed sends 1. The outcome arrives later as
                // EVENT_RET_SET_REMOTE_DEFENCE, which reads position11 and isArm.
                holder.setClickListener(R.id.iv_device_rv_item_arm, view -> {
                    position11 = holder.getLayoutPosition();
                    isArm = item.getDefenceState() == 1 ? true : false;
                    P2PHandler.getInstance().setRemoteDefence(item.getContactIds(), item.getStr_devciePwd(), isArm == true ? 0 : 1, 0);
                    if (progressDialog != null) {
                        progressDialog.show();
                    }
                });
            }

            @Override
            protected int getItemLayoutId(int viewType) {
                return R.layout.layout_rv_item_device;
            }
        };
        rv_device.setAdapter(baseRecyclerAdapter);
        linearLayoutManager = new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false);
        rv_device.setLayoutManager(linearLayoutManager);
        // Opens live view only for an online camera while getP2PLinkOK returns 1. The chosen
        // FriendStateInfo is passed through IpcCenter rather than the intent. If the link is down,
        // MainService is started and a relink toast shown. Offline rows only toast.
        baseRecyclerAdapter.setOnItemClickListener((view, position) -> {
            if (list_device.get(position).getStatus() != 0) {
                if (P2PHandler.getInstance().getP2PLinkOK()!=1) {
                    ToastUtils.toastShort(getContext(),R.string.link_error_relink);
                    Intent intent = new Intent(getContext(), MainService.class);
                    getContext().startService(intent);
                } else {
                    Intent intent = new Intent(getContext(), MonitoerActivity.class);
                    IpcCenter.getInstance().setStateInfo(list_device.get(position));
                    startActivity(intent);
                }
            } else {
                ToastUtils.toastShort(getContext(),getString(R.string.mydev_devlist_devoffline));
            }
        });
        baseRecyclerAdapter.setOnItemLongClickListener((view, position) -> {
            showIPCLongDag(position);
        });
    }
    /**
     * Row index and defence state captured at arm-button click, consumed by the remote-defence
     * broadcast handler.
     */
    public int position11;
    boolean isArm = false;

    /**
     * 警报器列表
     */

    List<Device> list_alarm_dev = new ArrayList<>();
    List<Device> list_alarm_dev_serve = new ArrayList<>();
    private BaseRecyclerAdapter<Device> baseAlarmAdapter;

    /**
     * btnstateid_disarm is indexed by the host's arm state parsed as an integer, so that value
     * must be 0, 1 or 2. btnstateid_arm and name are indexed by the dialog choice "which", and the
     * command sent is which + 1. For example, choosing index 1 sends "2" and shows
     * btnstateid_arm[1].
     */
    public void setAlarmRV() {
        int btnstateid_disarm[] = new int[]{R.drawable.disarm_66_red, R.drawable.arm_66_red, R.drawable.home_arm_66_blue};
        int btnstateid_arm[] = new int[]{R.drawable.arm_66_red, R.drawable.home_arm_66_blue, R.drawable.disarm_66_red};
        String name[] = new String[]{getString(R.string.alarm_detail_awayArm), getString(R.string.alarm_detail_HomeArm), getString(R.string.alarm_detail_Disarm)};
        baseAlarmAdapter = new BaseRecyclerAdapter<Device>(getContext(), list_alarm_dev) {
            @Override
            protected void bindData(RecyclerViewHolder holder, int position, Device item) {
                holder.setDrawable(R.id.iv_device_rv_item_camera, item.getDevIconID());
                // The state text comes from the Device itself, with an arm-only suffix when the
                // share right is "1".
                holder.setText(R.id.tv_device_rv_item_state, "" + item.getDevState(getActivity())
                        + "  " + (item.getShareRight().equals("1") ? getString(R.string.only_arm_disarm) : ""));
                holder.setText(R.id.tv_device_rv_item_device, item.getDeviceName());
                // If the share state is not "2", the badge defaults to icon 0 and is replaced by
                // the first of icons 0..2 whose isStateVisible is true. Share state "2" always
                // shows icon 3. An offline host later overrides the badge with icon 4.
                if (!item.getShareState().equals("2")) {
                    holder.setDrawable(R.id.iv_device_rv_item_way, item.getStateIconID(0));
                    for (int i = 0; i < 3; i++) {
                        if (item.isStateVisible(i)) {
                            holder.setDrawable(R.id.iv_device_rv_item_way, item.getStateIconID(i));
                            holder.setVisibility(R.id.iv_device_rv_item_way, true);
                            break;
                        }
                    }
                } else {
                    holder.setVisibility(R.id.iv_device_rv_item_way, true);
                    holder.setDrawable(R.id.iv_device_rv_item_way, item.getStateIconID(3));
                }
                if (!item.getLineState().equals("1")) {
                    holder.setVisibility(R.id.iv_device_rv_item_arm, false);
                    TextView tvState = (TextView) holder.getView(R.id.tv_device_rv_item_state);
                    TextView tvDevice = (TextView) holder.getView(R.id.tv_device_rv_item_device);
                    tvState.setTextColor(getResources().getColor(R.color.colorGray));
                    tvDevice.setTextColor(getResources().getColor(R.color.colorGray));
                    holder.setDrawable(R.id.iv_device_rv_item_way, item.getStateIconID(4));
                } else {
                    holder.setVisibility(R.id.iv_device_rv_item_arm, true);
                    TextView tvState = (TextView) holder.getView(R.id.tv_device_rv_item_state);
                    TextView tvDevice = (TextView) holder.getView(R.id.tv_device_rv_item_device);
                    tvState.setTextColor(getResources().getColor(R.color.colorBlack));
                    tvDevice.setTextColor(getResources().getColor(R.color.colorBlack));
                }
                holder.setDrawable(R.id.iv_device_rv_item_arm, btnstateid_disarm[Integer.parseInt(item.getArmState())]);
                // The arm dialog's click handler is attached only to online rows; offline rows
                // have the arm button hidden above.
                if (item.getLineState().equals("1")) {
                    holder.getView(R.id.iv_device_rv_item_arm).setOnClickListener(v -> {
                        HYDiaologUtils.showSingleChoiceDialog(mContext, "", name, 0,tv_alarm_title, (dialog, which) -> {
                                    DirectionRequest.sendRemoteControl(getActivity(), true, item.getDeviceId(),
                                            "0", (which + 1) + "", null,
                                            response -> {
                                                // A null value leaves the row unchanged. A value
                                                // that parses to 0 updates the icon and text in
                                                // place without changing the Device's stored arm
                                                // state; any other number shows a failure toast.
                                                if (response.body().value == null) return;
                                                if (Integer.parseInt((String) response.body().value) == 0) {
                                                    holder.setDrawable(R.id.iv_device_rv_item_arm, btnstateid_arm[which]);
                                                    holder.setText(R.id.tv_device_rv_item_state,
                                                            getString(R.string.mydev_devlist_statetip) + name[which] + "  " + (item.getShareRight().
                                                                    equals("1") ? getString(R.string.only_arm_disarm) : ""));
                                                } else {
                                                    ToastUtils.toastShort(mContext,getString(R.string.set_defeat));
                                                }
                                            });
                                }
                        );
                    });
                }
            }

            @Override
            protected int getItemLayoutId(int viewType) {
                return R.layout.layout_rv_item_device;
            }
        };
        linearLayoutManager = new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false);
        rv_alarm.setLayoutManager(linearLayoutManager);
        rv_alarm.setAdapter(baseAlarmAdapter);
        // The index and device are stored in SmartCenter before branching, since the detail screen
        // reads them from there. Offline hosts and arm-only shares get a toast. Others open the
        // detail screen for REQUESTCODE_DELLINK, and a RESULTCODE_DELLINK result reloads the alarm
        // list.
        baseAlarmAdapter.setOnItemClickListener((view, position) -> {
            SmartCenter.getInstance().setIndex(position);
            Intent intent = new Intent(getContext(), DeviceDetailActivity.class);
            SmartCenter.getInstance().setDev(list_alarm_dev.get(position));
            if (list_alarm_dev.get(position).getLineState().equals("1")) {
                if (list_alarm_dev.get(position).getShareRight().equals("1")) {
                    ToastUtils.toastShort(getContext(),R.string.permission_arm_disarm);
                } else {
                    startActivityForResult(intent,REQUESTCODE_DELLINK);
                }
            } else {
                ToastUtils.toastShort(getContext(),getString(R.string.mydev_devlist_devoffline));
            }
        });
        baseAlarmAdapter.setOnItemLongClickListener((view, position) -> {
            showAlarmLongClickDialog(position);
        });
        // Nested scrolling is off so this list scrolls with its parent instead of on its own; the
        // GSM list does the same.
        rv_alarm.setHasFixedSize(true);
        rv_alarm.setNestedScrollingEnabled(false);
    }

    /**
     * REQUESTCODE_DELLINK is the request code for the alarm and GSM detail screens.
     * onActivityResult matches only RESULTCODE_DELLINK, as a result code.
     */
    public static final int REQUESTCODE_DELLINK = 2001;
    public static final int RESULTCODE_DELLINK = 2002;

    /**
     * GSM列表
     */
    ArrayList<GsmDeviceInfo> gsmDevList=new ArrayList<>();
    List<GsmDeviceInfo> gsmDevList_serve=new ArrayList<>();
    private BaseRecyclerAdapter<GsmDeviceInfo> baseGsmAdapter;
    /**
     * GSM rows show only the icon, nickname and phone number; there is no online or arm state.
     */
    public void setGsmRV(){
        baseGsmAdapter = new BaseRecyclerAdapter<GsmDeviceInfo>(getContext(), gsmDevList) {
            @Override
            protected void bindData(RecyclerViewHolder holder, int position, GsmDeviceInfo item) {
                holder.setDrawable(R.id.iv_device_rv_item_camera, item.getDevIconID());
                holder.setDrawable(R.id.iv_device_rv_item_arm, R.drawable.gsm_120_blue);
                holder.setText(R.id.tv_device_rv_item_device, item.getNickNameString());
                holder.setText(R.id.tv_device_rv_item_state, getString(R.string.number)+": "+item.getPhoneString());
            }

            @Override
            protected int getItemLayoutId(int viewType) {
                return R.layout.layout_rv_item_device;
            }
        };
        linearLayoutManager = new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false);
        rv_gsm_dev.setLayoutManager(linearLayoutManager);
        rv_gsm_dev.setAdapter(baseGsmAdapter);
        // The chosen device is passed to SmsDetailActivity through MessageCenter. A 1005 result
        // code reloads the GSM list.
        baseGsmAdapter.setOnItemClickListener((view, position) -> {
            SmartCenter.getInstance().setIndex(position);
            Intent intent = new Intent(getContext(), SmsDetailActivity.class);
            MessageCenter.getInstance().setDev(gsmDevList.get(position));
            startActivityForResult(intent,REQUESTCODE_DELLINK);
        });
        baseGsmAdapter.setOnItemLongClickListener((view, position) -> {
            showGsmLongClickDialog(position);
        });
        rv_gsm_dev.setHasFixedSize(true);
        rv_gsm_dev.setNestedScrollingEnabled(false);
    }


    @Override
    public void onStart() {
        super.onStart();
        getAlarmDeviceList(true);
        if (SmartConstants.Sys_Data.isIpcLoginSuccess & true) {
            getIpcDeviceList(true);
        }
        getGsmDeviceList();
    }

    /**
     * IPC
     */
    private void getIpcDeviceList(boolean isShow) {
        list_device.clear();
        baseRecyclerAdapter.notifyDataSetChanged();
        SubscriberListener<LoadDeviceResult> deviceListListener = new SubscriberListener<LoadDeviceResult>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onNext(LoadDeviceResult loadDeviceResult) {
                // Persists whatever list_device holds at callback time, before the reply is
                // examined.
                SpList.putList(getContext(), "Device_List" + str_userID, list_device);
                switch (loadDeviceResult.getError_code()) {
                    case "0":
                        // An empty device-info string means no devices, so the load ends here and
                        // the camera header is hidden.
                        if (loadDeviceResult.getDeviceInfo().equals("")) {//device info is null
                            isRefreshMore = false;
                            hideRefresh();
                            tv_ipc_title.setVisibility(View.GONE);
                        } else {
                            devices.clear();
                            devices = loadDeviceResult.getDevices();
                            devices_exits.clear();
                            if (devices.size() > 0) {
                                for (int i = 0; i < devices.size(); i++) {
                                    // Keeps devices whose drop flag is "1" and whose permission is
                                    // not "1". Both conditions are always evaluated because the
                                    // operator is the non-short-circuit &.
                                    if (devices.get(i).getDropFlag().equals("1") & !devices.get(i).getPermission().equals("1")) {
                                        devices_exits.add(new DeviceInfo(devices.get(i).getDeviceID(), devices.get(i).getDeviceInfoVersion(),
                                                devices.get(i).getGroupID(), devices.get(i).getPermission(), devices.get(i).getSecretKey(),
                                                devices.get(i).getModifyTime(), devices.get(i).getRemarkName(), devices.get(i).getDropFlag()));
                                    }
                                }
                            }
                            // Kept-camera count is stored under "ListIpc", next to "ListAlarm" and
                            // "ListGsm" from the other loaders.
                            SPUtils.getInstance().put("ListIpc",devices_exits.size());
                            String contactId[] = new String[devices_exits.size()];
                            if (devices_exits.size() > 0) {
                                for (int i = 0; i < devices_exits.size(); i++) {
                                    contactId[i] = devices_exits.get(i).getDeviceID();
                                }
                                // If the P2P link is not up, the status query is skipped,
                                // MainService is started and the load ends without rows. Otherwise
                                // the status query runs with all kept IDs.
                                if (!contactId[0].equals("")) {
                                    if (P2PHandler.getInstance().getP2PLinkOK()!=1) {
                                        Intent intent = new Intent(getContext(), MainService.class);
                                        getContext().startService(intent);
                                        isRefreshMore = false;
                                        hideRefresh();
                                    } else {
                                        P2PHandler.getInstance().getFriendStatus(contactId, 2);
                                        tv_ipc_title.setVisibility(View.VISIBLE);
                                    }
                                }
                            } else {
                                isRefreshMore = false;
                                hideRefresh();
                                tv_ipc_title.setVisibility(View.GONE);
                            }
                        }
                        break;
                    // This error code sends the user to the login screen. Any other code leaves
                    // the flags and list as they are.
                    case "10902012":
                        AppManager.goToLoginInterface();
                        break;
                }
            }

            @Override
            public void onError(String msg, Throwable errroCode) {
                isRefreshMore = false;
            }
        };
        HttpSend.getInstance().readDevice("0", 200, 0, "", deviceListListener);
    }


    /**
     * Clearing the search text first fires afterTextChanged, which refills the display lists from
     * the old full copies before the reply arrives. Only page 1 with 50 entries is requested, so
     * hosts beyond the first 50 are never loaded.
     */
    private void getAlarmDeviceList(boolean isShow) {
        editSearchDev.setText("");
        Map<String, Object> params = new HashMap<>();
        params.put("pageNum", "1");
        params.put("numPerPage", "50");
        OkUtil.postRequest(ResouceConstants.getDevList(), getContext(), getContext(), params, new JsonCallback<ResponseBean<List<Device>>>(getActivity(), isShow) {
            @Override
            public void onSuccess(Response<ResponseBean<List<Device>>> response) {
                isDevRefreshMore = false;
                hideRefresh();
                // A null value returns early, keeping the previous lists after the spinner flag is
                // cleared.
                if (response.body().value == null) return;
                list_alarm_dev.clear();
                list_alarm_dev_serve.clear();
                list_alarm_dev_serve.addAll(response.body().value);
                list_alarm_dev.addAll(list_alarm_dev_serve);
                Collections.sort(list_alarm_dev, (o1, o2) -> o2.getLineState().compareTo(o1.getLineState()));
                if (list_alarm_dev.size() == 0) {
                    tv_alarm_title.setVisibility(View.GONE);
                } else {
                    tv_alarm_title.setVisibility(View.VISIBLE);
                }
                SPUtils.getInstance().put("ListAlarm", list_alarm_dev.size());
                baseAlarmAdapter.notifyDataSetChanged();
            }
        });
    }


    /**
     * isJiebang is true for owners (set by the long-press menu) and selects unbinding through
     * deleteMasterInfo; otherwise deleteDevice removes the shared device. Position i is read in
     * both list_device and devices_exits, so it identifies the same camera only while the two
     * lists keep the same order.
     */
    private void showDeleteDeviceDialog(int i, boolean isJiebang) {
        CommanDialog.showDangerousDialog(isJiebang ? getString(R.string.clear_title) + devices_exits.get(i).getRemarkName() + "?"
                : getString(R.string.delete), isJiebang ? getString(R.string.unbind_information) :
                getString(R.string.clear_content) + list_device.get(i).getRemarkName() + "?", getChildFragmentManager(), new DialogClickface() {
            @Override
            public void onclickOk() {
                if (isJiebang) {
                    deleteMasterInfo(list_device.get(i).getContactIds(), i);
                } else {
                    deleteDevice(list_device.get(i).getContactIds(), i);
                }
            }

            @Override
            public void onClickCancel() {
            }
        });
    }

    /**
     * The timestamp format follows the stored modify time. If it is longer than 12 characters,
     * Utils.getMillTime is used, otherwise Utils.getTime; for example, a 13-character value
     * selects getMillTime. On success only the display list loses the row; list_device_serve keeps
     * it until the next status broadcast.
     */
    private void deleteDevice(String contactId, int position) {
        HttpSend.getInstance().deleteDevice(contactId, devices_exits.get(position).getModifyTime().length() > 12 ? Utils.getMillTime() : Utils.getTime(), new SubscriberListener<OptionDeviceResult>() {
            @Override
            public void onStart() {
                if (progressDialog != null) {
                    progressDialog.show();
                }
            }

            @Override
            public void onNext(OptionDeviceResult result) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                if ("0".equals(result.getError_code())) {
                    list_device.remove(position);
                    baseRecyclerAdapter.notifyDataSetChanged();
                    ToastUtils.toastShort(getContext(),getString(R.string.delete_success));
                }
            }

            @Override
            public void onError(String msg, Throwable errroCode) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                ToastUtils.toastShort(getContext(),"onError:" + msg);
            }
        });
    }

    /**
     * Unbinds an owned camera with an empty second argument. On success, any local linkage records
     * for the device are deleted before the row is removed, because the removal shifts the
     * positions the lookup uses. The login-expired code sends the user to login.
     */
    private void deleteMasterInfo(String contactId, int i) {
        HttpSend.getInstance().deleteMasterInfo(contactId, "", new SubscriberListener<HttpResult>() {
            @Override
            public void onStart() {
                if (progressDialog != null) {
                    progressDialog.show();
                }
            }

            @Override
            public void onNext(HttpResult result) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                Log.e("解绑返回接口", result.toString() + "");
                if ("0".equals(result.getError_code())) {
                    if (DataManager.findLinkageByDeviceId(getContext(), list_device.get(i).getContactIds()) != null) {
                        DataManager.deleteLinkageBydevID(getContext(), list_device.get(i).getContactIds());
                    }
                    list_device.remove(i);
                    baseRecyclerAdapter.notifyDataSetChanged();
                    ToastUtils.toastShort(getContext(),getString(R.string.delete_success));
                } else if ("10902012".equals(result.getError_code())) {
                    AppManager.goToLoginInterface();
                }
            }

            @Override
            public void onError(String msg, Throwable errroCode) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                ToastUtils.toastShort(getContext(),"onError:" + msg);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isRegFilter) {
            isRegFilter = true;
            regFilter();
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        if (receiver != null) {
            Objects.requireNonNull(getActivity()).unregisterReceiver(receiver);
            isRegFilter = false;
        }
        if (refresh.isRefreshing()) {
            refresh.setRefreshing(false);
            isDevRefreshMore = false;
            isRefreshMore = false;
        }
    }

    /**
     * Renames a camera on the server with its existing secret key and the current time. Only after
     * error_code "0" does the row's remark change locally; a failure leaves the old name and shows
     * a toast.
     */
    public void showChangeNameDialog(final int position) {
        CommanDialog.showInputDialog(getContext(), getString(R.string.change_name),
                list_device.get(position).getRemarkName(), "",
                20, getChildFragmentManager(), 1, false, new DialogInputInface() {

                    @Override
                    public void onclickOk(String str) {
                        HttpSend.getInstance().modifyDevice(new DeviceSync(list_device.get(position).getContactIds(),
                                list_device.get(position).getSecretKey(), Utils.getTime(), str), new SubscriberListener<OptionDeviceResult>() {
                            @Override
                            public void onStart() {
                                if (progressDialog != null) {
                                    progressDialog.show();
                                }
                            }


                            @Override
                            public void onNext(OptionDeviceResult result) {
                                if (progressDialog != null) {
                                    progressDialog.dismiss();
                                }
                                if (result.getError_code().equals("0")) {
                                    list_device.get(position).setRemarkName(str);
                                    baseRecyclerAdapter.notifyDataSetChanged();
                                } else {
                                    ToastUtils.toastShort(getContext(),getString(R.string.change_fail));
                                }
                            }

                            @Override
                            public void onError(String msg, Throwable errroCode) {
                                if (progressDialog != null) {
                                    progressDialog.dismiss();
                                }
                            }
                        });
                    }
                    @Override
                    public void onClickCancel() {
                    }
                });
    }

    /**
     * 弹出长按对话框
     *
     */
    private void showIPCLongDag(final int position) {
        DialogUtil fragmentDialogEditWords = new DialogUtil();
        fragmentDialogEditWords.show(getFragmentManager(), null);
        fragmentDialogEditWords.setCancelable(true);
        fragmentDialogEditWords.setDialogListener((inflater, container, savedInstanceState) -> {
            View view = inflater.inflate(R.layout.layout_dialog_acc_menu, container, false);
            View.OnClickListener clickListener = view1 -> {
                switch (view1.getId()) {
                    case R.id.tv_dialog_first:
                        showDeleteDeviceDialog(position, list_device.get(position).isOwner() ? true : false);
                        break;
                    case R.id.tv_dialog_second:
                        showChangeNameDialog(position);
                        break;
                    case R.id.tv_dialog_third:
                        // Only owners can open the guest list; shared users get a no-permission
                        // toast.
                        if (list_device.get(position).isOwner()) {
                            Intent intent = new Intent(getContext(), GuestListActivity.class);
                            IpcCenter.getInstance().setStateInfo(list_device.get(position));
                            startActivity(intent);
                        } else {
                            ToastUtils.toastShort(getContext(),getString(R.string.permission_no));
                        }
                        break;
                    case R.id.tv_dialog_fourth:
                        Intent intentRecord = new Intent(getContext(), RecordFilesActivity.class);
                        IpcCenter.getInstance().setStateInfo(list_device.get(position));
                        startActivity(intentRecord);
                        break;
                    case R.id.tv_dialog_fifth:
                        Intent intentSetting = new Intent(getContext(), DeviceSettingActivity.class);
                        IpcCenter.getInstance().setStateInfo(list_device.get(position));
                        // The settings screen receives "Intent_From" set to true alongside the
                        // camera stored in IpcCenter.
                        intentSetting.putExtra("Intent_From",true);
                        startActivity(intentSetting);
                        break;
                    case R.id.tv_dialog_six:
                        showInputPwdDialog(position);
                        break;
                    default:
                        break;
                }
                fragmentDialogEditWords.dismiss();
            };
            TextView textView = view.findViewById(R.id.tv_dialog_first);
            TextView textView1 = view.findViewById(R.id.tv_dialog_second);
            TextView textView2 = view.findViewById(R.id.tv_dialog_third);
            TextView textView3 = view.findViewById(R.id.tv_dialog_fourth);
            TextView textView4 = view.findViewById(R.id.tv_dialog_fifth);
            TextView textView5 = view.findViewById(R.id.tv_dialog_six);
            if (list_device.get(position).isOwner()) {
                textView4.setVisibility(View.VISIBLE);
                textView2.setVisibility(View.VISIBLE);
                textView3.setVisibility(View.VISIBLE);
                textView5.setVisibility(View.VISIBLE);
            } else {
                if (list_device.get(position).isPlayBack()) {
                    textView3.setVisibility(View.VISIBLE);
                }
            }
            textView2.setText(R.string.share);
            textView3.setText(R.string.placeback);
            textView4.setText(R.string.set);
            textView5.setText(R.string.change_pwd);
            textView.setOnClickListener(clickListener);
            textView1.setOnClickListener(clickListener);
            textView2.setOnClickListener(clickListener);
            textView3.setOnClickListener(clickListener);
            textView4.setOnClickListener(clickListener);
            textView5.setOnClickListener(clickListener);
            return view;
        });
    }

    /**
     * 输入密码
     */
    private void showInputPwdDialog(final int position) {
        CommanDialog.showInputDialog(getContext(), getString(R.string.change_pwd), "", getString(R.string.edit_new_pwd), 15, getChildFragmentManager(), 1, false, new DialogInputInface() {
            @Override
            public void onclickOk(String str) {
                index_device = position;
                str_newPwd = str;
                setDevicePassword(position, str);
            }

            @Override
            public void onClickCancel() {
            }
        });
    }

    /**
     * Sends the current device password, the EntryPassword form of the new one, and the raw new
     * password twice, with 0 last. This does not reset index_replay, so each 9998 retry keeps
     * counting toward the limit of 3.
     */
    private void setDevicePassword(int position, String str) {
        if (progressDialog != null) {
            progressDialog.show();
        }
        P2PHandler.getInstance().setDevicePassword(list_device.get(position).getContactIds(), list_device.get(position).getStr_devciePwd(), P2PHandler.getInstance().EntryPassword(str), str, str, 0);
    }

    /**
     * Alarm-host long-press menu. Delete and rename are always offered. Share appears unless the
     * share state is "2". Settings and the fifth entry appear only for online hosts, and settings
     * is hidden again for arm-only shares.
     */
    private void showAlarmLongClickDialog(final int rvPosition) {
        DialogUtil fragmentDialogEditWords = new DialogUtil();
        fragmentDialogEditWords.show(getChildFragmentManager(), null);
        fragmentDialogEditWords.setCancelable(true);
        fragmentDialogEditWords.setDialogListener((inflater, container, savedInstanceState) -> {
            View view = inflater.inflate(R.layout.layout_dialog_acc_menu, container, false);
            View.OnClickListener clickListener = view1 -> {
                switch (view1.getId()) {
                    case R.id.tv_dialog_first:
                        delAlarmDevice(rvPosition);
                        break;
                    case R.id.tv_dialog_second:
                        reNameAlarmDevice(list_alarm_dev.get(rvPosition).getDeviceName(), rvPosition);
                        break;
                    case R.id.tv_dialog_third:
                        SmartCenter.getInstance().setIndex(rvPosition);
                        SmartCenter.getInstance().setDev(list_alarm_dev.get(rvPosition));
                        Intent intent = new Intent(getContext(), ShareListActivity.class);
                        startActivity(intent);
                        break;
                    case R.id.tv_dialog_fourth:
                        SmartCenter.getInstance().setIndex(rvPosition);
                        SmartCenter.getInstance().setDev(list_alarm_dev.get(rvPosition));
                        Intent intent2 = new Intent(getContext(), DevSettingActivity.class);
                        startActivity(intent2);
                        break;
                    case R.id.tv_dialog_fifth:
                        // The fifth entry sends remote command "5"; a reply of 0 shows the
                        // close-siren success toast.
                        DirectionRequest.sendRemoteControl(getActivity(), true, list_alarm_dev.get(rvPosition).getDeviceId(),
                                "0", "5", null,
                                response -> {
                                    if (response.body().value == null) return;
                                    // ret starts at 0, so a non-numeric value also counts as
                                    // success and shows the success toast.
                                    int ret = 0;
                                    try {
                                        ret = Integer.parseInt((String) response.body().value);
                                    } catch (Exception e) {
                                    }
                                    if (ret == 0) {
                                        ToastUtils.toastShort(getContext(),getString(R.string.close_siren_success));
                                    } else {
                                        ToastUtils.toastShort(getContext(),getString(R.string.change_fail));
                                    }
                                });
                        break;
                    default:
                        break;
                }
                fragmentDialogEditWords.dismiss();
            };
            TextView tv_dialog_first = view.findViewById(R.id.tv_dialog_first);
            TextView tv_dialog_second = view.findViewById(R.id.tv_dialog_second);
            TextView tv_dialog_third = view.findViewById(R.id.tv_dialog_third);
            TextView tv_dialog_fourth = view.findViewById(R.id.tv_dialog_fourth);
            TextView tv_dialog_fifth = view.findViewById(R.id.tv_dialog_fifth);
            tv_dialog_third.setText(R.string.share);
            tv_dialog_first.setText(R.string.delete_dev);
            if (!list_alarm_dev.get(rvPosition).getShareState().equals("2")) {
                tv_dialog_third.setVisibility(View.VISIBLE);
            }
            if (list_alarm_dev.get(rvPosition).getLineState().equals("1")) {
                tv_dialog_fourth.setVisibility(View.VISIBLE);
                tv_dialog_fifth.setVisibility(View.VISIBLE);
            }
            if (list_alarm_dev.get(rvPosition).getShareRight().equals("1")) {
                tv_dialog_fourth.setVisibility(View.GONE);
            }
            tv_dialog_third.setOnClickListener(clickListener);
            tv_dialog_first.setOnClickListener(clickListener);
            tv_dialog_second.setOnClickListener(clickListener);
            tv_dialog_fifth.setOnClickListener(clickListener);
            tv_dialog_fourth.setOnClickListener(clickListener);
            return view;
        });
    }

    /**
     * GSM long-press menu, working only on local data. Delete removes the database row and the
     * prefs file named by saveFileNameString, then reloads. Rename stores the new nickname and
     * reloads. The third entry reopens GsmLinkConnectActivity in edit mode.
     */
    private void showGsmLongClickDialog(final int i) {
        DialogUtil fragmentDialogEditWords = new DialogUtil();
        fragmentDialogEditWords.show(getChildFragmentManager(), null);
        fragmentDialogEditWords.setCancelable(true);
        fragmentDialogEditWords.setDialogListener((inflater, container, savedInstanceState) -> {
            View view = inflater.inflate(R.layout.layout_dialog_acc_menu, container, false);
            View.OnClickListener clickListener = view1 -> {
                switch (view1.getId()) {
                    case R.id.tv_dialog_first:
                        CommanDialog.showDangerousDialog(getString(R.string.warning), getString(R.string.delete_dev)+gsmDevList.get(i).getNickNameString()+"?", getChildFragmentManager(), new DialogClickface() {
                            @Override
                            public void onclickOk() {
                                GsmDataDBTools.delDeviceInfo(Objects.requireNonNull(getActivity()), gsmDevList.get(i));
                                // The prefs file is located by building the app's shared_prefs
                                // directory path from the package name.
                                SPUtils.deleteFilesByDirectory(new File("/data/data/" + getContext().getPackageName() + "/shared_prefs"), gsmDevList.get(i).saveFileNameString);
                                getGsmDeviceList();
                            }

                            @Override
                            public void onClickCancel() {

                            }
                        });
                        break;
                    case R.id.tv_dialog_second:
                        CommanDialog.showInputDialog(getContext(), getString(R.string.rename), gsmDevList.get(i).getNickNameString(),
                                getString(R.string.please_input_new_name), 30, getChildFragmentManager(), 1, false, new DialogInputInface() {
                                    @Override
                                    public void onclickOk(String str) {
                                        // The nickname is set on the in-memory object first,
                                        // because editDeviceInfo saves that object.
                                        gsmDevList.get(i).setNickNameString(str);
                                        GsmDataDBTools.editDeviceInfo(getActivity(), gsmDevList.get(i));
                                        getGsmDeviceList();
                                    }

                                    @Override
                                    public void onClickCancel() {
                                    }
                                });
                        break;
                    case R.id.tv_dialog_third:
                        MessageCenter.getInstance().setDev(gsmDevList.get(i));
                        Intent intent = new Intent(getContext(), GsmLinkConnectActivity.class);
                        intent.putExtra("isEdit",true);
                        startActivity(intent);
                        break;
                    default:
                        break;
                }
                fragmentDialogEditWords.dismiss();
            };
            TextView tv_dialog_first = view.findViewById(R.id.tv_dialog_first);
            TextView tv_dialog_second = view.findViewById(R.id.tv_dialog_second);
            TextView tv_dialog_third = view.findViewById(R.id.tv_dialog_third);
            tv_dialog_third.setVisibility(View.VISIBLE);
            tv_dialog_first.setOnClickListener(clickListener);
            tv_dialog_second.setOnClickListener(clickListener);
            tv_dialog_third.setOnClickListener(clickListener);
            return view;
        });
    }


    /**
     * Renames an alarm host on the server. Only a statusCode of 200 updates the name locally. The
     * Device object is shared with the full list, so search sees the new name without a reload.
     */
    private void reNameAlarmDevice(String deviceName, int i) {
        CommanDialog.showInputDialog(getContext(), getString(R.string.rename), deviceName, getString(R.string.please_input_new_name), 30, getChildFragmentManager(), 1, false, new DialogInputInface() {
            @Override
            public void onclickOk(String str) {
                Map<String, Object> params = new HashMap<>();
                params.put("deviceID", list_alarm_dev.get(i).getDeviceId());
                params.put("deviceName", str);
                // The request tag passed here is the dialog callback object, not the fragment.
                OkUtil.postRequest(ResouceConstants.setModifyDevName(), this, getContext(), params, new JsonCallback<ResponseBean>(getActivity(), true) {

                    @Override
                    public void onSuccess(Response<ResponseBean> response) {
                        if (response.body().statusCode == 200) {
                            list_alarm_dev.get(i).setDeviceName(str);
                            baseAlarmAdapter.notifyDataSetChanged();
                            ToastUtils.toastShort(getContext(),getString(R.string.set_success));
                        } else {
                            ToastUtils.toastShort(getContext(),  getString(R.string.set_defeat));
                        }
                    }

                });
            }

            @Override
            public void onClickCancel() {
            }
        });
    }


    /**
     * Releases an alarm host after confirmation. On statusCode 200, local linkage records are
     * removed and the row leaves the display list. The full list keeps the row until the next
     * alarm load.
     */
    private void delAlarmDevice(int position) {
        list_alarm_dev.get(position).getShareState().equals("2");
        CommanDialog.showDangerousDialog(getString(R.string.clear_title), getString(R.string.clear_title) + " "
                + list_alarm_dev.get(position).getDeviceName() + "  " + "?", getChildFragmentManager(), new DialogClickface() {
            @Override
            public void onclickOk() {
                Map<String, Object> params = new HashMap<>();
                params.put("deviceID", list_alarm_dev.get(position).getDeviceId());
                OkUtil.postRequest(ResouceConstants.getReleaseConnect(), this, getContext(), params, new JsonCallback<ResponseBean>(getActivity(), true) {

                    @Override
                    public void onSuccess(Response<ResponseBean> response) {
                        if (response.body().statusCode == 200) {
                            if (DataManager.findLinkageByDeviceId(getContext(), list_alarm_dev.get(position).getDeviceId()) != null) {
                                DataManager.deleteLinkageBydevID(getContext(), list_alarm_dev.get(position).getDeviceId());
                            }
                            list_alarm_dev.remove(position);
                            baseAlarmAdapter.notifyDataSetChanged();
                            ToastUtils.toastShort(getActivity(),getString(R.string.set_success));
                        } else {
                            ToastUtils.toastShort(getActivity(),  getString(R.string.set_defeat));
                        }
                    }

                });
            }

            @Override
            public void onClickCancel() {

            }
        });
    }

    /**
     * Gsm
     */
    final void getGsmDeviceList(){
        if(gsmDevList==null)gsmDevList=new ArrayList<>();
        gsmDevList.clear();
        gsmDevList_serve.clear();
        gsmDevList_serve.addAll(GsmDataDBTools.getDeviceListInfo(getActivity()));
        gsmDevList.addAll(gsmDevList_serve);
        if (gsmDevList.size() == 0) {
            tv_gsm_title.setVisibility(View.GONE);
        } else {
            tv_gsm_title.setVisibility(View.VISIBLE);
        }
        Log.e("getGsmDeviceList: ", gsmDevList.toString());
        SPUtils.getInstance().put("ListGsm",gsmDevList.size());
        baseGsmAdapter.notifyDataSetChanged();
    }

    private void hideRefresh() {
        // Stops the spinner only when neither load is running. For example, if the alarm reply
        // arrives while the camera status broadcast is pending, the spinner keeps turning.
        if (!(isRefreshMore | isDevRefreshMore)) {
            if (refresh != null) {
                refresh.setRefreshing(false);
            }
        }
    }
    /**
     * Request code for the QR scanner; onActivityResult does not compare request codes.
     */
    private static final int QRcodeRequestCode =2;
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULTCODE_DELLINK) {
            getAlarmDeviceList(false);
        }
        if(resultCode == 1005){
            getGsmDeviceList();
        }
    }
}
