/*
 * Persists device records and a few settings in Android SharedPreferences. Device records live in
 * the file named by MessageCenter.getFileName(), one entry per record: the key is the record's
 * saveFileNameString and the value is a "∫"-separated string. getDeviceListInfo splits that string
 * back into id, phone, nickname and password, then sorts the records by key. Add, edit and delete
 * all address a record by that key and commit synchronously. The language setting uses the file
 * from getSaveFileName(), and the protected string, int and boolean helpers use
 * getSaveFileFullName(ff), so a value written through one group is not visible through another.
 */
package com.cydavex.utils.widget;

import android.app.Activity;
import android.content.SharedPreferences;

import com.cydavex.utils.MessageCenter;
import com.cydavex.utils.okbean.GsmDeviceInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;

public class GsmDataDBTools {


    /**
     * Returns every parsed record, unfiltered, by passing a null filter.
     */
    public static ArrayList<GsmDeviceInfo> getDeviceListInfo(Activity ff) {
        return getDeviceListInfo(ff, null);
    }

    public static ArrayList<GsmDeviceInfo> getDeviceListInfo(Activity ff, String filter) {
        ArrayList<GsmDeviceInfo> tmpArrayList = new ArrayList<GsmDeviceInfo>();
        SharedPreferences wfsettings = ff.getSharedPreferences(MessageCenter.getInstance().getFileName(), Activity.MODE_APPEND);
        Map<String, ?> set = wfsettings.getAll();
        //开始读取设备信息
        String tmpDeviceInfoString = "";
        // The key set is copied into a HashSet and iterated in no particular order, which is why
        // the result is sorted afterwards.
        for (String r : new HashSet<String>(set.keySet())) {
            // Only keys with this prefix are treated as device records;
            // GsmDeviceInfoTools.initNewDeviceInfo creates keys of the form "2019" followed by the
            // current milliseconds, and other entries in the same file are skipped.
            if (r.startsWith("2019")) {
                try {
                    // getString throws ClassCastException when the stored value is not a String;
                    // that exception is swallowed here.
                    tmpDeviceInfoString = (String) wfsettings.getString(r, "");
                } catch (Exception e) {
                }
                // A value needs at least four fields to become a record: "a∫b∫c∫d∫e" yields id a,
                // phone b, nickname c and password d and ignores e, while "a∫b∫c" is dropped.
                String tempDeviceInfoStrings[] = tmpDeviceInfoString.split("∫");
                if (tempDeviceInfoStrings.length > 3) {
                    GsmDeviceInfo tmpGsmDeviceInfo = new GsmDeviceInfo();
                    tmpGsmDeviceInfo.saveFileNameString = r;
                    tmpGsmDeviceInfo.idString = tempDeviceInfoStrings[0];
                    tmpGsmDeviceInfo.phoneString = tempDeviceInfoStrings[1];
                    tmpGsmDeviceInfo.nickNameString = tempDeviceInfoStrings[2];
                    tmpGsmDeviceInfo.passwordString = tempDeviceInfoStrings[3];
                    // A null filter keeps every record; otherwise GsmDeviceInfo.contains decides
                    // which records are kept.
                    if (filter == null) {
                        tmpArrayList.add(tmpGsmDeviceInfo);
                    } else {
                        if (tmpGsmDeviceInfo.contains(filter)) {
                            tmpArrayList.add(tmpGsmDeviceInfo);
                        }
                    }
                }
            }
        }
        //将得到的设置进行排序
        if (tmpArrayList.size() > 0) {
            // Orders keys by length first, then lexically, so numeric suffixes sort by value:
            // "20199" comes before "201910" because it is shorter, although plain compareTo would
            // put it after. With the time-based keys from initNewDeviceInfo this lists the oldest
            // record first.
            class SortByTime implements Comparator<GsmDeviceInfo> {
                public int compare(GsmDeviceInfo object1, GsmDeviceInfo object2) {
                    if (object1.saveFileNameString.length() > object2.saveFileNameString.length()) {
                        return 1;
                    } else if (object1.saveFileNameString.length() < object2.saveFileNameString.length()) {
                        return -1;
                    }
                    return object1.saveFileNameString.compareTo(object2.saveFileNameString);
                }
            }
            Collections.sort(tmpArrayList, new SortByTime());
        }
        return tmpArrayList;
    }


    //删除信息
    public static void delDeviceInfo(Activity ff, GsmDeviceInfo gsmDeviceInfo) {
        SharedPreferences wfsettings = ff.getSharedPreferences(MessageCenter.getInstance().getFileName(), Activity.MODE_APPEND);
        SharedPreferences.Editor wfeditor = wfsettings.edit();
        // Removes the record whose key is saveFileNameString; a key that is not present leaves the
        // file unchanged, and commit writes synchronously before returning.
        wfeditor.remove(gsmDeviceInfo.saveFileNameString);
        wfeditor.commit();
    }

