/*
 * Holds one arming timer entry as strings. It is filled either by the full constructor or field by
 * field through setValue, which maps keys "1" to "6" onto armState, openTime, closeTime, weekList,
 * use and armType. Helpers taking a Context turn weekList and armType into localized text.
 * weekList holds seven '0'/'1' day flags, with "1111100" shown as work days and "0000011" as
 * weekend.
 */
package com.cydavex.utils.okbean;

import android.content.Context;
import android.text.TextUtils;

import com.cydavex.wifi.R;

import java.io.Serializable;

public class ArmTimerBean implements Serializable {

    private String group;

    private String armState;    //1:表示使用布防/撤防定时
    private String openTime;
    private String closeTime;
    private String weekList;
    private String use;
    private String armType;   //0:外出布防 1:在家布防



    public ArmTimerBean() {
    }

    public ArmTimerBean(String group, String armState, String openTime, String closeTime, String weekList, String use, String armType) {
        this.group = group;
        this.armState = armState;
        this.openTime = openTime;
        this.closeTime = closeTime;
        this.weekList = weekList;
        this.use = use;
        this.armType = armType;
    }

    public String getGroup() {
        return group == null ? "" : group;
    }

    public void setGroup(String group) {
        this.group = group == null ? "" : group;
    }

    public String getArmState() {
        return armState == null ? "" : armState;
    }

    public void setArmState(String armState) {
        this.armState = armState == null ? "" : armState;
    }

    public String getOpenTime() {
        return openTime == null ? "" : openTime;
    }

    public void setOpenTime(String openTime) {
        this.openTime = openTime == null ? "" : openTime;
    }

    public String getCloseTime() {
        return closeTime == null ? "" : closeTime;
    }

    public void setCloseTime(String closeTime) {
        this.closeTime = closeTime == null ? "" : closeTime;
    }

    public String getWeekList() {
        return weekList == null ? "" : weekList;
    }

    public void setWeekList(String weekList) {
        this.weekList = weekList == null ? "" : weekList;
    }

    public String getUse() {
        return use == null ? "" : use;
    }

    public void setUse(String use) {
        this.use = use == null ? "" : use;
    }

    public String getArmType() {
        return armType == null ? "" : armType;
    }

    public void setArmType(String armType) {
        this.armType = armType == null ? "" : armType;
    }

    @Override
    public String toString() {
        return "ArmTimerBean{" +
                "group='" + group + '\'' +
                ", armState=" + armState +
                ", openTime='" + openTime + '\'' +
                ", closeTime='" + closeTime + '\'' +
                ", weekList='" + weekList + '\'' +
                ", use='" + use + '\'' +
                ", armType=" + armType +
                '}';
    }

    /**
     * group is taken only while this.group is still empty, so later calls with another group keep
     * the first one. Unknown keys are ignored. Example: setValue("2", "3", "1830") on a new bean
     * sets group to "2" and closeTime to "1830".
     */
    public void setValue(String group, String key, String value) {
        if (TextUtils.isEmpty(this.group)) {
            this.group = group;
        }
        if ("1".equals(key)) {
            this.armState = value;
        } else if ("2".equals(key)) {
            openTime = value;
        } else if ("3".equals(key)) {
            closeTime = value;
        } else if ("4".equals(key)) {
            weekList = value;
        } else if ("5".equals(key)) {
            use = value;
        } else if ("6".equals(key)) {
            armType = value;
        }
    }

    /**
     * Reads armState, not the use field; true only when it is exactly "1".
     */
    public boolean isUse() {
        if (TextUtils.isEmpty(armState)) {
            return false;
        } else {
            return armState.equals("1");
        }
    }

    public String getWeeklist(Context context) {
        // getWeekList maps null to "", so this switch cannot hit a null string. Only exact
        // patterns get the every-day, weekend or work-day labels; every other value goes to
        // getWeekInfo.
        switch (getWeekList()) {
            case "1111111":
                return context.getString(R.string.every_day);
            case "0000011":
                return context.getString(R.string.weekend_day);
            case "1111100":
                return context.getString(R.string.work_day);
            default:
                return getWeekInfo(context, weekList);
        }

    }

    public String getArmType(Context context){
        int[] armTypeString={R.string.alarm_detail_awayArm,R.string.alarm_detail_HomeArm};
        // armType must be empty, "0" or "1": "0" picks the away-arm label, "1" the home-arm label,
        // and null or empty the plain arm label. Any other value makes parseInt or the array index
        // throw.
        return armType!=null&&!armType.equals("")?context.getString(armTypeString[Integer.parseInt(armType)]):context.getString(R.string.arm);
    }

    private static String getWeekInfo(Context context, String result) {

        String[] weekList = context.getResources().getStringArray(R.array.timeritemview_week);
        // Needs exactly seven flags and at least seven day names. Anything else, and an all-zero
        // pattern, gives an empty string.
        if (!TextUtils.isEmpty(result) && result.length() == 7 && weekList != null && weekList.length >= 7) {
            if (result.contains("1")) {
                StringBuilder info = new StringBuilder();
                for (int i = 0; i < result.length(); i++) {
                    // Each '1' at position i adds the i-th day name and a comma. Example:
                    // "1010000" adds names 0 and 2.
                    if (("" + result.charAt(i)).equals("1")) {
                        info.append(weekList[i]).append(",");
                    }
                }
                // Removes the trailing comma. This line is reached only when at least one '1'
                // appeared, so info is never empty here.
                return info.substring(0, info.length() - 1);
            } else {
                return "";
            }
        } else {
            return "";
        }

    }


}
