/*
 * Holds the latest fix from each of three sources, which the listeners and callbacks in this
 * package write, and starts location requests for a config. When the config changes, applyConfig
 * removes the fused callback and both legacy listeners. Then, if location permission is granted,
 * it records the new config and hands the start-up to a task on the shared thread pool.
 * isRequesting guards against starting twice.
 */
package com.obrazo.sdk.utils.location;

import dramerex.n9;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import androidx.appcompat.widget.w1;

import com.obrazo.sdk.utils.ThreadPoolProvider;

public class LocationProvider {

    public final FusedLocationClient fusedClient;
    public final LegacyLocationClient legacyClient;
    public final LocationPermissionChecker permissionChecker;

    public Location fusedLocation;
    public Location gpsLocation;
    public Location networkLocation;

    public LocationProviderConfig currentConfig;
    public boolean isRequesting;

    public LocationProvider(Context context) {
        fusedClient = new FusedLocationClient(context);
        legacyClient = new LegacyLocationClient(context);
        permissionChecker = new LocationPermissionChecker(context);
    }

    public final void applyConfig(LocationProviderConfig newConfig) {
        LocationProviderConfig config = currentConfig;
        // The teardown is skipped on the first call (currentConfig null) or when the config is
        // equal. With an equal config and a request already running, the whole call does nothing.
        if (config != null && !config.equals(newConfig)) {
            // Config changed: stop all running location updates first.
            LocationManager locationManager = legacyClient.locationManager;
            if (locationManager != null) {
                LegacyLocationListener primaryListener = legacyClient.primaryListener;
                if (primaryListener != null) {
                    locationManager.removeUpdates(primaryListener);
                    // Setting each listener to null after removing it keeps a later teardown from
                    // removing it a second time.
                    legacyClient.primaryListener = null;
                }
                LegacyLocationListener secondaryListener = legacyClient.secondaryListener;
                if (secondaryListener != null) {
                    locationManager.removeUpdates(secondaryListener);
                    legacyClient.secondaryListener = null;
                }
            }
            FusedLocationCallback locationCallback = fusedClient.locationCallback;
            if (locationCallback != null) {
                fusedClient.providerClient.removeLocationUpdates(locationCallback);
                fusedClient.locationCallback = null;
            }

            isRequesting = false;
        }

        // isRequesting is set before the task runs, so a repeat call while the task is queued does
        // not start a second request. If neither permission check returns 0, isRequesting stays
        // false and currentConfig keeps its old value, so the next call tries again.
        if (!isRequesting) {
            Context context = permissionChecker.context;
            if (w1.c(context, "android.permission.ACCESS_FINE_LOCATION") == 0
                    || w1.c(context, "android.permission.ACCESS_COARSE_LOCATION") == 0) {
                isRequesting = true;
                currentConfig = newConfig;

                ThreadPoolProvider.instance.execute(new n9(this, newConfig, (byte) 8));
            }
        }
    }
}
