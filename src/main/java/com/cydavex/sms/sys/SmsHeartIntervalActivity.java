/*
 * A one-item settings screen that only sets its own title. The base class gets the layout, the
 * class name and the command code "60" through the overrides.
 */
package com.cydavex.sms.sys;

import android.widget.TextView;

import com.cydavex.wifi.R;
import com.cydavex.wifi.base.GsmSmsBaseActivity;

public class SmsHeartIntervalActivity extends GsmSmsBaseActivity {
    TextView tvTopBar;

    @Override
    protected int getSmsItemNum() {
        return 1;
    }

    @Override
    protected void initComponent() {
        super.initComponent();
        tvTopBar.setText(R.string.heart_interval);
    }

    @Override
    protected String getClassName() {
        return "SmsHeartIntervalActivity";
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_sms_heart_interval;
    }

    @Override
    protected String getSendSMSCode(int sessionid) {
        // The same code is returned for every session id.
        return "60";
    }
}
