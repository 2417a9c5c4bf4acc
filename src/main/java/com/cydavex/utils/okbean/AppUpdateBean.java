/*
 * Holds app update data: four strings and an int versionCode. The string getters and setters map
 * null to an empty string. versionCode stays 0 until set, which is lower than any positive code it
 * might be compared with.
 */
package com.cydavex.utils.okbean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the computed one changes whenever the class shape changes,
 * and serialized copies made before that change can no longer be read.
 */
public class AppUpdateBean implements Serializable{

    private String softUpdateAddress;
    private String softUpdateTime;
    private String updateContent;
    private int versionCode;
    private String versionName;

    public String getSoftUpdateAddress() {
        return softUpdateAddress == null ? "" : softUpdateAddress;
    }

    public void setSoftUpdateAddress(String softUpdateAddress) {
        this.softUpdateAddress = softUpdateAddress == null ? "" : softUpdateAddress;
    }

    public String getSoftUpdateTime() {
        return softUpdateTime == null ? "" : softUpdateTime;
    }

    public void setSoftUpdateTime(String softUpdateTime) {
        this.softUpdateTime = softUpdateTime == null ? "" : softUpdateTime;
    }

    public String getUpdateContent() {
        return updateContent == null ? "" : updateContent;
    }

    public void setUpdateContent(String updateContent) {
        this.updateContent = updateContent == null ? "" : updateContent;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getVersionName() {
        return versionName == null ? "" : versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName == null ? "" : versionName;
    }

    @Override
    public String toString() {
        // Prints the raw fields, so unset strings show as "null" here but as "" through the
        // getters.
        return "AppUpdateBean{" +
                "softUpdateAddress='" + softUpdateAddress + '\'' +
                ", softUpdateTime='" + softUpdateTime + '\'' +
                ", updateContent='" + updateContent + '\'' +
                ", versionCode=" + versionCode +
                ", versionName='" + versionName + '\'' +
                '}';
    }
}
