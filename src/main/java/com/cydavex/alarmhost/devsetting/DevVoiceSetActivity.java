/*
 * Voice-settings screen built on a base activity that holds a row array, optionList, with the size
 * getOptionItemNum gives, and supplies setSettingParams and the fetched-values callback.
 * initComponent_ first shows, hides and re-ranges rows according to the device model. It then
 * gives each row a listener that shows progress, sends the new setting, and restores the row when
 * the reply comes. A reply value of "0" commits the new value to the row and toasts success, any
 * other value toasts failure, and a null value just returns. parseGetResult fills visible rows
 * from the device's parameter list by matching parameter IDs.
 */
package com.cydavex.alarmhost.devsetting;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lzy.okgo.model.Response;
import com.cydavex.utils.ToastUtils;
import com.cydavex.utils.okbean.ParaIDBean;
import com.cydavex.utils.okbean.ResponseBean;
import com.cydavex.utils.okbean.ResponseBean02;
import com.cydavex.utils.widget.DialogInputInface;
import com.cydavex.utils.widget.HYDiaologUtils;
import com.cydavex.utils.widget.formitem.FormItem;
import com.cydavex.wifi.R;
import com.cydavex.wifi.base.BaseWifiSetActivity;

import java.util.List;

public class DevVoiceSetActivity extends BaseWifiSetActivity {
    /**
     * Assigned by DevVoiceSetActivity_ViewBinding, not in this class.
     */
    TextView tvTopBar;

    @Override
    protected int getContentView() {
        return R.layout.activity_dev_voice_set;
    }


    @Override
    protected int getOptionItemNum() {
        // initComponent_ indexes optionList from 0 to 11, so this count must be at least 12.
        return 12;
    }


