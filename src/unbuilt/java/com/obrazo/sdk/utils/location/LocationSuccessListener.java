/*
 * Success handler for a one-shot location task that stores a non-null result as fusedLocation on
 * the LocationProvider held by owner.
 */
package com.obrazo.sdk.utils.location;

import android.location.Location;

import com.google.android.gms.tasks.OnSuccessListener;

public final class LocationSuccessListener implements OnSuccessListener<Location> {

    public final byte requestType;
    public final LocationProviderHolder owner;

    public LocationSuccessListener(LocationProviderHolder owner, byte requestType) {
        this.requestType = requestType;
        this.owner = owner;
    }

    @Override
    public final void onSuccess(Location location) {
        // Both requestType branches behave the same way. A null result, which a last-location task
        // delivers when no fix is known, leaves the previous fix in place.
        switch (requestType) {
            case 0: {
                if (location != null) {
                    ((LocationProvider) owner.provider).fusedLocation = location;
                }
                break;
            }
            default: {
                if (location != null) {
                    ((LocationProvider) owner.provider).fusedLocation = location;
                }
                break;
            }
        }
    }
}
