// Stand-in for PanoramaImageView's GyroscopeObserver (not served here), under the name the app ships it with.
package com.gjiazhe.panoramaimageview;

import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import java.util.LinkedList;

/**
 * Turns gyroscope readings into the panorama views' scroll progress. a: the sensor manager while
 * registered, b: time of the last reading (ns), c/d: rotation so far around the y and x axes,
 * e: the rotation that scrolls a view to its edge, f: the views fed.
 */
public class a implements SensorEventListener {
    public SensorManager a;
    public long b;
    public double c;
    public double d;
    public double e = Math.PI / 9;
    public LinkedList<PanoramaImageView> f = new LinkedList<>();

    void addView(PanoramaImageView view) {
        if (!f.contains(view)) {
            f.addFirst(view);
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (b == 0) {
            b = event.timestamp;
            return;
        }
        double dt = (event.timestamp - b) * 1.0e-9;
        b = event.timestamp;
        c = Math.max(-e, Math.min(e, c + event.values[1] * dt));
        d = Math.max(-e, Math.min(e, d + event.values[0] * dt));
        for (PanoramaImageView view : f) {
            view.updateProgress((float) (c / e));
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
