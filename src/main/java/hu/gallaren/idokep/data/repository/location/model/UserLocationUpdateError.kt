/*
 * Failed user location update state, holding the location, an error reason and a Play Services
 * code.
 */
package hu.gallaren.idokep.data.repository.location.model

import hu.gallaren.idokep.common.location.IdokepLocation

data class UserLocationUpdateError(
    val idokepLocation: IdokepLocation,
    val errorReason: LocationErrorReason,
    val playServicesCode: Int,
) : UserCurrentLocationState
