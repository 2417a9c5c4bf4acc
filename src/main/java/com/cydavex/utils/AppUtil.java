/*
 * Static helpers that read the phone's time zone and the name of the connected Wi-Fi network.
 */
package com.cydavex.utils;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.util.TimeZone;

/**
 * Time zone and Wi-Fi name of the phone.
 */
public class AppUtil {

    /**
     * Short name of the phone's time zone, e.g. "GMT+08:00" (as LanguageService gives it).
     */
    public static String getTimeZone() {
        return LanguageService.getCurrentTimeZone();
    }

    /**
     * Id of the phone's time zone, e.g. "Europe/Berlin".
     */
    public static String getTimeZoneName() {
        return TimeZone.getDefault().getID();
    }

    /**
     * SSID of the connected Wi-Fi without quotes; "" when there is none.
     */
    public static String getSSid(Context context) {
        // The application context is used so that no activity is held by the service lookup.
        WifiManager wifiManager = (WifiManager) context.getApplicationContext()
                .getSystemService(Context.WIFI_SERVICE);
        if (wifiManager == null) {
            return "";
        }
        WifiInfo info = wifiManager.getConnectionInfo();
        if (info == null || info.getSSID() == null) {
            return "";
        }
        String ssid = info.getSSID();
        // The system gives the SSID in quotes, so "\"Home\"" becomes "Home"; the length check
        // keeps a lone quote character from reaching substring(1, 0).
        if (ssid.startsWith("\"") && ssid.endsWith("\"") && ssid.length() >= 2) {
            ssid = ssid.substring(1, ssid.length() - 1);
        }
        // The placeholder the system reports when no network name is known, for example with no
        // connection, is turned into "" like the other no-network cases.
        if (ssid.equals(WifiManager.UNKNOWN_SSID) || ssid.equals("<unknown ssid>")) {
            return "";
        }
        return ssid;
    }
}
