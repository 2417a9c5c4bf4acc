/*
 * Records one operation entry as time, content and user-source strings set by the constructor;
 * getters and setters map null to "".
 */
package com.cydavex.utils.okbean;

public class OperateBean {
    private String OPERATETIME;
    private String OPERATECONTENT;
    private String USERSOURCE;

    /**
     * The third argument fills USERSOURCE. Arguments are stored unchanged, so a null stays until a
     * setter runs, and toString prints it as null.
     */
    public OperateBean(String operateTime, String operateContent, String useSource) {
        this.OPERATETIME = operateTime;
        this.OPERATECONTENT = operateContent;
        this.USERSOURCE = useSource;
    }

    public String getOPERATETIME() {
        return OPERATETIME == null ? "" : OPERATETIME;
    }

    public void setOPERATETIME(String OPERATETIME) {
        this.OPERATETIME = OPERATETIME == null ? "" : OPERATETIME;
    }

    public String getOPERATECONTENT() {
        return OPERATECONTENT == null ? "" : OPERATECONTENT;
    }

    public void setOPERATECONTENT(String OPERATECONTENT) {
        this.OPERATECONTENT = OPERATECONTENT == null ? "" : OPERATECONTENT;
    }

    public String getUSERSOURCE() {
        return USERSOURCE == null ? "" : USERSOURCE;
    }

    public void setUSERSOURCE(String USERSOURCE) {
        this.USERSOURCE = USERSOURCE == null ? "" : USERSOURCE;
    }

    @Override
    public String toString() {
        return "OperateBean{" +
                "OPERATETIME='" + OPERATETIME + '\'' +
                ", OPERATECONTENT='" + OPERATECONTENT + '\'' +
                ", USERSOURCE='" + USERSOURCE + '\'' +
                '}';
    }
}
