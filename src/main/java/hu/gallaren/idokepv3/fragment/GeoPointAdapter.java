/*
 * Exposes an IdokepLocation as an osmdroid IGeoPoint. Each getter reads the wrapped location again
 * on every call, so later changes to the location are visible. The E6 getters are derived from the
 * double values.
 */
package hu.gallaren.idokepv3.fragment;

import hu.gallaren.idokep.common.location.IdokepLocation;

public final class GeoPointAdapter implements org.osmdroid.api.IGeoPoint {
    public final IdokepLocation location;

    public GeoPointAdapter(IdokepLocation idokepLocation) {
        this.location = idokepLocation;
    }

    @Override
    public final double getLatitude() {
        return this.location.getLatitude();
    }

    @Override
    public final double getLongitude() {
        return this.location.getLongitude();
    }

    @Override
    public final int getLatitudeE6() {
        // Converts degrees to microdegrees and truncates toward zero. For example, 1.2345678
        // becomes 1234567, and -0.0000015 becomes -1.
        return (int) (getLatitude() * 1E6);
    }

    @Override
    public final int getLongitudeE6() {
        return (int) (getLongitude() * 1E6);
    }
}
