/*
 * Static helpers that close the current screens and open the login or home screen. Each one
 * finishes the activities held by ActivityCollector and builds an Intent on MyApp.mmcontext. It
 * then adds one boolean extra naming the path, plus "newPwd" for a password change, sets
 * FLAG_ACTIVITY_NEW_TASK and starts the Intent. Android needs that flag when the starting context
 * is not an Activity.
 */
package com.cydavex.utils;

import android.app.Activity;
import android.content.Intent;

import cn.jpush.android.api.JPushInterface;

import com.cydavex.login.LoginActivity;
import com.cydavex.wifi.base.ActivityCollector;
import com.cydavex.wifi.base.MyApp;

import java.util.Stack;

/**
 * 应用程序Activity管理类：用于Activity管理和应用程序退出
 */
public class AppManager {
    private static Stack<Activity> activityStack;
    private static AppManager instance;

    private AppManager() {
    }

    /**
     * 单一实例
     */
    public static AppManager getAppManager() {
        // The instance is created on the first call and reused after that.
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    /**
     * 【登录】
     * 登录出错，返回登录界面
     */
    public static void goToLoginInterface() {
        //移除所有可见界面
        ActivityCollector.finishAll();
        //跳转到登录界面
        Intent intent = new Intent(MyApp.mmcontext, LoginActivity.class);
        intent.putExtra("loginError", true);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The login screen starts only after finishAll has returned.
        MyApp.mmcontext.startActivity(intent);
    }

    /**
     * 用户被其他人登录
     */
    public static void gotoLoginUserLogout() {
        //移除所有可见界面
        ActivityCollector.finishAll();
        //跳转到登录界面
        Intent intent = new Intent(MyApp.mmcontext, LoginActivity.class);
        intent.putExtra("loginUserLogout", true);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MyApp.mmcontext.startActivity(intent);
    }

    public static void exitLogin() {

        // Push tags are cleared before any screen closes; the other paths do not do this.
        JPushInterface.cleanTags(MyApp.mmcontext, 1);
        //移除所有可见界面
        ActivityCollector.finishAll();
        //跳转到登录界面
        Intent intent = new Intent(MyApp.mmcontext, LoginActivity.class);
        intent.putExtra("ExitLogin", true);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MyApp.mmcontext.startActivity(intent);
    }

    /**
     * 切换语言后返回登录界面
     */
    public static void goToLoginInterfaceLan() {
        //移除所有可见界面
        ActivityCollector.finishAll();
        //跳转到登录界面
        Intent intent = new Intent(MyApp.mmcontext, SmartConstants.Page.Login);
        // These two paths target SmartConstants.Page.Login, while the three above name
        // LoginActivity directly.
        intent.putExtra("ChangeLanguage", true);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MyApp.mmcontext.startActivity(intent);
    }

    /**
     * 登陆界面修改密码
     *
     * @param newPwd
     */
    public static void goToLoginChangePwd(String newPwd) {
        //移除所有可见界面
        ActivityCollector.finishAll();
        //跳转到登录界面
        Intent intent = new Intent(MyApp.mmcontext, SmartConstants.Page.Login);
        intent.putExtra("ChangePwd", true);
        // The new password is put in the "newPwd" string extra next to the ChangePwd flag.
        intent.putExtra("newPwd", newPwd);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MyApp.mmcontext.startActivity(intent);
    }

    /**
     * 【首页】
     */
    public static void goToMainInterface() {
        //移除所有可见界面
        ActivityCollector.finishAll();
        //跳转到首页
        Intent intent = new Intent(MyApp.mmcontext, SmartConstants.Page.Home);
        // The home screen is opened with "isUpdateOnListView" set to true.
        intent.putExtra("isUpdateOnListView", true);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MyApp.mmcontext.startActivity(intent);
    }
}
