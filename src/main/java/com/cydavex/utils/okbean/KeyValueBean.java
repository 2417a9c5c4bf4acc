/*
 * Pairs an id string with a message string. Getters and setters turn null into "", while the
 * constructor and toString keep the raw values.
 */
package com.cydavex.utils.okbean;

public class KeyValueBean {
    private String  id;
    private String  msg;

    public KeyValueBean(String id, String msg) {
        this.id = id;
        this.msg = msg;
    }

    public String getId() {
        return id == null? "" : id;
    }

    public void setId(String id) {
        this.id = id == null? "" : id;
    }

    public String getMsg() {
        return msg == null ? "" : msg;
    }

    public void setMsg(String msg) {
        this.msg = msg == null? "" : msg;
    }

    @Override
    public String toString() {
        return "KeyValueBean{" +
                "id='" + id + '\'' +
                ", msg='" + msg + '\'' +
                '}';
    }
}
