/*
 * Light-control SMS screen that gives GsmSmsBaseActivity its layout, four setting items and the
 * code "47". initComponent then sets the subtitle through tvTopBar, which
 * SmsLightSetActivity_ViewBinding assigns.
 */
package com.cydavex.sms.access;

import android.widget.TextView;

import com.cydavex.wifi.R;
import com.cydavex.wifi.base.GsmSmsBaseActivity;

//灯的控制
public class SmsLightSetActivity extends GsmSmsBaseActivity {
    TextView tvTopBar;

    @Override
    protected String getClassName() {
        return "SmsLightSetActivity";
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_sms_light_set;
    }

    @Override
    protected int getSmsItemNum() {
        return 4;
    }


    @Override
    protected void initComponent() {
        super.initComponent();
        initTopBar();

    }
/**
 * 设置副标题
 * */
    private void initTopBar() {
        tvTopBar.setText(R.string.light_set);

    }

    @Override
    protected String getSendSMSCode(int followPosition) {
        // Returned for every followPosition, so all submit positions map to "47".
        return "47";
    }
}
