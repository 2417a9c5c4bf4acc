/*
 * An immutable reply holder: the error code and path have getters, while msgId is read only by
 * toString.
 */
package com.cydavex.utils.ipcentity;

/**
 * Reply to an alarm picture download: an error code (0 = done), the picture path and the message
 * id of the request.
 */
public class AlarmImageInfo {
    private int errorCode;
    private String path;
    private int msgId;

    public AlarmImageInfo(int errorCode, String path, int msgId) {
        this.errorCode = errorCode;
        this.path = path;
        this.msgId = msgId;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getPath() {
        return path;
    }

    /**
     * Prints all three fields, including msgId, which has no getter.
     */
    @Override
    public String toString() {
        return "AlarmImageInfo{" +
                "errorCode=" + errorCode +
                ", path='" + path + '\'' +
                ", msgId=" + msgId +
                '}';
    }
}
