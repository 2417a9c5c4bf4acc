/*
 * Plain Serializable bean with serialVersionUID fixed at 1, so copies saved earlier still
 * deserialize while the fields stay compatible. Token, user name and password have setters for the
 * app to fill in after login; the user id and the two remaining credential fields only have
 * getters and keep the values they arrived with, returning null when absent.
 */
package com.cydavex.utils.okbean;

import java.io.Serializable;

/**
 * Logged-in user as the login reply gives it, plus the name, password and token the app sets.
 * Saved in SPUtils under "user".
 */
public class User implements Serializable {
    private static final long serialVersionUID = 1L;

    private String tokenId;
    private String userID;
    private String userName;
    private String userPwd;
    private String yooseeEmail;
    private String yooseePwd;

    public String getTokenId() {
        return tokenId;
    }

    public void setTokenId(String tokenId) {
        this.tokenId = tokenId;
    }

    public String getUserID() {
        return userID;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserPwd(String userPwd) {
        this.userPwd = userPwd;
    }

    public String getYooseeEmail() {
        return yooseeEmail;
    }

    public String getYooseePwd() {
        return yooseePwd;
    }
}
