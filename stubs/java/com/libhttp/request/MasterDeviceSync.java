// Stand-in for the camera cloud client library: MasterDeviceSync, the request binding a camera to its master account.
package com.libhttp.request;

import com.libhttp.entity.DeviceSync;

public class MasterDeviceSync {
    private final String guestKey;
    private final DeviceSync deviceSync;

    /** option and mac are not kept: the camera cloud stand-in binds by the entry's device id. */
    public MasterDeviceSync(String guestKey, DeviceSync deviceSync, int option, String mac) {
        this.guestKey = guestKey;
        this.deviceSync = deviceSync;
    }

    /** The visitor password, encrypted with the master's key. */
    public String getGuestKey() {
        return guestKey;
    }

    public DeviceSync getDeviceSync() {
        return deviceSync;
    }
}
