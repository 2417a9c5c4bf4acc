/*
 * Two-option settings screen built on BaseWifiSetActivity, which supplies optionList,
 * setSettingParams and parseGetResult. initComponent_ wires option 0 to a picker and option 1 to a
 * text-input dialog. Each sends the chosen value with setSettingParams. When the reply's value is
 * "0" it shows the new value and a success toast, and otherwise a failure toast. parseGetResult
 * fills both options from the device's parameter list, matching entries by para ID.
 */
package com.cydavex.alarmhost.devsetting.other;

import android.widget.TextView;

import com.lzy.okgo.model.Response;
import com.cydavex.utils.ToastUtils;
import com.cydavex.utils.okbean.ParaIDBean;
import com.cydavex.utils.okbean.ResponseBean;
import com.cydavex.utils.okbean.ResponseBean02;
import com.cydavex.utils.widget.DialogInputInface;
import com.cydavex.wifi.R;
import com.cydavex.wifi.base.BaseWifiSetActivity;

import java.util.List;

public class TimerTestActivity extends BaseWifiSetActivity {
    TextView tvTopBar;
    private static final String TAG = "22222222";

    @Override
    protected int getContentView() {
        return R.layout.activity_timer_test;
    }

    @Override
    protected int getOptionItemNum() {
        // Matches the two slots used by the listeners below and the j < 2 loop in parseGetResult.
        return 2;
    }

    @Override
    public void initComponent_() {
        super.initComponent_();
        tvTopBar.setText(R.string.test_timer);
        // s is the chosen text and i its index. Index 0 is shown as the close label with no unit,
        // and any other index as that number of days, e.g. i = 3 shows "3" with the day unit.
        optionList[0].setOptionListener((s, i) -> {
            optionList[0].setPbOn();
            optionList[0].setTvalueoff();
            setSettingParams(0, s, response -> {
                // The busy state set above is cleared before the null check, so a reply without a
                // value still restores the row.
                optionList[0].setPbOff();
                optionList[0].setTvalueOn();
                if (response.body().value == null) return;
                if (response.body().value.equals("0")) {
                    if (i == 0) {
                        optionList[0].setValue(getString(R.string.close));
                        optionList[0].setUnit("");
                    } else {
                        optionList[0].setUnit(R.string.day);
                        optionList[0].setValue(i+"");
                    }
                    ToastUtils.toastShort(mActivity, getString(R.string.set_success));
                } else {
                    ToastUtils.toastShort(mActivity, getString(R.string.set_defeat));
                }
            });
        });
        optionList[1].setOnDialogInputInface(new DialogInputInface() {
            @Override
            public void onclickOk(String s) {
                optionList[1].setPbOn();
                optionList[1].setTvalueoff();
                setSettingParams(1, s, response -> {
                    optionList[1].setPbOff();
                    optionList[1].setTvalueOn();
                    if (response.body().value == null) return;
                    if (response.body().value.equals("0")) {
                            // On success the row shows the typed text exactly as entered, and its
                            // unit is left unchanged.
                            optionList[1].setValue(s);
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
    }

    @Override
    protected void parseGetResult(Response<ResponseBean<ResponseBean02<List<ParaIDBean>>>> response) {
        if (response.body().value.getParaList() == null)
            return;
        List<ParaIDBean> list = response.body().value.getParaList();
        // For each returned parameter, the inner loop finds the first option whose para ID matches
        // and stops there. Parameters that match neither option are ignored.
        for (int i = 0; i < list.size(); i++) {
            String paraId = list.get(i).getParaID();
            for (int j = 0; j < 2; j++) {
                if (!paraId.equals(optionList[j].getParaID()))
                    continue;
                // Para ID "17" with value "00" shows the close label. Any other matching entry
                // shows its raw value with the day unit, e.g. ("17", "05") shows "05" days.
                if (paraId.equals("17")&list.get(i).getParaValue().equals("00")){
                    optionList[j].setValue(getString(R.string.close));
                    optionList[j].setUnit("");
                }else {
                    optionList[j].setUnit(R.string.day);
                    optionList[j].setValue(list.get(i).getParaValue());
                }
                break;
            }
        }
    }
}
