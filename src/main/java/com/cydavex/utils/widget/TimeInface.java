/*
 * Callback contract for a picked time, with hour and minute each given as text and as position.
 */
package com.cydavex.utils.widget;

/**
 * A time was picked: hour text and index, minute text and index.
 */
public interface TimeInface {
    void onOptionClick(String hour, int hourIndex, String minute, int minuteIndex);
}
