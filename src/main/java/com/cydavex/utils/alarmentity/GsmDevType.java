/*
 * An immutable holder filled only by the constructor: name and icon are resource ids, and getId
 * returns "" when the model id was null.
 */
package com.cydavex.utils.alarmentity;

import java.io.Serializable;

/**
 * One GSM host model offered in the add list: name and icon resources plus the model id
 * ("0000" W20 ... "0011" 518E). Passed between screens as an Intent extra, so it is Serializable.
 */
public class GsmDevType implements Serializable {
    private int name;
    private int icon;
    private String id;

    public GsmDevType(int name, int icon, String id) {
        this.name = name;
        this.icon = icon;
        this.id = id;
    }

    public int getName() {
        return name;
    }

    public int getIcon() {
        return icon;
    }

    public String getId() {
        return id == null ? "" : id;
    }
}
