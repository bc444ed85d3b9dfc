/*
 * Successful user location update state, holding only the resulting location.
 */
package hu.gallaren.idokep.data.repository.location.model

import hu.gallaren.idokep.common.location.IdokepLocation

data class UserLocationUpdateSuccess(
    val idokepLocation: IdokepLocation,
) : UserCurrentLocationState
