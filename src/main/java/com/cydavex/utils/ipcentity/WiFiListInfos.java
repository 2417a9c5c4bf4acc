/*
 * Single-network form of a Wi-Fi list entry, one instance per row. Only the name is null-guarded:
 * getNames returns "" for a missing name, while the two int fields simply keep whatever value was
 * passed in.
 */
package com.cydavex.utils.ipcentity;

/**
 * One row of a camera's Wi-Fi list: encryption type (0 = open), signal strength (0-4) and name.
 */
public class WiFiListInfos {
    private int types;
    private int strengths;
    private String names;

    public WiFiListInfos(int types, int strengths, String names) {
        this.types = types;
        this.strengths = strengths;
        this.names = names;
    }

    public int getTypes() {
        return types;
    }

    public int getStrengths() {
        return strengths;
    }

    public String getNames() {
        return names == null ? "" : names;
    }
}
