/*
 * Sets up RFID-card SMS settings: six input rows feed three send buttons, and each send builds one
 * comma-separated command for MessageCenter. initComponent calls the base setup, hides rows that
 * some device models lack, and attaches input dialogs to rows 1 to 5. submitBtnClick saves each
 * row it sends under the class name plus the row index, and puts the code from getSendSMSCode in
 * front.
 */
package com.cydavex.sms.arm;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.OnClick;

import com.cydavex.utils.MessageCenter;
import com.cydavex.utils.SPUtils;
import com.cydavex.utils.widget.CommanDialog;
import com.cydavex.utils.widget.DialogInputInface;
import com.cydavex.wifi.R;
import com.cydavex.wifi.base.GsmSmsBaseActivity;

public class SmsRfidActivity extends GsmSmsBaseActivity {


    @Override
    protected int getSmsItemNum() {
        return 6;
    }

    @Override
    protected int getSendSmsItemNum() {
        return 3;
    }

    @Override
    protected String getClassName() {
        // This is the prefix of the SPUtils keys written in submitBtnClick; for example, row 3 is
        // saved under "SmsRfidActivity3".
        return "SmsRfidActivity";
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_sms_rfid;
    }

    TextView tvTopBar;
    LinearLayout llRfidCard;

    @Override
    protected void initComponent() {
        super.initComponent();
        tvTopBar.setText(R.string.frid_set);
        if (devInfo.isH357()) {//57没有sms01，
            smsList[0].setVisibility(View.GONE);
        }
        // W20 and W7 drop row 0 and the whole RFID card block, and their branch in submitBtnClick
        // reads only row 1.
        if (devInfo.isW20() | devInfo.isW7()) {
            smsList[0].setVisibility(View.GONE);
            llRfidCard.setVisibility(View.GONE);
        }

        // Row 0 gets no dialog here. Row 1 takes a phone number, with a limit of 20 and mode
        // argument 2. Rows 2 to 5 take call content, with a limit of 15 and mode 1. finalI copies
        // the loop index because the lambda can only capture an effectively final variable.
        for (int i = 1; i < 6; i++) {
            if (i == 1) {
                smsList[i].setValueHint(getString(R.string.please_input_phone));
            } else {
                smsList[i].setValueHint(getString(R.string.please_input_call_content));
            }
            int finalI = i;
            smsList[i].setFormListener((di, i1) -> CommanDialog.showInputDialog(mContext, smsList[finalI].getTitle(), smsList[finalI].getValue(), getString(finalI == 1 ? R.string.please_input_phone : R.string.please_input_call_content), finalI == 1 ? 20 : 15, fm, finalI == 1 ? 2 : 1, false, new DialogInputInface() {
                @Override
                public void onclickOk(String value) {
                    smsList[finalI].setValue(value);
                }

                @Override
                public void onClickCancel() {

                }
            }));
        }
    }

    @Override
    protected String getSendSMSCode(int position) {
        String sendSms = "";
        // Position 0 gives "321" and 1 gives "322". Any other position, including 2, falls through
        // to "323".
        switch (position) {
            case 0:
                sendSms = "321";
                break;
            case 1:
                sendSms = "322";
                break;
            default:
                sendSms = "323";
                break;
        }

        return sendSms;
    }

    @Override
    public void submitBtnClick(int position) {


        StringBuilder sb;
        if (devInfo.isW7() | devInfo.isW20()) {
            // These models send one value whatever the position. Position 1 with row 1 set to "A"
            // builds ",322,A,", and cutting the trailing comma gives ",322,A".
            sb = new StringBuilder("," + getSendSMSCode(position) + ",");
            sb.append(smsList[1].getValue());
            sb.append(",");
            SPUtils.getInstance(devInfo.saveFileNameString, mContext).put(getClassName() + 1, smsList[1].getValue());
            MessageCenter.getInstance().SendMessagePlus(sb.substring(0, sb.length() - 1), this);
        } else {
            sb = new StringBuilder("," + getSendSMSCode(position) + ",");
            // Button position p covers rows 2p and 2p+1, so position 2 reads rows 4 and 5. Hidden
            // rows are neither saved nor sent; if both rows are hidden, position 0 sends just
            // ",321".
            for (int i = 0; i < 2; i++) {
                if (smsList[position * 2 + i].getVisibility() == View.VISIBLE) {
                    SPUtils.getInstance(devInfo.saveFileNameString, mContext).put(getClassName() + (position * 2 + i), smsList[position * 2 + i].getValue());
                    sb.append(smsList[position * 2 + i].getValue());
                    sb.append(",");
                }
            }
            MessageCenter.getInstance().SendMessagePlus(sb.substring(0, sb.length() - 1), this);
        }

    }

    @OnClick({R.id.tv_sms_send_sms01, R.id.tv_sms_send_sms02, R.id.tv_sms_send_sms03})
    public void onViewClicked(View view) {
        switch (view.getId()) {
        }
    }
}
