/*
 * Settings and status screen for one door sensor accessory. initComponent_ looks up four status
 * rows and six editable rows through the id tables in AlarmSmartConstants. initButtonView gives
 * rows 0 to 4 handlers that each mark the row busy, send one setting through the base class, and
 * on the callback restore the row; the new value is accepted only when the response value is "0".
 * parseGetStateResult reads the door and tamper status from parameter ID "1" of the state response
 * and updates status rows 2 and 3.
 */
package com.cydavex.alarmhost.accessories.doorsensor;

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
import java.util.HashMap;

public class DoorSensorActivity extends BaseAccessoriesActivity {


    @Override
    public void initComponent_() {

        // Both arrays are inherited fields. The loops read the first 4 and first 6 entries of the
        // id tables.
        textItemList = new FormItem[4];
        for (int i = 0; i < 4; i++) {
            textItemList[i] = findViewById(AlarmSmartConstants.List_Text_Id[i]);
        }

        formItemList = new FormItem[6];
        for (int i = 0; i < 6; i++) {
            formItemList[i] = findViewById(AlarmSmartConstants.List_Item_Id[i]);
        }
        // Row 1 takes its choices from the zone type list built for this device.
        formItemList[1].setList_key(ListUtis.getZoneTypeList(device, mContext));
        initButtonView();
    }


    public void initButtonView() {

        // Row 0 opens a name input dialog prefilled with the current value; cancelling sends
        // nothing.
        formItemList[0].setFormListener((itemView, value) -> CommanDialog.showInputDialog(mContext,
                formItemList[0].getTitle(),
                formItemList[0].getValue(),
                getString(R.string.please_input_new_name),
                30, fm, 1, false, new DialogInputInface() {
                    @Override
                    public void onclickOk(String s) {


                        // The value is hidden and a progress indicator is shown. The callback
                        // reverses both before it checks the body, so the row is restored even
                        // when value is null.
                        formItemList[0].setTvalueoff();
                        formItemList[0].setPbOn();
                        setSettingNameParams(0, 5, s, response -> {
                            formItemList[0].setTvalueOn();
                            formItemList[0].setPbOff();
                            if (response.body().value == null) return;
                            // Only "0" counts as success; any other value leaves the displayed
                            // name unchanged and shows the failure toast.
                            if (response.body().value.equals("0")) {
                                formItemList[0].setValue(s);
                                ToastUtils.toastShort(mActivity, getString(R.string.set_success));


                                ArrayList<HashMap<String, String>> mList_para = new ArrayList<>();
                                // Once the name is accepted, it is also written as a "partsName"
                                // terminal parameter keyed by the accessory's MAC. The response to
                                // that second request is ignored.
                                mList_para.add(HYStringUtils.getMapWithFFFF("partsName", acces.getMac(), s));
                                DirectionRequest.setTerminalPara(mActivity, false, device.getDeviceId(),
                                        "65535", mList_para, response1 -> {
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

        formItemList[1].setOptionKeyListener((value, key, str) -> {
            formItemList[1].setPbOn();
            formItemList[1].setTvalueoff();

            // For the zone type, the selected key is sent and displayed rather than its label. Row
            // 2 below sends and displays the option value and ignores the index.
            setSettingParams(1, key, response -> {
                formItemList[1].setPbOff();
                formItemList[1].setTvalueOn();
                if (response.body().value == null) return;
                if (response.body().value.equals("0")) {
                    formItemList[1].setValue(key);
                    ToastUtils.toastShort(mActivity, getString(R.string.set_success));
                } else {
                    ToastUtils.toastShort(mActivity, getString(R.string.set_defeat));
                }
            });
        });

        formItemList[2].setOptionListener((value, index) -> {
            formItemList[2].setPbOn();
            formItemList[2].setTvalueoff();
            setSettingParams(2, value, response -> {
                formItemList[2].setPbOff();
                formItemList[2].setTvalueOn();
                if (response.body().value == null) return;
                if (response.body().value.equals("0")) {
                    formItemList[2].setValue(value);
                    ToastUtils.toastShort(mActivity, getString(R.string.set_success));
                } else {
                    ToastUtils.toastShort(mActivity, getString(R.string.set_defeat));
                }
            });
        });


        for (int i = 0; i < 2; i++) {
            // The loop covers rows 3 and 4 only. finali is a fresh copy on each iteration because
            // the lambda needs an effectively final index.
            int finali = i + 3;
            formItemList[i + 3].setSwitchListener(isCheck -> {
                formItemList[finali].setPbOn();
                formItemList[finali].setTbOff();
                // Switch rows send -1 as the value argument. isCheck is stored into the row only
                // after a "0" response.
                setSettingParams(finali, -1, response -> {
                    formItemList[finali].setPbOff();
                    formItemList[finali].setTbOn();
                    if (response.body().value == null) return;
                    if (response.body().value.equals("0")) {
                        formItemList[finali].setValue(isCheck);
                        ToastUtils.toastShort(mActivity, getString(R.string.set_success));
                    } else {
                        ToastUtils.toastShort(mActivity, getString(R.string.set_defeat));
                    }
                });
            });

        }
    }

    @Override
    protected void parseGetStateResult(Response<ResponseBean<ResponseBean02<List<ParaIDBean>>>> result) {
        // Base handling runs first; this override then stops if the response carries no value.
        super.parseGetStateResult(result);
        if (result.body().value == null) return;
        String paraValue = "";
        List<ParaIDBean> paraIDBeanList = result.body().value.getParaList();
        // Takes the value of the first parameter whose ID is "1" and stops there. If no such
        // parameter exists, paraValue stays the empty string and both checks below work from that.
        for (int i = 0; i < paraIDBeanList.size(); i++) {
            //开关门及防拆状态
            if ("1".equals(paraIDBeanList.get(i).getParaID())) {
                if (!TextUtils.isEmpty(paraIDBeanList.get(i).getParaID()))
                    paraValue = paraIDBeanList.get(i).getParaValue();
                break;
            }
        }
        // Open door shows red text and the open icon; anything else shows green text with the
        // closed icon. The tamper row below follows the same red and green rule without changing
        // its icon.
        if (Accessories.isDoorOpen(paraValue)) {
            textItemList[2].setValue(getString(R.string.open_door));
            textItemList[2].setValueColor(R.color.colorRed);
            textItemList[2].setStartIcon(R.drawable.open_door_66_blue);
        } else {
            textItemList[2].setValue(getString(R.string.close_door));
            textItemList[2].setValueColor(R.color.colorGreen);
            textItemList[2].setStartIcon(R.drawable.close_door_66);
        }

        if (Accessories.isTamperAlarm(paraValue)) {
            textItemList[3].setValue(getString(R.string.tamper_trigger));
            textItemList[3].setValueColor(R.color.colorRed);
        } else {
            textItemList[3].setValue(getString(R.string.tamper_normal));
            textItemList[3].setValueColor(R.color.colorGreen);
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_door_sensor;
    }
}
