package hu.gallaren.idokep.data.remote.data.mapOverlay.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonArray

/**
 * Top-level map overlay response; the items are read from the "datas" field.
 */
@Serializable
data class MapOverlayResponse(
    @SerialName("datas")
    val items: List<JsonArray>
)
