/*
 * Receivers can tell that the reply arrived only from the event's type, as an instance carries no
 * values.
 */
package com.cydavex.utils.ipcentity;

import java.util.ArrayList;

/**
 * Reply to a get/set of a camera's defence areas (type, the area groups, GPIO number and enabled
 * count). It is posted as an event that no screen reads, so it keeps none of them.
 */
public class DefenceAreaInfo {

    public DefenceAreaInfo(int type, ArrayList<int[]> group, int gpioNumber, int enableCount) {
    }
}
