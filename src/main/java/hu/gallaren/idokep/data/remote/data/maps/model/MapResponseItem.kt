/*
 * Holds one map entry decoded from JSON with kotlinx.serialization, with SerialName mapping
 * snake_case keys to these properties. Only id, type and name must be non-null; the rest accept
 * JSON null.
 */
package hu.gallaren.idokep.data.remote.data.maps.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * No property has a default value, so each key must be present in the input unless the Json
 * instance is configured otherwise. The socket lists stay as raw JsonElement trees with no typed
 * structure.
 */
@Serializable
data class MapResponseItem(
    val id: String,
    val type: String,
    val name: String,
    val info: String?,
    val preview: String?,
    val data: String?,
    val water: String?,
    @SerialName("archive_map_url") val archiveMapUrl: String?,
    @SerialName("top_left_coords") val topLeftCoords: CoordinateResponse?,
    @SerialName("bottom_right_coords") val bottomRightCoords: CoordinateResponse?,
    val image: String?,
    @SerialName("image_med") val imageMed: String?,
    @SerialName("image_low") val imageLow: String?,
    @SerialName("image_night") val imageNight: String?,
    @SerialName("image_night_med") val imageNightMed: String?,
    @SerialName("image_night_low") val imageNightLow: String?,
    val regions: List<MapRegionResponse>?,
    val socket: List<JsonElement>?,
    val socket3: List<JsonElement>?,
)
