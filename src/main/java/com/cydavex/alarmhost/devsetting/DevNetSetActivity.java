/*
 * Runs the network settings screen with four entries, and the device type index decides which
 * entries are made visible. Entries 0 to 2 are switches and entry 3 is a picker that sends the
 * chosen position. Each entry shows progress during its request and commits the new value only
 * when the reply is "0". Setup overrides initComponent instead of initComponent_, unlike the other
 * two screens. parseGetResult copies fetched values into entries by para ID.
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
import com.cydavex.utils.widget.formitem.FormItem;
import com.cydavex.wifi.R;
import com.cydavex.wifi.base.BaseWifiSetActivity;

import java.util.List;

public class DevNetSetActivity extends BaseWifiSetActivity {
    @BindView(R.id.tv_top_bar)
    TextView tvTopBar;

    @Override
    protected void initComponent() {
        super.initComponent();

        tvTopBar.setText(R.string.network_set);
        // Types 8, 2 and 0 show entries 1 and 2; types 7, 6 and 4 show entries 0 and 2; type 5
        // shows only entry 2; and type 3 shows only entry 3. Any other index makes none of them
        // visible here. For example, type 6 shows the first and third entries.
        switch (device.getDeviceTypeIndex()) {
            case 8:
            case 2:
                optionList[1].setVisibility(View.VISIBLE);
                optionList[2].setVisibility(View.VISIBLE);
                break;
            case 7:
            case 6:
                optionList[0].setVisibility(View.VISIBLE);
                optionList[2].setVisibility(View.VISIBLE);
                break;
            case 5:
                optionList[2].setVisibility(View.VISIBLE);
                break;
            case 4:
                optionList[2].setVisibility(View.VISIBLE);
                optionList[0].setVisibility(View.VISIBLE);
                break;
            case 3:
                optionList[3].setVisibility(View.VISIBLE);
                break;
            case 0:
                optionList[1].setVisibility(View.VISIBLE);
                optionList[2].setVisibility(View.VISIBLE);
                break;
        }
        // Entries 0 to 2 get red intro text and a switch handler that sends -1, as the light
        // screen's switch does.
        for (int i = 0; i < 3; i++) {
            optionList[i].setIntroColor(R.color.colorRed);
            final int index = i;
            optionList[i].setSwitchListener(isChecked -> {
                optionList[index].setPbOn();
                optionList[index].setTbOff();
                setSettingParams(index, -1, response -> {
                    optionList[index].setPbOff();
                    optionList[index].setTbOn();
                    // A null reply value restores the controls and leaves the switch value
                    // unchanged.
                    if (response.body().value == null) return;
                    if (response.body().value.equals("0")) {
                        optionList[index].setValue(isChecked);
                        ToastUtils.toastShort(mActivity, getString(R.string.set_success));
                    } else {
                        ToastUtils.toastShort(mActivity, getString(R.string.set_defeat));
                    }
                });
            });
        }
        // Entry 3 sends the picked position and stores it as text, so position 1 becomes "1".
        optionList[3].setIntroColor(R.color.colorRed);
        optionList[3].setOptionListener((title, postion) -> {
            optionList[3].setPbOn();
            optionList[3].setTvalueoff();
            setSettingParams(3, postion, response -> {
                optionList[3].setPbOff();
                optionList[3].setTvalueOn();
                if (response.body().value == null) return;
                if (response.body().value.equals("0")) {
                    optionList[3].setValue(postion+"");
                    ToastUtils.toastShort(mActivity, getString(R.string.set_success));
                } else {
                    ToastUtils.toastShort(mActivity, getString(R.string.set_defeat));
                }
            });
        });
    }

    @Override
    protected void parseGetResult(Response<ResponseBean<ResponseBean02<List<ParaIDBean>>>> response) {
        if (response.body().value.getParaList() == null)
            return;
        List<ParaIDBean> list = response.body().value.getParaList();
        for (int i = 0; i < list.size(); i++) {
            String s = list.get(i).getParaID();
            // This loop walks the whole optionList array rather than stopping at getOptionItemNum,
            // and it stops at the first entry with a matching para ID.
            for (FormItem item : optionList) {
                if (s.equals(item.getParaID())) {
                    item.setValue(list.get(i).getParaValue());
                    break;
                }
            }
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_dev_net_set;
    }

    @Override
    protected int getOptionItemNum() {
        // The first three entries are switches and the fourth is the picker.
        return 4;
    }


}
