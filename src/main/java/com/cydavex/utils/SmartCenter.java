/*
 * Keeps one shared instance, created on first use by getInstance, that carries the selected alarm
 * host and accessory from the screen that sets them to the screens that read them back through the
 * getters.
 */
package com.cydavex.utils;

import com.cydavex.utils.okbean.Accessories;
import com.cydavex.utils.okbean.Device;

/**
 * Process-wide holder of the alarm host and the accessory being shown. The host's list index is
 * handed in too, but nothing reads it back, so it is not kept.
 */
public class SmartCenter {
    /**
     * volatile so that the double-checked creation in getInstance never hands another thread a
     * half-built instance.
     */
    private static volatile SmartCenter instance;

    private Device dev;
    private Accessories acces;

    private SmartCenter() {
    }

    public Device getDev() {
        return dev;
    }

    public void setDev(Device dev) {
        this.dev = dev;
    }

    public void setIndex(int index) {
    }

    public Accessories getAcces() {
        return acces;
    }

    public void setAcces(Accessories acces) {
        this.acces = acces;
    }

    public static SmartCenter getInstance() {
        if (instance == null) {
            synchronized (SmartCenter.class) {
                if (instance == null) {
                    instance = new SmartCenter();
                }
            }
        }
        return instance;
    }
}
