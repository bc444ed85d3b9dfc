package hu.gallaren.idokepv3.fragment;

import hu.gallaren.idokep.common.location.IdokepLocation;

/**
 * Nothing is cached here; every call reads through to location.
 */
public final class GeoPointAdapter implements org.osmdroid.api.a {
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
}
