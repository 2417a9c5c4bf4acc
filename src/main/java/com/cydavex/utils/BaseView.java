/*
 * Callbacks a view implements to show or hide loading and messages.
 */
package com.cydavex.utils;

public interface BaseView {
    /**
     * 显示加载框
     */
    void showProgress();
    /**
     * 隐藏加载框
     */
    void hideProgress();

    void showMsg(String msg);




}
