/*
 * Callback contract with two methods: one receives an IdokepLocation, the other a location
 * together with a LocationErrorReason and an int status.
 */
package hu.gallaren.idokepv3.location.interfaces;

import hu.gallaren.idokep.common.location.IdokepLocation;
import hu.gallaren.idokep.data.repository.location.model.LocationErrorReason;

public interface IdokepLocationListener {

	void onIdokepLocationAvailable(IdokepLocation loc);

	void onIdokepLocationError(
            IdokepLocation loc,
            LocationErrorReason reason,
            int status
    );
}
