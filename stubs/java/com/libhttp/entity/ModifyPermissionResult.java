// Stand-in for the camera cloud client library: ModifyPermissionResult, the answer of one device request.
package com.libhttp.entity;

public class ModifyPermissionResult extends HttpResult {
    public ModifyPermissionResult(String error_code) {
        super(error_code);
    }
}
