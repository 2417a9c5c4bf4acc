/*
 * Shows a guide animation and intro text before Wi-Fi setup, chosen by the add method from the
 * intent: 0 for the SmartLink guide, 1 for the AP guide, and any other value loads nothing. Next
 * opens SmartLinkSetWiFiActivity with the same method. A result of 1005 from there is passed back
 * up so the whole add flow closes.
 */
package com.cydavex.alarmhost.adddev.wifi;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.cydavex.utils.AddDevCenter;
import com.cydavex.utils.alarmentity.WiFiDevInfos;
import com.cydavex.wifi.R;
import com.cydavex.wifi.base.BaseAlarmActivity;

/**
 * SmartLink配网界面
 */
public class SmartLinkHomeActivity extends BaseAlarmActivity {
    ImageView ivTopBack;
    TextView tvTopBar;
    ImageView ivTopRightMenu;
    TextView tvTopRightMenu;
    WiFiDevInfos wiFiDevInfos;

    TextView text1;
    SimpleDraweeView aivAdddevWifiHome;
    TextView tvAdddevWifiHomeNext;
    /**
     * Add method from the "AddDeviceMethod" extra, defaulting to 0 when absent.
     */
    int mAddType;

    @Override
    protected void initComponent() {
        tvTopRightMenu.setVisibility(View.VISIBLE);
        //设置动画的控件比例
        aivAdddevWifiHome.setAspectRatio((float) 1.1);
        tvTopBar.setText(R.string.ready_dev);
        wiFiDevInfos = AddDevCenter.getInstance().getWiFiDevInfos();
        // The method selects both the animation asset and the intro text from the same
        // WiFiDevInfos.
        if (mAddType == 0) {
            Uri uri = Uri.parse("asset://"+getPackageName()+"/" + wiFiDevInfos.getGuide_smart_url());
            AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                    .setUri(uri)
                    .setAutoPlayAnimations(true)
                    .build();
            aivAdddevWifiHome.setController(controller);
            text1.setText(wiFiDevInfos.getGuide_intros());
        }
        if (mAddType == 1) {
            Uri uri = Uri.parse("asset://"+getPackageName()+"/" + wiFiDevInfos.getAdd_guide_ap_url());
            AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                    .setUri(uri)
                    .setAutoPlayAnimations(true)
                    .build();
            aivAdddevWifiHome.setController(controller);
            text1.setText(wiFiDevInfos.getGuide_intros_ap());
        }

    }

    @Override
    protected void getLastIntentData(Intent intent) {
        super.getLastIntentData(intent);
        mAddType = intent.getIntExtra("AddDeviceMethod", 0);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_smart_link_home;
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.tv_top_right_menu:
                // The top-right menu ends the add flow, using result 1005 just as the later
                // screens do.
                setResult(1005);
                finish();
                break;
            case R.id.tv_adddev_wifi_home_next:
                Intent intent = new Intent(mActivity, SmartLinkSetWiFiActivity.class);
                intent.putExtra("AddDeviceMethod", mAddType);
                // Request code 1000 is not checked in onActivityResult; only the result code
                // matters.
                startActivityForResult(intent, 1000);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 1005 from a later screen is passed upward and this screen closes too, so one exit
        // unwinds every screen in the flow.
        if (resultCode == 1005) {
            setResult(1005);
            finish();
        }
    }
}