    @Override
    public void initComponent_() {
        tvTopBar.setText(getString(R.string.voice_set));
        // Default for row 2; the SGW01 block below resets it to 0, because the model checks are
        // not exclusive and later blocks override earlier ones.
        optionList[2].setTimeType(1);
        // Single | evaluates both model checks; the truth value matches ||.
        if (device.isW21() | device.isW20()) {
            optionList[3].setEntries(getResources().getStringArray(R.array.sys_siren_voice_two));
        }

        // SGW01 gets a 10 to 180 range on row 2 and shows rows 1 and 8.
        if (device.isSGW01()) {
            optionList[2].setTimeType(0);
            optionList[2].setmMax(180);
            optionList[2].setMmin(10);
            optionList[1].setVisibility(View.VISIBLE);
            optionList[8].setVisibility(View.VISIBLE);
        }
        // Shows row 1 only for W20 units whose hardware check reports V30 or V40.
        if (device.isW20() & (device.isW20HardV30() | device.isW20HardV40())) {
            optionList[1].setVisibility(View.VISIBLE);
        }
        if (device.isW21() & device.isW21HardV20()) {
            optionList[1].setVisibility(View.VISIBLE);
            optionList[8].setVisibility(View.VISIBLE);
        }
        if (device.is518C()) {
            optionList[3].setVisibility(View.GONE);
            optionList[7].setVisibility(View.VISIBLE);
            optionList[2].setmMax(99);
        }
        // W7 shows rows 1 and 3; only W7HardV20 narrows row 2 to 1 through 3.
        if (device.isW7()) {
            optionList[1].setVisibility(View.VISIBLE);
            optionList[3].setVisibility(View.VISIBLE);
            if (device.isW7HardV20()) {
                optionList[2].setmMax(3);
                optionList[2].setMmin(1);
            }
        }
        // Runs after the entry swap at the top, so for W20 the two-entry list lands on a row that
        // is then hidden.
        if (device.isW20()) {
            optionList[3].setVisibility(View.GONE);
        }

        if (device.isW20() | device.isW21() | device.isW5() | device.isW7() | device.is518C())
        {
            optionList[6].setVisibility(View.VISIBLE);
        }

        // 518D and 518E hide row 0, show rows 6, 9, 10 and 11, and set row 2 to 0 through 99.
        if (device.is518D() | device.is518E()) {
            optionList[0].setVisibility(View.GONE);
            optionList[9].setVisibility(View.VISIBLE);
            optionList[6].setVisibility(View.VISIBLE);
            optionList[10].setVisibility(View.VISIBLE);
            optionList[11].setVisibility(View.VISIBLE);
            optionList[2].setmMax(99);
            optionList[2].setMmin(0);
        }
        if (device.isW1()) {
            optionList[1].setVisibility(View.VISIBLE);
            optionList[8].setVisibility(View.VISIBLE);
            optionList[6].setVisibility(View.VISIBLE);
        }
        // 518F hides rows 0 and 5 and shows rows 8, 9 and 10.
        if (device.is518F()) {
            optionList[5].setVisibility(View.GONE);
            optionList[8].setVisibility(View.VISIBLE);
            optionList[10].setVisibility(View.VISIBLE);
            optionList[0].setVisibility(View.GONE);
            optionList[9].setVisibility(View.VISIBLE);
        }

        // Rows 0 and 1 send the chosen entry's text; index is copied so each lambda keeps its own
        // row.
        for (int i = 0; i < 2; i++) {
            final int index = i;
            optionList[i].setOptionListener((value, text) -> {
                optionList[index].setPbOn();
                optionList[index].setTvalueoff();
                setSettingParams(index, text, response -> {
                    // Progress is cleared before the null check, so a null reply still restores
                    // the row but leaves its old value and shows no toast.
                    optionList[index].setPbOff();
                    optionList[index].setTvalueOn();
                    if (response.body().value == null)
                        return;
                    if (response.body().value.equals("0")) {
                        optionList[index].setValue(text + "");
                        ToastUtils.toastShort(mActivity, getString(R.string.set_success));
                    } else {
                        ToastUtils.toastShort(mActivity, getString(R.string.set_defeat));
                    }
                });
            });
        }
        // Row 3 sends the entry text, like rows 0 and 1.
        optionList[3].setOptionListener((value, text) -> {
            optionList[3].setPbOn();
            optionList[3].setTvalueoff();
            setSettingParams(3, text, response -> {
                optionList[3].setPbOff();
                optionList[3].setTvalueOn();
                if (response.body().value == null)
                    return;
                if (response.body().value.equals("0")) {
                    optionList[3].setValue(text + "");
                    ToastUtils.toastShort(mActivity, getString(R.string.set_success));
                } else {
                    ToastUtils.toastShort(mActivity, getString(R.string.set_defeat));
                }
            });
        });

        // Row 2 sends value instead of text and stores that same value on success.
        optionList[2].setOptionListener((value, text) -> {
            optionList[2].setPbOn();
            optionList[2].setTvalueoff();
            setSettingParams(2, value, response -> {
                optionList[2].setPbOff();
                optionList[2].setTvalueOn();
                if (response.body().value == null)
                    return;
                if (response.body().value.equals("0")) {
                    optionList[2].setValue(value);
                    ToastUtils.toastShort(mActivity, getString(R.string.set_success));
                } else {
                    ToastUtils.toastShort(mActivity, getString(R.string.set_defeat));
                }
            });
        });


        // Rows 4 and 5 are switches; -1 is passed instead of the checked state, and isChecked
        // reaches the row only after a "0" reply.
        for (int i = 0; i < 2; i++) {
            final int index = 4 + i;
            optionList[index].setSwitchListener(isChecked -> {
                optionList[index].setPbOn();
                optionList[index].setTbOff();
                setSettingParams(index, -1, response -> {
                    optionList[index].setPbOff();
                    optionList[index].setTbOn();
                    if (response.body().value == null)
                        return;
                    if (response.body().value.equals("0")) {
                        optionList[index].setValue(isChecked);
                        ToastUtils.toastShort(mActivity, getString(R.string.set_success));
                    } else {
                        ToastUtils.toastShort(mActivity, getString(R.string.set_defeat));
                    }
                });
            });
        }

        // 警号地址
        optionList[6].setFormListener((value, text) -> {
            // Opens a number-wheel dialog anchored on the first child of the content view and
            // seeded with the row's current value; the text typed is sent when OK is pressed.
            HYDiaologUtils.showNumWheel8Dialog(
                    ((ViewGroup) (findViewById(android.R.id.content))).getChildAt(0),
                    getString(R.string.siren_address),
                    mContext,
                    3,
                    0,
                    optionList[6].getValue(),
                    new DialogInputInface() {
                        @Override
                        public void onclickOk(String input) {
                            optionList[6].setPbOn();
                            optionList[6].setTvalueoff();
                            setSettingParams(6, input, response -> {
                                optionList[6].setPbOff();
                                optionList[6].setTvalueOn();
                                if (response.body().value == null)
                                    return;
                                if (response.body().value.equals("0")) {
                                    optionList[6].setValue(input);
                                    ToastUtils.toastShort(mActivity, getString(R.string.set_success));
                                } else {
                                    ToastUtils.toastShort(mActivity, getString(R.string.set_defeat));
                                }
                            });
                        }

                        // Cancel leaves row 6 and the device untouched.
                        @Override
                        public void onClickCancel() {

                        }
                    });
        });
        // Row 7 sends the entry text.
        optionList[7].setOptionListener((value, text) -> {
            optionList[7].setPbOn();
            optionList[7].setTvalueoff();
            setSettingParams(7, text, response -> {
                optionList[7].setPbOff();
                optionList[7].setTvalueOn();
                if (response.body().value == null)
                    return;
                if (response.body().value.equals("0")) {
                    optionList[7].setValue(text + "");
                    ToastUtils.toastShort(mActivity, getString(R.string.set_success));
                } else {
                    ToastUtils.toastShort(mActivity, getString(R.string.set_defeat));
                }
            });
        });
        // Rows 8 and 9 send value and store it on success, unlike the text-based rows.
        optionList[8].setOptionListener((value, text) -> {
            optionList[8].setPbOn();
            optionList[8].setTvalueoff();
            setSettingParams(8, value, response -> {
                optionList[8].setPbOff();
                optionList[8].setTvalueOn();
                if (response.body().value == null)
                    return;
                if (response.body().value.equals("0")) {
                    optionList[8].setValue(value);
                    ToastUtils.toastShort(mActivity, getString(R.string.set_success));
                } else {
                    ToastUtils.toastShort(mActivity, getString(R.string.set_defeat));
                }
            });
        });
        optionList[9].setOptionListener((value, text) -> {
            optionList[9].setPbOn();
            optionList[9].setTvalueoff();
            setSettingParams(9, value, response -> {
                optionList[9].setPbOff();
                optionList[9].setTvalueOn();
                if (response.body().value == null)
                    return;
                if (response.body().value.equals("0")) {
                    optionList[9].setValue(value);
                    ToastUtils.toastShort(mActivity, getString(R.string.set_success));
                } else {
                    ToastUtils.toastShort(mActivity, getString(R.string.set_defeat));
                }
            });
        });
        // Row 10 sends the entry text.
        optionList[10].setOptionListener((value, text) -> {
            optionList[10].setPbOn();
            optionList[10].setTvalueoff();
            setSettingParams(10, text, response -> {
                optionList[10].setPbOff();
                optionList[10].setTvalueOn();
                if (response.body().value == null)
                    return;
                if (response.body().value.equals("0")) {
                    optionList[10].setValue(text + "");
                    ToastUtils.toastShort(mActivity, getString(R.string.set_success));
                } else {
                    ToastUtils.toastShort(mActivity, getString(R.string.set_defeat));
                }
            });
        });
        // Row 11 is a switch handled like rows 4 and 5.
        optionList[11].setSwitchListener(isChecked -> {
            optionList[11].setPbOn();
            optionList[11].setTbOff();
            setSettingParams(11, -1, response -> {
                optionList[11].setPbOff();
                optionList[11].setTbOn();
                if (response.body().value == null)
                    return;
                if (response.body().value.equals("0")) {
                    optionList[11].setValue(isChecked);
                    ToastUtils.toastShort(mActivity, getString(R.string.set_success));
                } else {
                    ToastUtils.toastShort(mActivity, getString(R.string.set_defeat));
                }
            });
        });

    }


    @Override
    protected void parseGetResult(Response<ResponseBean<ResponseBean02<List<ParaIDBean>>>> response) {
        // With no list, every row keeps its current value.
        if (response.body().value.getParaList() == null)
            return;
        List<ParaIDBean> result = response.body().value.getParaList();

        // For each returned parameter, the first visible row with the same ID takes its value and
        // the search stops. Parameters for hidden rows are skipped, so a model's absent options
        // are never filled.
        for (int i = 0; i < result.size(); i++) {
            String id = result.get(i).getParaID();
            for (FormItem formItem : optionList) {
                if (formItem.getVisibility() != View.VISIBLE)
                    continue;
                if (id.equals(formItem.getParaID())) {
                    {
                        formItem.setValue(result.get(i).getParaValue());
                        break;
                    }
                }
            }
        }
    }

}
