// Stand-in for the camera cloud client library: DeviceBindMasterResult, the answer of one device request.
package com.libhttp.entity;

public class DeviceBindMasterResult extends HttpResult {
    public DeviceBindMasterResult(String error_code) {
        super(error_code);
    }
}
