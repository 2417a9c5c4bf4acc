package com.cydavex.utils;

import com.cydavex.utils.okbean.User;

/**
 * Process-wide holder of the logged-in user.
 */
public class UserCenter {
    private static volatile UserCenter instance;

    private User user;

    private UserCenter() {
    }

    public void setUser(User user) {
        this.user = user;
    }

    public static UserCenter getInstance() {
        if (instance == null) {
            synchronized (UserCenter.class) {
                if (instance == null) {
                    instance = new UserCenter();
                }
            }
        }
        return instance;
    }
}
