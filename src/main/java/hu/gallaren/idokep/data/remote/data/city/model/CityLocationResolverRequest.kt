/*
 * Serializable request body carrying the city name to resolve into coordinates.
 */
package hu.gallaren.idokep.data.remote.data.city.model

import kotlinx.serialization.Serializable

@Serializable
data class CityLocationResolverRequest(
    val city: String
)
