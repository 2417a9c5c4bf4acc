/*
 * Holds one scan result from a camera as three parallel arrays, where index i of types, strengths
 * and names describes the same network. The getters return an empty array in place of null, so
 * callers can loop over the result without a null check.
 */
package com.cydavex.utils.ipcentity;

/**
 * The Wi-Fi networks a camera sees: per network its encryption type (0 = open), signal strength
 * (0-4) and name, plus the index of the one it uses.
 */
public class WiFiInfo {
    private int currentId;
    private int[] types;
    private int[] strengths;
    private String[] names;

    public WiFiInfo(int count, int currentId, int[] types, int[] strengths, String[] names) {
        this.currentId = currentId;
        this.types = types;
        this.strengths = strengths;
        this.names = names;
    }

    public int getCurrentId() {
        return currentId;
    }

    public int[] getTypes() {
        return types == null ? new int[0] : types;
    }

    public int[] getStrengths() {
        return strengths == null ? new int[0] : strengths;
    }

    public String[] getNames() {
        return names == null ? new String[0] : names;
    }
}
