// Stand-in for the camera add-device library: WifiUtils joins the phone to a Wi-Fi network. On the stand-in
// network the networks are the hotspots of stand-in cameras in AP mode.
package com.jwkj.device.utils;

import android.content.Context;

import com.jwkj.device.entity.SSIDType;
import com.p2p.core.P2PHandler;

public class WifiUtils {
    private static final WifiUtils INSTANCE = new WifiUtils();
    private String connected;

    public static WifiUtils getInstance() {
        return INSTANCE;
    }

    public WifiUtils with(Context context) {
        return this;
    }

    /** Joins ssid when a camera's hotspot has that name; false (and no change) otherwise. */
    public boolean connectWifi(String ssid, String pwd, SSIDType type) {
        for (P2PHandler.Camera c : P2PHandler.cameras()) {
            if (ssid != null && ssid.equals(c.apSsid)) {
                connected = ssid;
                return true;
            }
        }
        return false;
    }

    public boolean isConnectWifi(String ssid) {
        return ssid != null && ssid.equals(connected);
    }
}
