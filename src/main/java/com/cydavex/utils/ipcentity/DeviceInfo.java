/*
 * A serializable record of one device's synced settings, with string defaults for every field
 * except deviceID so a no-arg instance already has usable values. Two getters normalise values on
 * the way out: an empty or null secret key reads as "0", and a literal "null" or "NULL" modify
 * time reads as "0". The modify-time setter applies the same mapping on the way in, while the full
 * constructor stores its arguments unchanged.
 */
package com.cydavex.utils.ipcentity;

import android.text.TextUtils;

import java.io.Serializable;

public class DeviceInfo implements Serializable {

    private String deviceID;
    private String deviceInfoVersion = "0";
    private String groupID = "0";
    /**
     * The default 15 is binary 1111, so the low four bits are set: for example 15 & 2 is non-zero,
     * while 15 & 16 is zero.
     */
    private String permission = "15";
    private String secretKey = "";
    private String modifyTime = "";
    private String remarkName = "";
    private String dropFlag = "1";
    /**
     * A selection flag kept only in memory here; the constructor takes no value for it and
     * toString does not print it.
     */
    private boolean isChcek;

    public DeviceInfo() {
    }

    public DeviceInfo(String deviceID, String deviceInfoVersion, String groupID
            , String permission, String secretKey, String modifyTime
            , String remarkName, String dropFlag) {
        this.deviceID = deviceID;
        this.deviceInfoVersion = deviceInfoVersion;
        this.groupID = groupID;
        this.permission = permission;
        this.secretKey = secretKey;
        this.modifyTime = modifyTime;
        this.remarkName = remarkName;
        this.dropFlag = dropFlag;
    }

    public boolean isChcek() {
        return isChcek;
    }

    public void setChcek(boolean chcek) {
        isChcek = chcek;
    }

    public String getDropFlag() {
        return dropFlag;
    }

    public void setDropFlag(String dropFlag) {
        this.dropFlag = dropFlag;
    }

    public String getDeviceID() {
        return deviceID;
    }

    public void setDeviceID(String deviceID) {
        this.deviceID = deviceID;
    }

    public String getDeviceInfoVersion() {
        return deviceInfoVersion;
    }

    public void setDeviceInfoVersion(String deviceInfoVersion) {
        this.deviceInfoVersion = deviceInfoVersion;
    }

    public String getGroupID() {
        return groupID;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    public String getPermission() {
        return permission;
    }

    public void setPermission(String permission) {
        this.permission = permission;
    }

    public String getSecretKey() {
        // TextUtils.isEmpty is true for both null and "", so either case returns "0" instead of
        // the stored value.
        if (TextUtils.isEmpty(secretKey)){
            return "0";
        }
        return secretKey;
    }

    public void setSecretKey(String secretKey) {
        this.secretKey = secretKey;
    }

    public String getModifyTime() {
        // This check is repeated here because the full constructor bypasses setModifyTime and can
        // store "null" directly.
        if ("null".equals(modifyTime)||"NULL".equals(modifyTime)){
            return "0";
        }
        return modifyTime;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = "null".equals(modifyTime)||"NULL".equals(modifyTime)?"0":modifyTime;
    }

    public String getRemarkName() {
        return remarkName;
    }

    public void setRemarkName(String remarkName) {
        this.remarkName = remarkName;
    }

    @Override
    public String toString() {
        // Prints the raw fields, so an empty secretKey appears as '' here even though getSecretKey
        // returns "0".
        return "SyncDeviceManger{" +
                "deviceID='" + deviceID + '\'' +
                ", deviceInfoVersion='" + deviceInfoVersion + '\'' +
                ", groupID='" + groupID + '\'' +
                ", permission='" + permission + '\'' +
                ", secretKey='" + secretKey + '\'' +
                ", modifyTime='" + modifyTime + '\'' +
                ", remarkName='" + remarkName + '\'' +
                ", dropFlag='" + dropFlag + '\'' +
                '}';
    }
}
