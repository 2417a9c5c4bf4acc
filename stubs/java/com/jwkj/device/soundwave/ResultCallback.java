// Stand-in for the camera add-device library: the callback of a sound-wave send.
package com.jwkj.device.soundwave;

import com.jwkj.device.entity.LocalDevice;

public class ResultCallback {
    /** A camera heard the Wi-Fi settings and joined the network. */
    public void onNext(LocalDevice device) {
    }

    public void onError(Throwable t) {
    }

    /** One pass of the sound wave is over. */
    public void onStopSend() {
    }
}
