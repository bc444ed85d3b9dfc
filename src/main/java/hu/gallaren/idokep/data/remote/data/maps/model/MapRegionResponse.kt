/*
 * Holds one map region decoded from JSON by kotlinx.serialization, where the snake_case keys are
 * mapped to camelCase properties through SerialName.
 */
package hu.gallaren.idokep.data.remote.data.maps.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only name and icon are non-nullable, so a JSON null in either makes decoding fail; the key
 * jsframes fills transparentImageDataUrl.
 */
@Serializable
data class MapRegionResponse(
    val name: String,
    val center: CoordinateResponse?,
    val info: String?,
    val icon: String,
    val image: String?,
    @SerialName(value = "background_low")
    val backgroundLow: String?,
    @SerialName("background_high")
    val backgroundHigh: String?,
    val video: MapVideResponseItem?,
    val anim: List<String>?,
    @SerialName(value = "top_left_coords")
    val topLeftCoords: CoordinateResponse?,
    @SerialName(value = "bottom_right_coords")
    val bottomRightCoords: CoordinateResponse?,
    @SerialName(value = "zoom_level")
    val zoomLevel: Int?,
    @SerialName(value = "jsframes")
    val transparentImageDataUrl: String?
)
