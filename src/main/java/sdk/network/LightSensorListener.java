/*
 * Copies each light sensor reading into the static SensorCollector.latestLux field and ignores
 * accuracy changes.
 */
package sdk.network;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

import sdk.network.repository.collectors.sensor.SensorCollector;

public final class LightSensorListener implements SensorEventListener {

    @Override
    public void onSensorChanged(SensorEvent event) {
        float[] values = event.values;
        // An event with no values sets the field to null, which clears the last reading.
        SensorCollector.latestLux = values.length == 0 ? null : Float.valueOf(values[0]);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
