/*
 * Full-screen alarm shown for a custom push message: it displays the message text, runs vibration
 * and sound on background threads, and stops them when the user acts, Home or Recents is pressed,
 * or a time limit passes. initComponent starts the alarm once per cycle, guarded by the static
 * isLooping flag shared by every instance, and registers two receivers that onDestroy unregisters.
 * A watchdog thread polls elapsed time and posts MSG_STOPMEDIA to the handler, which stops the
 * media on the main thread. Each exit button stops the media, clears the flags, cancels any
 * pending stop message and broadcasts ACTION_STOP_VIBRATE so other open instances stop vibrating
 * too.
 */
package com.cydavex.jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.cydavex.utils.globe.PlaySoundUtil;
import com.cydavex.utils.globe.VibratorUtil;
import com.cydavex.wifi.R;
import com.cydavex.wifi.base.BaseAlarmActivity;
import com.cydavex.wifi.base.MainActivity;

public class MessageActivity extends BaseAlarmActivity {

    ImageView ivTopBack;
    TextView tvTopBar;
    ImageView ivTopRightMenu;
    TextView tvMessageAlarmcontent;
    TextView tvMessageCancel;
    TextView tbMessageCamera;
    TextView tvMessageSearch;
    private String msgContent;

    private static final String ACTION_STOP_VIBRATE = "ACTION_STOP_VIBRATE";
    private static final int MSG_STOPMEDIA = 5000;
    /**
     * Static switches read when the alarm starts; with isSiriSound false the watchdog thread
     * returns at once, so vibration runs until a button, a Home or Recents press, or another
     * instance's broadcast stops it.
     */
    public static boolean isSiriSound = true;
    public static boolean isVbrator = true;
    /**
     * Alarm length in milliseconds, compared with currentTimeMillis minus startTime; with 20000
     * the stop is posted on the first poll past 20 seconds, at most about 100 ms late.
     */
    public static long alarmTime = 20000;//报警音乐播放时长
    private long startTime;
    /**
     * volatile so that a clear made on the main thread by a button is seen by the watchdog loop,
     * which then exits without posting.
     */
    private volatile boolean isRunning = true;

    /**
     * Static, so a second MessageActivity opened while an alarm is active skips starting new
     * vibration, sound and watchdog threads.
     */
    public static boolean isLooping = false;

