// Stand-in for the camera P2P SDK: MediaPlayer, the native player's control side (pan/tilt, gestures, library
// versions, head tracking). No media is played.
package com.p2p.core;

import java.io.IOException;

public class MediaPlayer {
    private static final MediaPlayer INSTANCE = new MediaPlayer();
    static final float[] trackerQuat = new float[4];
    boolean tracking;

    public static MediaPlayer getInstance() {
        return INSTANCE;
    }

    /** Gesture 5 switches head tracking on (1) or off (0). */
    public void _OnGesture(int gesture, int value, int x, int y) throws IOException {
        if (gesture == 5) tracking = value == 1;
    }

    /** Pan/tilt of the camera in the live session: 0..3 are the four directions. */
    public void native_p2p_control(int direction) {
        P2PHandler.getInstance().ptz(direction);
    }

    public static void setP2PLibVersion(int[] ids, short[] versions, int count) {
        for (int i = 0; i < count; i++) P2PHandler.getInstance().libVersions.put(ids[i], versions[i]);
    }

    public static void setTrackerQuat(float x, float y, float z, float w) {
        trackerQuat[0] = x;
        trackerQuat[1] = y;
        trackerQuat[2] = z;
        trackerQuat[3] = w;
    }
}
