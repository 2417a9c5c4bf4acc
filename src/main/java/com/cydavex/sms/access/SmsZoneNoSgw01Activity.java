/*
 * Menu of zone settings in which four rows each open another screen through
 * Utils.goNextActivityWithInfo: zone names, zone types, the home-arm list and zone trigger types.
 * The fourth row is made visible only when the current device reports is518ABC, but its listener
 * is set in every case.
 */
package com.cydavex.sms.access;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.cydavex.utils.MessageCenter;
import com.cydavex.utils.Utils;
import com.cydavex.utils.widget.formitem.SmsItem;
import com.cydavex.wifi.R;
import com.cydavex.wifi.base.BaseSmsActivity;

public class SmsZoneNoSgw01Activity extends BaseSmsActivity {


    @BindView(R.id.tv_top_bar)
    TextView tvTopBar;
    @BindView(R.id.iv_top_right_menu)
    ImageView ivTopRightMenu;
    @BindView(R.id.SmsItem1)
    SmsItem SmsItem1;
    @BindView(R.id.SmsItem2)
    SmsItem SmsItem2;
    @BindView(R.id.SmsItem3)
    SmsItem SmsItem3;
    @BindView(R.id.SmsItem4)
    SmsItem SmsItem4;


    @Override
    protected int getContentView() {
        return R.layout.activity_sms_zone_no_sgw01;
    }

    @Override
    protected void initComponent() {

        tvTopBar.setText(R.string.zone);
        // When the device is not is518ABC, SmsItem4 keeps the visibility it has in the layout.
        if (MessageCenter.getInstance().getDev().is518ABC()) SmsItem4.setVisibility(View.VISIBLE);
        SmsItem1.setFormListener((dialogInterface, i) -> {
            // The third argument, 0, is passed unchanged to the helper for every row.
            Utils.goNextActivityWithInfo(this, SmsZoneNameActivity.class, 0);
        });
        SmsItem2.setFormListener((dialogInterface, i) -> {
            Utils.goNextActivityWithInfo(this, SmsZoneTypeActivity.class, 0);
        });
        SmsItem3.setFormListener((dialogInterface, i) -> {
            Utils.goNextActivityWithInfo(this, SmsZoneHomeListActivity.class, 0);
        });
        SmsItem4.setFormListener((dialogInterface, i) -> {
            // Qualified this and plain this inside these lambdas both refer to the activity.
            Utils.goNextActivityWithInfo(SmsZoneNoSgw01Activity.this, ZoneTriggerTypeActivity.class, 0);
        });
    }

    @Override
    public String getLocalClassName() {
        // Fixed name returned in place of the framework's class-derived value.
        return "SmsZoneNoSgw01Activity";
    }


}
