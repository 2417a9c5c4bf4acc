/*
 * Sound wave guide page: it shows the title and, on the send button, passes the Wi-Fi name and
 * password it was given on to AddWaitActivity with isNeedSendWifi set, then closes.
 */
package com.cydavex.ipc.adddevice.smart;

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
 * Guide before the sound wave is sent: the phone is held near the camera with the volume up. The
 * button goes on to AddWaitActivity with the Wi-Fi name and password this page was given.
 */
public class SendSoundWaveGuideActivity extends BaseIpcActivity {

    ImageView ivTopBack;
    TextView tvTopBar;
    ImageView ivTopRightMenu;
    Button sendWave;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_sound_wave_guide);
        ButterKnife.bind(this);
        tvTopBar.setText(R.string.send_sound_wave_title);
    }

    /**
     * The back icon closes the page; the send button goes on; other ids do nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.send_wave:
                Intent intent = new Intent(mContext, AddWaitActivity.class);
                intent.putExtra("isNeedSendWifi", true);
                // The extras are copied unchanged, so a missing one arrives as null on the next
                // page.
                intent.putExtra("ssidname", getIntent().getStringExtra("ssidname"));
                intent.putExtra("wifiPwd", getIntent().getStringExtra("wifiPwd"));
                startActivity(intent);
                // Closed so that back from AddWaitActivity does not return to this guide.
                finish();
                break;
        }
    }
}
