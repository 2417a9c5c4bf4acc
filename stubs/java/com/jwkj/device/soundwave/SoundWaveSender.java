// Stand-in for the camera add-device library: SoundWaveSender plays the Wi-Fi settings as sound. Stand-in cameras
// waiting for it (addListeningDevice) join that network and answer; no sound is played.
package com.jwkj.device.soundwave;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.jwkj.device.entity.LocalDevice;
import com.p2p.core.P2PHandler;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Test API: reset() forgets listening cameras and pending answers; addListeningDevice(String id, String ip) puts a camera (a new one without password, or the one
 * P2PHandler already holds) in sound-wave mode. A send reaches it after ANSWER_MS: the camera goes online on the
 * sent Wi-Fi and answers onNext; each pass of the wave ends with onStopSend after SEND_MS.
 */
public class SoundWaveSender {
    public static long ANSWER_MS = 3000, SEND_MS = 10000;
    private static final SoundWaveSender INSTANCE = new SoundWaveSender();
    private static final Map<String, String> LISTENING = new LinkedHashMap<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String ssid, pwd;

    public static SoundWaveSender getInstance() {
        return INSTANCE;
    }

    public static synchronized void addListeningDevice(String id, String ip) {
        P2PHandler.Camera c = P2PHandler.camera(id);
        if (c == null) c = P2PHandler.addCamera(id, "");
        c.online = false;
        LISTENING.put(id, ip);
    }

    public static synchronized void reset() {
        LISTENING.clear();
        INSTANCE.stopSend();
    }

    public SoundWaveSender with(Context context) {
        return this;
    }

    public SoundWaveSender setWifiSet(String ssid, String pwd) {
        this.ssid = ssid;
        this.pwd = pwd;
        return this;
    }

    public void send(ResultCallback callback) {
        String net = ssid, key = pwd;
        synchronized (SoundWaveSender.class) {
            for (Map.Entry<String, String> e : LISTENING.entrySet()) {
                String id = e.getKey(), ip = e.getValue();
                handler.postDelayed(() -> {
                    P2PHandler.Camera c = P2PHandler.camera(id);
                    synchronized (SoundWaveSender.class) {
                        if (c == null || LISTENING.remove(id) == null) return;
                    }
                    c.ip = ip;
                    c.joinWifi(net, key, key == null || key.isEmpty() ? 0 : 1);
                    callback.onNext(new LocalDevice(id, ip, c.pwd.isEmpty() ? 0 : 1));
                }, INSTANCE, ANSWER_MS);
            }
        }
        handler.postDelayed(callback::onStopSend, INSTANCE, SEND_MS);
    }

    public void stopSend() {
        handler.removeCallbacksAndMessages(INSTANCE);
    }
}
