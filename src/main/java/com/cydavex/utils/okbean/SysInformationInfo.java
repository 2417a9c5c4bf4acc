/*
 * Groups five lists of RelayBean entries (device, alarm, signal, selected model and model fault
 * states), each marked @Expose for Gson. Every list starts as an empty ArrayList, so the getters
 * return non-null lists unless a setter or deserializer stores null.
 */
package com.cydavex.utils.okbean;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class SysInformationInfo {
    @Expose
    private List<RelayBean> deviceState = new ArrayList<RelayBean>();
    @Expose
    private List<RelayBean> alarmState = new ArrayList<RelayBean>();
    @Expose
    private List<RelayBean> signalState = new ArrayList<RelayBean>();
    @Expose
    private List<RelayBean> selectModelState = new ArrayList<RelayBean>();
    @Expose
    private List<RelayBean> modelFaultState = new ArrayList<RelayBean>();

    public List<RelayBean> getDeviceState() {
        return deviceState;
    }

    /**
     * The setters keep the caller's list reference rather than copying it.
     */
    public void setDeviceState(List<RelayBean> deviceState) {
        this.deviceState = deviceState;
    }

    public List<RelayBean> getAlarmState() {
        return alarmState;
    }

    public void setAlarmState(List<RelayBean> alarmState) {
        this.alarmState = alarmState;
    }

    public List<RelayBean> getSignalState() {
        return signalState;
    }

    public void setSignalState(List<RelayBean> signalState) {
        this.signalState = signalState;
    }

    public List<RelayBean> getSelectModelState() {
        return selectModelState;
    }

    public void setSelectModelState(List<RelayBean> selectModelState) {
        this.selectModelState = selectModelState;
    }

    public List<RelayBean> getModelFaultState() {
        return modelFaultState;
    }

    public void setModelFaultState(List<RelayBean> modelFaultState) {
        this.modelFaultState = modelFaultState;
    }
}
