/*
 * Adds a progress dialog and RxBus registration to every camera screen. Registration in onCreate
 * and unregistration in onDestroy are paired, so the bus drops the screen when it closes.
 */
package com.cydavex.wifi.base;

import android.os.Bundle;

import com.hwangjr.rxbus.RxBus;
import com.cydavex.utils.IpcCenter;
import com.cydavex.utils.ipcentity.FriendStateInfo;
import com.cydavex.utils.widget.ProgressUtils;
import com.cydavex.wifi.R;

/**
 * Base of the camera screens. stateInfo is the camera chosen before the screen was opened, and the
 * screen is registered on RxBus for the SDK replies its @Subscribe methods wait for.
 */
public abstract class BaseIpcActivity extends BaseActivity {
    protected ProgressUtils progressDialog;
    /**
     * Read when the screen object is constructed, before onCreate runs.
     */
    protected FriendStateInfo stateInfo = IpcCenter.getInstance().getStateInfo();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        progressDialog = new ProgressUtils(this, R.style.custom_dialog2);
        RxBus.get().register(this);
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy, so no bus event reaches a screen that is being torn
        // down.
        RxBus.get().unregister(this);
        super.onDestroy();
    }
}
