/*
 * Three-row delay and redial screen that only sets its title; row handling comes from the base
 * activity, with code "26".
 */
package com.cydavex.sms.arm;

import android.widget.TextView;

import com.cydavex.wifi.R;
import com.cydavex.wifi.base.GsmSmsBaseActivity;

public class SmsArmDelayActivity extends GsmSmsBaseActivity {
    TextView tvTopBar;

    @Override
    protected int getSmsItemNum() {
        return 3;
    }

    @Override
    protected String getClassName() {
        return "SmsArmDelayActivity";
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_arm_delay;
    }

    @Override
    protected void initComponent() {
        super.initComponent();
        tvTopBar.setText(R.string.delay_and_redial);

    }

    @Override
    protected String getSendSMSCode(int index) {
        // Same code for every index.
        return "26";
    }
}
