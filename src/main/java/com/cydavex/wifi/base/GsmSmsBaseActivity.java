/*
 * Backs GSM setting pages that configure a device by SMS. Each row's value is restored from
 * SPUtils, in the file named by devInfo.saveFileNameString under the key getClassName()+index.
 * initComponent binds the SmsItem rows by List_SMS_Item_Id, and initComponentAfter binds the send
 * buttons by List_SMS_Send_Id. A button click builds a comma-separated message from the visible
 * rows and saves every row's value. It then passes the message to MessageCenter.SendMessagePlus.
 */
package com.cydavex.wifi.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.cydavex.utils.AlarmSmartConstants;
import com.cydavex.utils.MessageCenter;
import com.cydavex.utils.SPUtils;
import com.cydavex.utils.okbean.GsmDeviceInfo;
import com.cydavex.utils.widget.formitem.SmsItem;
import com.cydavex.wifi.R;

/**
 * @Description: All Setting page contains ListItem<Label,Value> for GSM
 */
public abstract class GsmSmsBaseActivity extends BaseSmsActivity {
    public SmsItem[] smsList;
    protected TextView[] sendList;
    protected GsmDeviceInfo devInfo;
    protected int mPosition = 0;
    protected String smsTitle;
    protected TextView tv_bar;

    protected abstract String getSendSMSCode(int m);

    protected abstract int getSmsItemNum();

    protected void initUIBefore() {

    }

    /**
     * @Description number of send buttons in sendList
     */
    protected int getSendSmsItemNum() {
        return 1;
    }

    protected int getAccesType() {
        return 100;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come before super.onCreate, because that call runs initComponent, which reads
        // devInfo.saveFileNameString.
        devInfo = MessageCenter.getInstance().getDev();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initComponentBefore() {
        super.initComponentBefore();
        smsTitle = getString(R.string.send_sms);
        // BaseSmsActivity does not read the intent itself, so this hook sets mPosition before
        // initComponent runs.
        getLastIntentData(getIntent());
    }

    protected void getLastIntentData(Intent intent) {
        mPosition = intent.getIntExtra("position", 0);
    }

    @Override
    protected void initComponent() {
        // A count below 1 leaves smsList null; submitBtnClick checks for that case.
        if (getSmsItemNum() < 1) {
            return;
        }
        //bind smsItem
        smsList = new SmsItem[getSmsItemNum()];
        for (int i = 0; i < smsList.length; i++) {
            smsList[i] = (SmsItem) findViewById(AlarmSmartConstants.List_SMS_Item_Id[i]);
        }
        initUIBefore();

        //initialize smsItem
        for (int i = 0; i < smsList.length; ++i) {
            // Starts each row at its default value, which is then replaced by the saved one when
            // that string is not empty. With prefix "Alarm", row 2 reads the key "Alarm2".
            smsList[i].setValue(smsList[i].getDefValue());
            //init from SPUtils
            if (!SPUtils.getInstance(devInfo.saveFileNameString, mContext).getString(getClassName() + i)
                    .equals("")) {
                smsList[i].setValue(SPUtils.getInstance(devInfo.saveFileNameString, mContext).getString(getClassName() + i));
            }
        }

    }

    @Override
    protected void initComponentAfter() {
// bind sendList
        if (getSendSmsItemNum() < 1) {
            return;
        }
        // Button i passes i to submitBtnClick, which then picks the command with
        // getSendSMSCode(i).
        sendList = new TextView[getSendSmsItemNum()];
        for (int i = 0; i < sendList.length; i++) {
            sendList[i] = (TextView) findViewById(AlarmSmartConstants.List_SMS_Send_Id[i]);
            final int index = i;
            this.sendList[i].setOnClickListener(view -> submitBtnClick(index));
        }

        // 100 is the default value of getAccesType.
        if (getAccesType() == 100) {
            return;
        }
        getAccesType();
    }

    /*
     * @description Send sms code for submit button
     */
    public void submitBtnClick(int id) {
        if (smsList == null || smsList.length < 1) {
            return;
        }
        // Builds ",code,v1,v2," and drops the last comma: code "A" with values "1" and "2" sends
        // ",A,1,2". The code comes from getSendSMSCode(id) for the clicked button.
        StringBuilder msg = new StringBuilder("," + getSendSMSCode(id) + ",");
        // Hidden rows are left out of the message, but their values are still saved under their
        // index.
        for (int i = 0; i < smsList.length; i++) {
            if (smsList[i].getVisibility() == View.VISIBLE) {
                msg.append(smsList[i].getValue()).append(",");
            }
            SPUtils.getInstance(devInfo.saveFileNameString, mContext).put(getClassName() + i, smsList[i].getValue());
        }
        String nowMsg = msg.substring(0, msg.length() - 1);
        MessageCenter.getInstance().SendMessagePlus(nowMsg, this);
    }

    /**
     * @description returns the sms title
     */
    public String getSmsTitle(int kind) {
        // Ignores kind and returns the send_sms string set in initComponentBefore.
        return smsTitle;
    }

    //保存到SPUtils时使用的键前缀
    protected String getClassName() {
        // With the default empty prefix, the keys are just "0", "1" and so on, so pages that share
        // a file and keep this default also share their keys.
        return "";
    }
}
