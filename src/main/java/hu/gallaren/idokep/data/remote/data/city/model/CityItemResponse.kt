/*
 * Serializable model pairing a city name with its latitude and longitude.
 */
package hu.gallaren.idokep.data.remote.data.city.model

import kotlinx.serialization.Serializable

@Serializable
data class CityItemResponse(
    val city: String,
    val latitude: Float,
    val longitude: Float
)
