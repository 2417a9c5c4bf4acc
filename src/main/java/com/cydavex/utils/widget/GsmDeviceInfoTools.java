/*
 * Helpers that prepare a new device record, look for a duplicate id in a list, and check the
 * format of an id.
 */
package com.cydavex.utils.widget;

import com.cydavex.utils.okbean.GsmDeviceInfo;

import java.util.ArrayList;

public class GsmDeviceInfoTools {


    public static GsmDeviceInfo initNewDeviceInfo(GsmDeviceInfo gsmDeviceInfo) {
        gsmDeviceInfo.idString = gsmDeviceInfo.idString.toUpperCase();
        // The "2019" prefix is the one getDeviceListInfo filters on, and the millisecond suffix
        // gives keys that sort in creation order.
        gsmDeviceInfo.saveFileNameString = "2019" + System.currentTimeMillis();
        return gsmDeviceInfo;
    }

    public static boolean isExistId(ArrayList<GsmDeviceInfo> deviceInfos, String id){
        //检查其他的是否具有重复的
        for (GsmDeviceInfo gsmDeviceInfo : deviceInfos) {
            // equals is case-sensitive, and initNewDeviceInfo stores ids uppercased.
            if (gsmDeviceInfo.idString.equals(id)) {
                return true;
            }
        }
        return false;
    }


    public static boolean isValidId(String idString) {

        if (idString==null||idString.isEmpty()) {
            return false;
        }
        if (idString.length() != 8) {
            return false;
        }
        // Accepts exactly eight characters: "0000" or "0001" followed by four hex digits of either
        // case, so "0001a3F0" passes while "0002A3F0" and "0001A3G0" fail.
        if (idString.startsWith("0000") || idString.startsWith("0001")) {
            String idSuffixRegexStr = "[A-Fa-f0-9]{4}";
            if (idString.substring(4).matches(idSuffixRegexStr)) {
                return true;
            }
        }
        return false;
    }
}
