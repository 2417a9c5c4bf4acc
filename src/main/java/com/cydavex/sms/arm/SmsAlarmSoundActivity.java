/*
 * Three-row alarm sound settings screen sent with code "27". On SGW01 devices row 2 becomes a
 * number limited to 10-200 with a default of 180, unless a non-empty value was saved under key
 * "SmsAlarmSoundActivity2". That saved value replaces the default.
 */
package com.cydavex.sms.arm;

import android.widget.TextView;

import com.cydavex.utils.SPUtils;
import com.cydavex.wifi.R;
import com.cydavex.wifi.base.GsmSmsBaseActivity;

public class SmsAlarmSoundActivity extends GsmSmsBaseActivity {
    TextView tvTopBar;

    @Override
    protected int getSmsItemNum() {
        return 3;
    }

    @Override
    protected String getClassName() {
        return "SmsAlarmSoundActivity";
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_alarm_sound;
    }

    @Override
    protected void initComponent() {
        super.initComponent();
        tvTopBar.setText(R.string.alarm_sound);
        if (devInfo.isSGW01()){
            // Sets the bounds before the value so that the default "180" falls inside 10-200.
            smsList[2].setMmin(10);
            smsList[2].setmMax(200);
            smsList[2].setTimeType(0);
            smsList[2].setValue("180");

            // Read back after the default is set, so a stored value wins and an empty one keeps
            // 180.
            String str_2=SPUtils.getInstance(devInfo.saveFileNameString, mContext).getString(getClassName()+2);
            if (!str_2.equals("")){
                smsList[2].setValue(SPUtils.getInstance(devInfo.saveFileNameString, mContext).getString(getClassName()+2));
            }
        }
        if (devInfo.isH7()&false){
            smsList[2].setmMax(3);
            smsList[2].setValue("3");
            String str_2=SPUtils.getInstance(devInfo.saveFileNameString, mContext).getString(getClassName()+2);
            if (!str_2.equals("")){
                smsList[2].setValue(SPUtils.getInstance(devInfo.saveFileNameString, mContext).getString(getClassName()+2));
            }

        }
    }

    @Override
    protected String getSendSMSCode(int index) {
        return "27";
    }
}
