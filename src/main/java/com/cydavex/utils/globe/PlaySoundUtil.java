package com.cydavex.utils.globe;

import android.media.AudioManager;
import android.media.MediaActionSound;
import android.media.MediaPlayer;
import android.media.RingtoneManager;

import com.cydavex.wifi.base.MyApp;

/**
 * Loops the phone's default alarm sound for a push alarm, and plays the camera shutter click.
 */
public class PlaySoundUtil {
    private static MediaPlayer player;

    public static synchronized void playSound() {
        stopPlaySound();
        try {
            player = new MediaPlayer();
            player.setAudioStreamType(AudioManager.STREAM_ALARM);
            player.setDataSource(MyApp.app, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM));
            player.setLooping(true);
            player.prepare();
            player.start();
        } catch (Exception e) {
            e.printStackTrace();
            stopPlaySound();
        }
    }

    public static synchronized void stopPlaySound() {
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

    public static void playShutter() {
        MediaActionSound sound = new MediaActionSound();
        sound.play(MediaActionSound.SHUTTER_CLICK);
    }
}
