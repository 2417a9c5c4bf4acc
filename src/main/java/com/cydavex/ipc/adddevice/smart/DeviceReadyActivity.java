/*
 * Second step of adding a camera. It reads the Wi-Fi name, password and add type from the intent,
 * picks the tip text for the add type, and then waits for a tap. The listen button forwards the
 * Wi-Fi details to the next page for that add type and closes this one, and the underlined text
 * opens the Wi-Fi requirement dialog.
 */
package com.cydavex.ipc.adddevice.smart;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jwkj.device.entity.SSIDType;
import com.cydavex.ipc.adddevice.apnew.First_AP_ListActivity;
import com.cydavex.utils.IpcDialog;
import com.cydavex.wifi.R;
import com.cydavex.wifi.base.BaseIpcActivity;

/**
 * Second step of adding a camera: the user resets the camera and confirms hearing its prompt.
 * addType 1 (sound wave) goes on to AddWaitActivity, which sends the Wi-Fi by sound; addType 3
 * (AP) goes on to First_AP_ListActivity, which looks for the camera's hotspot.
 */
public class DeviceReadyActivity extends BaseIpcActivity {

    /**
     * Filled by ButterKnife.bind in onCreate, so they are null before that call.
     */
    ImageView ivTopBack;
    TextView tvTopBar;
    ImageView ivTopRightMenu;
    Button btListen;
    TextView tvNoListen;
    TextView txt1;
    TextView txt2;

    String ssidname;
    String wifiPwd;
    int addType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_ready);
        // Must run before initUI, which writes to tvTopBar, txt1 and txt2.
        ButterKnife.bind(this);
        getLastClassInent();
        initUI();
    }

    private void getLastClassInent() {
        ssidname = getIntent().getStringExtra("ssidname");
        wifiPwd = getIntent().getStringExtra("wifiPwd");
        // Defaults to 1 when the extra is missing, so the page then takes the sound wave path.
        addType = getIntent().getIntExtra("addType", 1);
    }

    private void initUI() {
        tvTopBar.setText(R.string.second_step);
        // Only 3 selects the AP tips; every other value gets the sound wave tips.
        if (addType == 3) {
            txt1.setText(R.string.device_ready_ap_tips);
        } else {
            txt1.setText(R.string.device_ready_sound_wave_tips);
        }
        txt2.setText(R.string.camera_wifi_require);
        // setFlags replaces the whole paint flag set with the underline flag.
        txt2.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        txt2.setOnClickListener(view -> IpcDialog.createWifiReqDialog(this));
    }

    /**
     * Handles the back icon, the listen button and the no-sound text, told apart by view id; any
     * other id does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.bt_listen:
                goNext();
                break;
            case R.id.tv_no_listen:
                IpcDialog.createNoVoiceDialog(this);
                break;
        }
    }

    private void goNext() {
        Intent intent;
        if (addType == 3) {
            intent = new Intent(mContext, First_AP_ListActivity.class);
            // An empty or null password means an open network (SSIDType.NONE); any password means
            // PSK.
            intent.putExtra("type", TextUtils.isEmpty(wifiPwd) ? SSIDType.NONE : SSIDType.PSK);
        } else {
            intent = new Intent(mContext, AddWaitActivity.class);
            // Tells AddWaitActivity to send the Wi-Fi details by sound.
            intent.putExtra("isNeedSendWifi", true);
        }
        // Both paths pass on the name and password exactly as this page got them, including null.
        intent.putExtra("ssidname", ssidname);
        intent.putExtra("wifiPwd", wifiPwd);
        startActivity(intent);
        // Closed so that back from the next step skips this one.
        finish();
    }
}
