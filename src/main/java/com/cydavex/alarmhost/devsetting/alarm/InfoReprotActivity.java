/*
 * Sets how the device reports information through up to four choice items. Each choice is sent at
 * once with setSettingParams for that item's index. The item shows progress while waiting, and the
 * new value appears only after a "0" reply. parseGetResult fills the items whose ParaID matches a
 * returned parameter.
 */
package com.cydavex.alarmhost.devsetting.alarm;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.lzy.okgo.model.Response;
import com.cydavex.utils.ToastUtils;
import com.cydavex.utils.okbean.ParaIDBean;
import com.cydavex.utils.okbean.ResponseBean;
import com.cydavex.utils.okbean.ResponseBean02;
import com.cydavex.utils.widget.ListUtis;
import com.cydavex.utils.widget.OptionKeyInface;
import com.cydavex.wifi.R;
import com.cydavex.wifi.base.BaseWifiSetActivity;

import java.util.List;

public class InfoReprotActivity extends BaseWifiSetActivity {



    @BindView(R.id.tv_top_bar)
    TextView tvTopBar;


    @Override
    public void initComponent_() {
        super.initComponent_();
        tvTopBar.setText(R.string.info_report);
        // A device for which isSGW01 is false sees only the first two items. The hidden two still
        // get lists and listeners below.
        if (!device.isSGW01()) {
            optionList[2].setVisibility(View.GONE);
            optionList[3].setVisibility(View.GONE);
        }
        optionList[0].setList_key(ListUtis.getInforeportTypeList(device, mContext));
        optionList[1].setList_key(ListUtis.getInforeportTypeList(device, mContext));
        optionList[2].setList_key(ListUtis.getInforeportTypeList(device, mContext));
        optionList[3].setList_key(ListUtis.getInforeportTypeList(device, mContext));

        for (int i = 0; i < 4; i++) {
            // index copies i, so each listener keeps its own item.
            int index = i;
            optionList[i].setOptionKeyListener(new OptionKeyInface() {
                @Override
                public void OptionKeyClick(int position, String content, String key) {
                    // Progress turns on and the value text off while waiting. Both are restored at
                    // the start of the callback, before the null check, so even a null reply ends
                    // the progress.
                    optionList[index].setPbOn();
                    optionList[index].setTvalueoff();
                    setSettingParams(index, content, response -> {
                        optionList[index].setPbOff();
                        optionList[index].setTvalueOn();
                        if (response.body().value == null) {
                            return;
                        }
                        if (response.body().value.equals("0")) {
                            // The shown value changes only on "0", so a refused setting keeps the
                            // earlier choice on screen.
                            optionList[index].setValue(content);
                            ToastUtils.toastShort(mActivity, getString(R.string.set_success));
                        } else {
                            ToastUtils.toastShort(mActivity, getString(R.string.set_defeat));
                        }
                    });
                }
            });
        }
    }

    @Override
    protected int getOptionItemNum() {
        return 4;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_info_reprot;
    }



    @Override
    protected void parseGetResult(Response<ResponseBean<ResponseBean02<List<ParaIDBean>>>> response) {

        // With no returned parameter list, all four items keep their values.
        if (response.body().value.getParaList() == null) {
            return;
        }
        List<ParaIDBean> list = response.body().value.getParaList();
        for (int i = 0; i < list.size(); i++) {
            String paraId = list.get(i).getParaID();
            // Only the first four items are checked, and break stops at the first match, so each
            // returned value updates at most one item.
            for (int a = 0; a < 4; a++) {
                if (paraId.equals(optionList[a].getParaID())) {
                    optionList[a].setValue(list.get(i).getParaValue());
                    break;
                }
            }
        }
    }
}
