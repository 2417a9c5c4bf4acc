/*
 * Models one device record whose string fields are normalized so their getters return "" instead
 * of null, plus checks derived from those fields. The four-character prefix of the device number
 * picks a type index in getDeviceTypeIndex, and the model checks, the icon lookup, the type name
 * and the GSM flag all read that index. Version checks drop the first character and the dots from
 * hardVersion or softVersion and compare the digits as an integer, so "V2.0" becomes 20. Network
 * flags come from fixed character positions of deviceState, and getDevState builds display text
 * from lineState and armState using the Activity's string resources.
 */
package com.cydavex.utils.okbean;

import android.app.Activity;
import android.text.TextUtils;

import com.cydavex.utils.SmartConstants;
import com.cydavex.wifi.R;

import java.io.Serializable;

public class Device implements Serializable {
    /**
     * Fixed value, so serialized instances keep matching this class across builds.
     */
    private static final long serialVersionUID = -4956211983902092685L;

    private String deviceID; //设备ID号
    private int deviceLogo;//设备图标
    private String deviceName;//在APP中设备的昵称
    private String deviceNO;//设备编号
    private String deviceVer;//设备版本
    private String devicePwd;//设备密码
    private String lineState; //设备在线状态（1在线）
    private String armState; //设备布防状态（0撤防，1外出布防，2在家布防）
    private String shareState;//设备共享状态
    private String alarmState;//设备告警状态
    /**
     * Characters 13, 14 and 15 are read by position, so the string must be at least 16 characters
     * long for all three flags to be readable.
     */
    private String deviceState;//设备状态 13-WIFI状态，14-LAN状态，15-GPRS状态（1开）
    private String hardVersion;//硬件版本
    private String softVersion;//软件版本
    private String shareRight;//共享权限
    private String qrcode;

    /**
     * Reads the same deviceID field as getDeviceID, and both return "" for null; the extra
     * emptiness test here gives the same result.
     */
    public String getDeviceId() {
        return !TextUtils.isEmpty(deviceID) ? deviceID : "";
    }

    public String getQrcode() {
        return null == qrcode ? "" : qrcode;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = null == qrcode ? "" : qrcode;
    }

    /**
     * Unlike setDeviceID, this stores null as given; both getters still turn it into "".
     */
    public void setDeviceId(String deviceId) {
        this.deviceID = deviceId;
    }

    public int getDeviceLogo() {
        return deviceLogo;
    }

    public void setDeviceLogo(int deviceLogo) {
        this.deviceLogo = deviceLogo;
    }

