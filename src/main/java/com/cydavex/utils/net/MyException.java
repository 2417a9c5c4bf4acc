/*
 * Exception whose message is the raw JSON reply, parsed once in the constructor into a
 * BaseResponseBean. A parse failure is printed and swallowed, and a blank bean replaces a null
 * result, so getErrorBean never returns null.
 */
package com.cydavex.utils.net;

import com.cydavex.utils.okbean.BaseResponseBean;

/**
 * Carries a failed reply as the JSON that JsonConvert builds ({"code":..,"result":..,"remark":..}).
 */
public class MyException extends Exception {
    private BaseResponseBean errorBean;

    public MyException(String json) {
        super(json);
        try {
            errorBean = Convert.fromJson(json, BaseResponseBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (errorBean == null) {
            errorBean = new BaseResponseBean();
        }
    }

    public BaseResponseBean getErrorBean() {
        return errorBean;
    }
}
