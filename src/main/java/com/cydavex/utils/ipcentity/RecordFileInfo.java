/*
 * Pairs an array of record file names with two single-byte option values, storing and returning
 * them as given.
 */
package com.cydavex.utils.ipcentity;

import java.util.Arrays;

public class RecordFileInfo {
    private String[] names;
    private byte option0;
    private byte option1;

    public RecordFileInfo(String[] names, byte option0, byte option1) {
        // Keeps the caller's array reference, so later changes to that array, or to the one
        // returned by getNames, show up in this object.
        this.names = names;
        this.option0 = option0;
        this.option1 = option1;
    }

    public String[] getNames() {
        return names;
    }

    public void setNames(String[] names) {
        this.names = names;
    }

    public byte getOption0() {
        return option0;
    }

    public void setOption0(byte option0) {
        this.option0 = option0;
    }

    public byte getOption1() {
        return option1;
    }

    public void setOption1(byte option1) {
        this.option1 = option1;
    }

    @Override
    public String toString() {
        return "RecordFileInfo{" +
                "names=" + Arrays.toString(names) +
                ", option0=" + option0 +
                ", option1=" + option1 +
                '}';
    }
}
