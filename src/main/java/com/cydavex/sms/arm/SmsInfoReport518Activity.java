/*
 * Four-row information report screen that stores each row under keys 0-3 and sends one command
 * built from them, whatever index is submitted.
 */
package com.cydavex.sms.arm;

import android.widget.TextView;

import com.cydavex.utils.MessageCenter;
import com.cydavex.utils.SPUtils;
import com.cydavex.wifi.R;
import com.cydavex.wifi.base.GsmSmsBaseActivity;

/**
 * @Description: 信息上报
 */
public class SmsInfoReport518Activity extends GsmSmsBaseActivity {
    TextView tvTopBar;

    @Override
    protected int getSmsItemNum() {
        return 4;
    }

    @Override
    protected String getClassName() {
        return "SmsInfoReport518Activity";
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_sms_info_report518;
    }

    @Override
    protected void initComponent() {
        super.initComponent();
        tvTopBar.setText(R.string.info_report);
    }

    @Override
    protected String getSendSMSCode(int index) {
        return "40,11";
    }

    @Override
    public void submitBtnClick(int index) {
        StringBuilder sb1 = new StringBuilder();
        // Row 0 follows "11" directly, then a comma, rows 1-3 with no separators, and "0,". The
        // last comma is dropped, so values 1,0,1,1 send ",40,111,0110".
        sb1.append(",40,11");
        SPUtils.getInstance(devInfo.saveFileNameString, mContext).put(getClassName()+0, smsList[0].getValue());
        sb1.append(smsList[0].getValue()).append(",");

        for (int i = 1; i < 4; i++) {
            sb1.append(smsList[i].getValue());
            SPUtils.getInstance(devInfo.saveFileNameString, mContext).put(getClassName()+i, smsList[i].getValue());
        }
        sb1.append("0,");
        MessageCenter.getInstance().SendMessagePlus(sb1.substring(0, sb1.length() - 1), this);
    }
}
