// Stand-in for the camera P2P SDK: P2PView, the video surface. Draws nothing (no video); turns taps into the owning
// activity's single/double tap callbacks.
package com.p2p.core;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class P2PView extends View {
    /** Stream type and scale the app copies from IP2P.vAccept. */
    public static int type, scale;
    Runnable onSingleTap, onDoubleTap;
    private final GestureDetector detector;

    public P2PView(Context context) {
        this(context, null);
    }

    public P2PView(Context context, AttributeSet attrs) {
        super(context, attrs);
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return performClick();
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (onDoubleTap != null) onDoubleTap.run();
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return detector.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        super.performClick();
        if (onSingleTap != null) onSingleTap.run();
        return true;
    }

    /** Screen mode and start of the stream: the view draws no picture, so neither changes what it shows. */
    public void fullScreen() {
    }

    public void halfScreen() {
    }

    public void sendStartBrod() {
    }
}
