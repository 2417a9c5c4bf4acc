/*
 * First screen of the LAN add-device flow: it shows the title and a visible top-right text item,
 * and the next button opens LanLinkSetDevActivity for a result with request code 1000. The
 * top-right text returns 1005 and closes the screen. Any child result of 1005 does the same, so a
 * finish further along the flow closes this screen too.
 */
package com.cydavex.alarmhost.adddev.lan;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cydavex.wifi.R;
import com.cydavex.wifi.base.BaseAlarmActivity;

import butterknife.BindView;
import butterknife.OnClick;

public class LanLinkHomeActivity extends BaseAlarmActivity {
    @BindView(R.id.iv_top_back)
    ImageView ivTopBack;
    @BindView(R.id.tv_top_bar)
    TextView tvTopBar;
    @BindView(R.id.iv_top_right_menu)
    ImageView ivTopRightMenu;
    @BindView(R.id.tv_adddev_lan_home_next)
    TextView tvAdddevLanHomeNext;
    @BindView(R.id.tv_top_right_menu)
    TextView tvTopRightMenu;

    @Override
    protected void initComponent() {
        tvTopRightMenu.setVisibility(View.VISIBLE);
        tvTopBar.setText(R.string.add_device);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_lan_link_home;
    }

    @OnClick({R.id.iv_top_back, R.id.iv_top_right_menu, R.id.tv_adddev_lan_home_next, R.id.tv_top_right_menu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.tv_adddev_lan_home_next:
                startActivityForResult(new Intent(this, LanLinkSetDevActivity.class), 1000);
                break;
            case R.id.tv_top_right_menu:
                setResult(1005);
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked; any child result of 1005 is passed upward.
        if (resultCode == 1005) {
            setResult(1005);
            finish();
        }
    }

}
