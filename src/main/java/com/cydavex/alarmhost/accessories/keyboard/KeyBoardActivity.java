/*
 * Settings and status screen for a keypad accessory. initComponent_ binds six status rows and
 * seven setting rows through the shared id tables and wires option rows, a password dialog row, a
 * switch row, and two status rows that open other screens. Each setting handler marks the row
 * busy, sends through the inherited setSettingParams, clears the busy state, and applies the new
 * value only on a "0" reply. parseGetStateResult reads parameter ID "1" to fill the trigger and
 * system-alarm rows and to show or hide the llKeyboard section.
 */
package com.cydavex.alarmhost.accessories.keyboard;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.lzy.okgo.model.Response;
import com.cydavex.utils.AlarmSmartConstants;
import com.cydavex.utils.ToastUtils;
import com.cydavex.utils.okbean.Accessories;
import com.cydavex.utils.okbean.ParaIDBean;
import com.cydavex.utils.okbean.ResponseBean;
import com.cydavex.utils.okbean.ResponseBean02;
import com.cydavex.utils.widget.DialogInputInface;
import com.cydavex.utils.widget.HYDiaologUtils;
import com.cydavex.utils.widget.formitem.FormItem;
import com.cydavex.wifi.R;
import com.cydavex.wifi.base.BaseAccessoriesActivity;

import java.util.List;

import butterknife.BindView;

/**
 * 密码键盘
 */

public class KeyBoardActivity extends BaseAccessoriesActivity {

    /**
     * Injected by KeyBoardActivity_ViewBinding. parseGetStateResult sets its visibility after
     * every state read.
     */
    @BindView(R.id.ll_keyboard)
    LinearLayout llKeyboard;


    @Override
    public void initComponent_() {
        super.initComponent_();
        this.textItemList = new FormItem[6];
        for (int i = 0; i < this.textItemList.length; i++) {
            this.textItemList[i] = findViewById(AlarmSmartConstants.List_Text_Id[i]);
        }
        this.formItemList = new FormItem[7];
        for (int i = 0; i < this.formItemList.length; i++) {
            this.formItemList[i] = findViewById(AlarmSmartConstants.List_Item_Id[i]);
        }
        initButtonView();
    }


