/*
 * Turns accelerometer and magnetometer readings into one of eight compass headings. getInstance
 * hands out one lazily created object. initialize must run before start, which registers this
 * listener for the sensors that initialize looked up. Once both sensor types have reported, each
 * later event tries to compute the azimuth, picks its 45-degree sector and asks the activity given
 * to start to refresh its file info.
 */
package hu.gallaren.idokep.webcameralibrary.utils;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import hu.gallaren.idokep.webcameralibrary.activity.WebcamSettingsActivity;

public final class CompassListener implements SensorEventListener {

    //<editor-fold desc="FIELDS">
    public SensorManager sensorManager;
    public Sensor accelerometer;
    public Sensor magnetometer;
    public float[] accelerometerValues;
    public float[] magneticValues;
    public Heading direction;
    public WebcamSettingsActivity settingsActivity;
    /**
     * volatile so the double-checked creation in getInstance publishes a fully built object to
     * other threads.
     */
    public static volatile CompassListener instance;
    //</editor-fold>

    public static CompassListener getInstance() {
        if (instance == null) {
            synchronized (CompassListener.class) {
                if (instance == null) {
                    instance = new CompassListener();
                }
            }
        }
        return instance;
    }

    public void initialize(Context context) {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        magnetometer = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        direction = Heading.NORTH;
    }

    public void start(WebcamSettingsActivity activity) {
        settingsActivity = activity;
        sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_UI);
        sensorManager.registerListener(this, magnetometer, SensorManager.SENSOR_DELAY_UI);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER)
            accelerometerValues = event.values;
        if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD)
            magneticValues = event.values;

        if (accelerometerValues == null || magneticValues == null)
            return;

        float[] r = new float[9];
        float[] outR = new float[9];

        // Returns false when the two readings don't yield a rotation, and the heading then keeps
        // its last value.
        boolean success = SensorManager.getRotationMatrix(r, outR, accelerometerValues, magneticValues);
        if (success) {
            float[] orientation = new float[3];
            // Using AXIS_Z as the new Y axis gives the azimuth for a device held upright rather
            // than lying flat.
            SensorManager.remapCoordinateSystem(r, SensorManager.AXIS_X, SensorManager.AXIS_Z, outR);
            SensorManager.getOrientation(outR, orientation);

            // orientation[0] is the azimuth in radians from -pi to pi, and adding 360 before the
            // modulo maps it into 0 to 360. For example, -pi/2 gives -90 + 360 = 270, which is
            // WEST.
            double degrees = (180 * orientation[0] / Math.PI + 360) % 360;

            // Each sector is 45 degrees wide, open below and closed above: 67.5 gives NORTH_EAST,
            // while 22.5 and 350 both fall through to NORTH.
            if (degrees > 22.5 && degrees <= 67.5)
                direction = Heading.NORTH_EAST;
            else if (degrees > 67.5 && degrees <= 112.5)
                direction = Heading.EAST;
            else if (degrees > 112.5 && degrees <= 157.5)
                direction = Heading.SOUTH_EAST;
            else if (degrees > 157.5 && degrees <= 202.5)
                direction = Heading.SOUTH;
            else if (degrees > 202.5 && degrees <= 247.5)
                direction = Heading.SOUTH_WEST;
            else if (degrees > 247.5 && degrees <= 292.5)
                direction = Heading.WEST;
            else if (degrees > 292.5 && degrees <= 337.5)
                direction = Heading.NORTH_WEST;
            else
                direction = Heading.NORTH;

            if (settingsActivity != null)
                settingsActivity.updateFileInfo();
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) { }
}
