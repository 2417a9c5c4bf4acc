// Stand-in for the camera add-device library: the callback of an AP-mode configuration.
package com.jwkj.device.apmode;

public class ResultCallback {
    public void onStart() {
    }

    /** types 0: the camera received the Wi-Fi settings. */
    public void onStateChange(String message, int types) {
    }

    /** The camera took the device password and joined the home Wi-Fi. */
    public void onConfigPwdSuccess(String deviceId, int types) {
    }

    public void onError(Throwable t) {
    }
}
