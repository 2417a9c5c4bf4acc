/*
 * Holds process-wide static call, playback and alarm state for the P2P layer and turns callbacks
 * forwarded by P2PListener into app-level actions. The reject, accept, ready and alarm handlers
 * are synchronized on the class. They update the static fields, stop the ringtone and vibration
 * when a call ends or connects, and post an RxBus event or a system broadcast for the UI. The
 * plain getters and setters read and write the same fields without synchronization. The alarm path
 * decodes the option bits and sensor type, stores an AlarmRecord, and may open
 * AlarmWithPictrueActivity.
 */
package com.cydavex.ipc.sdk;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.hwangjr.rxbus.RxBus;
import com.p2p.core.utils.MyUtils;
import com.cydavex.ipc.device.alarm.AlarmWithPictrueActivity;
import com.cydavex.utils.AlarmSmartConstants;
import com.cydavex.utils.MusicManger;
import com.cydavex.utils.Utils;
import com.cydavex.utils.data.AlarmRecord;
import com.cydavex.utils.data.DataManager;
import com.cydavex.utils.ipcentity.RejectInfo;
import com.cydavex.utils.widget.data.NpcCommon;
import com.cydavex.wifi.base.MyApp;

/**
 * All members are static, so every caller shares one set of state; an instance exists only to hand
 * its Context to the shared mContext field.
 */
public class P2PConnect {

    /**
     * State codes kept in current_state; setCurrent_state logs a name for 0, 1 and 2 but not for
     * 4.
     */
    public static final int P2P_STATE_ALARM = 4;
    public static final int P2P_STATE_CALLING = 1;
    public static final int P2P_STATE_NONE = 0;
    public static final int P2P_STATE_READY = 2;
    static String TAG = "p2p";
    static Context mContext;
    private static boolean isAlarm;
    private static boolean isAlarming;
    private static boolean isPlayBack;
    private static boolean isPlaying;
    private static int currentDeviceType;
    /**
     * Starts at P2P_STATE_NONE (0) as the int default; vConnectReady moves it to READY and vReject
     * moves it back to NONE.
     */
    private static int current_state;
    // 当前请求id
    private static String current_call_id = "0";
    /**
     * The default of 5 matches the value vReject restores and the fallback vRetPlaySize uses for
     * widths it does not list.
     */
    private static int mode = 5;
    /**
     * Channel count, reset to 1 by vReject and replaced by vRetPlayNumber.
     */
    private static int number = 1;
    private static String doorbellId = "";

    public P2PConnect(Context context) {
        // Writes the static field through the instance, so the most recently constructed
        // P2PConnect decides the shared Context.
        this.mContext = context;
    }

    /**
     * 获取门铃
     */
    public static String getDoorbellId() {
        return doorbellId;
    }

    public static void setDoorbellId(String doorbellId) {
        P2PConnect.doorbellId = doorbellId;

    }

    public static void setDoorbell(boolean isDoorbell) {
    }

    public static void setMonitorId(String monitid) {
        Log.e("setMonitorId", monitid);
    }

    /**
     * 当前状态
     */
    public static int getCurrent_state() {
        return current_state;
    }

    public static void setCurrent_state(int current_state) {
        P2PConnect.current_state = current_state;
        // Only the log line depends on the state; the field is already written above, so a value
        // such as P2P_STATE_ALARM is stored with no log line.
        switch (current_state) {
            case P2P_STATE_NONE: {
                Log.e(TAG, "P2P_STATE_NONE");
                break;
            }
            case P2P_STATE_CALLING: {
                Log.e(TAG, "P2P_STATE_CALLING");
                break;
            }
            case P2P_STATE_READY: {
                Log.e(TAG, "P2P_STATE_READY");
                break;
            }
        }

    }

    /***
     * 当前画面分辨率
     */
    public static int getMode() {
        return mode;
    }

    public static void setMode(int mode) {
        P2PConnect.mode = mode;
    }

    /**
     * 当前播放路数
     */
    public static int getNumber() {
        return number;
    }

    public static void setNumber(int number) {
        P2PConnect.number = number;
    }

    public static String getCurrent_call_id() {
        return current_call_id;
    }


    /**
     * Set only when P2PListener.vCalling gets isIncoming false; otherwise it keeps its last value,
     * starting at "0".
     */
    public static void setCurrent_call_id(String currentId) {
        current_call_id = currentId;
    }

