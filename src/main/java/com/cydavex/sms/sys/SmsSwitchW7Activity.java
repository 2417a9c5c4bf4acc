/*
 * The same switch form as the W20 screen, but with seven items and no number-wheel item.
 * submitBtnClick builds a ",38,…" body from the visible items, saves every item's raw value under
 * the class name plus its index, and sends the body through MessageCenter.
 */
package com.cydavex.sms.sys;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.cydavex.utils.MessageCenter;
import com.cydavex.utils.SPUtils;
import com.cydavex.wifi.R;
import com.cydavex.wifi.base.GsmSmsBaseActivity;

public class SmsSwitchW7Activity extends GsmSmsBaseActivity {
    @BindView(R.id.tv_top_bar)
    TextView tvTopBar;

    @Override
    protected void initComponent() {
        super.initComponent();
        tvTopBar.setText(R.string.sys_switch);
    }

    @Override
    public void submitBtnClick(int type) {
        StringBuilder msgDetail = new StringBuilder("," + getSendSMSCode(0) + ",");
        for (int i = 0; i < smsList.length; i++) {
            if (smsList[i].getVisibility() == View.VISIBLE) {
                if (i == 0) {
                    // Item 0 is inverted before sending: "0" becomes "1", and anything else
                    // becomes "0". For example, visible values "1","3" give ",38,0,3".
                    String value = smsList[0].getValue().equals("0") ? "1" : "0";
                    msgDetail.append(value).append(",");
                } else {
                    msgDetail.append(smsList[i].getValue()).append(",");
                }
            }
            // Hidden items are saved too, with their raw values.
            SPUtils.getInstance(devInfo.saveFileNameString, mContext).put(getClassName() + i, smsList[i].getValue());
        }
        // Only the trailing comma is cut. If no item is visible, the body is ",38".
        MessageCenter.getInstance().SendMessagePlus(msgDetail.substring(0, msgDetail.length() - 1), this);
    }

    @Override
    protected int getSmsItemNum() {
        return 7;
    }

    @Override
    protected String getSendSMSCode(int type) {
        return "38";
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_sms_switch_w7;
    }

    @Override
    protected String getClassName() {
        return "SmsSwitchW7Activity";
    }
}
