/*
 * Receives the device setting callbacks of the P2P core's ISetting interface and turns each one
 * into an app-wide event, so screens never talk to the P2P layer directly. Most callbacks post one
 * value or a small info object to RxBus under a fixed string tag. RxBus matches a subscriber by
 * both the tag and the payload type, so every tag and type here must stay in step with its
 * subscribers. A few callbacks send an Android broadcast through the MyApp.app context instead, or
 * as well, with the payload in named extras. The ACK_ callbacks mostly forward a status code,
 * while the vRet callbacks mostly forward the data the device sent back. Many callbacks have empty
 * bodies and drop their event.
 */
package com.cydavex.ipc.sdk;

import android.content.Intent;
import android.util.Log;

import com.hwangjr.rxbus.RxBus;
import com.p2p.core.P2PInterface.ISetting;
import com.cydavex.utils.ipcentity.ACKinfos;
import com.cydavex.utils.ipcentity.AlarmImageInfo;
import com.cydavex.utils.ipcentity.BindAlarmIdInfo;
import com.cydavex.utils.ipcentity.CheckDeviceUpdateInfo;
import com.cydavex.utils.ipcentity.DefenceAreaInfo;
import com.cydavex.utils.ipcentity.DenfenceInfo;
import com.cydavex.utils.ipcentity.DoDeviceUpdateInfo;
import com.cydavex.utils.ipcentity.IPMACInfo;
import com.cydavex.utils.ipcentity.IpcInfoVersion;
import com.cydavex.utils.ipcentity.RecordFileInfo;
import com.cydavex.utils.ipcentity.SDCardInfo;
import com.cydavex.utils.ipcentity.WiFiInfo;
import com.cydavex.wifi.base.MyApp;

import java.util.ArrayList;
import java.util.Arrays;

/** 设置类监听 指令回调 */
public class SettingListener implements ISetting {

    /**
     * Static, so the value given to setMonitorID is shared by every SettingListener instance
     * rather than held per listener.
     */
    private static String MonitorDeviceID = "";

    public static void setMonitorID(String ID) {
        MonitorDeviceID = ID;
    }

    @Override
    public void ACK_vRetSetDeviceTime(int nCmdID, int nResult) {
        // Only the bare result code is posted; nCmdID is dropped, so a subscriber cannot tell
        // which request this acknowledges. The int is autoboxed to Integer, the same payload type
        // that the new Integer(...) and Integer.valueOf calls below produce, so subscribers on any
        // of these tags declare an Integer parameter.
        RxBus.get().post("ACK_DEVICE_SET_DEVICE_SET_TIME", nResult);
    }

    @Override
    public void ACK_vRetGetDeviceTime(int nCmdID, int nResult) {
        // The set and get acknowledgements use different tags, ACK_DEVICE_SET_DEVICE_SET_TIME and
        // ACK_DEVICE_SET_DEVICE_TIME, so a screen that waits on both must subscribe to both
        // strings.
        RxBus.get().post("ACK_DEVICE_SET_DEVICE_TIME", new Integer(nResult));
    }

    @Override
    public void ACK_vRetGetNpcSettings(String contactId, int nCmdID, int nResult) {
        // contactId is not forwarded, so the payload is only the status code, with nothing to say
        // which device answered.
        RxBus.get().post("ACK_vRetGetNpcSettings", nResult);
    }

    /**
     * 从设备或摄像头得到 远程布撤防请求的状态值
     */
    @Override
    public void ACK_vRetSetRemoteDefence(String contactId, int nCmdID, int nResult) {
        // Only the status is posted here; the outcome that names the device is posted separately
        // by vRetSetRemoteDefenceResult under EVENT_RET_SET_REMOTE_DEFENCE.
        RxBus.get().post("ACK_vRetSetRemoteDefence", new Integer(nResult));
    }

    /**
     * 从设备或摄像头得到 远程录像请求的状态值
     */
    @Override
    public void ACK_vRetSetRemoteRecord(int nCmdID, int nResult) {
        RxBus.get().post("ACK_vRetSetRemoteRecord", new Integer(nResult));
    }

    @Override
    public void ACK_vRetSetNpcSettingsVideoFormat(int nCmdID, int nResult) {
        RxBus.get().post("ACK_vRetSetNpcSettingsVideoFormat", nResult);
    }

    @Override
    public void ACK_vRetSetNpcSettingsVideoVolume(int nCmdID, int nResult) {
        RxBus.get().post("ACK_vRetSetNpcSettingsVideoVolume", new Integer(nResult));
    }

    @Override
    public void ACK_vRetSetNpcSettingsBuzzer(int nCmdID, String contactId, int nResult) {
        // The acknowledgement goes out under an EVENT_ACK_ tag. The buzzer value itself uses
        // EVENT_DEVICE_SET_DEVICE_ALARM_BUZZER from vRetGetBuzzerResult and
        // DEVICE_SET_DEVICE_ALARM_SET_BUZZER from vRetSetBuzzerResult, so three distinct strings
        // cover one setting.
        RxBus.get().post("EVENT_ACK_DEVICE_SET_DEVICE_ALARM_BUZZER", nResult);
    }

    @Override
    public void ACK_vRetSetNpcSettingsMotion(int nCmdID, String contactId, int nResult) {
        RxBus.get().post("ACK_vRetSetNpcSettingsMotion", nResult);
    }

    @Override
    public void ACK_vRetSetNpcSettingsRecordType(int nCmdID, int nResult) {
        RxBus.get().post("ACK_vRetSetNpcSettingsRecordType", new Integer(nResult));
    }

    @Override
    public void ACK_vRetSetNpcSettingsRecordTime(int nCmdID, int nResult) {
        RxBus.get().post("ACK_vRetSetNpcSettingsRecordTime", new Integer(nResult));
    }

