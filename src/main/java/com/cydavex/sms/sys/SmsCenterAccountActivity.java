/*
 * Shows one center-number field and sends its value to the device. Tapping the field opens a
 * numeric wheel dialog, and a confirmed value replaces the field's value. Submitting stores the
 * value in shared preferences under the class name plus "0" and sends it through MessageCenter.
 * GsmSmsBaseActivity supplies smsList, sized by getSmsItemNum, and calls initComponent, while the
 * view binding fills tvTopBar.
 */
package com.cydavex.sms.sys;

import android.view.ViewGroup;
import android.widget.TextView;

import com.cydavex.utils.MessageCenter;
import com.cydavex.utils.SPUtils;
import com.cydavex.utils.widget.DialogInputInface;
import com.cydavex.utils.widget.HYDiaologUtils;
import com.cydavex.wifi.R;
import com.cydavex.wifi.base.GsmSmsBaseActivity;

public class SmsCenterAccountActivity extends GsmSmsBaseActivity {
    TextView tvTopBar;

    @Override
    protected int getSmsItemNum() {
        return 1;
    }

    @Override
    protected void initComponent() {
        super.initComponent();
        tvTopBar.setText(R.string.center_number);
        // The wheel dialog is anchored to the first child of the content view and starts from the
        // current value. The arguments 9 and 0 are passed through unchanged.
        smsList[0].setFormListener((dialog, which) -> HYDiaologUtils.showNumWheel4Dialog(
                ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0),
                getString(R.string.center_number),
                mContext, 9, 0, smsList[0].getValue(), new DialogInputInface() {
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
    public void submitBtnClick(int sessionid) {
        SPUtils.getInstance(devInfo.saveFileNameString, mContext).put(getClassName() + "0", smsList[0].getValue());
        // The command code is written into the string directly. For example, the value 12345 gives
        // ",40,110,1234500".
        MessageCenter.getInstance().SendMessagePlus(",40,110,"+smsList[0].getValue()+"00", this);
    }

    @Override
    protected String getClassName() {
        return "SmsCenterAccountActivity";
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_sms_center_account;
    }

    @Override
    protected String getSendSMSCode(int sessionid) {
        return "40";
    }

}
