/*
 * Successful location result that wraps a single GeoPosition. Equality, hashing and text all
 * delegate to that position.
 */
package hu.gallaren.idokep.data.repository.location.model;

import hu.gallaren.idokep.common.location.GeoPosition;

public final class UserCurrentLocationSuccess implements UserCurrentLocation {
    public final GeoPosition geoPosition;

    public UserCurrentLocationSuccess(GeoPosition geoPosition) {
        // The position is not null-checked, but equals and hashCode call methods on it.
        this.geoPosition = geoPosition;
    }

    @Override
    public final GeoPosition getGeoPosition() {
        return this.geoPosition;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equal only to another success with an equal position; an error result with the same
        // position is never equal.
        return obj instanceof UserCurrentLocationSuccess && this.geoPosition.equals(((UserCurrentLocationSuccess) obj).geoPosition);
    }

    public final int hashCode() {
        return this.geoPosition.hashCode();
    }

    @Override
    public final String toString() {
        return "UserCurrentLocationSuccess(geoPosition=" + this.geoPosition + ")";
    }
}
