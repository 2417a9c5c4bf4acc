/*
 * Five-row information report screen sent with code "22". Rows 0-3 offer the same report-type
 * choice list. Row 4 is edited through a number wheel dialog titled with the alarm center account.
 * Devices other than SGW01 hide rows 2 and 3, and H3 devices also hide row 4.
 */
package com.cydavex.sms.arm;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cydavex.utils.widget.DialogInputInface;
import com.cydavex.utils.widget.HYDiaologUtils;
import com.cydavex.utils.widget.ListUtis;
import com.cydavex.wifi.R;
import com.cydavex.wifi.base.GsmSmsBaseActivity;

/**
 * @Description: 信息上报
 */
public class SmsInfoReportActivity extends GsmSmsBaseActivity {
    TextView tvTopBar;

    @Override
    protected int getSmsItemNum() {
        return 5;
    }

    @Override
    protected String getClassName() {
        return "SmsInfoReportActivity";
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_sms_info_report;
    }

    @Override
    protected void initComponent() {
        super.initComponent();
        tvTopBar.setText(R.string.info_report);
        // Hidden rows stay in smsList; only their visibility changes.
        if (!devInfo.isSGW01()) {
            smsList[2].setVisibility(View.GONE);
            smsList[3].setVisibility(View.GONE);
            if (devInfo.isH3()){
                smsList[4].setVisibility(View.GONE);
            }
        }
        smsList[4].setFormListener((dialog, which) -> {
            // The wheel is anchored to the first child of the content view and starts from row 4's
            // current value.
            HYDiaologUtils.showNumWheel4Dialog(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0), getString(R.string.alarm_center_account), mContext, 9, 0, smsList[4].getValue(), new DialogInputInface() {
                @Override
                public void onclickOk(String value) {
                    smsList[4].setValue(value);
                }

                @Override
                public void onClickCancel() {

                }
            });
        });
    }

    @Override
    protected void initUIBefore() {
        // Only rows 0-3 get the choice list; row 4 takes its value from the wheel dialog instead.
        for (int i = 0; i < 4; i++) {
            smsList[i].setList_key(ListUtis.getSmsInforeportTypeList(devInfo, mContext));
        }
    }

    @Override
    protected String getSendSMSCode(int index) {
        return "22";
    }
}
