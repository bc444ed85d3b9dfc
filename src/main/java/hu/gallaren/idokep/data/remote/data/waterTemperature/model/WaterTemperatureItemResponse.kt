/*
 * Maps one JSON water-temperature entry, renaming hyphenated and short keys to property names.
 * Every field is required and non-null, so a missing or null key fails decoding.
 */
package hu.gallaren.idokep.data.remote.data.waterTemperature.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WaterTemperatureItemResponse(
    @SerialName("water-name") val waterName: String,
    @SerialName("name") val name: String,
    @SerialName("lat") val latitude: Float,
    @SerialName("lon") val longitude: Float,
    @SerialName("temp") val temperature: Double,
    @SerialName("source") val source: String,
    @SerialName("zoom") val distance: Int,
    @SerialName("is-hungary") val isHungarian: Boolean
)
