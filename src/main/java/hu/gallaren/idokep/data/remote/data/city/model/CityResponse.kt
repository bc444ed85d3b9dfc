/*
 * Serializable latitude and longitude pair, as floats, for a resolved city.
 */
package hu.gallaren.idokep.data.remote.data.city.model

import kotlinx.serialization.Serializable

@Serializable
data class CityResponse(
    val latitude: Float,
    val longitude: Float
)
