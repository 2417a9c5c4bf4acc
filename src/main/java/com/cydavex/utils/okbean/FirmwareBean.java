/*
 * Carries firmware update information: an int update state plus the current, new and hardware
 * version strings, all supplied through the constructor.
 */
package com.cydavex.utils.okbean;

public class FirmwareBean {
    private int updateState;
    private String nowVersion;
    private String newVersion;
    private String hardwareVersion;
    /**
     * Stores the arguments unchanged, so a null stays null until a setter replaces it; the string
     * getters still return "" for null.
     */
    public FirmwareBean(int updateState, String nowVersion, String newVersion, String hardwareVersion) {
        this.updateState = updateState;
        this.nowVersion = nowVersion;
        this.newVersion = newVersion;
        this.hardwareVersion = hardwareVersion;
    }

    public int getUpdateState() {
        return updateState;
    }

    public void setUpdateState(int updateState) {
        this.updateState = updateState;
    }

    public String getNowVersion() {
        return nowVersion == null ? "" : nowVersion;
    }

    public void setNowVersion(String nowVersion) {
        this.nowVersion = nowVersion == null ? "" : nowVersion;
    }

    public String getNewVersion() {
        return newVersion == null ? "" : newVersion;
    }

    public void setNewVersion(String newVersion) {
        this.newVersion = newVersion == null ? "" : newVersion;
    }

    public String getHardwareVersion() {
        return hardwareVersion == null ? "" : hardwareVersion;
    }

    public void setHardwareVersion(String hardwareVersion) {
        this.hardwareVersion = hardwareVersion == null ? "" : hardwareVersion;
    }

    /**
     * Prints the raw fields, so a null passed to the constructor shows as null here even though
     * its getter returns "".
     */
    @Override
    public String toString() {
        return "FirmwareBean{" +
                "updateState=" + updateState +
                ", nowVersion='" + nowVersion + '\'' +
                ", newVersion='" + newVersion + '\'' +
                ", hardwareVersion='" + hardwareVersion + '\'' +
                '}';
    }
}
