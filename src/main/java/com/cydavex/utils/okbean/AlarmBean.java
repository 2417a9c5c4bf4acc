/*
 * Holds one alarm entry: time, type, content and device name, all strings. The constructor stores
 * its arguments unchanged, while the getters and setters replace null with an empty string, so the
 * getters never return null.
 */
package com.cydavex.utils.okbean;

public class AlarmBean {

    private String alarmtime;
    private String ALARMTYPE;
    private String alarmContent;
    private String devicename;

    @Override
    public String toString() {
        // Reads the fields directly, so a null given to the constructor prints as "null" here even
        // though its getter returns "".
        return "AlarmBean{" +
                "alarmtime='" + alarmtime + '\'' +
                ", ALARMTYPE='" + ALARMTYPE + '\'' +
                ", alarmContent='" + alarmContent + '\'' +
                ", devicename='" + devicename + '\'' +
                '}';
    }

    public AlarmBean(String alarmtime, String ALARMTYPE, String alarmContent, String devicename) {
        this.alarmtime = alarmtime;

        this.ALARMTYPE = ALARMTYPE;
        this.alarmContent = alarmContent;
        this.devicename = devicename;
    }

    public String getAlarmtime() {
        return alarmtime == null ? "" : alarmtime;
    }

    public void setAlarmtime(String alarmtime) {
        this.alarmtime = alarmtime == null ? "" : alarmtime;
    }

    public String getALARMTYPE() {
        return ALARMTYPE == null ? "" : ALARMTYPE;
    }

    public void setALARMTYPE(String ALARMTYPE) {
        this.ALARMTYPE = ALARMTYPE == null ? "" : ALARMTYPE;
    }

    public String getAlarmContent() {
        return alarmContent == null ? "" : alarmContent;
    }

    public void setAlarmContent(String alarmContent) {
        this.alarmContent = alarmContent == null ? "" : alarmContent;
    }

    public String getDevicename() {
        return devicename == null ? "" : devicename;
    }

    public void setDevicename(String devicename) {
        this.devicename = devicename == null ? "" : devicename;
    }
}
