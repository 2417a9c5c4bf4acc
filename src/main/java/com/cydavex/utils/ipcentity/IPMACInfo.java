/*
 * Holds the camera id and the raw bytes; readers must choose the layout from the event tag before
 * they index into the data.
 */
package com.cydavex.utils.ipcentity;

import java.util.Arrays;

/**
 * Raw reply data of one camera: its IP/MAC block (IPv4 at byte 7, MAC at byte 11) or its video
 * quality block (quality at byte 2), told apart only by the event tag.
 */
public class IPMACInfo {
    private String contactId;
    private byte[] data;

    public IPMACInfo(String contactId, byte[] data) {
        this.contactId = contactId;
        // Kept as passed, with no copy, so getData returns the same array the sender supplied.
        this.data = data;
    }

    public String getContactId() {
        return contactId;
    }

    public byte[] getData() {
        return data;
    }

    @Override
    public String toString() {
        return "IPMACInfo{" +
                "contactId='" + contactId + '\'' +
                ", data=" + Arrays.toString(data) +
                '}';
    }
}
