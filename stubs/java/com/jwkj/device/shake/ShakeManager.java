// Stand-in for the camera add-device library: ShakeManager searches the local network for cameras. It finds the
// online stand-in cameras that are on the LAN (P2PHandler.Camera.onLan).
package com.jwkj.device.shake;

import android.os.Handler;
import android.os.Looper;

import com.jwkj.device.entity.LocalDevice;
import com.p2p.core.P2PHandler;

/** Each camera answers after ANSWER_MS; the search ends with onCompleted after SEARCH_MS. */
public class ShakeManager {
    public static long ANSWER_MS = 300, SEARCH_MS = 3000;
    private static final ShakeManager INSTANCE = new ShakeManager();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static ShakeManager getInstance() {
        return INSTANCE;
    }

    public void shaking(ShakeListener listener) {
        closeShake();
        listener.onStart();
        for (P2PHandler.Camera c : P2PHandler.cameras()) {
            if (c.onLan && c.online) {
                LocalDevice d = new LocalDevice(c.id, c.ip, c.pwd.isEmpty() ? 0 : 1);
                handler.postDelayed(() -> listener.onNext(d), this, ANSWER_MS);
            }
        }
        handler.postDelayed(listener::onCompleted, this, SEARCH_MS);
    }

    public void closeShake() {
        handler.removeCallbacksAndMessages(this);
    }
}
