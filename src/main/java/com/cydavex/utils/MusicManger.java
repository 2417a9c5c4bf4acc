/*
 * Lazily created singleton that keeps at most one looping MediaPlayer and one vibration flag, with
 * every change made under the instance lock. Each play stops the previous sound first, so an alarm
 * and a ringtone never loop together. stop and stopVibrate must be called to end them, because
 * nothing here ends them on its own.
 */
package com.cydavex.utils;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;

import com.cydavex.utils.globe.PlaySoundUtil;
import com.cydavex.utils.globe.VibratorUtil;
import com.cydavex.wifi.base.MyApp;

/**
 * Plays the camera alarm and incoming-call sounds (the phone's default alarm and ringtone, looped)
 * and vibrates until stopped.
 */
public class MusicManger {
    /**
     * volatile so that the double-checked lock in getInstance never hands out a partly built
     * instance.
     */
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

    /**
     * Stopping first releases any player that is already looping before the new one replaces the
     * field.
     */
    private synchronized void play(int type) {
        stop();
        // Alarms use the alarm stream and ringtones the ring stream, so each follows its own
        // volume setting.
        player = PlaySoundUtil.loop(type, type == RingtoneManager.TYPE_ALARM
                ? AudioManager.STREAM_ALARM : AudioManager.STREAM_RING);
    }

    public synchronized void stop() {
        PlaySoundUtil.release(player);
        player = null;
    }

    /**
     * Starts a repeating vibration; further calls while it runs change nothing.
     */
    public synchronized void Vibrate() {
        if (isVibrating) {
            return;
        }
        // The pattern and the repeat flag are handed to VibratorUtil unchanged.
        VibratorUtil.vibrate(MyApp.app, new long[]{0, 1000, 1000}, true);
        isVibrating = true;
    }

    public synchronized void stopVibrate() {
        VibratorUtil.stopVibrate(MyApp.app);
        // Resetting the flag lets the next Vibrate call start the vibration again.
        isVibrating = false;
    }
}
