/*
 * Serializes a latitude and longitude pair, both floats, for a closest-city lookup.
 */
package hu.gallaren.idokep.data.remote.data.city.model

import kotlinx.serialization.Serializable

@Serializable
data class ClosestCityRequest(
    val latitude: Float,
    val longitude: Float
)
