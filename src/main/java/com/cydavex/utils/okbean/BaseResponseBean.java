/*
 * Holds a generic server reply with an int code and result and remark strings. The fields are
 * public, so direct reads skip the getters' mapping of null to an empty string.
 */
package com.cydavex.utils.okbean;

import java.io.Serializable;

public class BaseResponseBean implements Serializable {
    /**
     * The fixed serialVersionUID keeps serialized copies readable after changes to the class that
     * Java treats as compatible.
     */
    private static final long serialVersionUID = -1477609349345966116L;

    /**
     * Defaults to 0 when the reply sets no code.
     */
    public int code;
    public String result;
    public String remark;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getResult() {
        return result == null ? "" : result;
    }

    public void setResult(String result) {
        this.result = result == null ? "" : result;
    }

    public String getRemark() {
        return remark == null ? "" : remark;
    }

    public void setRemark(String remark) {
        this.remark = remark == null ? "" : remark;
    }

    @Override
    public String toString() {
        return "BaseResponseBean{" +
                "code=" + code +
                ", result='" + result + '\'' +
                ", remark='" + remark + '\'' +
                '}';
    }

    public static long getSerialVersionUID() {
        return serialVersionUID;
    }
}
