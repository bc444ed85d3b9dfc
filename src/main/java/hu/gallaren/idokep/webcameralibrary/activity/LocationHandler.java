/*
 * Turns GPS callbacks into either a forwarded fix for a tracker or, for the webcam screen, a
 * stored coordinate in WebcamPreferences plus an update to the screen's location label. For the
 * screen kind, a disabled GPS provider or any status other than AVAILABLE clears the stored
 * location and marks it unavailable, so stale coordinates are dropped whenever GPS stops. The
 * stored location is written even when the screen itself has already been collected.
 */
package hu.gallaren.idokep.webcameralibrary.activity;

import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.location.LocationProvider;
import android.os.Bundle;

import hu.gallaren.idokep.webcameralibrary.utils.WebcamPreferences;

import java.lang.ref.WeakReference;

import sdk.network.LocationTracker;

/**
 * A single listener type serves two owners, chosen by kind. Kind 0 holds a WebcamActivity weakly.
 * Kind 1 holds a LocationTracker strongly and forwards only location fixes to it.
 */
public final class LocationHandler implements LocationListener {
    /**
     * Fixed at construction to 0 or 1; every callback switches on it, and 1 lands in the default
     * branch.
     */
    public final byte kind;

    /**
     * Holds a WeakReference to the activity when kind is 0 and the LocationTracker itself when
     * kind is 1; each callback casts it by kind, so the two must stay in step.
     */
    public final Object activityRef;

    public LocationHandler(WebcamActivity activity) {
        kind = 0;
        activityRef = new WeakReference(activity);
    }

    public LocationHandler(LocationTracker tracker) {
        kind = 1;
        activityRef = tracker;
    }

    private void ignore(String s){
    }

    @Override
    public final void onLocationChanged(Location location) {
        switch(kind) {
            default:
                ((LocationTracker) activityRef).onLocationUpdate(location);
                break;
            case 0:
                // Stored as floats, and before the activity lookup, so the preference is updated
                // even if the activity is gone.
                WebcamPreferences.INSTANCE.setLocationLatitude((float) location.getLatitude());
                WebcamPreferences.INSTANCE.setLocationLongitude((float) location.getLongitude());
                WebcamActivity activity = (WebcamActivity) ((WeakReference) activityRef).get();
                if (activity != null) {
                    activity.setLocationAvailable(true);
                }
                break;
        }
    }

    @Override
    public final void onProviderDisabled(String provider) {
        switch(kind) {
            default:
                break;
            case 0:
                // WebcamActivity registers for GPS updates only, so disabling any other provider
                // is ignored here.
                if (provider.equals(LocationManager.GPS_PROVIDER)) {
                    WebcamPreferences.INSTANCE.clearLocation();
                    WebcamActivity activity = (WebcamActivity) ((WeakReference) activityRef).get();
                    if (activity != null) {
                        activity.setLocationAvailable(false);
                    }
                }
                break;
        }
    }

    @Override
    public final void onProviderEnabled(String provider) {
        // Re-enabling GPS changes nothing directly; the label returns to available on the next fix
        // through onLocationChanged.
        switch(kind) {
            default:
                break;
            case 0:
                break;
        }
    }

    @Override
    public final void onStatusChanged(String provider, int status, Bundle extras) {
        switch(kind) {
            default:
                break;
            case 0:
                // Out-of-service and temporarily unavailable are both treated like a disabled
                // provider.
                if (status != LocationProvider.AVAILABLE) {
                    WebcamPreferences.INSTANCE.clearLocation();
                    WebcamActivity activity = (WebcamActivity) ((WeakReference) activityRef).get();
                    if (activity != null) {
                        activity.setLocationAvailable(false);
                    }
                }
                break;
        }
    }
}
