/*
 * Zone-settings screen with five rows. It runs the base setup first, then lets W5 and W21 hide
 * rows 0 to 3 and show row 4. Row 0 is a switch, rows 1 and 2 send the numeric value, and rows 3
 * and 4 send the entry text. Each row commits its new value only on a "0" reply. parseGetResult
 * copies fetched values into rows by parameter ID.
 */
package com.cydavex.alarmhost.devsetting;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lzy.okgo.model.Response;
import com.cydavex.utils.ToastUtils;
import com.cydavex.utils.okbean.ParaIDBean;
import com.cydavex.utils.okbean.ResponseBean;
import com.cydavex.utils.okbean.ResponseBean02;
import com.cydavex.utils.widget.formitem.FormItem;
import com.cydavex.wifi.R;
import com.cydavex.wifi.base.BaseWifiSetActivity;

import java.util.List;

public class DevZoneSetActivity extends BaseWifiSetActivity {
    /**
     * These views are assigned by DevZoneSetActivity_ViewBinding.
     */
    ImageView ivTopBack;
    ImageView ivTopRightMenu;
    FormItem textItem1;
    TextView tvTopBar;

    @Override
    public void initComponent_() {
        // Base setup runs before the per-model changes below, so those changes are not
        // overwritten.
        super.initComponent_();
        tvTopBar.setText(R.string.zone_set);

        // W5 and W21 keep only row 4, the one whose visibility is turned on here.
        if (device.isW5() | device.isW21()) {
            optionList[0].setVisibility(View.GONE);
            optionList[1].setVisibility(View.GONE);
            optionList[2].setVisibility(View.GONE);
            optionList[3].setVisibility(View.GONE);
            optionList[4].setVisibility(View.VISIBLE);

        }

        // Passes -1 instead of isChecked; the switch state is stored only after a "0" reply, and a
        // null reply just restores the row.
        optionList[0].setSwitchListener(isChecked -> {

            optionList[0].setPbOn();
            optionList[0].setTbOff();
            setSettingParams(0, -1, response -> {
                optionList[0].setPbOff();
                optionList[0].setTbOn();
                if (response.body().value == null)
                    return;
                if (response.body().value.equals("0")) {
                    optionList[0].setValue(isChecked);
                    ToastUtils.toastShort(mActivity, getString(R.string.set_success));
                } else {
                    ToastUtils.toastShort(mActivity, getString(R.string.set_defeat));
                }
            });
        });

        // Rows 1 and 2 send value and store it on success; index is effectively final, so each
        // lambda keeps its own row.
        for (int i = 1; i < 3; i++) {
            int index = i;
            optionList[i].setOptionListener((value, text) -> {
                optionList[index].setPbOn();
                optionList[index].setTvalueoff();
                setSettingParams(index, value, response -> {
                    optionList[index].setPbOff();
                    optionList[index].setTvalueOn();
                    if (response.body().value == null)
                        return;
                    if (response.body().value.equals("0")) {
                        optionList[index].setValue(value);
                        ToastUtils.toastShort(mActivity, getString(R.string.set_success));
                    } else {
                        ToastUtils.toastShort(mActivity, getString(R.string.set_defeat));
                    }
                });
            });
        }

        // Row 3 sends the text of the chosen entry.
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
        // Row 4 also sends text.
        optionList[4].setOptionListener((value, text) -> {

            optionList[4].setPbOn();
            optionList[4].setTvalueoff();
            setSettingParams(4, text, response -> {
                optionList[4].setPbOff();
                optionList[4].setTvalueOn();
                if (response.body().value == null)
                    return;
                if (response.body().value.equals("0")) {
                    optionList[4].setValue(text + "");
                    ToastUtils.toastShort(mActivity, getString(R.string.set_success));
                } else {
                    ToastUtils.toastShort(mActivity, getString(R.string.set_defeat));
                }
            });
        });
    }

    @Override
    protected void parseGetResult(Response<ResponseBean<ResponseBean02<List<ParaIDBean>>>> response) {
        // With no list, every row keeps what it shows.
        if (response.body().value.getParaList() == null)
            return;
        List<ParaIDBean> result = response.body().value.getParaList();

        for (int i = 0; i < result.size(); i++) {
            String id = result.get(i).getParaID();
            // Unlike the voice screen, hidden rows are updated too and the search does not stop at
            // the first match. If two rows share an ID, both take the value.
            for (FormItem formItem : optionList) {

                if (id.equals(formItem.getParaID())) {
                    {
                        formItem.setValue(result.get(i).getParaValue());
                    }
                }
            }
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_dev_zone_set;
    }

    @Override
    protected int getOptionItemNum() {
        // initComponent_ uses indexes 0 through 4, so this must be at least 5.
        return 5;
    }


}
