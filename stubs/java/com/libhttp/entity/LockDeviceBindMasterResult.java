// Stand-in for the camera cloud client library: LockDeviceBindMasterResult, the answer of one device request.
package com.libhttp.entity;

public class LockDeviceBindMasterResult extends HttpResult {
    public LockDeviceBindMasterResult(String error_code) {
        super(error_code);
    }
}
