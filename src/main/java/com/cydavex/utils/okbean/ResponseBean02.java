/*
 * Device response payload carrying a device id, a parts MAC and kind, and many parameter or state
 * lists that all share one type T. String accessors turn null into "", while the T accessors pass
 * values through unchanged, so any list may be null. Fields are package-private, so code in this
 * package can also write them without the setters.
 */
package com.cydavex.utils.okbean;

import java.io.Serializable;

public class ResponseBean02<T> implements Serializable {
    /**
     * deviceID, partsMAC and partsKind are the only String fields. The other twenty fields all use
     * the single type parameter T, so a caller that chooses T gets that same type for every list.
     */
    String deviceID;
    T paraList;
    T callPhoneParaList;
    T sipParaList;
    String partsMAC;
    String partsKind;
    T phoneParaList;
    T zoneStateList;
    T timeParaList;
    T rfidStateList;
    T rfidParaList;
    T relayStateList;
    T relayTwoParaList;
    T switchStateList;
    T intelligentParaList;
    T zoneParaList;
    T remoteStateList;
    T probeStateList;
    T sysStateList;
    T relayParaList;
    T userPwdParaList;
    T switchParaList;
    T wirelessSirenStateList;

    /**
     * sipParaList has no setter here; within this class it is only read.
     */
    public T getSipParaList() {
        return sipParaList;
    }

    /**
     * Returns "" for a null id, so callers can compare or display it without a null check.
     */
    public String getDeviceID() {
        return deviceID == null ? "" : deviceID;
    }

    /**
     * Stores "" instead of null, so after this setter runs the field is non-null; an object that
     * never calls it still holds null.
     */
    public void setDeviceID(String deviceID) {
        this.deviceID = deviceID == null ? "" : deviceID;
    }

    /**
     * Unlike the String accessors, the T accessors do no null handling, so an unset list returns
     * null.
     */
    public T getParaList() {
        return paraList;
    }

    /**
     * Each T setter replaces the stored reference with the argument, including null, and keeps no
     * copy.
     */
    public void setParaList(T paraList) {
        this.paraList = paraList;
    }

    public T getCallPhoneParaList() {
        return callPhoneParaList;
    }

    public void setCallPhoneParaList(T callPhoneParaList) {
        this.callPhoneParaList = callPhoneParaList;
    }

    /**
     * The same null-to-"" rule as the device id applies to the parts MAC and kind.
     */
    public String getPartsMAC() {
        return partsMAC == null ? "" : partsMAC;
    }

    public void setPartsMAC(String partsMAC) {
        this.partsMAC = partsMAC == null ? "" : partsMAC;
    }

    public String getPartsKind() {
        return partsKind == null ? "" : partsKind;
    }

    public void setPartsKind(String partsKind) {
        this.partsKind = partsKind == null ? "" : partsKind;
    }

    public T getPhoneParaList() {
        return phoneParaList;
    }

    public void setPhoneParaList(T phoneParaList) {
        this.phoneParaList = phoneParaList;
    }

    public T getZoneStateList() {
        return zoneStateList;
    }

    public void setZoneStateList(T zoneStateList) {
        this.zoneStateList = zoneStateList;
    }

    public T getTimeParaList() {
        return timeParaList;
    }

    public void setTimeParaList(T timeParaList) {
        this.timeParaList = timeParaList;
    }

    public T getRfidStateList() {
        return rfidStateList;
    }

    public void setRfidStateList(T rfidStateList) {
        this.rfidStateList = rfidStateList;
    }

    public T getRfidParaList() {
        return rfidParaList;
    }

    public void setRfidParaList(T rfidParaList) {
        this.rfidParaList = rfidParaList;
    }

    public T getRelayStateList() {
        return relayStateList;
    }

    public void setRelayStateList(T relayStateList) {
        this.relayStateList = relayStateList;
    }

    /**
     * relayTwoParaList and relayParaList are separate fields; setting one leaves the other
     * untouched.
     */
    public T getRelayTwoParaList() {
        return relayTwoParaList;
    }

    public void setRelayTwoParaList(T relayTwoParaList) {
        this.relayTwoParaList = relayTwoParaList;
    }

    public T getSwitchStateList() {
        return switchStateList;
    }

    public void setSwitchStateList(T switchStateList) {
        this.switchStateList = switchStateList;
    }

    public T getIntelligentParaList() {
        return intelligentParaList;
    }

    public void setIntelligentParaList(T intelligentParaList) {
        this.intelligentParaList = intelligentParaList;
    }

    public T getZoneParaList() {
        return zoneParaList;
    }

    public void setZoneParaList(T zoneParaList) {
        this.zoneParaList = zoneParaList;
    }

    public T getRemoteStateList() {
        return remoteStateList;
    }

    public void setRemoteStateList(T remoteStateList) {
        this.remoteStateList = remoteStateList;
    }

    public T getProbeStateList() {
        return probeStateList;
    }

    public void setProbeStateList(T probeStateList) {
        this.probeStateList = probeStateList;
    }

    public T getSysStateList() {
        return sysStateList;
    }

    public void setSysStateList(T sysStateList) {
        this.sysStateList = sysStateList;
    }

    public T getRelayParaList() {
        return relayParaList;
    }

    public void setRelayParaList(T relayParaList) {
        this.relayParaList = relayParaList;
    }

    public T getUserPwdParaList() {
        return userPwdParaList;
    }

    public void setUserPwdParaList(T userPwdParaList) {
        this.userPwdParaList = userPwdParaList;
    }

    public T getSwitchParaList() {
        return switchParaList;
    }

    public void setSwitchParaList(T switchParaList) {
        this.switchParaList = switchParaList;
    }

    public T getWirelessSirenStateList() {
        return wirelessSirenStateList;
    }

    public void setWirelessSirenStateList(T wirelessSirenStateList) {
        this.wirelessSirenStateList = wirelessSirenStateList;
    }

    /**
     * Prints raw fields, so a null deviceID shows as "null" even though getDeviceID returns "". It
     * stops after sysStateList, so sipParaList, relayParaList, userPwdParaList, switchParaList and
     * wirelessSirenStateList are not printed.
     */
    @Override
    public String toString() {
        return "ResponseBean02{" +
                "deviceID='" + deviceID + '\'' +
                ", paraList=" + paraList +
                ", callPhoneParaList=" + callPhoneParaList +
                ", partsMAC='" + partsMAC + '\'' +
                ", partsKind='" + partsKind + '\'' +
                ", phoneParaList=" + phoneParaList +
                ", zoneStateList=" + zoneStateList +
                ", timeParaList=" + timeParaList +
                ", rfidStateList=" + rfidStateList +
                ", rfidParaList=" + rfidParaList +
                ", relayStateList=" + relayStateList +
                ", relayTwoParaList=" + relayTwoParaList +
                ", switchStateList=" + switchStateList +
                ", intelligentParaList=" + intelligentParaList +
                ", zoneParaList=" + zoneParaList +
                ", remoteStateList=" + remoteStateList +
                ", probeStateList=" + probeStateList +
                ", sysStateList=" + sysStateList +
                '}';
    }
}
