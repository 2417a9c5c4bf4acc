/*
 * A single, lazily made instance hands every call to SPUtils.getInstance with a file name. The
 * switches, the ignore time and the Wi-Fi passwords use the fixed ipc_settings file, while getData
 * and putData use the file the caller names. It keeps no state of its own, so each call reads or
 * writes the stored value directly.
 */
package com.cydavex.utils.data;

import android.content.Context;

import com.cydavex.utils.SPUtils;

/**
 * Camera-side settings: alarm and call sound/vibration switches (1 on, 0 off; on by default),
 * the time an alarm was last left, saved Wi-Fi passwords, and plain values in a named file. All are
 * kept through SPUtils.
 */
public class SharedPreferencesManager {
    private static final String SP_FILE = "ipc_settings";
    private static final String A_MUTE_STATE = "a_mute_state";
    private static final String A_VIBRATE_STATE = "a_vibrate_state";
    private static final String C_MUTE_STATE = "c_mute_state";
    private static final String C_VIBRATE_STATE = "c_vibrate_state";
    private static final String IGNORE_ALARM_TIME = "ignore_alarm_time";
    /**
     * Joined with the SSID so each network has its own key: a password for Wi-Fi Home is stored
     * under wifi_pwd_Home.
     */
    private static final String WIFI_PWD = "wifi_pwd_";

    private static volatile SharedPreferencesManager instance;

    private SharedPreferencesManager() {
    }

    /**
     * Double-checked locking: the volatile field and the second null test inside the lock make
     * sure only one instance is built, even when two threads call at once.
     */
    public static SharedPreferencesManager getInstance() {
        if (instance == null) {
            synchronized (SharedPreferencesManager.class) {
                if (instance == null) {
                    instance = new SharedPreferencesManager();
                }
            }
        }
        return instance;
    }

    /**
     * Alarm sound switch.
     */
    public int getAMuteState(Context context) {
        // Returns 1 when nothing has been saved, so the alarm sound counts as on until a value is
        // stored; the other three switches work the same way.
        return SPUtils.getInstance(SP_FILE, context).getInt(A_MUTE_STATE, 1);
    }

    /**
     * Alarm vibration switch.
     */
    public int getAVibrateState(Context context) {
        return SPUtils.getInstance(SP_FILE, context).getInt(A_VIBRATE_STATE, 1);
    }

    /**
     * Call ring switch.
     */
    public int getCMuteState(Context context) {
        return SPUtils.getInstance(SP_FILE, context).getInt(C_MUTE_STATE, 1);
    }

    /**
     * Call vibration switch.
     */
    public int getCVibrateState(Context context) {
        return SPUtils.getInstance(SP_FILE, context).getInt(C_VIBRATE_STATE, 1);
    }

    public void putIgnoreAlarmTime(Context context, long time) {
        // Stored as a long under one fixed key, so each call replaces the time saved before it.
        SPUtils.getInstance(SP_FILE, context).put(IGNORE_ALARM_TIME, time);
    }

    /**
     * Saved password of that Wi-Fi, or "".
     */
    public String getWifiPwd(Context context, String ssid) {
        return SPUtils.getInstance(SP_FILE, context).getString(WIFI_PWD + ssid);
    }

    public void putWifiPwd(Context context, String ssid, String pwd) {
        SPUtils.getInstance(SP_FILE, context).put(WIFI_PWD + ssid, pwd);
    }

    /**
     * Value of the key in that file, or "".
     */
    public String getData(Context context, String file, String key) {
        return SPUtils.getInstance(file, context).getString(key);
    }

    public void putData(Context context, String file, String key, String value) {
        SPUtils.getInstance(file, context).put(key, value);
    }
}
