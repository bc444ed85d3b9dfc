/*
 * Deserializable pair of optional radar video strings, keyed webm and mp4.
 */
package hu.gallaren.idokep.data.remote.data.liveradar.model

import kotlinx.serialization.Serializable

@Serializable
data class RadarVideoResponse(
    val webm: String?,
    val mp4: String?,
)