    @Override
    public void ACK_vRetSetNpcSettingsRecordPlanTime(int nCmdID, int nResult) {
        RxBus.get().post("ACK_vRetSetNpcSettingsRecordPlanTime", new Integer(nResult));
    }

    @Override
    public void ACK_vRetSetNpcSettingsNetType(int nCmdID, int nResult) {
        RxBus.get().post("ACK_vRetSetNpcSettingsNetType", new Integer(nResult));
    }

    @Override
    public void ACK_vRetSetAlarmEmail(int nCmdID, int nResult) {
        // The set and get acknowledgements for the alarm email carry EVENT_ACK_RET_ prefixes,
        // which keeps them apart from the EVENT_RET_SET_ALARM_EMAIL tag posted by
        // vRetAlarmEmailResultWithSMTP.
        RxBus.get().post("EVENT_ACK_RET_SET_ALARM_EMAIL", nResult);
    }

    @Override
    public void ACK_vRetGetAlarmEmail(int nCmdID, String contactId, int nResult) {
        RxBus.get().post("EVENT_ACK_RET_GET_ALARM_EMAIL", nResult);
    }

    @Override
    public void ACK_vRetSetInitPassword(int nCmdID, int nResult) {
        // Posts an ACKinfos instead of a bare Integer, so the command id travels with the result;
        // subscribers on this tag must take ACKinfos, or RxBus will not deliver to them.
        RxBus.get().post("ACK_vRetSetInitPassword", new ACKinfos(nCmdID, nResult, ""));
    }

    @Override
    public void ACK_vRetSetDevicePassword(int nCmdID, int nResult) {
        // Uses an Android broadcast instead of RxBus: receivers register for the action
        // ACK_vRetSetDevicePassword and read the int extra named result. MyApp.app must already be
        // assigned when this callback runs, otherwise the sendBroadcast call throws a
        // NullPointerException.
        Intent intent = new Intent();
        intent.putExtra("result", nResult);
        intent.setAction("ACK_vRetSetDevicePassword");
        MyApp.app.sendBroadcast(intent);
    }

    @Override
    public void ACK_vRetCheckDevicePassword(int nCmdID, int nResult, String strContactPassword) {
        // The only acknowledgement here whose payload includes a string from the device, the
        // contact password, packed into ACKinfos with the command id and result. Its tag is a
        // dotted string unlike the other tags, so subscribers must copy it exactly.
        RxBus.get().post("com.cydavex.wifi.ACK_RET_CHECK_PASSWORD", new ACKinfos(nCmdID, nResult, strContactPassword));
    }

    @Override
    public void ACK_vRetSetWifi(int nCmdID, int nResult) {
        RxBus.get().post("ACK_vRetSetWifi", new Integer(nResult));
    }

    @Override
    public void ACK_vRetGetWifiList(int nCmdID, int nResult) {
        // Integer.valueOf yields the same Integer type as new Integer, so subscribers see no
        // difference between this tag and the others.
        RxBus.get().post("ACK_vRetGetWifiList", Integer.valueOf(nResult));
    }

    @Override
    public void ACK_vRetSetDefenceArea(int nCmdID, int nResult) {
        // These defence area acknowledgements use EVENT_ACK_RET_ tags, while the area data posted
        // by vRetDefenceAreaResult uses EVENT_RET_ tags with a DefenceAreaInfo payload, so an
        // Integer subscriber and an info subscriber never collide.
        RxBus.get().post("EVENT_ACK_RET_SET_DEFENCE_AREA", nResult);
    }

    @Override
    public void ACK_vRetGetDefenceArea(int nCmdID, int nResult) {
        RxBus.get().post("EVENT_ACK_RET_GET_DEFENCE_AREA", nResult);
    }

    @Override
    public void ACK_vRetGetRecordFileList(int nCmdID, int nResult) {
        RxBus.get().post("ACK_vRetGetRecordFileList", new Integer(nResult));
    }

    @Override
    public void ACK_vRetCustomCmd(int nCmdID, int nResult) {
        // The custom command acknowledgement is only written to the log; nothing is posted, so no
        // screen can react to it.
        Log.e("dxsTest", "ACK_vRetCustomCmd:" + nCmdID + "result:" + nResult);
    }

    /**
     * 获取设备版本请求的状态值
     */
    @Override
    public void ACK_vRetGetDeviceVersion(int nCmdID, int nResult, int nResult2) {
        // Only the first result is posted; nResult2 is not forwarded.
        RxBus.get().post("ACK_vRetGetDeviceVersion", new Integer(nResult));
    }

    @Override
    public void ACK_vRetCheckDeviceUpdate(int nCmdID, int nResult) {
        RxBus.get().post("ACK_vRetCheckDeviceUpdate", new Integer(nResult));
    }

    @Override
    public void ACK_vRetDoDeviceUpdate(int nCmdID, int nResult) {
        RxBus.get().post("ACK_vRetDoDeviceUpdate", new Integer(nResult));
    }

    /**
     * 取消当前的升级
     */
    @Override
    public void ACK_vRetCancelDeviceUpdate(int nCmdID, int nResult) {
        RxBus.get().post("ACK_vRetCancelDeviceUpdate", new Integer(nResult));
    }

    /**
     * 设置视频翻转
     */
    @Override
    public void ACK_vRetSetImageReverse(int nCmdID, int nResult) {
        RxBus.get().post("ACK_vRetSetImageReverse", new Integer(nResult));
    }

    @Override
    public void ACK_VRetSetVisitorDevicePassword(int nCmdID, int nResult) {
        // Like the init password acknowledgement, this one posts an ACKinfos so the command id
        // goes along with the result.
        RxBus.get().post("ACK_VRetSetVisitorDevicePassword", new ACKinfos(nCmdID, nResult, ""));
    }

