/*
 * Runs the vibration sensor's settings screen in the same pattern as the other accessory screens.
 * It binds four status rows and six form rows and wires rows 0 to 4 to the base class's setting
 * requests. Row 2 sends the option key, while row 4 sends the option's list position. Each request
 * shows progress and updates its row only on a "0" reply. State replies are read at parameter ID
 * "1", and that one value drives both the door row and the tamper row.
 */
package com.cydavex.alarmhost.accessories.vibration;

import android.text.TextUtils;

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
import java.util.List;

public class VibrationSensorActivity extends BaseAccessoriesActivity {


    @Override
    protected int getContentView() {
        return R.layout.activity_vibration_sensor;
    }

    @Override
    public void initComponent_() {
        // The loop bounds 4 and 6 are fixed literals equal to the array sizes, so resizing an
        // array means changing its loop too.
        textItemList = new FormItem[4];
        for (int i = 0; i < 4; i++) {
            textItemList[i] = (FormItem) findViewById(AlarmSmartConstants.List_Text_Id[i]);
        }

        formItemList = new FormItem[6];
        for (int i = 0; i < 6; i++) {
            formItemList[i] = (FormItem) findViewById(AlarmSmartConstants.List_Item_Id[i]);
        }

        // Row 1's options come from the device-specific zone-type list, and the key chosen from it
        // is what gets sent.
        formItemList[1].setList_key(ListUtis.getZoneTypeList(device, mContext));
        initButtonView();
    }

    public void initButtonView() {
        // Rename flow: the dialog's onclickOk hides the value, shows progress and sends the name,
        // while cancel does nothing.
        formItemList[0].setFormListener((view, type) -> CommanDialog.showInputDialog(mContext, formItemList[0].getTitle(), formItemList[0].getValue(), getString(R.string.please_input_new_name), 30, fm, 1, false, new DialogInputInface() {
            @Override
            public void onclickOk(String value) {
                formItemList[0].setTvalueoff();
                formItemList[0].setPbOn();
                setSettingNameParams(0, 5, value, response -> {
                    // Loading state is undone before the reply is inspected, so even a null reply
                    // leaves the row usable.
                    formItemList[0].setTvalueOn();
                    formItemList[0].setPbOff();
                    if (response.body().value == null) {
                        return;
                    }
                    // Only "0" counts as success; any other string shows the failure toast, and
                    // the old name stays.
                    if (response.body().value.equals("0")) { //设置成功
                        formItemList[0].setValue(value);
                        ToastUtils.toastShort(mActivity, getString(R.string.set_success));
                        //通知后台
                        ArrayList pa = new ArrayList<>();
                        pa.add(HYStringUtils.getMapWithFFFF("partsName", acces.getMac(), value));
                        DirectionRequest.setTerminalPara(mActivity, false, device.getDeviceId(), "65535", pa, response1 -> {
                        });
                    } else {
                        ToastUtils.toastShort(mActivity, getString(R.string.set_defeat));
                    }
                });
            }

            @Override
            public void onClickCancel() {

            }
        }));

        // The selected key is sent, and the row takes that key only after a "0" reply.
        formItemList[1].setOptionKeyListener((position, key, title) -> {
            formItemList[1].setPbOn();
            formItemList[1].setTvalueoff();
            setSettingParams(1, key, response -> {
                formItemList[1].setPbOff();
                formItemList[1].setTvalueOn();
                if (response.body().value == null) {
                    return;
                }
                if (response.body().value.equals("0")) {
                    formItemList[1].setValue(key);
                    ToastUtils.toastShort(mActivity, getString(R.string.set_success));
                } else {
                    ToastUtils.toastShort(mActivity, getString(R.string.set_defeat));
                }
            });
        });
        // This listener receives (key, position) and sends and stores the key, unlike row 4, which
        // uses the position.
        formItemList[2].setOptionListener((key, position) -> {
            formItemList[2].setPbOn();
            formItemList[2].setTvalueoff();
            setSettingParams(2, key, response -> {
                formItemList[2].setPbOff();
                formItemList[2].setTvalueOn();
                if (response.body().value == null) {
                    return;
                }
                if (response.body().value.equals("0")) { //设置成功
                    formItemList[2].setValue(key);
                    ToastUtils.toastShort(mActivity, getString(R.string.set_success));
                } else {
                    ToastUtils.toastShort(mActivity, getString(R.string.set_defeat));
                }
            });
        });
        // The switch sends -1 as its key; isOpen is stored only when the reply is "0", and the
        // toggle is hidden while waiting.
        formItemList[3].setSwitchListener(isOpen -> {
            formItemList[3].setPbOn();
            formItemList[3].setTbOff();
            setSettingParams(3, -1, response -> {
                formItemList[3].setPbOff();
                formItemList[3].setTbOn();
                if (response.body().value == null) {
                    return;
                }
                if (response.body().value.equals("0")) { //设置成功
                    formItemList[3].setValue(isOpen);
                    ToastUtils.toastShort(mActivity, getString(R.string.set_success));
                } else {
                    ToastUtils.toastShort(mActivity, getString(R.string.set_defeat));
                }
            });
        });
        // The list position is sent instead of the key and stored as text; picking position 2
        // sends 2 and, on success, sets the row value to "2".
        formItemList[4].setOptionListener((key, position) -> {
            formItemList[4].setPbOn();
            formItemList[4].setTvalueoff();
            setSettingParams(4, position, response -> {
                formItemList[4].setPbOff();
                formItemList[4].setTvalueOn();
                if (response.body().value == null) {
                    return;
                }
                if (response.body().value.equals("0")) { //设置成功
                    formItemList[4].setValue(position + "");
                    ToastUtils.toastShort(mActivity, getString(R.string.set_success));
                } else {
                    ToastUtils.toastShort(mActivity, getString(R.string.set_defeat));
                }
            });
        });
    }

    @Override
    protected void parseGetStateResult(Response<ResponseBean<ResponseBean02<List<ParaIDBean>>>> rsp) {
        // Base handling runs first; a null value then leaves both status rows as they were.
        super.parseGetStateResult(rsp);
        if (rsp.body().value == null) {
            return;
        }
        List<ParaIDBean> IDList = rsp.body().value.getParaList();
        String value = "";
        // The scan stops at the first entry with ID "1"; if there is none, value remains "" and
        // the checks below run on the empty string.
        for (int i = 0; i < IDList.size(); i++) {
            if ("1".equals(IDList.get(i).getParaID())) {
                if (!TextUtils.isEmpty(IDList.get(i).getParaID())) {
                    value = IDList.get(i).getParaValue();
                    break;
                }
            }
        }
        // Text, color and icon are set together in each branch, so the door row never mixes open
        // text with the closed icon.
        if (Accessories.isDoorOpen(value)) {
            textItemList[2].setValue(getString(R.string.open_door));
            textItemList[2].setValueColor(R.color.colorRed);
            textItemList[2].setStartIcon(R.drawable.open_door_66_blue);
        } else {
            textItemList[2].setValue(getString(R.string.close_door));
            textItemList[2].setValueColor(R.color.colorGreen);
            textItemList[2].setStartIcon(R.drawable.close_door_66);
        }
        // The tamper row is decided from the same value independently of the door branch, so both
        // conditions can show red at once.
        if (Accessories.isTamperAlarm(value)) {
            textItemList[3].setValue(getString(R.string.tamper_trigger));
            textItemList[3].setValueColor(R.color.colorRed);
        } else {
            textItemList[3].setValue(getString(R.string.tamper_normal));
            textItemList[3].setValueColor(R.color.colorGreen);
        }
    }
}
