package com.cydavex.utils.ipcentity;

/**
 * Arm/disarm reply of one camera: its id and the state/result code (0 = accepted when setting).
 */
public class DenfenceInfo {
    private String contactId;
    private int state;

    public DenfenceInfo(String contactId, int state) {
        this.contactId = contactId;
        this.state = state;
    }

    public int getState() {
        return state;
    }
}
