/*
 * Serializable login reply holding a status code, message, token ID, remark and a User in value,
 * all as public fields; toString includes value's own toString.
 */
package com.cydavex.utils.okbean;

import java.io.Serializable;

public class LoginBean<T> implements Serializable {

    public int statusCode;  //返回码
    public String message;   //消息提示
    public String tokenId;  //tokenId

    public String remark;

    public User value;

    @Override
    public String toString() {
        return "LoginBean{" +
                "statusCode=" + statusCode +
                ", message='" + message + '\'' +
                ", tokenId='" + tokenId + '\'' +
                ", remark='" + remark + '\'' +
                ", value=" + value +
                '}';
    }
}
