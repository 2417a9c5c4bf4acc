// Stand-in for the camera P2P SDK: BasePlayBackActivity, the base of a recording playback screen. Drives the
// playback session of P2PHandler (next/previous file, pause, fast play, seek) and takes snapshots; no video.
package com.p2p.core;

import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;

public abstract class BasePlayBackActivity extends AppCompatActivity {
    /** Playback states sent through IP2P.vRetPlayBackStatus. */
    public static final int STATE_PAUSE = 1, STATE_PLAYING = 2, STATE_FAST = 16, STATE_FAST_END = 18;
    protected P2PView pView;

    /** Binds pView (already found by the subclass) and lets the session report its position to it. */
    protected void initP2PView(int type, int layoutType) {
        pView.onSingleTap = this::onP2PViewSingleTap;
        pView.onDoubleTap = this::DoubleTap;
        P2PHandler.getInstance().playbackViewReady();
    }

    protected boolean next(String file, int option) {
        return P2PHandler.getInstance().playbackOpen(file);
    }

    protected boolean previous(String file, int option) {
        return P2PHandler.getInstance().playbackOpen(file);
    }

    protected void startPlayBack() {
        P2PHandler.getInstance().playbackState(STATE_PLAYING);
    }

    protected void pausePlayBack() {
        P2PHandler.getInstance().playbackState(STATE_PAUSE);
    }

    protected void fastPlay(int position) {
        P2PHandler.getInstance().playbackJump(position);
        P2PHandler.getInstance().playbackState(STATE_FAST);
    }

    protected void fastPlayCancel(int position) {
        P2PHandler.getInstance().playbackJump(position);
        P2PHandler.getInstance().playbackState(STATE_FAST_END);
    }

    protected void jump(int position) {
        P2PHandler.getInstance().playbackJump(position);
    }

    /** Clears a pending request; the stand-in answers every request at once, so nothing is ever pending. */
    protected void SetNoneState() {
    }

    /** Saves a snapshot; the result comes through vCaptureResult (1 = saved) and onCaptureScreenResult. */
    protected void captureScreen(int index) {
        boolean ok = P2PHandler.getInstance().captureScreen();
        new Handler(Looper.getMainLooper()).post(() -> {
            vCaptureResult(ok ? 1 : 0);
            onCaptureScreenResult(ok, index);
        });
    }

    @Override
    protected void onUserLeaveHint() {
        super.onUserLeaveHint();
        onHomePressed();
    }

    public void onHomePressed() {
    }

    public void vCaptureResult(int result) {
    }

    public abstract void DoubleTap();

    protected abstract void onCaptureScreenResult(boolean success, int result);

    protected abstract void onExit();

    protected abstract void onVideoPTS(long timestamp);

    protected abstract void onP2PViewSingleTap();

    protected abstract void onGoBack();

    protected abstract void onGoFront();

    public abstract int getActivityInfo_2();
}
