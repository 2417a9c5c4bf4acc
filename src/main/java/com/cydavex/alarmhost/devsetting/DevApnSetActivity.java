/*
 * Shows three text settings on the screen titled by R.string.apn_set and lets the user edit them
 * locally. Editing an item only changes its shown value. Nothing reaches the device until the send
 * button, which gathers each item's getMapWithIdPlus map into one list and passes it to
 * DirectionRequest.setTerminalPara with para format "2". parseGetResult fills the items from the
 * queried ParaID/value pairs.
 */
package com.cydavex.alarmhost.devsetting;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.model.Response;
import com.cydavex.utils.ToastUtils;
import com.cydavex.utils.net.DirectionRequest;
import com.cydavex.utils.okbean.ParaIDBean;
import com.cydavex.utils.okbean.ResponseBean;
import com.cydavex.utils.okbean.ResponseBean02;
import com.cydavex.utils.widget.CommanDialog;
import com.cydavex.utils.widget.DialogInputInface;
import com.cydavex.wifi.R;
import com.cydavex.wifi.base.BaseWifiSetActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.HashMap;

public class DevApnSetActivity extends BaseWifiSetActivity {

    @BindView(R.id.iv_top_back)
    ImageView ivTopBack;
    @BindView(R.id.tv_top_bar)
    TextView tvTopBar;
    @BindView(R.id.tv_apn_set_send)
    TextView tvApnSetSend;

    @Override
    public void initComponent_() {
        super.initComponent_();
        tvTopBar.setText(R.string.apn_set);
        // These hints are reused below as both the dialog title and the input hint.
        optionList[0].setValueHint(getString(R.string.add_dev_tips2));
        optionList[1].setValueHint(getString(R.string.adddev_gprslink_setapn_inputUserName));
        optionList[2].setValueHint(getString(R.string.adddev_gprslink_setapn_inputUserPassword));
        for (int i = 0; i < 3; i++) {
            final int index = i;
            optionList[i].setFormListener((dialog, which) -> {
                // The dialog opens with the item's current value as its starting text.
                CommanDialog.showInputDialog(mContext, optionList[index].getValueHint(), optionList[index].getValue(), optionList[index].getValueHint(),
                        39, fm, 1, true, new DialogInputInface() {
                            @Override
                            public void onclickOk(String str) {
                                // Only the shown value changes here; the device is updated by the
                                // send button.
                                optionList[index].setValue(str);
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
        if (response.body().value.getParaList() == null) {
            return;
        }
        List<ParaIDBean> list = response.body().value.getParaList();
        for (int i = 0; i < list.size(); i++) {
            String id = list.get(i).getParaID();
            // No visibility check applies here. The first item with a matching ParaID gets the
            // value, and ids with no match are ignored.
            for (int j = 0; j < getOptionItemNum(); j++) {
                if (id.equals(optionList[j].getParaID())) {
                    optionList[j].setValue(list.get(i).getParaValue());
                    break;
                }
            }
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_dev_apn_set;
    }

    @Override
    protected int getOptionItemNum() {
        return 3;
    }

    @Override
    protected String getParaFormat() {
        // Passed as the para format to setTerminalPara when sending.
        return "2";
    }

    @OnClick({R.id.iv_top_back, R.id.tv_apn_set_send})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.iv_top_back:
                onBackPressed();
                break;
            case R.id.tv_apn_set_send:
                // All three items are sent each time, changed or not.
                ArrayList<HashMap<String, String>> mapList = new ArrayList<>();
                for (int i = 0; i < 3; i++) {
                    HashMap<String, String> map = optionList[i].getMapWithIdPlus();
                    mapList.add(map);
                }
                DirectionRequest.setTerminalPara(mActivity, true, device.getDeviceId(), getParaFormat(), mapList, response -> {
                    // Only "0" counts as success, and the reply never changes the item values.
                    if (response.body().value.equals("0")) {
                        ToastUtils.toastShort(mActivity, getString(R.string.set_success));
                    } else {
                        ToastUtils.toastShort(mActivity, getString(R.string.set_defeat));
                    }
                });
                break;
        }
    }
}
