/*
 * Builds the settings screen for an outdoor siren accessory. It binds three read-only text rows
 * and six form rows from the id tables in AlarmSmartConstants. Listeners on rows 0 to 4 send each
 * change through the inherited setSettingParams and keep the new value only when the reply is "0".
 * The tamper row is refreshed from the state response. Every listener shows the row's progress
 * indicator and hides its value before the request, then reverses both in the callback.
 */
package com.cydavex.alarmhost.accessories.smartsiren;

import android.text.TextUtils;
import android.util.Log;

import com.lzy.okgo.model.Response;
import com.cydavex.utils.AlarmSmartConstants;
import com.cydavex.utils.ToastUtils;
import com.cydavex.utils.okbean.Accessories;
import com.cydavex.utils.okbean.ParaIDBean;
import com.cydavex.utils.okbean.ResponseBean;
import com.cydavex.utils.okbean.ResponseBean02;
import com.cydavex.utils.widget.ListUtis;
import com.cydavex.utils.widget.formitem.FormItem;
import com.cydavex.wifi.R;
import com.cydavex.wifi.base.BaseAccessoriesActivity;

import java.util.List;

public class OutDoorSirenActivity extends BaseAccessoriesActivity {
    @Override
    protected int getContentView() {
        return R.layout.activity_smart_sensor;
    }

    @Override
    public void initComponent_() {
        // The base setup runs before the arrays are filled, and initButtonView must run after both
        // loops because it indexes formItemList directly.
        super.initComponent_();
        // Only the first three ids of List_Text_Id are read, so that table needs at least three
        // entries or the loop throws ArrayIndexOutOfBoundsException.
        textItemList = new FormItem[3];
        for (int i = 0; i < textItemList.length; i++) {
            textItemList[i] = findViewById(AlarmSmartConstants.List_Text_Id[i]);
        }
        // This needs six entries in List_Item_Id. Row 5 is bound here but gets no listener in
        // initButtonView.
        formItemList = new FormItem[6];
        for (int i = 0; i < formItemList.length; i++) {
            formItemList[i] = findViewById(AlarmSmartConstants.List_Item_Id[i]);
        }
        // Row 2's choices come from ListUtis.getSensorLightColor for this device, and its listener
        // submits the chosen key.
        formItemList[2].setList_key(ListUtis.getSensorLightColor(device,mContext));
        initButtonView();

    }

    private void initButtonView() {
        // Rows 0 and 1 share the same option handler. finalI copies the loop index so each lambda
        // keeps its own row number.
        for (int i = 0; i < 2; i++) {
            int finalI = i;
            formItemList[finalI].setOptionListener((submit, key) -> {
                formItemList[finalI].setPbOn();
                formItemList[finalI].setTvalueoff();
                Log.e("value",submit);
                // The row index and the picked submit string go to the request, and the lambda
                // runs when the reply arrives.
                setSettingParams(finalI,submit, response -> {
                    formItemList[finalI].setPbOff();
                    formItemList[finalI].setTvalueOn();
                            // Progress has already been cleared, so a null reply value just leaves
                            // the old row value in place with no toast.
                            if (response.body().value == null) {
                                return;
                            }
                            // A reply of "0" means success. For example, row 1 with submit "2" and
                            // reply "0" stores "2", while any other reply shows the failure toast.
                            if (response.body().value.equals("0")) {
                                formItemList[finalI].setValue(submit);
                                ToastUtils.toastShort(mActivity, getString(R.string.set_success));
                            } else {
                                ToastUtils.toastShort(mActivity, getString(R.string.set_defeat));
                            }
                        }
                       );
            });
        }
        // The colour row uses the keyed listener and sends sumbit_key rather than submit, so the
        // key is what gets stored on success.
        formItemList[2].setOptionKeyListener((submit, sumbit_key, key_value) -> {
            formItemList[2].setPbOn();
            formItemList[2].setTvalueoff();
            setSettingParams(2,sumbit_key, response -> {
                formItemList[2].setPbOff();
                formItemList[2].setTvalueOn();
                        if (response.body().value == null) {
                            return;
                        }
                        if (response.body().value.equals("0")) {
                            formItemList[2].setValue(sumbit_key);
                            ToastUtils.toastShort(mActivity, getString(R.string.set_success));
                        } else {
                            ToastUtils.toastShort(mActivity, getString(R.string.set_defeat));
                        }
                    }
                   );
        });
        // finalI = i + 3 maps loop passes 0 and 1 to the switch rows 3 and 4.
        for (int i = 0; i < 2; i++) {
            int finalI = i+3;
            formItemList[finalI].setSwitchListener((boola)-> {
                Log.e("执行开关",boola+"+");
                formItemList[finalI].setPbOn();
                formItemList[finalI].setTbOff();

                // The switch state is not passed; -1 goes instead, and boola is stored on the row
                // only after a "0" reply.
                setSettingParams( finalI,-1, response -> {
                    formItemList[finalI].setPbOff();
                    formItemList[finalI].setTbOn();
                    if (response.body().value == null) {
                        return;
                    }
                    if (response.body().value.equals("0")) {
                        formItemList[finalI].setValue(boola);
                        ToastUtils.toastShort(mActivity, getString(R.string.set_success));
                    } else {
                        ToastUtils.toastShort(mActivity, getString(R.string.set_defeat));
                    }
                });
            });



        }
    }


    @Override
    protected void parseGetStateResult(Response<ResponseBean<ResponseBean02<List<ParaIDBean>>>> response) {
        // The base parsing runs first, and then this override fills the tamper row.
        super.parseGetStateResult(response);
        if (response.body().value == null) {
            return;
        }
        // The search looks for the first entry whose ParaID is "1". If there is none, value stays
        // empty and is still passed to isTamperAlarm.
        List<ParaIDBean> list = response.body().value.getParaList();
        String value = "";
        for (int i = 0; i < list.size(); i++) {
            if ("1".equals(list.get(i).getParaID())) {
                if (!TextUtils.isEmpty(list.get(i).getParaID())) {
                    value = list.get(i).getParaValue();
                    break;
                }
            }
        }

        // textItemList[2] is the tamper row: a true result from Accessories.isTamperAlarm shows
        // the trigger text in red, otherwise the normal text in green.
        if (Accessories.isTamperAlarm(value)) {
            textItemList[2].setValue(getString(R.string.tamper_trigger));
            textItemList[2].setValueColor(R.color.colorRed);
        } else {
            textItemList[2].setValue(getString(R.string.tamper_normal));
            textItemList[2].setValueColor(R.color.colorGreen);
        }
    }

}
