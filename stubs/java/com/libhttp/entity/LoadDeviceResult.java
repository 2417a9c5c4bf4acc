// Stand-in for the camera cloud client library: LoadDeviceResult, an account's device list.
package com.libhttp.entity;

import java.util.List;

public class LoadDeviceResult extends HttpResult {
    private final String DeviceInfo;
    private final List<DeviceSync> devices;

    /** deviceInfo: the listed ids joined by ",", "" when the list is empty. */
    public LoadDeviceResult(String error_code, String deviceInfo, List<DeviceSync> devices) {
        super(error_code);
        DeviceInfo = deviceInfo;
        this.devices = devices;
    }

    public String getDeviceInfo() {
        return DeviceInfo;
    }

    public List<DeviceSync> getDevices() {
        return devices;
    }
}
