// Stand-in for the camera add-device library: APDeviceConfig, what AP mode sends to a camera (home Wi-Fi and the
// device password to set).
package com.jwkj.device.entity;

public class APDeviceConfig {
    private final String ssid, pwd, apSsid, devicePwd;

    public APDeviceConfig(String ssid, String pwd, String apSsid, String devicePwd) {
        this.ssid = ssid;
        this.pwd = pwd;
        this.apSsid = apSsid;
        this.devicePwd = devicePwd;
    }

    /** Not kept: the camera on the hotspot answers with its own id. */
    public void setDeviceID(String deviceID) {
    }

    public String getSsid() {
        return ssid;
    }

    public String getPwd() {
        return pwd;
    }

    public String getApSsid() {
        return apSsid;
    }

    public String getDevicePwd() {
        return devicePwd;
    }
}
