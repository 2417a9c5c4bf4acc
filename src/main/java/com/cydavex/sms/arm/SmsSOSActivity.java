/*
 * Sets up a single SOS message row. Tapping it opens an input dialog limited to 30 characters, the
 * confirmed text becomes the row's value, and every send uses code "59".
 */
package com.cydavex.sms.arm;

import com.cydavex.utils.widget.CommanDialog;
import com.cydavex.utils.widget.DialogInputInface;
import com.cydavex.wifi.R;
import com.cydavex.wifi.base.GsmSmsBaseActivity;

public class SmsSOSActivity extends GsmSmsBaseActivity {


    @Override
    protected int getSmsItemNum() {
        return 1;
    }

    @Override
    protected String getClassName() {
        return "SmsSOSActivity";
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_sms_sos;
    }

    @Override
    protected void initComponent() {
        super.initComponent();
        // Edits are held only in the row until a send; cancelling the dialog does nothing.
        smsList[0].setFormListener((di, i) -> CommanDialog.showInputDialog(mContext, smsList[0].getTitle(), smsList[0].getValue(), getString(R.string.please_input_call_content), 30, fm, 1, false, new DialogInputInface() {
            @Override
            public void onclickOk(String value) {
                smsList[0].setValue(value);
            }

            @Override
            public void onClickCancel() {

            }
        }));

    }

    @Override
    protected String getSendSMSCode(int position) {
        return "59";
    }

}
