/*
 * Runs timed capture. While resumed it shows a preview around a freshly opened camera, requests
 * GPS updates at the shot interval, registers itself as the uploader's listener and starts a
 * countdown thread built from the shot interval and this activity. takePicture sends the shot to
 * PhotoCallback, which posts to CaptureHandler; that handler restarts the preview and the
 * countdown, so capturing repeats until the user leaves. onPause undoes the resume steps: it
 * clears the uploader listener only if it is still this activity, unregisters compass sensors for
 * automatic heading, stops the countdown and removes location updates.
 */
package hu.gallaren.idokep.webcameralibrary.activity;

import android.content.Context;
import android.graphics.PixelFormat;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import hu.gallaren.idokep.webcameralibrary.IdResources;
import hu.gallaren.idokep.webcameralibrary.LayoutResources;
import hu.gallaren.idokep.webcameralibrary.StringResources;
import hu.gallaren.idokep.webcameralibrary.utils.CompassListener;
import hu.gallaren.idokep.webcameralibrary.utils.CountdownThread;
import hu.gallaren.idokep.webcameralibrary.utils.Heading;
import hu.gallaren.idokep.webcameralibrary.utils.PictureUploader;
import hu.gallaren.idokep.webcameralibrary.utils.UploadListener;
import hu.gallaren.idokep.webcameralibrary.utils.WebcamPreferences;
import hu.gallaren.idokep.webcameralibrary.view.CameraPreviewView;

public class WebcamActivity extends CameraActivity implements UploadListener {

    public static final int DEFAULT_STATE = 0;

    /**
     * Built as a field so it exists before any callback posts to it; it holds this activity only
     * weakly.
     */
    public final CaptureHandler handler = new CaptureHandler(this);
    /**
     * Kind-0 listener: stores each fix in WebcamPreferences and drives locationText.
     */
    public final LocationHandler locationListener = new LocationHandler(this);

    public FrameLayout wrapper;
    public PhotoCallback pictureCallback;
    public LocationManager locationManager;
    public TextView pictureTakenText;
    public TextView pictureUploadedText;
    public TextView timerText;
    public TextView locationText;
    public TextView uploadProgressText;

    /**
     * Replaced on every restart; the old thread is asked to stop through its running flag, not
     * interrupted or joined.
     */
    public CountdownThread timerThread;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        setContentView(LayoutResources.activity_webcam);

        wrapper = (FrameLayout) findViewById(IdResources.wrapper_webcam);

        pictureCallback = new PhotoCallback(this);

        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

        pictureTakenText = (TextView) findViewById(IdResources.txt_picture_taken);
        pictureUploadedText = (TextView) findViewById(IdResources.txt_picture_uploaded);
        timerText = (TextView) findViewById(IdResources.txt_timer);
        locationText = (TextView) findViewById(IdResources.txt_location);
        uploadProgressText = (TextView) findViewById(IdResources.txt_upload_progress);

        // No coordinate from an earlier session is kept; the label stays unavailable until a fresh
        // GPS fix arrives.
        WebcamPreferences.INSTANCE.clearLocation();

        CompassListener.getInstance().initialize(this);
        setLocationAvailable(false);
    }

    @Override
    public final void onDestroy() {
        // onPause has already removed the location listener before this runs, since the lifecycle
        // always pauses first.
        locationManager = null;
        super.onDestroy();
    }

    @SuppressWarnings("ResourceType")
    @Override
    public final void onResume() {
        super.onResume();

        // Each resume wraps a newly opened camera in a fresh preview view, removing the old one so
        // views do not stack.
        wrapper.removeAllViews();
        wrapper.addView(new CameraPreviewView(this, openCamera()));

        //noinspection MissingPermission
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, WebcamPreferences.INSTANCE.getShotInterval(), 0, locationListener);
        // The GPS request above uses the shot interval as its minimum time with 0 m distance.
        // Setting the listener here routes upload progress and counts to onProgress and
        // onStatusChanged.
        PictureUploader.getInstance(getApplicationContext()).setListener(this);
        restartTimerThread();

        // Only automatic heading needs the compass; onPause unregisters it under the same
        // condition.
        if (WebcamPreferences.INSTANCE.getHeading() == Heading.AUTOMATIC) {
            CompassListener.getInstance().start(null);
        }
    }

    @Override
    public final void onPause() {
        PictureUploader uploader = PictureUploader.getInstance(getApplicationContext());
        // Another screen may have taken over as listener meanwhile, so it is cleared only if it is
        // still this one.
        if (uploader.listener == this) {
            uploader.listener = null;
        }

        if (WebcamPreferences.INSTANCE.getHeading() == Heading.AUTOMATIC) {
            CompassListener compass = CompassListener.getInstance();
            compass.sensorManager.unregisterListener(compass, compass.accelerometer);
            compass.sensorManager.unregisterListener(compass, compass.magnetometer);
        }

        // A thread that has already ended is left referenced; restartTimerThread replaces it on
        // the next resume.
        if ((timerThread != null) && (timerThread.isAlive())) {
            timerThread.running = false;
            timerThread = null;
        }

        locationManager.removeUpdates(locationListener);

        super.onPause();
    }

    @Override
    public final void onProgress(final int progress) {
        // Upload progress may arrive off the main thread, so the label is set through
        // runOnUiThread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                uploadProgressText.setText(getString(StringResources.text_upload_progress_title, Integer.toString(progress)));
            }
        });
    }

    @Override
    public final void onStatusChanged(int finished, int remaining, int total) {
        // Only the total taken and the finished count are shown; remaining is ignored here. The
        // views are set directly, so callers need to be on the main thread.
        pictureTakenText.setText(Integer.toString(total));
        pictureUploadedText.setText(Integer.toString(finished));
    }

    @Override
    public final void onError(String errorMessage) {
        Toast.makeText(this, errorMessage, Toast.LENGTH_LONG).show();
    }

    public final void setLocationAvailable(boolean available) {
        locationText.setText(available ? getString(StringResources.text_location_available) : getString(StringResources.text_location_not_available));
    }

    public final void showRemainingTime(long remainingMillis) {
        // Integer division truncates, so 4999 ms shows as 4.
        timerText.setText(Long.toString(remainingMillis / 1000));
    }

    // The countdown is over: the shot goes to pictureCallback, which restarts the preview.
    public final void takePicture() {
        camera.takePicture(null, null, pictureCallback);
    }

    /**
     * Stops any live countdown and starts a full new interval. It runs on resume and from
     * CaptureHandler after each restarted preview, so the interval counts from when the preview is
     * back.
     */
    public final void restartTimerThread() {
        if ((timerThread != null) && (timerThread.isAlive())) {
            timerThread.running = false;
        }

        timerThread = new CountdownThread(WebcamPreferences.INSTANCE.getShotInterval(), this);
        timerThread.start();
    }
}
