/*
 * Sets up device screens: onCreate inflates getContentView, binds ButterKnife views, lets
 * subclasses read the launch intent, loads the current Device from SmartCenter and then calls
 * initComponent. The device field never stays null, because an empty Device replaces a missing
 * one. onPause cancels pending OkGo requests tagged with mContext.
 */
package com.cydavex.wifi.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.cydavex.utils.SmartCenter;
import com.cydavex.utils.okbean.Device;

public abstract class BaseAlarmActivity extends BaseActivity {
    protected FragmentManager fm;
    public Device device;

    protected abstract int getContentView();

    protected abstract void initComponent();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentView());
        ButterKnife.bind(this);
        // Runs before device is assigned, so overrides cannot use device yet.
        getLastIntentData(getIntent());
        device = SmartCenter.getInstance().getDev();
        if (device == null) {
            device = new Device();
        }
        fm = getSupportFragmentManager();
        initComponent();

    }

    protected void getLastIntentData(Intent intent) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        OkGo.getInstance().cancelTag(mContext);
    }

}
