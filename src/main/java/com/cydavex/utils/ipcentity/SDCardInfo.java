/*
 * An immutable holder whose three kept values are returned unchanged by their getters.
 */
package com.cydavex.utils.ipcentity;

/**
 * SD card reply of a camera: total and free size in MB and the state (1 = a card is present).
 */
public class SDCardInfo {
    private int result1;
    private int result2;
    private int state;

    /**
     * Sizes arrive as whole megabytes in ints, so a card of 32768 MB is about 32 GB.
     */
    public SDCardInfo(int result1, int result2, int recordSecond, int state) {
        this.result1 = result1;
        this.result2 = result2;
        this.state = state;
    }

    public int getResult1() {
        return result1;
    }

    public int getResult2() {
        return result2;
    }

    public int getState() {
        return state;
    }
}