    /**
     * 设置时区 回调
     */
    @Override
    public void ACK_vRetSetTimeZone(int nCmdID, int nResult) {
        // The timezone acknowledgement has its own ACK_ tag, apart from
        // DEVICE_SET_DEVICE_SET_TIMEZONE, which vRetSetTimeZone uses for the device's reply.
        RxBus.get().post("ACK_DEVICE_SET_DEVICE_SET_TIMEZONE", new Integer(nResult));
    }

    /**
     * 得到SD卡信息 回调
     */
    @Override
    public void ACK_vRetGetSDCard(int nCmdID, int nResult) {
        // Logs the status before posting it, so the request status for an SD card query appears in
        // the log even when no screen is subscribed.
        Log.e("ACK_vRetGetSDCard: ", "请求状态" + nResult);
        RxBus.get().post("ACK_vRetGetSDCard", new Integer(nResult));
    }

    /**
     * 格式化SD卡 回调
     */
    @Override
    public void ACK_vRetSdFormat(int nCmdID, int nResult) {
        RxBus.get().post("ACK_vRetSdFormat", new Integer(nResult));
    }

    /**
     * 灵敏度设置
     */
    @Override
    public void ACK_vRetSetNpcSettingsMotionSens(int nCmdID, String contactId, int nResult) {
        // contactId is dropped here as well, so the payload is only the int status, boxed to
        // Integer.
        RxBus.get().post("ACK_vRetSetNpcSettingsMotionSens", nResult);
    }

    @Override
    public void ACK_vRetGetVideoQuality(int nCmdID, int nResult) {
        // Video quality get and set acknowledgements use separate tags; the data itself arrives
        // through vRetVideoQuality as an IPMACInfo.
        RxBus.get().post("ACK_vRetGetVideoQuality", new Integer(nResult));
    }

    @Override
    public void ACK_vRetSetVideoQuality(int nCmdID, int nResult) {
        RxBus.get().post("ACK_vRetSetVideoQuality", new Integer(nResult));
    }


    @Override
    public void vRetGetRemoteDefenceResult(String contactId, int result) {
        // Wraps the device id with the result, so subscribers learn which device replied. Most
        // other get callbacks post only bare values.
        DenfenceInfo info = new DenfenceInfo(contactId, result);

        RxBus.get().post("EVENT_RET_GET_REMOTE_DEFENCE", info);
    }

    @Override
    public void vRetGetRemoteRecordResult(int result, int status) {
        // Only status is posted; the result argument is not forwarded.
        RxBus.get().post("vRetGetRemoteRecordResult", new Integer(status));
    }

    @Override
    public void vRetGetBuzzerResult(final int nResult) {
        RxBus.get().post("EVENT_DEVICE_SET_DEVICE_ALARM_BUZZER", nResult);
    }

    @Override
    public void vRetGetMotionResult(int nMon, int nResult) {
        // nMon is dropped and only the result is posted, boxed to Integer.
        RxBus.get().post("EVENT_RET_GET_MOTION", new Integer(nResult));
    }

    @Override
    public void vRetGetVideoFormatResult(int nResult) {
        RxBus.get().post("vRetGetVideoFormatResult", nResult);
    }

    @Override
    public void vRetGetRecordTypeResult(int nResult) {
        RxBus.get().post("vRetGetRecordTypeResult", new Integer(nResult));
    }

    @Override
    public void vRetGetRecordTimeResult(int nResult) {
        RxBus.get().post("vRetGetRecordTimeResult", new Integer(nResult));
    }

    @Override
    public void vRetGetNetTypeResult(int nResult) {
        RxBus.get().post("vRetGetNetTypeResult", new Integer(nResult));
    }


    @Override
    public void vRetGetVideoVolumeResult(int nResult) {
        RxBus.get().post("vRetGetVideoVolumeResult", new Integer(nResult));
    }

    @Override
    public void vRetGetRecordPlanTimeResult(String planTime) {
        // The plan time arrives and is posted as a String, while vRetSetRecordPlanTimeResult posts
        // an int, so subscribers on the two tags need different parameter types.
        RxBus.get().post("vRetGetRecordPlanTimeResult", planTime);
    }

    @Override
    public void vRetGetImageReverseResult(int nResult) {
        RxBus.get().post("vRetGetImageReverseResult", new Integer(nResult));
    }

    @Override
    public void vRetGetTimeZone(int timeZone) {
        Log.e("vRetGetTimeZone: ", "" + timeZone);
        // Posts under DEVICE_SET_DEVICE_TIMEZONE; the reply to a set request goes to
        // DEVICE_SET_DEVICE_SET_TIMEZONE from vRetSetTimeZone.
        RxBus.get().post("DEVICE_SET_DEVICE_TIMEZONE", new Integer(timeZone));
    }

    @Override
    public void vRetSetRemoteDefenceResult(String contactId, int nResult) {

        Log.e("执行布撤防返回+++++++++",""+nResult);

        // Publishes the same outcome twice. First it sends a broadcast with the action
        // EVENT_RET_SET_REMOTE_DEFENCE and an int extra named result. Then it posts to RxBus under
        // the same string with a DenfenceInfo that also carries the device id. Removing either
        // step leaves the listeners on that channel without an update.
        Intent intent = new Intent();
        intent.setAction("EVENT_RET_SET_REMOTE_DEFENCE");
        intent.putExtra("result", nResult);
        MyApp.app.sendBroadcast(intent);

        DenfenceInfo info = new DenfenceInfo(contactId, nResult);

        RxBus.get().post("EVENT_RET_SET_REMOTE_DEFENCE", info);
    }

    @Override
    public void vRetSetRemoteRecordResult(int nResult) {
        RxBus.get().post("vRetSetRemoteRecordResult", new Integer(nResult));
    }

    @Override
    public void vRetSetBuzzerResult(int nResult) {
        // The buzzer set reply uses DEVICE_SET_DEVICE_ALARM_SET_BUZZER, which is distinct from the
        // get reply's EVENT_DEVICE_SET_DEVICE_ALARM_BUZZER.
        RxBus.get().post("DEVICE_SET_DEVICE_ALARM_SET_BUZZER", nResult);
    }

