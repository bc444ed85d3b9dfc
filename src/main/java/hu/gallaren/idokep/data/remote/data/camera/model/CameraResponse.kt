/*
 * Holds one camera entry decoded from JSON by kotlinx.serialization, where every field is nullable
 * so an explicit JSON null decodes without failing.
 */
package hu.gallaren.idokep.data.remote.data.camera.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * SerialName binds the snake_case keys image_lq and live_url to camelCase properties; the other
 * properties match keys by their own names.
 */
@Serializable
data class CameraResponse(
    val id: String?,
    val user: String?,
    val title: String?,
    val url: String?,
    val image: String?,
    @SerialName("image_lq") val imageLq: String?,
    val latitude: Float?,
    val longitude: Float?,
    val orientation: Int?,
    val timelapse: String?,
    @SerialName("live_url") val liveUrl: String?,
    val priority: Int?
)
