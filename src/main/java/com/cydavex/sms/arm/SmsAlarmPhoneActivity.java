/*
 * Screen for eight alarm phone numbers, each with a paired alarm-type row, built on the base
 * activity's smsList rows. initUIBefore gives rows 8-15 a choice list. initComponent titles the
 * rows, restores saved values from SPUtils under keys made of the class name plus the row index,
 * and wires input dialogs so that editing number i also retitles type row i+8. submitBtnClick
 * saves one of three groups and sends it as a comma-separated command: numbers 1-4, numbers 5-8,
 * or all eight types.
 */
package com.cydavex.sms.arm;

import android.widget.TextView;

import com.cydavex.utils.MessageCenter;
import com.cydavex.utils.SPUtils;
import com.cydavex.utils.widget.CommanDialog;
import com.cydavex.utils.widget.DialogInputInface;
import com.cydavex.utils.widget.ListUtis;
import com.cydavex.wifi.R;
import com.cydavex.wifi.base.GsmSmsBaseActivity;

/**
 * @Description: 报警号码
 */
public class SmsAlarmPhoneActivity extends GsmSmsBaseActivity {
    TextView tvTopBar;
    TextView tvSmsAlarmPhone01;
    TextView tvSmsAlarmPhone02;

    @Override
    protected int getSmsItemNum() {
        // Indexes 0-7 hold the phone numbers and 8-15 the alarm type for each number, so number i
        // pairs with type row i+8.
        return 16;
    }

    @Override
    protected int getSendSmsItemNum() {
        // Three send groups, matching the three cases handled in submitBtnClick.
        return 3;
    }

    @Override
    protected String getClassName() {
        // Also the prefix of every SPUtils key here, e.g. "SmsAlarmPhoneActivity3" holds number 4;
        // renaming it orphans saved values.
        return "SmsAlarmPhoneActivity";
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_sms_alarm_phone;
    }

    @Override
    protected void initComponent() {
        super.initComponent();
        tvTopBar.setText(R.string.alarm_phone_NO);
        tvSmsAlarmPhone01.setText(getString(R.string.alarm_phone_NO)+" 1-4");
        tvSmsAlarmPhone02.setText(getString(R.string.alarm_phone_NO)+" 5-8");
        // Each pass sets up number row i and its type row 8+i, e.g. i=2 pairs row 2 with row 10.
        for (int i = 0; i < 8; i++) {
            smsList[i].setTvTitle(getString(R.string.alarm_phone_NO)+(i+1));
            smsList[i].setValueHint(getString(R.string.please_input_phone));

            smsList[8+i].setTitleHint(getString(R.string.alarm_phone_NO)+(i+1));
            // Key 8+i holds the saved type choice; only a non-empty saved value replaces the row's
            // default.
            String str_8=SPUtils.getInstance(devInfo.saveFileNameString, mContext).getString(getClassName()+(8+i));
            if (!str_8.equals("")){
                smsList[8+i].setValue(SPUtils.getInstance(devInfo.saveFileNameString, mContext).getString(getClassName()+(8+i)));
            }
            // the alarm type row is titled with the saved phone number
            String str_i=SPUtils.getInstance(devInfo.saveFileNameString, mContext).getString(getClassName()+i);
            if (!str_i.equals("")){
                smsList[8+i].setTvTitle(SPUtils.getInstance(devInfo.saveFileNameString, mContext).getString(getClassName()+i));
            }
            
            // The listener lambda needs an effectively final copy of the loop index.
            int captured = i;
            smsList[i].setFormListener((dialog, which) -> {
                CommanDialog.showInputDialog(mContext,smsList[captured].getTitle(),smsList[captured].getValue(),getString(R.string.please_input_phone),19,fm,2,false, new DialogInputInface() {
                    @Override
                    public void onclickOk(String value) {
                        smsList[captured].setValue(value);
                        // Retitles the paired type row right away so it shows the newly entered
                        // number; nothing is saved until submit.
                        smsList[captured+8].setTvTitle(value);
                    }

                    @Override
                    public void onClickCancel() {
                    }
                });
            });
        }

    }

    @Override
    protected void initUIBefore() {
        super.initUIBefore();
        for (int i = 0; i < 8; i++) {
            // Every type row gets the same selection list built for this device.
            smsList[i+8].setList_key(ListUtis.getSmsAlarmTypeList(devInfo, mContext));
        }
    }

    @Override
    public void submitBtnClick(int index) {
        switch (index) {
            case 0:
                StringBuilder sb1 = new StringBuilder();
                // Builds ",211," plus numbers 1-4, each followed by a comma, then drops the last
                // comma: values a,b,c,d send ",211,a,b,c,d", and an empty value leaves adjacent
                // commas, e.g. ",211,a,,c,d".
                sb1.append(",211,");
                for (int i = 0; i < 4; i++) {
                    // Each value is stored before the message is sent, under key i so
                    // initComponent can restore it.
                    SPUtils.getInstance(devInfo.saveFileNameString, mContext).put(getClassName()+i,smsList[i].getValue());
                    sb1.append(smsList[i].getValue()).append(",");
                }
                MessageCenter.getInstance().SendMessagePlus(sb1.substring(0, sb1.length() - 1), this);
                break;
            case 1:
                StringBuilder sb2 = new StringBuilder();
                // Same format with code 212 for numbers 5-8, taken from indexes 4-7.
                sb2.append(",212,");
                for (int i = 4; i < 8; i++) {
                    SPUtils.getInstance(devInfo.saveFileNameString, mContext).put(getClassName()+i,smsList[i].getValue());
                    sb2.append(smsList[i].getValue()).append(",");
                }
                MessageCenter.getInstance().SendMessagePlus(sb2.substring(0, sb2.length() - 1), this);
                break;
            case 2:
                StringBuilder sb3 = new StringBuilder();
                // Code 213 carries the eight type values from rows 8-15, stored under keys 8-15
                // that initComponent reads back.
                sb3.append(",213,");
                for (int i = 0; i < 8; i++) {
                    sb3.append(smsList[i+8].getValue()).append(",");
                    SPUtils.getInstance(devInfo.saveFileNameString, mContext).put(getClassName()+(i+8),smsList[i+8].getValue());
                }
                MessageCenter.getInstance().SendMessagePlus(sb3.substring(0, sb3.length() - 1), this);
                break;
        }
    }

    @Override
    protected String getSendSMSCode(int index) {
        // The same code is returned for every index.
        return "21";
    }
}
