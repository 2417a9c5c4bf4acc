/*
 * Wraps a single device state payload of type T with a plain getter and setter; null passes
 * through unchanged.
 */
package com.cydavex.utils.okbean;

import java.io.Serializable;

public class ResponseBean03<T> implements Serializable {
    T deviceState;

    public T getDeviceState() {
        return deviceState;
    }

    public void setDeviceState(T deviceState) {
        this.deviceState = deviceState;
    }

}
