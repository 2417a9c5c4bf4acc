/*
 * Shows a water sensor's settings screen. It holds four read-only status rows and six form rows,
 * each found by an id taken from the constant arrays. Edits to the name, the two option rows and
 * the two switches go through the base class's setSettingParams helpers. A row changes its value
 * only when the reply's value is "0". parseGetStateResult fills the door and tamper rows from the
 * parameter whose ID is "1". initComponent_ must fill both arrays before initButtonView attaches
 * listeners that index into them.
 */
package com.cydavex.alarmhost.accessories.water;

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

public class WaterSensorActivity extends BaseAccessoriesActivity {
    @Override
    protected int getContentView() {
        return R.layout.activity_water_sensor;
    }


    public void initComponent_() {
        super.initComponent_();

        // textItemList holds exactly four rows; parseGetStateResult writes to indices 2 and 3, so
        // the id array must supply at least four entries.
        textItemList = new FormItem[4];
        for (int i = 0; i < textItemList.length; i++) {
            textItemList[i] = (FormItem) findViewById(AlarmSmartConstants.List_Text_Id[i]);

        }

        // Only indices 0 to 4 get listeners in initButtonView; each index is matched to a
        // parameter by the number passed to setSettingParams.
        formItemList = new FormItem[6];
        for (int i = 0; i < formItemList.length; i++) {
            formItemList[i] = (FormItem) findViewById(AlarmSmartConstants.List_Item_Id[i]);

        }
        // Row 1 is a keyed option list, and its entries depend on the device held by the base
        // class.
        formItemList[1].setList_key(ListUtis.getZoneTypeList(device, mContext));


        initButtonView();
    }

    public void initButtonView() {
        formItemList[0].setFormListener((dialog, which) -> {
            // Opens a name input dialog prefilled with the current value. The new name goes to the
            // device only after the user confirms.
            CommanDialog.showInputDialog(mContext, formItemList[0].getTitle(), formItemList[0].getValue(),
                    getString(R.string.please_input_new_name), 30, fm,
                    1, false, new DialogInputInface() {
                        @Override
                        public void onclickOk(String arg) {
                            // Hides the value and shows progress until the reply arrives; the
                            // callback below reverses both before it looks at the result.
                            formItemList[0].setTvalueoff();
                            formItemList[0].setPbOn();
                            setSettingNameParams(0, 5, arg, (response -> {
                                formItemList[0].setTvalueOn();
                                formItemList[0].setPbOff();
                                // A null reply value restores the row but leaves the old name and
                                // shows no toast.
                                if (response.body().value == null) {
                                    return;
                                }
                                if (response.body().value.equals("0")) {
                                    formItemList[0].setValue(arg);
                                    ToastUtils.toastShort(mActivity, getString(R.string.set_success));
                                    // After a successful rename, the partsName entry keyed by this
                                    // accessory's MAC is also pushed through setTerminalPara with
                                    // para ID "65535". Its reply is ignored, so the name row has
                                    // already changed whether or not this call succeeds.
                                    ArrayList partsNameList = new ArrayList<>();
                                    partsNameList.add(HYStringUtils.getMapWithFFFF("partsName",
                                            acces.getMac(), arg));
                                    DirectionRequest.setTerminalPara(mActivity, false,
                                            device.getDeviceId(), "65535",
                                            partsNameList, response1 -> {
                                            });
                                } else {
                                    ToastUtils.toastShort(mActivity, getString(R.string.set_defeat));
                                }
                            }));
                        }

                        @Override
                        public void onClickCancel() {

                        }
                    });
        });

        // Sends the selected key rather than the display value, and on success stores that key
        // back into the row.
        formItemList[1].setOptionKeyListener((index, key, value) -> {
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

        // This row passes its selected string itself as the setting value.
        formItemList[2].setOptionListener((s, index) -> {
            formItemList[2].setPbOn();
            formItemList[2].setTvalueoff();
            setSettingParams(2, s, response -> {
                formItemList[2].setPbOff();
                formItemList[2].setTvalueOn();
                if (response.body().value == null) {
                    return;
                }
                if (response.body().value.equals("0")) {
                    formItemList[2].setValue(s);
                    ToastUtils.toastShort(mActivity, getString(R.string.set_success));
                } else {
                    ToastUtils.toastShort(mActivity, getString(R.string.set_defeat));
                }
            });
        });


        // Binds the switches at indices 3 and 4; index is copied into a final local so each lambda
        // keeps its own row.
        for (int i = 0; i < 2; i++) {
            final int index = i + 3;
            formItemList[index].setSwitchListener(isChecked -> {
                formItemList[index].setPbOn();
                formItemList[index].setTbOff();
                // Passes -1 as the value; the new checked state is written to the switch only when
                // the reply value is "0".
                setSettingParams(index, -1, response -> {
                    formItemList[index].setPbOff();
                    formItemList[index].setTbOn();
                    if (response.body().value == null) {
                        return;
                    }
                    if (response.body().value.equals("0")) {
                        formItemList[index].setValue(isChecked);
                        ToastUtils.toastShort(mActivity, getString(R.string.set_success));
                    } else {
                        ToastUtils.toastShort(mActivity, getString(R.string.set_defeat));
                    }
                });
            });
        }


    }

    /**
     * Lets the base class handle the reply first, then returns early when the reply has no value.
     */
    protected void parseGetStateResult(Response<ResponseBean<ResponseBean02<List<ParaIDBean>>>> response) {
        super.parseGetStateResult(response);
        if (response.body().value == null) {
            return;
        }

        List<ParaIDBean> paraList = response.body().value.getParaList();
        String value = "";
        // Takes the value of the first entry whose ID is "1". If no entry matches, value stays
        // empty and both status checks receive it.
        for (int i = 0; i < paraList.size(); i++) {
            if ("1".equals(paraList.get(i).getParaID())) {
                if (!TextUtils.isEmpty(paraList.get(i).getParaID())) {
                    value = paraList.get(i).getParaValue();
                    break;
                }
            }
        }
        // The same raw value drives two rows: row 2 shows open or closed with a matching colour
        // and icon, and row 3 shows the tamper state.
        if (Accessories.isDoorOpen(value)) {
            textItemList[2].setValue(getString(R.string.open_door));
            textItemList[2].setValueColor(R.color.colorRed);
            textItemList[2].setStartIcon(R.drawable.open_door_66_blue);
        } else {
            textItemList[2].setValue(getString(R.string.close_door));
            textItemList[2].setValueColor(R.color.colorGreen);
            textItemList[2].setStartIcon(R.drawable.close_door_66);
        }
        if (Accessories.isTamperAlarm(value)) {
            textItemList[3].setValue(getString(R.string.tamper_trigger));
            textItemList[3].setValueColor(R.color.colorRed);

        } else {
            textItemList[3].setValue(getString(R.string.tamper_normal));
            textItemList[3].setValueColor(R.color.colorGreen);

        }

    }


}
