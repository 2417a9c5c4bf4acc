// Stand-in for the camera cloud client library: DeviceSync, one camera entry of an account's device list.
package com.libhttp.entity;

public class DeviceSync {
    private String DeviceID, SecretKey, ModifyTime, RemarkName, DeviceInfoVersion, GroupID, Permission, DropFlag;

    public DeviceSync(String deviceId, String secretKey, String modifyTime, String remarkName) {
        DeviceID = deviceId;
        SecretKey = secretKey;
        ModifyTime = modifyTime;
        RemarkName = remarkName;
    }

    /** A copy with the fields of update that are set. */
    public DeviceSync merge(DeviceSync update) {
        DeviceSync d = new DeviceSync(DeviceID, pick(update.SecretKey, SecretKey), pick(update.ModifyTime, ModifyTime),
                pick(update.RemarkName, RemarkName));
        d.DeviceInfoVersion = pick(update.DeviceInfoVersion, DeviceInfoVersion);
        d.GroupID = pick(update.GroupID, GroupID);
        d.Permission = pick(update.Permission, Permission);
        d.DropFlag = pick(update.DropFlag, DropFlag);
        return d;
    }

    private static String pick(String a, String b) {
        return a != null ? a : b;
    }

    public String getDeviceID() {
        return DeviceID;
    }

    public void setDeviceID(String deviceID) {
        DeviceID = deviceID;
    }

    public String getSecretKey() {
        return SecretKey;
    }

    public String getModifyTime() {
        return ModifyTime;
    }

    public String getRemarkName() {
        return RemarkName;
    }

    public String getDeviceInfoVersion() {
        return DeviceInfoVersion;
    }

    public void setDeviceInfoVersion(String deviceInfoVersion) {
        DeviceInfoVersion = deviceInfoVersion;
    }

    public String getGroupID() {
        return GroupID;
    }

    public void setGroupID(String groupID) {
        GroupID = groupID;
    }

    public String getPermission() {
        return Permission;
    }

    public void setPermission(String permission) {
        Permission = permission;
    }

    public String getDropFlag() {
        return DropFlag;
    }

    public void setDropFlag(String dropFlag) {
        DropFlag = dropFlag;
    }
}
