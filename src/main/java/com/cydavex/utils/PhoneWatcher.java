/*
 * Wraps TelephonyManager call-state listening. startWatcher registers one fixed
 * PhoneStateListener, stopWatcher unregisters that same object with LISTEN_NONE, and each ringing
 * event is passed to the current OnCommingCallListener.
 */
package com.cydavex.utils;

import android.content.Context;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

/**
 * Tells the listener when the phone starts ringing, so a playing video can be closed.
 */
public class PhoneWatcher {
    private TelephonyManager telephonyManager;
    private OnCommingCallListener onCommingCallListener;

    /**
     * Kept as a field so that stopWatcher can unregister the same object that startWatcher
     * registered.
     */
    private PhoneStateListener phoneStateListener = new PhoneStateListener() {
        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            // The null check runs on every event, so the callback can be set before or after
            // startWatcher, or cleared.
            if (state == TelephonyManager.CALL_STATE_RINGING && onCommingCallListener != null) {
                onCommingCallListener.onCommingCall();
            }
        }
    };

    public interface OnCommingCallListener {
        void onCommingCall();
    }

    /**
     * telephonyManager stays null if the service is unavailable, and then start and stop do
     * nothing.
     */
    public PhoneWatcher(Context context) {
        telephonyManager = (TelephonyManager) context.getApplicationContext()
                .getSystemService(Context.TELEPHONY_SERVICE);
    }

    public void setOnCommingCallListener(OnCommingCallListener onCommingCallListener) {
        this.onCommingCallListener = onCommingCallListener;
    }

    public void startWatcher() {
        if (telephonyManager != null) {
            try {
                // Without the needed permission the exception is printed and no calls are watched.
                telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
            } catch (SecurityException e) {
                e.printStackTrace();
            }
        }
    }

    public void stopWatcher() {
        if (telephonyManager != null) {
            telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
        }
    }
}
