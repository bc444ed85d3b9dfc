/*
 * Holds a decoded city search answer as a list of city items.
 */
package hu.gallaren.idokep.data.remote.data.city.model

import kotlinx.serialization.Serializable

@Serializable
data class CitySearchResponse(
    val cities: List<CityItemResponse>
)
