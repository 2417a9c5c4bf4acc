/*
 * Relay SMS screen with four items. Submit position 0 sends code 42 with the visible values of
 * items 0 to 2; any other position sends code 43 with item 3. Each submit also stores the
 * submitted item values in the device's SPUtils file, under the class name plus the item index.
 */
package com.cydavex.sms.access;

import android.view.View;
import android.widget.TextView;

import com.cydavex.utils.MessageCenter;
import com.cydavex.utils.SPUtils;
import com.cydavex.wifi.R;
import com.cydavex.wifi.base.GsmSmsBaseActivity;

/**
 * 继电器
 */
public class SmsRelay518Activity extends GsmSmsBaseActivity {
    TextView tvTopBar;

    @Override
    protected String getClassName() {
        return "SmsRelay518Activity";
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_sms_relay518;
    }

    @Override
    protected int getSmsItemNum() {
        return 4;
    }

    @Override
    protected String getSendSMSCode(int followPosition) {
        return "42";
    }

    @Override
    protected int getSendSmsItemNum() {
        return 2;//指定发送的数量
    }

    @Override
    protected void initComponent() {
        super.initComponent();
        initTopBar();
    }

    private void initTopBar(){
        tvTopBar.setText(R.string.relay);
    }

    @Override
    public void submitBtnClick(final int followPosition) {
        switch (followPosition) {
            case 0:
                StringBuilder stringBuilder= new StringBuilder(",42,");

                // Only visible items enter the message, but all three are stored. Example: values
                // 1, 0, 5 with item 1 hidden give ",42,1,5".
                for (int i = 0; i <3; i++) {
                    if(smsList[i].getVisibility()==View.VISIBLE) {
                        stringBuilder.append(smsList[i].getValue());
                        stringBuilder.append(",");
                    }
                    SPUtils.getInstance(devInfo.saveFileNameString, mContext).put(getClassName() + i, smsList[i].getValue());
                }
                // Removes the trailing comma; with no visible item the message becomes ",42".
                stringBuilder.delete(stringBuilder.length()-1,stringBuilder.length());
               MessageCenter.getInstance().SendMessagePlus(stringBuilder.toString(), this);
                break;

            default:
                // Any position other than 0, e.g. 1, sends item 3 alone as ",43," plus its value.
                MessageCenter.getInstance().SendMessagePlus(",43,"+smsList[3].getValue(), this);
                SPUtils.getInstance(devInfo.saveFileNameString, mContext).put(getClassName() + 3, smsList[3].getValue());
                break;

        }

    }

}
