// Stand-in for the camera cloud client library: OptionDeviceResult, the answer of one device request.
package com.libhttp.entity;

public class OptionDeviceResult extends HttpResult {
    public OptionDeviceResult(String error_code) {
        super(error_code);
    }
}
