/*
 * Wraps the device's default proximity sensor and reports each reading through a callback. After
 * start registers the listener, every sensor event updates the near flag and then runs the
 * supplied Runnable, which can read near; stop unregisters it. Each call and callback first checks
 * that it runs on the thread the checker is bound to.
 */
package app.call;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.util.Log;

import app.util.Checks;

import org.webrtc.ThreadUtils;

public final class ProximitySensor implements SensorEventListener {
    public final ThreadUtils.ThreadChecker threadChecker = new ThreadUtils.ThreadChecker();
    public final SensorManager sensorManager;
    public final Sensor proximitySensor;
    public final Runnable onChange;
    /** Whether the last reading was near. */
    public boolean near;

    public ProximitySensor(Context context, Runnable runnable) {
        Log.d("AppRTCProximitySensor", "AppRTCProximitySensor" + Checks.threadInfo());
        sensorManager = (SensorManager) context.getSystemService("sensor");
        // Null when the device has no proximity sensor; start then returns false and registers
        // nothing.
        proximitySensor = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
        onChange = runnable;
    }

    /** Starts listening; false when the device has no proximity sensor. */
    public final boolean start() {
        threadChecker.checkIsOnValidThread();
        // Also false when registerListener reports failure; the null check comes first, so a
        // missing sensor is never passed to the manager.
        return proximitySensor != null && sensorManager.registerListener(this, proximitySensor, SensorManager.SENSOR_DELAY_NORMAL);
    }

    public final void stop() {
        threadChecker.checkIsOnValidThread();
        sensorManager.unregisterListener(this, proximitySensor);
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
        threadChecker.checkIsOnValidThread();
        // Only proximity sensors are expected to report here.
        Checks.check(sensor.getType() == Sensor.TYPE_PROXIMITY);
        // Unreliable readings are only logged.
        if (accuracy == SensorManager.SENSOR_STATUS_UNRELIABLE) {
            Log.e("AppRTCProximitySensor", "The values returned by this sensor cannot be trusted");
        }
    }

    @Override
    public final void onSensorChanged(SensorEvent sensorEvent) {
        threadChecker.checkIsOnValidThread();
        Checks.check(sensorEvent.sensor.getType() == Sensor.TYPE_PROXIMITY);
        float distance = sensorEvent.values[0];
        // Near means the reading is below the sensor's maximum range: with a maximum of 5.0, a
        // reading of 0.0 gives true and 5.0 gives false.
        near = distance < proximitySensor.getMaximumRange();
        // The callback runs on every event, even when near did not change.
        onChange.run();
    }
}
