/*
 * Edits two settings on one host: a number typed into a text dialog and a choice from an option
 * list. The item widgets live in the base class as optionList, and getOptionItemNum reports two
 * items to it. Each edit is sent through the base's setSettingParams, and a reply value of "0"
 * counts as success. parseGetResult copies the values the host reports into the matching items by
 * parameter id.
 */
package com.cydavex.alarmhost.devsetting;

import android.text.InputType;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.lzy.okgo.model.Response;
import com.cydavex.utils.ToastUtils;
import com.cydavex.utils.okbean.ParaIDBean;
import com.cydavex.utils.okbean.ResponseBean;
import com.cydavex.utils.okbean.ResponseBean02;
import com.cydavex.utils.widget.CommanDialog;
import com.cydavex.utils.widget.DialogInputInface;
import com.cydavex.wifi.R;
import com.cydavex.wifi.base.BaseWifiSetActivity;

import java.util.List;

public class DevRFIDSetActivity extends BaseWifiSetActivity {

    @BindView(R.id.tv_top_bar)
    TextView tvTopBar;

    @Override
    protected int getContentView() {
        return R.layout.activity_dev_frid_set;
    }

    @Override
    public void initComponent_() {
        // Called first so the base's setup is in place before optionList is used below.
        super.initComponent_();

        tvTopBar.setText(R.string.frid_set);
        // W5 and W21 hosts hide the typed-number item; its listener is still attached but cannot
        // be reached.
        if (device.isW5() | device.isW21()) {
            optionList[0].setVisibility(View.GONE);
        }
        optionList[0].setFormListener((dialog, position) -> {
            // Opens a number-only input dialog prefilled with the item's current value, shown
            // under the phone-number hint.
            CommanDialog.showInputDialog(mContext, optionList[0].getTitle(),
                    optionList[0].getValue(), getString(R.string.please_input_phone), 19, fm,
                    InputType.TYPE_CLASS_NUMBER, false, new DialogInputInface() {
                        @Override
                        public void onclickOk(String input) {
                            optionList[0].setTvalueoff();
                            optionList[0].setPbOn();
                            setSettingParams(0, input, response -> {
                                optionList[0].setTvalueOn();
                                optionList[0].setPbOff();
                                // A reply with no value only ends the loading state, with no
                                // toast.
                                if (response.body().value == null)
                                    return;
                                if (response.body().value.equals("0")) {
                                    optionList[0].setValue(input);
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
        optionList[1].setOptionListener((title, position) -> {
            optionList[1].setPbOn();
            optionList[1].setTvalueoff();
            // The chosen position is sent as is and, on success, shown as its decimal text, for
            // example position 1 becomes "1".
            setSettingParams(1, position, response -> {
                optionList[1].setPbOff();
                optionList[1].setTvalueOn();
                if (response.body().value == null)
                    return;
                if (response.body().value.equals("0")) {
                    optionList[1].setValue("" + position);
                    ToastUtils.toastShort(mActivity, getString(R.string.set_success));
                } else {
                    ToastUtils.toastShort(mActivity, getString(R.string.set_defeat));
                }
            });
        });
    }

    @Override
    protected int getOptionItemNum() {
        return 2;
    }

    @Override
    protected void parseGetResult(Response<ResponseBean<ResponseBean02<List<ParaIDBean>>>> response) {
        // A reply with no list leaves every item unchanged.
        if (response.body().value.getParaList() == null) {
            return;
        }
        List<ParaIDBean> paraList = response.body().value.getParaList();
        for (int j = 0; j < paraList.size(); j++) {
            String paramID = paraList.get(j).getParaID();
            // The bound is fixed at 2, equal to getOptionItemNum. Each id updates at most the
            // first matching item, and unmatched ids are skipped.
            for (int i = 0; i < 2; i++) {
                if (paramID.equals(optionList[i].getParaID())) {
                    optionList[i].setValue(paraList.get(j).getParaValue());
                    break;
                }
            }
        }
    }
}
