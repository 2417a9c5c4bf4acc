/*
 * Pairs a Wi-Fi name with a selection flag. The constructor keeps a null name, which toString
 * prints as "null", while getWifiName and setWifiName turn null into an empty string.
 */
package com.cydavex.utils.okbean;

public class ApWiFiInfo {

    public ApWiFiInfo(String wifiName, boolean isSelect) {
        this.wifiName = wifiName;
        this.isSelect = isSelect;
    }

    @Override
    public String toString() {
        return "ApWiFiInfo{" +
                "wifiName='" + wifiName + '\'' +
                ", isSelect=" + isSelect +
                '}';
    }

    private String wifiName;
    private boolean isSelect;

    public String getWifiName() {
        return wifiName == null ? "" : wifiName;
    }

    public void setWifiName(String wifiName) {
        this.wifiName = wifiName == null ? "" : wifiName;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }


}
