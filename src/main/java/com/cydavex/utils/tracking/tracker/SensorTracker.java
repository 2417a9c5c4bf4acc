/*
 * The constructor looks up the default rotation vector sensor once, startTracking registers this
 * object at game rate, and each onSensorChanged turns the vector into a fresh Quaternion for the
 * listener. The tracking flag is shared by start, stop and the event callback, so a reading that
 * arrives after stopTracking is dropped. The listener can be set or swapped at any time; with none
 * set, readings are discarded.
 */
package com.cydavex.utils.tracking.tracker;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Follows the phone's orientation with the rotation vector sensor and hands each reading to the
 * registered listener as a quaternion, between startTracking and stopTracking. Without that
 * sensor, startTracking does nothing.
 */
public class SensorTracker implements SensorEventListener {
    private final SensorManager sensorManager;
    private final Sensor rotationSensor;
    private OnQuaternionListener listener;
    /**
     * Guards against registering twice and against unregistering something that was never
     * registered.
     */
    private boolean tracking = false;
    /**
     * Scratch buffer reused on every event; its values are copied into a new Quaternion, so the
     * listener may keep the object it receives.
     */
    private final float[] quat = new float[4];

    public static class Quaternion {
        private final float x;
        private final float y;
        private final float z;
        private final float w;

        public Quaternion(float x, float y, float z, float w) {
            this.x = x;
            this.y = y;
            this.z = z;
            this.w = w;
        }

        public float getX() {
            return x;
        }

        public float getY() {
            return y;
        }

        public float getZ() {
            return z;
        }

        public float getW() {
            return w;
        }
    }

    public interface OnQuaternionListener {
        void onQuaternion(Quaternion quaternion);
    }

    public SensorTracker(Activity activity) {
        sensorManager = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
        // When the sensor service is missing, rotationSensor is null as well, so startTracking
        // returns early and never dereferences the null sensorManager.
        rotationSensor = sensorManager == null ? null : sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR);
    }

    public void registerListener(OnQuaternionListener listener) {
        this.listener = listener;
    }

    public void startTracking() {
        if (tracking || rotationSensor == null) {
            return;
        }
        // registerListener returns false when the registration fails; tracking then stays false,
        // so a later startTracking tries again.
        tracking = sensorManager.registerListener(this, rotationSensor, SensorManager.SENSOR_DELAY_GAME);
    }

    public void stopTracking() {
        if (tracking) {
            sensorManager.unregisterListener(this);
            tracking = false;
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (!tracking || listener == null || event.sensor.getType() != Sensor.TYPE_ROTATION_VECTOR) {
            return;
        }
        // getQuaternionFromVector fills w, x, y, z in that order.
        SensorManager.getQuaternionFromVector(quat, event.values);
        listener.onQuaternion(new Quaternion(quat[1], quat[2], quat[3], quat[0]));
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