    public static void setCurrentDeviceType(int currentDeviceType) {
        P2PConnect.currentDeviceType = currentDeviceType;
    }

    /**
     * 当前设备类型
     */
    public static int getCurrentDeviceType() {
        return currentDeviceType;
    }


    /**
     * 是否正在播放
     */
    public static boolean isPlaying() {

        return isPlaying;
    }


    public static void setPlaying(boolean playing) {
        isPlaying = playing;
    }

    /**
     * 是否正在警报
     */

    public static void setAlarm(boolean alarm) {
        isAlarm = alarm;
    }

    /**
     * 是否正在回放
     */
    public static boolean isPlayBack() {
        return isPlayBack;
    }

    public static void setPlayBack(boolean playBack) {
        isPlayBack = playBack;
    }

    /**
     * 呼叫状态，记录当前设备类型
     */
    public static synchronized void vCalling(boolean isIncoming, int devicetype) {
        // Logs whatever id an earlier setCurrent_call_id stored; isIncoming is not read, so both
        // directions only record devicetype.
        Log.e(TAG, "vCalling:" + current_call_id);
        setCurrentDeviceType(devicetype);

    }

    /**
     * 呼叫被拒绝，[errCode] 为拒绝原因码
     */
    public static synchronized void vReject(int errCode, String message) {

        // Any exception ends the method without rethrowing, so if stopping the music or sending
        // the broadcast fails, the reject event below is never posted.
        try {
            // Resets the call to the same defaults as the field initialisers: state NONE, mode 5
            // and one channel.
            setCurrent_state(P2P_STATE_NONE);
            setMode(5);
            number = 1;
            // Stops the ringtone and vibration that P2PListener.vCalling may have started.
            MusicManger.getInstance().stop();
            MusicManger.getInstance().stopVibrate();
            Intent intent = new Intent();
            intent.setAction("com.cydavex.wifi.ACTION_REFRESH_NEARLY_TELL");
            MyApp.app.sendBroadcast(intent);
            /**
             * 被拒绝后发送拒绝事件 errCode
             */
            RejectInfo rejectInfo = new RejectInfo(message, errCode);
            // Subscribers tagged vP2PREJECT receive the code together with the text P2PListener
            // built from it.
            RxBus.get().post("vP2PREJECT", rejectInfo);
        } catch (Exception e) {
        }
    }

    /**
     * 接通状态
     */
    public static synchronized void vAccept(int value1, int value2) {
        Log.e(TAG, "vAccept");
        // Connecting also ends the ringtone and vibration; both values are forwarded unchanged as
        // an int array under vP2PACCEPT.
        MusicManger.getInstance().stop();
        MusicManger.getInstance().stopVibrate();
        RxBus.get().post("vP2PACCEPT", new int[]{value1, value2});
    }

    /**
     * 已经连接
     */
    public static synchronized void vConnectReady() {
        Log.e(TAG, "vConnectReady");
        // Posts vP2PREADY only on the transition into READY, so a repeated ready callback does not
        // notify subscribers twice; the state stays READY until vReject resets it.
        if (getCurrent_state() != P2P_STATE_READY) {
            setCurrent_state(P2P_STATE_READY);
            RxBus.get().post("vP2PREADY", new Integer(1));

        }
    }


    /**
     * 报警结束
     */
    public static synchronized void vEndAllarm() {
        isAlarming = false;
    }

