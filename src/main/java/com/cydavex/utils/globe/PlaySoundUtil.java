/*
 * playSound and stopPlaySound share one static player under the class lock, so starting a new
 * alarm sound always releases the one before it. loop and release also serve callers that hold
 * their own player. loop needs MyApp.app to be set, as it is the context for the data source.
 */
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
        player = loop(RingtoneManager.TYPE_ALARM, AudioManager.STREAM_ALARM);
    }

    public static synchronized void stopPlaySound() {
        release(player);
        player = null;
    }

    /**
     * Starts the phone's default sound of that RingtoneManager type, looped on that audio stream;
     * null when it cannot be played.
     */
    public static MediaPlayer loop(int type, int stream) {
        MediaPlayer player = new MediaPlayer();
        try {
            player.setAudioStreamType(stream);
            player.setDataSource(MyApp.app, RingtoneManager.getDefaultUri(type));
            player.setLooping(true);
            // prepare runs on the calling thread and blocks until the sound is ready to start.
            player.prepare();
            player.start();
            return player;
        } catch (Exception e) {
            e.printStackTrace();
            // A failed start releases the half-set player so its native resources are freed; the
            // caller then gets null, which stopPlaySound and release both accept.
            release(player);
            return null;
        }
    }

    /**
     * Stops and releases a player from loop; null is ignored.
     */
    public static void release(MediaPlayer player) {
        if (player != null) {
            try {
                // stop throws IllegalStateException when the player never started; the exception
                // is caught so that release still runs.
                player.stop();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
            player.release();
        }
    }

    public static void playShutter() {
        MediaActionSound sound = new MediaActionSound();
        sound.play(MediaActionSound.SHUTTER_CLICK);
    }
}
