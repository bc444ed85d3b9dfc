/*
 * Restarts the camera preview and the shot countdown of a WebcamActivity whenever a message
 * arrives, holding the activity only weakly; if restarting throws, it reposts itself after 50 ms
 * and counts the failure.
 */
package hu.gallaren.idokep.webcameralibrary.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import hu.gallaren.idokep.webcameralibrary.StringResources;

import java.lang.ref.WeakReference;

public final class CaptureHandler extends Handler {
    public final WeakReference activityRef;
    public int retryCount;

    public CaptureHandler(WebcamActivity activity) {
        activityRef = new WeakReference(activity);
    }

    @Override
    public final void handleMessage(Message msg) {
        WebcamActivity activity = (WebcamActivity) activityRef.get();
        if (activity == null) {
            return;
        }

        try {
            // Eight failures in a row are allowed. Each exception raises retryCount and reposts.
            // The ninth message sees 8, resets the count, shows a toast and closes the activity.
            if (retryCount < 8) {
                activity.camera.startPreview();
                activity.restartTimerThread();
                retryCount = 0;
            }
            else {
                retryCount = 0;
                Toast.makeText(activity, StringResources.toast_cannot_restart_the_preview, Toast.LENGTH_LONG)
                     .show();
                activity.finish();
            }
        }
        catch (Exception e) {
            //noinspection ResourceType
            activity.handler.sendEmptyMessageDelayed(0, 50L);
            retryCount++;
        }
    }
}
