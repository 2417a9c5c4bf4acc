/*
 * Holds one RFID state entry as a string id and value plus a name; the getters and setters turn
 * null into "".
 */
package com.cydavex.utils.okbean;

public class RfidStateBean {
    private String stateID;
    private String stateValue;
    private String name;

    /**
     * The name is not set here, so getName returns "" until setName is called.
     */
    public RfidStateBean(String stateID, String stateValue) {
        this.stateID = stateID;
        this.stateValue = stateValue;
    }

    public String getStateID() {
        return stateID == null ? "" : stateID;
    }

    public void setStateID(String stateID) {
        this.stateID = stateID == null ? "" : stateID;
    }

    public String getStateValue() {
        return stateValue == null ? "" : stateValue;
    }

    public void setStateValue(String stateValue) {
        this.stateValue = stateValue == null ? "" : stateValue;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name == null ? "" : name;
    }

    @Override
    public String toString() {
        // Omits the name and prints raw fields, so nulls show as "null".
        return "RfidStateBean{" +
                "stateID='" + stateID + '\'' +
                ", stateValue='" + stateValue + '\'' +
                '}';
    }
}
