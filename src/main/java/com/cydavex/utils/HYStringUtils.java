/*
 * Stateless helpers for device-setting screens. They build the small string maps sent as request
 * parameters, format times, voltages, power and energy from raw integer strings, and convert
 * seven-day week masks between boolean arrays, "0"/"1" strings and localized text. Most parsers
 * swallow NumberFormatException and fall back to a fixed default, so bad input yields a value
 * rather than an exception.
 */
package com.cydavex.utils;

import android.content.Context;
import android.text.TextUtils;

import com.cydavex.wifi.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

public class HYStringUtils {

    /**
     * Single-key map; the three-argument overload below adds mac and name to the same dataType
     * key.
     */
    public static HashMap<String, String> getMapWithFFFF(String dataType) {
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("dataType", dataType);
        return paramsMap;
    }

    public static HashMap<String, String> getMapWithType(String stateType) {
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("stateType", stateType);
        return paramsMap;
    }

    /**
     * Same as the three-argument form with paraID fixed to "0".
     */
    public static HashMap<String, String> getMapWithAll(String paraType, String paraSort) {
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("paraType", paraType);
        paramsMap.put("paraSort", paraSort);
        paramsMap.put("paraID", "0");
        return paramsMap;
    }

    public static HashMap<String, String> getMapWithAll(String paraType, String paraSort, String paraID) {
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("paraType", paraType);
        paramsMap.put("paraSort", paraSort);
        paramsMap.put("paraID", paraID);
        return paramsMap;
    }

    /**
     * Adds paraValue to the full type/sort/ID key set; HashMap keeps a null value if one is
     * passed.
     */
    public static HashMap<String, String> getMapWithAllPlus(String paraType, String paraSort, String paraID, String paraValue) {
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("paraType", paraType);
        paramsMap.put("paraSort", paraSort);
        paramsMap.put("paraID", paraID);
        paramsMap.put("paraValue", paraValue);
        return paramsMap;
    }

    public static HashMap<String, String> getMapWithIDPlus(String paraID, String paraValue) {
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("paraID", paraID);
        paramsMap.put("paraValue", paraValue);
        return paramsMap;
    }

    public static HashMap<String, String> getMapWithFFFF(String dataType, String mac, String name) {
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("dataType", dataType);
        paramsMap.put("mac", mac);
        paramsMap.put("name", name);
        return paramsMap;
    }

    /**
     * A new SimpleDateFormat is built on each call, so calls from different threads share no
     * formatter; it uses the default locale and time zone.
     */
    public static String getSystemTime() {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date(System.currentTimeMillis());
        return formatter.format(date);
    }

    public static String getSystemData() {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date(System.currentTimeMillis());
        return formatter.format(date);
    }

    /**
     * Returns the first matching position; when nothing matches the result is also 0, so a miss
     * reads the same as a hit at index 0. obj must not be null, since equals is called on it.
     */
    public static int getArrayIndex(String[] array, String obj) {
        for (int i = 0; i < array.length; ++i) {
            if (obj.equals(array[i])) {
                return i;
            }
        }

        return 0;
    }

    /**
     * If obj is not an integer, objInt stays array[0] and the search returns 0; the array must be
     * non-empty because array[0] is read before the loop.
     */
    public static int getArrayIndex(int[] array, String obj) {
        int objInt = array[0];

        try {
            objInt = Integer.parseInt(obj);
        } catch (Exception e) {
        }

        for (int i = 0; i < array.length; ++i) {
            if (array[i] == objInt) {
                return i;
            }
        }

        return 0;
    }

    /**
     * Pads only one-character input, e.g. "7" becomes "07"; null, empty and longer strings come
     * back unchanged.
     */
    public static String getTwoBitStr(String str) {
        return str != null && str.length() == 1 ? "0" + str : str;
    }

