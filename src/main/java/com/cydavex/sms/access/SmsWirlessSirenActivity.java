/*
 * Sensor settings screen with two smsList entries and one SMS code, "28", returned for every type.
 * Its only custom behaviour is that entry 1 opens a number-wheel dialog titled with the siren
 * address string. The dialog starts from the entry's current value, and the same entry is passed
 * to it.
 */
package com.cydavex.sms.access;

import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.cydavex.utils.widget.HYDiaologUtils;
import com.cydavex.wifi.R;
import com.cydavex.wifi.base.GsmSmsBaseActivity;

public class SmsWirlessSirenActivity extends GsmSmsBaseActivity {
    @BindView(R.id.tv_top_bar)
    TextView tvTopBar;

    @Override
    protected String getClassName() {
        return "SmsWirlessSirenActivity";
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_sms_wirless_siren;
    }

    @Override
    protected void initComponent() {
        super.initComponent();
        tvTopBar.setText(R.string.smart_sensor);
        // The dialog is anchored on the first child of the activity's content view.
        smsList[1].setFormListener((dialog, which) ->
                HYDiaologUtils.showSMSNumWheel8Dialog(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0), getString(R.string.siren_address), mContext, 3, 0, smsList[1].getValue(), smsList[1]));
    }

    @Override
    protected int getSmsItemNum() {
        return 2;
    }

    @Override
    protected String getSendSMSCode(int type) {
        return "28";
    }
}
