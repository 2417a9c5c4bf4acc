/*
 * Holds a device status snapshot as strings: CCID, AC state, battery state, GSM and Wi-Fi signal,
 * battery voltage and temperature. Getters return "" for null and setters store "" for null, so a
 * field stays null only when the constructor received null or, for CCID, when setCCID was never
 * called.
 */
package com.cydavex.utils.okbean;

public class StatusInormationInfo {
    /**
     * Not taken by the constructor; it is filled only through setCCID.
     */
    private String CCID;
    private String acState;
    private String batteryState;
    private String gsmSignal;
    private String wifiSignal;
    private String batteryVoltage;
    private String temperature;

    /**
     * Stores the arguments as given, so null values stay in the fields until a setter replaces
     * them.
     */
    public StatusInormationInfo(String acState, String batteryState, String gsmSignal, String wifiSignal,
                                String batteryVoltage, String temperature) {
        this.acState = acState;
        this.batteryState = batteryState;
        this.gsmSignal = gsmSignal;
        this.wifiSignal = wifiSignal;
        this.batteryVoltage = batteryVoltage;
        this.temperature = temperature;
    }

    /**
     * Returns "" until setCCID has been called with a non-null value.
     */
    public String getCCID() {
        return CCID == null ? "" : CCID;
    }

    public void setCCID(String CCID) {
        this.CCID = CCID == null ? "" : CCID;
    }

    public String getAcState() {
        return acState == null ? "" : acState;
    }

    public void setAcState(String acState) {
        this.acState = acState == null ? "" : acState;
    }

    public String getBatteryState() {
        return batteryState == null ? "" : batteryState;
    }

    public void setBatteryState(String batteryState) {
        this.batteryState = batteryState == null ? "" : batteryState;
    }

    public String getGsmSignal() {
        return gsmSignal == null ? "" : gsmSignal;
    }

    public void setGsmSignal(String gsmSignal) {
        this.gsmSignal = gsmSignal == null ? "" : gsmSignal;
    }

    public String getWifiSignal() {
        return wifiSignal == null ? "" : wifiSignal;
    }

    public void setWifiSignal(String wifiSignal) {
        this.wifiSignal = wifiSignal == null ? "" : wifiSignal;
    }

    public String getBatteryVoltage() {
        return batteryVoltage == null ? "" : batteryVoltage;
    }

    public void setBatteryVoltage(String batteryVoltage) {
        this.batteryVoltage = batteryVoltage == null ? "" : batteryVoltage;
    }

    public String getTemperature() {
        return temperature == null ? "" : temperature;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature == null ? "" : temperature;
    }

    @Override
    public String toString() {
        // Leaves out CCID and prints raw fields, so a null reads as "null" instead of the "" the
        // getters return.
        return "StatusInormationInfo{" +
                "acState='" + acState + '\'' +
                ", batteryState='" + batteryState + '\'' +
                ", gsmSignal='" + gsmSignal + '\'' +
                ", wifiSignal='" + wifiSignal + '\'' +
                ", batteryVoltage='" + batteryVoltage + '\'' +
                ", temperature='" + temperature + '\'' +
                '}';
    }
}
