/*
 * Receives batches of locations from the fused provider and records the newest one as
 * fusedLocation on the LocationProvider held by owner.
 */
package com.obrazo.sdk.utils.location;

import android.location.Location;

import com.google.android.gms.location.LocationResult;

public final class FusedLocationCallback extends com.google.android.gms.location.LocationCallback {

    public final LocationProviderHolder owner;

    public FusedLocationCallback(LocationProviderHolder owner) {
        this.owner = owner;
    }

    @Override
    public final void onLocationResult(LocationResult locationResult) {
        Location paramLocationResult = locationResult.getLastLocation();
        // A batch with no last location leaves the stored fix untouched instead of clearing it.
        if (paramLocationResult != null) {
            ((LocationProvider) owner.provider).fusedLocation = paramLocationResult;
        }

        super.onLocationResult(locationResult);
    }
}
