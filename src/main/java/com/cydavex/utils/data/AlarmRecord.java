/*
 * A plain holder filled and read by DataManager, which maps each field except isLoad to a column.
 */
package com.cydavex.utils.data;

/**
 * One camera alarm stored in the alarm_record table. isLoad is not stored: it tells whether the
 * picture could be shown.
 */
public class AlarmRecord {
    public int id;
    public String alarmTime;
    public String deviceId;
    public int alarmType;
    public String activeUser;
    public String sensorName;
    public int group;
    public int item;
    /**
     * Starts as "", and DataManager also turns a null stored path into "", so readers need no null
     * check.
     */
    public String alarmPictruePath = "";
    public boolean isLoad;
}
