/*
 * Sets up an accessory settings screen. It takes two text rows and six form rows from shared id
 * tables, then wires rows 0 to 4 so that each change goes to the device through setSettingParams.
 * Each handler first puts its row into a progress state and sends the row index with the chosen
 * value. The reply callback restores the row and applies the new value only when the reply value
 * is "0".
 */
package com.cydavex.alarmhost.accessories.littlesiren;

import android.util.Log;

import com.cydavex.utils.AlarmSmartConstants;
import com.cydavex.utils.ToastUtils;
import com.cydavex.utils.widget.ListUtis;
import com.cydavex.utils.widget.formitem.FormItem;
import com.cydavex.wifi.R;
import com.cydavex.wifi.base.BaseAccessoriesActivity;

public class WirlessIndoorActivity extends BaseAccessoriesActivity {
    @Override
    protected int getContentView() {
        return R.layout.activity_wirless_indoor;
    }

    @Override
    public void initComponent_() {
        super.initComponent_();
        textItemList = new FormItem[2];
        // The i-th text row uses the i-th id in AlarmSmartConstants.List_Text_Id, so that table
        // must hold at least two ids.
        for (int i = 0; i < textItemList.length; i++) {//设置文本值
            textItemList[i] = (FormItem) findViewById(AlarmSmartConstants.List_Text_Id[i]);
        }
        formItemList = new FormItem[6];
        // Form rows use the first six ids of List_Item_Id; a row's index here is also the setting
        // index passed to setSettingParams.
        for (int i = 0; i < formItemList.length; i++) {
            formItemList[i] = (FormItem) findViewById(AlarmSmartConstants.List_Item_Id[i]);
        }
        // Row 2 takes its key list from the current device, which is why its handler below sends
        // the selected key rather than the shown label.
        formItemList[2].setList_key(ListUtis.getSensorLightColor(device, mContext));
        initButtonView();
    }

    private void initButtonView() {
        for (int i = 0; i < 2; i++) {
            // Copied because a lambda can capture only an effectively final local, not the loop
            // counter.
            final int finalI = i;
            formItemList[i].setOptionListener((s, position) -> {
                formItemList[finalI].setPbOn();
                formItemList[finalI].setTvalueoff();
                Log.e("value", s);
                // Rows 0 and 1 send the selected text s itself as the value, and the row shows s
                // after a "0" reply.
                setSettingParams(finalI, s, response -> {
                    // The row leaves its progress state before the value check, so a null reply
                    // value still restores it and then ends with no toast.
                    formItemList[finalI].setPbOff();
                    formItemList[finalI].setTvalueOn();
                   if (response.body().value==null){
                       return;
                   }else if (response.body().value.equals("0")){
                        formItemList[finalI].setValue(s);
                        ToastUtils.toastShort(mActivity, getString(R.string.set_success));
                    }else {
                        ToastUtils.toastShort(mActivity, getString(R.string.set_defeat));
                    }
                });
            });
        }
        //action类型
        formItemList[2].setOptionKeyListener((s, key, value) -> {
            formItemList[2].setPbOn();
            formItemList[2].setTvalueoff();
            setSettingParams(2, key, response -> {
                formItemList[2].setPbOff();
                formItemList[2].setTvalueOn();
                if (response.body().value == null) {
                    return;
                } else if (response.body().value.equals("0")) {
                    formItemList[2].setValue(key);
                    ToastUtils.toastShort(mActivity, getString(R.string.set_success));
                } else {
                    ToastUtils.toastShort(mActivity, getString(R.string.set_defeat));
                }
            });
        });
        //switch 类型

        for (int i = 0; i < 2; i++) {
            // type is 3 on the first pass and 4 on the second; as a fresh local on each pass, the
            // lambda can capture it.
            int type = 3 + i;
            formItemList[3 + i].setSwitchListener(isChecked -> {
                formItemList[type].setPbOn();
                formItemList[type].setTbOff();
                // Switch rows pass -1 as the value; isChecked is used only to update the row after
                // a "0" reply.
                setSettingParams(type, -1, response -> {
                    formItemList[type].setPbOff();
                    formItemList[type].setTbOn();
                    if (response.body().value == null) {
                        return;
                    } else if (response.body().value.equals("0")) {
                        formItemList[type].setValue(isChecked);
                        ToastUtils.toastShort(mActivity, getString(R.string.set_success));
                    } else {
                        ToastUtils.toastShort(mActivity, getString(R.string.set_defeat));
                    }
                });
            });
        }
    }
}
