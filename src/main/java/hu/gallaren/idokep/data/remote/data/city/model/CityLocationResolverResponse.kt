/*
 * Resolver reply whose city and error fields are both nullable; check each before use.
 */
package hu.gallaren.idokep.data.remote.data.city.model

import hu.gallaren.idokep.data.remote.data.cognition.model.ResponseError
import kotlinx.serialization.Serializable

@Serializable
data class CityLocationResolverResponse(
    val city: CityResponse?,
    val error: ResponseError?
)