    @Override
    public void vRetSetMotionResult(int nMon, int nResult) {
        // nMon is dropped as in vRetGetMotionResult; only the result reaches the
        // vRetSetMotionResult tag.
        RxBus.get().post("vRetSetMotionResult", new Integer(nResult));
    }

    @Override
    public void vRetSetVideoFormatResult(int nResult) {
        RxBus.get().post("vRetSetVideoFormatResult", new Integer(nResult));
    }

    @Override
    public void vRetSetRecordTypeResult(int nResult) {
        RxBus.get().post("vRetSetRecordTypeResult", new Integer(nResult));
    }

    @Override
    public void vRetSetRecordTimeResult(int nResult) {
        RxBus.get().post("vRetSetRecordTimeResult", new Integer(nResult));
    }

    @Override
    public void vRetSetNetTypeResult(int nResult) {
        RxBus.get().post("vRetSetNetTypeResult", new Integer(nResult));
    }

    @Override
    public void vRetSetVolumeResult(int nResult) {
        RxBus.get().post("vRetSetVolumeResult", new Integer(nResult));
    }

    @Override
    public void vRetSetRecordPlanTimeResult(int planTime) {
        // The int is autoboxed, so subscribers on this tag take Integer, unlike the String payload
        // of vRetGetRecordPlanTimeResult.
        RxBus.get().post("vRetSetRecordPlanTimeResult", planTime);
    }

    @Override
    public void vRetSetDeviceTimeResult(int deviceTime) {
        Log.e("vRetSetDeviceTimeResult", deviceTime + "  ");
        // The reply to a set request is posted as an Integer under DEVICE_SET_DEVICE_SET_TIME; the
        // get reply below posts a String under DEVICE_SET_DEVICE_TIME.
        RxBus.get().post("DEVICE_SET_DEVICE_SET_TIME", new Integer(deviceTime));
    }

    @Override
    public void vRetGetDeviceTimeResult(String nTime) {
        RxBus.get().post("DEVICE_SET_DEVICE_TIME", nTime);
    }

    @Override
    public void vRetAlarmEmailResult(int nResult, String strEmail) {
        // Only logs that the callback fired; the result and the address are not posted.
        Log.d("zxy", "vRetAlarmEmailResult: ");
    }

    @Override
    public void vRetAlarmEmailResultWithSMTP(int nResult, String strEmail, int nPort, byte Enable, String[] strSMTPServer, byte Language) {
        Log.d("zxy", "vRetAlarmEmailResultWithSMTP: " + nResult + "," + strEmail + "," + nPort + "," + strSMTPServer + "," + Enable + "," + Language);

        // Only nResult is forwarded, boxed, under EVENT_RET_SET_ALARM_EMAIL. The address, port,
        // enable flag, SMTP server list and language are logged and then dropped.
        RxBus.get().post("EVENT_RET_SET_ALARM_EMAIL", new Integer(nResult));
    }

    @Override
    public void vRetWifiResult(int nType, int nCount, int nIndex, int[] Enables, int[] dbm0s, String[] strEssids) {
        // One callback serves both the list query and the set command, and nType picks the tag.
        // For example, nType 1 posts to vRetGetWifiResult, while 0 or any other value posts to
        // vRetSetWifiResult. Both carry the same WiFiInfo, built from the count, the index and the
        // three arrays.
        WiFiInfo info = new WiFiInfo(nCount, nIndex, Enables, dbm0s, strEssids);
        if (nType == 1) {
            RxBus.get().post("vRetGetWifiResult", info);
        } else {
            RxBus.get().post("vRetSetWifiResult", info);
        }
    }

    @Override
    public void vRetDefenceAreaResult(int nType, ArrayList<int[]> group, int nGpioNumber, int nEnableCount) {
        // nType picks the tag as in vRetWifiResult: 1 posts to EVENT_RET_GET_DEFENCE_AREA, and any
        // other value posts to EVENT_RET_SET_DEFENCE_AREA. nType is also stored in the
        // DefenceAreaInfo, so a subscriber can still read it.
        DefenceAreaInfo info = new DefenceAreaInfo(nType, group, nGpioNumber, nEnableCount);
        if (nType == 1) {
            RxBus.get().post("EVENT_RET_GET_DEFENCE_AREA", info);
        } else {
            RxBus.get().post("EVENT_RET_SET_DEFENCE_AREA", info);
        }
    }

    @Override
    public void vRetBindAlarmIdResult(int nType, int nGpioNumber, int nEnableCount, String[] nGpioNumberEnableCount) {
        BindAlarmIdInfo info = new BindAlarmIdInfo(nType, nGpioNumber, nEnableCount, nGpioNumberEnableCount);
        if (nGpioNumber == 1) {
            RxBus.get().post("EVENT_RET_GET_BIND_ALARM_ID", info);
        } else {
            RxBus.get().post("EVENT_RET_SET_BIND_ALARM_ID", info);
        }
    }

    @Override
    public void vRetSetInitPasswordResult(int nResult) {
        // The init password result is posted as an Integer, while its acknowledgement used an
        // ACKinfos, so the two tags need different subscriber types.
        RxBus.get().post("vRetSetInitPasswordResult", new Integer(nResult));
    }

    /**
     * 设置管理密码 回调
     */
    @Override
    public void vRetSetDevicePasswordResult(int nResult) {
        // The reply to a set request for the admin password goes out only as a broadcast, with the
        // action vRetSetDevicePasswordResult and the int extra result. It has no RxBus post, so
        // RxBus subscribers never see it.
        Log.e("设置管理密码", nResult+"++");

        Intent intent = new Intent();
        intent.putExtra("result", nResult);
        intent.setAction("vRetSetDevicePasswordResult");
        MyApp.app.sendBroadcast(intent);
    }