    @Override
    protected void initComponent() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.intent.action.CLOSE_SYSTEM_DIALOGS");
        // Listening for CLOSE_SYSTEM_DIALOGS lets Home and Recents presses silence the alarm; both
        // receivers must be registered here because onDestroy unregisters them, and unregistering
        // an unregistered receiver throws IllegalArgumentException.
        registerReceiver(mHomeKeyEventReceiver, filter);
        //报警参数控制
        if (!isLooping) {
            isLooping = true;//开始循环
            startTime = System.currentTimeMillis();
            //振动
            new Thread() {
                @Override
                public void run() {
                    if (isVbrator) {
                        VibratorUtil.vibrate(mActivity, new long[]{1000, 2000, 1000, 2000}, true);//开关震动报警
                    }
                }
            }.start();
            //声音
            new Thread() {
                @Override
                public void run() {
                    if (isSiriSound) {
                        PlaySoundUtil.playSound();//开关声音报警
                    }
                }
            }.start();

            //播放时间超过 alarmTime 后停止音乐
            new Thread() {
                @Override
                public void run() {
                    if (isSiriSound) {
                        while (isRunning) {
                            // Example: with startTime 1000 and now 21101 the difference 20101
                            // exceeds 20000, so the loop clears isRunning, posts the stop once and
                            // ends after its current sleep.
                            if (System.currentTimeMillis() - startTime > MessageActivity.alarmTime) {
                                isRunning = false;
                                handler.sendEmptyMessage(MSG_STOPMEDIA);
                            }
                            try {
                                Thread.sleep(100);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }.start();
        }


        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ACTION_STOP_VIBRATE);
        registerReceiver(stopVibrateBroadcastReceiver,intentFilter);

        // The label is set only when getLastIntentData found a message; otherwise the layout's own
        // text stays.
        if(null!=msgContent) {
            tvMessageAlarmcontent.setText(msgContent);
        }

    }

    @Override
    protected void getLastIntentData(Intent intent) {
        // Resetting first means a missing intent, bundle or key leaves msgContent null; the text
        // is read from the activity's current intent under EXTRA_MESSAGE.
        msgContent=null;
        if(null != intent) {
            Bundle bundle = getIntent().getExtras();
            if (null != bundle) {
                msgContent=bundle.getString(JPushInterface.EXTRA_MESSAGE);
            }
        }
    }

    /**
     * Bound views with no case here, the top-right menu and the camera button, do nothing when
     * clicked.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                PlaySoundUtil.stopPlaySound();
                VibratorUtil.stopVibrate(this);
                MessageActivity.isLooping = false;//停止循环
                isRunning = false;
                // Removing a pending MSG_STOPMEDIA keeps the handler from touching sound and
                // vibration after this activity has finished.
                handler.removeMessages(MSG_STOPMEDIA);
                sendBroadcast(new Intent(ACTION_STOP_VIBRATE));
                finish();
                break;
            case R.id.tv_message_cancel: //解除报警
                PlaySoundUtil.stopPlaySound();
                VibratorUtil.stopVibrate(this);
                MessageActivity.isLooping = false;//停止循环
                isRunning = false;
                handler.removeMessages(MSG_STOPMEDIA);
                sendBroadcast(new Intent(ACTION_STOP_VIBRATE));
                finish();
                break;
           case R.id.tv_message_search: //查看按钮
               VibratorUtil.stopVibrate(this);
               PlaySoundUtil.stopPlaySound();
               MessageActivity.isLooping = false;//停止循环
               isRunning = false;
               handler.removeMessages(MSG_STOPMEDIA);
               sendBroadcast(new Intent(ACTION_STOP_VIBRATE));
               startActivity(new Intent(MessageActivity.this, MainActivity.class));
               finish();
                break;
        }
    }

    //其他广播震动广播取消震动
    private BroadcastReceiver stopVibrateBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Every MessageActivity with this receiver registered, the sender included, stops
            // vibrating; sound is left to the sender's own stop call.
            if (intent.getAction().equals(ACTION_STOP_VIBRATE)) {
                //如果为此广播就不执行震动
                VibratorUtil.stopVibrate(MessageActivity.this);//停止震动
            }
        }
    };

    private BroadcastReceiver mHomeKeyEventReceiver = new BroadcastReceiver() {

        String SYSTEM_REASON = "reason";
        String SYSTEM_HOME_KEY = "homekey";
        String SYSTEM_HOME_KEY_LONG = "recentapps";

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                String reason = intent.getStringExtra(SYSTEM_REASON);
                // Both the Home and Recents reasons silence sound and vibration, but they leave
                // the activity open and do not touch isLooping.
                if (TextUtils.equals(reason, SYSTEM_HOME_KEY)) {
                    VibratorUtil.stopVibrate(MessageActivity.this);//停止震动
                    PlaySoundUtil.stopPlaySound();//停止声音
                } else if (TextUtils.equals(reason, SYSTEM_HOME_KEY_LONG)) {
                    VibratorUtil.stopVibrate(MessageActivity.this);//停止震动
                    PlaySoundUtil.stopPlaySound();//停止声音
                }
            }
        }
    };
    //关闭报警监听与音乐,震动
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_STOPMEDIA) {
                PlaySoundUtil.stopPlaySound();//停止声音
                VibratorUtil.stopVibrate(MessageActivity.this);//停止震动
                isLooping=false;
            }
        }
    };

    @Override
    protected int getContentView() {
        return R.layout.activity_message;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Media is stopped again here in case the activity is destroyed by the system rather than
        // through a button.
        unregisterReceiver(mHomeKeyEventReceiver);
        unregisterReceiver(stopVibrateBroadcastReceiver);
        VibratorUtil.stopVibrate(this);
        PlaySoundUtil.stopPlaySound();
    }
}
