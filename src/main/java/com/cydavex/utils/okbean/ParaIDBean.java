/*
 * Holds a parameter's sort, ID and value as strings. The constructor stores them unchanged, while
 * getters and setters replace null with "".
 */
package com.cydavex.utils.okbean;

public class ParaIDBean {
    private String paraSort;
    private String paraID;
    private String paraValue;

    public ParaIDBean(String paraSort, String paraID, String paraValue) {
        this.paraSort = paraSort;
        this.paraID = paraID;
        this.paraValue = paraValue;
    }

    public String getParaSort() {
        return paraSort == null ? "" : paraSort;
    }

    public void setParaSort(String paraSort) {
        this.paraSort = paraSort == null ? "" : paraSort;
    }

    public String getParaID() {
        return paraID == null ? "" : paraID;
    }

    public void setParaID(String paraID) {
        this.paraID = paraID == null ? "" : paraID;
    }

    public String getParaValue() {
        return paraValue == null ? "" : paraValue;
    }

    public void setParaValue(String paraValue) {
        this.paraValue = paraValue == null ? "" : paraValue;
    }

    /**
     * Prints the raw fields, so a null given to the constructor appears as null.
     */
    @Override
    public String toString() {
        return "ParaIDBean{" +
                "paraSort='" + paraSort + '\'' +
                ", paraID='" + paraID + '\'' +
                ", paraValue='" + paraValue + '\'' +
                '}';
    }
}
