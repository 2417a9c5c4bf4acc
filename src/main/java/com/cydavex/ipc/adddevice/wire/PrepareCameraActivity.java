/*
 * Wired camera guide: it sets the title and the tip text, and the next button opens the local
 * network search and closes this page.
 */
package com.cydavex.ipc.adddevice.wire;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cydavex.wifi.R;
import com.cydavex.wifi.base.BaseIpcActivity;

/**
 * Guide for adding a wired camera: power it and connect it to the router by cable, then go on to
 * the search of cameras on the local network.
 */
public class PrepareCameraActivity extends BaseIpcActivity {

    ImageView ivTopBack;
    TextView tvTopBar;
    ImageView ivTopRightMenu;
    ImageView ivConnectPower;
    TextView tvConnectPower;
    Button btNext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prepare_camera);
        // Must run before the two setText calls, which use the bound views.
        ButterKnife.bind(this);
        tvTopBar.setText(R.string.network_cable_link);
        tvConnectPower.setText(R.string.prepare_camera_tips);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.bt_next:
                // finish removes this guide from the back stack, so back from the search skips it.
                startActivity(new Intent(mContext, LocalDeviceListActivity.class));
                finish();
                break;
        }
    }
}
