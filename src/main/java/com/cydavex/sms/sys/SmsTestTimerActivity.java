/*
 * A test-timer SMS form. It sets the top-bar title and supplies the base activity's hooks: two
 * items, code 30, its layout and its class name. It does not override submitBtnClick, so sending
 * uses the inherited version.
 */
package com.cydavex.sms.sys;

import android.widget.TextView;

import butterknife.BindView;

import com.cydavex.wifi.R;
import com.cydavex.wifi.base.GsmSmsBaseActivity;

public class SmsTestTimerActivity extends GsmSmsBaseActivity {
    @BindView(R.id.tv_top_bar)
    TextView tvTopBar;

    @Override
    protected void initComponent() {
        super.initComponent();
        tvTopBar.setText(R.string.test_timer);
    }

    @Override
    protected int getSmsItemNum() {
        // Item count for this form; the W20 and W7 screens loop over their items by index.
        return 2;
    }

    @Override
    protected String getSendSMSCode(int type) {
        return "30";
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_sms_test_timer;
    }

    @Override
    protected String getClassName() {
        return "SmsTestTimerActivity";
    }
}
