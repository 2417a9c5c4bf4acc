/*
 * Wraps the WifiManager of the application context. scanSsids collects distinct, non-empty,
 * trimmed SSIDs, and the two public filters keep either the SSIDs that start with an AP-capable
 * host model name or those that follow the camera naming pattern. Each filter requests a scan and
 * reads whatever results the manager holds at that moment.
 */
package com.cydavex.utils;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;

import com.cydavex.utils.alarmentity.WiFiDevInfos;
import com.cydavex.utils.widget.ListUtis;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Picks device hotspots out of the phone's Wi-Fi scan.
 */
public class WifiTool {
    private Context mContext;
    private WifiManager wifiManager;

    public WifiTool(Context context) {
        // Keeping the application context means the tool holds no reference to the calling screen.
        mContext = context.getApplicationContext();
        wifiManager = (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);
    }

    private List<String> scanSsids() {
        List<String> ssids = new ArrayList<>();
        if (wifiManager == null) {
            return ssids;
        }
        // startScan only requests a scan. getScanResults returns the latest results available,
        // which may come from an earlier scan.
        wifiManager.startScan();
        List<ScanResult> results = wifiManager.getScanResults();
        if (results != null) {
            for (ScanResult result : results) {
                String ssid = result.SSID == null ? "" : result.SSID.trim();
                // Several access points with the same name give one entry, kept in the order first
                // seen.
                if (!ssid.equals("") && !ssids.contains(ssid)) {
                    ssids.add(ssid);
                }
            }
        }
        return ssids;
    }

    /**
     * Hotspots of alarm hosts in AP mode: SSIDs that start with the name of a host model that
     * supports AP setup (ListUtis.getWiFiAddType), e.g. "W20_1A2B".
     */
    public List<String> accordDevSsid() {
        List<String> names = new ArrayList<>();
        for (WiFiDevInfos infos : ListUtis.getWiFiAddType(mContext)) {
            if (infos.isSupportAp()) {
                // Names and SSIDs are both upper-cased with Locale.ROOT, so the prefix test
                // ignores case whatever the phone's language.
                names.add(mContext.getString(infos.getName()).toUpperCase(Locale.ROOT));
            }
        }
        List<String> list = new ArrayList<>();
        for (String ssid : scanSsids()) {
            for (String name : names) {
                if (ssid.toUpperCase(Locale.ROOT).startsWith(name)) {
                    list.add(ssid);
                    // break stops at the first matching name, so each SSID is added at most once.
                    break;
                }
            }
        }
        return list;
    }

    /**
     * Hotspots of cameras in AP mode: a six-character prefix followed by the numeric device id
     * (First_AP_ListActivity takes the id as the SSID after its sixth character).
     */
    public List<String> accordSsid() {
        List<String> list = new ArrayList<>();
        for (String ssid : scanSsids()) {
            // For example, "ABCDEF12345" passes because "12345" follows the first six characters,
            // while "ABCDEF" alone or "ABCDEF12A" fails.
            if (ssid.length() > 6 && ssid.substring(6).matches("[0-9]+")) {
                list.add(ssid);
            }
        }
        return list;
    }
}
