/*
 * Generic response envelope with a status code, message, token id and remark, plus a payload whose
 * type is fixed by T. All fields are public and set directly; toString prints each one.
 */
package com.cydavex.utils.okbean;

import java.io.Serializable;

public class ResponseBean<T> implements Serializable {
    public int statusCode;
    public String message;
    public String tokenId;
    public String remark;
    public T value;

    @Override
    public String toString() {
        return "ResponseBean{" +
                "statusCode=" + statusCode +
                ", message='" + message + '\'' +
                ", tokenId='" + tokenId + '\'' +
                ", remark='" + remark + '\'' +
                ", value=" + value +
                '}';
    }
}
