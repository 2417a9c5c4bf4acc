/*
 * Pairs a state ID with its value as strings. Both fields carry @Expose, so Gson includes them
 * when told to honor that annotation; the getters return null unchanged.
 */
package com.cydavex.utils.okbean;

import com.google.gson.annotations.Expose;

public class DeviceState {

    @Expose
    private String stateID;
    @Expose
    private String stateValue;

    public String getStateID() {
        return stateID;
    }

    public void setStateID(String stateID) {
        this.stateID = stateID;
    }

    public String getStateValue() {
        return stateValue;
    }

    public void setStateValue(String stateValue) {
        this.stateValue = stateValue;
    }
}
