/*
 * Callback contract that hands back the confirmed week-day choice in two parallel forms.
 */
package com.cydavex.utils.widget;

/**
 * Week days were confirmed: as a string of seven 0/1 flags and as booleans.
 */
public interface WeekListInface {
    void onclickOk(String weekList, boolean[] weeks);
}