    /**
     * Maps 10 to 15 to "A" to "F"; other values come back as decimal text, e.g. "16" gives "16".
     * Unparsable input becomes 0 and gives "0".
     */
    public static String getLetterStr(String str) {
        int strInt = 0;

        try {
            strInt = Integer.parseInt(str);
        } catch (Exception e) {
        }

        if (strInt < 10) {
            return "" + strInt;
        } else if (strInt == 10) {
            return "A";
        } else if (strInt == 11) {
            return "B";
        } else if (strInt == 12) {
            return "C";
        } else if (strInt == 13) {
            return "D";
        } else if (strInt == 14) {
            return "E";
        } else {
            return strInt == 15 ? "F" : strInt + "";
        }
    }

    /**
     * Inserts a colon after the first two characters, e.g. "0830" becomes "08:30"; input already
     * holding a colon is returned as is. Input one character long makes insert throw, and the
     * catch returns "00:00".
     */
    public static String strAddDivide(String time) {
        if (TextUtils.isEmpty(time)) {
            return "00:00";
        } else {
            try {
                StringBuilder sb = new StringBuilder(time);
                if (!TextUtils.isEmpty(time) && !sb.toString().contains(":")) {
                    sb.insert(2, ":");
                }

                return sb.toString();
            } catch (Exception e) {
                return "00:00";
            }
        }
    }

    /**
     * Like strAddDivide, but "2400" returns the localized "not set" text. There is no try here, so
     * a one-character time throws StringIndexOutOfBoundsException.
     */
    public static String strAddDivideTimer(Context context, String time) {
        if (TextUtils.isEmpty(time)) {
            return "00:00";
        } else if (time.equals("2400")) {
            return context.getString(R.string.not_set);
        } else {
            StringBuilder sb = new StringBuilder(time);
            if (!TextUtils.isEmpty(time) && !sb.toString().contains(":")) {
                sb.insert(2, ":");
            }

            return sb.toString();
        }
    }

    /**
     * Zero-pads each side of the colon, e.g. "8:5" becomes "08:05". Input without a colon gives
     * "00:00", and null input throws.
     */
    public static String strDelDivide(String time) {
        if (!time.contains(":")) {
            return "00:00";
        } else {
            // split drops trailing empty strings, so "12:" yields one element and reading
            // timeInfo[1] throws.
            String[] timeInfo = time.split(":");
            String hour = timeInfo[0];
            String min = timeInfo[1];
            if (hour.length() == 1) {
                hour = "0" + hour;
            }
            if (min.length() == 1) {
                min = "0" + min;
            }

            return hour + ":" + min;
        }
    }

    /**
     * Treats the value as tenths of a volt: "235" gives "23.5 V" and "7" gives "0.7 V"; unparsable
     * input gives "0.0 V".
     */
    public static String toVoltageValue(String str) {
        int strInt = 0;

        try {
            strInt = Integer.parseInt(str);
        } catch (Exception e) {
        }

        return strInt < 10 ? "0." + strInt + " V" : strInt / 10 + "." + strInt % 10 + " V";
    }

    /**
     * Same tenths scaling as toVoltageValue, e.g. "125" gives "12.5 W ". The small-value branch
     * has no space before "W".
     */
    public static String toWValue(String str) {
        int strInt = 0;

        try {
            strInt = Integer.parseInt(str);
        } catch (Exception e) {
        }

        return strInt < 10 ? "0." + strInt + "W " : strInt / 10 + "." + strInt % 10 + " W ";
    }

    /**
     * Treats the value as hundredths of a kWh: "5" gives "0.05", "42" gives "0.42", "1234" gives
     * "12.34" and "1205" gives "12.05". The b < 10 check keeps the zero in "1205".
     */
    public static String toKWHValue(String str) {
        int strInt = 0;

        try {
            strInt = Integer.parseInt(str);
        } catch (Exception e) {
        }

        if (strInt < 10) {
            return "0.0" + strInt + " kW·h >";
        } else if (strInt < 100) {
            return "0." + strInt + " kW·h >";
        } else {
            int a = strInt / 100;
            int b = strInt % 100;
            return b < 10 ? a + ".0" + b + " kW·h >" : a + "." + b + " kW·h >";
        }
    }

