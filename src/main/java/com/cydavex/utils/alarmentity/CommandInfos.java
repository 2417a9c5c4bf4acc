package com.cydavex.utils.alarmentity;

/**
 * One command tile or settings row: an icon, a title, a second title and a value shown beside it.
 */
public class CommandInfos {
    private int icon;
    private String title;
    private String subTitle;
    private String value;

    public CommandInfos(int icon, String title, String subTitle, String value) {
        this.icon = icon;
        this.title = title;
        this.subTitle = subTitle;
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
