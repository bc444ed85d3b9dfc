/*
 * Holds one report from the fetchList response, decoded by kotlinx.serialization with the JSON key
 * sky_type read into skyCode.
 */
package hu.gallaren.idokep.data.remote.data.cognition.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * time is the only non-nullable field, so a null time fails decoding.
 */
@Serializable
data class CognitionItemResponse(
    val id: String?,
    val city: String?,
    @SerialName("sky_type") val skyCode: String?,
    val time: Long,
    val image: String?,
    val comment: String?,
    @SerialName("source_device") val sourceDevice: String?,
    val temperature: Float?,
    val lat: Float?,
    val lon: Float?,
)
