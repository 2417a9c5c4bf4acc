/*
 * Screen that, as written here, only inflates the activity_dev_gsm_set layout when it is created.
 */
package com.cydavex.alarmhost.devsetting.net;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.cydavex.wifi.R;

public class DevGsmSetActivity extends AppCompatActivity{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dev_gsm_set);
    }
}
