/*
 * Five-row system switch screen on the shared SMS settings base. It hides rows and changes the
 * intro text of row 3 according to the device model, and every row reports command code 38.
 */
package com.cydavex.sms.sys;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.cydavex.wifi.R;
import com.cydavex.wifi.base.GsmSmsBaseActivity;

public class SmsSwitchActivity extends GsmSmsBaseActivity {

    @BindView(R.id.tv_top_bar)
    TextView tvTopBar;

    @Override
    protected int getContentView() {
        return R.layout.activity_sms_switch;
    }

    @Override
    protected int getSmsItemNum() {
        return 5;
    }

    @Override
    protected void initComponent() {
        super.initComponent();
        tvTopBar.setText(R.string.sys_switch);
        // For 518A and 518B, row 4 is hidden and row 3 gets the 518A intro text.
        if (devInfo.is518A() | devInfo.is518B()) {
            smsList[4].setVisibility(View.GONE);
            smsList[3].setTvIntro(R.string.double_net_arm_518a_intro);
        }

        // The 518B branch runs after the block above, so a 518B ends with rows 2 and 4 hidden and
        // an empty intro on row 3.
        if (devInfo.is518B()) {
            smsList[3].setTvIntro("");
            smsList[2].setVisibility(View.GONE);
        }
        // For 518C, row 3 receives the 518A intro and is then hidden, so the text is not shown.
        if (devInfo.is518C()) {
            smsList[3].setTvIntro("");
            smsList[3].setTvIntro(R.string.double_net_arm_518a_intro);
            smsList[3].setVisibility(View.GONE);
        }
    }

    @Override
    protected String getSendSMSCode(int index) {
        // Fixed code for every index.
        return "38";
    }

    @Override
    protected String getClassName() {
        return "SmsSwitchActivity";
    }
}
