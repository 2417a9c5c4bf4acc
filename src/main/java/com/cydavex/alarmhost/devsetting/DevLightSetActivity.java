/*
 * Runs the light settings screen with four entries that each send one setting to the device and
 * confirm it. Entry 0 is a switch, entry 1 is a picker that sends the chosen position, and entries
 * 2 and 3 are pickers that send the chosen title. Each entry shows progress during the request,
 * restores its controls in the callback, and stores the new value only when the reply is "0". On
 * W1 or 518F devices the first three entries are hidden. parseGetResult fills entries from fetched
 * parameters by matching para ID.
 */
package com.cydavex.alarmhost.devsetting;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.lzy.okgo.model.Response;
import com.cydavex.utils.ToastUtils;
import com.cydavex.utils.okbean.ParaIDBean;
import com.cydavex.utils.okbean.ResponseBean;
import com.cydavex.utils.okbean.ResponseBean02;
import com.cydavex.wifi.R;
import com.cydavex.wifi.base.BaseWifiSetActivity;

import java.util.List;

public class DevLightSetActivity extends BaseWifiSetActivity {
    @BindView(R.id.tv_top_bar)
    TextView tvTopBar;

    @Override
    public void initComponent_() {
        super.initComponent_();

        tvTopBar.setText(getString(R.string.light_set));

        // The non-short-circuit | calls both checks, and either one being true hides entries 0 to
        // 2.
        if (device.isW1() | device.is518F()) {
            optionList[0].setVisibility(View.GONE);
            optionList[1].setVisibility(View.GONE);
            optionList[2].setVisibility(View.GONE);
        }
        optionList[0].setSwitchListener(isChecked -> {
            optionList[0].setTbOff();
            optionList[0].setPbOn();
            // The switch sends -1 as the value argument. isChecked is used only to update the
            // entry after a successful reply.
            setSettingParams(0, -1, response -> {
                optionList[0].setPbOff();
                optionList[0].setTbOn();
                // A null reply value restores the controls but changes no value and shows no
                // toast.
                if (response.body().value == null) return;
                if (response.body().value.equals("0")) {
                    optionList[0].setValue(isChecked);
                    ToastUtils.toastShort(mActivity, getString(R.string.set_success));
                } else {
                    ToastUtils.toastShort(mActivity, getString(R.string.set_defeat));
                }
            });
        });
        optionList[1].setOptionListener((title, postion) -> {
            optionList[1].setPbOn();
            optionList[1].setTvalueoff();
            setSettingParams(1, postion, response -> {
                optionList[1].setPbOff();
                optionList[1].setTvalueOn();
                if (response.body().value == null) return;
                if (response.body().value.equals("0")) {
                    // The position is stored as text, so position 2 becomes "2".
                    optionList[1].setValue(postion+"");
                    ToastUtils.toastShort(mActivity, getString(R.string.set_success));
                } else {
                    ToastUtils.toastShort(mActivity, getString(R.string.set_defeat));
                }
            });
        });
        // index = i + 2 wires entries 2 and 3 with the same handler.
        for (int i = 0; i < 2; i++) {
            final int index = i + 2;
            optionList[index].setOptionListener((title, position) -> {
                optionList[index].setPbOn();
                optionList[index].setTvalueoff();
                // These entries send the chosen title instead of its position, so the stored value
                // is the label text.
                setSettingParams(index, title, response -> {
                    optionList[index].setPbOff();
                    optionList[index].setTvalueOn();
                    if (response.body().value == null) return;
                    if (response.body().value.equals("0")) {
                        optionList[index].setValue(title);
                        ToastUtils.toastShort(mActivity, getString(R.string.set_success));
                    } else {
                        ToastUtils.toastShort(mActivity, getString(R.string.set_defeat));
                    }
                });
            });
        }
    }

    @Override
    protected void parseGetResult(Response<ResponseBean<ResponseBean02<List<ParaIDBean>>>> response) {
        if (response.body().value.getParaList() == null)
            return;
        List<ParaIDBean> list = response.body().value.getParaList();
        for (int i = 0; i < list.size(); i++) {
            String s = list.get(i).getParaID();
            // The hard-coded 4 matches getOptionItemNum, so each entry is searched and the loop
            // stops at the first para ID match.
            loop:
            for (int k = 0; k < 4; k++) {
                if (s.equals(optionList[k].getParaID())) {
                    optionList[k].setValue(list.get(i).getParaValue());
                    break loop;
                }
            }
        }
    }


    @Override
    protected int getContentView() {
        return R.layout.activity_dev_light_set;
    }

    @Override
    protected int getOptionItemNum() {
        return 4;
    }
}