    @Override
    public void vRetGetRecordFiles(String[] strDateTimes, byte MaxList, byte nCurlist) {
        // Bundles the date-time strings with MaxList and nCurlist into one RecordFileInfo, so a
        // subscriber gets one page of the file list and its position in a single event; its
        // toString is logged first.
        RecordFileInfo info = new RecordFileInfo(strDateTimes, MaxList, nCurlist);
        Log.e("vRetGetRecordFiles: ", info.toString());
        RxBus.get().post("vRetGetRecordFiles", info);
    }


    @Override
    public void vRetCustomCmd(int nCmdId, int nResult, byte[] customCmd) {
        // Arrays.toString turns the raw bytes into text, so {1, 2} becomes "[1, 2]" and a null
        // array becomes "null". Subscribers receive this String, not the bytes, and must parse it
        // back if they need values.
        Log.e("dxsTest", "ACK_vRetCustomCmd:" + nCmdId + "cmd:" + Arrays.toString(customCmd));
        String test = Arrays.toString(customCmd);
        RxBus.get().post("EVENT_RET_CUSTOM_CMD", test);
    }

    @Override
    public void vRetGetDeviceVersion(int nCmdID, String sn, int iMain, int iSec, int iDate, int iHardwareVersion) {
        // Only the serial number and the main, secondary and date version numbers go into
        // IpcInfoVersion; nCmdID and iHardwareVersion are not carried.
        IpcInfoVersion info = new IpcInfoVersion(sn, iMain, iSec, iDate);
        RxBus.get().post("DEVICE_SET_DEVICE_INFORMATION", info);
    }

    @Override
    public void vRetCheckDeviceUpdate(String deviceID, int result, String version, String updaetUrl) {
        // The device id, result, version and update URL are passed unchanged into
        // CheckDeviceUpdateInfo, so subscribers get the whole update check in one object.
        CheckDeviceUpdateInfo info = new CheckDeviceUpdateInfo(deviceID, result, version, updaetUrl);
        RxBus.get().post("vRetCheckDeviceUpdate", info);
    }

    @Override
    public void vRetDoDeviceUpdate(String deviceID, int result, int errStatus) {
        // The error status travels beside the result, so a subscriber can tell a failed update
        // from a successful one using the DoDeviceUpdateInfo alone.
        DoDeviceUpdateInfo info = new DoDeviceUpdateInfo(deviceID, result, errStatus);
        RxBus.get().post("vRetDoDeviceUpdate", info);
    }

    @Override
    public void vRetCancelDeviceUpdate(int result) {
        RxBus.get().post("vRetCancelDeviceUpdate", new Integer(result));
    }

    @Override
    public void vRetSetImageReverse(int result) {
        // Logs the image flip result, then posts it boxed under vRetSetImageReverse; the
        // acknowledgement used ACK_vRetSetImageReverse.
        Log.e("设置图像倒转返回值 ", result+"+");

        RxBus.get().post("vRetSetImageReverse", new Integer(result));
    }

    @Override
    public void vRetSetVisitorDevicePassword(int result) {
        RxBus.get().post("vRetSetVisitorDevicePassword", new Integer(result));
    }

    @Override
    public void vRetSetTimeZone(int result) {
        // This tag is also the one vRetGetTimeZone's counterpart listens for in set flows, and it
        // differs from the acknowledgement tag ACK_DEVICE_SET_DEVICE_SET_TIMEZONE.
        RxBus.get().post("DEVICE_SET_DEVICE_SET_TIMEZONE", new Integer(result));
    }

    @Override
    public void vRetGetSdCard(int total, int free, int recordSecond, int result) {
        Log.e("fanhuide ", "=" + result);

        // Sends the result on two channels. The broadcast carries only the result, under the
        // action vRetGetSdCardPro and the extra key fanhuide. The RxBus post carries the full
        // SDCardInfo with total, free, record seconds and result. Receivers of the broadcast
        // cannot read the capacity figures.
        Intent intent = new Intent();
        intent.setAction("vRetGetSdCardPro");
        intent.putExtra("fanhuide", result);
        MyApp.app.sendBroadcast(intent);

        SDCardInfo info = new SDCardInfo(total, free, recordSecond, result);
        RxBus.get().post("vRetGetSdCard", info);
    }

    @Override
    public void vRetSdFormat(int result) {
        // The format result is posted boxed; its acknowledgement used the separate tag
        // ACK_vRetSdFormat.
        RxBus.get().post("vRetSdFormat", new Integer(result));
    }

    @Override
    public void vRetNPCVistorPwd(int pwd) {
        // The visitor password arrives as an int and is posted boxed as an Integer.
        RxBus.get().post("vRetNPCVistorPwd", new Integer(pwd));
    }

    /**
     * Has no body; ISetting requires every method to be implemented, so offline group messages are
     * received and dropped.
     */
    @Override
    public void vRetOfflineGroupMessage(String contactId, int nDateTime, int nMsgType, byte[] Msg, int nMsgId, int nResult) {

    }

    //接收报警推送图片
    @Override
    public void vRetGetAllarmImage(int nMsgType, String devicdID, int nMsgID) {
        // The message type, device id and message id are wrapped in an AlarmImageInfo, logged and
        // posted, so one subscriber gets everything needed to identify the alarm picture.
        AlarmImageInfo info = new AlarmImageInfo(nMsgType, devicdID, nMsgID);
        Log.e("获取到的图片", "" + info.toString());

        RxBus.get().post("EVENT_RET_ALARMIMAGE", info);
    }

    @Override
    public void vRetGetMotionSensResult(int nResult) {
        // The get and set sensitivity replies use separate tags, and both post the int autoboxed
        // to Integer.
        RxBus.get().post("vRetGetMotionSensResult",nResult);
    }

    @Override
    public void vRetSetMotionSensResult(int nResult) {
        RxBus.get().post("vRetSetMotionSensResult",nResult);
    }

