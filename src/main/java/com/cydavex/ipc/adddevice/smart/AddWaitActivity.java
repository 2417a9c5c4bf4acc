/*
 * Sends the Wi-Fi SSID and password from the intent through SoundWaveSender while showing a
 * per-second countdown and animations. sendCallback restarts sending each time it stops, until a
 * device answers or the wait ends. The first answering device opens AddIpcWiFiActivity with its
 * ID, password flag, IP suffix and add method 1, then this screen finishes. A delayed runnable
 * ends the wait after 120 s, or 60 s when isNeedSendWifi is false. In the first case it broadcasts
 * failure. A multicast lock is held from onCreate until onDestroy.
 */
package com.cydavex.ipc.adddevice.smart;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jwkj.device.entity.LocalDevice;
import com.jwkj.device.soundwave.ResultCallback;
import com.jwkj.device.soundwave.SoundWaveSender;
import com.lsemtmf.genersdk.tools.emtmf.EMTMFSDK;
import com.cydavex.utils.ToastUtils;
import com.cydavex.utils.widget.CommanDialog;
import com.cydavex.utils.widget.DialogClickface;
import com.cydavex.wifi.R;
import com.cydavex.wifi.base.BaseIpcActivity;

import java.util.Timer;
import java.util.TimerTask;

public class AddWaitActivity extends BaseIpcActivity {


