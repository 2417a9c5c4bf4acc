// Stand-in for the camera add-device library: APDeviceConfig, what AP mode sends to a camera (home Wi-Fi and the
// device password to set).
package com.jwkj.device.entity;

public class APDeviceConfig {
    private final String ssid, pwd, apSsid, devicePwd;
    private String deviceID;

    public APDeviceConfig(String ssid, String pwd, String apSsid, String devicePwd) {
        this.ssid = ssid;
        this.pwd = pwd;
        this.apSsid = apSsid;
        this.devicePwd = devicePwd;
    }

    public void setDeviceID(String deviceID) {
        this.deviceID = deviceID;
    }

    public String getSsid() {
        return ssid;
    }

    public String getApSsid() {
        return apSsid;
    }

    public String getDevicePwd() {
        return devicePwd;
    }
}
