/*
 * Listener for the platform LocationManager that stores each fix on a LocationProvider. The
 * requestType fixed at construction decides whether the fix goes to the gps slot or the network
 * slot.
 */
package com.obrazo.sdk.utils.location;

import android.location.Location;
import android.location.LocationListener;

import com.bumptech.glide.load.engine.cache.e;
import com.bumptech.glide.load.engine.p;

public final class LegacyLocationListener implements LocationListener {

    public final byte requestType;
    public final LocationCallback owner;

    public LegacyLocationListener(LocationCallback owner, byte requestType) {
        this.requestType = requestType;
        this.owner = owner;
    }

    @Override
    public final void onLocationChanged(Location location) {
        // A requestType of 0 writes gpsLocation, and any other value writes networkLocation. Each
        // branch reaches the provider through a different cast of owner.
        switch (requestType) {
            case 0: {
                ((LocationProvider) ((e) owner).b).gpsLocation = location;
                break;
            }
            default: {
                ((LocationProvider) ((p) owner).b_3).networkLocation = location;
                break;
            }
        }
    }
}
