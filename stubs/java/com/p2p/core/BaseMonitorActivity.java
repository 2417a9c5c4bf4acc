// Stand-in for the camera P2P SDK: BaseMonitorActivity, the base of a live-view screen. Holds the P2PView and the
// full-screen flag, takes snapshots of the running session; the subclass gets the view and capture callbacks.
package com.p2p.core;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;

public abstract class BaseMonitorActivity extends AppCompatActivity {
    protected P2PView pView;
    protected boolean isFullScreen;

    /** Binds pView (already found by the subclass) to this screen. */
    protected void initP2PView(int type, int layoutType) {
        pView.onSingleTap = this::onP2PViewSingleTap;
    }

    /** Size, sound and half-screen mode of the rendered stream: no picture or sound flows, so they change nothing. */
    protected void initScaleView(Activity activity, int width, int height) {
    }

    protected void setMute(boolean mute) {
    }

    protected void setHalfScreen(boolean half) {
    }

    /** Saves a snapshot to the path given to P2PHandler.setScreenShotpath, then reports through onCaptureScreenResult. */
    protected void captureScreen(int index) {
        boolean ok = P2PHandler.getInstance().captureScreen();
        new Handler(Looper.getMainLooper()).post(() -> onCaptureScreenResult(ok, index));
    }

    protected abstract void onCaptureScreenResult(boolean success, int result);

    protected abstract void onP2PViewFilling();

    protected abstract void onExit();

    protected abstract void onVideoPTS(long timestamp);

    protected abstract void turnCamera();

    protected abstract void onP2PViewSingleTap();

    protected abstract void onGoBack();

    protected abstract void onGoFront();

    public abstract int getActivityInfo_2();
}
