/*
 * A plain holder built once per row, of which only the value can change afterwards. Both text
 * getters return "" instead of null, so views never receive null text.
 */
package com.cydavex.utils.alarmentity;

/**
 * One command tile or settings row: an icon, a title and a value shown beside it (no screen shows
 * the second title it is given).
 */
public class CommandInfos {
    private int icon;
    private String title;
    private String value;

    public CommandInfos(int icon, String title, String subTitle, String value) {
        this.icon = icon;
        this.title = title;
        this.value = value;
    }

    public int getIcon() {
        return icon;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public String getValue() {
        return value == null ? "" : value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
