// Stand-in for the camera add-device library: SoundWaveManager, sets the sound-wave sender up and tears it down.
package com.jwkj.device.soundwave;

import android.content.Context;

public class SoundWaveManager {
    public static boolean init(Context context) {
        return true;
    }

    public static void onDestroy(Context context) {
        SoundWaveSender.getInstance().stopSend();
    }
}