    //编辑信息
    public static void editDeviceInfo(Activity ff, GsmDeviceInfo gsmDeviceInfo) {
        // Edit and add both end in the same write, which stores the record under its current key
        // and replaces any value already there.
        addDeviceInfo(ff, gsmDeviceInfo, true);
    }

    //增加信息
    public static void addDeviceInfo(Activity ff, GsmDeviceInfo gsmDeviceInfo) {
        // An add needs a key that no other record uses, such as the one initNewDeviceInfo assigns;
        // reusing a key overwrites that record.
        addDeviceInfo(ff, gsmDeviceInfo, false);
    }

    private static void addDeviceInfo(Activity ff, GsmDeviceInfo gsmDeviceInfo, boolean isEdit) {
        SharedPreferences wfsettings = ff.getSharedPreferences(MessageCenter.getInstance().getFileName(), Activity.MODE_APPEND);
        SharedPreferences.Editor wfeditor = wfsettings.edit();
        wfeditor.remove(gsmDeviceInfo.saveFileNameString);
        // getDeviceListInfo reads this value back by splitting on "∫" and keeps it only if there
        // are at least four fields, in id, phone, nickname, password order.
        wfeditor.putString(gsmDeviceInfo.saveFileNameString, gsmDeviceInfo.saveInfoString());
        wfeditor.commit();
    }

//获取语言设置
    public static String getDevLanguageInfo(Activity ff) {
        // Falls back to the device locale's language code when "languagestatus" has never been
        // written.
        String editString = ff.getSharedPreferences(MessageCenter.getInstance().getSaveFileName(), Activity.MODE_APPEND).getString("languagestatus", Locale.getDefault().getLanguage());
        return editString;
    }
    //保存系统语言当前设置
    public static void setDevLanguageInfo(Activity ff, String languageSettingString) {
        SharedPreferences wfsettings = ff.getSharedPreferences(MessageCenter.getInstance().getSaveFileName(), Activity.MODE_APPEND);
        SharedPreferences.Editor wfeditor = wfsettings.edit();
        // Written under the same file and key that getDevLanguageInfo reads.
        wfeditor.putString("languagestatus", languageSettingString);
        wfeditor.commit();
    }

    //保存系统设置界面当前填写的字符串信息
    protected static void saveSetString(Activity ff, String key, String inputString) {
        // These protected helpers share the file from getSaveFileFullName(ff), keyed by
        // caller-chosen strings, and each write commits immediately.
        SharedPreferences languageSetting = ff.getSharedPreferences(MessageCenter.getInstance().getSaveFileFullName(ff), Activity.MODE_APPEND);
        SharedPreferences.Editor settingEdit = languageSetting.edit();
        settingEdit.putString(key, inputString);
        settingEdit.commit();
    }

    protected static String getSetString(Activity ff, String key) {
        // Returns "" for a missing key, so an unset key and a stored empty string look the same.
        String editString = ff.getSharedPreferences(MessageCenter.getInstance().getSaveFileFullName(ff), Activity.MODE_APPEND).getString(key, "");
        return editString;
    }



    protected static void saveSetInt(Activity ff, String key, int inputInt) {
        SharedPreferences wfsetting = ff.getSharedPreferences(MessageCenter.getInstance().getSaveFileFullName(ff), Activity.MODE_APPEND);
        SharedPreferences.Editor wfsettingEdit = wfsetting.edit();
        wfsettingEdit.putInt(key, inputInt);
        wfsettingEdit.commit();
    }

    protected static int getSetInt(Activity ff, String key) {
        // -1 is the default for a missing key and cannot be told apart from a stored -1; a key
        // that holds a non-int value makes getInt throw ClassCastException.
        int editString = ff.getSharedPreferences(MessageCenter.getInstance().getSaveFileFullName(ff), Activity.MODE_APPEND).getInt(key, -1);
        return editString;
    }

    protected static void saveSetBool(Activity ff, String key, boolean inputBool) {
        SharedPreferences wfsetting = ff.getSharedPreferences(MessageCenter.getInstance().getSaveFileFullName(ff), Activity.MODE_APPEND);
        SharedPreferences.Editor wfsettingEdit = wfsetting.edit();
        wfsettingEdit.putBoolean(key, inputBool);
        wfsettingEdit.commit();
    }

    protected static Boolean getSetBool(Activity ff, String key) {
        // Missing keys read as false; the primitive from getBoolean is boxed, so the result is
        // never null.
        Boolean editString = ff.getSharedPreferences(MessageCenter.getInstance().getSaveFileFullName(ff), Activity.MODE_APPEND).getBoolean(key, false);
        return editString;
    }
}
