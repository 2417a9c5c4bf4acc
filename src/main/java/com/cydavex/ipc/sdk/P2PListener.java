/*
 * Implements the IP2P callback interface and turns each callback into P2PConnect calls or RxBus
 * posts. The calling, reject, accept and ready callbacks update P2PConnect. Reject codes are first
 * turned into localized text, and a call with isIncoming false first starts the ringtone and
 * vibration according to the stored preferences. Resolution and channel-count callbacks update
 * P2PConnect's mode and number and post them again, while playback position and status go straight
 * to RxBus. Several callbacks have empty bodies, so those events stop here.
 */
package com.cydavex.ipc.sdk;

import android.util.Log;

import com.hwangjr.rxbus.RxBus;
import com.p2p.core.P2PInterface.IP2P;
import com.cydavex.utils.MusicManger;
import com.cydavex.utils.data.SharedPreferencesManager;
import com.cydavex.wifi.R;
import com.cydavex.wifi.base.MyApp;

public class P2PListener implements IP2P {

    /**
     * 呼叫状态
     */
    @Override
    public void vCalling(boolean isIncoming, String callId, int devicetype) {
        Log.e("vCalling: 执行呼叫", isIncoming + "=" + callId + "=" + devicetype);
        // Only the isIncoming false branch plays sound, vibrates and stores callId; the true
        // branch just records the device type.
        if (isIncoming) {
            P2PConnect.vCalling(true, devicetype);
        } else {
            // Each preference is checked on its own, with value 1 enabling it, so sound and
            // vibration can be on independently; P2PConnect.vReject and vAccept stop both.
            if (SharedPreferencesManager.getInstance().getCMuteState(MyApp.app) == 1)
                MusicManger.getInstance().playCommingMusic();
            if (SharedPreferencesManager.getInstance().getCVibrateState(MyApp.app) == 1)
                MusicManger.getInstance().Vibrate();

            P2PConnect.setCurrent_call_id(callId);
            P2PConnect.vCalling(false, devicetype);
        }
    }

    /**
     * 呼叫被拒绝，[errCode] 转换为对应的提示文字
     */
    @Override
    public void vReject(String callId, int errCode, int arg1, int arg2) {

        Log.e("执行错误码", errCode + "+");
        String reject = "";
        // Codes 0 to 8 and 10 to 15 map to their own strings and 9 gives an empty message; any
        // other code gives the connection-failure text with the number appended, so 21 gives that
        // text followed by (21).
        switch (errCode) {
            case 0:
                reject = MyApp.app.getResources().getString(R.string.reason_code0);
                break;
            case 1:
                reject = MyApp.app.getResources().getString(R.string.reason_code1);
                break;
            case 2:
                reject = MyApp.app.getResources().getString(R.string.reason_code2);
                break;
            case 3:
                reject = MyApp.app.getResources().getString(R.string.reason_code3);
                break;
            case 4:
                reject = MyApp.app.getResources().getString(R.string.reason_code4);
                break;
            case 5:
                reject = MyApp.app.getResources().getString(R.string.reason_code5);
                break;
            case 6:
                reject = MyApp.app.getResources().getString(R.string.reason_code6);
                break;
            case 7:
                reject = MyApp.app.getResources().getString(R.string.reason_code7);
                break;
            case 8:
                reject = MyApp.app.getResources().getString(R.string.reason_code8);
                break;
            case 9:
                reject = "";
                break;
            case 10:
                reject = MyApp.app.getResources().getString(R.string.reason_code10);
                break;
            case 11:
                reject = MyApp.app.getResources().getString(R.string.reason_code11);
                break;
            case 12:
                reject = MyApp.app.getResources().getString(R.string.reason_code12);
                break;
            case 13:
                reject = MyApp.app.getResources().getString(R.string.reason_code13);
                break;
            case 14:
                reject = MyApp.app.getResources().getString(R.string.reason_code14);
                break;
            case 15:
                reject = MyApp.app.getResources().getString(R.string.reason_code15);
                break;
            default:
                reject = MyApp.app.getResources().getString(R.string.conn_fail) + "(" + errCode + ")";
                break;

        }

        // callId, arg1 and arg2 are not used; only the code and its text reach P2PConnect.
        P2PConnect.vReject(errCode, reject);
    }

