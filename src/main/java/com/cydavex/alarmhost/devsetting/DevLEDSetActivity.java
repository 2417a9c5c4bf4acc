/*
 * Runs a device settings screen with two text entries, each edited through an input dialog and
 * sent to the device. Tapping an entry opens a dialog prefilled with its current value. On OK the
 * entry shows a progress indicator while the inherited setSettingParams sends the typed text. The
 * typed value is kept only when the device replies "0". When parameters are fetched,
 * parseGetResult writes each returned value into the entry whose para ID matches.
 */
package com.cydavex.alarmhost.devsetting;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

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

public class DevLEDSetActivity extends BaseWifiSetActivity {
    @BindView(R.id.iv_top_back)
    ImageView ivTopBack;
    @BindView(R.id.tv_top_bar)
    TextView tvTopBar;
    @BindView(R.id.iv_top_right_menu)
    ImageView ivTopRightMenu;
    @BindView(R.id.tv_top_right_menu)
    TextView tvTopRightMenu;

    @Override
    public void initComponent_() {
        super.initComponent_();
        tvTopBar.setText(R.string.led_AD_Screen);
        // Only the first two entries are wired; index is a final copy of i so each lambda keeps
        // its own entry.
        for (int i = 0; i < 2; i++) {
            final int index = i;
            optionList[i].setFormListener((v, position) -> {
                // The first entry passes 21 and the second passes 24 as this dialog argument; the
                // other arguments are the same for both.
                CommanDialog.showInputDialog(mContext, optionList[index].getTitle(),
                        optionList[index].getValue(), getString(R.string.please_input_port),
                        index == 0 ? 21 : 24, fm, 1, false, new DialogInputInface() {
                            @Override
                            public void onclickOk(String result) {
                                // The value is hidden and progress shown before the request, and
                                // the callback reverses both before checking the reply, so the
                                // entry is restored even when the reply value is null.
                                optionList[index].setTvalueoff();
                                optionList[index].setPbOn();
                                setSettingParams(index, result, response -> {
                                    optionList[index].setTvalueOn();
                                    optionList[index].setPbOff();
                                    // A null reply value leaves the old value in place and shows
                                    // no toast.
                                    if (response.body().value == null) return;
                                    // Only "0" commits the typed text; any other reply keeps the
                                    // previous value and shows the failure toast.
                                    if (response.body().value.equals("0")) {
                                        optionList[index].setValue(result);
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
        }
    }

    @Override
    protected void parseGetResult(Response<ResponseBean<ResponseBean02<List<ParaIDBean>>>> response) {
        // A null parameter list leaves every entry unchanged.
        if (response.body().value.getParaList() == null)
            return;
        List<ParaIDBean> list = response.body().value.getParaList();
        // For each returned parameter, the first entry with an equal para ID gets its value, and
        // returned IDs that match no entry are skipped. For example, a list with one matching ID
        // and one unknown ID updates a single entry.
        for (int i = 0; i < list.size(); i++) {
            String s = list.get(i).getParaID();
            loop:
            for (int k = 0; k < getOptionItemNum(); k++) {
                if (s.equals(optionList[k].getParaID())) {
                    optionList[k].setValue(list.get(i).getParaValue());
                    break loop;
                }
            }
        }
    }


    /**
     * The back arrow closes the screen.
     */
    @OnClick(R.id.iv_top_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_dev_ledset;
    }

    /**
     * Sets the bound that parseGetResult uses when searching entries.
     */
    @Override
    protected int getOptionItemNum() {
        return 2;
    }

}
