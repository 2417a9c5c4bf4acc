/*
 * Wraps one stateValue string, marked @Expose for Gson; the getter returns null as stored.
 */
package com.cydavex.utils.okbean;

import com.google.gson.annotations.Expose;

public class ModelFaultState {
    @Expose
    private String stateValue;

    public String getStateValue() {
        return stateValue;
    }

    public void setStateValue(String stateValue) {
        this.stateValue = stateValue;
    }
}
