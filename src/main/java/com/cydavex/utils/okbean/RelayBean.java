/*
 * Holds one relay entry: a string state id, an integer state value and a switch name.
 */
package com.cydavex.utils.okbean;

import java.io.Serializable;

public class RelayBean implements Serializable {
    private String stateID;
    private int stateValue;
    private String switchName;

    /**
     * Stores the arguments as given, so a null id or name stays null in the field until a setter
     * replaces it; the getters still return "" for it.
     */
    public RelayBean(String stateID, int stateValue, String switchName) {
        this.stateID = stateID;
        this.stateValue = stateValue;
        this.switchName = switchName;
    }

    public String getStateID() {
        return stateID == null ? "" : stateID;
    }

    public void setStateID(String stateID) {
        this.stateID = stateID == null ? "" : stateID;
    }

    public int getStateValue() {
        return stateValue;
    }

    public void setStateValue(int stateValue) {
        this.stateValue = stateValue;
    }

    public String getSwitchName() {
        return switchName == null ? "" : switchName;
    }

    public void setSwitchName(String switchName) {
        this.switchName = switchName == null ? "" : switchName;
    }

    @Override
    public String toString() {
        // Prints the raw fields, so a null shows as "null" here.
        return "RelayBean{" +
                "stateID='" + stateID + '\'' +
                ", stateValue=" + stateValue +
                ", switchName='" + switchName + '\'' +
                '}';
    }
}
