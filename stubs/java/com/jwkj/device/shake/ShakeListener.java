// Stand-in for the camera add-device library: the callback of a LAN search.
package com.jwkj.device.shake;

import com.jwkj.device.entity.LocalDevice;

public interface ShakeListener {
    void onStart();

    void onNext(LocalDevice device);

    void onError(Throwable e);

    void onCompleted();
}
