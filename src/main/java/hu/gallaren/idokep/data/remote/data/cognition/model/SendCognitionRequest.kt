/*
 * Request body for a cognition submission, serialized with kotlinx.serialization; three properties
 * use renamed JSON keys.
 */
package hu.gallaren.idokep.data.remote.data.cognition.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Credentials travel in the body itself, next to the coordinates.
 */
@Serializable
data class SendCognitionRequest(
    @SerialName("username")
    val userName: String,
    val password: String,
    val latitude: Float,
    val longitude: Float,
    @SerialName("sky_type")
    val skyCode: String?,
    @SerialName("image_content")
    val imageContent: String?,
    val comment: String?,
)
