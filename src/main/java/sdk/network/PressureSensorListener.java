/*
 * Stores each pressure reading in static SensorCollector fields, along with an altitude derived
 * from it. Accuracy changes are ignored.
 */
package sdk.network;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import sdk.network.repository.collectors.sensor.SensorCollector;

public final class PressureSensorListener implements SensorEventListener {
    @Override
    public void onSensorChanged(SensorEvent event) {
        float[] values = event.values;
        Float hPa = values.length > 0 ? values[0] : null;
        // An event without values leaves the stored pressure and altitude unchanged rather than
        // clearing them.
        if (hPa == null) return;
        SensorCollector.latestPressureMillibars = hPa;
        // Barometric altitude using the standard sea-level pressure formula.
        SensorCollector.latestAltitudeMeters =
                SensorManager.getAltitude(SensorManager.PRESSURE_STANDARD_ATMOSPHERE, hPa);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