    @Override
    public void vRetVideoQuality(String contactId, byte[] data) {
        // IPMACInfo pairs the contact id with the raw bytes. The same type is posted by
        // vRetGetDeviceIPInfo, and only the tag tells the two apart.
        IPMACInfo info = new IPMACInfo(contactId, data);
        RxBus.get().post("vRetVideoQuality", info);
    }

    @Override
    public void vRetGetIndexFriendStatus(int nCntCount, String[] strDIDs, int[] nContactTypes, int[] nStatus, int[] nDevTypes, int[] nSubTypes, int[] nDefenceAreaState, byte bResult, long[] nLastTime, int[][] nSwitchTypes, int[][] nSwitchStates, int[] nSwitchNum, short[] pcVersion) {
        Log.e("vRetGetI: ints7", nSwitchNum[0]+"+");
        Log.e("riendStatus: short", pcVersion[0]+"+");

        // The device status list goes out only as a broadcast with the action DEVICE_FRIEND_STATE.
        // Receivers read the arrays by the exact extra keys set here, so renaming a key must be
        // matched on the receiving side. nContactTypes, bResult, nLastTime and the switch arrays
        // are not added.
        Intent intent = new Intent();
        intent.setAction("DEVICE_FRIEND_STATE");
        intent.putExtra("count",nCntCount);
        intent.putExtra("contactIds",strDIDs);
        intent.putExtra("status", nStatus);
        intent.putExtra("DefenceState", nDefenceAreaState);
        intent.putExtra("DevTypes",nDevTypes);
        intent.putExtra("SubType", nSubTypes);
        intent.putExtra("p2pLibVersion",pcVersion);
        MyApp.app.sendBroadcast(intent);
    }


    @Override
    public void vRetGetFriendStatus(int nCntCount, String[] strDIDs, int[] nDevTypes, int[] nStatus, boolean bLastLoginRecord) {
        // Only logs this callback; nothing is broadcast or posted.
        Log.e("看这个有没有会烦", "count"+nCntCount+"id"+strDIDs.toString());
    }

    @Override
    public void vRetLoginAnother(int result) {
        // The result is posted boxed under vRetLoginAnother for any subscriber to handle.
        RxBus.get().post("vRetLoginAnother", new Integer(result));
    }

    @Override
    public void vRetGetDeviceIPInfo(String DID, byte[] msg) {
        Log.e("vRetGetDeviceIPInfo: ", "返回IP");
        // Logs the arrival, then wraps the device id and the raw message bytes in an IPMACInfo
        // without decoding them.
        IPMACInfo info = new IPMACInfo(DID, msg);
        RxBus.get().post("vRetGetDeviceIPInfo", info);
    }

    /**
     * This and the following callbacks have empty bodies, so their acknowledgements and results
     * are received and dropped; any screen needing one would get no event.
     */
    @Override
    public void ACK_VRetGetLed(String contactId, int nCmdID, int nResult) {

    }

    @Override
    public void ACK_VRetGetNvrInfo(String contactId, int taskID, int nResult) {

    }

    @Override
    public void ACK_VRetGetNvrIpcList(int taskID, int nResult) {

    }

    @Override
    public void ACK_VRetGetPresetPos(int taskID, int nResult) {

    }

    @Override
    public void ACK_VRetSetKeepClient(String contactId, int taskID, int nResult) {

    }

    @Override
    public void ACK_VRetSetLed(String contactId, int nCmdID, int nResult) {

    }

    @Override
    public void ACK_vResult(String contactId, int nResult) {

    }

    @Override
    public void ACK_vRetClearDefenceAreaState(int taskID, int nResult) {

    }

    @Override
    public void ACK_vRetGetAlarmBindId(int taskID, int nResult) {

    }

    @Override
    public void ACK_vRetGetAlarmCenter(int taskID, int nResult) {

    }

    @Override
    public void ACK_vRetGetApIsWifiSetting(String contactId, int taskID, int nResult) {

    }

    @Override
    public void ACK_vRetGetDefenceStates(String contactId, int taskID, int nResult) {

    }

    @Override
    public void ACK_vRetGetDefenceWorkGroup(int taskID, int nResult) {

    }

    @Override
    public void ACK_vRetGetFTPInfo(int taskID, int nResult) {

    }

    @Override
    public void ACK_vRetGetGarageLight(String contactId, int nResult) {

    }

    @Override
    public void ACK_vRetGetLockInfo(String contactId, int taskID, int nResult) {

    }

    @Override
    public void ACK_vRetGetPIRLight(int taskID, int nResult) {

    }

    @Override
    public void ACK_vRetGetSensorSwitchs(int taskID, int nResult) {

    }

    @Override
    public void ACK_vRetGuardSetting(String contactId, int nResult) {

    }

    @Override
    public void ACK_vRetMessage(int taskID, int nResult) {

    }

    @Override
    public void ACK_vRetSetAlarmBindId(int taskID, String DeviceId, int nResult) {

    }

    @Override
    public void ACK_vRetSetAlarmCenter(int taskID, int nResult) {

    }

    @Override
    public void ACK_vRetSetApStaWifiInfo(String contactId, int taskID, int nResult) {

    }

    @Override
    public void ACK_vRetSetApStart(String contactId, int taskID, int nResult) {

    }

    @Override
    public void ACK_vRetSetAutomaticUpgrade(int taskID, int nResult) {

    }

    @Override
    public void ACK_vRetSetBodyDetection(String contactId, int nResult) {

    }

    @Override
    public void ACK_vRetSetDownloadVideoQuality(String contactId, int nResult) {

    }

    @Override
    public void ACK_vRetSetGPIO(int taskID, int nResult) {

    }

    @Override
    public void ACK_vRetSetGPIO1_0(int taskID, int nResult) {

    }

    @Override
    public void ACK_vRetSetGarageLight(String contactId, int nResult) {

    }

