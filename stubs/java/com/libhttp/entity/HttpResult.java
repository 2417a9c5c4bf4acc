// Stand-in for the camera cloud client library: HttpResult, the answer envelope ("0" = success).
package com.libhttp.entity;

public class HttpResult {
    private String error_code;

    public HttpResult(String error_code) {
        this.error_code = error_code;
    }

    public String getError_code() {
        return error_code;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{error_code=" + error_code + "}";
    }
}
