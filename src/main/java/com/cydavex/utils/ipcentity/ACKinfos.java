/*
 * Holds one acknowledgement as a message id, an int result and a device id, and only stores these
 * values; the device id getter and setter turn null into an empty string.
 */
package com.cydavex.utils.ipcentity;

public class ACKinfos {
    private int msgId;
    private int result;
    private String deviceId;

    /**
     * Stores deviceId unchanged, so a null passed here stays in the field and toString prints
     * null, while getDeviceId still returns "".
     */
    public ACKinfos(int msgId, int result, String deviceId) {
        this.msgId = msgId;
        this.result = result;
        this.deviceId = deviceId;
    }

    public int getMsgId() {
        return msgId;
    }

    public void setMsgId(int msgId) {
        this.msgId = msgId;
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public String getDeviceId() {
        return null == this.deviceId ? "" : this.deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = null == deviceId ? "" : deviceId;
    }

    @Override
    public String toString() {
        return "ACKinfos{" +
                "msgId=" + msgId +
                ", result=" + result +
                ", deviceId='" + deviceId + '\'' +
                '}';
    }
}