    /**
     * 报警信息
     * option[bit0]==1 支持防区和编号
     * option[bit2]==1 支持删除
     * option[bit3]==1 有抓拍图片（868设备为 bit4）
     */
    public static synchronized void vAllarmingWithPath(String did, int alarmType,
                                                       int option, int group, int item, int imageCount, String alarmId,
                                                       String PicPath, String alarmCapDir, String sensorName, int sensorType) {

        // Returns before any decoding while the monitor flag is set, so no record, broadcast or
        // screen is produced.
        if (AlarmSmartConstants.System_Set.isMonitor) {
            return;
        }

        int battery;
        // 这里判断主类型子类型
        byte[] port = MyUtils.intToByte4(sensorType);

        // sensorType is split into four bytes; the two read at offset 0 give mainType and the two
        // at offset 2 give subType, which choose the option layout below and go to the alarm
        // screen.
        int mainType = MyUtils.bytes2ToInt(port, 0);
        int subType = MyUtils.bytes2ToInt(port, 2);

        boolean isSupportGroupAndItem;
        // Worked example with option 13 (binary 1101): bit0 is 1, so group and item are supported;
        // bit2 is 1, so battery becomes 1; bit3 is 1, so a non-868 device has a picture, while an
        // 868 device reads bit4, which is 0, and has none.
        if ((option & 0x1) == 0x1) {
            isSupportGroupAndItem = true;
        } else {
            isSupportGroupAndItem = false;
        }

        // battery carries only bit2, which the alarm screen receives as isSupportDelete.
        if ((option >> 2 & 0x1) == 0x1) {
            battery = 1;
        } else {
            battery = 0;
        }

        // Groups above 8 become 0, so 9 becomes 0; negative groups pass through unchanged.
        if (group > 8) {
            group = 0;
        }
        // Counts outside 0..100 become 0, so both 150 and -1 end up as 0.
        if (imageCount < 0 || imageCount > 100) {
            imageCount = 0;

        }
        boolean hasPictrue;
        if (Utils.is868Device(mainType, subType)) { //868设备option生成规则不同
            hasPictrue = (((option >> 4) & 0x1) == 0x1);
        } else {
            hasPictrue = (((option >> 3) & 0x1) == 0x1);
        }

        // Type 15 is dropped after decoding, before anything is stored or shown.
        if (alarmType == 15) {
            return;
        }


        //记录报警
        AlarmRecord record = new AlarmRecord();
        // Time of receipt in milliseconds, not a device timestamp; the same string is later passed
        // to the screen as alarmTime.
        record.alarmTime = String.valueOf(System.currentTimeMillis());
        record.deviceId = String.valueOf(did);
        record.alarmType = alarmType;
        record.activeUser = NpcCommon.mThreeNum;
        record.sensorName = sensorName;
        // Group and item are kept only for types 1 and 6 when bit0 is set; otherwise -1 marks them
        // as absent.
        if ((alarmType == 1 || alarmType == 6) && isSupportGroupAndItem) {
            record.group = group;
            record.item = item;
        } else {
            record.group = -1;
            record.item = -1;
        }
        // The record is stored and announced even when a later step returns early, so the record
        // list refreshes even if no screen opens.
        DataManager.insertAlarmRecord(MyApp.mmcontext, record);

        Intent intent = new Intent();
        intent.setAction("com.cydavex.wifi.REFRESH_ALARM_RECORD");
        MyApp.app.sendBroadcast(intent);

        // With no user id set, no alarm screen opens, although the record above is already saved.
        if (NpcCommon.mThreeNum == null || "".equals(NpcCommon.mThreeNum)) {
            return;
        }

        // 正在播放时不打开报警界面
        if (!isPlaying) {

            // A did that is not a number after trimming leaves alarmid at 0; " 123 " gives 123.
            int alarmid = 0;
            try {
                alarmid = Integer.parseInt(did.trim());
            } catch (Exception ignore) {
            }

            Intent intent_foreground = new Intent();
            // FLAG_ACTIVITY_NEW_TASK lets startActivity work from a context that is not an
            // Activity.
            intent_foreground.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent_foreground.setClass(MyApp.mmcontext, AlarmWithPictrueActivity.class);
            intent_foreground.putExtra("alarm_id", alarmid);
            intent_foreground.putExtra("alarm_type", alarmType);
            intent_foreground.putExtra("isSupport", isSupportGroupAndItem);
            intent_foreground.putExtra("group", group);
            intent_foreground.putExtra("item", item);
            // The screen gets the raw group and item even when the record stored -1; only
            // isSupport tells it whether they apply.
            intent_foreground.putExtra("isSupportDelete", battery == 1);
            // alarmId is the string P2PListener received as alarm, passed under the key time.
            intent_foreground.putExtra("time", alarmId);
            intent_foreground.putExtra("imageCounts", imageCount);
            intent_foreground.putExtra("picture", PicPath);
            intent_foreground.putExtra("hasPictrue", hasPictrue);
            intent_foreground.putExtra("alarmTime", record.alarmTime);
            intent_foreground.putExtra("sensorName", sensorName);
            intent_foreground.putExtra("mainType", mainType);
            intent_foreground.putExtra("subType", subType);
            MyApp.app.startActivity(intent_foreground);

        }
    }

}
