/*
 * Static helpers that register and unregister a listener with the system SensorManager, turning an
 * integer interval code into a sensor delay.
 */
package com.lorradex.playable;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/** Starts and stops the motion sensors that a playable ad reads. */
public final class SensorHelper {
    private static SensorManager manager(Context context) {
        return (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    }

    public static void startGravitylessAccelerometer(Context context, SensorEventListener listener, int interval) {
        SensorManager manager = manager(context);
        Sensor sensor = manager.getDefaultSensor(Sensor.TYPE_LINEAR_ACCELERATION);
        if (sensor == null) {
            // Throws when the device lacks the sensor; when the call comes through the bridge's
            // invoke, the page gets code -1.
            throw new IllegalStateException("no linear acceleration sensor");
        }
        manager.registerListener(listener, sensor, delayOf(interval));
    }

    public static void stopAccelerometer(Context context, SensorEventListener listener) {
        // Removes the listener from every sensor it is registered on.
        manager(context).unregisterListener(listener);
    }

    private static int delayOf(int interval) {
        // Maps code 0 to fastest, 1 to game and 3 to normal; 2 and any other value fall through to
        // UI.
        switch (interval) {
            case 0:
                return SensorManager.SENSOR_DELAY_FASTEST;
            case 1:
                return SensorManager.SENSOR_DELAY_GAME;
            case 3:
                return SensorManager.SENSOR_DELAY_NORMAL;
            default:
                return SensorManager.SENSOR_DELAY_UI;
        }
    }
}
