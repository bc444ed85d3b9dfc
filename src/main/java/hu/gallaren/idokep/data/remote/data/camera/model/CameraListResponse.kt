package hu.gallaren.idokep.data.remote.data.camera.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * Items stay raw JSON; a missing items key fails decoding.
 */
@Serializable
data class CameraListResponse(
    val items: List<JsonElement>
)
