/*
 * A one-item history query screen. Tapping the item opens a date picker, and the chosen date is
 * shown as month and day; the base class is given command code "31".
 */
package com.cydavex.sms.sys;

import android.widget.TextView;

import com.cydavex.utils.widget.HYDiaologUtils;
import com.cydavex.wifi.R;
import com.cydavex.wifi.base.GsmSmsBaseActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

public class SmsHistoryActivity extends GsmSmsBaseActivity {
    TextView tvTopBar;

    @Override
    protected int getSmsItemNum() {
        return 1;
    }

    @Override
    protected void initComponent() {
        super.initComponent();
        tvTopBar.setText(R.string.history_inquire);
        // The picker gets an empty title and true. Its callback formats the picked date and writes
        // it into the only item.
        smsList[0].setFormListener((dialog, which) ->

                HYDiaologUtils.showTimeThreeDialog(mContext, "", true, (date, v) -> smsList[0].setValue(getTime(date)))
        );
    }

    /**
     * Uses the pattern MM-dd in the default locale, so 5 March becomes "03-05". The year and the
     * time of day are dropped.
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示、
        SimpleDateFormat format = new SimpleDateFormat("MM-dd");
        return format.format(date);
    }

    @Override
    protected String getClassName() {
        return "SmsHistoryActivity";
    }


    @Override
    protected int getContentView() {
        return R.layout.activity_sms_history;
    }

    @Override
    protected String getSendSMSCode(int sessionid) {
        return "31";
    }

}
