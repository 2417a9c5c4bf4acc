/*
 * An immutable holder filled only by the constructor: name and icon are resource ids, and
 * getClasee_index returns the class passed in, possibly null.
 */
package com.cydavex.utils.alarmentity;

/**
 * One menu tile: a name resource, an icon resource and the screen it opens (null when the tap is
 * handled by position instead).
 */
public class DevMenuInfos {
    private int name;
    private int icon;
    private Class<?> clasee_index;

    public DevMenuInfos(int name, int icon, Class<?> clasee_index) {
        this.name = name;
        this.icon = icon;
        this.clasee_index = clasee_index;
    }

    public int getName() {
        return name;
    }

    public int getIcon() {
        return icon;
    }

    public Class<?> getClasee_index() {
        return clasee_index;
    }
}
