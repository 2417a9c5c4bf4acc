/*
 * Remote-control SMS screen with six items. Choosing a value in item 1 at once sends code 70 with
 * item 0's value. The submit button sends code 60 with item 0 and the visible items from index 2
 * up, and stores item 0 and items 2 to 5.
 */
package com.cydavex.sms.access;

import android.view.View;
import android.widget.TextView;

import com.cydavex.utils.MessageCenter;
import com.cydavex.utils.SPUtils;
import com.cydavex.wifi.R;
import com.cydavex.wifi.base.GsmSmsBaseActivity;

/**
 * 遥控
 */
public class SmsRemoteControlSGActivity extends GsmSmsBaseActivity {
    TextView tvTopBar;

    @Override
    protected String getClassName() {
        return "SmsRemoteControlSGActivity";
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_sms_remote_control_sg;
    }

    @Override
    protected int getSmsItemNum() {
        return 6;
    }

    @Override
    protected String getSendSMSCode(int followPosition) {
        return "60";
    }

    @Override
    protected void initComponent() {
        super.initComponent();
        initTopBar();
        // This send bypasses submit, and nothing is stored.
        smsList[1].setFormListener((dialog, which) -> {
            //单独发送
            MessageCenter.getInstance().SendMessagePlus(",70,"+smsList[0].getValue(), mContext);
        });
    }

    //设置副标题
    private void initTopBar() {
        tvTopBar.setText(R.string.control);
    }

    @Override
    public void submitBtnClick(int followPosition) {
        // Every submit position builds the same message; item 1 is neither sent nor stored here.
        StringBuilder stringBuilder = new StringBuilder("," + getSendSMSCode(0) + "," + smsList[0].getValue() + ",");
        SPUtils.getInstance(devInfo.saveFileNameString, mContext).put(getClassName() + 0, smsList[0].getValue());
        // Hidden items are left out of the message but still stored. Example: item 0 = 3 and items
        // 2 to 5 = 1, 0, 1, 2, all visible, give ",60,3,1,0,1,2". With items 2 to 5 hidden,
        // removing the trailing comma leaves ",60,3".
        for (int i = 2; i < smsList.length; i++){
            if(smsList[i].getVisibility()==View.VISIBLE) {
                stringBuilder.append(smsList[i].getValue());
                stringBuilder.append(",");
            }
            SPUtils.getInstance(devInfo.saveFileNameString, mContext).put(getClassName() + i, smsList[i].getValue());
        }
        stringBuilder.delete(stringBuilder.length()-1,stringBuilder.length());
        MessageCenter.getInstance().SendMessagePlus(stringBuilder.toString(), this);
    }
}