    /**
     * Writes one character per element in order, e.g. {true, false, true} gives "101".
     */
    public static String arrayToBin(boolean[] array) {
        StringBuilder binStr = new StringBuilder();

        for (boolean b : array) {
            if (b) {
                binStr.append("1");
            } else if (!b) {
                binStr.append("0");
            }
        }

        return binStr.toString();
    }

    /**
     * Always asks for a seven-element array, one slot per weekday.
     */
    public static boolean[] binToArray(String binStr) {
        return binToArray(binStr, true);
    }

    /**
     * Empty or null input yields all false. Characters other than '0' and '1' leave their slot
     * false, and a string longer than the array throws ArrayIndexOutOfBoundsException.
     */
    private static boolean[] binToArray(String binStr, boolean isSevenItem) {
        if (TextUtils.isEmpty(binStr)) {
            return isSevenItem ? new boolean[]{false, false, false, false, false, false, false} : new boolean[]{false, false, false, false, false, false, false, false};
        } else {
            boolean[] array = isSevenItem ? new boolean[7] : new boolean[8];

            for (int i = 0; i < binStr.length(); ++i) {
                String s = binStr.charAt(i) + "";
                if (s.equals("0")) {
                    array[i] = false;
                } else if (s.equals("1")) {
                    array[i] = true;
                }
            }

            return array;
        }
    }

    /**
     * Parses the single digit at index; any failure, including index out of range, returns 8
     * rather than 0.
     */
    public static int getInt(String str, int index) {
        try {
            return Integer.parseInt(str.substring(index, index + 1));
        } catch (Exception e) {
            return 8;
        }
    }

    /**
     * Parses the two characters starting at index; any failure returns 0.
     */
    public static int getTwoInt(String str, int index) {
        try {
            return Integer.parseInt(str.substring(index, index + 2));
        } catch (Exception e) {
            return 0;
        }
    }

    public static String getWeekInfo(Context context, boolean[] binArray) {
        return getWeekInfo(context, arrayToBin(binArray));
    }

    /**
     * Needs exactly seven characters and at least seven weekday names, with character i matching
     * week[i]; otherwise, or with no "1", it returns "".
     */
    private static String getWeekInfo(Context context, String binStr) {
        String[] week = context.getResources().getStringArray(R.array.timeritemview_week);
        if (TextUtils.isEmpty(binStr) || binStr.length() != 7 || week == null || week.length < 7) {
            return "";
        } else if (!binStr.contains("1")) {
            return "";
        } else {
            int type = -1;
            // A hashCode switch followed by equals picks out the three named masks: "1111111"
            // means every day, "1111100" means work days, and "0000011" means weekend.
            switch (binStr.hashCode()) {
                case 1070509648:
                    if (binStr.equals("0000011")) {
                        type = 2;
                    }
                    break;
                case 1987596753:
                    if (binStr.equals("1111111")) {
                        type = 0;
                    }
                    break;
                case 1987596721:
                    if (binStr.equals("1111100")) {
                        type = 1;
                    }
            }

            switch (type) {
                case 0:
                    return context.getString(R.string.every_day);
                case 1:
                    return context.getString(R.string.work_day);
                case 2:
                    return context.getString(R.string.weekend_day);
                default:
                    // Any other mask lists the chosen day names, e.g. "1010000" gives week[0] +
                    // "," + week[2]. The last character is cut to remove the trailing comma, which
                    // is safe because at least one "1" was found.
                    StringBuilder binArray = new StringBuilder();

                    for (int i = 0; i < binStr.length(); ++i) {
                        String str = binStr.charAt(i) + "";
                        if (str.equals("1")) {
                            binArray.append(week[i]).append(",");
                        }
                    }

                    return binArray.substring(0, binArray.length() - 1);
            }
        }
    }

    /**
     * Returns 0 for null or non-numeric text.
     */
    public static int getParseInt(String string) {
        try {
            return Integer.parseInt(string);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Shift binds tighter than &, so this tests one bit: addrOfBit 6 (binary 110) gives true at
     * offset 1 and false at offset 0.
     */
    public static boolean isStateOn(int addrOfBit, int bitOffSet) {
        boolean isOccur = (addrOfBit >> bitOffSet & 0x01) == 1;
        return isOccur;
    }
}
