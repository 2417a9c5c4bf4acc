/*
 * Three-row system switch screen on the shared SMS settings base. Its initComponent() adds only
 * the top-bar title, and every row reports code 38, the same code SmsSwitchActivity uses.
 */
package com.cydavex.sms.sys;

import android.widget.TextView;

import butterknife.BindView;

import com.cydavex.wifi.R;
import com.cydavex.wifi.base.GsmSmsBaseActivity;

public class SmsSwitchH7Activity extends GsmSmsBaseActivity {

    @BindView(R.id.tv_top_bar)
    TextView tvTopBar;

    @Override
    protected int getContentView() {
        return R.layout.activity_sms_switch_h7;
    }

    @Override
    protected int getSmsItemNum() {
        // Row count reported to the base class for this screen.
        return 3;
    }

    @Override
    protected void initComponent() {
        super.initComponent();
        tvTopBar.setText(R.string.sys_switch);
    }

    @Override
    protected String getSendSMSCode(int index) {
        // Same code for every index.
        return "38";
    }

    @Override
    protected String getClassName() {
        return "SmsSwitchH7Activity";
    }
}
