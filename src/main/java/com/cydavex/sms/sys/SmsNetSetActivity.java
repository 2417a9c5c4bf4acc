/*
 * Network settings form with two items that sends code 48 through the shared GSM SMS base. On
 * opening, it fills both items from device defaults and then from saved values.
 */
package com.cydavex.sms.sys;

import android.widget.TextView;

import com.cydavex.utils.SPUtils;
import com.cydavex.wifi.R;
import com.cydavex.wifi.base.GsmSmsBaseActivity;

public class SmsNetSetActivity extends GsmSmsBaseActivity {
    @Override
    protected int getContentView() {
        return R.layout.activity_sms_net_set;
    }

    @Override
    protected String getClassName() {
        return "SmsNetSetActivity";
    }

    @Override
    protected int getSmsItemNum() {
        return 2;
    }

    @Override
    protected String getSendSMSCode(int index) {
        return "48";
    }

    TextView tvTopBar;

    @Override
    protected void initComponent() {
        super.initComponent();
        tvTopBar.setText(R.string.network_set);
        // 518DE devices start both items at "1"; a saved value read just after overrides this
        // default.
        if (devInfo.is518DE()) {
            smsList[0].setValue("1");
            smsList[1].setValue("1");
        }
        // Keys are the class name plus the item index, e.g. "SmsNetSetActivity0"; an empty result
        // leaves the current value in place.
        if (!SPUtils.getInstance(devInfo.saveFileNameString, mContext).getString(getClassName() + 0).equals("")) {
            smsList[0].setValue(SPUtils.getInstance(devInfo.saveFileNameString, mContext).getString(getClassName() + 0));
        }
        if (!SPUtils.getInstance(devInfo.saveFileNameString, mContext).getString(getClassName() + 1).equals("")) {
            smsList[1].setValue(SPUtils.getInstance(devInfo.saveFileNameString, mContext).getString(getClassName() + 1));
        }
    }
}
