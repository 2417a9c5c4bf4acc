/*
 * Holds nothing but the checked flag, which is flipped through setSelect. The fixed
 * serialVersionUID keeps previously stored lists readable as long as this field stays the same.
 */
package com.cydavex.utils.smsbean;

import java.io.Serializable;

/**
 * A selectable entry (zone, weekday, output) in a check list. Lists of it are stored with
 * SPUtils.put/getObject, so it is Serializable.
 */
public class ZoneHomeListInfo implements Serializable {
    private static final long serialVersionUID = 1L;
    private boolean select;

    public ZoneHomeListInfo(boolean select) {
        this.select = select;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
