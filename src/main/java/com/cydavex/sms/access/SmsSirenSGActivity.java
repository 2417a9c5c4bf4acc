/*
 * Siren SMS screen with eight items. Choosing a value in item 0 at once sends code 72 with item
 * 1's value. Submit sends code 62 followed by the visible items 1 to 7, translating item 5's
 * option value before sending. Item 0 is stored on submit but is never part of the code-62
 * message.
 */
package com.cydavex.sms.access;

import android.view.View;
import android.widget.TextView;

import com.cydavex.utils.MessageCenter;
import com.cydavex.utils.SPUtils;
import com.cydavex.wifi.R;
import com.cydavex.wifi.base.GsmSmsBaseActivity;

/**
 * 大喇叭
 */
public class SmsSirenSGActivity extends GsmSmsBaseActivity {
    TextView tvTopBar;


    @Override
    protected String getClassName() {
        return "SmsSirenSGActivity";
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_sms_siren_sg;
    }

    /**
     * Returns a fixed name instead of the Activity default, which is derived from the component's
     * class name.
     */
    @Override
    public String getLocalClassName() {
        return "SmsSirenSGActivity";
    }

    @Override
    protected int getSmsItemNum() {
        return 8;
    }

    @Override
    protected String getSendSMSCode(int followPosition) {
        return "62";
    }

    @Override
    protected void initComponent() {
        super.initComponent();
        initTopBar();
        // Sent without the submit button, and nothing is stored.
        smsList[0].setFormListener((dialog, which) -> {
            //单独发送
            MessageCenter.getInstance().SendMessagePlus(",72,"+smsList[1].getValue(), mContext);
        });
    }

    private void initTopBar() {
        tvTopBar.setText(R.string.smart_sensor);
    }
    @Override
    public void submitBtnClick(int followPosition) {
        StringBuilder stringBuilder= new StringBuilder("," + getSendSMSCode(0) + ",");
        // Item 0 is stored here even though the message does not include it.
        SPUtils.getInstance(devInfo.saveFileNameString, mContext).put(getClassName()+0, smsList[0].getValue());
        for (int i = 1; i <smsList.length; i++) {
            // Unlike the remote-control screen, hidden items here are neither sent nor stored.
            if(smsList[i].getVisibility()==View.VISIBLE) {
                // The stored value stays the option chosen, while the message carries the
                // translated code; values other than 1 and 2 pass through unchanged. Example: with
                // items 1 to 7 visible and item 5 = 2, the fifth field after 62 is 4.
                if (i==5){
                    // 选项值 1、2 分别按 2、4 发送
                    if (smsList[5].getValue().equals("1")) {
                        SPUtils.getInstance(devInfo.saveFileNameString, mContext).put(getClassName() + i,"1");
                        stringBuilder.append("2");
                        stringBuilder.append(",");
                    } else if(smsList[5].getValue().equals("2")){
                        SPUtils.getInstance(devInfo.saveFileNameString, mContext).put(getClassName() + i, "2");
                        stringBuilder.append("4");
                        stringBuilder.append(",");
                    }else {
                        SPUtils.getInstance(devInfo.saveFileNameString, mContext).put(getClassName() + i,smsList[i].getValue());
                        stringBuilder.append(smsList[5].getValue());
                        stringBuilder.append(",");
                    }

                }else {

                    SPUtils.getInstance(devInfo.saveFileNameString, mContext).put(getClassName() + i, smsList[i].getValue());
                    stringBuilder.append(smsList[i].getValue());
                    stringBuilder.append(",");
                }
            }

        }
        // Removes the trailing comma; with nothing visible the message is ",62".
        stringBuilder.delete(stringBuilder.length()-1,stringBuilder.length());
        MessageCenter.getInstance().SendMessagePlus(stringBuilder.toString(), this);
    }
}
