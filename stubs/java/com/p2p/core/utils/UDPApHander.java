// Stand-in for the camera P2P SDK: UDPApHander, the UDP exchange with a camera in AP mode. The AP-mode stand-in
// (com.jwkj.device.apmode.APManager) sends its steps through it; stopping it drops the steps still pending.
package com.p2p.core.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class UDPApHander {
    private static UDPApHander instance;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Object sendToken = new Object(), listenToken = new Object();

    public static synchronized UDPApHander getInstance(Context context) {
        if (instance == null) instance = new UDPApHander();
        return instance;
    }

    /** Runs step after delayMs unless stopped first; listen=true for answers from the camera, false for what we send. */
    public void post(Runnable step, long delayMs, boolean listen) {
        handler.postDelayed(step, listen ? listenToken : sendToken, delayMs);
    }

    public void stopSend() {
        handler.removeCallbacksAndMessages(sendToken);
    }

    public void StopListen() {
        handler.removeCallbacksAndMessages(listenToken);
    }
}
