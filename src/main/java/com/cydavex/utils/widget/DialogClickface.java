package com.cydavex.utils.widget;

/**对话框点击接口
 */

public interface DialogClickface {
    /**
     * In CommanDialog this is called before the dialog is dismissed.
     */
    void onclickOk();//确认

    void onClickCancel();//取消
}