    ImageView ivSoundWave;
    ImageView ivSoundWaveOut;
    ImageView ivTopBack;
    TextView tvTopBar;
    ImageView ivTopRightMenu;
    TextView tvTime;
    TextView txShang;
    /**
     * Runs mrunnable as the timeout; onDestroy removes it so it cannot fire later.
     */
    public Handler myhandler = new Handler();
    /**
     * Set on the first onNext so later device answers are ignored.
     */
    boolean isReceive = false;
    public Runnable mrunnable;
    WifiManager.MulticastLock lock;
    /**
     * Set true in onResume, false on success or timeout; onStopSend restarts sending only while it
     * is true.
     */
    private boolean isNeedSendWave = false;
    private boolean isNeedSendWifi = true;
    /**
     * Set to 120 in onCreate and decremented once per second on the Timer's thread.
     */
    private int timeCountdown;
    String ssid;
    String pwd;
    Timer timer = new Timer();
    Animation animation;
    Animation animation2;
    TranslateAnimation manimation;
    boolean isExit = false;
    boolean isAnimation = true;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_wait);
        ButterKnife.bind(this);
        getLastClassInent();
        initUI();
        WifiManager localWifi;
        localWifi = (WifiManager) getSystemService(Context.WIFI_SERVICE);

        ConnectivityManager connectivityManager = (ConnectivityManager) mContext.getSystemService(CONNECTIVITY_SERVICE);
        connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

        // A MulticastLock lets the Wi-Fi interface receive multicast packets; it is acquired below
        // and released in onDestroy if still held.
        lock = localWifi.createMulticastLock("localWifi");

        timeCountdown = 120;

        long mTime;
        if (isNeedSendWifi) {
            mTime = 120 * 1000;
        } else {
            mTime = 60 * 1000;
        }
        //最多等待
        lock.acquire();
        myhandler.postDelayed(mrunnable, mTime);
        // First tick after 1 s, then one each second until onDestroy cancels the timer.
        timer.schedule(task, 1000, 1000);
    }


    private void sendSoundWave() {
        SoundWaveSender.getInstance().with(mContext).setWifiSet(ssid, pwd).send(sendCallback);
    }

    /**
     * TimerTask runs on the Timer's own thread, so the count is passed as msg.what and the
     * TextView is set here on the main thread.
     */
    Handler timeHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int timecount = msg.what;
            tvTime.setText(timecount + "s");
        }
    };

    TimerTask task = new TimerTask() {
        @Override
        public void run() {
            timeCountdown--;
            timeHandler.sendEmptyMessage(timeCountdown);
        }
    };

    private void getLastClassInent() {
        isNeedSendWifi = getIntent().getBooleanExtra("isNeedSendWifi", true);

        // Extras are "ssidname" and "wifiPwd"; both go straight to setWifiSet.
        ssid = getIntent().getStringExtra("ssidname");
        pwd = getIntent().getStringExtra("wifiPwd");

    }

    private void initUI() {
        tvTopBar.setText(getString(R.string.connecting_wifi));
        new Thread(() -> {
            animation = AnimationUtils.loadAnimation(mContext, R.anim.sound_wave_translate);
            animation2 = AnimationUtils.loadAnimation(mContext, R.anim.sound_wave_out_translate);
            ivSoundWave.setAnimation(animation2);
            ivSoundWaveOut.setAnimation(animation);
            animation.start();
            animation2.start();
        }).start();
    }


    private void stopSoundWave() {
        SoundWaveSender.getInstance().stopSend();
    }

    private ResultCallback sendCallback = new ResultCallback() {
        @Override
        public void onStopSend() {
            // Keeps sending in a loop; once isExit is set or isNeedSendWave is cleared, the next
            // stop ends it.
            if (!isExit && isNeedSendWave) {
                sendSoundWave();
            } else {
                stopSoundWave();
            }
        }

        @Override
        public void onError(Throwable t) {
            super.onError(t);
            stopSoundWave();
            ToastUtils.toastShort(mContext, getString(R.string.port_is_occupied));
        }

        @Override
        public void onNext(LocalDevice info) {
            Log.e("LocalDevice: ", info.toString());
            if (isReceive) {
                return;
            } else {
                // Flags are cleared before stopSoundWave, so any onStopSend that follows stops
                // sending rather than restarting it.
                isNeedSendWave = false;
                isExit = true;
                isAnimation = false;
                animation.cancel();
                animation2.cancel();
                ivSoundWave.clearAnimation();
                ivSoundWaveOut.clearAnimation();
                stopSoundWave();
                ToastUtils.toastShort(mContext, getString(R.string.set_wifi_success));
                //发送成功的广播
                Intent intent = new Intent();
                intent.setAction("com.cydavex.wifi.RADAR_SET_WIFI_SUCCESS");
                sendBroadcast(intent);
                isReceive = true;
                Intent intent1 = new Intent(mContext, AddIpcWiFiActivity.class);
                intent1.putExtra("deviceID", info.getId());
                // A flag of 0 makes the next screen ask for and require a new password.
                if (info.getFlag() == 0) {
                    intent1.putExtra("isCreatePassword", true);
                } else {
                    intent1.putExtra("isCreatePassword", false);
                }
                intent1.putExtra("isfactory", true);
                intent1.putExtra("ipFlag", info.getIP().substring(info.getIP().lastIndexOf(".") + 1));
                // Method 1 selects the branch in AddIpcWiFiActivity.save() that binds directly or
                // sets the initial password.
                intent1.putExtra("addDeviceMethod", 1);
                startActivity(intent1);
                AddWaitActivity.this.finish();
            }
        }
    };

    {
        // Built in an instance initializer, so it exists before onCreate posts it; if a device
        // already answered, it does nothing.
        mrunnable = () -> {
            isNeedSendWave = false;
            if (!isReceive) {
                if (isNeedSendWifi) {
                    ToastUtils.toastShort(mContext, getString(R.string.set_wifi_failed));
                    //发送失败的广播
                    Intent intent = new Intent();
                    intent.setAction("com.cydavex.wifi.RADAR_SET_WIFI_FAILED");
                    sendBroadcast(intent);
                    AddWaitActivity.this.finish();
                } else {
                    AddWaitActivity.this.finish();
                }
            }
        };
    }

    public void onViewClicked() {
        showExitDialog();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back is consumed and routed to the confirm dialog.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            showExitDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    private void showExitDialog() {
        CommanDialog.showDangerousDialog(getString(R.string.warning), getString(R.string.give_up_add_device), getSupportFragmentManager(), new DialogClickface() {
            @Override
            public void onclickOk() {
                Intent intent = new Intent();
                intent.setAction("com.cydavex.wifi.EXIT_ADD_DEVICE");
                sendBroadcast(intent);
                // On confirm it also stops the EMTMFSDK sender and broadcasts EXIT_ADD_DEVICE.
                EMTMFSDK.getInstance(mContext).stopSend();
                AddWaitActivity.this.finish();
            }

            @Override
            public void onClickCancel() {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume restarts sending while more than 3 s remain; with 3 or fewer left, nothing
        // is sent.
        if (timeCountdown > 3) {
            isNeedSendWave = true;
            sendSoundWave();
        }
    }

    @Override
    protected void onDestroy() {
        // Stops sending and removes the pending timeout so finish or the failure broadcast cannot
        // run after destruction. It then releases the lock, drops queued countdown messages and
        // cancels the timer.
        stopSoundWave();
        myhandler.removeCallbacks(mrunnable);
        if (lock != null && lock.isHeld()) {
            lock.release();
        }
        super.onDestroy();
        if (timeHandler != null) {
            timeHandler.removeCallbacksAndMessages(null);
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
