// Stand-in for the camera cloud client library: GetSharedDeviceInfoResult, a camera shared with this account.
package com.libhttp.entity;

import java.io.Serializable;

public class GetSharedDeviceInfoResult extends HttpResult implements Serializable {
    private final String DeviceID, DeviceRemarkName, GuestKey;

    public GetSharedDeviceInfoResult(String error_code, String deviceId, String remarkName, String guestKey) {
        super(error_code);
        DeviceID = deviceId;
        DeviceRemarkName = remarkName;
        GuestKey = guestKey;
    }

    public String getDeviceID() {
        return DeviceID;
    }

    public String getDeviceRemarkName() {
        return DeviceRemarkName;
    }

    public String getGuestKey() {
        return GuestKey;
    }
}
