/*
 * Serializable latitude and longitude pair, decoded as single-precision floats.
 */
package hu.gallaren.idokep.data.remote.data.liveradar.model

import kotlinx.serialization.Serializable

@Serializable
data class GeoPositionResponse(
    val latitude: Float,
    val longitude: Float
)
