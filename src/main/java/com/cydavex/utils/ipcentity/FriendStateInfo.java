package com.cydavex.utils.ipcentity;

import com.p2p.core.P2PHandler;
import com.cydavex.utils.SPUtils;

import java.io.Serializable;

/**
 * Device entry with status, type and a permission bit field; the isXxx methods each test one bit
 * of that field.
 */
public class FriendStateInfo implements Serializable {
    /**
     * Fixed so serialized instances stay readable across builds while the fields remain
     * compatible.
     */
    private static final long serialVersionUID = 1L;
    private boolean isChcek;
    /**
     * 设备ID
     */
    private String contactIds;
    private int status;
    /**
     * 设备类型
     */
    private int DevTypes;
    /**
     * 设备子类型
     */
    private int SubType;
    /**
     * 布防状态
     */
    private int DefenceState;
    private String permission;
    private String secretKey;
    private String remarkName;
    private String dropFlag;
    private short p2pLibVersion;

    /**
     * Caches the last result of getStr_devciePwd and is overwritten by each call.
     */
    private String str_devciePwd;

    public FriendStateInfo(String contactIds, int status, int devTypes, int subType
            , int defenceState, String permission, String secretKey, String remarkName
            , String dropFlag, short p2pLibVersion) {
        this.contactIds = contactIds;
        this.status = status;
        DevTypes = devTypes;
        SubType = subType;
        DefenceState = defenceState;
        this.permission = permission;
        this.secretKey = secretKey;
        this.remarkName = remarkName;
        this.dropFlag = dropFlag;
        this.p2pLibVersion = p2pLibVersion;
    }

    public short getP2pLibVersion() {
        return p2pLibVersion;
    }

    public void setP2pLibVersion(short p2pLibVersion) {
        this.p2pLibVersion = p2pLibVersion;
    }

    /**
     * Checks run in this order. A null key gives "123". A key that parses as an int comes back in
     * canonical form, so "0123" becomes "123". Any other key is decrypted using the stored UserId.
     */
    public String getStr_devciePwd() {
        if (secretKey == null) {
            return "123";
        }
        try {
            int ipcPwd = Integer.parseInt(secretKey);
            str_devciePwd = ipcPwd + "";
            return str_devciePwd;
        } catch (Exception e) {
            // A missing or non-numeric UserId makes parseLong throw, which lands in the "123"
            // fallback below.
            String userId = SPUtils.getInstance().getString("UserId");
            try {
                long id = Long.parseLong(userId);
                String deviceP2pID = P2PHandler.getInstance().HTTPDecrypt((id | 0xFFFFFFFF80000000L) + "", secretKey, 128);
                // If decryption returns null, the previously cached value is returned unchanged,
                // and that value may itself be null.
                if (deviceP2pID != null) {
                    str_devciePwd = P2PHandler.getInstance().EntryPassword(deviceP2pID);
                }
            } catch (Exception e1) {
                str_devciePwd = "123";
                return str_devciePwd;
            }
            return str_devciePwd;

        }
    }

    public void setStr_devciePwd(String str_devciePwd) {
        this.str_devciePwd = str_devciePwd;
    }

    public boolean isChcek() {
        return isChcek;
    }

    public void setChcek(boolean chcek) {
        isChcek = chcek;
    }

    public String getContactIds() {
        return null == contactIds ? "" : contactIds;
    }

    public void setContactIds(String contactIds) {
        this.contactIds = null == contactIds ? "" : contactIds;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getDevTypes() {
        return DevTypes;
    }

    public void setDevTypes(int devTypes) {
        DevTypes = devTypes;
    }

    public int getSubType() {
        return SubType;
    }

    public void setSubType(int subType) {
        SubType = subType;
    }

    public int getDefenceState() {
        return DefenceState;
    }

    public void setDefenceState(int defenceState) {
        DefenceState = defenceState;
    }

    public String getPermission() {
        return null == permission ? "" : permission;
    }

    public void setPermission(String permission) {
        this.permission = null == permission ? "" : permission;
    }

    public String getSecretKey() {
        return null == secretKey ? "" : secretKey;
    }

    public void setSecretKey(String secretKey) {
        // The setter stores "" for null, and "" fails parseInt, so such a key takes the decrypt
        // path, not the "123" branch.
        this.secretKey = null == secretKey ? "" : secretKey;
    }

    public String getRemarkName() {
        return null == remarkName ? "" : remarkName;
    }

    public void setRemarkName(String remarkName) {
        this.remarkName = null == remarkName ? "" : remarkName;
    }

    public String getDropFlag() {
        return null == dropFlag ? "" : dropFlag;
    }

    public void setDropFlag(String dropFlag) {
        this.dropFlag = null == dropFlag ? "" : dropFlag;
    }

    /**
     * 是否有对讲权限
     */
    public boolean isSpeak() {
        try {
            // Every check below parses permission again, so null or non-numeric text makes all of
            // them false. The bits are 2 owner, 4 base, 8 turn, 16 speak, 32 playback and 64
            // isArmPer; for example, 18 passes isOwner and isSpeak only.
            return (Integer.parseInt(permission) & 16) != 0;
        } catch (Exception e) {
            return false;
        }
    }

    public boolean isArmPer() {
        try {
            return (Integer.parseInt(permission) & 64) != 0;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 是否有回放权限
     */
    public boolean isPlayBack() {
        try {
            return (Integer.parseInt(permission) & 32) != 0;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 是否有转动权限
     */
    public boolean isTurnDirection() {
        try {
            return (Integer.parseInt(permission) & 8) != 0;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 是否有基本权限
     */
    public boolean isBasePermission() {
        try {
            return (Integer.parseInt(permission) & 4) != 0;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 获取是否是管理员
     */
    public boolean isOwner() {
        try {
            return (Integer.parseInt(permission) & 2) != 0;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public String toString() {
        return "FriendStateInfo{" +
                "contactIds='" + contactIds + '\'' +
                ", status=" + status +
                ", DevTypes=" + DevTypes +
                ", SubType=" + SubType +
                ", DefenceState=" + DefenceState +
                ", permission='" + permission + '\'' +
                ", secretKey='" + secretKey + '\'' +
                ", remarkName='" + remarkName + '\'' +
                ", dropFlag='" + dropFlag + '\'' +
                ", p2pLibVersion=" + p2pLibVersion +
                ", str_devciePwd='" + str_devciePwd + '\'' +
                ", isChcek=" + isChcek +
                '}';
    }

    public static long getSerialVersionUID() {
        return serialVersionUID;
    }
}
