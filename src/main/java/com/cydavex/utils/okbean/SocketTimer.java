/*
 * Models one socket timer group (group number, enabled flag, mode, on and off times, weekday bits)
 * as strings and turns them into UI indexes and localized text. setValue fills the fields one key
 * at a time, then getModeIndex, getUseIndex and getState2Info read them. getUseIndex and
 * getState2Info write defaults back into empty fields, so calling them changes what the getters
 * and toString return. Weekday text comes from getWeekInfo, which maps a seven-character bit
 * string onto a seven-name string array resource.
 */
package com.cydavex.utils.okbean;

import android.content.Context;
import android.text.TextUtils;

import com.cydavex.utils.HYStringUtils;
import com.cydavex.wifi.R;

import java.io.Serializable;

public class SocketTimer implements Serializable {

    private static final long serialVersionUID = -4877468282091309965L;
    private String group;//组号
    private String use;//使用状态0/1
    private String mode;//模式参数
    private String openTime;//开机时间
    private String closeTime;//关机时间
    /**
     * Expected as seven '0' or '1' characters, one per day, in the order of the weekday name
     * array.
     */
    private String weekList;//星期每天的开关状态
    public final static String[] ControlValue =
            {"1", "3", "4", "12", "20", "1", "1", "1",};

    public SocketTimer() {

    }

    public SocketTimer(String group) {
        this.group = group;
    }

    public SocketTimer(String group, String use, String mode, String openTime, String closeTime, String weekList) {
        this.group = group;
        this.use = use;
        this.mode = mode;
        this.openTime = openTime;
        this.closeTime = closeTime;
        this.weekList = weekList;
    }

    public int getGroupInt() {
        // Defaults to 1 when group is null or not an integer.
        int groupInt = 1;
        try {
            groupInt = Integer.parseInt(group);
        } catch (Exception e) {
        }
        return groupInt;
    }

