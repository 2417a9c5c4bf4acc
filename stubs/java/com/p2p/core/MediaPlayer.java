// Stand-in for the camera P2P SDK: MediaPlayer, the native player's control side. Pan/tilt goes to the camera of the
// live session; gestures, library versions and head tracking only steer the native renderer, which is absent here.
package com.p2p.core;

import java.io.IOException;

public class MediaPlayer {
    private static final MediaPlayer INSTANCE = new MediaPlayer();

    public static MediaPlayer getInstance() {
        return INSTANCE;
    }

    /** A gesture on the rendered picture (5 = head tracking on/off); nothing is rendered. */
    public void _OnGesture(int gesture, int value, int x, int y) throws IOException {
    }

    /** Pan/tilt of the camera in the live session: 0..3 are the four directions. */
    public void native_p2p_control(int direction) {
        P2PHandler.getInstance().ptz(direction);
    }

    /** Tells the renderer the cameras' P2P library versions; nothing is rendered. */
    public static void setP2PLibVersion(int[] ids, short[] versions, int count) {
    }

    /** Turns the rendered picture with the phone; nothing is rendered. */
    public static void setTrackerQuat(float x, float y, float z, float w) {
    }
}
