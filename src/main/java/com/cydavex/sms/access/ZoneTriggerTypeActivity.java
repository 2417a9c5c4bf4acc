/*
 * Titles eight rows "zone 1" to "zone 8" and supplies GsmSmsBaseActivity with code 39, the key
 * name and a row count of 8. It overrides no submit method, so how values are sent is left to the
 * base class.
 */
package com.cydavex.sms.access;

import android.widget.TextView;

import butterknife.BindView;

import com.cydavex.wifi.R;
import com.cydavex.wifi.base.GsmSmsBaseActivity;

public class ZoneTriggerTypeActivity extends GsmSmsBaseActivity {


    @BindView(R.id.tv_top_bar)
    TextView tvTopBar;

    @Override
    protected int getContentView() {
        return R.layout.activity_zone_trigger_type;
    }

    @Override
    protected void initComponent() {
        // Must run first, so that smsList exists before the titles are set.
        super.initComponent();
        tvTopBar.setText(R.string.zone_trigger_type);
        // The bound of 8 matches getSmsItemNum, so every row gets a title.
        for (int i = 0; i < 8; i++) {
            smsList[i].setTvTitle(getString(R.string.zone) + (i + 1));
        }
    }


    @Override
    protected String getClassName() {
        return "ZoneTriggerTypeActivity";
    }

    @Override
    protected String getSendSMSCode(int i) {
        return "39";
    }

    @Override
    protected int getSmsItemNum() {
        return 8;
    }

}
