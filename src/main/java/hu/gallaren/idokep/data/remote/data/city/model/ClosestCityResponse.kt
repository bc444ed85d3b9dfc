/*
 * Decodes a closest-city answer into a city name string and a nullable ResponseError value.
 */
package hu.gallaren.idokep.data.remote.data.city.model

import hu.gallaren.idokep.data.remote.data.cognition.model.ResponseError
import kotlinx.serialization.Serializable

@Serializable
data class ClosestCityResponse(
    val city: String,
    val error: ResponseError?
)
