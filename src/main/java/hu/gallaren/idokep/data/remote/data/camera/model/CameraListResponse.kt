package hu.gallaren.idokep.data.remote.data.camera.model

import kotlinx.serialization.Serializable

/**
 * A missing items key fails decoding.
 */
@Serializable
data class CameraListResponse(
    val items: List<CameraResponse>
)
