/*
 * Quick-dial screen with four phone rows titled 1 to 4 from a format string. Tapping a row opens
 * an input dialog whose result becomes that row's value; the code "34" is used for every index.
 */
package com.cydavex.sms.arm;

import android.widget.TextView;

import com.cydavex.utils.widget.CommanDialog;
import com.cydavex.utils.widget.DialogInputInface;
import com.cydavex.wifi.R;
import com.cydavex.wifi.base.GsmSmsBaseActivity;

/**
 * @Description: 快捷电话
 */
public class SmsFastCallActivity extends GsmSmsBaseActivity {
    TextView tvTopBar;

    @Override
    protected int getSmsItemNum() {
        return 4;
    }

    @Override
    protected String getClassName() {
        return "SmsFastCallActivity";
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_sms_fast_call;
    }

    @Override
    protected void initComponent() {
        super.initComponent();
        tvTopBar.setText(R.string.fast_call_phone);
        for (int i = 0; i < 4; i++) {
            // The format string gets i+1, so the rows read 1 to 4 rather than 0 to 3.
            smsList[i].setTvTitle(getString(R.string.long_click_num,i+1));
            smsList[i].setValueHint(getString(R.string.please_input_phone));

            // Effectively final copy of the index for use inside the listener lambda.
            int slot = i;
            smsList[i].setFormListener((dialog, which) -> {
                CommanDialog.showInputDialog(mContext,smsList[slot].getTitle(),smsList[slot].getValue(),getString(R.string.please_input_phone),19,fm,2,true, new DialogInputInface() {
                    @Override
                    public void onclickOk(String value) {
                        // Only the tapped row changes; no other row is linked to it, unlike on the
                        // alarm phone screen.
                        smsList[slot].setValue(value);
                    }

                    @Override
                    public void onClickCancel() {

                    }
                });
            });
        }
    }

    @Override
    protected String getSendSMSCode(int index) {
        return "34";
    }
}
