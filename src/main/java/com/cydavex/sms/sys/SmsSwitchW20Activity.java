/*
 * A settings form sent by SMS under code 38, with five items. initComponent sets the top-bar
 * title. It also makes item 2 open a six-digit number wheel, and the chosen value is written back
 * into that item. submitBtnClick reads each item and builds a comma-separated body from the
 * visible ones. It saves every raw value under the class name plus the item's index, then hands
 * the body to MessageCenter.
 */
package com.cydavex.sms.sys;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.cydavex.utils.MessageCenter;
import com.cydavex.utils.SPUtils;
import com.cydavex.utils.widget.DialogInputInface;
import com.cydavex.utils.widget.HYDiaologUtils;
import com.cydavex.wifi.R;
import com.cydavex.wifi.base.GsmSmsBaseActivity;

public class SmsSwitchW20Activity extends GsmSmsBaseActivity {
    @BindView(R.id.tv_top_bar)
    TextView tvTopBar;

    @Override
    protected void initComponent() {
        super.initComponent();
        tvTopBar.setText(R.string.sys_switch);
        // The wheel gets the root view of this activity's own layout and the item's current value.
        // Cancelling leaves the value unchanged.
        smsList[2].setFormListener((dialog, which) -> {
            HYDiaologUtils.showNumWheel6Dialog(
                    ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0),
                    getString(R.string.dev_pwd), mContext,
                    9, 0, smsList[2].getValue(), new DialogInputInface() {

                @Override
                public void onClickCancel() {

                }

                @Override
                public void onclickOk(String content) {
                    smsList[2].setValue(content);
                }
            });
        });
    }

    @Override
    public void submitBtnClick(int type) {
        // The body starts with a comma and the code, and each visible item adds its value and a
        // comma. For example, values "0","1","123456" give ",38,1,1,123456," before trimming.
        StringBuilder msgDetail = new StringBuilder("," + getSendSMSCode(0) + ",");
        for (int i = 0; i < smsList.length; i++) {
            if (smsList[i].getVisibility() == View.VISIBLE) {
                if (i == 0) {
                    // Item 0 is sent inverted: "0" becomes "1", and any other value becomes "0".
                    String value = smsList[0].getValue().equals("0") ? "1" : "0";
                    msgDetail.append(value).append(",");
                } else {
                    msgDetail.append(smsList[i].getValue()).append(",");
                }
            }
            // This runs for hidden items too. It stores the raw, uninverted value under keys such
            // as "SmsSwitchW20Activity0".
            SPUtils.getInstance(devInfo.saveFileNameString, mContext).put(getClassName() + i, smsList[i].getValue());
        }
        // Only the trailing comma is cut; the leading comma stays.
        MessageCenter.getInstance().SendMessagePlus(msgDetail.substring(0, msgDetail.length() - 1), this);
    }

    @Override
    protected int getSmsItemNum() {
        return 5;
    }

    @Override
    protected String getSendSMSCode(int type) {
        return "38";
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_sms_switch_w20;
    }

    @Override
    protected String getClassName() {
        return "SmsSwitchW20Activity";
    }


}
