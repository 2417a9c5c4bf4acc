/*
 * Full-screen alarm alert for one camera device. It reads the alarm details from the intent, finds
 * the matching device in the saved list and asks P2PHandler for the alarm snapshot, whose result
 * comes back through the bus callback vRetGetAllarmImage. onCreate runs the permission request,
 * then getLastClassIntent, then initUI, so the intent fields are filled before any path or device
 * lookup uses them. While resumed, the screen plays the alarm sound and may vibrate; onPause stops
 * the sound and cancels the fetch, and onStop ends the vibration loop and the alarm. Its buttons
 * silence the device buzzer, open live view for the device or close the screen.
 */
package com.cydavex.ipc.device.alarm;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.p2p.core.P2PHandler;
import com.cydavex.ipc.device.player.MonitoerActivity;
import com.cydavex.ipc.sdk.P2PConnect;
import com.cydavex.jpush.MessageActivity;
import com.cydavex.utils.IpcCenter;
import com.cydavex.utils.MusicManger;
import com.cydavex.utils.SPUtils;
import com.cydavex.utils.SpList;
import com.cydavex.utils.ToastUtils;
import com.cydavex.utils.Utils;
import com.cydavex.utils.data.AlarmRecord;
import com.cydavex.utils.data.DataManager;
import com.cydavex.utils.data.SharedPreferencesManager;
import com.cydavex.utils.ipcentity.AlarmImageInfo;
import com.cydavex.utils.ipcentity.FriendStateInfo;
import com.cydavex.utils.widget.DialogUtil;
import com.cydavex.utils.widget.data.NpcCommon;
import com.cydavex.wifi.R;
import com.cydavex.wifi.base.BaseIpcActivity;
import com.cydavex.wifi.base.MyApp;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AlarmWithPictrueActivity extends BaseIpcActivity {

    /**
     * Request code sent with the storage permission request.
     */
    public final static int CAMERA_PERMISSION = 888;

    @BindView(R.id.tv_device_alarm_title)
    TextView tvDeviceAlarmTitle;
    @BindView(R.id.iv_device_alarm_image)
    ImageView ivDeviceAlarmImage;
    @BindView(R.id.tv_device_alarm_type)
    TextView tvDeviceAlarmType;
    @BindView(R.id.iv_device_alarm_picture)
    ImageView ivDeviceAlarmPicture;
    @BindView(R.id.tv_device_alarm_closebuzzer)
    TextView tvDeviceAlarmClosebuzzer;
    @BindView(R.id.tv_device_alarm_watchnow)
    TextView tvDeviceAlarmWatchnow;
    @BindView(R.id.tv_device_alarm_close)
    TextView tvDeviceAlarmClose;


    /**
     * Together with imageCounts, decides whether a failed snapshot fetch is sent again.
     */
    private boolean hasPictrue = false;
    private String ImagePath = "";
    private String time = "";
    int alarm_id, alarm_type, imageCounts, group, item;
    String alarmTime = "", sensorName = "", customMsg = "";

    String str_permission;
    /**
     * str_pwd is the stored device key; str_jiemiPwd is the password derived from it in initUI and
     * used for both the snapshot request and the buzzer command.
     */
    String str_pwd, str_jiemiPwd, device_name;
    /**
     * Account id with bit 31 and all higher bits forced on, set in initUI.
     */
    long userId;
    FriendStateInfo stateInfo;
    List<FriendStateInfo> devices_exits = new ArrayList<>();
    int mainType;
    int subType;
    /**
     * Remote snapshot path on the device and the local file it is saved to, both built by
     * getImagePath.
     */
    private String paths = null;
    private String LocalPaths = null;
    /**
     * Local folder for this device's alarm images, set by creatFile.
     */
    private String Image = "";
    boolean isAlarm, isSupport;
    private int currentImage = 0;
    private boolean isRegFilter = false;
    private String[] needPermissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alarm_with_pictrue);
        ButterKnife.bind(this);
        requertallPermission();
        getLastClassIntent();
        initUI();
    }


    //获取报警推图回调
    @Subscribe(tags = {@Tag("EVENT_RET_ALARMIMAGE")})
    public void vRetGetAllarmImage(AlarmImageInfo alarmImageInfo) {
        Log.e("++++++++++++++ceshi", alarmImageInfo.toString());
        // Error code 0 means the fetch finished: show the path the callback reports, or the local
        // file when that path is empty, then point the stored alarm record at the local file.
        if (alarmImageInfo.getErrorCode() == 0) {
            if (alarmImageInfo != null && !TextUtils.isEmpty(alarmImageInfo.getPath())) {
                Glide.with(mContext)
                        .load(alarmImageInfo.getPath())//拿到图片路径
                        .into(ivDeviceAlarmPicture);
            } else {//从本地加载
                Glide.with(mContext)
                        .load(LocalPaths)
                        .into(ivDeviceAlarmPicture);
            }

            //根据时间查出记录，更新本地数据库中的图片路径
            AlarmRecord findAlseeByDeviceIdAnd = DataManager.findAlarmRecordByDeviceIdAndTime(mContext,
                    NpcCommon.mThreeNum, String.valueOf(alarm_id), alarmTime);

            // Records are matched by current account, device id and the alarm time from the
            // intent; with no match nothing is updated and no refresh broadcast is sent.
            if (findAlseeByDeviceIdAnd != null) {
                findAlseeByDeviceIdAnd.alarmPictruePath = LocalPaths;
                DataManager.updateAlarmRecord(mContext, findAlseeByDeviceIdAnd);

                //发广播刷新告警消息
                Intent intent = new Intent();
                intent.setAction("com.cydavex.wifi.REFRESH_ALARM_MESSAGE");
                sendBroadcast(intent);
            }
        } else {
            // On an error the identical request is sent again when the alarm says a picture
            // exists, and each further failure returns here and triggers another attempt;
            // otherwise a toast shows the error code.
            if (hasPictrue && imageCounts > 0) {
                P2PHandler.getInstance().GetAllarmImage(String.valueOf(alarm_id), str_jiemiPwd, paths, LocalPaths);
            } else
                ToastUtils.toastShort(AlarmWithPictrueActivity.this, getString(R.string.error) + "(" + alarmImageInfo.getErrorCode() + ")");
        }

    }


    private void initUI() {

        // Only type 2 replaces the type label; every other type keeps the layout's text.
        if (alarm_type == 2) {
            tvDeviceAlarmType.setText(getString(R.string.move_sense) + getString(R.string.alarm));
        }

        // Order matters: getImagePath reads the folder that creatFile stores in Image.
        creatFile();
        getImagePath();

        String account = SPUtils.getInstance().getString("UserId");
        // For example, account "5" gives 5 | 0xffffffff80000000 = -2147483643; a missing or
        // non-numeric account throws inside the try and falls back to the mask alone, -2147483648.
        try {
            long parseLong = Long.parseLong(account.trim());
            userId = parseLong | 0xffffffff80000000L;
        } catch (Exception e) {
            userId = 0xffffffff80000000L;
        }
        // The saved device list is keyed by account. Only the first entry whose contact id parses
        // to alarm_id is used; without a match stateInfo stays null and no snapshot is requested.
        devices_exits = SpList.getList(mContext, "Device_List" + account);
        if (devices_exits != null) {
            for (int i = 0; i < devices_exits.size(); i++) {
                if (alarm_id == Integer.parseInt(devices_exits.get(i).getContactIds())) {

                    stateInfo = devices_exits.get(i);
                    str_pwd = devices_exits.get(i).getSecretKey();
                    // The stored key is decrypted using the derived user id as text, then
                    // EntryPassword turns the result into the password sent to the device.
                    String jiemiPwd = P2PHandler.getInstance().HTTPDecrypt(userId + "", str_pwd, 128);
                    device_name = devices_exits.get(i).getRemarkName();
                    str_permission = devices_exits.get(i).getPermission();
                    tvDeviceAlarmTitle.setText(devices_exits.get(i).getRemarkName());
                    str_jiemiPwd = P2PHandler.getInstance().EntryPassword(jiemiPwd);
                    Log.e("TAG", "设备ID"+alarm_id+"摄像头地址"+paths+"本地地址"+LocalPaths);
                    P2PHandler.getInstance().GetAllarmImage(String.valueOf(alarm_id), str_jiemiPwd, paths, LocalPaths);

                    break;
                }
            }
        }
        // The cast requires the alarm icon's background in the layout to be an AnimationDrawable.
        AnimationDrawable animationDrawable = (AnimationDrawable) ivDeviceAlarmImage.getBackground();
        animationDrawable.start();
    }

    private void getLastClassIntent() {
        Intent lastIntent = getIntent();
        // Missing extras default to 0 or false, subType to -1, and string extras to null.
        alarm_id = lastIntent.getIntExtra("alarm_id", 0);
        alarm_type = lastIntent.getIntExtra("alarm_type", 0);
        isSupport = lastIntent.getBooleanExtra("isSupport", false);
        group = lastIntent.getIntExtra("group", 0);
        item = lastIntent.getIntExtra("item", 0);
        lastIntent.getBooleanExtra("isSupportDelete", false);
        imageCounts = lastIntent.getIntExtra("imageCounts", 0);
        ImagePath = lastIntent.getStringExtra("picture");
        time = lastIntent.getStringExtra("time");
        hasPictrue = lastIntent.getBooleanExtra("hasPictrue", false);
        alarmTime = lastIntent.getStringExtra("alarmTime");
        sensorName = lastIntent.getStringExtra("sensorName");
        mainType = lastIntent.getIntExtra("mainType", 0);
        subType = lastIntent.getIntExtra("subType", -1);
        customMsg = lastIntent.getStringExtra("customMsg");
    }


    @OnClick({R.id.tv_device_alarm_closebuzzer, R.id.tv_device_alarm_watchnow, R.id.tv_device_alarm_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_device_alarm_closebuzzer:
                showWarnDialog();
                break;
            case R.id.tv_device_alarm_watchnow:

                // The device is handed over through IpcCenter before live view starts, and this
                // alert then closes.
                Intent pIntent = new Intent(mContext, MonitoerActivity.class);
                IpcCenter.getInstance().setStateInfo(stateInfo);
                startActivity(pIntent);
                finish();
                break;
            case R.id.tv_device_alarm_close:
                finish();
                break;
        }
    }


    private void showWarnDialog() {
        // The confirmation cannot be dismissed by back or an outside touch, so one of its two
        // buttons must be pressed; both dismiss it, and only OK sends the command.
        DialogUtil dialogUtil = new DialogUtil();
        dialogUtil.show(getSupportFragmentManager(), null);
        dialogUtil.setCancelable(false);
        // The listener builds the dialog's content by inflating the yes/no layout and filling in
        // its texts and click handlers.
        dialogUtil.setDialogListener((layoutInflater, viewGroup, bundle) -> {
            View view = layoutInflater.inflate(R.layout.layout_dialog_yes_or_no, viewGroup, false);
            View.OnClickListener onClickListener = view12 -> {
                switch (view12.getId()) {
                    case R.id.tv_dialog_Yes_Or_No_cancel:
                        break;
                    case R.id.tv_dialog_Yes_Or_No_ok:
                        // Index 2 of the array is left at its default 0.
                        byte[] mContactPassword = new byte[4];
                        mContactPassword[0] = (byte) 0x95;
                        mContactPassword[1] = (byte) 0x34;
                        mContactPassword[3] = (byte) 1;
                        int mpassword = 0;
                        try {
                            // The password text is parsed as a long and narrowed to int, keeping
                            // its low 32 bits; if parsing fails, including a null password when no
                            // device matched, 0 is sent.
                            mpassword = (int) Long.parseLong(str_jiemiPwd);
                        } catch (Exception e) {
                        }
                        P2PHandler.getInstance().setFishEye(alarm_id, mpassword, 128000, mContactPassword, 0);
                        break;
                }
                dialogUtil.dismiss();
            };
            TextView cancalTv = view.findViewById(R.id.tv_dialog_Yes_Or_No_cancel);
            TextView okTv = view.findViewById(R.id.tv_dialog_Yes_Or_No_ok);
            TextView titelTv = view.findViewById(R.id.tv_dialog_Yes_Or_No_Title);
            TextView messageTv = view.findViewById(R.id.tv_dialog_Yes_Or_No_message);
            cancalTv.setText(R.string.cancel);
            okTv.setText(R.string.ok);
            titelTv.setText(R.string.tishi);
            messageTv.setText(R.string.warn_message_close_buzzer);
            cancalTv.setOnClickListener(onClickListener);
            okTv.setOnClickListener(onClickListener);
            return view;
        });
    }


    private void creatFile() {
        // Builds <external storage>/allarmimage/<alarm_id>/ (alarm_id 7 gives .../allarmimage/7/)
        // and creates it, with any missing parents, when absent.
        Image = Environment.getExternalStorageDirectory().getPath() + "/allarmimage/" + String.valueOf(alarm_id) + "/";
        File destDir = new File(Image);
        if (!destDir.exists()) {
            destDir.mkdirs();
        }
    }

    private void getImagePath() {
        // Both paths end in "01.jpg": the remote one extends the picture prefix from the intent,
        // the local one extends the folder plus the alarm time, so time "x" with alarm_id 7 gives
        // .../allarmimage/7/x01.jpg.
        paths = ImagePath + "01.jpg";
        LocalPaths = Image + time + "01.jpg";
    }

    /**
     * 加载音乐，振动器
     */
    public void loadMusicAndVibrate() {
        // isAlarm keeps the vibration loop below running until onStop clears it.
        isAlarm = true;
        boolean currentTime = true;
        // The non-short-circuit & evaluates all three operands; sound plays only when the stored
        // mute state is 1 and MessageActivity allows sound, since currentTime is always true here.
        if (SharedPreferencesManager.getInstance().getAMuteState(MyApp.app) == 1
                & currentTime & MessageActivity.isSiriSound) {
            MusicManger.getInstance().playAlarmMusic(alarm_type);
        }
        if (SharedPreferencesManager.getInstance().getAVibrateState(MyApp.app) == 1
                & currentTime & MessageActivity.isVbrator) {
            // The thread vibrates every 100 ms until isAlarm turns false, then stops the vibrator.
            new Thread() {
                @Override
                public void run() {
                    while (isAlarm) {
                        MusicManger.getInstance().Vibrate();
                        Utils.sleepThread(100);
                    }
                    MusicManger.getInstance().stopVibrate();
                }
            }.start();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Sound and vibration start again each time the screen returns to the foreground.
        loadMusicAndVibrate();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MusicManger.getInstance().stop();
        P2PHandler.getInstance().CancelGetAllarmImage();
    }

    @Override
    public void onStop() {
        super.onStop();
        // The current time is stored as the ignore-alarm time, and clearing isAlarm lets the
        // vibration thread leave its loop within about 100 ms.
        SharedPreferencesManager.getInstance().putIgnoreAlarmTime(mContext, System.currentTimeMillis());
        isAlarm = false;
        P2PConnect.vEndAllarm();
    }


    //申请存储读写权限
    public void requertallPermission() {
        // Runtime checks apply from API 23 onward; whenever a storage permission is not yet
        // granted, the whole set is requested with CAMERA_PERMISSION.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (String needPermission : this.needPermissions) {
                int checkPermission = ContextCompat.checkSelfPermission(this, needPermission);
                if (checkPermission != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, this.needPermissions, CAMERA_PERMISSION);
                }
            }
        }

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length > 0) {
            for (int grantResult : grantResults) {

            }
        }
    }
}