    public String getGroup() {
        return group;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public String getUse() {
        return use;
    }

    public void setUse(String use) {
        this.use = use;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public String getOpenTime() {
        return openTime;
    }

    public void setOpenTime(String openTime) {
        this.openTime = openTime;
    }

    public String getCloseTime() {
        return closeTime;
    }

    public void setCloseTime(String closeTime) {
        this.closeTime = closeTime;
    }

    public String getWeekList() {
        return weekList;
    }

    public void setWeekList(String weekList) {
        this.weekList = weekList;
    }

    public void setValue(String group, String key, String value) {
        // Only the first group seen is kept; later calls with another group do not move this
        // timer.
        if (TextUtils.isEmpty(this.group)) {
            this.group = group;
        }
        // Keys "10" to "14" select use, mode, open time, close time and week list in that order;
        // any other key is ignored.
        if ("10".equals(key)) {
            this.use = value;
        } else if ("11".equals(key)) {
            this.mode = value;
        } else if ("12".equals(key)) {
            this.openTime = value;
        } else if ("13".equals(key)) {
            this.closeTime = value;
        } else if ("14".equals(key)) {
            this.weekList = value;
        }
    }

    /**
     * 是否开启
     */
    public boolean isUse() {
        // Only the exact string "1" counts as enabled.
        if (TextUtils.isEmpty(this.use))
            return false;
        return this.use.equals("1");
    }

    /**
     * 模式--【1-使用模式】
     */
    public int getModeIndex() {
        // An empty mode and any mode other than "0", "1" or "2" both give 0.
        if (TextUtils.isEmpty(this.mode))
            return 0;
        int result = -1;
        switch (this.mode) {
            case "0":
                result = 0;
                break;
            case "1":
                result = 1;
                break;
            case "2":
                result = 2;
                break;
        }
        switch (result) {
            case 0:
                return 0;
            case 1:
                return 1;
            case 2:
                // Mode "2" splits by week list: "1111100" gives 2, "0000011" gives 3, and any
                // other or empty pattern gives 4.
                if (!TextUtils.isEmpty(this.weekList)) {
                    if ("1111100".equals(this.weekList))
                        return 2;// 工作日
                    else if ("0000011".equals(this.weekList)) {
                        return 3;// 休息日
                    }
                }
                return 4;
            default:
                return 0;
        }
    }

    /**
     * 模式--【2-使用方式】
     */
    public int getUseIndex() {
        // Empty times are replaced by "2400" in the fields themselves, not just locally.
        if (TextUtils.isEmpty(this.openTime))
            openTime = "2400";
        if (TextUtils.isEmpty(this.closeTime))
            closeTime = "2400";

        // "2400" counts as unset; the result adds 1 for a set open time and 2 for a set close
        // time, so open "0800" with close "2400" gives 1, and both set give 3.
        if (this.openTime.equals("2400")) {
            if (this.closeTime.equals("2400")) {
                return 0;
            } else {
                return 2;
            }
        } else {
            if (this.closeTime.equals("2400")) {
                return 1;
            } else {
                return 3;
            }
        }
    }


    public String getState2Info(Context context) {
        String open = context.getString(R.string.open);
        String close = context.getString(R.string.close);
        String[] weeks = context.getResources().getStringArray(R.array.timeritemview_week);

        StringBuilder timeBuilder = new StringBuilder();
        // An empty mode is written back into the field as "4", which is then shown as not set.
        if (TextUtils.isEmpty(this.mode))
            this.mode = "4";
        int result = -1;
        // Mode "4" maps to case 3; modes not listed here, such as "3", leave result at -1 and
        // return an empty string.
        switch (this.mode) {
            case "0":
                result = 0;
                break;
            case "1":
                result = 1;
                break;
            case "2":
                result = 2;
                break;
            case "4":
                result = 3;
                break;
        }
        switch (result) {
            case 0:
                timeBuilder.append(open);// 开机
                timeBuilder.append("-");
                timeBuilder.append(close);// 关机
                break;
            case 1:
                timeBuilder.append(context.getString(R.string.every_day));// 每天
                break;
            case 2:
                // For mode "2" the text is built from the week list by getState3Info.
                timeBuilder.append(getState3Info(context));
                break;
            case 3:
                timeBuilder.append(context.getString(R.string.not_set));// 不设置
                break;
        }
        return timeBuilder.toString();
    }

    private String getState3Info(Context context) {
        int result = -1;
        // A null weekList is switched on as "", because switching on a null String throws
        // NullPointerException. Patterns other than the three listed are spelled out day by day.
        switch (this.weekList == null ? "" : this.weekList) {
            case "1111100":
                result = 1;
                break;
            case "0000011":
                result = 2;
                break;
            case "1111111":
                result = 0;
                break;
        }
        switch (result) {
            case 0:
                return context.getString(R.string.every_day);
            case 1:
                return context.getString(R.string.work_day);
            case 2:
                return context.getString(R.string.weekend_day);
            default:
                return getWeekInfo(context, this.weekList);
        }
    }

    /**
     * 获取星期说明
     */
    public static String getWeekInfo(Context context, boolean[] bins) {
        // Converts the day flags to a bit string with HYStringUtils.arrayToBin, then reuses the
        // string-based formatting.
        String binStr = HYStringUtils.arrayToBin(bins);
        return getWeekInfo(context, binStr);
    }

    /**
     * 获取星期说明
     */
    private static String getWeekInfo(Context context, String binStr) {
        String[] weeks = context.getResources().getStringArray(R.array.timeritemview_week);
        // Returns "" unless the pattern has exactly seven characters and the resource supplies at
        // least seven names.
        if (TextUtils.isEmpty(binStr) || binStr.length() != 7
                || weeks == null || weeks.length < 7)
            return "";
        // A pattern with no '1' also gives "", so the final comma trim never runs on an empty
        // builder, where it would throw.
        if (!binStr.contains("1"))
            return "";
        StringBuilder builder = new StringBuilder();
        // Character i selects weeks[i]; "1010000" yields the first and third names joined by a
        // comma.
        for (int i = 0; i < binStr.length(); i++) {
            String days = binStr.charAt(i) + "";
            if (days.equals("1")) {
                builder.append(weeks[i]);
                builder.append(",");
            }
        }
        // Drops the comma left after the last name.
        return builder.substring(0, builder.length() - 1);
    }

    @Override
    public String toString() {
        return "SocketTimer [group=" + group + ", use=" + use + ", mode=" + mode + ", openTime=" + openTime + ", closeTime="
                + closeTime + ", weekList=" + weekList + "]";
    }

}
