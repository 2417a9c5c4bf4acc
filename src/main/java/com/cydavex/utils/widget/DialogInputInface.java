package com.cydavex.utils.widget;

/**接口点击
 */

public interface DialogInputInface {
    /**
     * Receives the entered text, which may be empty when blanks are allowed.
     */
    void onclickOk(String string);//确认

    void onClickCancel();//取消
}
