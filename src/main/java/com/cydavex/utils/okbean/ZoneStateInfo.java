/*
 * Zone bean: the two string getters map a missing value to "", while stateValue stays 0 when
 * absent and therefore selects the first entry of the arrays it indexes. Only the zone name can be
 * changed after creation, through setZn.
 */
package com.cydavex.utils.okbean;

import java.io.Serializable;

/**
 * One zone as the server sends it: zone id, state value (an index into
 * AlarmSmartConstants.Show_Icon / Zone_state / Show_Color) and zone name. Filled by Gson.
 */
public class ZoneStateInfo implements Serializable {
    private String stateID;
    private int stateValue;
    private String zn;

    public String getStateID() {
        return stateID == null ? "" : stateID;
    }

    public int getStateValue() {
        return stateValue;
    }

    public String getZn() {
        return zn == null ? "" : zn;
    }

    public void setZn(String zn) {
        this.zn = zn;
    }
}
