/*
 * Holds a device's current version string plus three integer versions named Uboot, Kernel and
 * Rootfs. Only cur_version gets null handling, turned into "" by its getter and setter.
 */
package com.cydavex.utils.ipcentity;

public class IpcInfoVersion {
    private String cur_version;
    private int iUbootVersion;
    private int iKernelVersion;
    private int iRootfsVersion;

    /**
     * Stores cur_version unchanged, so a null here stays in the field; getCur_version still
     * returns "", but toString prints null.
     */
    public IpcInfoVersion(String cur_version, int iUbootVersion, int iKernelVersion, int iRootfsVersion) {
        this.cur_version = cur_version;
        this.iUbootVersion = iUbootVersion;
        this.iKernelVersion = iKernelVersion;
        this.iRootfsVersion = iRootfsVersion;
    }

    public String getCur_version() {
        return null == cur_version ? "" : cur_version;
    }

    public void setCur_version(String cur_version) {
        this.cur_version = null == cur_version ? "" : cur_version;
    }

    public int getiUbootVersion() {
        return iUbootVersion;
    }

    public void setiUbootVersion(int iUbootVersion) {
        this.iUbootVersion = iUbootVersion;
    }

    public int getiKernelVersion() {
        return iKernelVersion;
    }

    public void setiKernelVersion(int iKernelVersion) {
        this.iKernelVersion = iKernelVersion;
    }

    public int getiRootfsVersion() {
        return iRootfsVersion;
    }

    public void setiRootfsVersion(int iRootfsVersion) {
        this.iRootfsVersion = iRootfsVersion;
    }

    @Override
    public String toString() {
        // Only cur_version is quoted; the three ints print as plain numbers, such as
        // iKernelVersion=3.
        return "IpcInfoVersion{" +
                "cur_version='" + cur_version + '\'' +
                ", iUbootVersion=" + iUbootVersion +
                ", iKernelVersion=" + iKernelVersion +
                ", iRootfsVersion=" + iRootfsVersion +
                '}';
    }
}
