package com.cydavex.utils.ipcentity;

import java.util.ArrayList;

/**
 * Reply to a get/set of a camera's defence areas: type, the area groups, GPIO number and enabled
 * count.
 */
public class DefenceAreaInfo {
    private int type;
    private ArrayList<int[]> group;
    private int gpioNumber;
    private int enableCount;

    public DefenceAreaInfo(int type, ArrayList<int[]> group, int gpioNumber, int enableCount) {
        this.type = type;
        this.group = group;
        this.gpioNumber = gpioNumber;
        this.enableCount = enableCount;
    }
}
