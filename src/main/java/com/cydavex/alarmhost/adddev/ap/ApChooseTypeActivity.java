/*
 * Lets the user pick one of two ways to link a device. Both options open SmartLinkHomeActivity and
 * differ only in the AddDeviceMethod extra: 0 for the smart card, 1 for the quick card. When a
 * child screen ends with result 1005, or the top-right menu is pressed, this screen also ends with
 * 1005 so the signal moves up the stack.
 */
package com.cydavex.alarmhost.adddev.ap;

import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cydavex.alarmhost.adddev.wifi.SmartLinkHomeActivity;
import com.cydavex.wifi.R;
import com.cydavex.wifi.base.BaseAlarmActivity;

public class ApChooseTypeActivity extends BaseAlarmActivity {

    ImageView ivTopBack;
    ConstraintLayout ccApChoosetypeSmart;
    ConstraintLayout ccApChoosetypeQuick;
    TextView tvTopBar;
    TextView tvTopRightMenu;

    @Override
    protected void initComponent() {
        tvTopBar.setText(R.string.choose_linktype);
        tvTopRightMenu.setVisibility(View.VISIBLE);
    }

    @Override
    protected void getLastIntentData(Intent intent) {
        // Adds nothing to the base behaviour; no extras are read here.
        super.getLastIntentData(intent);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.cc_ap_choosetype_smart: {
                Intent intent = new Intent(mActivity, SmartLinkHomeActivity.class);
                // Both branches use request code 1000; only the extra value tells
                // SmartLinkHomeActivity which option was chosen.
                intent.putExtra("AddDeviceMethod", 0);
                startActivityForResult(intent, 1000);
                break;
            }
            case R.id.cc_ap_choosetype_quick: {
                Intent intent = new Intent(mActivity, SmartLinkHomeActivity.class);
                intent.putExtra("AddDeviceMethod", 1);
                startActivityForResult(intent, 1000);
                break;
            }
            case R.id.tv_top_right_menu:
                setResult(1005);
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked, so any child finishing with 1005 closes this screen.
        // Other results, including a plain back press, keep it open.
        if (resultCode == 1005) {
            setResult(1005);
            finish();
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_ap_choose_type;
    }

}
