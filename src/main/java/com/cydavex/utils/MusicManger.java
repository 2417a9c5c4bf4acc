package com.cydavex.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Vibrator;

import com.cydavex.wifi.base.MyApp;

/**
 * Plays the camera alarm and incoming-call sounds (the phone's default alarm and ringtone, looped)
 * and vibrates until stopped.
 */
public class MusicManger {
    private static volatile MusicManger instance;

    private MediaPlayer player;
    private boolean isVibrating;

    private MusicManger() {
    }

    public static MusicManger getInstance() {
        if (instance == null) {
            synchronized (MusicManger.class) {
                if (instance == null) {
                    instance = new MusicManger();
                }
            }
        }
        return instance;
    }

    /**
     * Every alarm type uses the default alarm sound.
     */
    public void playAlarmMusic(int alarmType) {
        play(RingtoneManager.TYPE_ALARM);
    }

    public void playCommingMusic() {
        play(RingtoneManager.TYPE_RINGTONE);
    }

    private synchronized void play(int type) {
        stop();
        Uri uri = RingtoneManager.getDefaultUri(type);
        if (uri == null) {
            uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        }
        try {
            player = new MediaPlayer();
            player.setAudioStreamType(type == RingtoneManager.TYPE_ALARM
                    ? AudioManager.STREAM_ALARM : AudioManager.STREAM_RING);
            player.setDataSource(MyApp.app, uri);
            player.setLooping(true);
            player.prepare();
            player.start();
        } catch (Exception e) {
            e.printStackTrace();
            stop();
        }
    }

    public synchronized void stop() {
        if (player != null) {
            try {
                player.stop();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
            player.release();
            player = null;
        }
    }

    /**
     * Starts a repeating vibration; further calls while it runs change nothing.
     */
    public synchronized void Vibrate() {
        if (isVibrating) {
            return;
        }
        Vibrator vibrator = (Vibrator) MyApp.app.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) {
            vibrator.vibrate(new long[]{0, 1000, 1000}, 0);
            isVibrating = true;
        }
    }

    public synchronized void stopVibrate() {
        Vibrator vibrator = (Vibrator) MyApp.app.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) {
            vibrator.cancel();
        }
        isVibrating = false;
    }
}
