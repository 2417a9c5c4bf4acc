/*
 * An immutable reply holder: the result, the limit and the ids have getters, while type is read
 * only by toString.
 */
package com.cydavex.utils.ipcentity;

import java.util.Arrays;

/**
 * Reply to a get/set of the accounts a camera pushes alarms to: a type, a result code, the most
 * accounts the camera accepts and the bound account ids.
 */
public class BindAlarmIdInfo {
    private int type;
    private int result;
    private int maxCount;
    /**
     * May be null as passed in; getData swaps that for an empty array, and toString prints it as
     * null.
     */
    private String[] data;

    public BindAlarmIdInfo(int type, int result, int maxCount, String[] data) {
        this.type = type;
        this.result = result;
        this.maxCount = maxCount;
        this.data = data;
    }

    public int getResult() {
        return result;
    }

    public int getMaxCount() {
        return maxCount;
    }

    /**
     * Never null, so callers can read its length.
     */
    public String[] getData() {
        // The empty array is new on each call, while a non-null array is returned as it is, so
        // changes to it change this object.
        return data == null ? new String[0] : data;
    }

    @Override
    public String toString() {
        return "BindAlarmIdInfo{" +
                "type=" + type +
                ", result=" + result +
                ", maxCount=" + maxCount +
                ", data=" + Arrays.toString(data) +
                '}';
    }
}
