/*
 * Deserializable pair of nullable webm and mp4 strings; either may be null.
 */
package hu.gallaren.idokep.data.remote.data.maps.model

import kotlinx.serialization.Serializable

@Serializable
data class MapVideResponseItem(
    val webm: String?,
    val mp4: String?
)
