/*
 * Common type for location results that expose a GeoPosition; both the success and the error
 * classes implement it.
 */
package hu.gallaren.idokep.data.repository.location.model;

import hu.gallaren.idokep.common.location.GeoPosition;

public interface UserCurrentLocation {
    GeoPosition getGeoPosition();
}
