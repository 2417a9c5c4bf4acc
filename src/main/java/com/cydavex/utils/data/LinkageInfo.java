/*
 * Holds one linkage row: its generated id, ipcId and devId.
 */
package com.cydavex.utils.data;

/**
 * 联动关系对象
 *
 */
public class LinkageInfo {

    public int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }


    /**
     * The database code reads and writes these public fields directly, skipping the setters' null
     * handling.
     */
    public String ipcId;

    public String getIpcId() {
        // A null field is reported as an empty string; toString prints it as null.
        return ipcId == null ? "" : ipcId;
    }

    public void setIpcId(String ipcId) {
        this.ipcId = ipcId == null ? "" : ipcId;
    }


    public String devId;

    public String getDevId() {
        return devId == null ? "" : devId;
    }

    public void setDevId(String devId) {
        this.devId = devId == null ? "" : devId;
    }

    @Override
    public String toString() {
        return "LinkageInfo{" +
                "id=" + id +
                ", ipcId='" + ipcId + '\'' +
                ", devId='" + devId + '\'' +
                '}';
    }
}
