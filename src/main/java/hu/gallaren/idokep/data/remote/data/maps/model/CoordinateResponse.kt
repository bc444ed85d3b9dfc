/*
 * Holds one latitude and longitude pair as floats, decoded through kotlinx.serialization.
 */
package hu.gallaren.idokep.data.remote.data.maps.model

import kotlinx.serialization.Serializable

@Serializable
data class CoordinateResponse(
    val latitude: Float,
    val longitude: Float
)
