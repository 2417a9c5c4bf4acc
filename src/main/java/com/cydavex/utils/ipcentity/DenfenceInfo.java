/*
 * An immutable holder of one int, read through getState.
 */
package com.cydavex.utils.ipcentity;

/**
 * Arm/disarm reply of one camera: the state/result code (0 = accepted when setting).
 */
public class DenfenceInfo {
    private int state;

    public DenfenceInfo(String contactId, int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }
}
