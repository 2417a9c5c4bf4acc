/*
 * A time-clock SMS form with five items, sent under code 36. After the base setup it titles the
 * top bar and items 1 to 4.
 */
package com.cydavex.sms.sys;

import android.widget.TextView;

import butterknife.BindView;

import com.cydavex.wifi.R;
import com.cydavex.wifi.base.GsmSmsBaseActivity;

public class SmsTimeClockActivity extends GsmSmsBaseActivity {
    @BindView(R.id.tv_top_bar)
    TextView tvTopBar;

    @Override
    protected void initComponent() {
        super.initComponent();
        tvTopBar.setText(R.string.time_clock);
        //给定时器标题更新成 定时器 1 到 4
        for (int i = 1; i < 5; i++) {
            smsList[i].setTvTitle(getString(R.string.clock) + i);
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_sms_time_clock;
    }

    @Override
    protected String getClassName() {
        return "SmsTimeClockActivity";
    }


    @Override
    protected int getSmsItemNum() {
        return 5;
    }

    @Override
    protected String getSendSMSCode(int type) {
        return "36";
    }
}