    @Override
    public void ACK_vRetSetGuardPlan(String contactId, int nResult) {

    }

    @Override
    public void ACK_vRetSetInfraredSwitch(int taskID, int nResult) {

    }

    @Override
    public void ACK_vRetSetLEDStatus(String contactId, int taskID, int nResult) {

    }

    @Override
    public void ACK_vRetSetLockInfo(String contactId, int taskID, int nResult) {

    }

    @Override
    public void ACK_vRetSetNightColorSupport(String contactId, int nResult) {

    }

    @Override
    public void ACK_vRetSetObjectTracking(String contactId, int nResult) {

    }

    @Override
    public void ACK_vRetSetPIRLight(int taskID, int nResult) {

    }

    @Override
    public void ACK_vRetSetPreRecord(int taskID, int nResult) {

    }

    @Override
    public void ACK_vRetSetRedBlueAlarmLight(String contactId, int nResult) {

    }

    @Override
    public void ACK_vRetSetSensorSwitchs(int taskID, int nResult) {

    }

    @Override
    public void ACK_vRetSetSpecialAlarmSound(String contactId, int nResult) {

    }

    @Override
    public void ACK_vRetSetUpdateId(String contactId, int taskID, int nResult) {

    }

    @Override
    public void ACK_vRetSetVisitorUnlock(String contactId, int nResult) {

    }

    @Override
    public void ACK_vRetSetWhiteAlarmLight(String contactId, int nResult) {

    }

    @Override
    public void ACK_vRetSetWiredAlarmInput(int taskID, int nResult) {

    }

    @Override
    public void ACK_vRetSetWiredAlarmOut(int taskID, int nResult) {

    }

    @Override
    public void ACK_vRetWarmLightSetting(String contactId, int nResult) {

    }

    @Override
    public void ACK_OpenDoor(int taskID, int nResult) {

    }

    /**
     * Empty like its neighbours; none of its four values reach any subscriber.
     */
    @Override
    public void VRetGetUsb(int taskID, int result,int ddd,int offer) {

    }

    @Override
    public void vACK_RecvSetLAMPStatus(int taskID, int nResult) {

    }

    @Override
    public void vRecvGetLAMPStatus(String contactId, int nResult) {

    }

    @Override
    public void vRecvGetPrepointSurpporte(String contactId, int nResult) {

    }

    @Override
    public void vRecvSetGPIOStatus(String contactId, byte[] status) {

    }

    @Override
    public void vRecvSetLAMPStatus(String contactId, int nResult) {

    }

    @Override
    public void vRetAPModeSurpport(String contactId, int nResult) {

    }

    @Override
    public void vRetAlarmPresetMotorPos(byte[] info) {

    }

    @Override
    public void vRetAuthManageMsgNotify(long time, byte msgType, byte[] msg, int nId) {

    }

    @Override
    public void vRetClearDefenceAreaState(int result) {

    }

    @Override
    public void vRetDefenceAreaName(String contactId, byte[] areaName) {

    }

    @Override
    public void vRetDefenceFrag(String contactId, int value) {

    }

    @Override
    public void vRetDefenceSwitchStatus(int status) {

    }

    @Override
    public void vRetDefenceSwitchStatusResult(byte[] result) {

    }

    @Override
    public void vRetDeleteDeviceAlarmID(String contactId, int taskID, int nMsg) {

    }

    @Override
    public void vRetDeviceLanguege(int deviceType, int value,int deviceversion,int[] DeviceLanguege) {

    }

    @Override
    public void vRetDeviceNotSupport(String contactId) {

    }

    @Override
    public void vRetDeviceNotSupportAlarmCenter() {

    }

    @Override
    public void vRetDeviceType(String contactId, int taskID, int type) {

    }

    @Override
    public void vRetFTPConfigInfo(String contactId, byte[] info) {

    }

    @Override
    public void vRetFgP2PNotifyAppUpdate(int sessionId, byte[] msg, int msgSize) {

    }

    @Override
    public void vRetFishEyeData(int extra, byte[] did, int fishEye) {

    }

    @Override
    public void vRetFishInfo(String contactId, byte[] fishInfo) {

    }

    @Override
    public void vRetFocusZoom(String contactId, int f) {

    }

    @Override
    public void vRetGPIOStatus(String contactId, byte[] status) {

    }

    @Override
    public void vRetGetAlarmCenter(int taskID, int result, String account, int port, String mac) {

    }

    @Override
    public void vRetGetAlarmInterval(String contactId, int value) {

    }

    @Override
    public void vRetGetApIsWifiSetting(String contactId, byte[] msg) {

    }

    @Override
    public void vRetGetAudioDeviceType(int type) {

    }

    @Override
    public void vRetGetAutoSnapshotSwitch(int value) {

    }

    @Override
    public void vRetGetAutomaticUpgrade(int value) {

    }

    @Override
    public void vRetGetBodyDetection(String contactId, int status) {

    }

    @Override
    public void vRetGetDefenceSwitch(int status) {

    }

    @Override
    public void vRetGetDefenceWorkGroup(String contactId, byte[] info) {

    }

    @Override
    public void vRetGetDownloadVideoQuality(String contactId, int value) {

    }

    @Override
    public void vRetGetFocusZoom(String contactId, int zoom, int focus) {

    }

    @Override
    public void vRetGetGPIO(String did, int index, int value) {

    }

    @Override
    public void vRetGetHaveRecordDays(String contactId, byte[] msg) {

    }

    @Override
    public void vRetGetIRLEDResult(int nResult) {

    }

    @Override
    public void vRetGetInfraredSwitch(int sessionId, int value) {

    }

    @Override
    public void vRetGetLEDResult(String contactId, int nResult) {

    }

    @Override
    public void vRetGetLockState(String contactId, int status) {

    }

    @Override
    public void vRetGetNightColorSupport(String contactId, int status) {

    }

