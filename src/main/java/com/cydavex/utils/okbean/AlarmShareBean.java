/*
 * Holds one share record for a device: user ID, device name and number, user name, share time and
 * share right, all strings. The constructor keeps nulls as given, but every getter and setter maps
 * null to an empty string, so getter output is never null.
 */
package com.cydavex.utils.okbean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java computes one from the class shape; adding or changing
 * members stops older serialized copies from being read back.
 */
public class AlarmShareBean implements Serializable{

    private String deviceUserID;
    private String deviceName;
    private String deviceNO;
    private String userName;
    private String shareTime;
    private String shareRight;

    public AlarmShareBean(String deviceUserID, String deviceName, String deviceNO,String userName, String shareTime,String shareRight) {
        this.deviceUserID = deviceUserID;
        this.deviceName = deviceName;
        this.deviceNO = deviceNO;
        this.userName = userName;
        this.shareTime = shareTime;
        this.shareRight = shareRight;
    }

    public String getDeviceUserID() {
        return deviceUserID == null ? "" : deviceUserID;
    }

    public void setDeviceUserID(String deviceUserID) {
        this.deviceUserID = deviceUserID == null ? "" : deviceUserID;
    }

    public String getDeviceName() {
        return deviceName == null ? "" : deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName == null ? "" : deviceName;
    }

    public String getDeviceNO() {
        return deviceNO == null ? "" : deviceNO;
    }

    public void setDeviceNO(String deviceNO) {
        this.deviceNO = deviceNO == null ? "" : deviceNO;
    }

    public String getUserName() {
        return userName == null ? "" : userName;
    }

    public void setUserName(String userName) {
        this.userName = userName == null ? "" : userName;
    }

    public String getShareTime() {
        return shareTime == null ? "" : shareTime;
    }

    public void setShareTime(String shareTime) {
        this.shareTime = shareTime == null ? "" : shareTime;
    }

    public String getShareRight() {
        return shareRight == null ? "" : shareRight;
    }

    public void setShareRight(String shareRight) {
        this.shareRight = shareRight == null ? "" : shareRight;
    }

    @Override
    public String toString() {
        // Uses the raw fields, so a null from the constructor shows as "null" rather than the
        // empty string the getters give.
        return "AlarmShareBean{" +
                "deviceUserID='" + deviceUserID + '\'' +
                ", deviceName='" + deviceName + '\'' +
                ", deviceNO='" + deviceNO + '\'' +
                ", userName='" + userName + '\'' +
                ", shareTime='" + shareTime + '\'' +
                ", shareRight='" + shareRight + '\'' +
                '}';
    }
}
