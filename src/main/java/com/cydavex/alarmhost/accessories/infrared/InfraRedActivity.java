/*
 * Settings screen for an infrared accessory: initComponent_ binds three status rows and seven
 * setting rows through the shared id tables, fills the zone-type choices, then attaches a request
 * handler to the setting rows. Each handler makes the same round trip. It puts the row into its
 * busy state, sends the value through the inherited setSettingParams or setSettingNameParams, and
 * restores the row. Only when the response value is "0" does it store the new value and show the
 * success toast. parseGetStateResult runs on the base class's state query result, reads parameter
 * ID "1" and shows the tamper status in status row 2.
 */
package com.cydavex.alarmhost.accessories.infrared;

import android.text.TextUtils;
import android.util.Log;

import com.lzy.okgo.model.Response;
import com.cydavex.utils.AlarmSmartConstants;
import com.cydavex.utils.HYStringUtils;
import com.cydavex.utils.ToastUtils;
import com.cydavex.utils.net.DirectionRequest;
import com.cydavex.utils.okbean.Accessories;
import com.cydavex.utils.okbean.ParaIDBean;
import com.cydavex.utils.okbean.ResponseBean;
import com.cydavex.utils.okbean.ResponseBean02;
import com.cydavex.utils.widget.CommanDialog;
import com.cydavex.utils.widget.DialogInputInface;
import com.cydavex.utils.widget.ListUtis;
import com.cydavex.utils.widget.formitem.FormItem;
import com.cydavex.wifi.R;
import com.cydavex.wifi.base.BaseAccessoriesActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 红外配件类
 */

public class InfraRedActivity extends BaseAccessoriesActivity {


    @Override
    public void initComponent_() {
        super.initComponent_();
        // Slot i is bound to the view with the i-th id, so these sizes must stay within the
        // lengths of List_Text_Id and List_Item_Id, and any id missing from activity_infra_red
        // leaves its slot null.
        this.textItemList = new FormItem[3];
        for (int i = 0; i < this.textItemList.length; i++) {
            this.textItemList[i] = findViewById(AlarmSmartConstants.List_Text_Id[i]);
        }
        this.formItemList = new FormItem[7];
        for (int i = 0; i < this.formItemList.length; i++) {
            this.formItemList[i] = findViewById(AlarmSmartConstants.List_Item_Id[i]);
        }
        // The zone-type row gets its key list, built for the current device, before its listener
        // is attached, so its option dialog has choices to offer.
        this.formItemList[1].setList_key(ListUtis.getZoneTypeList(device, mContext));
        initButtonView();
    }


