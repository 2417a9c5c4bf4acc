/*
 * Runs the smoke sensor's settings screen. It binds three status rows and four form rows through
 * the shared view-ID tables. It then wires the name, zone-type and switch rows to the base class's
 * setting requests. Each edit shows progress, sends a request and restores the row, changing the
 * row's value only when the reply value is "0". A successful rename also pushes the new name with
 * DirectionRequest.setTerminalPara. State replies are scanned for parameter ID "1" to set the text
 * and color of status row 2.
 */
package com.cydavex.alarmhost.accessories.smokesensor;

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

public class SmokeSensorActivity extends BaseAccessoriesActivity {


    @Override
    protected int getContentView() {
        return R.layout.activity_smoke_sensor;
    }

    @Override
    public void initComponent_() {
        // Base setup runs first, then rows are looked up by index in the shared ID tables;
        // findViewById returns null for any ID missing from activity_smoke_sensor, so the first
        // three and four table entries must exist in this layout.
        super.initComponent_();
        textItemList = new FormItem[3];
        for (int i = 0; i < textItemList.length; i++) {
            textItemList[i] = (FormItem) findViewById(AlarmSmartConstants.List_Text_Id[i]);
        }

        formItemList = new FormItem[4];
        for (int i = 0; i < formItemList.length; i++) {
            formItemList[i] = (FormItem) findViewById(AlarmSmartConstants.List_Item_Id[i]);
        }

        // Row 1 offers the zone types built for this device, and its listener later sends the key
        // picked from this list.
        formItemList[1].setList_key(ListUtis.getZoneTypeList(device, mContext));
        initButtonView();
    }

    private void initButtonView() {
        // Opens an input dialog prefilled with the current name; only onclickOk sends anything,
        // and cancelling leaves the row untouched.
        formItemList[0].setFormListener((view, type) -> CommanDialog.showInputDialog(mContext, formItemList[0].getTitle(), formItemList[0].getValue(), getString(R.string.please_input_new_name), 30, fm, 1, false, new DialogInputInface() {
            @Override
            public void onclickOk(String value) {
                // The value is hidden and a progress indicator is shown until the reply arrives;
                // the callback restores both before checking the reply, so a null reply cannot
                // leave the row stuck loading.
                formItemList[0].setTvalueoff();
                formItemList[0].setPbOn();
                setSettingNameParams(0, 3, value, response -> {
                    formItemList[0].setTvalueOn();
                    formItemList[0].setPbOff();
                    // A null reply value gives no toast and no update, so the old name stays
                    // shown.
                    if (response.body().value == null) {
                        return;
                    }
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

        // The chosen key is shown only after the device accepts it with "0", so the row never
        // displays an option that was refused.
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

        // The switch sends -1 as its key, and the new isOpen state is applied to the row only on
        // success; the toggle is hidden while the request runs.
        formItemList[2].setSwitchListener(isOpen -> {
            formItemList[2].setPbOn();
            formItemList[2].setTbOff();
            setSettingParams(2, -1, response -> {
                formItemList[2].setPbOff();
                formItemList[2].setTbOn();
                if (response.body().value == null) {
                    return;
                }
                if (response.body().value.equals("0")) {
                    formItemList[2].setValue(isOpen);
                    ToastUtils.toastShort(mActivity, getString(R.string.set_success));
                } else {
                    ToastUtils.toastShort(mActivity, getString(R.string.set_defeat));
                }
            });
        });
    }

    @Override
    protected void parseGetStateResult(Response<ResponseBean<ResponseBean02<List<ParaIDBean>>>> rsp) {
        // After the base handling, a null value skips the status update, so row 2 keeps its
        // previous text.
        super.parseGetStateResult(rsp);
        if (rsp.body().value == null) {
            return;
        }
        List<ParaIDBean> IDList = rsp.body().value.getParaList();
        String value = "";
        // The first entry whose ID is "1" wins; for IDs "0","1","2" the value of the second entry
        // is used, and with no "1" entry value stays "" for the checks below.
        for (int i = 0; i < IDList.size(); i++) {
            if ("1".equals(IDList.get(i).getParaID())) {
                if (!TextUtils.isEmpty(IDList.get(i).getParaID())) {
                    value = IDList.get(i).getParaValue();
                    break;
                }
            }
        }
        // Text and color both come from the same isNormalStatus result, so they always agree with
        // each other.
        textItemList[2].setValue(getString(Accessories.isNormalStatus(value) ? R.string.zone_state_02 : R.string.zone_state_01));
        textItemList[2].setValueColor(Accessories.isNormalStatus(value) ? R.color.colorRed : R.color.colorGreen);
    }
}
