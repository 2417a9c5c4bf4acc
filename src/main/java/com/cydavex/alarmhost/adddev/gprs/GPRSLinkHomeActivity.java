/*
 * Shows the GPRS add-device entry screen, from which the user opens the APN screen or the device
 * setup screen, each started with request 1000. If either child returns 1005, this screen also
 * returns 1005 and finishes, so a single finish in the flow unwinds the whole chain. The top-right
 * text menu does the same thing directly.
 */
package com.cydavex.alarmhost.adddev.gprs;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.cydavex.wifi.R;
import com.cydavex.wifi.base.BaseAlarmActivity;

public class GPRSLinkHomeActivity extends BaseAlarmActivity {

    @BindView(R.id.iv_top_back)
    ImageView ivTopBack;
    @BindView(R.id.tv_top_bar)
    TextView tvTopBar;
    @BindView(R.id.iv_top_right_menu)
    ImageView ivTopRightMenu;
    @BindView(R.id.tv_adddev_gprs_home_setAPN)
    TextView tvAdddevGprsHomeSetAPN;
    @BindView(R.id.tv_adddev_gprs_home_setLoginOk)
    TextView tvAdddevGprsHomeSetLoginOk;
    @BindView(R.id.tv_top_right_menu)
    TextView tvTopRightMenu;

    /**
     * Shows the text menu and hides the APN entry, so the APN button cannot be tapped while it
     * stays hidden.
     */
    @Override
    protected void initComponent() {
        tvTopBar.setText(R.string.add_device);
        tvTopRightMenu.setVisibility(View.VISIBLE);
        tvAdddevGprsHomeSetAPN.setVisibility(View.GONE);

    }

    @Override
    protected int getContentView() {
        return R.layout.activity_gprslink_home;
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.tv_top_right_menu:
                setResult(1005);
                finish();
                break;
            case R.id.tv_adddev_gprs_home_setAPN:
                startActivityForResult(new Intent(this, GPRSLinkSetApnActivity.class), 1000);
                break;
            case R.id.tv_adddev_gprs_home_setLoginOk:
                startActivityForResult(new Intent(this, GPRSLinkSetDevActivity.class), 1000);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 1005) {
            setResult(1005);
            finish();
        }
    }
}
