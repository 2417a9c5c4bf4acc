/*
 * An immutable holder: the result and value have getters, and the contact id is read only by
 * toString.
 */
package com.cydavex.utils.ipcentity;

/**
 * Firmware update progress of one camera: a result code (0x01 updating, 0x41 done, else failed)
 * and a value, the percent done while updating.
 */
public class DoDeviceUpdateInfo {
    private String contactId;
    private int result;
    /**
     * Read as a percent only while the result is 0x01, so a value of 42 then means 42 percent
     * done.
     */
    private int value;

    public DoDeviceUpdateInfo(String contactId, int result, int value) {
        this.contactId = contactId;
        this.result = result;
        this.value = value;
    }

    public int getResult() {
        return result;
    }

    public int getValue() {
        return value;
    }

    @Override
    public String toString() {
        return "DoDeviceUpdateInfo{" +
                "contactId='" + contactId + '\'' +
                ", result=" + result +
                ", value=" + value +
                '}';
    }
}
