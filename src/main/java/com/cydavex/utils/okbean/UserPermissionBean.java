/*
 * Mutable pair of level and password strings for one keyboard user. Both getters turn null into
 * "", so a bean built or set with null values still reads as empty strings; the setters store
 * whatever they are given, null included.
 */
package com.cydavex.utils.okbean;

/**
 * One keyboard user: the permission level (parameter 1) and the user password (parameter 2).
 */
public class UserPermissionBean {
    private String level;
    private String userPwd;

    public UserPermissionBean(String level, String userPwd) {
        this.level = level;
        this.userPwd = userPwd;
    }

    public String getLevel() {
        return level == null ? "" : level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getUserPwd() {
        return userPwd == null ? "" : userPwd;
    }

    public void setUserPwd(String userPwd) {
        this.userPwd = userPwd;
    }
}
