/*
 * getInstance creates the one shared instance on its first call, using double-checked locking on
 * the class so that concurrent first calls still get the same object.
 */
package com.cydavex.utils;

import com.cydavex.utils.okbean.User;

/**
 * Process-wide holder of the logged-in user. Login hands the user in, but nothing reads it back
 * (screens read the user saved in SPUtils), so it is not kept.
 */
public class UserCenter {
    private static volatile UserCenter instance;

    private UserCenter() {
    }

    public void setUser(User user) {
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