    private void initButtonView() {

        this.formItemList[0].setOptionListener((value, key) -> {
            this.formItemList[0].setPbOn();
            this.formItemList[0].setTvalueoff();
            // Row 0 sends and stores the displayed value from the listener, whereas rows 3 to 5
            // send the key.
            setSettingParams(0, value, response -> {
                this.formItemList[0].setPbOff();
                this.formItemList[0].setTvalueOn();
                if (response.body().value == null) return;
                if (response.body().value.equals("0")) {
                    this.formItemList[0].setValue(value);
                    ToastUtils.toastShort(mActivity, getString(R.string.set_success));
                } else {
                    ToastUtils.toastShort(mActivity, getString(R.string.set_defeat));
                }
            });
        });
        this.formItemList[1].setFormListener((dialog, which) -> {
            // The dialog is attached to the first child of the content view and pre-filled with
            // the row's current value. The entered string is sent unchanged as row 1's value and
            // stored only after a "0" reply.
            HYDiaologUtils.showNumWheel6Dialog(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0),
                    getString(R.string.pwd_set), mContext, 9,0, this.formItemList[1].getValue(), new DialogInputInface() {
                        @Override
                        public void onclickOk(String name) {
                            formItemList[1].setPbOn();
                            formItemList[1].setTvalueoff();
                            setSettingParams(1, name, response -> {
                                formItemList[1].setPbOff();
                                formItemList[1].setTvalueOn();
                                if (response.body().value == null) return;

                                if (response.body().value.equals("0")) {
                                    formItemList[1].setValue(name);
                                    ToastUtils.toastShort(mActivity, getString(R.string.set_success));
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
        this.formItemList[2].setSwitchListener(isChecked -> {
            this.formItemList[2].setPbOn();
            this.formItemList[2].setTbOff();
            // The switch sends -1 rather than isChecked, and setValue(isChecked) runs only after
            // the device answers "0".
            setSettingParams(2, -1, response -> {
                this.formItemList[2].setPbOff();
                this.formItemList[2].setTbOn();
                if (response.body().value == null) return;
                if (response.body().value.equals("0")) {
                    this.formItemList[2].setValue(isChecked);
                    ToastUtils.toastShort(mActivity, getString(R.string.set_success));
                } else {
                    ToastUtils.toastShort(mActivity, getString(R.string.set_defeat));
                }
            });
        });
        for (int i = 0; i < 3; i++) {
            // index = i + 3 wires rows 3, 4 and 5 with one handler. Because index is a new local
            // on each pass, each lambda keeps its own row.
            int index = i + 3;
            this.formItemList[index].setOptionListener((value, key) -> {
                this.formItemList[index].setPbOn();
                this.formItemList[index].setTvalueoff();
                setSettingParams(index, key, response -> {
                    this.formItemList[index].setPbOff();
                    this.formItemList[index].setTvalueOn();
                    if (response.body().value == null) return;
                    if (response.body().value.equals("0")) {
                        this.formItemList[index].setValue(key + "");
                        ToastUtils.toastShort(mActivity, getString(R.string.set_success));
                    } else {
                        ToastUtils.toastShort(mActivity, getString(R.string.set_defeat));
                    }
                });
            });

        }

        //RFID射频卡编码
        this.textItemList[4].setFormListener((dialog, which) -> {
            // No extras are passed, because RfidChooseActivity reads the current accessory from
            // SmartCenter itself.
            Intent intent = new Intent(mActivity, RfidChooseActivity.class);
            startActivity(intent);
        });

        //用户权限分配
        this.textItemList[5].setFormListener((dialog, which) -> {
            Intent intent = new Intent(mActivity, UserPermissionActivity.class);
            startActivity(intent);
        });
    }


    @Override
    protected void parseGetStateResult(Response<ResponseBean<ResponseBean02<List<ParaIDBean>>>> response) {
        super.parseGetStateResult(response);
        if (response.body().value == null) return;

        List<ParaIDBean> paraIDBeans = response.body().value.getParaList();
        // Assumes getParaList is non-null whenever value is non-null, since toString and size are
        // called on it directly.
        Log.e("parseGetP", paraIDBeans.toString());
        String accesTriggerStatus = "";//软件触发状态


        // Takes the value of the first entry whose ParaID is "1". With no match, the empty default
        // is what every Accessories check below receives.
        for (int i = 0; i < paraIDBeans.size(); i++) {
            if ("1".equals(paraIDBeans.get(i).getParaID())) {
                accesTriggerStatus = paraIDBeans.get(i).getParaValue();
                break;
            }
        }

        Log.e("accesTriggerStatus ", accesTriggerStatus);

        //    未用   正常   报警

        if (!Accessories.isUseAC(accesTriggerStatus)) { //未用
            textItemList[2].setValue(getString(R.string.unused));
            textItemList[2].setValueColor(R.color.colorGray);

        } else if (Accessories.isNormalAC(accesTriggerStatus)) {   //报警
            textItemList[2].setValue(getString(R.string.zone_state_02)); //报警
            textItemList[2].setValueColor(R.color.colorRed);
        } else {
            textItemList[2].setValue(getString(R.string.tamper_normal));
            textItemList[2].setValueColor(R.color.colorGreen);
        }


        // The two conditions are exact complements, so exactly one of them runs. The keyboard
        // section is visible only when the accessory is in use and isNormalAC is false, which is
        // the same case that shows green in row 2.
        if (!Accessories.isUseAC(accesTriggerStatus) | Accessories.isNormalAC(accesTriggerStatus)) {
            llKeyboard.setVisibility(View.GONE);
        }
        if (Accessories.isUseAC(accesTriggerStatus) & !Accessories.isNormalAC(accesTriggerStatus)) {
            llKeyboard.setVisibility(View.VISIBLE);
        }

        // 正常  系统报警
        if (Accessories.isSysAlarm(accesTriggerStatus)) {
            textItemList[3].setValue(getString(R.string.sys_alarm));
            textItemList[3].setValueColor(R.color.colorRed);
        } else {
            textItemList[3].setValue(getString(R.string.tamper_normal));
            textItemList[3].setValueColor(R.color.colorGreen);
        }


    }

    @Override
    protected int getContentView() {
        return R.layout.activity_key_board;
    }

}
