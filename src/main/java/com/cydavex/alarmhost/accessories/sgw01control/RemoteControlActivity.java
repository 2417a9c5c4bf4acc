/*
 * Wires a settings screen of two text rows and five form rows, looked up through the id arrays in
 * AlarmSmartConstants, to the setting requests of BaseAccessoriesActivity. The first three rows
 * are switches and the fourth is an option picker. On each change the row hides its value, shows
 * its progress bar and sends the row index with setSettingParams, then restores the row when the
 * reply arrives. The new value is written into the row only when the reply value is "0"; any other
 * non-null value gives a failure toast.
 */
package com.cydavex.alarmhost.accessories.sgw01control;

import com.lzy.okgo.model.Response;
import com.cydavex.utils.AlarmSmartConstants;
import com.cydavex.utils.ToastUtils;
import com.cydavex.utils.okbean.ParaIDBean;
import com.cydavex.utils.okbean.ResponseBean;
import com.cydavex.utils.okbean.ResponseBean02;
import com.cydavex.utils.widget.formitem.FormItem;
import com.cydavex.wifi.R;
import com.cydavex.wifi.base.BaseAccessoriesActivity;

import java.util.List;

public class RemoteControlActivity extends BaseAccessoriesActivity {

    @Override
    protected int getContentView() {
        return R.layout.activity_remote_control;
    }

    @Override
    public void initComponent_() {
        textItemList = new FormItem[2];
        for (int i = 0; i < textItemList.length; i++) {
            textItemList[i] = (FormItem) findViewById(AlarmSmartConstants.List_Text_Id[i]);
        }

        formItemList = new FormItem[5];
        for (int i = 0; i < formItemList.length; i++) {
            formItemList[i] = (FormItem) findViewById(AlarmSmartConstants.List_Item_Id[i]);
            // Only rows 0 to 2 get a switch listener here; row 3 gets its option listener below
            // and row 4 gets none in this class.
            if (i < 3)
                initButtonView(i);
        }

        formItemList[3].setOptionListener((item, position) -> {
            formItemList[3].setTvalueoff();
            formItemList[3].setPbOn();
            setSettingParams(3, item, response -> {
                formItemList[3].setPbOff();
                formItemList[3].setTvalueOn();
                // A null reply value leaves the row showing its old value with no toast; the
                // progress bar has already been cleared just above.
                if (response.body().value == null) {
                    return;
                }

                if (response.body().value.equals("0")) {
                    formItemList[3].setValue(item);
                    ToastUtils.toastShort(mActivity, getString(R.string.set_success));
                } else {
                    ToastUtils.toastShort(mActivity, getString(R.string.set_defeat));
                }

            });
        });
    }


    private void initButtonView(final int i) {
        formItemList[i].setSwitchListener(value -> {
            formItemList[i].setTbOff();
            formItemList[i].setPbOn();
            // The captured index i picks both the row and the setting sent, so a toggle on row 1
            // sends setting 1.
            setSettingParams(i, response -> {
                formItemList[i].setPbOff();
                formItemList[i].setTbOn();
                if (response.body().value == null) {
                    return;
                }

                if (response.body().value.equals("0")) {
                    formItemList[i].setValue(value);
                    ToastUtils.toastShort(mActivity, getString(R.string.set_success));
                } else {
                    ToastUtils.toastShort(mActivity, getString(R.string.set_defeat));
                }
            });
        });
    }

    @Override
    protected void parseGetStateResult(Response<ResponseBean<ResponseBean02<List<ParaIDBean>>>> response) {
        super.parseGetStateResult(response);
    }




}