    @Override
    public void vRetGetNvrIpcList(String contactId, String[] ipcList, int n) {

    }

    @Override
    public void vRetGetObjectTracking(String contactId, int status) {

    }

    @Override
    public void vRetGetPIRLightControl(int value) {

    }

    @Override
    public void vRetGetPreRecord(int value) {

    }

    @Override
    public void vRetGetRTSPResult(String contactId, int nResult) {

    }

    @Override
    public void vRetGetScheduleDefence(String contactId, int status) {

    }

    @Override
    public void vRetGetSensorSwitchs(int taskID, ArrayList<int[]> sensorsList) {

    }

    @Override
    public void vRetGetSupportAddSensor(String contactId, int value) {

    }

    @Override
    public void vRetGetSupportSetVisitorUnlock(String contactId, int value) {

    }

    @Override
    public void vRetGetWhiteLightState(String contactId, int status) {

    }

    @Override
    public void vRetGetWhiteLightSupport(String contactId, int value) {

    }

    @Override
    public void vRetGetWiredAlarmInput(int value) {

    }

    @Override
    public void vRetGetWiredAlarmOut(int value) {

    }

    @Override
    public void vRetGroupMessage(String groupId, int nDateTime, int nMsgType, byte[] MsgInfo, int nRand, int nResult) {

    }

    @Override
    public void vRetGroupMessageAck(String groupId, int nRand, int nResult) {

    }

    @Override
    public void vRetGroupMessageOver() {

    }

    @Override
    public void vRetGuardPlan(String contactId, byte[] guardPlan) {

    }

    @Override
    public void vRetGuardSetting(String contactId, byte[] GuardInfo) {

    }

    @Override
    public void vRetHxstPresetMotorPos(byte[] info) {

    }

    @Override
    public void vRetIpConfig(byte[] info) {

    }

    @Override
    public void vRetLockInfo(String contactId, byte[] info) {

    }

    @Override
    public void vRetMessage(String contactId, String msg) {

    }

    @Override
    public void vRetNPCSettings(int nMsg, int nResult, int[] settings, int[] values) {

    }

    @Override
    public void vRetNVRInfo(int version, byte[] info, int msgSize) {

    }

    @Override
    public void vRetPresetMotorPos(byte[] info) {

    }

    @Override
    public void vRetRTSPType_M3(String contactId, int type) {

    }

    @Override
    public void vRetRedBlueAlarmLightSetting(String contactId, int status) {

    }

    @Override
    public void vRetRetGarageLightStatus(String contactId, byte[] value) {

    }

    @Override
    public void vRetSetAlarmCenter(int result) {

    }

    @Override
    public void vRetSetAlarmInterval(String contactId, int value) {

    }

    @Override
    public void vRetSetApStaWifiInfo(String contactId, byte[] result) {

    }

    @Override
    public void vRetSetApStart(String contactId, int value) {

    }

    @Override
    public void vRetSetAutoSnapshotSwitch(int value) {

    }

    @Override
    public void vRetSetAutomaticUpgrade(int value) {

    }

    @Override
    public void vRetSetDefenceSwitch(int status) {

    }

    @Override
    public void vRetSetDefenceWorkGroup(String contactId, byte[] info) {

    }

    @Override
    public void vRetSetFocusZoom(String contactId, int status, int error) {

    }

    /**
     * ISetting declares two vRetSetGPIO overloads, one taking an int and one taking a device id
     * and an error; both must be present, and both are empty.
     */
    @Override
    public void vRetSetGPIO(int result) {

    }

    @Override
    public void vRetSetGPIO(String did, int error) {

    }

    @Override
    public void vRetSetIRLEDResult(String contactId, int nResult) {

    }

    @Override
    public void vRetSetInfraredSwitch(int status) {

    }

    @Override
    public void vRetSetLEDResult(String contactId, int nResult) {

    }

    @Override
    public void vRetSetObjectTracking(String contactId, int status) {

    }

    @Override
    public void vRetSetPreRecord(int status) {

    }

    @Override
    public void vRetSetRTSPPWD(String contactId, int nResult) {

    }

    @Override
    public void vRetSetRTSPResult(String contactId, int nResult) {

    }

    @Override
    public void vRetSetRedBlueAlarmLight(String contactId, int status) {

    }

    @Override
    public void vRetSetScheduleDefence(String contactId, int status) {

    }

    @Override
    public void vRetSetSensorSwitchs(int status) {

    }

    @Override
    public void vRetSetSpecialAlarmSound(String contactId, int status) {

    }

    @Override
    public void vRetSetVisitorUnlock(String contactId, int status) {

    }

    @Override
    public void vRetSetWhiteAlarmLight(String contactId, int status) {

    }

    @Override
    public void vRetSetWhiteLight(String contactId, int status) {

    }

    @Override
    public void vRetSetWhiteLightSchedule(String contactId, int status) {

    }

    @Override
    public void vRetSetWifiMode(String contactId, int mode) {

    }

    @Override
    public void vRetSetWiredAlarmInput(int status) {

    }

    @Override
    public void vRetSetWiredAlarmOut(int status) {

    }

    @Override
    public void vRetSpecialAlarmSoundSetting(String contactId, int status) {

    }

    @Override
    public void vRetSupport443DoorBell(String contactId, int status) {

    }

    @Override
    public void vRetSysMessage(String msg) {

    }

    @Override
    public void vRetSystemMsgNotify(long time, int alarmType, byte[] msg, int nId) {

    }

    @Override
    public void vRetWarmLightSetting(String contactId, int status) {

    }

    @Override
    public void vRetWhiteAlarmLightSetting(String contactId, int status) {

    }

    @Override
    public void vRetWhiteLightSchedule(String contactId, int status) {

    }

    /**
     * The last of the empty callbacks; schedule time data from the device is dropped.
     */
    @Override
    public void vRetWhiteLightScheduleTimeSetting(String contactId, byte[] info) {

    }
}
