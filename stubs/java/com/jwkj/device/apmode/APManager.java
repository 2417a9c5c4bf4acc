// Stand-in for the camera add-device library: APManager configures a camera through its own hotspot (AP mode).
// The phone must be on the camera's hotspot (WifiUtils.connectWifi); the exchange goes through UDPApHander.
package com.jwkj.device.apmode;

import android.content.Context;

import com.jwkj.device.entity.APDeviceConfig;
import com.jwkj.device.utils.WifiUtils;
import com.p2p.core.P2PHandler;
import com.p2p.core.utils.UDPApHander;

import java.io.IOException;

/**
 * Test API: addApDevice(String id, String apSsid) puts a camera (a new one without password, or the one
 * P2PHandler holds) in AP mode, offline, with its hotspot named apSsid. A send then answers onStateChange after
 * STEP_MS and onConfigPwdSuccess after 2 * STEP_MS: the camera has the device password and is online on the home Wi-Fi.
 */
public class APManager {
    public static long STEP_MS = 500;
    private static final APManager INSTANCE = new APManager();
    private Context context;
    private APDeviceConfig config;

    public static APManager getInstance() {
        return INSTANCE;
    }

    public static P2PHandler.Camera addApDevice(String id, String apSsid) {
        P2PHandler.Camera c = P2PHandler.camera(id);
        if (c == null) c = P2PHandler.addCamera(id, "");
        c.apSsid = apSsid;
        c.online = false;
        return c;
    }

    public APManager with(Context context) {
        this.context = context;
        return this;
    }

    public APManager setApDeviceConfig(APDeviceConfig config) {
        this.config = config;
        return this;
    }

    public void send(ResultCallback callback) {
        APDeviceConfig cfg = config;
        UDPApHander udp = UDPApHander.getInstance(context);
        callback.onStart();
        P2PHandler.Camera cam = null;
        for (P2PHandler.Camera c : P2PHandler.cameras()) {
            if (c.apSsid != null && c.apSsid.equals(cfg.getApSsid()) && WifiUtils.getInstance().isConnectWifi(c.apSsid)) cam = c;
        }
        if (cam == null) {
            udp.post(() -> callback.onError(new IOException("no camera answers on " + cfg.getApSsid())), 2 * STEP_MS, true);
            return;
        }
        P2PHandler.Camera c = cam;
        udp.post(() -> callback.onStateChange(c.id, 0), STEP_MS, true);
        udp.post(() -> {
            c.pwd = cfg.getDevicePwd();
            c.apSsid = null;
            c.joinWifi(cfg.getSsid(), cfg.getPwd(), 1);
            callback.onConfigPwdSuccess(c.id, 0);
        }, 2 * STEP_MS, true);
    }
}