    private void initButtonView() {

        //名称
        this.formItemList[0].setFormListener((dialog, which) -> {
            CommanDialog.showInputDialog(mContext, formItemList[0].getTitle(), formItemList[0].getValue(), getString(R.string.please_input_new_name),
                    30, fm, 1, false, new DialogInputInface() {
                        @Override
                        public void onclickOk(String name) {
                            // The busy state is set before the request and cleared first in the
                            // callback, ahead of the null check, so a reply with no value still
                            // returns the row to normal.
                            formItemList[0].setTvalueoff();
                            formItemList[0].setPbOn();
                            setSettingNameParams(0, 5, name, response -> {
                                formItemList[0].setTvalueOn();
                                formItemList[0].setPbOff();
                                if (response.body().value == null) return;
                                //写成功之后，再发送  扩展命令

                                if (response.body().value.equals("0")) {
                                    formItemList[0].setValue(name);
                                    ToastUtils.toastShort(mActivity, getString(R.string.set_success));
                                    //发送请求  告知服务器 参数名称 有变化

                                    ArrayList<HashMap<String, String>> list = new ArrayList<>();
                                    // The follow-up request carries one map built from
                                    // "partsName", the accessory MAC and the new name, sent for
                                    // this device with "65535". Its reply is ignored, so a failure
                                    // here goes unreported while the row already shows the new
                                    // name.
                                    list.add(HYStringUtils.getMapWithFFFF("partsName", acces.getMac(), name));
                                    DirectionRequest.setTerminalPara(mActivity, false, device.getDeviceId(), "65535", list, response1 -> {
                                        //不需要处理
                                    });

                                } else {
                                    ToastUtils.toastShort(mActivity, getString(R.string.set_defeat));
                                }
                            });
                        }

                        @Override
                        public void onClickCancel() {

                        }
                    });

        });

        //防区类型
        this.formItemList[1].setOptionKeyListener((dialog, key, value) -> {
            this.formItemList[1].setPbOn();
            this.formItemList[1].setTvalueoff();
            // The chosen key is both the value sent and the value stored, and it is stored only
            // after a "0" reply. Any other reply shows the failure toast and leaves the old value
            // in place.
            setSettingParams(1, key, response -> {
                this.formItemList[1].setPbOff();
                this.formItemList[1].setTvalueOn();
                if (response.body().value == null) return;
                if (response.body().value.equals("0")) {
                    this.formItemList[1].setValue(key);
                    ToastUtils.toastShort(mActivity, getString(R.string.set_success));
                } else {
                    ToastUtils.toastShort(mActivity, getString(R.string.set_defeat));
                }
            });
        });

        for (int i = 2; i < 4; i++) {
            // finalI copies the loop counter because the lambdas need an effectively final index,
            // so rows 2 and 3 each keep their own row. The key is sent, and shown as a string via
            // key + "".
            int finalI = i;
            this.formItemList[i].setOptionListener((value, key) -> {
                this.formItemList[finalI].setPbOn();
                this.formItemList[finalI].setTvalueoff();
                Log.e("value", value);
                setSettingParams(finalI, key, response -> {
                    this.formItemList[finalI].setPbOff();
                    this.formItemList[finalI].setTvalueOn();
                    if (response.body().value == null) return;
                    if (response.body().value.equals("0")) {
                        this.formItemList[finalI].setValue(key + "");
                        ToastUtils.toastShort(mActivity, getString(R.string.set_success));
                    } else {
                        ToastUtils.toastShort(mActivity, getString(R.string.set_defeat));
                    }
                });
            });

        }

        // This second option listener on row 3 sends and stores the displayed value instead of the
        // key.
        this.formItemList[3].setOptionListener((value, key) -> {
            this.formItemList[3].setPbOn();
            this.formItemList[3].setTvalueoff();
            setSettingParams(3, value, response -> {
                this.formItemList[3].setPbOff();
                this.formItemList[3].setTvalueOn();
                if (response.body().value == null) return;
                if (response.body().value.equals("0")) {
                    this.formItemList[3].setValue(value);
                    ToastUtils.toastShort(mActivity, getString(R.string.set_success));
                } else {
                    ToastUtils.toastShort(mActivity, getString(R.string.set_defeat));
                }
            });
        });
        // The switch sends -1 rather than isChecked, and the checked state is written to the row
        // only after a "0" reply. It toggles setTbOff/setTbOn instead of the value-text state.
        this.formItemList[4].setSwitchListener(isChecked -> {
            this.formItemList[4].setPbOn();
            this.formItemList[4].setTbOff();
            setSettingParams(4, -1, response -> {
                this.formItemList[4].setPbOff();
                this.formItemList[4].setTbOn();
                if (response.body().value == null) return;
                if (response.body().value.equals("0")) {
                    this.formItemList[4].setValue(isChecked);
                    ToastUtils.toastShort(mActivity, getString(R.string.set_success));
                } else {
                    ToastUtils.toastShort(mActivity, getString(R.string.set_defeat));
                }
            });
        });
        // Row 6 follows the same switch pattern as row 4. Row 5 gets no handler in this method.
        this.formItemList[6].setSwitchListener(isChecked -> {
            this.formItemList[6].setPbOn();
            this.formItemList[6].setTbOff();
            setSettingParams(6, -1, response -> {
                this.formItemList[6].setPbOff();
                this.formItemList[6].setTbOn();
                if (response.body().value == null) return;
                if (response.body().value.equals("0")) {
                    this.formItemList[6].setValue(isChecked);
                    ToastUtils.toastShort(mActivity, getString(R.string.set_success));
                } else {
                    ToastUtils.toastShort(mActivity, getString(R.string.set_defeat));
                }
            });

        });

    }


    @Override
    protected void parseGetStateResult(Response<ResponseBean<ResponseBean02<List<ParaIDBean>>>> response) {
        // The base class handles the shared fields first. This override adds only the tamper row
        // and stops early when the reply has no value.
        super.parseGetStateResult(response);
        if (response.body().value == null) return;

        List<ParaIDBean> paraIDBeans = response.body().value.getParaList();
        String accesTriggerStatus = "";//软件触发状态
        //获取防拆状态

        for (int i = 0; i < paraIDBeans.size(); i++) {
            if ("1".equals(paraIDBeans.get(i).getParaID())) {
                if (!TextUtils.isEmpty(paraIDBeans.get(i).getParaID())) {
                    accesTriggerStatus = paraIDBeans.get(i).getParaValue();
                    break;
                }
            }
        }


        // The tamper state sets both the text and the colour of status row 2: red when triggered,
        // green otherwise.
        if (Accessories.isTamperAlarm(accesTriggerStatus)) {
            textItemList[2].setValue(getString(R.string.tamper_trigger));
            textItemList[2].setValueColor(R.color.colorRed);
        } else {
            textItemList[2].setValue(getString(R.string.tamper_normal));
            textItemList[2].setValueColor(R.color.colorGreen);
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_infra_red;
    }

}
