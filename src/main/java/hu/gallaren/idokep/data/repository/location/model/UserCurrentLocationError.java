/*
 * Failed location result that still carries a position, along with a failure reason and an integer
 * Play services code. Equality, hashing and text all use these three values, so two errors
 * differing only in code are distinct.
 */
package hu.gallaren.idokep.data.repository.location.model;

import dramerex.x7;

import hu.gallaren.idokep.common.location.GeoPosition;

public final class UserCurrentLocationError implements UserCurrentLocation {
    public final LocationErrorReason errorReason;
    public final GeoPosition geoPosition;
    public final int playServicesCode;

    public UserCurrentLocationError(GeoPosition geoPosition, LocationErrorReason locationErrorReason, int playServicesCode) {
        // Only the reason is null-checked. geoPosition is stored unchecked, yet equals and
        // hashCode call methods on it.
        locationErrorReason.getClass();
        this.geoPosition = geoPosition;
        this.errorReason = locationErrorReason;
        this.playServicesCode = playServicesCode;
    }

    @Override
    public final GeoPosition getGeoPosition() {
        return this.geoPosition;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UserCurrentLocationError)) {
            return false;
        }
        UserCurrentLocationError userCurrentLocationError = (UserCurrentLocationError) obj;
        // The position is compared with equals, while the enum reason and the int code compare by
        // value with ==.
        return this.geoPosition.equals(userCurrentLocationError.geoPosition) && this.errorReason == userCurrentLocationError.errorReason && this.playServicesCode == userCurrentLocationError.playServicesCode;
    }

    public final int hashCode() {
        // Uses the same scheme as AlertItem: (geoPosition*31 + reason)*31 + code. For example,
        // hashes 1 and 2 with code 5 give (31+2)*31+5 = 1028.
        return Integer.hashCode(this.playServicesCode) + ((this.errorReason.hashCode() + (this.geoPosition.hashCode() * 31)) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("UserCurrentLocationError(geoPosition=");
        sb.append(this.geoPosition);
        sb.append(", errorReason=");
        sb.append(this.errorReason);
        sb.append(", playServicesCode=");
        return x7.q(sb, this.playServicesCode, ")");
    }
}