    /**
     * 接通状态
     */
    @Override
    public void vAccept(int value1, int value2) {
        Log.e("执行成功第一步","款"+value1+"高"+value2);
        // Both values pass unchanged to P2PConnect, which posts them as an int array.
        P2PConnect.vAccept(value1, value2);

    }

    /**
     * 已经连接
     */
    @Override
    public void vConnectReady() {
        Log.e("执行成功代码第2步","vConnectReady");
        P2PConnect.vConnectReady();
    }

    @Override
    public void vRecvAudioVideoData(byte[] data, int type, int len, long value1, byte[] data2, int len2, long value2) {

    }

    @Override
    public void vGXNotifyFlag(int value1) {

    }

    @Override
    public void vRetNewSystemMessage(int value1, int value2) {
    }


    /****************playback***************************/
    @Override
    public void vRetPlayBackPos(int time, int sum) {
        // Posted as an int array, so subscribers read time at index 0 and sum at index 1.
        RxBus.get().post("PLAYBACK_CHANGE_SEEK", new int[]{time, sum});

    }

    @Override
    public void vRetPlayBackStatus(int time) {
        // Boxed as an Integer for subscribers of PLAYBACK_CHANGE_STATE.
        RxBus.get().post("PLAYBACK_CHANGE_STATE", new Integer(time));

    }

    @Override
    public void vRetRTSPNotify(int value1, String value2) {

    }

    /****************playback***************************/

    @Override
    public void vRetUserData(byte bData, byte bType, int[] iValue) {

    }

    @Override
    public void vChangeVideoMask(int value1) {

    }

    /**
     * 报警信息
     */
    @Override
    public void vAllarming(String strDid, int alarmType, boolean level, int cx, int cy, boolean elimitClick) {
    }

    /**
     * 返回分辨率
     */
    @Override
    public void vRetPlaySize(int width, int height, boolean hasAudio) {
        Integer mode =0;
        // Only the width decides the mode: 1280 or 1920 gives 7, 640 gives 5, 320 gives 6, and any
        // other width, such as 800, falls back to 5; height and hasAudio are ignored.
        if (width==1280||width==1920) {
            P2PConnect.setMode(7);
            mode = 7;
        }else if (width==640) {
            P2PConnect.setMode(5);
            mode = 5;
        }else if (width==320) {
            P2PConnect.setMode(6);
            mode = 6;
        }else{
            P2PConnect.setMode(5);
            mode = 5;
        }
        // Posts the same value just stored in P2PConnect, so subscribers and getMode agree.
        RxBus.get().post("vRetPlaySize", mode);
    }

    /**
     * 返回路数
     */
    @Override
    public void vRetPlayNumber(int number,int[]status) {
        // status is not used; only the count is stored and posted.
        P2PConnect.setNumber(number);
        RxBus.get().post("vRetPlayNumber", new Integer(number));
    }

    /**
     * 报警信息
     */
    @Override
    public void vAllarmingWitghTime(String did, int alarmType, int option,
                                    int group, int item, int alarmnumber,
                                    String picPath, String alarmPath, String alarm,String sensorName,int sensorType) {
        Log.e("设备option","SS"+option);
        Log.e("设备id","SS"+did);
        Log.e("设备imagePath","SS"+picPath);
        Log.e("设备alarmCapDir","SS"+alarmPath);
        Log.e("报警类型","SS"+alarmType);
        // Arguments are reordered on the way: alarmnumber becomes imageCount, alarm becomes
        // alarmId (later the screen's time extra), picPath becomes PicPath and alarmPath becomes
        // alarmCapDir.
        P2PConnect.vAllarmingWithPath(did, alarmType, option,
                group, item, alarmnumber, alarm, picPath, alarmPath,sensorName,sensorType);
    }

    @Override
    public void vRetPostFromeNative(int what, int arg1, int arg2, int arg3, String time) {
        Log.e("执行成功监控第3步","what"+what);
        Log.e("vRetPost: arg1",arg2+"+");
        Log.e("vRetPost: arg2",arg3+"+");
        Log.e("vRetPost: msgStr",time+"+");
        // Only what is posted; arg1 is dropped, and arg2, arg3 and time reach only the log.
        RxBus.get().post("vRetPostFromeNative", new Integer(what));
    }

}