    public String getDeviceName() {
        return !TextUtils.isEmpty(deviceName) ? deviceName : "";
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDeviceID() {
        return null == deviceID ? "" : deviceID;
    }

    public void setDeviceID(String deviceID) {
        this.deviceID = null == deviceID ? "" : deviceID;
    }

    public String getDeviceNO() {
        return null == deviceNO ? "" : deviceNO;
    }

    public void setDeviceNO(String deviceNO) {
        this.deviceNO = null == deviceNO ? "" : deviceNO;
    }

    public String getDeviceVer() {
        return null == deviceVer ? "" : deviceVer;
    }

    public void setDeviceVer(String deviceVer) {
        this.deviceVer = null == deviceVer ? "" : deviceVer;
    }

    public String getDevicePwd() {
        return null == devicePwd ? "" : devicePwd;
    }

    public void setDevicePwd(String devicePwd) {
        this.devicePwd = null == devicePwd ? "" : devicePwd;
    }

    public String getLineState() {
        return null == lineState ? "" : lineState;
    }

    public void setLineState(String lineState) {
        this.lineState = null == lineState ? "" : lineState;
    }

    public String getArmState() {
        return null == armState ? "" : armState;
    }

    public void setArmState(String armState) {
        this.armState = null == armState ? "" : armState;
    }

    public String getShareState() {
        return null == shareState ? "" : shareState;
    }

    public void setShareState(String shareState) {
        this.shareState = null == shareState ? "" : shareState;
    }

    public String getAlarmState() {
        return null == alarmState ? "" : alarmState;
    }

    public void setAlarmState(String alarmState) {
        this.alarmState = null == alarmState ? "" : alarmState;
    }

    public String getDeviceState() {
        return null == deviceState ? "" : deviceState;
    }

    public void setDeviceState(String deviceState) {
        this.deviceState = null == deviceState ? "" : deviceState;
    }

    public String getHardVersion() {
        return null == hardVersion ? "" : hardVersion;
    }

    public void setHardVersion(String hardVersion) {
        this.hardVersion = null == hardVersion ? "" : hardVersion;
    }

    public String getSoftVersion() {
        return null == softVersion ? "" : softVersion;
    }

    public void setSoftVersion(String softVersion) {
        this.softVersion = null == softVersion ? "" : softVersion;
    }

    public String getShareRight() {
        return null == shareRight ? "" : shareRight;
    }

    public void setShareRight(String shareRight) {
        this.shareRight = null == shareRight ? "" : shareRight;
    }

    /**
     * Uses the type index to pick an entry of Device_Type; an empty or unrecognized device number
     * yields the entry at index 0.
     */
    public String getDeviceType() {
        int index = getDeviceTypeIndex();
        return SmartConstants.Device_Wifi.Device_Type[index];
    }

    /**
     * Returns true for indices 0, 2, 4 and 5 (W20, W7, 518C and SGW01 in getDeviceTypeIndex).
     * Unknown device numbers map to 0, so they also report true.
     */
    public boolean isWithGsm() {
        int typeIndex = getDeviceTypeIndex();
        switch (typeIndex) {
            case 0:
                return true;
            case 1:
                return false;
            case 2:
                return true;
            case 3:
                return false;
            case 4:
                return true;
            case 5:
                return true;
            case 6:        //518D
                return false;
            case 7:
                return false;
            case 8:        //W1
                return false;
            case 9:
                return false;
            default:
                return false;
        }
    }
    /**
     * Each model check compares the type index, so an empty or unknown device number makes isW20
     * true.
     */
    public boolean isW20(){
        return getDeviceTypeIndex() == 0;
    }
    public boolean isW21(){
        return getDeviceTypeIndex() == 1;
    }
    public boolean isW7(){
        return getDeviceTypeIndex() == 2;
    }
    public boolean isW5(){
        return getDeviceTypeIndex() == 3;
    }
    public boolean is518C() {
        return getDeviceTypeIndex() == 4;
    }
    public boolean isSGW01() {
        return getDeviceTypeIndex() == 5;
    }
    public boolean is518D() {
        return getDeviceTypeIndex() == 6;
    }
    public boolean is518E() {
        return getDeviceTypeIndex() == 7;
    }
    public boolean isW1() {
        return getDeviceTypeIndex() == 8;
    }
    public boolean is518F() {
        return getDeviceTypeIndex() == 9;
    }

    /**
     * Needs at least 14 characters; for example, a 16-character string with '1' at position 13
     * gives true, and a 13-character string gives false.
     */
    public boolean getWIFIState() {
        return (deviceState != null && deviceState.length() > 13) && (deviceState.charAt(13) == '1');
    }

    public boolean getLANState() {
        return (deviceState != null && deviceState.length() > 14) && (deviceState.charAt(14) == '1');
    }

    public boolean getGPRSState() {
        return (deviceState != null && deviceState.length() > 15) && (deviceState.charAt(15) == '1');
    }

    /**
     * Indices 0 to 2 read characters 13 to 15 (WIFI, LAN, GPRS), but every one of them requires a
     * length above 15. A 15-character string therefore hides WIFI here even when getWIFIState
     * reports it. Any index above 2 shows only when shareState is "2".
     */
    public boolean isStateVisible(int index) {
        if (index > 2) {
            if (getShareState().equals("2")) return true;
            else return false;
        } else {
            return deviceState != null && deviceState.length() > 15 && deviceState.charAt(index + 13) == '1';
        }
    }

    /**
     * The index goes straight into State_Icon, so a value outside the array's range throws
     * ArrayIndexOutOfBoundsException.
     */
    public int getStateIconID(int index) {
        return SmartConstants.Device_Wifi.State_Icon[index];
    }

    public int getDevIconID() {
        return SmartConstants.Device_Wifi.Dev_Icon[getDeviceTypeIndex()];
    }

    /**
     * Tests prefixes in this order and returns the first match; the indices do not follow prefix
     * order ("0001" gives 3, "0007" gives 2). A null, empty or unmatched number gives 0, the same
     * as W20. "0010" and "0011" do not match "0001", because startsWith compares all four
     * characters.
     */
    public int getDeviceTypeIndex() {
        if (!TextUtils.isEmpty(deviceNO)) {
            if (deviceNO.startsWith("0002")) {
                return 0; //W20
            } else if (deviceNO.startsWith("0003")) {
                return 1; //W21
            } else if (deviceNO.startsWith("0001")) {
                return 3; //W5
            } else if (deviceNO.startsWith("0007")) {
                return 2;  //W7
            } else if (deviceNO.startsWith("0008")) {
                return 4; //518C
            } else if (deviceNO.startsWith("0101")) {
                return 5; //SGW01
            } else if (deviceNO.startsWith("0009")) {
                return 6; //518D
            } else if (deviceNO.startsWith("000A")) {
                return 7; //518E
            } else if (deviceNO.startsWith("0010")) {
                return 8; //W1
            } else if (deviceNO.startsWith("0011")) {
                return 9; //518F
            }
        }
        return 0;
    }

    /**
     * desp:用于render中返回文字描述
     **/
    public String getDevState(Activity activity) {
        String showStr;
        // Only lineState "1" counts as online; the text is then the online prefix followed by the
        // arm-state label.
        if (getLineState().equals("1")) { //设置设备描述文字
            showStr = activity.getString(R.string.mydev_devlist_statetip);

            switch (getArmState()) {
                case "0":
                    showStr += activity.getString(R.string.alarm_detail_Disarm);
                    break;
                case "1":
                    showStr += activity.getString(R.string.alarm_detail_awayArm);
                    break;
                case "2":
                    showStr += activity.getString(R.string.alarm_detail_HomeArm);
                    break;
                default: //未知布防状态按不在线显示
                    // Replaces the prefix instead of appending to it, so the result reads exactly
                    // like the text for an offline device.
                    showStr = activity.getString(R.string.mydev_devlist_devoffline);
                    break;
            }
        }
        else { //设备不在线
            showStr = activity.getString(R.string.mydev_devlist_devoffline);
        }
        return showStr;
    }

    /**
     * W7, 518C, 518D, 518E and W1 always qualify, W20 depends on softVersion, and W21 depends on
     * hardVersion. W5, SGW01 and 518F return false. Unknown numbers take the W20 path.
     */
    public boolean isSocketWithTime(){
        if(isW20()){      //W20 软件版本3200及以上
            int version = 0;
            try {
                version = Integer.parseInt(softVersion.substring(1).replaceAll("\\.", ""));
            } catch (Exception e) {
            }
            return version >= 3200;
        }
        else if(isW7()){     //W7
            return true;
        }
        else if(is518C()){    //518C
            return true;
        }
        else if(is518D()){    //518D
            return true;
        }
        else if(is518E()){      // 518E
            return true;
        }
        else if(isW21HardV20()){      // W21 V2.0
            return true;
        }
        else if(isW1()){      // W1
            return true;
        }
        else if(isW21()){      //W21 硬件版本V2.0及以上
            int version = 0;
            try {
                // For example, "V2.1" gives 21 and returns true, while "V1.0" gives 10 and returns
                // false.
                version = Integer.parseInt(hardVersion.substring(1).replaceAll("\\.", ""));
            } catch (Exception e) {
            }
            return version >= 20;
        }
        else{
            return false;
        }
    }

    //W21 V2.0
    public boolean isW21HardV20(){
        // Requires an exact match: "V2.0" gives 20 and returns true, "V2.1" gives 21 and returns
        // false, and an unparsable version becomes 0.
        if(isW21()){
            int version = 0;
            try {
                version = Integer.parseInt(hardVersion.substring(1).replaceAll("\\.", ""));
            } catch (Exception e) {
            }
            return version == 20;
        }
        else{
            return false;
        }
    }

    //W20 V1.0
    public boolean isW20HardV10(){
        // Uses the same parsing and needs exactly 10, so both "V1.0" and "V10" match.
        if(isW20()){
            int version = 0;
            try {
                version = Integer.parseInt(hardVersion.substring(1).replaceAll("\\.", ""));
            } catch (Exception e) {
            }
            return version == 10;
        }
        else{
            return false;
        }
    }

    //W20 V2.0
    public boolean isW20HardV20(){
        if(isW20()){
            int version = 0;
            try {
                version = Integer.parseInt(hardVersion.substring(1).replaceAll("\\.", ""));
            } catch (Exception e) {
            }
            return version == 20;
        }
        else{
            return false;
        }
    }

    //W20 V3.0
    public boolean isW20HardV30(){
        if(isW20()){
            int version = 0;
            try {
                version = Integer.parseInt(hardVersion.substring(1).replaceAll("\\.", ""));
            } catch (Exception e) {
            }
            return version == 30;
        }
        else{
            return false;
        }
    }

    //W20 V4.0
    public boolean isW20HardV40(){
        if(isW20()){
            int version = 0;
            try {
                version = Integer.parseInt(hardVersion.substring(1).replaceAll("\\.", ""));
            } catch (Exception e) {
            }
            return version == 40;
        }
        else{
            return false;
        }
    }

    //W20 V4.0
    public boolean isWithAPNSet(){
        // Gives the same result as isW20HardV40: a W20 whose hardware digits are exactly 40.
        if(isW20()){
            int version = 0;
            try {
                version = Integer.parseInt(hardVersion.substring(1).replaceAll("\\.", ""));
            } catch (Exception e) {
            }
            return version == 40;
        }
        else{
            return false;
        }
    }

    //ID号大于 0008 1000
    public boolean is518CID0008(){
        boolean isId0008 = false;
        try {
            // Parses the whole device number as hex. For example, "00081001" is 0x81001, which is
            // above 0x81000, so the result is true; "00081000" is equal, so false. Non-hex text,
            // or a value above Integer.MAX_VALUE, throws and gives false. The check does not
            // require a 518C prefix.
            int nValue = Integer.parseInt(deviceNO, 16);
            if(nValue > 0x81000){
                isId0008 = true;
            }
        }
        catch (Exception e){
            isId0008 = false;
        }
        return isId0008;
    }


    //W20 硬件版本V3.0及以上
    public boolean isW20curVer3200(){
        // Compares hardVersion, not softVersion: a W20 passes when the hardware digits are 30 or
        // more, so "V4.0" (40) passes.
        if(isW20()){
            int version = 0;
            try {
                version = Integer.parseInt(hardVersion.substring(1).replaceAll("\\.", ""));
            } catch (Exception e) {
            }
            return (version >= 30);
        }
        else{
            return false;
        }
   }

    //W7 V2.0
    public boolean isW7HardV20(){
        // Passes only for a W7 whose hardware digits are exactly 20, as with "V2.0".
        if(isW7()){
            int version = 0;
            try {
                version = Integer.parseInt(hardVersion.substring(1).replaceAll("\\.", ""));
            } catch (Exception e) {
            }
            return version == 20;
        }
        else{
            return false;
        }
    }

    //是否是apn介面
    public boolean isSIA_APN(){
        if(isW1()){
            return true;
        }
        else if(isW7()){
            if(hardVersion.equals("V1.0")){
                try {
                    int version = Integer.parseInt(softVersion.substring(1).replaceAll("\\.", ""));
                    return version >= 1326;
                } catch (Exception e) {
                    return false;
                }
            }
            else if(hardVersion.equals("V2.0")){
                try {
                    int version = Integer.parseInt(softVersion.substring(1).replaceAll("\\.", ""));
                    return version >= 2290;
                } catch (Exception e) {
                    return false;
                }
            }
            else{
                return false;
            }
        }
        else if(isSGW01()){
            if(hardVersion.equals("V1.0")){
                try {
                    int version = Integer.parseInt(softVersion.substring(1).replaceAll("\\.", ""));
                    return version >= 1276;
                } catch (Exception e) {
                    return false;
                }
            }
            else{
                return false;
            }
        }
        else if(is518C()){
            if(hardVersion.equals("V1.0")){
                try {
                    int version = Integer.parseInt(softVersion.substring(1).replaceAll("\\.", ""));
                    return version >= 1212;
                } catch (Exception e) {
                    return false;
                }
            }
            else{
                return false;
            }
        }
        else if(isW20()){
            if(hardVersion.equals("V3.0")){
                try {
                    int version = Integer.parseInt(softVersion.substring(1).replaceAll("\\.", ""));
                    return version >= 3300;
                } catch (Exception e) {
                    return false;
                }
            }
            else{
                return false;
            }
        }
        else{
            return false;
        }
    }

    /**
     * Prints the raw fields, so unset fields show as null rather than the "" the getters return.
     */
    @Override
    public String toString() {
        return "Device{" +
                "deviceID='" + deviceID + '\'' +
                ", deviceLogo=" + deviceLogo +
                ", deviceName='" + deviceName + '\'' +
                ", deviceNO='" + deviceNO + '\'' +
                ", deviceVer='" + deviceVer + '\'' +
                ", devicePwd='" + devicePwd + '\'' +
                ", lineState='" + lineState + '\'' +
                ", armState='" + armState + '\'' +
                ", shareState='" + shareState + '\'' +
                ", alarmState='" + alarmState + '\'' +
                ", deviceState='" + deviceState + '\'' +
                ", hardVersion='" + hardVersion + '\'' +
                ", softVersion='" + softVersion + '\'' +
                ", shareRight='" + shareRight + '\'' +
                '}';
    }

    public static long getSerialVersionUID() {
        return serialVersionUID;
    }
}
